/*
 * Shows two tabs of progress records and lets the user delete or upload them. Tab 1 lists records
 * from the local greenDAO store for the stored "user_id" with status "0", newest first. Tab 2
 * loads pages from the server through RxHttpTool and appends the next page as the list scrolls.
 * Adapter rows call back through SuperviseGcJdListener to delete a record after confirmation,
 * upload it behind a progress dialog, or open a detail or edit activity. tabType decides which
 * list and adapter get built, pageNum and pageCount drive tab 2 paging, and selectedItem and
 * selectedPosition carry the tapped row into later dialog and upload callbacks.
 */
package onemap.peldavio.com.gjonemap.engineering_supervise.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.github.lizhangqu.coreprogress.ProgressUIListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import onemap.peldavio.com.gjonemap.Base.FragmentLazy;
import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.dao.ModelGcJdDao;
import onemap.peldavio.com.gjonemap.engineering_supervise.adapter.EngineeringSuperviseMeJinduAdapter;
import onemap.peldavio.com.gjonemap.engineering_supervise.model.ModelGcJd;
import onemap.peldavio.com.gjonemap.engineering_supervise.tools.RxHttpTool;
import onemap.peldavio.com.gjonemap.engineering_supervise.ui.EngineeringSuperviseMeJinduDetailActivity;
import onemap.peldavio.com.gjonemap.engineering_supervise.ui.EngineeringSuperviseMeJinduDetailEditActivity;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.peldavio.com.gjonemap.supervise.callback.SuperviseGcJdListener;
import onemap.peldavio.com.gjonemap.supervise.callback.SuperviseSuccessListener;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;
import onemap.peldavio.com.gjonemap.view.RoundCornerImageView;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.DisplayUtils;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjui.view.dialog.ConfirmDialog;
import tools.guojiao.com.gjui.view.dialog.CustomDialog;
import tools.guojiao.com.gjui.view.recyclerview.RxLinearLayoutManager;

/**
 * The adapters receive this fragment as their listener, so their row actions land in onSubmit,
 * onAccept, onReject and onReturn below.
 */
public class EngineeringSuperviseMeJinduFragment  extends FragmentLazy implements SwipeRefreshLayout.OnRefreshListener, SuperviseGcJdListener{
    @BindView(R.id.v_jd_tab_1)
    View v_jd_tab_1;
    @BindView(R.id.v_jd_tab_2)
    View v_jd_tab_2;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    /**
     * pageNum and pageCount are used only by tab 2. pageCount is overwritten from the "pages"
     * field of every server response.
     */
    private int pageNum = 1;//当前页
    private int pageCount=1;//总页数
    private int pageSize=10;//每页显示条数
    /**
     * Any value other than 1 or 2 makes reloadList and setupRecyclerView do nothing.
     */
    private int tabType;//1 待提交进度 2 已提交 进度

