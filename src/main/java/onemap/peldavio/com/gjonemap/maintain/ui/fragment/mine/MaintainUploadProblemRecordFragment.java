/*
 * Lists maintenance problem records, either fetched from the server in pages of 20 or read from
 * the local GreenDao store, depending on the isUpload flag set through updateData. updateData must
 * run before the first resume, because onFirstResume calls refreshData, which reads isUpload and
 * userId. Adapter button callbacks start editing, deleting, uploading or viewing a record, and
 * confirmation and retry go through a SaveUploadDialogController. A successful upload removes the
 * record locally and notifies other screens over LiveDataBus channels, and this fragment listens
 * on its own channel to reload local records.
 */
package onemap.peldavio.com.gjonemap.maintain.ui.fragment.mine;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.StringUtils;

import io.github.lizhangqu.coreprogress.ProgressUIListener;

import com.peldavio.ui.fragment.BaseFragment;
import tools.guojiao.com.gjui.view.recyclerview.RxLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.api.RefreshCallback;
import onemap.peldavio.com.gjonemap.billboard.SaveUploadDialogController;
import onemap.peldavio.com.gjonemap.billboard.SaveUploadReporter;
import onemap.peldavio.com.gjonemap.callback3.StatusCallback;
import onemap.peldavio.com.gjonemap.repository.UploadRecordHelper;
import onemap.peldavio.com.gjonemap.repository.UploadRecordRequest;
import onemap.peldavio.com.gjonemap.util.CommonUtils;
import onemap.peldavio.com.gjonemap.communication.LiveDataBus;
import onemap.peldavio.com.gjonemap.communication.LiveDataMsg;
import onemap.peldavio.com.gjonemap.greendao.GreenDaoUtils;
import onemap.peldavio.com.gjonemap.maintain.adapter.MaintainUploadProblemRecordAdapter;
import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainRecord;
import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainRecordXc;
import onemap.peldavio.com.gjonemap.maintain.tools.RxHttpTool;
import onemap.peldavio.com.gjonemap.maintain.ui.MainProblemRecordActivity;
import onemap.peldavio.com.gjonemap.maintain.ui.MainProblemRecordDetailsActivity;
import onemap.peldavio.com.gjonemap.model.ModelUser;
import onemap.guojiao.com.gjonemap.callback6.StringSuccessListener;
import onemap.peldavio.com.gjonemap.road_long.model.ModelRoadLongRecord;
import onemap.guojiao.com.gjonemap.road_long.model.ModelRoadLongRecordXc;
import onemap.peldavio.com.gjonemap.tools.JsonParsingManager;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;

import tools.guojiao.com.gjtools.SpUtils;

/**
 * Passes itself to the adapter as both the RefreshCallback (load more) and the StatusCallback
 * (item buttons), so every list interaction comes back to the methods below.
 */
public class MaintainUploadProblemRecordFragment extends BaseFragment implements RefreshCallback , StatusCallback {
    private FragmentActivity activity;
    /**
     * Defaults to true, so without a prior updateData call the fragment loads from the server.
     */
    private boolean isUpload = true;// 是否上传

    private RxLinearLayoutManager layoutManager;
    private MaintainUploadProblemRecordAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Serves page requests. Results come back through UploadRecordCallback, one method per record
     * kind.
     */
    private UploadRecordRequest presenter;

    /**
     * Shared with the adapter. The reference is replaced on a full load and appended to on load
     * more, and each time the new contents are handed over again through adapter.updateRecords.
     */
    private List<ModelMaintainRecord> records = new ArrayList<>();
    private String userId;
    /**
     * Holds the page requested by the last load more. onRefresh increments it before the request,
     * and a failed request decrements it again.
     */
    private int page = 1;// 记录页码
    /**
     * Gates onRefresh. It is cleared while a request is in flight or when the list is reported
     * complete, and set again on failure or when more pages remain.
     */
    private boolean hasMore = true;// 是否可以加载更多

