/*
 * Shows locally stored PjAf records with status 1 or 2 in a refreshable, checkable list and
 * uploads the checked status-1 records one at a time. loadData7 reloads items from the database,
 * and setupRecyclerView then builds a fresh adapter over that new list, so the two are called as a
 * pair. Check state lives on each PjAf and is mirrored by allChecked and the select-all view. An
 * upload opens a progress dialog, queues the records in pendingUploads and sends the head of the
 * queue. Each success writes status 2 to the database before the next record is sent, and a
 * failure offers to retry the same record.
 */
package onemap.guojiao.com.gjonemap.plan_report.ui.fragment;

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

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.dao.PjAfDao;
import onemap.peldavio.com.gjonemap.extra_collection.listener.ResultListener;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.peldavio.com.gjonemap.outside_road.model.ModelOutsideRoadRecordLd;
import onemap.guojiao.com.gjonemap.plan_report.adapter.PlanReportRecordAfAdapter;
import onemap.peldavio.com.gjonemap.plan_report.model.PjAf;
import onemap.peldavio.com.gjonemap.plan_report.tools.RxHttpTool;
import onemap.guojiao.com.gjonemap.plan_report.tools.ReportDialogs;
import onemap.guojiao.com.gjonemap.record.listener.RecordActionListener;
import onemap.peldavio.com.gjonemap.view.RoundCornerImageView;

import tools.guojiao.com.gjtools.DisplayUtils;
import tools.guojiao.com.gjtools.ToastUtils;
import tools.guojiao.com.gjui.view.dialog.CustomDialog;
import tools.guojiao.com.gjui.view.dialog.ConfirmDialog;
import tools.guojiao.com.gjui.view.recyclerview.RxLinearLayoutManager;

