/*
 * Shows one tab of locally stored collection records, filtered to the user's default department
 * and ordered newest first: tabType 1 shows records still waiting for upload (status "0") and
 * tabType 2 shows uploaded ones (status "1"). Every refresh path runs loadRecords and then
 * initRecyclerView, because loading replaces the list object and only a freshly built adapter sees
 * the new list. On the pending tab the user checks records, through the select-all row or the
 * adapter's setChecked callback, and then uploads them. The checked records become a queue that
 * uploadPendingRecords sends one at a time, saving each uploaded record with status "1".
 */
package onemap.peldavio.com.gjonemap.separate_collection.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.github.lizhangqu.coreprogress.ProgressUIListener;

import java.util.ArrayList;
import java.util.List;

import onemap.peldavio.com.gjonemap.Base.FragmentLazy;
import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.callback7.StringSuccessListener;
import onemap.peldavio.com.gjonemap.separate_collection.callback.HistoryCallback;
import onemap.peldavio.com.gjonemap.separate_collection.callback.RecordCallback;
import onemap.peldavio.com.gjonemap.dao.ModelSeparateCollectionRecordDao;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.guojiao.com.gjonemap.plan_report.tools.UserInfoHelper;
import onemap.peldavio.com.gjonemap.separate_collection.adapter.SeparateCollectionRecordAdapter;
import onemap.peldavio.com.gjonemap.separate_collection.adapter.SeparateCollectionRecordAuditHistoryAdapter;
import onemap.peldavio.com.gjonemap.separate_collection.model.ModelSeparateCollectionRecord;
import onemap.peldavio.com.gjonemap.separate_collection.model.ModelSeparateCollectionRecordHistory;
import onemap.peldavio.com.gjonemap.separate_collection.tools.RxHttpTool;
import onemap.peldavio.com.gjonemap.view.RoundCornerImageView;

import tools.guojiao.com.gjtools.DisplayUtils;
import tools.guojiao.com.gjtools.PhoneUtils;
import tools.guojiao.com.gjtools.ToastUtils;
import tools.guojiao.com.gjui.view.dialog.ConfirmDialog;
import tools.guojiao.com.gjui.view.dialog.CustomDialog;
import tools.guojiao.com.gjui.view.recyclerview.RxLinearLayoutManager;

