/*
 * Lists stored ferry (DkInfo) records in three tabs: pending upload, uploaded, and uploaded extra
 * collections. The list is requeried from greenDAO on each tab change, resume or pull-to-refresh.
 * Tapping a pending row offers details or upload. Upload gathers the record's DkMtInfo and
 * DkDcInfo rows and their own children into one tree, then sends it through RxHttpTool while a
 * progress dialog tracks it. Deleting only sets LocalStatus to -1, and a long press on a plain
 * uploaded row resets it to 1. The filterStatus field links the tabs to loadData, and the dialog
 * view fields link showUploadDialog to the upload callbacks.
 */
package onemap.peldavio.com.gjonemap.ferry_gx.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.peldavio.com.gjonemap.Base.FragmentLazy;
import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.callback6.StringSuccessListener;
import onemap.peldavio.com.gjonemap.dao.DkDcCgInfoDao;
import onemap.peldavio.com.gjonemap.dao.DkDcInfoDao;
import onemap.peldavio.com.gjonemap.dao.DkInfoDao;
import onemap.peldavio.com.gjonemap.dao.DkMtInfoDao;
import onemap.peldavio.com.gjonemap.dao.DkMtPbhInfoDao;
import onemap.guojiao.com.gjonemap.ferry_gx.model.DkDcCgInfo;
import onemap.guojiao.com.gjonemap.ferry_gx.model.DkDcInfo;
import onemap.peldavio.com.gjonemap.ferry_gx.model.DkInfo;
import onemap.peldavio.com.gjonemap.ferry_gx.model.DkMtInfo;
import onemap.peldavio.com.gjonemap.ferry_gx.model.DkMtPbhInfo;
import onemap.peldavio.com.gjonemap.ferry_gx.tools.RxHttpTool;
import onemap.guojiao.com.gjonemap.ferry_gx.ui.activity.FerryGxDetailActivity;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.peldavio.com.gjonemap.view.RoundCornerImageView;
import onemap.peldavio.com.gjonemap.view.SpaceItemDecoration;

import io.github.lizhangqu.coreprogress.ProgressUIListener;

import tools.guojiao.com.gjtools.DimenUtils;
import tools.guojiao.com.gjtools.ToastUtils;
import tools.guojiao.com.gjui.view.dialog.ConfirmDialog;
import tools.guojiao.com.gjui.view.dialog.CustomDialog;

