/*
 * Lists road-long problem records in one of two modes chosen by updateData: with the upload flag
 * set it pages records from the server through UploadRecordRequest, twenty at a time; otherwise it
 * reads the user's locally stored records through GreenDaoUtils. The adapter calls the four item
 * hooks to upload, edit, open details or delete a record, and calls onRefresh to fetch the next
 * page. Uploads and confirmations go through one SaveUploadDialogController, which shows progress
 * and warning dialogs and reports the user's choice back through listeners. The record list, page
 * number, has-more flag, chosen position and pending record are shared by these callbacks.
 * updateData has to run before the first resume, because loadList and loadLocalData read the flag
 * and user id it sets. Changes to local records are announced to, and received from, other screens
 * over LiveDataBus channels.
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
import tools.guojiao.com.gjtools.StringUtils;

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
import onemap.peldavio.com.gjonemap.supervise.callback.SuperviseSuccessListener;
import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainRecord;
import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainRecordXc;
import onemap.peldavio.com.gjonemap.model.ModelUser;
import onemap.peldavio.com.gjonemap.billboard.SaveUploadDialogController;
import onemap.peldavio.com.gjonemap.billboard.SaveUploadReporter;
import onemap.peldavio.com.gjonemap.callback3.StatusCallback;
import onemap.peldavio.com.gjonemap.repository.UploadRecordHelper;
import onemap.peldavio.com.gjonemap.repository.UploadRecordRequest;
import onemap.peldavio.com.gjonemap.util.CommonUtils;
import onemap.guojiao.com.gjonemap.road_long.adapter.RoadUploadProblemRecordAdapter;
import onemap.peldavio.com.gjonemap.road_long.model.ModelRoadLongRecord;
import onemap.guojiao.com.gjonemap.road_long.model.ModelRoadLongRecordXc;
import onemap.guojiao.com.gjonemap.road_long.tools.RxHttpTool;
import onemap.guojiao.com.gjonemap.road_long.ui.RLSProblemRecordActivity;
import onemap.guojiao.com.gjonemap.road_long.ui.RoadProblemRecordDetailsActivity;
import onemap.peldavio.com.gjonemap.tools.JsonParsingManager;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;

import tools.guojiao.com.gjtools.SpUtils;

/**
 * 描述: 路长 问题记录 上传 Fragment
 */
public class RoadUploadProblemRecordFragment extends BaseFragment implements RefreshCallback, StatusCallback {

    private static final String TAG = "RoadUploadProblemRecordFragment";

    private RecyclerView mRecyclerView;
    private FragmentActivity mActivity;
    /**
     * Built in initView over the initial mRecords. Later lists reach it through updateRecords,
     * because the load paths replace mRecords with a new list instead of filling the original one.
     */
    private RoadUploadProblemRecordAdapter mAdapter;
    private RelativeLayout mLoadingView;
    // 记录是否 上传 标识
    private boolean mIsUpload = true;
    // 上下文 Model User 实体类
    private ModelUser mModelUser;
    /**
     * Shared by the adapter hooks and the load paths. tryReloadRecords and loadLocalData replace
     * it with the list they receive, while load-more appends to it, so the index-based item hooks
     * read the most recently loaded list.
     */
    private List<ModelRoadLongRecord> mRecords = new ArrayList<>();
    /**
     * Last server page requested. onRefresh raises it before loading and a failed load lowers it
     * back, so a retry asks for the same page again.
     */
    private int mPage = 1 ;
    /**
     * Guard for onRefresh. It is cleared while a page request is in flight and set again by
     * showLoadMoreResult, so repeated taps cannot start overlapping requests. showRecords also
     * clears it once the count check reports no more data.
     */
    private boolean mIsHasMore = true;
    /**
     * Row chosen for deletion, kept between onItemAdded and the confirm callback. The value -1
     * means no row is chosen, and the confirm handler's range check rejects it.
     */
    private int mPosition = -1;

