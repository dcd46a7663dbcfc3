/*
 * Full-height search dialog for picking a road, which passes the chosen road's Lxbm value to a
 * MessageCallback and closes. A road can be picked in three ways: from an autocomplete dropdown
 * over all LxModel rows in the local database, from a list of nearby roads fetched from the server
 * using the current GPS position, or from history chips. Each pick saves the value to history
 * before selectRoad reports it. History chips are laid out in rows sized by a character-count
 * estimate, which needs the container's measured width, so loadHistory posts that work to run
 * after layout.
 */
package onemap.guojiao.com.gjonemap.outside_road_nx.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.List;

import onemap.peldavio.com.gjonemap.ApiUrls;
import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.plan_report.callback.MessageCallback;
import onemap.peldavio.com.gjonemap.dialog.adapter.BaseAdapter;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.guojiao.com.gjonemap.outside_road_nx.adapter.RoadLineAdapter;
import onemap.peldavio.com.gjonemap.outside_road_nx.model.HistoryRecordModel;
import onemap.peldavio.com.gjonemap.outside_road_nx.model.LxModel;
import onemap.peldavio.com.gjonemap.outside_road_nx.tools.HistoryRecords;
import onemap.peldavio.com.gjonemap.outside_road_nx.tools.QueryHistoryLayout;
import onemap.peldavio.com.gjonemap.tools.GpsUtils;
import onemap.peldavio.com.gjonemap.tools.RxDialogTool;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.DimenUtils;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.listener.ClickListener;
import tools.guojiao.com.gjtools.ToastUtils;

public class OutSideRoadNxSearchDialog extends DialogFragment {
    @BindView(R.id.mEdFindLxbm)
    AutoCompleteTextView  mEdFindLxbm;
    @BindView(R.id.btn_find_near)
    TextView              btn_find_near;
    @BindView(R.id.z_patrol_search_back)
    RelativeLayout        zPatrolSearchBack;
    @BindView(R.id.z_patrol_search_history_del)
    RelativeLayout        zPatrolSearchHistoryDel;
    @BindView(R.id.z_patrol_search_near)
    LinearLayout          zPatrolSearchNear;
    @BindView(R.id.z_patrol_search_history)
    LinearLayout          zPatrolSearchHistory;
    @BindView(R.id.z_patrol_search_search)
    RelativeLayout        zPatrolSearchSearch;
    @BindView(R.id.recyclerView_near_road)
    RecyclerView          recyclerView_near_road;

    @BindView(R.id.mQueryHistoryLayout)
    QueryHistoryLayout mQueryHistoryLayout;

    @BindView(R.id.tv_search_result_title)
    TextView   tvSearchResultTitle;

    private Unbinder unbinder;

    private View       rootView;
    private Context    context;
    /**
     * Holds the nearby road results; only a successful findNearRoads response fills it.
     */
    private BaseAdapter<LxModel> nearRoadAdapter;
    private Gson gson;
    private MessageCallback stringListener;
    /**
     * Measured in fitsInLine to derive a per-character width estimate.
     */
    private View moreButton;
    /**
     * Pixel width of the history container, read after layout in loadHistory and used by
     * fitsInLine.
     */
    private int  historyWidth;

