/*
 * Shows locally stored PjLx records with status 1 or 2, newest first by Cjsj, in a
 * swipe-to-refresh list. In edit mode the user can select records and upload the selected status-1
 * ones one after another. Loading always replaces the records list, so every path that reloads
 * calls setupRecyclerView after loadRecords to rebuild the adapter. Checkbox changes from the
 * adapter come back through setItemChecked, which keeps the select-all control in step. Uploads
 * run as a queue in pendingRecords: each success marks its record status 2 in the database and
 * starts the next, a failure offers a retry of the same record, and a progress dialog shows each
 * upload's percentage.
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
import onemap.peldavio.com.gjonemap.dao.PjLxDao;
import onemap.peldavio.com.gjonemap.extra_collection.listener.ResultListener;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.peldavio.com.gjonemap.outside_road.model.ModelOutsideRoadRecordLd;
import onemap.guojiao.com.gjonemap.plan_report.adapter.PlanReportRecordGlAdapter;
import onemap.peldavio.com.gjonemap.plan_report.model.PjLx;
import onemap.guojiao.com.gjonemap.plan_report.tools.ReportDialogs;
import onemap.peldavio.com.gjonemap.plan_report.tools.RxHttpTool;
import onemap.guojiao.com.gjonemap.record.listener.RecordActionListener;
import onemap.peldavio.com.gjonemap.view.RoundCornerImageView;

import tools.guojiao.com.gjtools.DisplayUtils;
import tools.guojiao.com.gjtools.ToastUtils;
import tools.guojiao.com.gjui.view.dialog.ConfirmDialog;
import tools.guojiao.com.gjui.view.dialog.CustomDialog;
import tools.guojiao.com.gjui.view.recyclerview.RxLinearLayoutManager;

public class PlanReportRecordGlFragment extends PlanReportRecordChildFragment implements SwipeRefreshLayout.OnRefreshListener, RecordActionListener {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.z_bottom_action)
    RelativeLayout z_bottom_action;
    @BindView(R.id.z_checkall)
    LinearLayout z_checkall;

    private PlanReportRecordGlAdapter adapter;
    /**
     * True only while every record is checked; it drives the selected state of z_checkall.
     */
    private boolean checkAll;
    /**
     * Stored so that a rebuilt adapter starts in the current mode.
     */
    private boolean editMode;
    /**
     * loadRecords replaces this list rather than clearing it.
     */
    private List<PjLx> records = new ArrayList<>();

    public PlanReportRecordGlFragment() {
        new ArrayList<>();
    }

    public static PlanReportRecordGlFragment newInstance() {
        return new PlanReportRecordGlFragment();
    }

    private void setupRecyclerView() {
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.orange));

        RxLinearLayoutManager linearLayoutManager = new RxLinearLayoutManager(activity);
        recyclerview.setLayoutManager(linearLayoutManager);
        adapter = new PlanReportRecordGlAdapter(records, this);
        adapter.bindToRecyclerView(recyclerview);

        // The empty view is set only when the list is empty at the moment the adapter is built.
        if (records.size() == 0) {
            //空白页
            adapter.setEmptyView(R.layout.empty_view);
        }

        adapter.setEditMode(editMode);

        adapter.setOnItemClickListener((quickAdapter, itemView, position) -> {
            PjLx item = adapter.getItem(position);
            if (item == null)
                return;
            // The flag is true for status-2 records, which is the status a record gets once its
            // upload succeeds.
            ReportDialogs.showRoadEditDialog(activity, null, item, item.getStatus() == 2 ? true : false);
        });
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_plan_report_record_gl, container, false);
        ButterKnife.bind(this, rootView);
        loadData();
        return rootView;
    }

    @Override
    protected void loadData() {
        checkAll = false;
        loadRecords();
        setupRecyclerView();
    }

    public void loadRecords() {
        // A new list is assigned here, so callers rebuild the adapter with setupRecyclerView to
        // show it.
        records = new ArrayList<>();
        PjLxDao dao = RxGreenDaoHelper.getDaoSession(activity).getPjLxDao();
        // Lists status 1, the only status that can be uploaded, and status 2, which is set after a
        // successful upload.
        List<PjLx> list = dao.queryBuilder().whereOr(PjLxDao.Properties.Status.eq(1), PjLxDao.Properties.Status.eq(2)).orderDesc(PjLxDao.Properties.Cjsj).build().list();

        records.addAll(list);
    }

    @Override
    public void setItemChecked(int pos, Boolean checked) {
        // pos indexes records directly, so it must be a valid position in the current list.
        records.get(pos).setCheck(checked);
        adapter.notifyDataSetChanged();
        // Checking an item makes select-all true only if every record is now checked. For example,
        // with three records where two are already checked, checking the third sets it true.
        // Unchecking any record always sets it false.
        if (checked) {
            checkAll = true;
            for (int i = 0; i < records.size(); i++) {
                if (!records.get(i).isCheck()) {
                    checkAll = false;
                    break;
                }
            }
            z_checkall.setSelected(checkAll);
        } else {
            checkAll = false;
            z_checkall.setSelected(checkAll);
        }
    }

    @Override
    public void onRefresh() {
        // The reload runs synchronously on this thread, so the refresh spinner is shown and hidden
        // within this one call.
        mSwipeLayout.setRefreshing(true);
        checkAll = false;
        z_checkall.setSelected(checkAll);
        loadRecords();
        setupRecyclerView();
        mSwipeLayout.setRefreshing(false);
    }

    @Override
    public void onOutsideRoadRecord(ModelOutsideRoadRecordLd record) {

    }

    @Override
    public void resetState() {
        // Called by the parent on every tab or page change; it clears select-all and rebuilds the
        // list from a fresh query.
        checkAll = false;
        z_checkall.setSelected(checkAll);
        loadRecords();
        setupRecyclerView();
    }

    @Override
    public void setEditMode(boolean editMode) {
        // The null checks let the parent call this before the views are bound or the adapter is
        // built; in that case setupRecyclerView applies the stored flag later.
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

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.z_checkall, R.id.z_delete, R.id.z_upload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.z_checkall:
                // Checks or unchecks every record according to the new toggle value, whatever mix
                // of checked and unchecked records there was before.
                checkAll = !checkAll;
                z_checkall.setSelected(checkAll);
                for (int i = 0; i < records.size(); i++) {
                    records.get(i).setCheck(checkAll);
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.z_delete:
                // Gathers the checked records; when none are checked, a toast asks the user to
                // choose some.
                List<PjLx> delteRecords = new ArrayList<>();
                for (int i = 0; i < records.size(); i++) {
                    if (records.get(i).isCheck()) {
                        delteRecords.add(records.get(i));
                    }
                }
                //删除功能
                if (delteRecords.size() > 0) {
                    //暂未实现删除
                } else {
                    ToastUtils.show("请选择删除的数据");
                }
                break;
            case R.id.z_upload:
                List<PjLx> uploaderRecords = new ArrayList<>();
                for (int i = 0; i < records.size(); i++) {
                    // Only checked records still at status 1 are queued, so records already
                    // uploaded are skipped even when they are checked.
                    if (records.get(i).getStatus() == 1 && records.get(i).isCheck()) {
                        uploaderRecords.add(records.get(i));
                    }
                }
                if (uploaderRecords.size() > 0) {
                    //弹出上传进度对话框
                    showUploadDialog();
                    startUpload(uploaderRecords);
                } else {
                    ToastUtils.show("请选择上传的数据");
                }
                break;
        }
    }

    /**
     * Queue of records still to upload. Its head is the record being sent and stays at the head
     * until that upload succeeds; the field becomes null after the last success.
     */
    private List<PjLx> pendingRecords;

    private void startUpload(List<PjLx> pending) {
        this.pendingRecords = pending;
        uploadNext();
    }

    //显示上传进度对话框
    private CustomDialog loadingDialog;
    private TextView progressText;
    private RoundCornerImageView progressBar;
    private ImageView progressImage;
    private TextView tipText;
    private TextView confirmButton;

    private void showUploadDialog() {
        loadingDialog = new CustomDialog(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View loadingView = inflater.inflate(R.layout.dialog_progress_layout, null);
        progressImage = (ImageView) loadingView.findViewById(R.id.ivImage);
        progressBar = (RoundCornerImageView) loadingView.findViewById(R.id.progress_bar);
        progressText = (TextView) loadingView.findViewById(R.id.tv_progress);
        confirmButton = (TextView) loadingView.findViewById(R.id.tv_close);
        tipText = (TextView) loadingView.findViewById(R.id.dialog_tip);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingDialog.dismiss();
            }
        });
        // Touches outside the dialog do not dismiss it; the close button does.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setContentView(loadingView);
        loadingDialog.show();
    }

    //开始上传数据
    private void uploadNext() {
        // Requires a non-empty queue; startUpload and the success path call this only when at
        // least one record is queued.
        PjLx record = pendingRecords.get(0);
        RxHttpTool.uploadGl(activity, record, new ProgressUIListener() {
            @Override
            public void onUIProgressChanged(long uploadedTraffic, long totalTraffic, float percent, float netSpeed) {
                // percent runs from 0 to 1 and is shown as a whole-number percentage.
                progressText.setText((int) (percent * 100) + "%");
                int basePos = 100;
                int progressWidth = progressImage.getWidth();
                RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) progressBar.getLayoutParams();
                // The bar width is the full image width scaled by the whole percentage,
                // multiplying before dividing to keep integer precision. With a 300-pixel image
                // and percent 0.456, (int)45.6 is 45, so the width is 300 * 45 / 100 = 135.
                rl.width = progressWidth * ((int) (percent * basePos)) / basePos;
                progressBar.setLayoutParams(rl);
                progressBar.postInvalidate();
            }
        }, new ResultListener() {
            @Override
            public void onFailure(String msg) {
                //上传失败
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showRetryDialog(activity);
                    }
                });
            }

            @Override
            public void onSuccess(String json) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The head is removed only on success. The record is then marked status 2
                        // and saved, so later loads show it as uploaded and it is no longer picked
                        // for upload.
                        pendingRecords.remove(0);
                        //上传结束,隐藏进度控件，或者递归调用;
                        record.setStatus(2);
                        RxGreenDaoHelper.getDaoSession().getPjLxDao().update(record);
                        // Starts the next queued record, so uploads run one at a time in list
                        // order.
                        if (!pendingRecords.isEmpty()) {
                            uploadNext();
                        } else {
                            // After the last upload, the progress dialog closes and the list
                            // reloads to show the new statuses.
                            pendingRecords = null;
                            loadingDialog.dismiss();
                            tipText.setVisibility(View.GONE);
                            confirmButton.setVisibility(View.VISIBLE);
                            loadRecords();
                            setupRecyclerView();
                        }
                    }
                });
            }
        });
    }

    /**
     * 显示重试对话框
     */
    public void showRetryDialog(Context context) {
        final int pos = 150;
        DisplayUtils.dp2px(context, pos);
        ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setTitleText("温馨提示");
        dialog.setContentText("数据上传失败，是否重新上传？");
        dialog.setSureText("重新上传");
        dialog.setSureListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Retry resends the current head of the queue, which a failure leaves in place.
                uploadNext();
                dialog.dismiss();
            }
        });
        dialog.setCancelText("取消");
        dialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Cancel closes both dialogs and leaves the failed record and any later ones
                // unsent.
                loadingDialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        // Neither the back key nor touches outside close it, so the user must choose retry or
        // cancel.
        dialog.setCancelable(false);
        dialog.show();
    }
}
