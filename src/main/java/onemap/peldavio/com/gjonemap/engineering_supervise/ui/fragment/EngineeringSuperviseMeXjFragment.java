/*
 * Shows the user's patrol records in two tabs. Tab 1 lists unsent drafts read from the local
 * greenDAO store, and tab 2 pages through uploaded records fetched from the server. loadData3 is
 * the single entry point: it picks the source from tabType and ends in setupList, which rebuilds
 * the active tab's adapter. The adapter reports row actions through the SuperviseGcXjwtListener
 * methods. These store selectedItem and selectedPosition, then open a detail screen, the delete
 * prompt or the upload flow. Uploading builds the progress dialog before the upload callbacks draw
 * into it, and a failure offers to retry the same record.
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

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.Base.FragmentLazy;
import onemap.peldavio.com.gjonemap.dao.ModelGcXjwtDao;
import onemap.peldavio.com.gjonemap.engineering_supervise.adapter.EngineeringSuperviseMeXjAdapter;
import onemap.peldavio.com.gjonemap.engineering_supervise.model.ModelGcXjwt;
import onemap.peldavio.com.gjonemap.engineering_supervise.tools.RxHttpTool;
import onemap.peldavio.com.gjonemap.engineering_supervise.ui.EngineeringSuperviseMeXjDetailActivity;
import onemap.guojiao.com.gjonemap.engineering_supervise.ui.EngineeringSuperviseMeXjDetailEditActivity;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.peldavio.com.gjonemap.supervise.callback.SuperviseGcXjwtListener;
import onemap.peldavio.com.gjonemap.supervise.callback.SuperviseSuccessListener;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;
import onemap.peldavio.com.gjonemap.view.RoundCornerImageView;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.DisplayUtils;
import tools.guojiao.com.gjui.view.dialog.CustomDialog;
import tools.guojiao.com.gjui.view.dialog.ConfirmDialog;
import tools.guojiao.com.gjui.view.recyclerview.RxLinearLayoutManager;

public class EngineeringSuperviseMeXjFragment extends FragmentLazy implements SwipeRefreshLayout.OnRefreshListener, SuperviseGcXjwtListener {
    @BindView(R.id.v_xj_tab_1)
    View v_xj_tab_1;
    @BindView(R.id.v_xj_tab_2)
    View v_xj_tab_2;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    /**
     * setupList builds a new instance on every call for its tab, so a reference kept across a
     * request may no longer be the bound adapter.
     */
    private EngineeringSuperviseMeXjAdapter draftAdapter;
    private EngineeringSuperviseMeXjAdapter uploadedAdapter;
    /**
     * A value of 1 selects the draft tab and 2 the uploaded tab; loadData3 and setupList do
     * nothing for any other value.
     */
    private int tabType;
    /**
     * pageIndex is the 1-based page last requested for the uploaded tab, and pageCount is the
     * server's page total from "pages". Each load-more compares the two before sending a request.
     */
    private int pageIndex = 1;
    private int pageCount = 1;
    private int pageSize = 10;
    private List<ModelGcXjwt> draftList = new ArrayList<>();
    private List<ModelGcXjwt> uploadedList = new ArrayList<>();
    /**
     * Each adapter callback sets these before its action runs. Upload, retry and delete all act on
     * them, so they must still match the row the user touched when a reply arrives.
     */
    private ModelGcXjwt selectedItem;
    private int selectedPosition;
    /**
     * Views inside the upload progress dialog, assigned only in showUploadProgressDialog. The
     * upload callbacks use them, so that dialog must be built first.
     */
    private CustomDialog progressDialog;
    private ImageView progressBar;
    private RoundCornerImageView progressFill;
    private TextView percentText;
    private TextView closeButton;
    private TextView statusLabel;