    private LinearLayout mEmptyLayout;
    private TextView mTvEmptyText;

    /**
     * Owns both the upload progress dialog and the two-button warning dialog. Every dialog helper
     * below returns quietly while it is null, and onDestroy releases it.
     */
    private SaveUploadDialogController mController;
    /**
     * Scrolling is turned off while a page loads and turned back on in showLoadMoreResult.
     */
    private RxLinearLayoutManager mLayoutManager;
    /**
     * Key for the local GreenDao query, set by updateData.
     */
    private String mUserId;

    /**
     * Record currently being sent. The retry dialog resends it and the upload-complete callback
     * deletes it from local storage, so it must be set before the send starts.
     */
    private ModelRoadLongRecord mPendingRecord;

    /**
     * 获取问题记录 开始准备上传 记录
     * @param count 列表位置
     */
    @Override
    public void onItemMoved(int count) {
        // The bounds check keeps a stale adapter index from throwing. For example, with 3 records,
        // counts 0 to 2 pass, while 3 or -1 are ignored.
        if (mRecords != null && mRecords.size() > 0 && count >= 0
                && count < mRecords.size()) {

            ModelRoadLongRecord modelRoadLongRecord = mRecords.get(count);
            if (modelRoadLongRecord == null) {
                return;
            }
            // getRecordType returns an empty type when no rule matches; that value falls through
            // both branches, so nothing is sent and no dialog is shown.
            String type = getRecordType(mModelUser, modelRoadLongRecord);
            if (TYPE_SEND_RECORD_DISPATCH.equals(type)) {
                // 需要发送 派发
                tryLazyLoad();
                // tryLazyLoad has just opened the progress dialog, so the progress updates and the
                // completion callback from this send have a dialog to act on.
                sendDispatchRecord(modelRoadLongRecord);
            } else if (TYPE_SEND_RECORD.equals(type)) {
                // 需要发送 直接 自动 提交
                tryLazyLoad();
                sendRecord(modelRoadLongRecord);
            }
            LoggerUtils.logD(TAG, "Item点击 上传 position:" + count);
            LoggerUtils.logD(TAG, "Item点击 上传 modelRoadLongRecord:" + modelRoadLongRecord);
            LoggerUtils.logD(TAG, "Item点击 上传 type:" + type);
        }
    }

    /**
     * 记录类型 直接 自动 提交
     */
    private static final String TYPE_SEND_RECORD = "sendRecord";

    /**
     * 记录类型 需要发送 派发
     */
    private static final String TYPE_SEND_RECORD_DISPATCH = "sendRecordDispatch";

    /**
     * Opens the problem-record editor for the record at count rather than removing anything. The
     * record id is passed with isSubmit false, together with the last latitude and longitude
     * strings kept in SpUtils, each converted by StringUtils.parse.
     */
    @Override
    public void onItemRemoved(int count) {
        if (mRecords != null && mRecords.size() > 0 && count >= 0
                && count < mRecords.size()) {

            // Checked before reading the id, because both SpUtils and the Intent need this
            // context.
            if (mActivity == null) {
                return;
            }
            String id = mRecords.get(count).getId();
            String latitude = SpUtils.getString(mActivity, "mLatitude");
            String longitude = SpUtils.getString(mActivity, "mLongitude");
            Intent intent = new Intent(mActivity, RLSProblemRecordActivity.class);
            intent.putExtra("isSubmit", false);
            intent.putExtra("isSubmitId", id);
            intent.putExtra("longitude", StringUtils.parse(longitude));
            intent.putExtra("latitude", StringUtils.parse(latitude));
            mActivity.startActivity(intent);
            LoggerUtils.logD(TAG, "Item点击 编辑 id:" + id);
            LoggerUtils.logD(TAG, "Item点击 编辑 latitude:" + latitude);
            LoggerUtils.logD(TAG, "Item点击 编辑 longitude:" + longitude);
            LoggerUtils.logD(TAG, "Item点击 编辑 position:" + count);
            LoggerUtils.logD(TAG, "Item点击 编辑 position:" + count);
        }
    }