    /**
     * One row of history chips. It is inflated with no parent, so its wrap-content, start-aligned
     * layout params are set here.
     */
    private LinearLayout createHistoryLayout() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.START;
        LinearLayout    inflate   = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_outsideroad_nx_search_item, null, false);
        inflate.setLayoutParams(layoutParams);
        return inflate;
    }
    private TextView createHistoryTextView() {
        TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.dialog_outsideroad_nx_search_item_textview, null, false);
        // 设置宽高 这里我将宽高设置为自适应文字长度和字符个数
        LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // 设置左右上下边距
        textViewParams.leftMargin = 5;
        textViewParams.rightMargin = 5;
        textViewParams.topMargin = 10;
        textViewParams.bottomMargin = 10;
        // The margins set above are raw pixels, as LayoutParams margins are, not dp.
        textView.setLayoutParams(textViewParams);
        return textView;
    }


    /**
     * Called from onViewCreated, after ButterKnife has bound the fields used here.
     */
    private void initViews() {
        context = getContext();
        gson = new GsonBuilder()
                .serializeNulls()
                .create();

        /**
         * 附近路段列表适配器
         */
        nearRoadAdapter = new BaseAdapter<LxModel>(R.layout.listitem_roadline) {
            @Override
            protected void bindItem(RecyclerView.ViewHolder holder, LxModel item, int position) {
                TextView mTv_pkqj = holder.itemView.findViewById(R.id.tv_pkqj);
                TextView mTv_lxbm = holder.itemView.findViewById(R.id.tv_lxbm);

                mTv_pkqj.setText(item.getLxmc());
                mTv_lxbm.setText(item.getLxbm());
                // Tapping a nearby road saves its Lxbm to history and then reports it through
                // selectRoad.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HistoryRecords.saveHistoryRecord(item.getLxbm());
                        selectRoad(item.getLxbm());
                    }
                });
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView_near_road.setLayoutManager(linearLayoutManager);
        recyclerView_near_road.setAdapter(nearRoadAdapter);

        // Builds the history chips in collapsed form; loadHistory(true) is reached only through
        // the more listener.
        loadHistory(false);

        initSearchInput();

        zPatrolSearchBack.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                OutSideRoadNxSearchDialog.this.dismiss();
            }
        });
        btn_find_near.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                findNearRoads();
            }
        });
        // Clears the chip views and every saved history record, then rebuilds the now-empty
        // history area.
        zPatrolSearchHistoryDel.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                mQueryHistoryLayout.clearContent();
                RxGreenDaoHelper.getDaoSession().getHistoryRecordModelDao().deleteAll();
                loadHistory(false);
            }
        });
    }

    /**
     * 初始化路线名称自动补全控件
     */
    private void    initSearchInput(){
        //搜索
        List<LxModel>  list = RxGreenDaoHelper.getDaoSession().getLxModelDao().loadAll();
        // AutoCompleteTextView applies a threshold of 0 as 1, so suggestions appear after the
        // first typed character.
        mEdFindLxbm.setThreshold(0);
        RoadLineAdapter roadLineAdapter = new RoadLineAdapter(context, R.layout.listitem_dropdown, list);
        mEdFindLxbm.setAdapter(roadLineAdapter);
        mEdFindLxbm.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the adapter's filtered display list, not the full list loaded
                // from the database, so the item is read from getDisplayList.
                LxModel item = roadLineAdapter.getDisplayList().get(position);

                mEdFindLxbm.setText(item.getLxbm());
                HistoryRecords.saveHistoryRecord(item.getLxbm());
                selectRoad(item.getLxbm());
            }
        });
        mEdFindLxbm.setText("1");
        mEdFindLxbm.setText("");

        // 获得焦点时显示下拉列表
        mEdFindLxbm.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                AutoCompleteTextView view = (AutoCompleteTextView) v;
                // showDropDown needs the view attached to a window, and focus events can arrive
                // before that, so they are ignored until a window token exists.
                if (view.getWindowToken()==null){
                    return;
                }
                if (hasFocus) {
                    try {
                        view.showDropDown();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature must be removed before the content is inflated.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        rootView = inflater.inflate(R.layout.dialog_outside_nx_search, container);
        // The unbinder is kept so that onDestroyView can release the bindings made here.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Hides the soft keyboard if an EditText, such as the search field, still has focus when
        // the dialog closes.
        if (this.getView() != null) {
            View currentFocus = this.getView().findFocus();
            if (currentFocus instanceof  EditText) {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }
            }
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        Point outSize = new Point();

        ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getSize(outSize);
        //此处设置位置窗口大小
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.gravity = Gravity.TOP;
        // Width is the display width less DimenUtils.dp(30.0F); if that call returns 90, a 1080 px
        // display gives 990 px. The height fills the screen from the top.
        layoutParams.width = Double.valueOf(outSize.x - DimenUtils.dp(30.0F)).intValue();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

        layoutParams.verticalMargin=0f;

        getDialog().getWindow().setAttributes(layoutParams);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));//让背景变透明
        getDialog().getWindow().setWindowAnimations(R.style.DialogAnimation_custom);

        // Back presses and outside touches do not close the dialog; it closes through the back
        // view or a selection.
        setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    public void setOnStringListener(MessageCallback listener) {
        this.stringListener = listener;
    }

    //查询附近路线
    private void findNearRoads() {
        // Only the GPS check runs inside the class lock; the request below runs outside it.
        synchronized (OutSideRoadNxSearchDialog.class) {
            if (!GpsUtils.getInstance().hasGps()) {
                ToastUtils.show("无法获取当前位置");
                return;
            }

        }
        // The loading dialog shown here is closed in both onError and onSuccess.
        RxDialogTool.loadingHttp(context);

        // The server receives longitude as jd, latitude as wd and the stored token.
        final Request req = OkGo.<String>get(ApiUrls.nearRoadUrl);
        req
                .params("jd", GpsUtils.getInstance().lng)
                .params("wd", GpsUtils.getInstance().lat)
                .params("token", SpUtils.get(context, "token"));

        req.execute(new StringCallback(){

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                RxDialogTool.loadingHttpCancel();
            }

            @Override
            public void onSuccess(Response<String> response) {
                RxDialogTool.loadingHttpCancel();
        if (response.isSuccessful()) {//判断是否是成功的响应码
                    //回调成功，才去解析reponse数据
                    String body = response.body();

                    try {
                        JSONObject bodyObj = new JSONObject(body);
                        // The business code is compared as a string, so only "200" counts as
                        // success; any other code shows the server's message.
                        if (bodyObj.getString("code").equals("200")) {//业务完全成功
                            String data = bodyObj.getString("data");
                            List<LxModel> roadInfoModels = gson.fromJson(data, new TypeToken<List<LxModel>>() {
                            }.getType());
                            // An empty result still replaces the adapter data, so earlier nearby
                            // roads are cleared, and the user also gets a toast.
                            if (roadInfoModels.isEmpty()) {
                                ToastUtils.show("附近路段为空");
                            }
                            nearRoadAdapter.setData(roadInfoModels);
                            nearRoadAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.show(bodyObj.getString("message"));
                        }
                    } catch (JSONException e) {
                        // A body that is not JSON, or that lacks code, data or message, ends here
                        // with a data error toast.
                        e.printStackTrace();
                        ToastUtils.show("数据异常");
                    }

        } else {
                    // A response whose HTTP status is not successful ends here.
                    ToastUtils.show("服务异常");
        }
            }
        });
    }

    /**
     * Entry point: creates the dialog, sets the listener and shows it with the class's simple name
     * as the fragment tag.
     */
    public static void show(FragmentManager fragmentManager, MessageCallback listener) {
        OutSideRoadNxSearchDialog searchDialog = new OutSideRoadNxSearchDialog();
        searchDialog.setOnStringListener(listener);
        searchDialog.show(fragmentManager, OutSideRoadNxSearchDialog.class.getSimpleName());
    }

    private void selectRoad(String roadLine) {
        // Without a listener the selection is dropped and the dialog stays open.
        if (stringListener!=null) {
            stringListener.onMessage(roadLine);
            dismiss();
        }
    }

    private void loadHistory(boolean showAll) {
        // The more view is looked up again on each call, because fitsInLine measures it.
        moreButton = rootView.findViewById(R.id.text_more);

        List<HistoryRecordModel> histories = HistoryRecords.getHistoryRecords();

        // Expanding clears the existing rows and hides the more entry before all records are laid
        // out again.
        if (showAll) {
            mQueryHistoryLayout.clearContent();
            mQueryHistoryLayout.hideMoreLayout();
        }
        mQueryHistoryLayout.setMoreListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadHistory(true);
            }
        });

        mQueryHistoryLayout.initView(context);
        mQueryHistoryLayout.setShowAll(showAll);
        // The row fill needs the container's width, which is known only after layout, so it runs
        // as a posted task.
        mQueryHistoryLayout.post(new Runnable() {

            @Override
            public void run() {
                historyWidth = mQueryHistoryLayout.getWidth();
                fillHistory(histories,0);

                for (TextView tv:mQueryHistoryLayout.getItemList()) {
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Each chip's tag is its index in histories, set in fillHistory, so a
                            // tap resolves to that record's name.
                            int index = (int) view.getTag();
                            String rdlnHis = histories.get(index).getName();

                            HistoryRecords.saveHistoryRecord(rdlnHis);
                            selectRoad(rdlnHis);
                        }
                    });
                }
            }
        });
    }

    //遍历，多行填充
    private void fillHistory(List<HistoryRecordModel> histories, int index) {
        // Each call opens a new row and fills it starting at index. A name that does not fit
        // triggers a recursive call with the same index, so every row starts with at least one
        // name. For example, with names A, B and C, where C does not fit after A and B, row 1
        // holds A and B and row 2 starts with C.
        mQueryHistoryLayout.addToContent(createHistoryLayout());
        LinearLayout lineLayout = (LinearLayout) mQueryHistoryLayout.getContentChildAt(mQueryHistoryLayout.getContentChildCount() - 1);
        for (; index < histories.size(); index++) {
            TextView tv = createHistoryTextView();
            tv.setText(histories.get(index).getName());
            if (lineLayout.getChildCount() == 0 || fitsInLine(lineLayout, histories.get(index).getName())) {
                lineLayout.addView(tv);
                tv.setTag(index);
                // When addItem returns false, filling stops altogether, because each caller level
                // also breaks right after its recursive call.
                if (!mQueryHistoryLayout.addItem(tv)) {
                    break;
                }
            } else {
                fillHistory(histories, index);
                break;
            }
        }
    }

    /**
     * Estimates fit from character counts rather than measuring text: the more view's
     * unconstrained width divided by 30 is used as pixels per character. For example, a 90 px more
     * view gives 3 px per character, so a row holding "G20" and "S1" (5 chars) plus a 4-char name
     * needs (5 + 4) * 3 = 27 px and fits whenever historyWidth exceeds 27. A more view narrower
     * than 30 px gives 0 per character, and then every name fits.
     */
    private boolean fitsInLine(LinearLayout lineLayout, String addContent) {
        int measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        moreButton.measure(measureSpec, measureSpec);

        int circulateAdd = moreButton.getMeasuredWidth()/30;
        int chNum = 0;
        for (int i = 0; i < lineLayout.getChildCount(); i++) {
            TextView tv = (TextView) lineLayout.getChildAt(i);
            chNum += tv.getText().toString().length();
        }
        return historyWidth > (chNum + addContent.length())*circulateAdd;
    }

}
