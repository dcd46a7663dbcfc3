/*
 * Shows one user's maintenance patrol records in a list, loaded either from the server in pages of
 * 20 or from the local GreenDao store, depending on mIsUpload as set by updateData. lazyLoad shows
 * the spinner and calls loadData, and both load paths end in showListResult, which updates the
 * adapter on the UI thread. The adapter's item callbacks delete a record (after a confirmation
 * dialog), open it in RouteTrackMapActivity for viewing or editing, or upload it through
 * RxHttpTool while SaveUploadDialogController shows progress. A failed upload offers a retry of
 * mCurrentRecord. A finished upload deletes the local copy, reloads the list and posts refresh
 * messages on LiveDataBus. onRefresh pages the remote list using mPage and mHasMore and disables
 * scrolling while a request is running.
 */
package onemap.peldavio.com.gjonemap.maintain.ui.fragment.mine;

import android.annotation.SuppressLint;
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
import onemap.peldavio.com.gjonemap.common.callback.ItemOpertinCallback;
import onemap.peldavio.com.gjonemap.billboard.SaveUploadDialogController;
import onemap.peldavio.com.gjonemap.billboard.SaveUploadReporter;
import onemap.peldavio.com.gjonemap.repository.UploadRecordHelper;
import onemap.peldavio.com.gjonemap.repository.UploadRecordRequest;
import onemap.peldavio.com.gjonemap.util.CommonUtils;
import onemap.peldavio.com.gjonemap.communication.LiveDataBus;
import onemap.peldavio.com.gjonemap.communication.LiveDataMsg;
import onemap.peldavio.com.gjonemap.greendao.GreenDaoUtils;
import onemap.peldavio.com.gjonemap.maintain.adapter.MaintainUploadPatrolRecordAdapter;
import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainRecord;
import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainRecordXc;
import onemap.peldavio.com.gjonemap.maintain.tools.RxHttpTool;
import onemap.peldavio.com.gjonemap.map.ui.RouteTrackMapActivity;
import onemap.guojiao.com.gjonemap.callback6.StringSuccessListener;
import onemap.peldavio.com.gjonemap.road_long.model.ModelRoadLongRecord;
import onemap.guojiao.com.gjonemap.road_long.model.ModelRoadLongRecordXc;
import onemap.peldavio.com.gjonemap.tools.JsonParsingManager;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;

/**
 * 功能描述：养护上传巡查记录fragment
 */

public class MaintainUploadPatrolRecordFragment extends BaseFragment implements RefreshCallback, ItemOpertinCallback {

    /**
     * True selects the remote list and false the local not-yet-uploaded records. The value is also
     * passed to the adapter on every update, and it gates deletion in the confirm dialog.
     */
    private boolean mIsUpload = true;
    private FragmentActivity mActivity;
    private RelativeLayout mLlLoading;
    private String mUserId;
    /**
     * Replaced wholesale by first-page and local loads and appended to by load-more. The adapter
     * receives it at construction and again on every updateRecords call.
     */
    private List<ModelMaintainRecordXc> mRecords = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private RxLinearLayoutManager mLinearLayoutManager;
    private MaintainUploadPatrolRecordAdapter mAdapter;
    /**
     * One-based page of the remote list. It is advanced before a load-more request and stepped
     * back on failure, so a retry asks for the same page again.
     */
    private int mPage = 1;
    private UploadRecordRequest mUploadRecordHelper;
    /**
     * Guard read by onRefresh. It is cleared while a page request is in flight, so repeated
     * refresh triggers do not stack requests, and it stays false once the end-of-list footer is
     * shown.
     */
    private boolean mHasMore=true;
    //空的View  用来显示没有数据的时候
    private LinearLayout mIllEmpty;
    private TextView mTvEmpty;
    private SaveUploadDialogController mSaveController;
    /**
     * Index of the record waiting for delete confirmation. It is -1 until a delete is first
     * requested and is bounds-checked again when the dialog is confirmed.
     */
    private int mMoment =-1;
    /**
     * Last record handed to sendRecord. The retry branch re-sends it, and the upload dialog's
     * completion handler deletes it from the local store.
     */
    private ModelMaintainRecordXc mCurrentRecord;