    /**
     * Opens the details screen for the record at count, passing its id as a string. String.valueOf
     * turns a null id into the text "null" rather than failing.
     */
    @Override
    public void onItemSelected(int count) {
        if (mRecords != null && mRecords.size() > 0 && count >= 0
                && count < mRecords.size()) {

            String id = mRecords.get(count).getId();
            if (mActivity == null) {
                return;
            }
            Intent intent = new Intent(mActivity, RoadProblemRecordDetailsActivity.class);
            intent.putExtra("id", String.valueOf(id));
            mActivity.startActivity(intent);
            LoggerUtils.logD(TAG, "Item点击 position:" + count);
        }
    }

    /**
     * Only records the position and asks for confirmation. The actual deletion happens in the type
     * "8" branch of showDoubleButtonDialog's confirm callback, which reads mPosition.
     */
    @Override
    public void onItemAdded(int count) {
        if (mRecords != null && mRecords.size() > 0 && count >= 0
                && count < mRecords.size()) {
            mPosition = count;
            // An empty retry tag is passed because the delete branch never reads it.
            showDoubleButtonDialog("8",
                    "确定",
                    "\n您确定删除本条问题记录？\n",
                    "");
            LoggerUtils.logD(TAG, "Item点击 删除 position:" + count);
        }
    }

    /**
     * Fetches the next server page when the footer asks for more. Example: after page 1 is shown,
     * mPage becomes 2 and the request goes out; on failure tryLoadMoreRecords puts it back to 1,
     * so the next tap again asks for page 2.
     */
    @Override
    public void onRefresh() {
        // 加载更多
        int size = 0;
        if (mRecords != null) {
            size = mRecords.size();
            LoggerUtils.logD(TAG, "加载更多 总数:" + size);
        }
        if (!mIsHasMore) {
            return;
        }
        // 数据加载中
        mAdapter.updateMoreText("数据加载中...", mIsUpload);
        mPage++;
        // Cleared together with disabling scroll, so a second call before the answer arrives stops
        // at the guard above. showLoadMoreResult restores both.
        mIsHasMore = false;
        mLayoutManager.setScrollEnabled(false);
        tryLoadMoreRecords();
    }

    /**
     * The loading overlay is shown here and hidden by showRecords once either the server list or
     * the local list is displayed.
     */
    @Override
    protected void onFirstResume() {
        super.onFirstResume();
        // 初始化 数据
        mLoadingView.setVisibility(View.VISIBLE);
        loadList();
        LoggerUtils.logD(TAG, "onFirstResume...");
    }

    /**
     * Builds the list, the record loader and the dialog controller, then starts listening for
     * record-change messages. The adapter receives this fragment twice, once as item callback and
     * once as status callback.
     */
    @Override
    protected void initView(View view) {
        mActivity = getActivity();
        mLoadingView = view.findViewById(R.id.rl_loading);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mLayoutManager = new RxLinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mAdapter = new RoadUploadProblemRecordAdapter(mActivity, mRecords, this, this);
        mRecyclerView.setAdapter(mAdapter);

        // 初始化 记录加载 类
        recordLoader = new UploadRecordRequest();

        mEmptyLayout = view.findViewById(R.id.ll_empty_layout);
        mTvEmptyText = view.findViewById(R.id.tv_no_data);

        mController = new SaveUploadDialogController(mActivity);

        // 注册接收信息 广播
        registerMessageReceiver();

        LoggerUtils.logD(TAG, "initView...");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_upload_problem_record_rls;
    }