    /**
     * Index remembered between the delete button and the delete confirmation, because the dialog
     * callback does not carry the position. It stays -1 until a delete is requested.
     */
    private int selectedPosition = -1;// 选中
    private LinearLayout emptyLayout;
    private TextView emptyText;
    private RelativeLayout loadingLayout;
    private ModelUser user;
    private SaveUploadDialogController dialogHelper;
    /**
     * The record last passed to an upload method. The retry dialog and the upload-complete
     * callback both act on it.
     */
    private ModelMaintainRecord pendingRecord;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_maintain_uplaod_problem;
    }

    @Override
    protected void initView(View view) {
        activity = getActivity();
        loadingLayout = view.findViewById(R.id.rl_refresh_loading);
        recyclerView = view.findViewById(R.id.recycler_view);

        layoutManager = new RxLinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);

        // The layout size does not depend on the adapter contents, so content changes do not
        // trigger a full relayout of the RecyclerView.
        recyclerView.setHasFixedSize(true);

        // The adapter receives the initial empty list. Real data reaches it only through
        // updateRecords after a load.
        adapter = new MaintainUploadProblemRecordAdapter(activity, records, this, this);
        recyclerView.setAdapter(adapter);

        presenter = new UploadRecordRequest();

        emptyLayout = view.findViewById(R.id.layout_empty);
        emptyText = view.findViewById(R.id.tv_empty);

        dialogHelper = new SaveUploadDialogController(activity);

        // Registered with this fragment as lifecycle owner, so local reloads requested by other
        // screens are received while the fragment is alive.
        registerRefreshReceiver();
        LoggerUtils.logD("UploadProblemRecordFragment", "initView...");
    }

    @Override
    protected void onFirstResume() {
        super.onFirstResume();
        // The spinner stays visible until updateView hides it. If the activity is no longer alive,
        // updateView returns early and the spinner is left as is.
        loadingLayout.setVisibility(View.VISIBLE);

        // 加载数据
        refreshData();

        LoggerUtils.logD("UploadProblemRecordFragment", "onFirstResume...");
    }

    // 刷新数据
    private void refreshData() {
        // Chooses the source from isUpload: the server when true, the local database for the user
        // id when false.
        if (isUpload) {
            loadFromServer();// 加载网络数据
        } else {
            loadLocalRecords();// 加载本地数据
        }
    }

    /**
     * 加载本地数据
     */
    private void loadLocalRecords() {
        // Reads every locally stored problem record for userId in one query, with no paging.
        List<ModelMaintainRecord> mMaintainRecordDaoList = GreenDaoUtils.getMainProblemRecord(userId);
        LoggerUtils.logD("UploadProblemRecordFragment", "本地json:" + JsonParsingManager.fromObject2Json(mMaintainRecordDaoList));
        if (mMaintainRecordDaoList != null && mMaintainRecordDaoList.size() > 0) {// 有数据
            // Replaces the list reference. The call below always passes true as the no-more flag,
            // so hasMore becomes false and onRefresh does nothing for local lists.
            records = mMaintainRecordDaoList;
            this.updateView(0, "",true);
        } else {
            // A null or empty result shows the empty layout with a fixed message instead of the
            // list.
            this.updateView(1, "未上传的 问题记录 暂无数据",true);
        }
    }

    /**
     * 加载网络数据
     */
    private void loadFromServer() {
        if (presenter != null && activity != null) {
            // Always requests page 1 with 20 items and replaces the list, so a refresh starts over
            // regardless of the current page field.
            presenter.uploadProblem(activity, 1, 20, new UploadRecordRequest.UploadRecordCallback() {
                @Override
                public void onStart() {
                }

                @Override
                public void onProblemSuccess(List<ModelMaintainRecord> problemRecords,boolean isSubmit, int mMainTotal) {
                    records = problemRecords;
                    // The CommonUtils result is passed as the no-more flag. True shows the
                    // end-of-list text and stops further load more calls.
                    updateView(0, "", CommonUtils.isMaintainRecordCountMatched(isSubmit,mMainTotal,records));
                }

                @Override
                public void onProblemXcSuccess(List<ModelMaintainRecordXc> modelMaintainRecordXc, boolean isSubmit, int mMainTotal) {
                    // Other record kinds are handed to UploadRecordHelper together with this
                    // callback. This fragment only handles plain maintenance problem records
                    // itself.
                    UploadRecordHelper.handlePatrol(this, modelMaintainRecordXc, isSubmit, mMainTotal);
                }

                @Override
                public void onRoadPatrolSuccess(List<ModelRoadLongRecord> roadPatrols, boolean isSubmit, int mMainTotal) {
                    UploadRecordHelper.handleRoadProblem(this, roadPatrols, isSubmit, mMainTotal);
                }

                @Override
                public void onRoadPatrolXcSuccess(List<ModelRoadLongRecordXc> roadPatrolXcs, boolean isSubmit, int mMainTotal) {
                    UploadRecordHelper.handleRoadPatrol(this, roadPatrolXcs, isSubmit, mMainTotal);
                }
                @Override
                public void onFailure(String massage) {
                    // A failed first load reuses the empty layout to show the server message in
                    // place of the list.
                    updateView(1, massage, true);
                }
            });
        }
    }

    /**
     * 加载更多
     *
     */
    private void loadMoreData() {
        if (presenter != null && activity != null) {
            LoggerUtils.logD("UploadProblemRecordFragment", "养护 问题记录 加载更多 mPage:" + page);
            // Uses the page already advanced by onRefresh. For example, after two successful load
            // more calls this requests page 3.
            presenter.uploadProblem(activity, page, 20, new UploadRecordRequest.UploadRecordCallback() {
                @Override
                public void onStart() {
                }

                @Override
                public void onProblemSuccess(List<ModelMaintainRecord> maintainRecords, boolean isSubmit, int mMainTotal) {
                    // 追加数据
                    records.addAll(maintainRecords);
                    // The CommonUtils result decides whether the footer reads "no more data"
                    // (true) or "click to load more" (false).
                    updateLoadMoreView(true, CommonUtils.isMaintainRecordCountMatched(isSubmit,mMainTotal,records));
                }

                @Override
                public void onProblemXcSuccess(List<ModelMaintainRecordXc> modelMaintainRecordXc, boolean isSubmit, int mMainTotal) {
                    UploadRecordHelper.handlePatrol(this, modelMaintainRecordXc, isSubmit, mMainTotal);
                }

                @Override
                public void onRoadPatrolSuccess(List<ModelRoadLongRecord> roadPatrols, boolean isSubmit, int mMainTotal) {
                    UploadRecordHelper.handleRoadProblem(this, roadPatrols, isSubmit, mMainTotal);
                }

                @Override
                public void onRoadPatrolXcSuccess(List<ModelRoadLongRecordXc> roadPatrolXcs, boolean isSubmit, int mMainTotal) {
                    UploadRecordHelper.handleRoadPatrol(this, roadPatrolXcs, isSubmit, mMainTotal);
                }
                @Override
                public void onFailure(String massage) {
                    // The show flag is ignored on failure. hasMore is set true again so the user
                    // can retry the same page.
                    updateLoadMoreView(false,true);
                }
            });
        }
    }

    /**
     * type 1 shows the empty layout with message. Any other type shows the list, and mIsData marks
     * it as complete. The work is posted to the UI thread because server callbacks may arrive on
     * another thread.
     */
    private void updateView(final int type, final String message,final boolean mIsData) {
        if (!ActivityUtils.isAlive(activity)){
            return;
        }
        activity.runOnUiThread(() -> {
            if (type == 1) {// 空布局
                emptyLayout.setVisibility(View.VISIBLE);
                emptyText.setText(message);
                recyclerView.setVisibility(View.GONE);
            } else {// 刷新数据
                recyclerView.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
                String moreText = "";
                // When true, the footer shows the end-of-list text and hasMore is cleared, so
                // scrolling to the bottom no longer calls the server.
                if (mIsData) {
                    moreText = "没有更多数据了";
                    hasMore = false;// 防止重复加载
                }
                adapter.updateRecords(records, moreText, isUpload);
            }
            // Runs for both branches, so the spinner from onFirstResume is hidden on success,
            // empty result and failure alike.
            loadingLayout.setVisibility(View.GONE);
        });
    }

    /**
     * 加载更多
     *
     * @param isSuccess 是否请求成功
     * @param show      是否显示 没有更多数据了
     */
    private void updateLoadMoreView(final boolean isSuccess, final boolean show) {
        // Skipped when the activity is gone. In that case scrolling, which onRefresh disabled, is
        // not re-enabled here.
        if (!ActivityUtils.isAlive(activity)){
            return;
        }
        activity.runOnUiThread(() -> {
            // On failure the page counter is rolled back so the same page is requested again. For
            // example, page 3 fails, page returns to 2, and the next onRefresh asks for 3 again.
            if (!isSuccess) {// 请求失败
                adapter.updateMoreText("请求失败 请重试", isUpload);
                page--;
                hasMore = true;
            } else {// 请求成功
                // show comes from the count check. True ends paging, and false leaves a tappable
                // footer and keeps hasMore set.
                if (show) {// 显示
                    adapter.updateRecords(records, "没有更多数据了", isUpload);
                    hasMore = false;
                } else {// 不显示
                    adapter.updateRecords(records, "点击查看更多", isUpload);
                    hasMore = true;
                }
            }
            // Re-enables the scrolling that onRefresh turned off, whatever the outcome.
            layoutManager.setScrollEnabled(true);
        });
    }

    /**
     * 加载更多
     */
    @Override
    public void onRefresh() {
        if (records != null) {
            LoggerUtils.logD("UploadProblemRecordFragment", "加载更多 总数:" + records.size());
        }
        // hasMore doubles as an in-flight lock: it is false during a request and after the last
        // page, so repeated triggers are ignored.
        if (!hasMore) {
            return;
        }

        // 显示数据加载中
        adapter.updateMoreText("数据加载中...", isUpload);
        // The page is advanced first, hasMore is cleared to block re-entry, and scrolling is
        // frozen until updateLoadMoreView restores it.
        page++;
        hasMore = false;
        layoutManager.setScrollEnabled(false);

        loadMoreData();// 加载更多
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the dialogs before the bus channel is removed. Later calls to dismissDialog,
        // showDoubleButtonDialog and updateProgress are still guarded only by the null check.
        if (dialogHelper != null) {
            dialogHelper.destroy();
        }
        // 取消注册的通道
        LiveDataBus.getInstance()
                .removeChannel("MSG_MAIN_MINE_UN_UPLOAD_PROBLEM_RECORD");
        LoggerUtils.logD("UploadProblemRecordFragment", "onDestroy方法...");
    }

    /**
     * 编辑 按钮点击事件
     *
     * @param position 位置
     */
    @Override
    public void onItemRemoved(int position) {
        // Handles the edit button. It opens MainProblemRecordActivity for the record at position,
        // with isSubmit false and the record id passed as a string.
        if (records != null && records.size() > 0 && activity != null) {
            if (position >= 0 && position < records.size()) {
                long id = records.get(position).getId();
                // The last stored coordinates are read from shared preferences as strings and
                // converted with StringUtils.parse before being put into the intent.
                String latitude = SpUtils.getString(activity, "mLatitude");
                String longitude = SpUtils.getString(activity, "mLongitude");

                Intent intent = new Intent(activity, MainProblemRecordActivity.class);
                intent.putExtra("isSubmit", false);
                intent.putExtra("isSubmitId", String.valueOf(id));
                intent.putExtra("longitude",StringUtils.parse(longitude));
                intent.putExtra("latitude", StringUtils.parse(latitude));
                activity.startActivity(intent);
                LoggerUtils.logD("UploadProblemRecordFragment", "Item点击 编辑 id:" + id);
                LoggerUtils.logD("UploadProblemRecordFragment", "Item点击 编辑 latitude:" + latitude);
                LoggerUtils.logD("UploadProblemRecordFragment", "Item点击 编辑 longitude:" + longitude);
                LoggerUtils.logD("UploadProblemRecordFragment", "Item点击 编辑 position:" + position);
            }
        }
    }

    /**
     * 删除 按钮点击事件
     *
     * @param position 位置
     */
    @Override
    public void onItemAdded(int position) {
        if (records != null && records.size() > 0) {
            if (position >= 0 && position < records.size()) {// 有数据
                // Remembered for onWarningSure, which deletes records.get(selectedPosition) once
                // the user confirms.
                selectedPosition = position;
                // Dialog type "8" routes the confirmation to the delete branch in onWarningSure.
                // The retry argument is empty because no upload is involved.
                showDoubleButtonDialog("8", "确定",
                        "\n您确定删除本条问题记录？\n", "");
                LoggerUtils.logD("UploadProblemRecordFragment", "Item点击 删除 position:" + position);
            }
        }
    }

    /**
     * 上传 按钮点击事件
     *
     * @param position 位置
     */
    @Override
    public void onItemMoved(int position) {
        if (records != null && records.size() > 0) {
            if (position >= 0 && position < records.size()) {// 有数据
                ModelMaintainRecord model = records.get(position);
                if (model == null) {
                    return;
                }

                // Decides between the dispatch-stage upload and the plain upload from the user and
                // the record. An empty result matches neither branch, so nothing is uploaded and
                // no dialog is shown.
                String type = getUploadType(user,model);
                if ("sendRecordDispatch".equals(type)) {// 上传 派遣阶段
                    // Opens the progress dialog before the request starts, so updateProgress has a
                    // dialog to update and its completion callback can delete the uploaded record.
                    tryLazyLoad();
                    uploadRecordDispatch(model);// 养护 上报工单 派遣阶段
                } else if ("sendRecord".equals(type)) {
                    tryLazyLoad();
                    uploadRecord(model);// 养护 上报工单
                }

                LoggerUtils.logD("UploadProblemRecordFragment", "Item点击 上传 position:" + position);
                LoggerUtils.logD("UploadProblemRecordFragment", "Item点击 上传 modelMaintainRecord:" + model);
                LoggerUtils.logD("UploadProblemRecordFragment", "Item点击 上传 type:" + type);
            }
        }
    }

    @Override
    public void onItemSelected(int position) {
        if (records != null && records.size() > 0 && activity != null) {
            if (position >= 0 && position < records.size()) {
                // Opens the detail screen, passing only the record id as a string.
                long id = records.get(position).getId();
                Intent intent = new Intent(activity, MainProblemRecordDetailsActivity.class);
                intent.putExtra("id", String.valueOf(id));
                activity.startActivity(intent);

                LoggerUtils.logD("UploadProblemRecordFragment", "Item点击 id:" + id);
            }
        }
    }

    private void dismissDialog() {
        if (dialogHelper == null){
            return;
        }
        dialogHelper.dismissUploadDialog();
    }

    private void showDoubleButtonDialog(String type, String positive, String message, String retry) {
        if (dialogHelper == null){
            return;
        }

        dialogHelper.showWarningDialog(type, positive, message,retry, new SaveUploadDialogController.SaveUploadListener() {
            @Override
            public void onWarningCancel(String type, String retry) {// 取消
                // Only a cancelled retry dialog (type "2") closes the upload dialog. Cancelling
                // the delete dialog only logs.
                if ("2".equals(type)){
                    dismissDialog();
                }

                LoggerUtils.logD("UploadProblemRecordFragment", "双按钮提示对话框 取消type：" + type);
                LoggerUtils.logD("UploadProblemRecordFragment", "双按钮提示对话框 取消retry：" + retry);
            }

            @Override
            public void onWarningSure(String type, String retry) {// 确定
                if ("8".equals(type)) {// 删除
                    // Deletion applies only to the local list. In server mode, confirming a delete
                    // just logs.
                    if (!isUpload) {
                        if (records == null || records.size() <= 0 || adapter == null
                                || selectedPosition < 0 || selectedPosition >= records.size()) {
                            return;
                        }
                        // After deleting from GreenDao, the list is reloaded from the database
                        // rather than edited in place, and a count of -1 is posted to the
                        // unuploaded-record channel.
                        GreenDaoUtils.delMainProblemRecord(records.get(selectedPosition));
                        loadLocalRecords();
                        sendRefreshMessage("未上传记录-问题记录删除刷新", -1, "MSG_MAIN_MINE_UN_UPLOAD_RECORD");
                    }
                    LoggerUtils.logD("UploadProblemRecordFragment", "删除 确定mPosition：" + selectedPosition);
                    LoggerUtils.logD("UploadProblemRecordFragment", "删除 确定mIsUpload：" + isUpload);
                }  else if ("2".equals(type)){// 重新上传
                    // The retry string stored with the dialog chooses the upload method again, and
                    // pendingRecord supplies the record that failed.
                    if ("sendRecordDispatch".equals(retry)){
                        uploadRecordDispatch(pendingRecord);// 养护 上报工单 派遣阶段
                    } else if ("sendRecord".equals(retry)){
                        uploadRecord(pendingRecord);// 养护 上报工单
                    }
                }

                LoggerUtils.logD("UploadProblemRecordFragment", "双按钮提示对话框 确定type：" + type);
                LoggerUtils.logD("UploadProblemRecordFragment", "双按钮提示对话框 确定retry：" + retry);
            }

            @Override
            public void onSaveCancel(String type) {
                // Save-related callbacks are not used here and are forwarded to SaveUploadReporter
                // with this listener.
                SaveUploadReporter.reportSaveDialogShown(this,type);
            }

            @Override
            public void onSaveSubmit(String type) {
                SaveUploadReporter.reportSubmitShown(this,type);
            }

            @Override
            public void onUploadComplete(String type) {
                SaveUploadReporter.reportUploadStarted(this,type);
            }

            @Override
            public void onSaveSuccess(String type) {
                SaveUploadReporter.reportSaveSuccess(this,type);
            }
        });
    }

    /**
     * 注册刷新的通道
     */
    private void registerRefreshReceiver() {
        // 注册通道
        LiveDataBus.getInstance()
                .observe2("MSG_MAIN_MINE_UN_UPLOAD_PROBLEM_RECORD", this, liveDataMsg -> {
                    // Null messages are ignored. Any other message reloads the local list and
                    // forwards its count to the general unuploaded-record channel.
                    if (liveDataMsg == null) {
                        return;
                    }

                    // Reloads from the database even when the fragment is in server mode, so
                    // records is replaced with local data in that case too.
                    loadLocalRecords();// 刷新界面
                    // 发送消息
                    sendRefreshMessage("未上传记录-问题记录编辑(删除&保存)刷新", liveDataMsg.getCount(),
                            "MSG_MAIN_MINE_UN_UPLOAD_RECORD");
                    LoggerUtils.logD("UploadProblemRecordFragment", "接收消息:" + liveDataMsg.toString());
                });
    }

    /**
     * 动态传值
     * mIsUpload  是否上传
     */
    public void updateData(ModelUser user,boolean isUpload, String userId) {
        // Stores the inputs used by later loads and by getUploadType. It must be called before the
        // first resume for the mode and user id to take effect.
        this.user = user;
        this.isUpload = isUpload;
        this.userId = userId;

        LoggerUtils.logD("UploadProblemRecordFragment", "updateData...mModelUser："+this.user);
        LoggerUtils.logD("UploadProblemRecordFragment", "updateData...mIsUpload："+this.isUpload);
        LoggerUtils.logD("UploadProblemRecordFragment", "updateData...mUserId："+this.userId);
    }

    private String getUploadType(ModelUser user,ModelMaintainRecord report) {
        if (user != null && report != null){
            // A user at area level "2" whose yhjbdw has is_third "0" always gets the dispatch
            // upload, whatever the record's report type.
            if ("2".equals(user.getArea_level()) && user.getYhjbdw() != null &&
                    "0".equals(user.getYhjbdw().getIs_third())){// 派遣阶段
                return "sendRecordDispatch";
            } else {
                // Otherwise the record decides: report_type "1" maps to the plain upload and "2"
                // to the dispatch upload.
                if ("1".equals(report.getReport_type())) {
                    return "sendRecord";
                } else if ("2".equals(report.getReport_type())) {// 派遣阶段
                    return "sendRecordDispatch";
                }
            }
        }
        // Returned for a null user or record, or for a report type other than "1" or "2".
        return "";
    }

    /**
     * 传递动态消息
     * @param msg 消息
     * @param count 数量
     * @param tag 通道
     */
    private void sendRefreshMessage(String msg, int count,String tag) {
        // Builds a LiveDataMsg with the text and count and posts it to the channel named by tag.
        // Listeners on that channel read the count.
        LiveDataMsg liveDataMsg = new LiveDataMsg();
        liveDataMsg.setMsg(msg);
        liveDataMsg.setCount(count);
        LiveDataBus.getInstance().post(tag, liveDataMsg);
    }

    // 养护 上报工单 派遣阶段
    private void uploadRecordDispatch(ModelMaintainRecord report) {
        if (activity == null || report == null){
            return;
        }

        // Stored before the request so a retry from the error dialog, or the completion callback
        // of the upload dialog, acts on this record.
        pendingRecord = report;
        LoggerUtils.logD("UploadProblemRecordFragment", "sendRecordDispatch json："+ JsonParsingManager.fromObject2Json(report));

        RxHttpTool.sendRecordDispatch(activity, report, new ProgressUIListener() {
            @Override
            public void onUIProgressStart(long size) {
                super.onUIProgressStart(size);
            }

            @Override
            public void onUIProgressChanged(long cur, long total, float progress, float speed) {
                // The progress fraction is scaled and truncated to a whole percent. For example,
                // 0.456 becomes 45.
                updateProgress((int) (progress * 100));
            }

            @Override
            public void onUIProgressFinish() {
                super.onUIProgressFinish();
            }
        }, new StringSuccessListener() {
            @Override
            public void onError(String error) {
                LoggerUtils.logE("UploadProblemRecordFragment", "提交失败：" + error);

                // Dialog type "2" with retry "sendRecordDispatch" routes a confirmation back to
                // this method with pendingRecord.
                showDoubleButtonDialog("2", "重新上传",
                        "\n数据上传失败，是否重新上传？\n","sendRecordDispatch");
            }

            @Override
            public void onSuccess(String response) {
                // Forces the dialog to 100 on success, since truncation can leave the last
                // progress event below 100.
                updateProgress(100);
            }
        });
    }

    // 养护 上报工单
    private void uploadRecord(ModelMaintainRecord report) {
        if (activity == null || report == null){
            return;
        }

        // Same flow as uploadRecordDispatch. Only the request method and the retry key differ.
        pendingRecord = report;
        LoggerUtils.logD("UploadProblemRecordFragment", "sendRecord json："+ JsonParsingManager.fromObject2Json(report));

        RxHttpTool.sendRecord(activity, report, new ProgressUIListener() {
            @Override
            public void onUIProgressStart(long size) {
                super.onUIProgressStart(size);
            }

            @Override
            public void onUIProgressChanged(long cur, long total, float progress, float speed) {
                updateProgress((int) (progress * 100));
            }

            @Override
            public void onUIProgressFinish() {
                super.onUIProgressFinish();
            }
        }, new StringSuccessListener() {
            @Override
            public void onError(String error) {
                LoggerUtils.logE("UploadProblemRecordFragment", "提交失败：" + error);

                // The retry key "sendRecord" makes the retry call uploadRecord again.
                showDoubleButtonDialog("2", "重新上传",
                        "\n数据上传失败，是否重新上传？\n","sendRecord");
            }

            @Override
            public void onSuccess(String response) {
                updateProgress(100);
            }
        });
    }

    /**
     * Ignored when no dialog controller exists. Otherwise the percentage is passed to the upload
     * dialog.
     */
    private void updateProgress(int progress) {
        if (dialogHelper == null){
            return;
        }
        dialogHelper.updateUploadProgress(progress);
    }

    /**
     * 上传
     */
    public void tryLazyLoad() {
        // Shows the upload dialog without starting any request. Callers start the request right
        // after this.
        if (dialogHelper == null){
            return;
        }

        dialogHelper.showUploadDialog("",new SaveUploadDialogController.SaveUploadListener() {
            @Override
            public void onUploadComplete(String type) {
                // When the dialog reports completion, the uploaded record is deleted locally and
                // the list is reloaded from the database.
                GreenDaoUtils.delMainProblemRecord(pendingRecord);
                loadLocalRecords();
                // 发送消息
                sendRefreshMessage("未上传记录-问题记录上传刷新", 0,
                        "MSG_MAIN_MINE_UPLOAD_RECORD");
                // Two refreshes are posted: count 0 to the uploaded-record channel and -1 to the
                // unuploaded-record channel.
                sendRefreshMessage("未上传记录-问题记录上传刷新", -1,
                        "MSG_MAIN_MINE_UN_UPLOAD_RECORD");
                LoggerUtils.logD("UploadProblemRecordFragment", "上传中对话框 上传完成..." + pendingRecord);
            }

            @Override
            public void onSaveSuccess(String type) {
                SaveUploadReporter.reportSaveSuccess(this,type);
            }

            @Override
            public void onWarningCancel(String type, String retry) {
                // The dialog callbacks other than completion are not used here and are forwarded
                // to SaveUploadReporter.
                SaveUploadReporter.reportCancel(this, type, retry);
            }

            @Override
            public void onWarningSure(String type, String retry) {
                SaveUploadReporter.reportConfirm(this, type, retry);
            }

            @Override
            public void onSaveSubmit(String type) {
                SaveUploadReporter.reportSubmitShown(this,type);
            }

            @Override
            public void onSaveCancel(String type) {
                SaveUploadReporter.reportUploadStarted(this,type);
            }
        });
    }

}