public class SeparateCollectionRecordChildFragment extends FragmentLazy implements
        SwipeRefreshLayout.OnRefreshListener, RecordCallback, HistoryCallback {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.mSwipeLayout)
    SwipeRefreshLayout mSwipeLayout;

    private CustomDialog uploadDialog;
    /**
     * Set through newInstance and restored from the arguments. It picks the list and adapter that
     * every other method works on. Any value other than 1 or 2 loads and shows nothing.
     */
    private int tabType;
    /**
     * Mirrors the selected state of the z_checkall row. It is true only while every pending record
     * is checked, and it is reset to false whenever the list is reloaded.
     */
    private boolean allChecked;
    /**
     * loadRecords replaces this list rather than refilling it, so an adapter built earlier keeps
     * pointing at the previous list.
     */
    private List<ModelSeparateCollectionRecord> pendingRecords = new ArrayList<>();
    private List<ModelSeparateCollectionRecord> uploadedRecords = new ArrayList<>();
    /**
     * Upload queue: index 0 is the record being sent, the queue shrinks as uploads succeed, and it
     * is null whenever no batch is running.
     */
    private List<ModelSeparateCollectionRecord> pendingUploads;
    /**
     * Both text views come from the dialog built in showUploadDialog, so that dialog must exist
     * before an upload batch can finish.
     */
    private TextView uploadingText;
    private TextView doneText;
    /**
     * Remembered so that each new pending adapter created by initRecyclerView starts in the
     * current edit mode.
     */
    private boolean editMode;

    @BindView(R.id.z_checkall)
    LinearLayout z_checkall;
    @BindView(R.id.z_bottom_action)
    RelativeLayout z_bottom_action;

    private SeparateCollectionRecordAdapter pendingAdapter;
    private SeparateCollectionRecordAdapter uploadedAdapter;

    /**
     * The tab type goes into both the field and the arguments, because a fragment recreated by the
     * system gets only its arguments back; createContentView reads them.
     */
    public static SeparateCollectionRecordChildFragment newInstance(int tabType) {
        SeparateCollectionRecordChildFragment fragment = new SeparateCollectionRecordChildFragment();
        fragment.setTabType(tabType);
        Bundle args = new Bundle();
        args.putInt("tabType", tabType);
        fragment.setArguments(args);
        return fragment;
    }

    private void setTabType(int pos) {
        this.tabType = pos;
    }

    private void showHistoryDialog() {

        CustomDialog dialog = new CustomDialog(getActivity());

        View childView = View.inflate(getActivity(), R.layout.dialog_separate_collection_history_list, null);
        ModelSeparateCollectionRecordHistory history = new ModelSeparateCollectionRecordHistory();
        List<ModelSeparateCollectionRecordHistory> list = new ArrayList<>();
        list.add(history);
        list.add(history);
        list.add(history);
        RxLinearLayoutManager llm = new RxLinearLayoutManager(getActivity());
        RecyclerView recyclerView = childView.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(llm);
        SeparateCollectionRecordAuditHistoryAdapter auditHistoryAdapter = new SeparateCollectionRecordAuditHistoryAdapter(list, this);
        auditHistoryAdapter.bindToRecyclerView(recyclerView);
        ImageView closeButton = childView.findViewById(R.id.iv_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(childView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void showUploadDialog() {

        // Stored in uploadDialog so that the success path of the upload and the cancel button of
        // the failure dialog can dismiss it.
        uploadDialog = new CustomDialog(activity);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_separate_collection_record_upload, null);
        ImageView mNewUploading = contentView.findViewById(R.id.new_task_icon);
        RoundCornerImageView mRoundImg = contentView.findViewById(R.id.round_img);
        TextView nameTv = contentView.findViewById(R.id.title);
        doneText = contentView.findViewById(2131297787);
        uploadingText = contentView.findViewById(2131297789);


        doneText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes only the dialog; pendingUploads is left untouched, so an upload still in
                // progress carries on.
                uploadDialog.dismiss();
            }
        });
        uploadDialog.setCanceledOnTouchOutside(false);
        uploadDialog.setContentView(contentView);

        uploadDialog.show();
    }

    // Uploads the queued records one after another, starting with the first.
    private void uploadPendingRecords() {

        // Precondition: pendingUploads holds at least one record. Reading index 0 without removing
        // it means a record that fails stays at the head of the queue, so a retry resends it.
        final ModelSeparateCollectionRecord record = pendingUploads.get(0);

        RxHttpTool.uploadData(activity, record, new ProgressUIListener() {
            @Override
            public void onUIProgressChanged(long currentLength, long totalLength, float progress, float networkSpeed) {

            }
        }, new StringSuccessListener() {
            @Override
            public void onError(String message) {

                // The UI work is posted with runOnUiThread because the listener may be called off
                // the main thread, and Android views may only be touched on the main thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showUploadFailedDialog(activity);
                    }
                });
            }

            @Override
            public void onSuccess(String path) {

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // Example: three checked records queue as [A, B, C]. A succeeds, is
                        // removed and saved with status "1", leaving [B, C], so the method calls
                        // itself for B. After C the queue is empty and the batch finishes.
                        pendingUploads.remove(0);
                        // Status "1" is the value loadRecords queries for the uploaded tab, so
                        // this record leaves the pending list at the next load.
                        record.setStatus("1");
                        RxGreenDaoHelper.getDaoSession()
                                .getModelSeparateCollectionRecordDao()
                                .update(record);

                        if (!pendingUploads.isEmpty()) {
                            uploadPendingRecords();
                        } else {
                            ToastUtils.showSuccess("上传成功");
                            pendingUploads = null;
                            uploadDialog.dismiss();
                            uploadingText.setVisibility(View.GONE);
                            doneText.setVisibility(View.VISIBLE);
                            // Reloading and then rebuilding the adapter is needed because
                            // loadRecords swaps in a new list object.
                            loadRecords();
                            initRecyclerView();
                        }
                    }
                });

            }
        });
    }

    public void loadRecords() {

        // Any tabType other than 1 or 2 leaves both lists as they were.
        if (1 == tabType) {
            //待上传
            pendingRecords = RxGreenDaoHelper.getDaoSession(activity)
                    .getModelSeparateCollectionRecordDao()
                    .queryBuilder()
                    .where(ModelSeparateCollectionRecordDao.Properties.Status.eq("0"),
                            ModelSeparateCollectionRecordDao.Properties.Tbdwdm.eq(UserInfoHelper.getDefaultDept(activity)))
                    .orderDesc(ModelSeparateCollectionRecordDao.Properties.CollectDate).build().list();
        } else if (2 == tabType) {
            //已上传
            uploadedRecords = RxGreenDaoHelper.getDaoSession(activity)
                    .getModelSeparateCollectionRecordDao()
                    .queryBuilder()
                    .where(ModelSeparateCollectionRecordDao.Properties.Status.eq("1"),
                            ModelSeparateCollectionRecordDao.Properties.Tbdwdm.eq(UserInfoHelper.getDefaultDept(activity)))
                    .orderDesc(ModelSeparateCollectionRecordDao.Properties.CollectDate).build().list();
        }
    }

    @Override
    public void onRefresh() {
        // The reload below runs synchronously, so the spinner is cleared again before this method
        // returns.
        mSwipeLayout.setRefreshing(true);
        // Select-all is reset because the reloaded list holds newly loaded record objects.
        allChecked = false;
        z_checkall.setSelected(false);
        loadRecords();
        initRecyclerView();
        mSwipeLayout.setRefreshing(false);
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    @OnClick({R.id.z_checkall, R.id.z_delete, R.id.z_upload})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.z_checkall:

                // Toggling sets or clears the check on every pending record, so the row and the
                // records agree.
                allChecked = !allChecked;
                z_checkall.setSelected(allChecked);
                for (int i = 0; i < pendingRecords.size(); i++) {
                    pendingRecords.get(i).setCheck(allChecked);
                }
                pendingAdapter.notifyDataSetChanged();
                break;

            case R.id.z_upload:

                // Only checked records are queued. When none are checked a warning is shown and no
                // dialog opens.
                List<ModelSeparateCollectionRecord> list = new ArrayList<>();
                for (int i = 0; i < pendingRecords.size(); i++) {
                    if (pendingRecords.get(i).isCheck()) {
                        list.add(pendingRecords.get(i));
                    }
                }
                if (list.size() <= 0) {
                    ToastUtils.showWarning("请选择上传的数据");
                    return;
                }
                // The dialog must be shown first, because the success path of the upload uses
                // uploadDialog and its text views.
                showUploadDialog();
                startUpload(list);
                break;
            case R.id.z_delete:
                // Gathers the checked records the same way as the upload branch and warns when
                // none are checked.
                List<ModelSeparateCollectionRecord> list1 = new ArrayList<>();

                for (int i = 0; i < pendingRecords.size(); i++) {
                    if (pendingRecords.get(i).isCheck()) {
                        list1.add(pendingRecords.get(i));
                    }
                }
                if (list1.size() <= 0) {
                    ToastUtils.showWarning("请选择删除的数据");
                    return;
                }
                break;
        }
    }

    private void initRecyclerView() {

        // Each call builds a new layout manager and a new adapter, bound to whichever list
        // loadRecords produced last. The empty-state layout is set only when that list is empty.
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.theme1));
        RxLinearLayoutManager llm = new RxLinearLayoutManager(activity);
        recyclerview.setLayoutManager(llm);

        if (1 == tabType) {
            pendingAdapter = new SeparateCollectionRecordAdapter(pendingRecords, tabType, this);
            pendingAdapter.bindToRecyclerView(recyclerview);
            if (pendingRecords.size() == 0) {

                pendingAdapter.setEmptyView(R.layout.empty_view_container);
            }
            // Reapplies the stored edit mode, since the new adapter would not otherwise know it.
            pendingAdapter.setEditMode(editMode);

        } else if (2 == tabType) {
            uploadedAdapter = new SeparateCollectionRecordAdapter(uploadedRecords, tabType, this);
            uploadedAdapter.bindToRecyclerView(recyclerview);
            if (uploadedRecords.size() == 0) {
                uploadedAdapter.setEmptyView(R.layout.empty_view_container);
            }

        }

    }

    @Override
    protected void loadData() {
        allChecked = false;
        loadRecords();
        initRecyclerView();
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The current field value serves as the default, so an instance made by newInstance keeps
        // its tab type even if the arguments lack the key.
        if (getArguments() != null) tabType = getArguments().getInt("tabType", tabType);
        View view = inflater.inflate(R.layout.child_first_fragment, container, false);
        // Binding must come before loadData, which reaches the recycler view, the swipe layout and
        // the select-all row through the bound fields.
        ButterKnife.bind(this, view);
        loadData();
        return view;
    }

    public void showUploadFailedDialog(Context context) {
        int padding = 150;
        DisplayUtils.dp2px(context, padding);

        ConfirmDialog mConfirmDialog = new ConfirmDialog(context);
        mConfirmDialog.setTitleText("温馨提示");
        mConfirmDialog.setContentText("数据上传失败，是否重新上传？");
        mConfirmDialog.setSureText("重新上传");

        mConfirmDialog.setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resends the record still at the head of the queue, which the failure left in
                // place, and continues with the rest of the queue on success.
                uploadPendingRecords();
                mConfirmDialog.dismiss();
            }
        });

        mConfirmDialog.setCancelText("取消");
        mConfirmDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling closes both dialogs but leaves pendingUploads as it was.
                mConfirmDialog.dismiss();
                uploadDialog.dismiss();
            }
        });

        mConfirmDialog.setCanceledOnTouchOutside(false);
        mConfirmDialog.setCancelable(false);
        mConfirmDialog.show();
    }

    @Override
    public void setChecked(int pos, Boolean isCheck) {

        // pos indexes pendingRecords, so this callback only makes sense on the pending tab.
        pendingRecords.get(pos).setCheck(isCheck);
        pendingAdapter.notifyDataSetChanged();
        // Checking a record turns select-all on only when no pending record is left unchecked.
        // With three records and two checked, checking the third selects the row; unchecking any
        // record always clears it.
        if (isCheck) {
            allChecked = true;
            for (int i = 0; i < pendingRecords.size(); i++) {
                if (!pendingRecords.get(i).isCheck()) {
                    allChecked = false;
                    break;
                }
            }
            z_checkall.setSelected(allChecked);
        } else {
            allChecked = false;
            z_checkall.setSelected(false);
        }

    }

    @Override
    public void onRecordClick(ModelSeparateCollectionRecord record) {
        showHistoryDialog();
    }

    @Override
    public void onRecordDelete(ModelSeparateCollectionRecord record) {

    }


    @Override
    public void onHistoryClick(ModelSeparateCollectionRecordHistory record) {

        PhoneUtils.callPhone(getActivity(), "10000000000");
    }

    private void startUpload(List<ModelSeparateCollectionRecord> data) {
        // Starts a batch: the caller's list itself becomes the queue, and records are removed from
        // it as uploads succeed.
        pendingUploads = data;
        uploadPendingRecords();
    }

    public void setEditMode(boolean b) {

        this.editMode = b;
        // The bottom action bar shows only on the pending tab in edit mode. The adapter is updated
        // only if it has been built; otherwise initRecyclerView applies editMode later.
        if (1 == tabType) {
            if (b) {
                z_bottom_action.setVisibility(View.VISIBLE);
            } else {
                z_bottom_action.setVisibility(View.GONE);
            }
            if (null != pendingAdapter) {
                pendingAdapter.setEditMode(b);
            }
        } else {
            z_bottom_action.setVisibility(View.GONE);
        }

    }

    public void resetAndReload() {
        // Performs the same reset and reload as onRefresh, without the swipe spinner, for callers
        // outside the fragment.
        allChecked = false;
        z_checkall.setSelected(false);
        loadRecords();
        initRecyclerView();
    }


}