    /**
     * 显示 上传中 对话框
     */
    public void tryLazyLoad() {

        // Opens the upload progress dialog. Its completion callback does the post-upload cleanup
        // for whichever record was last stored in mPendingRecord.
        if (mController == null) {
            return;
        }
        mController.showUploadDialog("",
                new SaveUploadDialogController.SaveUploadListener() {

                    @Override
                    public void onUploadComplete(String type) {
                        // 上传完成
                        GreenDaoUtils.delRoadProblemRecord(mPendingRecord);
                        // After the pending record is deleted locally, the list is rebuilt from
                        // storage and two screens are told to refresh: the uploaded list with
                        // count 0 and the not-uploaded list with count -1.
                        loadLocalData();
                        // 记录 上传UI上传界面刷新
                        String msg = "未上传记录-问题记录上传刷新";
                        postLiveMessage(msg, 0, "MSG_ROAD_MINE_UPLOAD_RECORD");
                        postLiveMessage(msg, -1, "MSG_ROAD_MINE_UN_UPLOAD_RECORD");
                        LoggerUtils.logD(TAG, "上传中对话框 上传完成..." + mPendingRecord);
                    }

                    @Override
                    public void onSaveSuccess(String type) {
                        // The remaining listener methods here only forward events to
                        // SaveUploadReporter.
                        SaveUploadReporter.reportSaveSuccess(this, type);
                    }

                    @Override
                    public void onWarningCancel(String type, String retry) {
                        SaveUploadReporter.reportCancelClick(this, type, retry);
                    }

                    @Override
                    public void onWarningSure(String type, String retry) {
                        SaveUploadReporter.reportWarningShown(this, type, retry);
                    }

                    @Override
                    public void onSaveSubmit(String type) {
                        SaveUploadReporter.reportSubmitShown(this, type);
                    }

                    @Override
                    public void onSaveCancel(String type) {
                        SaveUploadReporter.reportUploadStarted(this, type);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mController != null) {
            mController.destroy();
        }
        LiveDataBus.getInstance().removeChannel("MSG_ROAD_MINE_UN_UPLOAD_PROBLEM_RECORD");
    }

    /**
     * Created in initView. Both load paths return early while it is null.
     */
    private UploadRecordRequest recordLoader;

    /**
     * Stores the user, display mode and user id later read by getRecordType, loadList and
     * loadLocalData. It starts no load itself, so it must be called before the first resume for
     * the chosen mode to take effect.
     */
    public void updateData(ModelUser modelUser, boolean isUpload, String userId) {
        mModelUser = modelUser;
        mIsUpload = isUpload;
        mUserId = userId;
        LoggerUtils.logD(TAG, "updateData...mModelUser：" + mModelUser);
        LoggerUtils.logD(TAG, "updateData...mIsUpload：" + mIsUpload);
        LoggerUtils.logD(TAG, "updateData...mUserId：" + mUserId);
    }

    /**
     * 获取记录类型
     * @return 记录类型
     */
    private String getRecordType(ModelUser modelUser, ModelRoadLongRecord modelRoadLongRecord) {
        // Rules, in order: a user whose area level is "2" and whose getYhjbdw() has is_third "0"
        // gets dispatch, whatever the record says. Otherwise report_type "1" gives direct submit
        // and "2" gives dispatch. Any other value, or a null user or record, yields the empty
        // string.
        String type = "";
        if (modelUser != null && modelRoadLongRecord != null) {
            if ("2".equals(modelUser.getArea_level())) {
                if (modelUser.getYhjbdw() != null && "0".equals(modelUser.getYhjbdw().getIs_third())) {
                    // 需要发送 派发
                    type = TYPE_SEND_RECORD_DISPATCH;
                    return type;
                }
            }
            // Example: a user with area level "1" and a record with report_type "2" skips the
            // first rule and gets the dispatch type here.
            if ("1".equals(modelRoadLongRecord.getReport_type())) {
                // 需要发送 直接 自动 提交
                type = TYPE_SEND_RECORD;
            } else if ("2".equals(modelRoadLongRecord.getReport_type())) {
                // 需要发送 派发
                type = TYPE_SEND_RECORD_DISPATCH;
            }
        }
        return type;
    }

    /**
     * 发送记录 配置 描述 直接 自动 提交
     */
    private void sendRecord(ModelRoadLongRecord modelRoadLongRecord) {
        // Sends the record for direct submission. Progress arrives as a fraction and is scaled to
        // a whole percent; for example, 0.456 becomes 45 because the cast truncates. A server
        // success forces 100. A failure opens the type "2" retry dialog tagged with the
        // direct-submit type, so a retry calls this method again.
        if (mActivity == null || modelRoadLongRecord == null) {
            return;
        }
        // Stored before sending so that retry and completion handling act on this record.
        mPendingRecord = modelRoadLongRecord;
        LoggerUtils.logD(TAG, "sendRecord json：" + JsonParsingManager.fromObject2Json(modelRoadLongRecord));
        RxHttpTool.sendRecord(mActivity, modelRoadLongRecord,
                new ProgressUIListener() {

                    @Override
                    public void onUIProgressFinish() {
                        super.onUIProgressFinish();
                    }

                    @Override
                    public void onUIProgressStart(long count) {
                        super.onUIProgressStart(count);
                    }

                    @Override
                    public void onUIProgressChanged(long current, long total, float progress, float networkSpeed) {
                        // 上传 进度
                        setUploadProgress((int) (progress * 100.0F));
                    }
                },
                new SuperviseSuccessListener() {

                    @Override
                    public void onSuccess(String data) {
                        setUploadProgress(100);
                    }

                    @Override
                    public void onMessage(String message) {
                        LoggerUtils.logE("TAG", "提交失败：" + message);
                        showDoubleButtonDialog("2",
                                "重新上传",
                                "\n数据上传失败，是否重新上传？\n",
                                TYPE_SEND_RECORD);
                    }
                });
    }

    /**
     * 发送派发记录 配置 描述
     */
    private void sendDispatchRecord(ModelRoadLongRecord modelRoadLongRecord) {
        // Same flow as sendRecord but through the dispatch request. Its failure dialog is tagged
        // with the dispatch type, so a retry comes back here.
        if (mActivity == null || modelRoadLongRecord == null) {
            return;
        }
        mPendingRecord = modelRoadLongRecord;
        LoggerUtils.logD(TAG, "sendRecordDispatch json："
                + JsonParsingManager.fromObject2Json(modelRoadLongRecord));
        RxHttpTool.sendRecordDispatch(mActivity, modelRoadLongRecord,
                new ProgressUIListener() {

                    @Override
                    public void onUIProgressFinish() {
                        super.onUIProgressFinish();
                    }

                    @Override
                    public void onUIProgressStart(long count) {
                        super.onUIProgressStart(count);
                    }

                    @Override
                    public void onUIProgressChanged(long current, long total, float progress, float networkSpeed) {
                        // 上传 进度
                        setUploadProgress((int) (progress * 100.0F));
                    }
                },
                new SuperviseSuccessListener() {

                    @Override
                    public void onSuccess(String data) {
                        setUploadProgress(100);
                    }

                    @Override
                    public void onMessage(String message) {
                        LoggerUtils.logE(TAG, "提交失败：" + message);
                        showDoubleButtonDialog("2",
                                "重新上传",
                                "\n数据上传失败，是否重新上传？\n",
                                TYPE_SEND_RECORD_DISPATCH);
                    }
                });
    }

    /**
     * 接收信息 广播
     */
    private void registerMessageReceiver() {
        // Bound to this fragment as lifecycle owner. Each non-null message rebuilds the local list
        // and passes the message's count on to the not-uploaded record channel, so that screen
        // refreshes after an edit, save or delete made elsewhere.
        LiveDataBus.getInstance().observe2(
                "MSG_ROAD_MINE_UN_UPLOAD_PROBLEM_RECORD",
                this,
                liveDataMsg -> {
                    if (liveDataMsg == null) {
                        return;
                    }

                    loadLocalData();
                    // 记录 上传UI上传界面刷新
                    String msg = "未上传记录-问题记录编辑(删除&保存)刷新";
                    postLiveMessage(msg, liveDataMsg.getCount(), "MSG_ROAD_MINE_UN_UPLOAD_RECORD");
                    LoggerUtils.logD(TAG, "接收消息:" + liveDataMsg.toString());
                });
    }

    /**
     * 设置 上传 进度 状态
     * @param progress 上传 进度
     */
    private void setUploadProgress(int progress) {
        // Does nothing before initView has created the controller.
        if (mController == null) {
            return;
        }
        mController.updateUploadProgress(progress);
    }

    /**
     * Shows a two-button warning whose type decides what confirm does: "8" deletes the row at
     * mPosition, and "2" resends mPendingRecord, with the retry tag picking direct or dispatch.
     * Cancel on "2" only closes the upload dialog. Type and retry tag travel through the
     * controller and come back unchanged in the callback.
     */
    private void showDoubleButtonDialog(String type, String btnText, String msg, String retry) {
        if (mController == null) {
            return;
        }
        mController.showWarningDialog(type, btnText, msg, retry, new SaveUploadDialogController.SaveUploadListener() {

            @Override
            public void onWarningSure(String type, String retry) {
                if ("8".equals(type)) {
                    // 确定 删除 本条记录
                    if (!mIsUpload) {
                        // Deletion only applies to locally stored records; in server mode the
                        // confirm is logged and nothing else happens. The range check also rejects
                        // the -1 left when no row was chosen.
                        if (mRecords == null || mRecords.size() <= 0
                                || mAdapter == null || mPosition < 0
                                || mPosition >= mRecords.size()) {
                            return;
                        }
                        ModelRoadLongRecord modelRoadLongRecord = mRecords.get(mPosition);
                        // Deleted from GreenDao, then the list is rebuilt from storage rather than
                        // removing the row from mRecords directly.
                        GreenDaoUtils.delRoadProblemRecord(modelRoadLongRecord);
                        loadLocalData();
                        // 记录 上传UI上传界面刷新
                        String msg = "未上传记录-问题记录删除刷新";
                        postLiveMessage(msg, -1, "MSG_ROAD_MINE_UN_UPLOAD_RECORD");
                    }
                    LoggerUtils.logD(TAG, "删除 确定mPosition：" + mPosition);
                    LoggerUtils.logD(TAG, "删除 确定mIsUpload：" + mIsUpload);
                } else if ("2".equals(type)) {
                    // The tag selects the same send path that failed.
                    if (TYPE_SEND_RECORD_DISPATCH.equals(retry)) {
                        sendDispatchRecord(mPendingRecord);
                    } else if (TYPE_SEND_RECORD.equals(retry)) {
                        sendRecord(mPendingRecord);
                    }
                }
                LoggerUtils.logD(TAG, "双按钮提示对话框 确定type：" + type);
                LoggerUtils.logD(TAG, "双按钮提示对话框 确定retry：" + retry);
            }

            @Override
            public void onWarningCancel(String type, String retry) {
                // Declining a retry closes the progress dialog that the failed send left open.
                if ("2".equals(type)) {
                    cancelUpload();
                }
                LoggerUtils.logD(TAG, "双按钮提示对话框 取消type：" + type);
                LoggerUtils.logD(TAG, "双按钮提示对话框 取消retry：" + retry);
            }

            @Override
            public void onSaveSuccess(String type) {
                SaveUploadReporter.reportSaveSuccess(this, type);
            }

            @Override
            public void onUploadComplete(String type) {
                SaveUploadReporter.reportUploadFinished(this, type);
            }

            @Override
            public void onSaveSubmit(String type) {
                SaveUploadReporter.reportSubmitShown(this, type);
            }

            @Override
            public void onSaveCancel(String type) {
                SaveUploadReporter.reportUploadStarted(this, type);
            }
        });
    }

    /**
     * 取消上传
     */
    private void cancelUpload() {
       if (mController == null) {
           return;
        }
        mController.dismissUploadDialog();
    }

    /**
     * 尝试 加载 列表
     */
    private void loadList() {
        // Server mode starts at page 1 through tryReloadRecords. Local mode shows everything
        // stored for the user at once, with no paging.
        if (mIsUpload) {
            tryReloadRecords();
        } else {
            loadLocalData();
        }
    }

    /**
     * 尝试 加载 更多记录 路长问题记录 资源
     */
    private void tryLoadMoreRecords() {
        // Requests page mPage with a page size of 20 and appends a successful result to mRecords.
        // Only onRoadPatrolSuccess feeds this list; the other record kinds are handed to
        // UploadRecordHelper. The count check decides whether the footer reports no more data.
        if (recordLoader == null || mActivity == null) {
            return;
        }

        LoggerUtils.logD(TAG, "路长 问题记录 加载更多 mPage:" + mPage);
        recordLoader.uploadRoadProblem(mActivity, mPage, 20,
                new UploadRecordRequest.UploadRecordCallback() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onRoadPatrolSuccess(List<ModelRoadLongRecord> recordList, boolean isHasMore, int count) {
                        // 接收 加载更多 路长问题记录
                        mRecords.addAll(recordList);
                        // 获取数据 总数 是否 对应
                        boolean result = CommonUtils.isRoadLongRecordCountMatched(isHasMore, count, mRecords);
                        showLoadMoreResult(true, result);
                    }

                    @Override
                    public void onProblemSuccess(List<ModelMaintainRecord> recordList, boolean isHasMore, int count) {
                        UploadRecordHelper.handleProblem(this, recordList, isHasMore, count);
                    }

                    @Override
                    public void onRoadPatrolXcSuccess(List<ModelRoadLongRecordXc> recordList, boolean isHasMore, int count) {
                        UploadRecordHelper.handleRoadPatrol(this, recordList, isHasMore, count);
                    }

                    @Override
                    public void onProblemXcSuccess(List<ModelMaintainRecordXc> recordList, boolean isHasMore, int count) {
                        UploadRecordHelper.handlePatrol(this, recordList, isHasMore, count);
                    }

                    @Override
                    public void onFailure(String msg) {
                        // 加载更多 失败
                        mPage--;
                        // mPage has already been lowered back. isEqual is ignored on failure, and
                        // showLoadMoreResult re-arms loading.
                        showLoadMoreResult(false, true);
                    }
                });
    }

    /**
     * 尝试 加载 路长问题记录 资源
     */
    private void tryReloadRecords() {
        // Loads page 1 and replaces mRecords with the returned list instead of appending; mPage is
        // not touched here. A failure passes code 1, so the empty layout shows the server's
        // message.
        if (recordLoader == null || mActivity == null) {
            return;
        }

        recordLoader.uploadRoadProblem(mActivity, 1, 20,
                new UploadRecordRequest.UploadRecordCallback() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onRoadPatrolSuccess(List<ModelRoadLongRecord> recordList, boolean isHasMore, int count) {
                        // 接收 加载 路长问题记录
                        mRecords = recordList;
                        int code = 0;
                        String msg = "";
                        // 获取数据 总数 是否 对应
                        boolean result = CommonUtils.isRoadLongRecordCountMatched(isHasMore, count, mRecords);
                        showRecords(code, msg, result);
                    }

                    @Override
                    public void onProblemSuccess(List<ModelMaintainRecord> recordList, boolean isHasMore, int count) {
                        UploadRecordHelper.handleProblem(this, recordList, isHasMore, count);
                    }

                    @Override
                    public void onRoadPatrolXcSuccess(List<ModelRoadLongRecordXc> recordList, boolean isHasMore, int count) {
                        UploadRecordHelper.handleRoadPatrol(this, recordList, isHasMore, count);
                    }

                    @Override
                    public void onProblemXcSuccess(List<ModelMaintainRecordXc> recordList, boolean isHasMore, int count) {
                        UploadRecordHelper.handlePatrol(this, recordList, isHasMore, count);
                    }

                    @Override
                    public void onFailure(String msg) {
                        // 加载 失败
                        showRecords(1, msg, true);
                    }
                });
    }