public class FerryGxMineFragment extends FragmentLazy {
    private TabLayout tabLayout;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private CustomDialog loadingDialog;
    private ImageView uploadProgressTrack;
    private RoundCornerImageView uploadProgressBar;
    private TextView uploadPercentText;
    private TextView confirmButton;
    private TextView uploadingHint;
    /**
     * Holds the selected tab's tag. Values 1 and 2 are matched as LocalStatus directly, and 3
     * selects uploaded rows with IsExtra "1". Starting at 1 makes the first load show pending
     * rows.
     */
    private int filterStatus = 1;
    private BaseQuickAdapter<DkInfo, BaseViewHolder> adapter;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_msg_sy, container, false);
    }

    @Override
    public void onResume() {
        // Rereading the database on every resume makes the list show rows that changed while the
        // fragment was off screen.
        super.onResume();
        loadData();
    }

    @Override
    public void onViewCreated(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        // Views must be bound first, because the adapter and tab setup both use recyclerView and
        // tabLayout.
        initViews(rootView);
        setupRecyclerView();
        setupTabs();
    }

    private void initViews(View view) {
        tabLayout = (TabLayout) view.findViewById(R.id.tab_module);
        TextView tvHint = (TextView) view.findViewById(R.id.tv_hint);
        RelativeLayout rlUser = (RelativeLayout) view.findViewById(R.id.rl_user);
        TextView tvUser = (TextView) view.findViewById(R.id.tv_user);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_layout);
    }

    @SuppressLint("NonConstantResourceId")
    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Each row shows the name, Cjsj and a status label. LocalStatus 1 gives "未上传" in the
        // highlight color, and any other value gives "已上传" in the normal color.
        adapter = new BaseQuickAdapter<DkInfo, BaseViewHolder>(R.layout.ferry_gx_main_list_item) {
            @Override
            protected void convert(BaseViewHolder helper, DkInfo mDkInfo) {
                // The delete view and the numeric-id child both send taps to the click listener
                // below. Only the numeric-id child also reports long presses.
                helper.setText(R.id.item_gxy, "渡口名称：" + mDkInfo.getName())
                        .setText(R.id.status_text, mDkInfo.getLocalStatus() == 1 ? "未上传" : "已上传")
                        .setTextColor(R.id.status_text, ContextCompat.getColor(activity, mDkInfo.getLocalStatus() == 1 ? R.color.level_2_highlight : R.color.level_1_normal))
                        .setText(R.id.item_cjsj, mDkInfo.getCjsj())
                        .addOnClickListener(R.id.tv_delete)
                        .addOnClickListener(2131296489)
                        .addOnLongClickListener(2131296489);
            }
        };
        SpaceItemDecoration decoration = new SpaceItemDecoration(DimenUtils.dp2px(10.0F), 0);
        recyclerView.addItemDecoration(decoration);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            DkInfo removedDkInfo = this.adapter.getItem(position);
            switch (view.getId()) {
                case 2131296489:
                    // Only pending rows (LocalStatus 1) get the choice dialog. Rows in any other
                    // state open FerryGxDetailActivity directly, so a tap on them never uploads.
                    if (removedDkInfo.getLocalStatus() == 1) {
                        final ConfirmDialog confirmDialog = new ConfirmDialog(activity);
                        confirmDialog.setMessage("请选择");
                        confirmDialog.setSureText("详情");
                        confirmDialog.setCancelText("上传");
                        confirmDialog.show();
                        // The sure button is labelled for details and the cancel button for
                        // upload, so the cancel listener below starts uploadFerryInfo instead of
                        // just closing.
                        confirmDialog.setSureListener(view1 -> {
                            confirmDialog.cancel();
                            Intent intent = new Intent(activity, FerryGxDetailActivity.class);
                            // FerryGxDetailActivity receives the record's local id under the extra
                            // key "id".
                            intent.putExtra("id", removedDkInfo.getLocalId());
                            startActivity(intent);
                        });
                        confirmDialog.setCancelListener(view12 -> {
                            confirmDialog.cancel();
                            uploadFerryInfo(removedDkInfo);
                        });
                    } else {
                        Intent intent = new Intent(activity, FerryGxDetailActivity.class);
                        intent.putExtra("id", removedDkInfo.getLocalId());
                        startActivity(intent);
                    }
                    break;
                case R.id.tv_delete:
                    // The roles are reversed here too: the sure button only closes the dialog, and
                    // the cancel button, labelled delete, removes the row.
                    final ConfirmDialog confirmDialog = new ConfirmDialog(activity);
                    confirmDialog.setMessage("确定要删除该渡口数据吗？");
                    confirmDialog.setSureText("取消");
                    confirmDialog.setCancelText("删除");
                    confirmDialog.show();
                    confirmDialog.setSureListener(view1 -> confirmDialog.cancel());
                    confirmDialog.setCancelListener(view12 -> {
                        confirmDialog.cancel();
                        // The row is dropped from the adapter at the position captured when the
                        // click arrived. The record stays in the database with LocalStatus -1.
                        // loadData only matches 1 or 2, so the row never shows in any tab again.
                        this.adapter.remove(position);
                        removedDkInfo.setLocalStatus(-1);
                        RxGreenDaoHelper.getDaoSession().getDkInfoDao().update(removedDkInfo);
                        ToastUtils.showSuccess("删除成功");
                    });
                default:
                    break;
            }
        });
        adapter.setOnItemChildLongClickListener((adapter, view, position) -> {
            if (view.getId() == 2131296489) {
                DkInfo selectedDkInfo = this.adapter.getItem(position);
                // A reset is offered only for uploaded rows (LocalStatus 2) with an empty IsExtra.
                // Extra-collection rows and pending rows fall through to return false.
                if (TextUtils.isEmpty(selectedDkInfo.getIsExtra()) && selectedDkInfo.getLocalStatus() == 2) {
                    final ConfirmDialog confirmDialog = new ConfirmDialog(activity);
                    confirmDialog.setMessage("确定要重置该渡口数据为未上传状态码？");
                    confirmDialog.setSureText("取消");
                    confirmDialog.setCancelText("重置");
                    confirmDialog.show();
                    confirmDialog.setSureListener(view1 -> confirmDialog.cancel());
                    confirmDialog.setCancelListener(view1 -> {
                        confirmDialog.cancel();
                        // Setting the status back to 1 and reloading moves the row out of the
                        // uploaded tab, so it can be uploaded again from the pending tab.
                        selectedDkInfo.setLocalStatus(1);
                        RxGreenDaoHelper.getDaoSession().getDkInfoDao().update(selectedDkInfo);
                        loadData();
                    });
                    return true;
                }
            }
            return false;
        });
        adapter.bindToRecyclerView(recyclerView);
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.gj_wave_blue));
        // The spinner stays up for a fixed 500 ms before the reload, then turns off and a toast
        // confirms. The reload itself is a synchronous query.
        refreshLayout.setOnRefreshListener(() -> {
            refreshLayout.setRefreshing(true);
            refreshLayout.postDelayed(() -> {
                loadData();
                refreshLayout.setRefreshing(false);
                ToastUtils.showSuccess("刷新成功");
            }, 500);
        });
    }

    private void setupTabs() {
        // When a tab is selected its tag is copied into filterStatus, so these values must match
        // the cases loadData handles.
        tabLayout.addTab(tabLayout.newTab().setText("未上传").setTag(1));
        tabLayout.addTab(tabLayout.newTab().setText("已上传").setTag(2));
        tabLayout.addTab(tabLayout.newTab().setText("补采列表").setTag(3));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                filterStatus = (Integer) tab.getTag();
                loadData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        tabLayout.getTabAt(0).select();
    }

    /**
     * Queries LocalStatus and IsExtra together. Filter 1 matches LocalStatus 1 with IsExtra null,
     * and filter 2 matches LocalStatus 2 with IsExtra null, so uploaded extra rows appear only
     * under tab 3. Results are sorted by Cjsj in descending order.
     */
    @Override
    protected void loadData() {
        // Tab 3 lists uploaded records that are marked as extra collections
        List<DkInfo> mDkInfoList = RxGreenDaoHelper.getDaoSession().getDkInfoDao().queryBuilder()
                .where(DkInfoDao.Properties.LocalStatus.eq(filterStatus == 3 ? 2 : filterStatus),
                        filterStatus == 3 ? DkInfoDao.Properties.IsExtra.eq("1") : DkInfoDao.Properties.IsExtra.isNull())
                .orderDesc(DkInfoDao.Properties.Cjsj).list();
        // The adapter is null until setupRecyclerView runs, and a query result from before that
        // point is discarded.
        if (adapter != null) {
            adapter.setNewData(mDkInfoList);
        }
    }

    /**
     * Builds the full upload tree for one record from the database, opens the progress dialog, and
     * hands the tree to RxHttpTool with a progress listener and a result listener.
     */
    private void uploadFerryInfo(final DkInfo dkInfo) {
        // Child rows are found by a ParentId equal to the record's local id.
        List<DkMtInfo> mDkMtInfoList = RxGreenDaoHelper.getDaoSession().getDkMtInfoDao().queryBuilder().where(DkMtInfoDao.Properties.ParentId.eq(dkInfo.getLocalId())).list();
        List<DkDcInfo> mDkDcInfoList = RxGreenDaoHelper.getDaoSession().getDkDcInfoDao().queryBuilder().where(DkDcInfoDao.Properties.ParentId.eq(dkInfo.getLocalId())).list();
        for (DkMtInfo mDkMtInfo : mDkMtInfoList) {
            // Each DkMtInfo gets only the DkMtPbhInfo rows that match both the record and its own
            // local id. Each DkDcInfo below gets its DkDcCgInfo rows the same way, by LocalDcId.
            List<DkMtPbhInfo> mDkMtPbhInfoList = RxGreenDaoHelper.getDaoSession().getDkMtPbhInfoDao().queryBuilder()
                    .where(DkMtPbhInfoDao.Properties.ParentId.eq(dkInfo.getLocalId()), DkMtPbhInfoDao.Properties.LocalMtId.eq(mDkMtInfo.getLocalId())).list();
            mDkMtInfo.setPbhList(mDkMtPbhInfoList);
        }
        for (DkDcInfo mDkDcInfo : mDkDcInfoList) {
            List<DkDcCgInfo> mDkDcCgInfoList = RxGreenDaoHelper.getDaoSession().getDkDcCgInfoDao().queryBuilder()
                    .where(DkDcCgInfoDao.Properties.ParentId.eq(dkInfo.getLocalId()), DkDcCgInfoDao.Properties.LocalDcId.eq(mDkDcInfo.getLocalId())).list();
            mDkDcInfo.setCgList(mDkDcCgInfoList);
        }
        // The tree must be complete before uploadDkInfo is called, because dkInfo is the only
        // record passed to it.
        dkInfo.setMtList(mDkMtInfoList);
        dkInfo.setDcList(mDkDcInfoList);
        // The dialog is built before the upload starts, because the progress and result callbacks
        // write into its view fields.
        showUploadDialog();
        RxHttpTool.uploadDkInfo(activity, dkInfo, new ProgressUIListener() {
            @Override
            public void onUIProgressChanged(long progress, long total, float percent, float speed) {
                // Example: percent 0.456 becomes (int) 45.6 = 45, shown as "45%". With a 600 px
                // track the bar becomes 600 * 45 / 100 = 270 px wide. Multiplying before dividing
                // leaves the integer truncation to the last step.
                uploadPercentText.setText(((int) (percent * 100)) + "%");
                int totalWidth = uploadProgressTrack.getWidth();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) uploadProgressBar.getLayoutParams();
                layoutParams.width = totalWidth * ((int) (percent * 100)) / 100;
                uploadProgressBar.setLayoutParams(layoutParams);
                uploadProgressBar.postInvalidate();
            }
        }, new StringSuccessListener() {
            // On success the dialog stays open and the hint is swapped for the confirm button,
            // which closes it. The record becomes LocalStatus 2, and the reload moves it out of
            // the pending tab.
            @Override
            public void onSuccess(String s) {
                // 更新本地存储
                activity.runOnUiThread(() -> {
                    uploadingHint.setVisibility(View.GONE);
                    confirmButton.setVisibility(View.VISIBLE);
                    dkInfo.setLocalStatus(2);
                    RxGreenDaoHelper.getDaoSession().getDkInfoDao().update(dkInfo);
                    loadData();
                });
            }

            // onError acts as the failure path here. It closes the dialog and shows the message
            // after the fixed prefix.
            @Override
            public void onError(String s) {
                // The record's status stays at 1, so it remains in the pending tab for another
                // attempt.
                activity.runOnUiThread(() -> {
                    loadingDialog.dismiss();
                    ToastUtils.showError("上传失败," + s);
                });
            }
        });
    }

    private void showUploadDialog() {
        // Each call creates a new dialog and reassigns the shared view fields that the upload
        // callbacks read.
        loadingDialog = new CustomDialog(activity);
        View customView = LayoutInflater.from(activity).inflate(R.layout.layout_upload_progress_dialog, null);
        uploadProgressTrack = (ImageView) customView.findViewById(R.id.upload_progress_track);
        uploadProgressBar = (RoundCornerImageView) customView.findViewById(R.id.upload_progress_bar);
        uploadPercentText = (TextView) customView.findViewById(R.id.upload_percent_text);
        confirmButton = (TextView) customView.findViewById(R.id.upload_confirm_button);
        uploadingHint = (TextView) customView.findViewById(R.id.upload_hint_text);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingDialog.dismiss();
            }
        });
        // Outside touches do not close the dialog. The code closes it through the confirm button
        // after success, or on error.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setContentView(customView);
        loadingDialog.show();
    }
}
