/*
 * Lets the user search road sections by a typed code, pick one, and start navigation to one of its
 * endpoints. The search button stores the keyword in a JSON list in shared preferences under
 * ldbm_history and calls searchRoads, which fetches matches and fills the results list with a
 * NaviRoadSearchAdapter that receives this dialog as its LxListener. onLxSelected passes the
 * chosen item's LDBM to queryCoordinate, whose result opens showRouteDialog; onKeywordChanged
 * fills the input and searches again. Views are bound by ButterKnife in onCreateView and cleared
 * in onDestroyView, and each network callback checks a bound view first, so it stops once the view
 * is gone.
 */
package onemap.peldavio.com.gjonemap.dialog.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.common.entity.ModelLx;
import onemap.peldavio.com.gjonemap.dialog.adapter.NaviRoadSearchAdapter;
import onemap.peldavio.com.gjonemap.dialog.model.ModelLd;
import onemap.peldavio.com.gjonemap.dialog.tools.RxHttpTool;
import onemap.peldavio.com.gjonemap.dialogcallback.listener.StringValueListener;
import onemap.peldavio.com.gjonemap.maintain.adapter.MaintainSearchHistoryAdapter;
import onemap.guojiao.com.gjonemap.callback6.LxListener;
import onemap.peldavio.com.gjonemap.tools.MapTools;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.DimenUtils;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjtools.listener.ClickListener;
import tools.guojiao.com.gjtools.ToastUtils;
import tools.guojiao.com.gjui.view.dialog.CustomDialog;
import tools.guojiao.com.gjui.view.recyclerview.RxLinearLayoutManager;

public class NaviRoadSearchDialog extends DialogFragment implements LxListener {

    @BindView(R.id.z_patrol_search_back)
    RelativeLayout mZPatrolSearchBack;
    @BindView(R.id.et_patrol_search_name)
    EditText mEtPatrolSearchName;
    @BindView(R.id.z_patrol_search_search)
    RelativeLayout mZPatrolSearchSearch;
    @BindView(R.id.z_patrol_search_history_del)
    RelativeLayout mZPatrolSearchHistoryDel;
    @BindView(R.id.recyclerview_history)
    RecyclerView mRecyclerviewHistory;
    @BindView(R.id.z_patrol_search_history)
    LinearLayout mZPatrolSearchHistory;
    @BindView(R.id.recyclerview_near)
    RecyclerView mRecyclerviewNear;
    @BindView(R.id.z_patrol_search_near)
    LinearLayout mZPatrolSearchNear;
    @BindView(R.id.tv_search_result_title)
    TextView mTvSearchResultTitle;
    Unbinder unbinder;
    private Gson gson;
    /**
     * Keywords kept newest first with no duplicates, reloaded from preferences on each search
     * press.
     */
    private List<String> historyKeywords;
    private List<ModelLx> nearRoads;
    private NaviRoadSearchAdapter nearAdapter;