//    ==========================================================================
//                                  网络请求
//    ==========================================================================

    private void loadMeUploadList() {
        // Fetches the page in pageIndex, replaces uploadedList with it and rebuilds the list. On a
        // JSON error the list on screen stays as it was.
        RxHttpTool.getMeUploadXjList(activity, pageIndex, pageSize, result -> {
            try {
                JSONObject jsonObject = new JSONObject(result);
                JSONObject objectData = jsonObject.getJSONObject("data");
                // pageCount is refreshed on every response, so load-more stops at the server's
                // current total.
                pageCount = objectData.getInt("pages");
                String listString = objectData.getString("list");
                uploadedList = new Gson().fromJson(listString, new XjwtListType(this).getType());
                setupList();

            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    private void loadMoreMeUploadList() {
        // Captured so the reply can detect that setupList replaced the adapter while the request
        // was in flight, for example after a refresh or a tab switch.
        final EngineeringSuperviseMeXjAdapter requestAdapter = uploadedAdapter;
        RxHttpTool.getMeUploadXjList(activity, pageIndex, pageSize, result -> {
            // A response for an adapter that has since been replaced belongs to an old list.
            if (requestAdapter != uploadedAdapter) {
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(result);
                JSONObject objectData = jsonObject.getJSONObject("data");
                pageCount = objectData.getInt("pages");
                String listString = objectData.getString("list");
                List<ModelGcXjwt> list = new Gson().fromJson(listString, new XjwtListTypeAlt(this).getType());

                // A null or empty page appends nothing, but the adapter is still handed the list
                // again.
                if (list != null && list.size() > 0) {
                    uploadedList.addAll(list);
                }
                uploadedAdapter.setNewData(uploadedList);

            } catch (JSONException e) {
                e.printStackTrace();
                // Steps pageIndex back so the next load-more asks for the same page again instead
                // of skipping it.
                pageIndex--;
                uploadedAdapter.loadMoreFail();
            }
        });
    }


//    ==========================================================================
//                                 设置列表
//    ==========================================================================

    private void setupList() {

        // swipeLayout is null before ButterKnife binds the view and after unbind clears it, for
        // example when a server reply arrives after the view is gone. recyclerview is bound and
        // cleared together with it, so this one check covers both.
        if (null == swipeLayout) {
            return;
        }

        //设置刷新
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorBlue));

        //列表基础设置
        RxLinearLayoutManager linearLayoutManager = new RxLinearLayoutManager(activity);
        recyclerview.setLayoutManager(linearLayoutManager);

        //分类设置
        if (1 == tabType) {
            //待上传列表适配器
            draftAdapter = new EngineeringSuperviseMeXjAdapter(draftList, tabType, this);
            draftAdapter.bindToRecyclerView(recyclerview);
            if (null == draftList || draftList.size() == 0) {
                draftAdapter.setEmptyView(R.layout.empty_view);
            }
        } else if (2 == tabType) {
            //已上传列表适配器
            uploadedAdapter = new EngineeringSuperviseMeXjAdapter(uploadedList, tabType, this);
            uploadedAdapter.bindToRecyclerView(recyclerview);
            if (null == uploadedList || uploadedList.size() == 0) {
                uploadedAdapter.setEmptyView(R.layout.empty_view);
            }
            //上拉加载
            uploadedAdapter.setOnLoadMoreListener(() -> {
                // Example: with pages = 3 and pages 1 to 3 loaded, the next scroll raises
                // pageIndex to 4. That exceeds pageCount, so loading is marked finished and no
                // request is sent. pageIndex stays at 4 until a refresh or tab switch resets it to
                // 1.
                pageIndex++;
                if (pageIndex > pageCount) {
                    uploadedAdapter.loadMoreEnd();
                    return;
                }
                loadMoreMeUploadList();
            }, recyclerview);
        }
    }


//    ==========================================================================
//                                  上传处理
//    ==========================================================================

    /**
     * 上传巡检记录
     */
    private void uploadRecord() {
        // Sends selectedItem with a progress listener and a result listener. The success path
        // reads selectedItem and selectedPosition when the reply arrives, so they must not change
        // while the upload runs.
        RxHttpTool.sendRecord(
                activity,
                selectedItem,
                new ProgressUIListener() {
                    @Override
                    public void onUIProgressStart(long totalBytes) {
                        super.onUIProgressStart(totalBytes);
                        LoggerUtils.logE("TAG", "onUIProgressStart:" + totalBytes);
                    }

                    @Override
                    public void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed) {
                        LoggerUtils.logE("TAG", "=============start===============");
                        LoggerUtils.logE("TAG", "numBytes:" + numBytes);
                        LoggerUtils.logE("TAG", "totalBytes:" + totalBytes);
                        LoggerUtils.logE("TAG", "percent:" + percent);
                        LoggerUtils.logE("TAG", "speed:" + speed);
                        LoggerUtils.logE("TAG", "============= end ===============");
                        // percent is scaled by 100 and truncated, so 0.456 shows as 45%.
                        percentText.setText("" + (int) (100 * percent) + "%");
                        int total = progressBar.getWidth();
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) progressFill.getLayoutParams();
                        // The fill width is the bar's measured width times the whole percent,
                        // divided by 100. Example: a 300 px bar at 0.456 gives 300 * 45 / 100 =
                        // 135 px.
                        layoutParams.width = total * (int) ((100 * percent)) / 100;
                        progressFill.setLayoutParams(layoutParams);
                        progressFill.postInvalidate();
                    }

                    @Override
                    public void onUIProgressFinish() {
                        super.onUIProgressFinish();
                        LoggerUtils.logE("TAG", "onUIProgressFinish:");
                    }
                },
                new SuperviseSuccessListener() {
                    @Override
                    public void onSuccess(String objects) {
                        // Status "1" takes the record out of the draft query in loadData3, and row
                        // selectedPosition is removed from the visible list. The status text hides
                        // and the close button appears so the user can dismiss the progress
                        // dialog.
                        activity.runOnUiThread(() -> {
                            statusLabel.setVisibility(View.GONE);
                            closeButton.setVisibility(View.VISIBLE);
                            selectedItem.setStatus("1");
                            RxGreenDaoHelper.getDaoSession().getModelGcXjwtDao().update(selectedItem);
                            draftList.remove(selectedPosition);
                            draftAdapter.notifyDataSetChanged();
                        });
                    }

                    @Override
                    public void onMessage(String msg) {
                        // Any server message counts as a failure and offers a retry while the
                        // progress dialog stays open.
                        activity.runOnUiThread(() -> showRetryUploadDialog(activity));
                    }
                });
    }

    /**
     * Deletes selectedItem from the local store only after the user confirms, then removes row
     * selectedPosition from draftList. The back key cannot cancel this dialog.
     */
    private void showDeleteConfirm() {
        ConfirmDialog confirmDialog = new ConfirmDialog(activity);
        confirmDialog.setTitleText("温馨提示");
        confirmDialog.setMessageText("确定删除该条数据吗？");
        confirmDialog.setCancelListener(v -> confirmDialog.dismiss());
        confirmDialog.setSureListener(v -> {
            RxGreenDaoHelper.getDaoSession().getModelGcXjwtDao().delete(selectedItem);
            draftList.remove(selectedPosition);
            draftAdapter.notifyDataSetChanged();
            confirmDialog.dismiss();
        });
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }

    public static EngineeringSuperviseMeXjFragment newInstance() {
        return new EngineeringSuperviseMeXjFragment();
    }

    /**
     * 显示上传进度
     */
    private void showUploadProgressDialog() {
        // Each call builds a new dialog and reassigns the view fields that the upload callbacks
        // draw into. A touch outside the dialog does not close it.
        progressDialog = new CustomDialog(activity);
        View progressView = LayoutInflater.from(activity).inflate(
                R.layout.dialog_upload_progress,
                null);
        progressBar = progressView.findViewById(R.id.ivProgressBar);
        progressFill = progressView.findViewById(R.id.ivProgressFill);
        percentText = progressView.findViewById(R.id.tvPercent);
        closeButton = progressView.findViewById(R.id.tvClose);
        statusLabel = progressView.findViewById(R.id.tvStatus);
        closeButton.setOnClickListener(view1 -> progressDialog.dismiss());
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setContentView(progressView);
        progressDialog.show();
    }