    /**
     * 显示 加载 更多 结果
     * @param isSuccess 是否加载成功
     * @param isEqual 是否 没有更多数据
     */
    private void showLoadMoreResult(boolean isSuccess, boolean isEqual) {
        // Skipped once the activity is gone; otherwise the adapter is updated on the UI thread. On
        // success, isEqual true shows the no-more footer and keeps loading off, while false offers
        // more and re-arms loading. A failure shows retry text and re-arms loading. Scrolling is
        // re-enabled in every case.
        boolean activityAlive = ActivityUtils.isAlive(mActivity);
        if (!activityAlive) {
            return;
        }
        mActivity.runOnUiThread(() -> {
            if (isSuccess) {
                if (isEqual) {
                    mAdapter.updateRecords(mRecords, "没有更多数据了", mIsUpload);
                    mIsHasMore = false;
                } else {
                    mAdapter.updateRecords(mRecords, "点击查看更多", mIsUpload);
                    mIsHasMore = true;
                }
            } else {
                mAdapter.updateMoreText("请求失败 请重试", mIsUpload);
                mIsHasMore = true;
            }
            mLayoutManager.setScrollEnabled(true);
        });
    }

    /**
     * 显示 记录 UI 界面
     * @param code 状态码 1 表示无数据
     * @param msg 消息
     * @param isEqual 是否 对应
     */
    private void showRecords(int code, String msg, boolean isEqual) {
        // Code 1 swaps the list for the empty layout showing msg. Any other code shows the list
        // and, when isEqual is true, sets the no-more footer and stops further loads; otherwise
        // the footer stays blank and mIsHasMore is left as it was. The loading overlay is hidden
        // either way.
        boolean activityAlive = ActivityUtils.isAlive(mActivity);
        if (!activityAlive) {
            return;
        }
        mActivity.runOnUiThread(() -> {

            if (code == 1) {
                mEmptyLayout.setVisibility(View.VISIBLE);
                mTvEmptyText.setText(msg);
                mRecyclerView.setVisibility(View.GONE);
            } else {
                mRecyclerView.setVisibility(View.VISIBLE);
                mEmptyLayout.setVisibility(View.GONE);
                String moreText;
                if (isEqual) {
                    mIsHasMore = false;
                    moreText = "没有更多数据了";
                } else {
                    moreText = "";
                }
                mAdapter.updateRecords(mRecords, moreText, mIsUpload);
            }

            mLoadingView.setVisibility(View.GONE);
        });
    }

    /**
     * 加载数据
     */
    private void loadLocalData() {
        // Reads the user's stored records. A non-empty result replaces mRecords and is shown with
        // isEqual true, so the footer reads no-more and local mode offers no load-more. A null or
        // empty result shows the empty message instead.
        List<ModelRoadLongRecord> roadLongRecord = GreenDaoUtils.getRoadLongProblemRecord(mUserId);
        LoggerUtils.logD(TAG, "本地json:" + JsonParsingManager.fromObject2Json(roadLongRecord));
        if (roadLongRecord != null && roadLongRecord.size() > 0) {
            mRecords = roadLongRecord;
            showRecords(0, "", true);
        } else {
            showRecords(1, "未上传的 问题记录 暂无数据", true);
        }
    }

    /**
     * 发送 刷新 消息
     */
    private void postLiveMessage(String msg, int count, String channel) {
        // Wraps the text and count in a LiveDataMsg and posts it on the named channel. Receivers
        // read the count back with getCount.
        LiveDataMsg liveDataMsg = new LiveDataMsg();
        liveDataMsg.setMsg(msg);
        liveDataMsg.setCount(count);
        LiveDataBus.getInstance().post(channel, liveDataMsg);
    }
}
