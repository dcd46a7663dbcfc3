/*
 * Shows plan-collection records in a pull-to-refresh RecyclerView, with content chosen by mode.
 * Mode 1 reads stored records from the greenDAO database and reduces them to one summary row per
 * LdId; mode 2 fills the list with four references to one new record. Every load runs loadRecords
 * to rebuild the backing list, then setupRecyclerView to make a fresh adapter over it, so refresh,
 * resetSelection and loadData call the two in that order. In mode 1, edit mode reveals a bottom
 * bar with check-all, delete and upload, and per-row check callbacks keep the check-all state in
 * step.
 */
package onemap.guojiao.com.gjonemap.plan_collection.ui.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import onemap.peldavio.com.gjonemap.Base.FragmentLazy;
import onemap.guojiao.com.gjonemap.plan_collection.callback.LdHistoryCallback;
import onemap.guojiao.com.gjonemap.plan_collection.callback.RecordLdCallback;
import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.dao.ModelPlanCollectionRecordLdDao;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.guojiao.com.gjonemap.plan_collection.adapter.PlanCollectionRecordAdapter;
import onemap.guojiao.com.gjonemap.plan_collection.adapter.PlanCollectionRecordAuditHistoryAdapter;
import onemap.guojiao.com.gjonemap.plan_collection.model.ModelPlanCollectionRecordLd;
import onemap.guojiao.com.gjonemap.plan_collection.model.ModelRecordLdHistory;

import tools.guojiao.com.gjtools.PhoneUtils;
import tools.guojiao.com.gjtools.ToastUtils;
import tools.guojiao.com.gjui.view.dialog.CustomDialog;
import tools.guojiao.com.gjui.view.recyclerview.RxLinearLayoutManager;

public class PlanCollectionRecordChildFragment extends FragmentLazy implements SwipeRefreshLayout.OnRefreshListener, RecordLdCallback, LdHistoryCallback {

    /**
     * These numeric ids are the same ones the _ViewBinding class uses for these fields, so both
     * must change together.
     */
    @BindView(2131297325)
    RecyclerView recyclerview;
    @BindView(2131297632)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(2131298302)
    RelativeLayout z_bottom_action;
    @BindView(2131298311)
    LinearLayout z_checkall;

    private int mode;//1:已采回列表、辅助核查列表 2:待采回列表
    /**
     * Kept so setupRecyclerView can reapply it to the new mode-1 adapter it builds on every
     * reload.
     */
    private boolean editMode;
    /**
     * At most one of the two adapters is ever created, the one matching mode; the other stays
     * null.
     */
    private PlanCollectionRecordAdapter recordAdapter;
    private PlanCollectionRecordAdapter pendingRecordAdapter;

    private List<ModelPlanCollectionRecordLd> records = new ArrayList<>();
    private List<ModelPlanCollectionRecordLd> pendingRecords = new ArrayList<>();
    /**
     * True only while every row of records is checked; mirrored by z_checkall's selected state.
     */
    private boolean allChecked;
    /**
     * Set by the item click listeners to the tapped row of the current list.
     */
    private ModelPlanCollectionRecordLd selectedRecord;

    /**
     * The mode goes into both the field and the arguments bundle; the bundle is what the framework
     * restores when it recreates the fragment, and createContentView reads it back with the field
     * as fallback.
     */
    public static PlanCollectionRecordChildFragment newInstance(int mode) {
        PlanCollectionRecordChildFragment mf = new PlanCollectionRecordChildFragment();
        Bundle args = new Bundle();
        args.putInt("mode", mode);
        mf.setArguments(args);
        mf.setMode(mode);
        return mf;
    }