    private static final String uploadIndicateTag = "MaintainUploadPatrolRecordFragment";

    @Override
    protected int getLayoutId() {
        return 2131427820;
    }

    /**
     * Only stores the mode and user id without reloading, so it must run before lazyLoad, because
     * loadData and loadLocalRecords read both values.
     */
    public void updateData(boolean isUpload, String userId) {
        mIsUpload = isUpload;
        mUserId = userId;
        LoggerUtils.logD(uploadIndicateTag, "updateData...mIsUpload：" + mIsUpload);
        LoggerUtils.logD(uploadIndicateTag, "updateData...mUserId：" + mUserId);
    }

    @Override
    protected void initView(View v) {
        mActivity = getActivity();
        mLlLoading = (RelativeLayout) v.findViewById(R.id.ll_loading);
        mRecyclerView = (RecyclerView) v.findViewById(R.id.recycler);
        mLinearLayoutManager = new RxLinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        // The fragment is passed twice because it implements both RefreshCallback and
        // ItemOpertinCallback.
        mAdapter = new MaintainUploadPatrolRecordAdapter(mActivity, mRecords, this,this);
        mRecyclerView.setAdapter(mAdapter);
        // The loaders return early when this request object is null, so initView must run before
        // any load.
        mUploadRecordHelper = new UploadRecordRequest();
        mIllEmpty = (LinearLayout) v.findViewById(R.id.ll_empty);
        mTvEmpty = (TextView) v.findViewById(R.id.tv_empty);
        mSaveController =  new SaveUploadDialogController(mActivity);
        LoggerUtils.logD(uploadIndicateTag, "initView...");

    }

    /**
     * 加载数据
     */
    private void loadData() {
        if (mIsUpload) {
            loadRemoteRecords();
        } else {
            loadLocalRecords();
        }
    }

    /**
     * 加载本地记录
     */
    private void loadLocalRecords() {
        // The stored list for mUserId replaces mRecords. Passing true as the end flag shows the
        // "no more data" footer and clears mHasMore, so onRefresh never pages a local list.
        List<ModelMaintainRecordXc> patrolRecord = GreenDaoUtils.getMainPatrolRecord(mUserId);
        LoggerUtils.logD(uploadIndicateTag, "本地json:" + JsonParsingManager.fromObject2Json(patrolRecord));
        if (patrolRecord != null && patrolRecord.size() > 0) {
            mRecords = patrolRecord;
            showListResult(0, "", true);
        } else {
            // A null or empty result takes requestCode 1, which shows the empty view with this
            // text instead of the list.
            showListResult(1, "未上传的 巡查记录 暂无数据", true);
        }
    }