//    ==========================================================================
//                                   系统接口
//    ==========================================================================

    @Override
    public void onRefresh() {
        // Resets paging and reloads the active tab. loadData3 returns before any server reply, so
        // the spinner turns off as soon as the request is sent.
        swipeLayout.setRefreshing(true);
        pageIndex = 1;
        loadData3();
        swipeLayout.setRefreshing(false);
    }

    @Override
    public void onResume() {
        // Reloads on every return to the screen, which picks up drafts changed in the detail
        // screens. The reload requests page 1 of the uploaded tab.
        super.onResume();
        pageIndex = 1;
        loadData3();
    }

    @OnClick({R.id.tab_1, R.id.tab_2})
    public void onViewClicked(View view) {
        // tabType is set before loadData3 because it reads tabType to choose the source. Only tab
        // 2 resets pageIndex, since only that tab pages.
        switch (view.getId()) {
            case R.id.tab_1:
                tabType = 1;
                v_xj_tab_1.setVisibility(View.VISIBLE);
                v_xj_tab_2.setVisibility(View.GONE);
                loadData3();
                break;
            case R.id.tab_2:
                tabType = 2;
                v_xj_tab_1.setVisibility(View.GONE);
                v_xj_tab_2.setVisibility(View.VISIBLE);
                pageIndex = 1;
                loadData3();
                break;
        }
    }

    //    ==========================================================================
