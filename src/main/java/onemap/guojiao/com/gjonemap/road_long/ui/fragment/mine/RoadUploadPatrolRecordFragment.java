/*
 * Lists road patrol records in one of two modes: pages of 20 fetched from the server when isUpload
 * is true, or every locally stored record for userId when it is false. lazyLoad calls refreshData,
 * which picks the source; the results land in records and reach the adapter through showRecords on
 * the UI thread. Adapter callbacks drive the rest: opening the map screen, deleting a local record
 * after a confirm dialog, uploading a record behind a progress dialog, and loading the next server
 * page. Because isUpload defaults to true, the server list is shown unless updateData runs before
 * lazyLoad.
 */
package onemap.guojiao.com.gjonemap.road_long.ui.fragment.mine;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tools.guojiao.com.gjtools.ActivityUtils;

import io.github.lizhangqu.coreprogress.ProgressUIListener;

import com.peldavio.ui.fragment.BaseFragment;
import tools.guojiao.com.gjui.view.recyclerview.RxLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.api.RefreshCallback;
import onemap.peldavio.com.gjonemap.communication.LiveDataBus;
import onemap.peldavio.com.gjonemap.communication.LiveDataMsg;
import onemap.peldavio.com.gjonemap.greendao.GreenDaoUtils;
import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainRecord;
import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainRecordXc;
import onemap.peldavio.com.gjonemap.map.ui.RouteTrackMapActivity;
import onemap.peldavio.com.gjonemap.supervise.callback.SuperviseSuccessListener;
import onemap.guojiao.com.gjonemap.road_long.adapter.RoadUploadPatrolRecordAdapter;
import onemap.peldavio.com.gjonemap.road_long.model.ModelRoadLongRecord;
import onemap.guojiao.com.gjonemap.road_long.model.ModelRoadLongRecordXc;
import onemap.guojiao.com.gjonemap.road_long.tools.RxHttpTool;
import onemap.peldavio.com.gjonemap.tools.JsonParsingManager;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;
import onemap.peldavio.com.gjonemap.billboard.SaveUploadDialogController;
import onemap.peldavio.com.gjonemap.billboard.SaveUploadReporter;
import onemap.peldavio.com.gjonemap.callback3.StatusCallback;
import onemap.peldavio.com.gjonemap.repository.UploadRecordHelper;
import onemap.peldavio.com.gjonemap.repository.UploadRecordRequest;
import onemap.peldavio.com.gjonemap.util.CommonUtils;

/**
 * 已上传 或者 未上传的 路长巡查记录 列表
 */
public class RoadUploadPatrolRecordFragment extends BaseFragment implements RefreshCallback, StatusCallback {
    private RecyclerView recyclerView;
    private RelativeLayout loadingLayout;
    private LinearLayout emptyLayout;
    private TextView emptyText;
    private RxLinearLayoutManager layoutManager;
    /**
     * Captured in initView; every callback checks it for null or liveness before touching views or
     * starting activities.
     */
    private FragmentActivity activity;