    /**
     * pendingList is replaced by each tab 1 query. uploadedList is replaced by the first page and
     * then grows as more pages load.
     */
    private List<ModelGcJd> pendingList =new ArrayList<>();
    private List<ModelGcJd> uploadedList =new ArrayList<>();
    private EngineeringSuperviseMeJinduAdapter pendingAdapter;
    private EngineeringSuperviseMeJinduAdapter uploadedAdapter;
    /**
     * Set by the adapter callbacks and read later by dialog listeners and upload callbacks.
     * selectedPosition is an index into pendingList.
     */
    private ModelGcJd selectedItem;
    private int selectedPosition;
    /**
     * These views are created anew by each showUploadProgressDialog call, and the upload progress
     * callbacks write into them.
     */
    private CustomDialog progressDialog;
    private ImageView progressBar;
    private RoundCornerImageView progressFill;
    private TextView percentText;
    private TextView successText;
    private TextView uploadingText;
    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_engineering_supervise_me, container, false);
        ButterKnife.bind(this, v);
        // Runs after ButterKnife.bind because loadData touches the bound tab indicator views.
        loadData();
        return v;
    }

    @Override
    protected void loadData() {
        // Always falls back to tab 1, but pageNum is left as it was.
        tabType=1;
        v_jd_tab_1.setVisibility(View.VISIBLE);
        v_jd_tab_2.setVisibility(View.GONE);
        reloadList();
    }

    public static EngineeringSuperviseMeJinduFragment newInstance() {
        return new EngineeringSuperviseMeJinduFragment();
    }
    @Override
    public void onRefresh() {
        // For tab 2 the reload is asynchronous, so the indicator is switched off before the
        // response arrives. For tab 1 the query finishes first.
        swipeLayout.setRefreshing(true);
        pageNum=1;
        reloadList();
        swipeLayout.setRefreshing(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the active tab on every resume, for example after coming back from the
        // activities that onReject and onReturn start.
        pageNum=1;
        reloadList();
    }

    @OnClick({R.id.tab_1, R.id.tab_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tab_1://待提交进度列表
                tabType=1;
                v_jd_tab_1.setVisibility(View.VISIBLE);
                v_jd_tab_2.setVisibility(View.GONE);
                // pageNum is not reset here because the local list is not paged.
                reloadList();
                break;
            case R.id.tab_2://已提交进度列表
                tabType=2;
                v_jd_tab_1.setVisibility(View.GONE);
                v_jd_tab_2.setVisibility(View.VISIBLE);
                // Resets paging so the first server page is requested.
                pageNum=1;
                reloadList();
                break;
        }
    }

    private void loadFirstUploadedPage(){
        // Parses data.pages into pageCount and data.list into a new uploadedList, then rebuilds
        // the adapter. On a JSONException nothing is rebuilt and the old list stays.
        RxHttpTool.getMeUploadJinduList(activity, pageNum, pageSize, response -> {
                try {
                    JSONObject json=new JSONObject(response);
                    JSONObject data=json.getJSONObject("data");
                    pageCount=data.getInt("pages");//总页数

                    String item = data.getString("list");
                    Gson gson=new Gson();
                    uploadedList=gson.fromJson(item, new TypeToken<List<ModelGcJd>>(){}.getType());
                    setupRecyclerView();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
        });
    }
    private void loadMoreUploadedPage(){
        // setupRecyclerView creates a new uploadedAdapter on each first-page load, so this
        // reference is what the callback compares against.
        final EngineeringSuperviseMeJinduAdapter requestAdapter = uploadedAdapter;
        RxHttpTool.getMeUploadJinduList(activity, pageNum, pageSize, response -> {
                // A response for an adapter that has since been replaced belongs to an old list.
                if (requestAdapter != uploadedAdapter) {
                    return;
                }
                try {
                    JSONObject json=new JSONObject(response);
                    JSONObject data=json.getJSONObject("data");
                    pageCount=data.getInt("pages");//总页数
                    String item = data.getString("list");
                    Gson gson=new Gson();
                    List<ModelGcJd> loadMoreList=gson.fromJson(item, new TypeToken<List<ModelGcJd>>(){}.getType());
                    // An empty or null page leaves the list as it was, but setNewData still runs.
                    if (loadMoreList!=null && loadMoreList.size()>0){
                        uploadedList.addAll(loadMoreList);
                    }
                    uploadedAdapter.setNewData(uploadedList);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Steps back so the next load-more asks for the same page again. Example: page
                    // 3 fails, pageNum returns to 2, and the next scroll increments it to 3 again.
                    pageNum = pageNum - 1;
                    uploadedAdapter.loadMoreFail();
                }
        });
    }
    private void setupRecyclerView() {
        // The view binding's unbind sets swipeLayout to null, so a late response returns here
        // without touching views.
        if (swipeLayout==null){
            return;
        }
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.green_text_1));
        // Every call builds a new layout manager and adapter, and these replace the ones bound
        // before.
        RecyclerView.LayoutManager manager=  new RxLinearLayoutManager(activity);
        recyclerview.setLayoutManager(manager);
        if (1==tabType){
            pendingAdapter = new EngineeringSuperviseMeJinduAdapter(pendingList,tabType,this);
            pendingAdapter.bindToRecyclerView(recyclerview);
            // The empty view is attached only when the list is empty at build time.
            if (pendingList==null || pendingList.size()==0){
                pendingAdapter.setEmptyView(R.layout.view_load_empty);
            }
        }else if (2==tabType){
            uploadedAdapter = new EngineeringSuperviseMeJinduAdapter(uploadedList,tabType,this);
            uploadedAdapter.bindToRecyclerView(recyclerview);
            if (uploadedList==null || uploadedList.size()==0){
                uploadedAdapter.setEmptyView(R.layout.view_load_empty);
            }
            uploadedAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // Example: with pageCount 3 and pageNum 3, pageNum becomes 4, which is over 3,
                    // so loadMoreEnd runs. pageNum stays past pageCount until a refresh, a tab 2
                    // click or onResume resets it.
                    pageNum = pageNum + 1;
                    if (pageNum > pageCount) {
                        //加载完成
                        uploadedAdapter.loadMoreEnd();
                    } else {
                        loadMoreUploadedPage();
                    }
                }
            }, recyclerview);
        }

    }
    @Override
    public void onSubmit(int position, ModelGcJd item) {
        // Only remembers the row and opens the delete confirmation; the deletion happens in the
        // dialog's confirm listener.
        selectedItem=item;
        selectedPosition=position;
        showDeleteDialog();
    }
    @Override
    public void onAccept(int position, ModelGcJd item) {
        selectedItem=item;
        selectedPosition=position;
        // The dialog must be shown first because uploadJindu's progress callbacks write into the
        // views that the dialog inflates.
        showUploadProgressDialog();
        uploadJindu();
    }
    @Override
    public void onReject(int position, ModelGcJd item) {
        selectedItem=item;
        Bundle bundle = new Bundle();
        bundle.putString("id", String.valueOf(item.getId()));
        ActivityUtils.startActivity(activity, EngineeringSuperviseMeJinduDetailEditActivity.class, bundle);
    }
    @Override
    public void onReturn(int position, ModelGcJd item) {
        selectedItem=item;
        Bundle bundle = new Bundle();
        bundle.putString("id", String.valueOf(item.getId()));
        ActivityUtils.startActivity(activity, EngineeringSuperviseMeJinduDetailActivity.class, bundle);
    }
    public void reloadList() {
        if (1==tabType){//待提交
            // Runs synchronously on the calling thread, then the adapter is rebuilt at once.
            String userId = SpUtils.getString(activity, "user_id");
            pendingList = RxGreenDaoHelper.getDaoSession().getModelGcJdDao().queryBuilder()
                    .where(ModelGcJdDao.Properties.User_id.eq(userId))
                    .where(ModelGcJdDao.Properties.Status.eq("0"))
                    .orderDesc(ModelGcJdDao.Properties.Create_time)
                    .list();
            setupRecyclerView();
        }else if (2 == tabType){//已提交
            // Asynchronous: the adapter is rebuilt only if the response parses.
            loadFirstUploadedPage();
        }
    }
    /**
     * Does the same as a tab_1 click but can be called from outside the fragment.
     */
    public void switchToPendingTab() {
        tabType = 1;
        v_jd_tab_1.setVisibility(View.VISIBLE);
        v_jd_tab_2.setVisibility(View.GONE);
        reloadList();
    }
    private void uploadJindu() {
        RxHttpTool.sendJindu(activity, selectedItem,new ProgressUIListener() {
            @Override
            public void onUIProgressStart(long numBytes) {
                super.onUIProgressStart(numBytes);
                LoggerUtils.logE("TAG", "onUIProgressStart:" + numBytes);
            }

            @Override
            public void onUIProgressChanged(final long numBytes, final long totalBytes, final float percent, final float speed) {
                LoggerUtils.logE("TAG", "=============start===============");
                LoggerUtils.logE("TAG", "numBytes:" + numBytes);
                LoggerUtils.logE("TAG", "totalBytes:" + totalBytes);
                LoggerUtils.logE("TAG", "percent:" + percent);
                LoggerUtils.logE("TAG", "speed:" + speed);
                LoggerUtils.logE("TAG", "============= end ===============");
                // Example: a percent of 0.456 shows "45%". With a 300 px bar the fill width is 300
                // * 45 / 100 = 135 px, and integer division drops any remainder.
                percentText.setText((int) (percent*100)+"%");
                int width = progressBar.getWidth();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) progressFill.getLayoutParams();
                layoutParams.width = width * (int) (percent*100) / 100;
                progressFill.setLayoutParams(layoutParams);
                progressFill.postInvalidate();
            }

            @Override
            public void onUIProgressFinish() {
                super.onUIProgressFinish();
                LoggerUtils.logE("TAG", "onUIProgressFinish:");
            }
        },new SuperviseSuccessListener() {
            @Override
            public void onSuccess(String result) {
                // Posts to the UI thread before touching dialog views and pendingList.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        uploadingText.setVisibility(View.GONE);
                        successText.setVisibility(View.VISIBLE);
                        // Status "1" takes the record out of the tab 1 query, which selects only
                        // status "0". The row is then removed at the position saved when it was
                        // tapped.
                        selectedItem.setStatus("1");
                        RxGreenDaoHelper.getDaoSession().getModelGcJdDao().update(selectedItem);
                        pendingList.remove(selectedPosition);
                        pendingAdapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onMessage(String message) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Offers a retry; retrying calls uploadJindu with the same selectedItem
                        // and reuses the progress dialog already on screen.
                        showUploadFailedDialog(activity);
                    }
                });
            }
        });

    }
    private void showDeleteDialog() {

        final ConfirmDialog dailog= new ConfirmDialog(activity);
        dailog.setTitleText("温馨提示");
        dailog.setMessageText("确定删除该条数据吗？");
        dailog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dailog.dismiss();
            }
        });
        dailog.setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes from the local store first, then drops the row at selectedPosition from
                // the shown list.
                RxGreenDaoHelper.getDaoSession().getModelGcJdDao().delete(selectedItem);
                pendingList.remove(selectedPosition);
                pendingAdapter.notifyDataSetChanged();
                dailog.dismiss();

            }
        });
        // The back key cannot dismiss it, so the user must choose cancel or confirm.
        dailog.setCancelable(false);
        dailog.show();
    }
    private void showUploadProgressDialog() {
        progressDialog=new CustomDialog(activity);
        // Inflated with no parent; the dialog takes the view through setContentView below.
        View view = LayoutInflater.from(activity).inflate(R.layout.dlg_custom_progress, null);
        progressBar=(ImageView) view.findViewById(R.id.v_progress_bar);
        progressFill=(RoundCornerImageView) view.findViewById(R.id.v_progress_fill);
        percentText=(TextView) view.findViewById(R.id.percent);
        successText=(TextView) view.findViewById(R.id.success);
        uploadingText=(TextView) view.findViewById(R.id.uploading);
        // The success text is made visible only in onSuccess, so this tap closes the dialog only
        // after a finished upload.
        successText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog.dismiss();

            }
        });
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setContentView(view);
        progressDialog.show();
    }
    public void showUploadFailedDialog(Context context) {
        DisplayUtils.dp2px(context, 150);
        final ConfirmDialog dailog= new ConfirmDialog(context);
        dailog.setTitleText("温馨提示");
        dailog.setMessageText("数据上传失败，是否重新上传？");
        dailog.setSureText("重新上传");
        dailog.setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadJindu();
                dailog.dismiss();
            }
        });
        dailog.setCancelText("取消");
        dailog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dailog.dismiss();
                // Cancelling a retry closes the retry dialog and also the progress dialog behind
                // it.
                progressDialog.dismiss();
            }
        });
        dailog.setCanceledOnTouchOutside(false);
        dailog.setCancelable(false);
        dailog.show();
    }
}
