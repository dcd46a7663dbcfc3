/*
 * Shows one list of maintenance safety records, and recordType picks which: type 1 lists the
 * current user's local records with status "0" from the greenDAO database, and type 2 pages
 * through uploaded records fetched with RxHttpTool. reloadData picks the source, and
 * setupRecyclerView rebuilds the adapter each time it runs; onResume and pull-to-refresh both go
 * back to page 1 and call reloadData. Adapter callbacks store the tapped record and its index in
 * currentRecord and recordPosition, and the upload, delete and dialog code read those fields
 * later. Upload progress is drawn into views of a dialog that showProgressDialog builds, so that
 * dialog must exist before an upload starts.
 */
package onemap.peldavio.com.gjonemap.maintain_safe.ui.fragment;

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

import io.github.lizhangqu.coreprogress.ProgressUIListener;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.Base.FragmentLazy;
import onemap.guojiao.com.gjonemap.callback7.SafeRecordActionListener;
import onemap.guojiao.com.gjonemap.callback7.StringSuccessListener;
import onemap.peldavio.com.gjonemap.dao.ModelMaintainSafeRecordDao;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.peldavio.com.gjonemap.maintain_safe.adapter.MaintainSafeMainMeChildAdapter;
import onemap.peldavio.com.gjonemap.maintain_safe.model.ModelMaintainSafeRecord;
import onemap.peldavio.com.gjonemap.maintain_safe.tools.RxHttpTool;
import onemap.peldavio.com.gjonemap.maintain_safe.ui.MaintainSafeMeDetailActivity;
import onemap.peldavio.com.gjonemap.maintain_safe.ui.MaintainSafeMeDetailEditActivity;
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

public class MaintainSafeMainMeChildFragment extends FragmentLazy implements SwipeRefreshLayout.OnRefreshListener, SafeRecordActionListener {

    /**
     * Adapter for type 1, created in setupRecyclerView; upload success and delete both notify it,
     * so it stays null until a type 1 list has been set up.
     */
    private MaintainSafeMainMeChildAdapter localAdapter;
    private MaintainSafeMainMeChildAdapter uploadedAdapter;
    /**
     * List shown for type 1; reloadData swaps in a fresh query result, and upload success or
     * delete remove the entry at recordPosition.
     */
    private List<ModelMaintainSafeRecord> localRecords = new ArrayList<>();
    /**
     * List shown for type 2; loadRemoteRecords replaces it with the first page and
     * loadNextRemotePage appends later pages to it.
     */
    private List<ModelMaintainSafeRecord> remoteRecords = new ArrayList<>();
    /**
     * Record from the most recent adapter callback; the upload, delete and edit paths act on
     * whatever this holds when they run.
     */
    private ModelMaintainSafeRecord currentRecord;
    /**
     * Index of currentRecord in localRecords; it is passed to remove(int), so it must still match
     * the list when an asynchronous upload completes.
     */
    private int recordPosition;
    /**
     * Dialog whose child views receive upload progress; the resend dialog's cancel button
     * dismisses it.
     */
    private CustomDialog progressDialog;

    /**
     * One-based page number for the remote list; the load-more listener increments it before
     * requesting, and refresh and resume set it back to 1.
     */
    private int pageIndex = 1;
    /**
     * Page count from the last server response; load-more stops once pageIndex passes it.
     */
    private int totalPages = 1;
    private int pageSize = 10;
    /**
     * 1 means local records and 2 means uploaded records; for any other value reloadData loads
     * nothing.
     */
    private int recordType;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;

    /**
     * Set by showProgressDialog and read by the progress callbacks, so they are null until the
     * first progress dialog has been built.
     */
    private ImageView progressBackground;
    private RoundCornerImageView progressFill;
    private TextView progressPercentText;
    private TextView doneText;
    private TextView uploadingText;