    /**
     * Fetches the section record for one code. The response's data field is read as text and
     * parsed by Gson into a ModelLd. A response without that key throws JSONException, which is
     * only printed, and a null parse result shows nothing.
     */
    private void queryCoordinate(String ldbm) {
        RxHttpTool.getCoordinateByLdbm(getContext(), ldbm, new StringValueListener() {
            @Override
            public void onValueChanged(String json) {
                // unbind sets this field to null in onDestroyView, so a reply that arrives after
                // the view is destroyed is dropped instead of touching released views.
                if (mRecyclerviewNear == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String data = jsonObject.getString("data");
                    Type type = new TypeToken<ModelLd>() {
                    }.getType();
                    ModelLd modelLd = gson.fromJson(data, type);
                    if (modelLd == null) {
                        return;
                    } else {
                        showRouteDialog(modelLd);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fetches sections matching the keyword and replaces the results list. A JSONException leaves
     * the previous results in place.
     */
    private void searchRoads(String keyword) {
        RxHttpTool.getLdSearchList(getContext(), keyword, new StringValueListener() {
            @Override
            public void onValueChanged(String json) {
                if (mRecyclerviewNear == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // Expects the matches under data.list. Each search builds a fresh adapter
                    // bound to the results list, replacing the previous one.
                    String data = jsonObject.getJSONObject("data").getString("list");
                    Type type = new TypeToken<List<ModelLx>>() {
                    }.getType();
                    nearRoads = gson.fromJson(data, type);
                    nearAdapter = new NaviRoadSearchAdapter(nearRoads, NaviRoadSearchDialog.this);
                    nearAdapter.bindToRecyclerView(mRecyclerviewNear);
                    // A row tap only records the selected position in the adapter.
                    nearAdapter.setOnItemClickListener((adapter, view, position) -> {
                        nearAdapter.setSelectedPosition(position);
                    });
                    nearAdapter.setNewData(nearRoads);
                    // The results title and section are shown only after a successful parse.
                    mTvSearchResultTitle.setText("路段列表");
                    mZPatrolSearchNear.setVisibility(View.VISIBLE);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Removes the dialog title before the content is inflated, since requestWindowFeature has
        // to precede setting content.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_navi_road_search, container);
        // Assigns every @BindView field through NaviRoadSearchDialog_ViewBinding. The returned
        // Unbinder is kept so onDestroyView can clear those fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields, which the network callbacks test. A second unbind would throw
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Hides the soft keyboard when an EditText holds focus, so it does not stay open once the
        // dialog goes away.
        if (getView() != null) {
            //获取当前焦点
            View v = getView().findFocus();
            //如果是EditText就隐藏键盘
            if (v instanceof EditText) {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Width is the screen width minus 30dp. For example, 1080px at density 3 gives 1080 - 90 =
        // 990px.
        Point point = new Point();
        WindowManager winManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        winManager.getDefaultDisplay().getSize(point);
        // Anchors the dialog at the top and stretches it to full height with a transparent window
        // background.
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.gravity = Gravity.TOP;
        layoutParams.width = Double.valueOf(point.x - DimenUtils.dp2px(30)).intValue();
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.verticalMargin = 0;
        getDialog().getWindow().setAttributes(layoutParams);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setWindowAnimations(R.style.dialog_bottom_up_full_width);
        // With both set to false, neither the back key nor a touch outside closes the dialog. In
        // the shown code, only the back view and the tv_root_start choice in the route dialog call
        // dismiss.
        setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners and layout managers are set here, after ButterKnife has bound the views in
        // onCreateView.
        initViews();
    }

    private void initViews() {
        // serializeNulls makes toJson write null fields. The same Gson instance parses the history
        // list and both network replies, so initViews must run before any search.
        gson = new GsonBuilder().serializeNulls().create();

        mZPatrolSearchBack.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                dismiss();
            }
        });
        mZPatrolSearchSearch.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                // An empty keyword shows a toast and saves nothing.
                String keyword = mEtPatrolSearchName.getText().toString();
                if (StringUtils.isEmpty(keyword)) {
                    ToastUtils.show("请输入路段编码");
                    return;
                }
                // The history is reread from preferences on each press, so a clear done by the
                // delete view is picked up. A new keyword goes to the front and a repeat keeps its
                // place: with history [A, B], searching C gives [C, A, B], and searching A again
                // leaves it unchanged.
                String json = SpUtils.getString(getContext(), "ldbm_history");
                if (!StringUtils.isEmpty(json)) {
                    Type type = new TypeToken<List<String>>() {
                    }.getType();
                    historyKeywords = gson.fromJson(json, type);
                } else {
                    historyKeywords = new ArrayList<>();
                }
                if (!historyKeywords.contains(keyword)) {
                    historyKeywords.add(0, keyword);
                }
                SpUtils.putString(getContext(), "ldbm_history", gson.toJson(historyKeywords));
                searchRoads(keyword);
            }
        });
        RxLinearLayoutManager layoutManager = new RxLinearLayoutManager(getContext());
        mRecyclerviewNear.setLayoutManager(layoutManager);

        mZPatrolSearchHistoryDel.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                // Stores an empty string, which the loading code treats as no history, and hides
                // the history section.
                SpUtils.putString(getContext(), "ldbm_history", "");
                mZPatrolSearchHistory.setVisibility(View.GONE);
            }
        });
        // Loads the saved keywords once for the history grid, three per row. The adapter gets this
        // dialog as its listener.
        String json = SpUtils.getString(getContext(), "ldbm_history");
        if (!StringUtils.isEmpty(json)) {
            Type type = new TypeToken<List<String>>() {
            }.getType();
            historyKeywords = gson.fromJson(json, type);
        } else {
            historyKeywords = new ArrayList<>();
        }
        GridLayoutManager layoutManager2 = new GridLayoutManager(getContext(), 3);
        mRecyclerviewHistory.setLayoutManager(layoutManager2);
        new MaintainSearchHistoryAdapter(historyKeywords, this).bindToRecyclerView(mRecyclerviewHistory);
    }

    @Override
    public void onLxSelected(ModelLx bean) {
        // Sections without an LDBM value are ignored.
        if (!StringUtils.isEmpty(bean.getLDBM())) {
            queryCoordinate(bean.getLDBM());
        }
    }

    /**
     * Offers navigation to the section or route start or end. Each _WD/_JD string pair is parsed
     * handed as GPS to MapTools.navigation, which converts it. An empty value shows a toast, and a non-numeric
     * value throws NumberFormatException.
     */
    private void showRouteDialog(ModelLd bean) {
        CustomDialog customDialog = new CustomDialog(getContext());
        View customerView = View.inflate(getContext(), R.layout.dialog_route, null);
        TextView mTvRootStart = customerView.findViewById(R.id.tv_root_start);
        TextView mTvRootEnd = customerView.findViewById(R.id.tv_root_end);
        TextView mTvLineStart = customerView.findViewById(R.id.tv_line_start);
        TextView mTvLineEnd = customerView.findViewById(R.id.tv_line_end);
        // Only this choice also closes the search dialog; the other three close just the route
        // dialog. The _WD value becomes the first LatLng argument (latitude) and _JD the second.
        mTvRootStart.setOnClickListener(v -> {
            if (bean != null && !StringUtils.isEmpty(bean.getQDWZ_WD()) && !StringUtils.isEmpty(bean.getQDWZ_JD())) {
                LatLng latLng = new LatLng(Double.parseDouble(bean.getQDWZ_WD()), Double.parseDouble(bean.getQDWZ_JD()));
                MapTools.navigation(getActivity(), 0,0,latLng.latitude, latLng.longitude);
                customDialog.dismiss();
                dismiss();
            } else {
                ToastUtils.show("路段起点坐标错误");
            }
        });
        mTvRootEnd.setOnClickListener(v -> {
            if (bean != null && !StringUtils.isEmpty(bean.getZDWZ_WD()) && !StringUtils.isEmpty(bean.getZDWZ_JD())) {
                LatLng latLng = new LatLng(Double.parseDouble(bean.getZDWZ_WD()), Double.parseDouble(bean.getZDWZ_JD()));
                MapTools.navigation(getActivity(),0,0, latLng.latitude, latLng.longitude);
                customDialog.dismiss();
            } else {
                ToastUtils.show("路段讫点坐标错误");
            }
        });
        mTvLineStart.setOnClickListener(v -> {
            if (bean != null && !StringUtils.isEmpty(bean.getLXQDWZ_WD()) && !StringUtils.isEmpty(bean.getLXQDWZ_JD())) {
                LatLng latLng = new LatLng(Double.parseDouble(bean.getLXQDWZ_WD()), Double.parseDouble(bean.getLXQDWZ_JD()));
                MapTools.navigation(getActivity(),0,0, latLng.latitude, latLng.longitude);
                customDialog.dismiss();
            } else {
                ToastUtils.show("路线起点坐标错误");
            }
        });
        mTvLineEnd.setOnClickListener(v -> {
            if (bean != null && !StringUtils.isEmpty(bean.getLXZDWZ_WD()) && !StringUtils.isEmpty(bean.getLXZDWZ_JD())) {
                LatLng latLng = new LatLng(Double.parseDouble(bean.getLXZDWZ_WD()), Double.parseDouble(bean.getLXZDWZ_JD()));
                MapTools.navigation(getActivity(),0,0, latLng.latitude, latLng.longitude);
                customDialog.dismiss();
            } else {
                ToastUtils.show("路线讫点坐标错误");
            }
        });
        // The cancel icon closes only the route dialog, leaving the search results open.
        ImageView mIvCancel = customerView.findViewById(R.id.iv_cancel);
        mIvCancel.setOnClickListener(v -> {
            customDialog.dismiss();
        });
        customDialog.setContentView(customerView);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.show();
    }

    @Override
    public void onKeywordChanged(String keyword) {
        mEtPatrolSearchName.setText(keyword);
        searchRoads(keyword);
    }
}