    /**
     *  加载远程数据
     */
    private void loadRemoteRecords() {
        if (mUploadRecordHelper == null || mActivity == null) {
            return;
        }
        // Always asks for page 1 with size 20, regardless of mPage. The callback interface covers
        // several record kinds, so the non-patrol callbacks are handed to UploadRecordHelper's
        // static handlers.
        mUploadRecordHelper.uploadPatrol(mActivity, 1, 20, new UploadRecordRequest.UploadRecordCallback() {
            @Override
            public void onRoadPatrolSuccess(List<ModelRoadLongRecord> data, boolean hasMore, int allTotal) {
                UploadRecordHelper.handleRoadProblem(this, data, hasMore, allTotal);
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(String message) {
                // A failed first load shows the empty view carrying the server's message.
                showListResult(1, message, true);
            }

            @Override
            public void onProblemSuccess(List<ModelMaintainRecord> data, boolean hasMore, int allTotal) {
                UploadRecordHelper.handleProblem(this, data, hasMore, allTotal);
            }

            @Override
            public void onRoadPatrolXcSuccess(List<ModelRoadLongRecordXc> data, boolean hasMore, int allTotal) {
                UploadRecordHelper.handleRoadPatrol(this, data, hasMore, allTotal);
            }

            @Override
            public void onProblemXcSuccess(List<ModelMaintainRecordXc> data, boolean hasMore, int allTotal) {
                // A first-page success resets paging state. showListResult then clears mHasMore
                // again if CommonUtils reports that the list is complete.
                mRecords = data;
                mPage = 1;
                mHasMore = true;
                boolean recordCountMatched = CommonUtils.isMaintainXcRecordCountMatched(hasMore, allTotal, mRecords);
                showListResult(0, "", recordCountMatched);
            }
        });
    }

    /**
     *  显示列表结果
     * @param requestCode
     * @param message
     * @param hasMore 是否已没有更多数据
     */
    private void showListResult(int requestCode, String message, boolean hasMore) {
        // Returns without touching views when the activity is no longer alive. Otherwise the work
        // is posted with runOnUiThread, so the thread the callback arrives on does not matter.
        if (!ActivityUtils.isAlive(mActivity)) {
            return;
        }
        mActivity.runOnUiThread(() -> {
            // requestCode 1 means an empty or error state. Any other code shows the list.
            if (requestCode == 1) {
                mIllEmpty.setVisibility(View.VISIBLE);
                mTvEmpty.setText(message);
                mRecyclerView.setVisibility(View.GONE);
            } else {
                mRecyclerView.setVisibility(View.VISIBLE);
                mIllEmpty.setVisibility(View.GONE);
                String moreText = "";
                // For example, a true flag shows the footer "没有更多数据了" and sets mHasMore to false.
                // A false flag leaves the footer empty and mHasMore unchanged, which is true after
                // a first-page success.
                if (hasMore) {
                    moreText = "没有更多数据了";
                    mHasMore = false;
                }
                mAdapter.updateRecords(mRecords,moreText,mIsUpload);
            }
            // The spinner turned on in lazyLoad is hidden in both branches.
            mLlLoading.setVisibility(View.GONE);
        });

    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The spinner is shown before loading starts and is hidden by showListResult when the
        // result arrives.
        mLlLoading.setVisibility(View.VISIBLE);
        loadData();
        LoggerUtils.logD(uploadIndicateTag, "懒加载...");
    }

    /**
     *   删除
     * @param position
     */
    @Override
    public void onItemAdded(int position) {
        // Rejects an empty list or an out-of-range index. The position is only stored here and a
        // confirm dialog of type "9" is opened; the actual deletion happens in that dialog's
        // onWarningSure.
        if (mRecords == null || mRecords.size() <= 0 || position < 0 || position >= mRecords.size()) {
            return;
        }
        this.mMoment = position;
        showDoubleButtonDialog("9","确定","\n您确定删除本条巡查记录？\n");
        LoggerUtils.logD(uploadIndicateTag, "Item点击 删除 position:" + position);
    }

    /**
     * 编辑
     * @param position
     */
    @Override
    public void onItemRemoved(int position) {
        if (mRecords == null || mRecords.size() <= 0 || position < 0 || position >= mRecords.size()) {
            return;
        }
        // Opens the map in editing mode (isEditor true). onItemSelected opens the same screen with
        // false.
        long id = mRecords.get(position).getId();
        openRecordMap(true, id);
        LoggerUtils.logD(uploadIndicateTag, "Item点击 编辑 id:" + id);
        LoggerUtils.logD(uploadIndicateTag, "Item点击 编辑 position:" + position);
    }

    /**
     *   上传
     * @param position
     */
    @Override
    public void onItemMoved(int position) {
        if (mRecords == null || mRecords.size() <= 0 || position < 0 || position >= mRecords.size()) {
            return;
        }
        // Rejects an out-of-range index or a null entry before anything is shown.
        ModelMaintainRecordXc modelMaintainRecordXc = mRecords.get(position);
        if(modelMaintainRecordXc == null){
            return;
        }
        // The progress dialog is opened before the request starts, so progress updates from
        // sendRecord have a dialog to update.
        tryLazyLoad();
        sendRecord(modelMaintainRecordXc);
        LoggerUtils.logD(uploadIndicateTag, "Item点击 上传 position:" + position);
        LoggerUtils.logD(uploadIndicateTag, "Item点击 上传 modelMaintainRecordXc:" + modelMaintainRecordXc);
    }

    /**
     *    根据item点击查看
     * @param position
     */
    @Override
    public void onItemSelected(int position) {
        if (mRecords == null || mRecords.size() <= 0 || position < 0 || position >= mRecords.size()) {
            return;
        }
        long id = mRecords.get(position).getId();
        openRecordMap(false, id);
        LoggerUtils.logD(uploadIndicateTag, "Item点击 id:" + id);
        LoggerUtils.logD(uploadIndicateTag, "Item点击 position:" + position);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the dialog controller created in initView.
        if(mSaveController!=null) {
            mSaveController.destroy();
        }
        LoggerUtils.logD(uploadIndicateTag, "onDestroy方法...");
    }

    /**
     * 打开记录地图
     * @param isEditor
     * @param id
     */
    private void openRecordMap(boolean isEditor, long id) {
        if (mActivity == null) {
            return;
        }
        // The record id travels as a string extra, and isMain true is always sent.
        Intent intent = new Intent(mActivity, RouteTrackMapActivity.class);
        intent.putExtra("isEditor", isEditor);
        intent.putExtra("id", String.valueOf(id));
        intent.putExtra("isMain", true);
        mActivity.startActivity(intent);
    }

    @Override
    public void onRefresh() {
        if(mRecords!=null){
            LoggerUtils.logD(uploadIndicateTag, "加载更多 总数:" + mRecords.size());
        }
        // 是否加载更多
        if (!mHasMore) {
            return;
        }
        // 显示正在加载中
         mAdapter.updateMoreText("数据加载中...",mIsUpload);
        // The page is advanced, the guard is cleared and scrolling is disabled before the request,
        // and showLoadMoreResult undoes these. For example, after page 1 the first refresh
        // requests page 2; if it fails, mPage goes back to 1 and the next refresh asks for page 2
        // again.
        mPage++;
        mHasMore = false;
        mLinearLayoutManager.setScrollEnabled(false);
        loadMoreRemoteRecords();

    }

    private void loadMoreRemoteRecords() {
        if (mUploadRecordHelper == null || mActivity == null) {
            return;
        }
        LoggerUtils.logD(uploadIndicateTag, "养护 问题记录 加载更多 mPage:" + mPage);
        // Requests the current mPage with the same page size of 20 as the first load.
        mUploadRecordHelper.uploadPatrol(mActivity, mPage, 20, new UploadRecordRequest.UploadRecordCallback() {
            @Override
            public void onRoadPatrolSuccess(List<ModelRoadLongRecord> data, boolean hasMore, int allTotal) {
                UploadRecordHelper.handleRoadProblem(this, data, hasMore, allTotal);
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(String message) {
                // A failure takes the error branch of showLoadMoreResult, which ignores the second
                // argument.
                showLoadMoreResult(false, true);
            }

            @Override
            public void onProblemSuccess(List<ModelMaintainRecord> data, boolean hasMore, int allTotal) {
                UploadRecordHelper.handleProblem(this, data, hasMore, allTotal);
            }

            @Override
            public void onRoadPatrolXcSuccess(List<ModelRoadLongRecordXc> data, boolean hasMore, int allTotal) {
                UploadRecordHelper.handleRoadPatrol(this, data, hasMore, allTotal);
            }

            @Override
            public void onProblemXcSuccess(List<ModelMaintainRecordXc> data, boolean hasMore, int allTotal) {
                // The new page is appended, and the completeness check runs on the whole
                // accumulated list.
                mRecords.addAll(data);
                boolean recordCountMatched = CommonUtils.isMaintainXcRecordCountMatched(hasMore, allTotal, mRecords);
                showLoadMoreResult(true, recordCountMatched);
            }
        });
    }

    /**
     * 显示加载更多结果
     *
     * @param isSuccess
     * @param hasMore 是否已没有更多数据
     */
    private void showLoadMoreResult(boolean isSuccess, boolean hasMore) {
        if (!ActivityUtils.isAlive(mActivity)) {
            return;
        }
        mActivity.runOnUiThread(() -> {

            // On success the footer text follows the end flag. On failure the records are left as
            // they were, the page is rolled back and mHasMore is reopened, so tapping the footer
            // retries.
            if (isSuccess) {
                if (hasMore) {
                    mAdapter.updateRecords(mRecords,  "没有更多数据了",mIsUpload);
                    mHasMore = false;
                } else {
                    mAdapter.updateRecords(mRecords, "点击查看更多",mIsUpload);
                    mHasMore = true;
                }
            } else {
                mAdapter.updateMoreText("请求失败 请重试",mIsUpload);
                mPage--;
                mHasMore = true;
            }
            // Re-enables the scrolling that onRefresh turned off, in every branch.
            mLinearLayoutManager.setScrollEnabled(true);
        });
    }

    /**
     * 显示双按钮对话框
     *
     * @param cuId
     */
    private void showDoubleButtonDialog(String cuId,String sureText,String tipText) {
        if (mSaveController == null) {
            return;
        }
        // Shared by the delete confirmation ("9") and the upload-retry prompt ("2"). The handlers
        // below branch on those same codes passed in as cuId.
        mSaveController.showWarningDialog(cuId,sureText,tipText,"",new SaveUploadDialogController.SaveUploadListener() {

            @Override
            public void onSaveSuccess(String moment) {
                // The save and submit events are only forwarded to SaveUploadReporter.
                SaveUploadReporter.reportSaveSuccess(this,moment);

            }

            @Override
            public void onUploadComplete(String moment) {
                SaveUploadReporter.reportUploadComplete(this,moment);
            }

            @Override
            public void onSaveCancel(String moment) {
                SaveUploadReporter.reportSaveDialogShown(this,moment);

            }

            @Override
            public void onSaveSubmit(String moment) {
                SaveUploadReporter.reportSubmitShown(this,moment);
            }

            @Override
            public void onWarningCancel(String type, String retry) {

                // Cancelling the retry prompt closes the upload dialog, which ends the failed
                // upload.
                if("2".equals(type)){
                    dismissDialog();
                }
                LoggerUtils.logD(uploadIndicateTag, "双按钮提示对话框 取消"+"type：" +type);
                LoggerUtils.logD(uploadIndicateTag, "双按钮提示对话框 取消"+"retry："+ retry);
            }

            @Override
            public void onWarningSure(String type, String retry) {
                if("9".equals(type)) {
                    // Only local records are deleted. In remote mode, confirming the dialog just
                    // logs.
                    if(!mIsUpload) {
                        // The index is checked again because the list may have been reloaded
                        // between opening the dialog and confirming it.
                        if (mRecords == null || mRecords.size() <= 0 || mAdapter == null || mMoment < 0 || mMoment >= mRecords.size()) {
                            return;
                        }
                        // Deletes the stored record, reloads the local list, and posts flag -1 on
                        // the un-uploaded-record bus.
                        GreenDaoUtils.delMainPatrolRecord(mRecords.get(mMoment));
                        loadLocalRecords();
                        postLiveMessage("未上传记录-巡查记录删除刷新",
                                -1, "MSG_MAIN_MINE_UN_UPLOAD_RECORD");
                    }
                    LoggerUtils.logD(uploadIndicateTag, "删除 确定"+"mPosition："+ mMoment);
                    LoggerUtils.logD(uploadIndicateTag, "删除 确定"+"mIsUpload："+ mIsUpload);
                }else  if("2".equals(type)) {
                    // The retry re-sends the remembered record without reopening the upload
                    // dialog, which only the cancel branch dismisses.
                    sendRecord(mCurrentRecord);
                }
                LoggerUtils.logD(uploadIndicateTag, "双按钮提示对话框 确定"+"type：" +type);
                LoggerUtils.logD(uploadIndicateTag, "双按钮提示对话框 确定"+"retry："+ retry);
            }
        });
    }

    /**
     * 发送巡查记录
     */
    private void sendRecord(ModelMaintainRecordXc modelMaintainRecordXc) {
        if (mActivity == null||modelMaintainRecordXc==null) {
            return;
        }
        //存下当前上报的巡查记录 对象
        mCurrentRecord = modelMaintainRecordXc;
        LoggerUtils.logD(uploadIndicateTag, "巡查上报json:" + JsonParsingManager.fromObject2Json(modelMaintainRecordXc));
        RxHttpTool.sendRecordXc(mActivity,modelMaintainRecordXc, new ProgressUIListener() {

            @Override
            public void onUIProgressStart(long totalSize) {
                super.onUIProgressStart(totalSize);
            }

            @Override
            @SuppressLint("SetTextI18n")
            public void onUIProgressChanged(long byteCount, long totalSize, float percent, float speed) {
                // The percent value is multiplied by 100 and truncated by the cast; for example,
                // 0.375 becomes 37.
                updateUploadProgress((int) (percent * 100));
            }

            @Override
            public void onUIProgressFinish() {
                super.onUIProgressFinish();
            }
        }, new StringSuccessListener() {
            @Override
            public void onError(String response) {
                // This listener's onError shows the "upload failed, retry?" prompt with dialog
                // type "2".
                showDoubleButtonDialog("2","重新上传","\n数据上传失败，是否重新上传？\n");
            }

            @Override
            public void onSuccess(String response) {
                // Only pushes the progress to 100. The local deletion and the list refresh are
                // done in tryLazyLoad's onUploadComplete, not here.
                updateUploadProgress(100);
            }
        });
    }

    /**
     * Opens the upload progress dialog. Its onUploadComplete relies on sendRecord having set
     * mCurrentRecord, and it removes that record from the local store.
     */
    public void tryLazyLoad() {
        if (mSaveController == null) {
            return;
        }
        mSaveController.showUploadDialog("", new SaveUploadDialogController.SaveUploadListener() {

            @Override
            public void onSaveSuccess(String moment) {
                SaveUploadReporter.reportSaveSuccess(this,moment);

            }

            @Override
            public void onUploadComplete(String moment) {
                // Deletes the uploaded record locally, reloads the local list, then posts flag 0
                // on the uploaded-record bus and flag -1 on the un-uploaded bus.
                GreenDaoUtils.delMainPatrolRecord(mCurrentRecord);
                loadLocalRecords();
                postLiveMessage("未上传记录-巡查记录上传刷新",
                        0, "MSG_MAIN_MINE_UPLOAD_RECORD");
                postLiveMessage("未上传记录-巡查记录上传刷新",
                        -1, "MSG_MAIN_MINE_UN_UPLOAD_RECORD");
                LoggerUtils.logD(uploadIndicateTag, "上传中对话框 上传完成..." +String.valueOf(mCurrentRecord));
            }

            @Override
            public void onSaveCancel(String moment) {
                SaveUploadReporter.reportSaveDialogShown(this,moment);

            }

            @Override
            public void onSaveSubmit(String moment) {
                SaveUploadReporter.reportSubmitShown(this,moment);
            }

            @Override
            public void onWarningCancel(String type, String retry) {
                // The warning events of this dialog are only forwarded to SaveUploadReporter,
                // unlike the handlers in showDoubleButtonDialog.
                SaveUploadReporter.reportWarningCancel(this,type,retry);
            }

            @Override
            public void onWarningSure(String type, String retry) {
                SaveUploadReporter.reportWarningSure(this,type,retry);
            }
        });

    }

    /**
     * 更新 上传进度
     * @param progress
     */
    private void updateUploadProgress(int progress) {

        if (mSaveController == null) {
            return;
        }
        // Quietly ignores progress updates if the controller was never created.
        mSaveController.updateUploadProgress(progress);
    }


    /**
     * 关闭 数据上传对话框
     */
    private void dismissDialog(){
        if (mSaveController == null) {
            return;
        }
        // Called when the retry prompt is cancelled, to close the dialog that tryLazyLoad opened.
        mSaveController.dismissUploadDialog();

    }

    /**
     * Wraps the text and flag in a LiveDataMsg, storing the flag as its count, and posts it on
     * LiveDataBus under the busType key.
     */
    private void postLiveMessage(String msg, int flag, String busType) {
        LiveDataMsg liveDataMsg = new LiveDataMsg();
        liveDataMsg.setCount(flag);
        liveDataMsg.setMsg(msg);
        LiveDataBus.getInstance().post(busType, liveDataMsg);
    }
}