    /**
     * Fetches page pageIndex of uploaded records, replaces remoteRecords with it and rebuilds the
     * list through setupRecyclerView; a JSONException is only printed, and the list stays as it
     * was.
     */
    private void loadRemoteRecords(){
        RxHttpTool.getUploadRecordList(activity, pageIndex, pageSize, jsonResult -> {
            try {
                JSONObject jsonObject = new JSONObject(jsonResult);
                JSONObject data = jsonObject.getJSONObject("data");
                // Kept so the load-more listener knows when the last page has been reached.
                totalPages = data.getInt("pages");
                String list = data.getString("list");
                Gson gson = new Gson();
                remoteRecords = gson.fromJson(list, new TypeToken<List<ModelMaintainSafeRecord>>() {}.getType());
                setupRecyclerView();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Fetches page pageIndex and appends it to remoteRecords; on a parse failure pageIndex is
     * stepped back, so the next load-more asks for the same page again, and the adapter shows its
     * load-failed state.
     */
    private void loadNextRemotePage(){
        RxHttpTool.getUploadRecordList(activity, pageIndex, pageSize, jsonResult -> {
            try {
                JSONObject jsonObject = new JSONObject(jsonResult);
                JSONObject data = jsonObject.getJSONObject("data");
                totalPages = data.getInt("pages");
                String list = data.getString("list");
                Gson gson = new Gson();
                List<ModelMaintainSafeRecord> remoteNextRecords = gson.fromJson(list, new TypeToken<List<ModelMaintainSafeRecord>>() {}.getType());
                // An empty or null page adds nothing, but the adapter is still given the list
                // below.
                if(remoteNextRecords != null && remoteNextRecords.size() > 0){
                    remoteRecords.addAll(remoteNextRecords);
                }
                uploadedAdapter.setNewData(remoteRecords);
            } catch (JSONException e) {
                e.printStackTrace();
                --pageIndex;
                uploadedAdapter.loadMoreFail();
            }
        });
    }

    /**
     * Creates a new adapter over the current list on every call, so each reload rebuilds the list
     * rather than updating it in place; it returns early when the views are not bound, for example
     * when a network result arrives with no view.
     */
    private void setupRecyclerView(){
        if(swipeLayout == null) return;
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.new_blue));
        RxLinearLayoutManager linearLayoutManager = new RxLinearLayoutManager(activity);
        recyclerview.setLayoutManager(linearLayoutManager);
        if(1 == recordType){
            localAdapter = new MaintainSafeMainMeChildAdapter(localRecords, recordType, this);
            localAdapter.bindToRecyclerView(recyclerview);

            // The placeholder layout is set only when the list is empty.
            if(localRecords == null || localRecords.size() == 0) {
                localAdapter.setEmptyView(R.layout.item_nothing);
            }

        } else if(2 == recordType){
            uploadedAdapter = new MaintainSafeMainMeChildAdapter(remoteRecords, recordType, this);
            uploadedAdapter.bindToRecyclerView(recyclerview);

            if(remoteRecords == null || remoteRecords.size() == 0) {
                uploadedAdapter.setEmptyView(R.layout.item_nothing);
            }

            // Each load-more moves to the next page; for example, with totalPages 3, scrolling
            // past page 3 makes pageIndex 4, so loadMoreEnd is called and no request is sent until
            // a refresh resets pageIndex.
            uploadedAdapter.setOnLoadMoreListener(() -> {
                ++pageIndex;
                if (pageIndex > totalPages) {
                    uploadedAdapter.loadMoreEnd();
                } else {
                    loadNextRemotePage();
                }
            }, recyclerview);
        }
    }

    /**
     * Uploads currentRecord through RxHttpTool.sendRecord and shows progress in the dialog views.
     * On success the record is saved with status "1" and removed from localRecords at
     * recordPosition. On error the resend dialog is shown with the tag "sendRecord", which calls
     * this method again.
     */
    private void sendRecord(){
        RxHttpTool.sendRecord(activity, currentRecord, new ProgressUIListener() {
            @Override
            public void onUIProgressStart(long totalSize) {
                super.onUIProgressStart(totalSize);
                LoggerUtils.logE("TAG", "onUIProgressStart:" + totalSize);

            }

            @Override
            public void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed) {
                LoggerUtils.logE("TAG", "=============start===============");
                LoggerUtils.logE("TAG", "numBytes:" + numBytes);
                LoggerUtils.logE("TAG", "totalBytes:" + totalBytes);
                LoggerUtils.logE("TAG", "percent:" + percent);
                LoggerUtils.logE("TAG", "speed:" + speed);
                LoggerUtils.logE("TAG", "============= end ===============");

                // The percent fraction is scaled to a whole number; for example, 0.375 gives 37,
                // and with a 400 px background the fill becomes 400 * 37 / 100 = 148 px, because
                // multiplying before dividing keeps integer precision.
                int currentProgress = (int) (percent * 100);
                progressPercentText.setText(currentProgress + "%");

                int containerWidth = progressBackground.getWidth();
                int fillWidth = containerWidth * currentProgress / 100;
                // The cast needs the fill view's parent in the dialog layout to be a
                // RelativeLayout; any other parent type throws ClassCastException.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)progressFill.getLayoutParams();
                layoutParams.width = fillWidth;
                progressFill.setLayoutParams(layoutParams);

                progressFill.postInvalidate();
            }

            @Override
            public void onUIProgressFinish() {
                super.onUIProgressFinish();
                LoggerUtils.logE("TAG", "onUIProgressFinish:");
            }
        }, new StringSuccessListener() {
            @Override
            public void onSuccess(String returnSafeRecord) {
                // The success callback switches to the UI thread before touching views and the
                // adapter.
                activity.runOnUiThread(() -> {
                    uploadingText.setVisibility(View.GONE);
                    doneText.setVisibility(View.VISIBLE);

                    // Status "1" falls outside reloadData's status "0" query, so the record does
                    // not come back into the local list after a reload.
                    currentRecord.setStatus("1");
                    RxGreenDaoHelper.getDaoSession().getModelMaintainSafeRecordDao().update(currentRecord);

                    // Removes by index, not by object, so this relies on recordPosition still
                    // pointing at the uploaded record.
                    localRecords.remove(recordPosition);

                    localAdapter.notifyDataSetChanged();
                });
            }

            @Override
            public void onError(String errorMsg) {
                activity.runOnUiThread(() -> {
                    // The action string tells the resend dialog which upload to repeat.
                    showResendDialog(activity, "sendRecord");
                });
            }
        });
    }

    /**
     * Follows the same flow as sendRecord but calls RxHttpTool.sendRecordAccept; onDeleteRecord
     * chooses it when the record's Jbdw_id matches the stored yh_safe_id, and its retry tag is
     * "sendRecordAccept".
     */
    private void sendRecordAccept(){
        RxHttpTool.sendRecordAccept(activity, currentRecord, new ProgressUIListener() {
            @Override
            public void onUIProgressStart(long totalSize) {
                super.onUIProgressStart(totalSize);
                LoggerUtils.logE("TAG", "onUIProgressStart:" + totalSize);

            }

            @Override
            public void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed) {
                LoggerUtils.logE("TAG", "=============start===============");
                LoggerUtils.logE("TAG", "numBytes:" + numBytes);
                LoggerUtils.logE("TAG", "totalBytes:" + totalBytes);
                LoggerUtils.logE("TAG", "percent:" + percent);
                LoggerUtils.logE("TAG", "speed:" + speed);
                LoggerUtils.logE("TAG", "============= end ===============");

                int currentProgress = (int) (percent * 100);
                progressPercentText.setText(currentProgress + "%");

                int containerWidth = progressBackground.getWidth();
                int fillWidth = containerWidth * currentProgress / 100;
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)progressFill.getLayoutParams();
                layoutParams.width = fillWidth;
                progressFill.setLayoutParams(layoutParams);

                progressFill.postInvalidate();
            }

            @Override
            public void onUIProgressFinish() {
                super.onUIProgressFinish();
                LoggerUtils.logE("TAG", "onUIProgressFinish:");
            }
        }, new StringSuccessListener() {
            @Override
            public void onSuccess(String returnSafeRecord) {
                activity.runOnUiThread(() -> {

                    uploadingText.setVisibility(View.GONE);
                    doneText.setVisibility(View.VISIBLE);

                    currentRecord.setStatus("1");
                    RxGreenDaoHelper.getDaoSession().getModelMaintainSafeRecordDao().update(currentRecord);

                    localRecords.remove(recordPosition);

                    localAdapter.notifyDataSetChanged();
                });
            }

            @Override
            public void onError(String errorMsg) {
                activity.runOnUiThread(() -> {
                    showResendDialog(activity, "sendRecordAccept");
                });
            }
        });
    }

    /**
     * On confirm, deletes currentRecord from the database and removes the entry at recordPosition
     * from localRecords; the back key cannot close the dialog, so the user has to press one of its
     * buttons.
     */
    private void showDeleteConfirmDialog(){
        ConfirmDialog confirmDialog = new ConfirmDialog(activity);

        confirmDialog.setTitleText("温馨提示");
        confirmDialog.setContentText("确定删除该条数据吗？");
        confirmDialog.setCancelListener((v) -> confirmDialog.dismiss());
        confirmDialog.setSureListener((v) -> {
            RxGreenDaoHelper.getDaoSession().getModelMaintainSafeRecordDao().delete(currentRecord);
            localRecords.remove(recordPosition);
            localAdapter.notifyDataSetChanged();
            confirmDialog.dismiss();
        });

        confirmDialog.setCancelable(false);

        confirmDialog.show();
    }

    /**
     * Builds a new progress dialog on every call and points the progress view fields at its views,
     * so the progress callbacks always draw into the latest dialog; a touch outside does not close
     * it.
     */
    private void showProgressDialog(){
        progressDialog = new CustomDialog(activity);
        View progressDialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_safereocrd_upload_progress,null);

        progressBackground = progressDialogView.findViewById(R.id.progress_background);
        progressFill = progressDialogView.findViewById(R.id.progress_fill);
        progressPercentText = progressDialogView.findViewById(R.id.percent_text);
        doneText = progressDialogView.findViewById(R.id.done_text);
        uploadingText = progressDialogView.findViewById(R.id.uploading_text);

        // The done text is made visible on upload success, and tapping it closes the dialog.
        doneText.setOnClickListener((v) -> progressDialog.dismiss());

        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setContentView(progressDialogView);
        progressDialog.show();
    }

    /**
     * reloadData returns before a type 2 request completes, so the refresh indicator is cleared
     * without waiting for the data.
     */
    @Override
    public void onRefresh() {
        swipeLayout.setRefreshing(true);
        pageIndex = 1;
        reloadData();
        swipeLayout.setRefreshing(false);
    }

    /**
     * Reloads from page 1 every time the fragment resumes, including on return from the screens
     * opened by onViewRecord and onEditRecord.
     */
    @Override
    public void onResume() {
        super.onResume();
        resetToFirstPage();
    }

    /**
     * recordType is set on the instance and kept in the arguments, so a recreated instance gets it
     * back.
     */
    public static MaintainSafeMainMeChildFragment newInstance(int recordType) {
        MaintainSafeMainMeChildFragment fragment = new MaintainSafeMainMeChildFragment();
        fragment.setRecordType(recordType);
        Bundle args = new Bundle();
        args.putInt("recordType", recordType);
        fragment.setArguments(args);
        return fragment;
    }

    private void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A value in the arguments wins; when the key is missing, the field's current value is
        // kept.
        if (getArguments() != null) recordType = getArguments().getInt("recordType", recordType);
        final View view = inflater.inflate(R.layout.fragment_safe_me_child, container, false);
        ButterKnife.bind(this, view);
        loadData();
        return view;
    }

    @Override
    protected void loadData() {
        SpUtils.getString(activity, "area_level");
    }

    /**
     * Uploads the tapped record: it stores the index and record, opens the progress dialog first
     * so the progress views exist, then chooses the upload by comparing the record's Jbdw_id with
     * the stored yh_safe_id.
     */
    @Override
    public void onDeleteRecord(int index, ModelMaintainSafeRecord record) {
        recordPosition = index;
        currentRecord = record;
        showProgressDialog();
        String currentSafeId = SpUtils.getString(activity, "yh_safe_id");
        // records of the current safety unit go through the acceptance upload
        if(record.getJbdw_id().equals(currentSafeId)){
            sendRecordAccept();
        } else {
            sendRecord();
        }
    }

    /**
     * Opens the edit screen with the record id as a string; onResume reloads the list when the
     * user comes back.
     */
    @Override
    public void onEditRecord(int index, ModelMaintainSafeRecord record) {
        currentRecord = record;
        Bundle bundle = new Bundle();
        bundle.putString("id", String.valueOf(record.getId()));
        ActivityUtils.startActivity(activity, MaintainSafeMeDetailEditActivity.class, bundle);
    }

    /**
     * Asks for confirmation before deleting the tapped record, using the record and index stored
     * here.
     */
    @Override
    public void onSubmitRecord(int index, ModelMaintainSafeRecord record) {
        currentRecord = record;
        recordPosition = index;
        showDeleteConfirmDialog();
    }

    /**
     * Called by the parent fragment when a tab or page is selected, and by onResume.
     */
    public void resetToFirstPage(){
        pageIndex = 1;
        reloadData();
    }

    /**
     * Type 1 runs a synchronous query for the current user's status "0" records, newest
     * Collection_time first, and then rebuilds the list; type 2 starts an asynchronous fetch of
     * page pageIndex.
     */
    public void reloadData(){
        if(1 == recordType){
            String userId = SpUtils.getString(activity, "user_id");
            localRecords = RxGreenDaoHelper.getDaoSession().getModelMaintainSafeRecordDao()
                    .queryBuilder()
                    .where(ModelMaintainSafeRecordDao.Properties.User_id.eq(userId))
                    .where(ModelMaintainSafeRecordDao.Properties.Status.eq("0"))
                    .orderDesc(ModelMaintainSafeRecordDao.Properties.Collection_time)
                    .list();

            setupRecyclerView();
        } else if(2 == recordType){
            loadRemoteRecords();
        }
    }

    /**
     * Opens the read-only detail screen with the record id as a string.
     */
    @Override
    public void onViewRecord(int index, ModelMaintainSafeRecord record) {
        currentRecord = record;
        Bundle bundle = new Bundle();
        bundle.putString("id", String.valueOf(record.getId()));
        ActivityUtils.startActivity(activity, MaintainSafeMeDetailActivity.class, bundle);
    }

    /**
     * Retry prompt after a failed upload: the sure button repeats the upload named by action, and
     * an unknown action just closes the prompt; cancel closes both this prompt and the progress
     * dialog.
     */
    public void showResendDialog(Context context, String action){
        DisplayUtils.dp2px(context, 150);
        ConfirmDialog confirmDialog = new ConfirmDialog(context);

        confirmDialog.setTitleText("温馨提示");
        confirmDialog.setContentText("数据上传失败，是否重新上传？");
        confirmDialog.setSureText("重新上传");
        confirmDialog.setSureListener((v) -> {
            if("sendRecord".equals(action)){
                sendRecord();
            } else if("sendRecordAccept".equals(action)){
                sendRecordAccept();
            }

            confirmDialog.dismiss();
        });
        confirmDialog.setCancelText("取消");
        confirmDialog.setCancelListener((v) -> {
            confirmDialog.dismiss();
            // progressDialog is non-null here, because onDeleteRecord always builds it before any
            // upload that can fail.
            progressDialog.dismiss();
        });

        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setCancelable(false);

        confirmDialog.show();
    }
}