    private void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (null != getArguments()) {
            mode = getArguments().getInt("mode", mode);
        }
        View view = inflater.inflate(R.layout.fragment_plan_collection_record_child, container, false);
        ButterKnife.bind(this, view);
        // Loading and list setup happen during view creation, so ButterKnife.bind must come first
        // or setupRecyclerView would find its views unset.
        loadData();
        return view;
    }

    @Override
    protected void loadData() {
        allChecked = false;
        loadRecords();
        setupRecyclerView();
    }

    /**
     * Only mode 1 shows the bottom action bar and puts rows into check mode; any other mode always
     * hides the bar. If recordAdapter is still null, the mode is applied later when
     * setupRecyclerView builds it.
     */
    public void setEditMode(boolean mode) {
        editMode = mode;

        if (1 == this.mode) {
            if (mode) {
                z_bottom_action.setVisibility(View.VISIBLE);
            } else {
                z_bottom_action.setVisibility(View.GONE);
            }
            if (null != recordAdapter) {
                recordAdapter.setCheckMode(mode);
            }
        } else {
            z_bottom_action.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the check-all state and rebuilds the list; loadRecords makes new summary objects, so
     * earlier per-row checks are not carried over.
     */
    public void resetSelection() {
        allChecked = false;
        z_checkall.setSelected(false);

        loadRecords();
        setupRecyclerView();
    }

    /**
     * Builds a dialog with a history list holding the same empty ModelRecordLdHistory three times
     * and a close icon; touching outside does not close it.
     */
    private void showAuditHistoryDialog() {
        final CustomDialog customDialog = new CustomDialog(getActivity());
        View dialog_layout = View.inflate(getActivity(), 2131427661, null);
        List<ModelRecordLdHistory> lishistory=new ArrayList<>();
        ModelRecordLdHistory a=new ModelRecordLdHistory();
        lishistory.add(a);
        lishistory.add(a);
        lishistory.add(a);

        RxLinearLayoutManager rxLinearLayoutManager = new RxLinearLayoutManager(getActivity());
        // Both ids here are looked up in the inflated dialog layout, not in the fragment's view.
        RecyclerView mrecyclerview = dialog_layout.findViewById(2131297325);
        mrecyclerview.setLayoutManager(rxLinearLayoutManager);
        // Passing this as the callback routes history row taps to onHistoryLoaded.
        PlanCollectionRecordAuditHistoryAdapter mAuditHistoryAdapter = new PlanCollectionRecordAuditHistoryAdapter(lishistory, this);
        mAuditHistoryAdapter.bindToRecyclerView(mrecyclerview);

        ImageView im_close = dialog_layout.findViewById(2131296833);
        im_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });

        customDialog.setContentView(dialog_layout);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.show();
    }

    /**
     * Replaces the current mode's list with new objects, so an adapter built earlier still points
     * at the old list until setupRecyclerView runs again.
     */
    public void loadRecords() {
        if (1 == mode) {
            records = new ArrayList<>();
            // Loads only records whose Status equals "0", newest CollectDate first, synchronously
            // on the calling thread.
            List<ModelPlanCollectionRecordLd> list= RxGreenDaoHelper.getDaoSession(activity).getModelPlanCollectionRecordLdDao().queryBuilder()
                    .where(ModelPlanCollectionRecordLdDao.Properties.Status.eq("0"))
                    .orderDesc(ModelPlanCollectionRecordLdDao.Properties.CollectDate)
                    .build().list();

            // Groups records by LdId, each group keeping the query's newest-first order. Example:
            // LdId A with dates 3, 2, 1 and LdId B with date 2 give A → [3, 2, 1] and B → [2].
            Map<String, List<ModelPlanCollectionRecordLd>> map = new ArrayMap<>();
            for (ModelPlanCollectionRecordLd a :list) {
                if (!map.containsKey(a.getLdId())) {
                    List<ModelPlanCollectionRecordLd> a1 = new ArrayList<>();
                    a1.add(a);
                    map.put(a.getLdId(), a1);
                } else {
                    List<ModelPlanCollectionRecordLd> a1 = map.get(a.getLdId());
                    a1.add(a);
                    map.put(a.getLdId(), a1);
                }
            }

            // Each group becomes one new summary copying id, name and line from its first, hence
            // newest, record; both counts are the group size, so A above yields "3" for each and
            // CollectDate 3. ArrayMap iterates by key hash, not insertion, so summary rows need
            // not come out sorted by date.
            for (String ldid : map.keySet()) {
                List<ModelPlanCollectionRecordLd> a = map.get(ldid);
                ModelPlanCollectionRecordLd k = a.get(0);
                ModelPlanCollectionRecordLd k1 = new ModelPlanCollectionRecordLd();
                k1.setLdId(k.getLdId());
                k1.setLdName(k.getLdName());
                k1.setLdLine(k.getLdLine());
                k1.setCollection_num(String.valueOf(a.size()));
                k1.setUpload_num(String.valueOf(a.size()));
                k1.setCollectDate(k.getCollectDate());
                records.add(k1);
            }
        } else if (2 == mode) {
            // One instance is added four times, so all four rows share a single object and a
            // change to one shows in every row.
            pendingRecords = new ArrayList<>();
            //现为测试数据
            ModelPlanCollectionRecordLd a1=new ModelPlanCollectionRecordLd();
            pendingRecords.add(a1);
            pendingRecords.add(a1);
            pendingRecords.add(a1);
            pendingRecords.add(a1);
        }
    }

    /**
     * Runs after loadRecords; each call makes a new layout manager and adapter over the list just
     * loaded, and sets the empty view only when that list has no rows.
     */
    private void setupRecyclerView() {
        //刷新事件
        mSwipeLayout.setOnRefreshListener(this);
        //设置圆圈的颜色
        mSwipeLayout.setColorSchemeColors(ContextCompat.getColor(activity,2131099690));

        RxLinearLayoutManager linearLayoutManager = new RxLinearLayoutManager(activity);
        recyclerview.setLayoutManager(linearLayoutManager);

        if (1 == mode) {
            recordAdapter = new PlanCollectionRecordAdapter(records, mode, this);
            recordAdapter.bindToRecyclerView(recyclerview);
            if (records.size() == 0) {
                recordAdapter.setEmptyView(2131427997);
            }
            // The listener reads the records field at click time; it matches the adapter's list
            // only because loadRecords and setupRecyclerView are always called together.
            recordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    selectedRecord = records.get(position);
                }
            });
            // Reapplies the current edit mode so a reload during editing keeps the check boxes
            // shown.
            recordAdapter.setCheckMode(editMode);
        } else if (2 == mode) {
            pendingRecordAdapter = new PlanCollectionRecordAdapter(pendingRecords, mode, this);
            pendingRecordAdapter.bindToRecyclerView(recyclerview);
            if (pendingRecords.size() == 0) {
                pendingRecordAdapter.setEmptyView(2131427997);
            }
            pendingRecordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    selectedRecord = pendingRecords.get(position);
                }
            });
        }
    }

    /**
     * Handles the three bottom-bar actions by view id; all of them work on records, the mode-1
     * list.
     */
    @OnClick({2131298311, 2131298313, 2131298464})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case 2131298311:
                // Sets every row to the new state; e.g. three rows with allChecked false become
                // all checked in one tap, and z_checkall is selected.
                allChecked = !allChecked;
                z_checkall.setSelected(allChecked);
                for (int i = 0; i < records.size(); i++) {
                    records.get(i).setCheck(allChecked);
                }
                recordAdapter.notifyDataSetChanged();
                break;
            case 2131298313:// TODO: 删除
                // Gathers checked rows; with none checked the user is asked to pick data and the
                // method returns.
                List<ModelPlanCollectionRecordLd> ld1 = new ArrayList<>();
                for (int i = 0; i < records.size(); i++) {
                    if (records.get(i).isCheck()) {
                        ld1.add(records.get(i));
                    }
                }
                if (ld1.size() <= 0) {
                    ToastUtils.show("请选择删除的数据");
                    return;
                }
                break;
            case 2131298464:// TODO: 上传
                // Same gathering as delete, with an upload-specific message when nothing is
                // checked.
                List<ModelPlanCollectionRecordLd> ld2 = new ArrayList<>();
                for (int i = 0; i < records.size(); i++) {
                    if (records.get(i).isCheck()) {
                        ld2.add(records.get(i));
                    }
                }
                if (ld2.size() <= 0) {
                    ToastUtils.show("请选择上传的数据");
                    return;
                }
                break;
        }
    }

    /**
     * Called by the adapter when a row's check changes. Checking a row sets allChecked only if no
     * row is left unchecked, e.g. checking the third of three when the other two are checked;
     * unchecking any row always clears it.
     */
    @Override
    public void onRecordFlagged(int position, Boolean flagged) {
        records.get(position).setCheck(flagged);
        recordAdapter.notifyDataSetChanged();
        if (flagged) {
            allChecked = true;
            for (int i = 0; i < records.size(); i++) {
                if (!records.get(i).isCheck()) {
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

    @Override
    public void onRecordLoaded(ModelPlanCollectionRecordLd record) {
        //查看当前采集LD的历史列表
        showAuditHistoryDialog();
    }

    @Override
    public void onHistoryLoaded(ModelRecordLdHistory record) {
        //从历史列表点开后拨打电话
        PhoneUtils.call(getActivity(),"13600000000");
    }

    /**
     * Loading is synchronous, so the spinner is shown and hidden within this call; check-all is
     * reset before the list and adapter are rebuilt.
     */
    @Override
    public void onRefresh() {
        mSwipeLayout.setRefreshing(true);

        allChecked = false;
        z_checkall.setSelected(allChecked);

        loadRecords();
        setupRecyclerView();

        mSwipeLayout.setRefreshing(false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