//                                   界面接口
//    ==========================================================================

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_engineering_supervise_records, parent, false);
        // Views must be bound before loadData, which sets the tab indicators.
        ButterKnife.bind(this, view);

        loadData();

        return view;
    }

    @Override
    protected void loadData() {
        //默认显示待上传
        tabType = 1;
        v_xj_tab_1.setVisibility(View.VISIBLE);
        v_xj_tab_2.setVisibility(View.GONE);
        loadData3();
    }

    @Override
    public void onSubmit(int position, ModelGcXjwt data) {
        // The record id goes into the bundle as a string under the key "id".
        selectedItem = data;
        Bundle bundle = new Bundle();
        bundle.putString("id", String.valueOf(data.getId()));
        ActivityUtils.startActivity(activity, EngineeringSuperviseMeXjDetailEditActivity.class, bundle);
    }

    @Override
    public void onReturn(int position, ModelGcXjwt data) {
        // The dialog is built before uploadRecord because the upload callbacks draw into its
        // views.
        selectedItem = data;
        selectedPosition = position;
        showUploadProgressDialog();
        uploadRecord();
    }

    /**
     * 加载数据进行分类
     */
    public void loadData3() {
        if (1 == tabType) {
            // 待上传
            String userId = SpUtils.getString(activity, "user_id");
            // Drafts are rows for the user id saved in preferences with status "0", newest
            // collection_time first. The result replaces draftList before setupList builds the
            // adapter from it.
            draftList = RxGreenDaoHelper.getDaoSession().getModelGcXjwtDao()
                    .queryBuilder()
                    .where(ModelGcXjwtDao.Properties.User_id.eq(userId))
                    .where(ModelGcXjwtDao.Properties.Status.eq("0"))
                    .orderDesc(ModelGcXjwtDao.Properties.Collection_time)
                    .list();
            setupList();

        } else if (2 == tabType) {
            // 已上传
            loadMeUploadList();
        }
    }

    /**
     * 显示第一个选项卡
     */
    public void showFirstTab() {
        // Same steps as loadData, exposed as a public method.
        tabType = 1;
        v_xj_tab_1.setVisibility(View.VISIBLE);
        v_xj_tab_2.setVisibility(View.GONE);
        loadData3();
    }

    @Override
    public void onAccept(int position, ModelGcXjwt data) {
        // Opens EngineeringSuperviseMeXjDetailActivity with the id as a string. Only selectedItem
        // is stored, since no list change follows.
        selectedItem = data;
        Bundle bundle = new Bundle();
        bundle.putString("id", String.valueOf(data.getId()));
        ActivityUtils.startActivity(activity, EngineeringSuperviseMeXjDetailActivity.class, bundle);
    }

    @Override
    public void onReject(int position, ModelGcXjwt data) {
        selectedItem = data;
        // The position is stored because a confirmed delete removes that row from draftList.
        selectedPosition = position;
        showDeleteConfirm();
    }

    /**
     * 显示重试上传的对话框
     */
    public void showRetryUploadDialog(Context context) {

        DisplayUtils.dp2px(context, 150);

        // Retry resends the same selectedItem while the progress dialog stays open; cancel closes
        // both dialogs. Neither back nor an outside touch dismisses this prompt, so the user must
        // choose.
        ConfirmDialog confirmDialog = new ConfirmDialog(context);
        confirmDialog.setTitleText("温馨提示");
        confirmDialog.setMessageText("数据上传失败，是否重新上传？");
        confirmDialog.setSureText("重新上传");
        confirmDialog.setSureListener(v -> {
            uploadRecord();
            confirmDialog.dismiss();
        });
        confirmDialog.setCancelText("取消");
        confirmDialog.setCancelListener(v -> {
            confirmDialog.dismiss();
            progressDialog.dismiss();
        });
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }
}