    private RoadUploadPatrolRecordAdapter adapter;
    /**
     * Created in initView; both server loads do nothing while it is still null.
     */
    private UploadRecordRequest recordLoader;
    //是否是上传记录
    private boolean isUpload = true;
    /**
     * Only read by the local database query; the server request does not use it.
     */
    private String userId;
    /**
     * The adapter receives this list in initView. A full load replaces the reference, and a
     * load-more appends to it, so showRecords and showLoadMoreResult pass it to the adapter again
     * each time.
     */
    private List<ModelRoadLongRecordXc> records = new ArrayList<>();
    /**
     * Server page number, starting at 1. onRefresh increments it before requesting, and a failed
     * request decrements it, so the retry asks for the same page. Example: page 1 shown, onRefresh
     * requests 2, it fails, page returns to 1, and the next onRefresh requests 2 again.
     */
    private int page = 1;
    /**
     * Gates onRefresh. It is set to false while a load-more request is in flight so repeated
     * triggers are ignored, then restored by showLoadMoreResult.
     */
    private boolean hasMore = true;
    private SaveUploadDialogController confirmDialog;
    /**
     * -1 means no row chosen. onItemAdded sets it, and the delete confirmation in
     * showDoubleButtonDialog reads it later.
     */
    private int selectedPosition = -1;
    //当前上传的记录
    private ModelRoadLongRecordXc currentRecord;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_upload_record_list;
    }

    @Override
    protected void initView(View view) {
        activity = getActivity();
        loadingLayout = view.findViewById(R.id.rl_loading);
        recyclerView = view.findViewById(R.id.recyclerView);
        // 设置layoutManager
        layoutManager = new RxLinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        // The fragment implements both RefreshCallback and StatusCallback and is passed for both
        // listener parameters, so row actions and load-more requests come back to the methods
        // below.
        adapter = new RoadUploadPatrolRecordAdapter(activity, records, this, this);

        recyclerView.setAdapter(adapter);
        recordLoader = new UploadRecordRequest();
        emptyLayout = view.findViewById(R.id.ll_empty);
        emptyText = view.findViewById(R.id.tv_empty);
        // The dialog helpers return early while this controller is null, so they must not run
        // before initView.
        confirmDialog = new SaveUploadDialogController(activity);

        LoggerUtils.logD("RoadUploadPatrolRecordFragment", "initView...");
    }

    /**
     * Only stores the mode and user; nothing reloads until lazyLoad calls refreshData.
     */
    public void updateData(boolean isUpload, String userId) {
        this.isUpload = isUpload;
        this.userId = userId;

        LoggerUtils.logD("RoadUploadPatrolRecordFragment", "updateData...mIsUpload：" + this.isUpload);
        LoggerUtils.logD("RoadUploadPatrolRecordFragment", "updateData...mUserId：" + this.userId);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Shown before any request starts; showRecords hides it on every path, including the empty
        // and error paths.
        loadingLayout.setVisibility(View.VISIBLE);

        refreshData();
        LoggerUtils.logD("RoadUploadPatrolRecordFragment", "懒加载...");
    }

    private void refreshData() {
        if (isUpload) {
            //巡查记录
            loadServerRecords();
        } else {
            loadLocalRecords();
        }
    }

    /**
     * 加载 服务器 的 记录
     */
    private void loadServerRecords() {
        if (recordLoader != null && activity != null) {
            // Always asks for page 1 with 20 rows; the page field is not used or changed here.
            recordLoader.uploadRoadPatrol(activity, 1, 20, new UploadRecordRequest.UploadRecordCallback() {

                @Override
                public void onStart() {
                }

                /**
                 * 失败
                 */
                @Override
                public void onFailure(String errorMsg) {
                    // On failure the empty layout shows the error text itself; isAllLoaded has no
                    // effect when type is 1.
                    showRecords(1, errorMsg, true);
                }

                @Override
                public void onRoadPatrolSuccess(List<ModelRoadLongRecord> entities, boolean hasMore, int total) {
                    // The callback interface also covers other record kinds; those results are
                    // handed back to UploadRecordHelper along with the callback and never touch
                    // records.
                    UploadRecordHelper.handleRoadProblem(this, entities, hasMore,total);
                }

                @Override
                public void onProblemSuccess(List<ModelMaintainRecord> entities, boolean hasMore, int total) {
                    UploadRecordHelper.handleProblem(this, entities, hasMore,total);
                }

                @Override
                public void onProblemXcSuccess(List<ModelMaintainRecordXc> entities, boolean hasMore, int total) {
                    UploadRecordHelper.handlePatrol(this, entities, hasMore,total);
                }

                @Override
                public void onRoadPatrolXcSuccess(List<ModelRoadLongRecordXc> modelRoadLongRecordXcs, boolean hasMore, int total) {
                    // The first page replaces the list; isRoadLongXcCountMatched turns hasMore and
                    // total into the "all loaded" flag that controls the footer text and hasMore.
                    records = modelRoadLongRecordXcs;
                    showRecords(0, "", CommonUtils.isRoadLongXcCountMatched(hasMore, total, records));
                }
            });
        }
    }

    /**
     * 加载 本地 的 记录
     */
    private void loadLocalRecords() {
        //巡查记录
        List<ModelRoadLongRecordXc> recordXcs = GreenDaoUtils.getRoadLongPatrolRecord(userId);
        LoggerUtils.logD("RoadUploadPatrolRecordFragment", "本地json:" + JsonParsingManager.fromObject2Json(recordXcs));
        // A null or empty query result shows the empty layout. Otherwise the whole local set is
        // shown at once, so isAllLoaded is true and load-more stays off.
        if (recordXcs != null && recordXcs.size() > 0) {
            records = recordXcs;
            showRecords(0, "", true);
        } else {
            showRecords(1, "未上传的 巡查记录 暂无数据", true);
        }
    }

    private void showRecords(int type, String message, boolean isAllLoaded) {
        // Skips the update when the activity is gone, so no views are changed after it has been
        // torn down.
        if (!ActivityUtils.isAlive(activity)) {
            return;
        }

        // Server callbacks may arrive off the main thread, so all view changes are posted to the
        // UI thread.
        activity.runOnUiThread(() -> {
            // Type 1 means empty or error: only the message is shown. Any other type shows the
            // list.
            if (1 == type) {
                // 无数据
                emptyLayout.setVisibility(View.VISIBLE);
                emptyText.setText(message);
                recyclerView.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);

                String content = "";
                // The footer stays blank unless everything is loaded; in that case hasMore also
                // turns false so onRefresh stops asking for pages.
                if (isAllLoaded) {
                    content = "没有更多数据了";
                    this.hasMore = false;
                }
                adapter.updateRecords(records, content, isUpload);
            }

            loadingLayout.setVisibility(View.GONE);
        });
    }

    @Override
    public void onItemSelected(int position) {
        // Ignores positions outside the current list, for example taps that arrive after a reload
        // shrank it.
        if (records != null && records.size() > 0 && position >= 0 && position < records.size()) {
            long id = records.get(position).getId();
            // Opens the map screen in view mode (isEditor false) for the tapped record's id.
            startMapActivity(false, id);

            LoggerUtils.logD("RoadUploadPatrolRecordFragment", "Item点击 id:" + id);
            LoggerUtils.logD("RoadUploadPatrolRecordFragment", "Item点击 position:" + position);
        }
    }

    @Override
    public void onItemAdded( int position) {
        // 删除
        if (records == null || records.size() <= 0 ||
                position < 0 || position >= records.size()) {
            return;
        }
        selectedPosition = position;
        String unUpload = "9";
        String doubleUnUpload = "确定";
        showDoubleButtonDialog(unUpload, doubleUnUpload, "\n您确定删除本条巡查记录？\n");
        LoggerUtils.logD("RoadUploadPatrolRecordFragment", "Item点击 删除 position:" + position);
    }

    @Override
    public void onItemMoved(int position) {
        if (records == null || records.size() <= 0 || position < 0 || position >= records.size()) {
            return;
        }
        ModelRoadLongRecordXc record = records.get(position);
        if(record == null){
            return;
        }
        // Opens the upload progress dialog first, so progress updates and the completion callback
        // from uploadRecord have a dialog to report to.
        tryLazyLoad();
        uploadRecord(record);

        LoggerUtils.logD("RoadUploadPatrolRecordFragment", "Item点击 上传 position:" + position);
    }

    @Override
    public void onItemRemoved(int position) {
        if (records == null || records.size() <= 0 ||
                position < 0 || position >= records.size()) {
            return;
        }
        if(activity == null){
            return;
        }
        long id = records.get(position).getId();
        // Same map screen as onItemSelected, but with isEditor true.
        startMapActivity(true, id);

        LoggerUtils.logD("RoadUploadPatrolRecordFragment", "Item点击 编辑 id:" + id);
        LoggerUtils.logD("RoadUploadPatrolRecordFragment", "Item点击 编辑 position:" + position);
    }

    private void startMapActivity(boolean isEditor,long id) {
        if (activity == null) {
            return;
        }
        Intent i = new Intent(activity, RouteTrackMapActivity.class);
        i.putExtra("isEditor", isEditor);
        // The record id is sent as a string extra, not a long.
        i.putExtra("id", String.valueOf(id));
        i.putExtra("isMain", false);
        activity.startActivity(i);
    }

    @Override
    public void onRefresh() {
        if (records != null) {
            LoggerUtils.logD("RoadUploadPatrolRecordFragment", "加载更多 总数:" + records.size());
        }
        // Returns early when the last page was reached or a request is already running.
        if (!hasMore) {
            return;
        }
        adapter.updateMoreText("数据加载中...", isUpload);
        page++;
        // Cleared before the request so a second trigger cannot start a parallel load;
        // showLoadMoreResult sets it again.
        hasMore = false;
        // Scrolling is locked during the request; showLoadMoreResult unlocks it on every outcome.
        layoutManager.setScrollEnabled(false);
        loadMoreServerRecords();
    }

    /**
     * 加载更多
     */
    private void loadMoreServerRecords() {
        if (recordLoader == null || activity == null) {
            return;
        }
        LoggerUtils.logD("RoadUploadPatrolRecordFragment", "路长 问题记录 加载更多 mPage:" + page);
        recordLoader.uploadRoadPatrol(activity, page, 20, new UploadRecordRequest.UploadRecordCallback() {

            @Override
            public void onStart() {
            }

            /**
             * 失败
             */
            @Override
            public void onFailure(String errorMsg) {
                // A failure reports success false, which rolls page back and re-enables load-more.
                showLoadMoreResult(false, true);
            }

            @Override
            public void onRoadPatrolSuccess(List<ModelRoadLongRecord> entities, boolean hasMore, int total) {
                UploadRecordHelper.handleRoadProblem(this, entities, hasMore,total);
            }

            @Override
            public void onProblemSuccess(List<ModelMaintainRecord> entities, boolean hasMore, int total) {
                UploadRecordHelper.handleProblem(this, entities, hasMore,total);
            }

            @Override
            public void onProblemXcSuccess(List<ModelMaintainRecordXc> entities, boolean hasMore, int total) {
                UploadRecordHelper.handlePatrol(this, entities, hasMore,total);
            }

            @Override
            public void onRoadPatrolXcSuccess(List<ModelRoadLongRecordXc> modelRoadLongRecordXcs, boolean hasMore, int total) {
                // Appends to the existing list, so the count check sees all rows loaded so far.
                records.addAll(modelRoadLongRecordXcs);
                showLoadMoreResult(true, CommonUtils.isRoadLongXcCountMatched(hasMore,total,records));
            }
        });
    }

    // 更新加载更多的提示信息
    private void showLoadMoreResult(boolean success, boolean isAllLoaded) {
        if (!ActivityUtils.isAlive(activity)) {
            return;
        }
        activity.runOnUiThread(() -> {
            // Example: after page 2 the count check reports all loaded, so the footer reads "no
            // more data" and hasMore stays false; otherwise the footer invites another tap and
            // hasMore returns to true.
            if (success) {
                if (isAllLoaded) {
                    this.hasMore = false;
                    adapter.updateRecords(records, "没有更多数据了", isUpload);
                } else {
                    this.hasMore = true;
                    adapter.updateRecords(records, "点击查看更多", isUpload);
                }
            } else {
                this.hasMore = true;
                // Undoes the increment from onRefresh so the same page is requested again.
                page--;
                adapter.updateMoreText("请求失败 请重试", isUpload);
            }
            layoutManager.setScrollEnabled(true);
        });
    }

    // 上传进度
    private void updateUploadProgress(int percentInt) {
        if (confirmDialog == null) {
            return;
        }
        // Forwards a 0–100 value to the upload dialog; the call is skipped while the controller is
        // null.
        confirmDialog.updateUploadProgress(percentInt);
    }

    /**
     * 显示双按钮对话框
     *
     * @param type            类型
     */
    private void showDoubleButtonDialog(String type, String doubleUnUpload, String doubleUnUpload4) {
        if (confirmDialog == null) {
            return;
        }
        confirmDialog.showWarningDialog(type, doubleUnUpload, doubleUnUpload4, "", new SaveUploadDialogController.SaveUploadListener() {
            @Override
            public void onWarningSure(String type, String name) {
                // Delete applies only to the local list; for server records a confirmation just
                // logs. The "2" branch re-sends currentRecord, which was set by the last
                // uploadRecord call.
                if ("9".equals(type)) {
                    // 删除 点击
                    if (!isUpload) {
                        if (records == null || records.size() <= 0 ||
                                adapter == null || selectedPosition < 0 || selectedPosition >= records.size()) {
                            return;
                        }

                        // After removing the row from the database, the list is reloaded from
                        // storage instead of edited in place, and a LiveDataBus message tells
                        // other observers the local set changed.
                        GreenDaoUtils.delRoadPatrolRecord(records.get(selectedPosition));
                        //刷新本地的
                        loadLocalRecords();
                        // 刷新 消息推送
                        postLiveMessage("未上传记录-巡查记录删除刷新", -1, "MSG_ROAD_MINE_UN_UPLOAD_RECORD");
                    }

                    LoggerUtils.logD("RoadUploadPatrolRecordFragment", "删除 确定mPosition：" + selectedPosition);
                    LoggerUtils.logD("RoadUploadPatrolRecordFragment", "删除 确定mIsUpload：" + isUpload);
                } else if ("2".equals(type)) {
                    // 重新上传 点击
                    uploadRecord(currentRecord);
                }

                LoggerUtils.logD("RoadUploadPatrolRecordFragment", "双按钮提示对话框 确定type：" + type);
                LoggerUtils.logD("RoadUploadPatrolRecordFragment", "双按钮提示对话框 确定retry：" + name);
            }

            @Override
            public void onWarningCancel(String type, String name) {
                // Declining a retry closes the upload progress dialog that tryLazyLoad opened.
                if ("2".equals(type)) {
                    dismissConfirmDialog();
                }

                LoggerUtils.logD("RoadUploadPatrolRecordFragment", "双按钮提示对话框 取消type：" + type);
                LoggerUtils.logD("RoadUploadPatrolRecordFragment", "双按钮提示对话框 取消retry：" + name);
            }

            @Override
            public void onSaveCancel(String name) {
                SaveUploadReporter.reportUploadStarted(this, name);
            }

            @Override
            public void onSaveSubmit(String name) {
                SaveUploadReporter.reportSubmitShown(this, name);
            }

            @Override
            public void onSaveSuccess(String name) {
                SaveUploadReporter.reportSaveSuccess(this, name);
            }

            @Override
            public void onUploadComplete(String name) {
                SaveUploadReporter.reportSaveDialogShown(this, name);
            }
        });
    }

    private void dismissConfirmDialog() {
        if (confirmDialog == null) {
            return;
        }
        confirmDialog.dismissUploadDialog();
    }

    // 上传
    private void uploadRecord(ModelRoadLongRecordXc record) {
        if (activity == null || record == null) {
            return;
        }

        // Stored so that both a retry and the completion callback in tryLazyLoad act on this same
        // record.
        currentRecord = record;

        LoggerUtils.logD("RoadUploadPatrolRecordFragment", "巡查上报json:" + JsonParsingManager.fromObject2Json(record));

        RxHttpTool.sendRecordXc(activity, record, new ProgressUIListener() {
            @Override
            public void onUIProgressStart(long id) {
                super.onUIProgressStart(id);
            }

            @Override
            public void onUIProgressChanged(long id, long progress, float percent, float speed) {
                // Converts the fraction to a whole percent by truncation; for example, 0.427
                // becomes 42.
                updateUploadProgress((int) (percent * 100));
            }

            @Override
            public void onUIProgressFinish() {
                super.onUIProgressFinish();
            }
        }, new SuperviseSuccessListener() {
            // A successful upload forces the dialog to 100. The database cleanup runs in the
            // dialog's onUploadComplete, not here.
            @Override
            public void onSuccess(String model) {
                // 上传成功
                updateUploadProgress(100);
            }

            @Override
            public void onMessage(String message) {
                // 失败
                String doubleUnUpload = "重新上传";
                // On failure the retry dialog opens with tag "2", which leads back to
                // uploadRecord.
                showDoubleButtonDialog("2", doubleUnUpload, "\n数据上传失败，是否重新上传？\n");
            }
        });
    }

    /**
     * 通知刷新
     */
    private void postLiveMessage(String msg, int count, String msgType) {
        // Posts on the msgType channel of the process-wide LiveDataBus, carrying count and text.
        LiveDataMsg liveDataMsg = new LiveDataMsg();
        liveDataMsg.setCount(count);
        liveDataMsg.setMsg(msg);
        LiveDataBus.getInstance().post(msgType, liveDataMsg);
    }

    /**
     * Opens the upload progress dialog. When it reports completion, currentRecord is deleted
     * locally, the local list is reloaded, and both the uploaded and the not-uploaded channels are
     * notified.
     */
    public void tryLazyLoad() {
        if (confirmDialog == null) {
            return;
        }

        confirmDialog.showUploadDialog("", new SaveUploadDialogController.SaveUploadListener() {
            @Override
            public void onWarningSure(String type, String name) {
                SaveUploadReporter.reportWarningConfirmed(this, type, name);
            }

            // Posts count 0 on the uploaded channel and -1 on the not-uploaded channel, the same
            // -1 the delete flow posts.
            @Override
            public void onUploadComplete(String name) {
                //删除
                GreenDaoUtils.delRoadPatrolRecord(currentRecord);
                //刷新本地的
                loadLocalRecords();

                // 刷新 消息推送
                postLiveMessage("未上传记录-巡查记录上传刷新",0, "MSG_ROAD_MINE_UPLOAD_RECORD");
                // 刷新 消息推送
                postLiveMessage("未上传记录-巡查记录上传刷新",-1, "MSG_ROAD_MINE_UN_UPLOAD_RECORD");

                LoggerUtils.logD("RoadUploadPatrolRecordFragment","上传中对话框 上传完成..."+currentRecord);
            }

            @Override
            public void onSaveSubmit(String name) {
                SaveUploadReporter.reportSubmitShown(this, name);
            }

            @Override
            public void onSaveCancel(String name) {
                SaveUploadReporter.reportUploadStarted(this, name);
            }

            @Override
            public void onSaveSuccess(String name) {
                SaveUploadReporter.reportSaveSuccess(this, name);
            }

            @Override
            public void onWarningCancel(String type, String name) {
                SaveUploadReporter.reportWarningShown(this, type, name);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (confirmDialog != null) {
            // Releases the dialog controller together with the fragment.
            confirmDialog.destroy();
        }
    }
}