public class PlanReportRecordAfFragment extends PlanReportRecordChildFragment
        implements SwipeRefreshLayout.OnRefreshListener, RecordActionListener {

    /**
     * Filled by ButterKnife.bind in createContentView and null before that, which is why
     * setEditMode checks z_bottom_action.
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.mSwipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.z_checkall)
    LinearLayout z_checkall;
    @BindView(R.id.z_bottom_action)
    RelativeLayout z_bottom_action;

    /**
     * loadData7 replaces this list rather than clearing it, so an adapter built on an earlier list
     * no longer sees the current data.
     */
    private List<PjAf> items = new ArrayList<PjAf>();
    private PlanReportRecordAfAdapter adapter;
    /**
     * Upload queue: index 0 is the record in flight, it is removed only after its success, and the
     * field is set to null once the queue empties.
     */
    private List<PjAf> pendingUploads;
    /**
     * Stored so that an adapter created later by setupRecyclerView starts in the current mode.
     */
    private boolean editMode;
    private CustomDialog loadingDialog;
    /**
     * These views belong to the upload dialog and are only valid after showUploadDialog has built
     * it.
     */
    private ImageView progressIcon;
    private RoundCornerImageView progressBar;
    private TextView progressText;
    private TextView cancelButton;
    /**
     * True only when every item is checked, as kept by setItemChecked and the select-all click.
     */
    private boolean allChecked;
    private TextView tipText;
    public static PlanReportRecordAfFragment newInstance() {
        return new PlanReportRecordAfFragment();
    }

    /**
     * The database query in loadData7 returns its list directly, so the refresh indicator is
     * already cleared when this call returns.
     */
    @Override
    public void onRefresh() {
        mSwipeLayout.setRefreshing(true);
        // Select-all is reset because the list is rebuilt from the database.
        allChecked = false;
        z_checkall.setSelected(allChecked);
        loadData7();
        setupRecyclerView();
        mSwipeLayout.setRefreshing(false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.z_checkall, R.id.z_delete, R.id.z_upload_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.z_checkall:
                // Toggling writes the same state into every item, so the select-all view and the
                // items agree afterwards.
                allChecked = !allChecked;
                z_checkall.setSelected(allChecked);
                for (int i = 0; i < items.size(); i++) {
                    items.get(i).setCheck(allChecked);
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.z_delete:
                // Collects the checked items; only the empty case is acted on, with a toast.
                List<PjAf> list = new ArrayList<>();
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).isCheck()) {
                        list.add(items.get(i));
                    }
                }
                if (list.size() <= 0) {
                    ToastUtils.show("\u8bf7\u9009\u62e9\u5220\u9664\u7684\u6570\u636e");
                }
                break;
            case R.id.z_upload_btn:
                // Only checked records with status 1 are queued, since status 2 marks an uploaded
                // one. With A (status 1, checked), B (status 2, checked) and C (status 1,
                // unchecked), only A is sent.
                List<PjAf> upload = new ArrayList<>();
                for (int i = 0; i < items.size(); i++) {
                    int status = items.get(i).getStatus();
                    if ((status == 1) && (items.get(i).isCheck())) {
                        upload.add(items.get(i));
                    }
                }
                if (upload.size() <= 0) {
                    ToastUtils.show("\u8bf7\u9009\u62e9\u4e0a\u4f20\u7684\u6570\u636e");
                } else {
                    // The dialog must exist before uploadRecords, because the progress and success
                    // callbacks write to its views.
                    showUploadDialog();
                    uploadRecords(upload);
                }
                break;
        }
    }

    /**
     * Builds a new adapter over the current items list on every call, which is what makes a list
     * replaced by loadData7 appear.
     */
    private void setupRecyclerView() {
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorPrimary));
        RxLinearLayoutManager layoutManager = new RxLinearLayoutManager(activity);
        recyclerview.setLayoutManager(layoutManager);
        adapter = new PlanReportRecordAfAdapter(items, this);
        adapter.bindToRecyclerView(recyclerview);
        // The empty view is set only when the list is empty at the moment the adapter is built.
        if (items.size() == 0) {
            adapter.setEmptyView(R.layout.view_empty_view);
        }
        adapter.setEditMode(editMode);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            PjAf pjAf = adapter.getItem(position);
            if (pjAf != null) {
                // Status 2 is passed to the edit dialog as the uploaded flag.
                boolean isUploaded = pjAf.getStatus() == 2;
                ReportDialogs.showSafetyEditDialog(activity, null, pjAf, isUploaded);
            }
        });
    }

    /**
     * Called from createContentView after binding, so the swipe layout and recycler view already
     * exist here.
     */
    @Override
    protected void loadData() {
        allChecked = false;
        loadData7();
        setupRecyclerView();
    }

    @Override
    public void onRecordLoaded(ModelOutsideRoadRecordLd record) {

    }

    /**
     * index must be a valid position in items. Checking an item rescans all of them: with three
     * items and two already checked, checking the third turns select-all on. Any uncheck turns it
     * off without a scan.
     */
    @Override
    public void setItemChecked(int index, Boolean isChecked) {
        items.get(index).setCheck(isChecked);
        adapter.notifyDataSetChanged();
        if (isChecked) {
            allChecked = true;
            for (int i = 0; i < items.size(); i++) {
                if (!items.get(i).isCheck()) {
                    allChecked = false;
                    break;
                }
            }
            z_checkall.setSelected(allChecked);
        } else {
            allChecked = false;
            z_checkall.setSelected(allChecked);
        }
    }

    /**
     * Clears select-all, reloads from the database and rebuilds the adapter, in the same order as
     * loadData.
     */
    @Override
    public void resetState() {
        allChecked = false;
        z_checkall.setSelected(false);
        loadData7();
        setupRecyclerView();
    }

    /**
     * May be called before the views are bound or before any adapter exists; the stored flag is
     * applied when setupRecyclerView runs later.
     */
    @Override
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if (editMode) {
            if (z_bottom_action != null) {
                z_bottom_action.setVisibility(View.VISIBLE);
            }
        } else {
            if (z_bottom_action != null) {
                z_bottom_action.setVisibility(View.GONE);
            }
        }
        if (adapter != null) {
            adapter.setEditMode(editMode);
        }
    }

    private void showUploadDialog() {
        // Each upload builds a new dialog and new view references, replacing those from any
        // earlier upload.
        loadingDialog = new CustomDialog(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View upload_dialog = inflater.inflate(R.layout.dialog_upload_new, null);
        progressIcon = (ImageView) upload_dialog.findViewById(R.id.iv_progress_icon);
        progressBar = (RoundCornerImageView) upload_dialog.findViewById(R.id.iv_progress_bar);
        progressText = (TextView) upload_dialog.findViewById(R.id.tv_progress_text);
        cancelButton = (TextView) upload_dialog.findViewById(R.id.tv_cancel);
        tipText = (TextView) upload_dialog.findViewById(R.id.tv_tip);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This only closes the dialog; pendingUploads is left as it is.
                loadingDialog.dismiss();
            }
        });
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setContentView(upload_dialog);
        loadingDialog.show();
    }

    /**
     * The list must not be empty, because uploadNext reads index 0 at once; the list itself
     * becomes the queue.
     */
    private void uploadRecords(List<PjAf> list) {
        pendingUploads = list;
        uploadNext();
    }

    // Uploads the first pending record; on success the next one follows.
    private void uploadNext() {
        // The head is read but not removed, so a retry after a failure resends the same record.
        PjAf pjAf = pendingUploads.get(0);
        RxHttpTool.uploadAf(activity, pjAf, new ProgressUIListener() {
            @Override
            public void onUIProgressChanged(long total, long current, float percent, float speed) {
                // percent is a fraction, so 0.37 is shown as 37%.
                progressText.setText("" + (int) (percent * 100) + "%");
                //根据当前进度改变进度条长度
                int totalWidth = progressIcon.getWidth();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) progressBar.getLayoutParams();
                // Bar width scales with the icon's width: at 0.37 with an icon 200 px wide, 37 *
                // 200 / 100 gives 74 px. Multiplying before dividing keeps the integer result from
                // rounding down to zero.
                layoutParams.width = ((int) (percent * 100)) * totalWidth / 100;
                progressBar.setLayoutParams(layoutParams);
                progressBar.postInvalidate();
            }
        }, new ResultListener() {
            @Override
            public void onFailure(String message) {
                // Result callbacks switch to the UI thread before touching views or the queue.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showRetryDialog(activity);
                    }
                });
            }

            @Override
            public void onSuccess(String result) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The head is removed only here, so the queue shrinks by one for each
                        // confirmed upload.
                        pendingUploads.remove(0);
                        /** 更新数据 **/
                        pjAf.setStatus(2);// 已上传 更新上传状态为2 避免在下次点击上传时重复上传该项
                        // Saving status 2 means loadData7 reads it back and the record is no
                        // longer picked for upload.
                        RxGreenDaoHelper.getDaoSession().getPjAfDao().update(pjAf);
                        if (!pendingUploads.isEmpty()) {
                            uploadNext();
                        } else {
                            // Queue empty: clear it, close the dialog and reload so the list shows
                            // the new statuses.
                            pendingUploads = null;
                            loadingDialog.dismiss();
                            tipText.setVisibility(View.GONE);
                            cancelButton.setVisibility(View.VISIBLE);
                            loadData7();
                            setupRecyclerView();
                        }
                    }
                });

            }
        });
    }

    /**
     * Blocking dialog that cannot be dismissed by an outside touch or back. It either resends the
     * current head through uploadNext while the progress dialog stays open, or closes both dialogs
     * and leaves the unsent records at status 1.
     */
    public void showRetryDialog(Context context) {
        DisplayUtils.dip2px(context, 150);
        ConfirmDialog inputDialog = new ConfirmDialog(context);
        inputDialog.setTitleText("\u6e29\u99a8\u63d0\u793a");
        inputDialog.setContentText("\u6570\u636e\u4e0a\u4f20\u5931\u8d25\uff0c\u662f\u5426\u91cd\u65b0\u4e0a\u4f20\uff1f");
        inputDialog.setSureText("\u91cd\u65b0\u4e0a\u4f20");
        inputDialog.setSureListener(v -> {
            uploadNext();
            inputDialog.dismiss();
        });
        inputDialog.setCancelText("\u53d6\u6d88");
        inputDialog.setCancelListener(v -> {
            inputDialog.dismiss();
            loadingDialog.dismiss();
        });
        inputDialog.setCanceledOnTouchOutside(false);
        inputDialog.setCancelable(false);
        inputDialog.show();
    }

    /**
     * Binding must come before loadData, which uses the swipe layout and recycler view.
     */
    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_outside_road_record7, container, false);
        ButterKnife.bind(this, rootView);
        loadData();
        return rootView;
    }

    /**
     * Reads the records whose Status equals "1" or "2", newest Cjsj first, into a fresh list;
     * callers follow it with setupRecyclerView so the adapter uses that list.
     */
    public void loadData7() {
        items = new ArrayList<PjAf>();// 先清空数据
        List<PjAf> list = RxGreenDaoHelper.getDaoSession(activity).getPjAfDao().queryBuilder()
                .whereOr(PjAfDao.Properties.Status.eq("1"), PjAfDao.Properties.Status.eq("2"))
                .orderDesc(PjAfDao.Properties.Cjsj)
                .build().list();
        items.addAll(list);
    }
}
