/*
 * Shows one of two record lists inside a pager page, chosen by an integer type: type 1 reads
 * unsubmitted disaster-risk records from the local greenDAO database, and type 2 fills an
 * audit-result list. createContentView restores the type, binds views and calls loadData, which
 * clears the check-all flag, runs loadRecords and then initRecyclerView. Refresh and reloadRecords
 * repeat that same pair, so the list fields are always replaced before a new adapter is built on
 * them. Check state lives on each record's check flag and is mirrored by allChecked and by the
 * selected state of z_checkall. Edit mode is set by the parent; it shows the bottom action bar and
 * is passed on to the unsubmitted adapter.
 */
package onemap.peldavio.com.gjonemap.disaster_risk.ui.fragment;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import onemap.peldavio.com.gjonemap.Base.FragmentLazy;
import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.common.callback.RecordCallback;
import onemap.peldavio.com.gjonemap.common.callback.RecordHistoryCallback;
import onemap.peldavio.com.gjonemap.dao.ModelDisasterRiskRecordDao;
import onemap.peldavio.com.gjonemap.disaster_risk.adapter.DisasterRiskRecordAdapter;
import onemap.peldavio.com.gjonemap.disaster_risk.adapter.DisasterRiskRecordAuditHistoryAdapter;
import onemap.peldavio.com.gjonemap.disaster_risk.model.ModelDisasterRiskRecord;
import onemap.peldavio.com.gjonemap.disaster_risk.model.ModelDisasterRiskRecordHistory;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;

import tools.guojiao.com.gjtools.PhoneUtils;
import tools.guojiao.com.gjtools.ToastUtils;
import tools.guojiao.com.gjui.view.dialog.CustomDialog;
import tools.guojiao.com.gjui.view.recyclerview.RxLinearLayoutManager;

/**
 * Acts as its own pull-to-refresh listener and as the row callback for both the record adapter and
 * the audit history adapter.
 */
public class DisasterRiskRecordChildFragment extends FragmentLazy implements SwipeRefreshLayout.OnRefreshListener, RecordCallback, RecordHistoryCallback {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.m_swipe_layout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.z_bottom_action)
    RelativeLayout z_bottom_action;
    @BindView(R.id.z_checkall)
    LinearLayout z_checkall;

    private DisasterRiskRecordAdapter unsubmittedAdapter;
    private DisasterRiskRecordAdapter auditAdapter;
    /**
     * loadRecords swaps in new list objects, so an adapter built earlier keeps the old list until
     * initRecyclerView rebuilds it.
     */
    private List<ModelDisasterRiskRecord> unsubmittedRecords = new ArrayList<>();
    private List<ModelDisasterRiskRecord> auditRecords = new ArrayList<>();
    /**
     * 1 selects the unsubmitted list and 2 the audit list; any other value loads no list and
     * builds no adapter.
     */
    private int type;
    /**
     * True only when every unsubmitted record is checked, as maintained by the check-all click and
     * onSelectionChanged.
     */
    private boolean allChecked;
    /**
     * Kept so that an adapter rebuilt in initRecyclerView gets the edit state the parent last set.
     */
    private boolean editMode;

    /**
     * The type is also kept in the arguments, so a recreated instance gets it back.
     */
    public static DisasterRiskRecordChildFragment newInstance(int type) {
        DisasterRiskRecordChildFragment fragment = new DisasterRiskRecordChildFragment();
        fragment.setType(type);
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    private void setType(int type) {
        this.type = type;
    }

    /**
     * The same history instance is added three times, so all three rows show one object's data.
     * The fragment is the adapter's callback, so row events land in onHistoryLoaded, and only the
     * close icon dismisses the dialog.
     */
    private void showAuditHistoryDialog() {
        final CustomDialog dialog = new CustomDialog(getActivity());
        View view = View.inflate(getActivity(), R.layout.dialog_disasterrisk_audithistroy, null);
        List<ModelDisasterRiskRecordHistory> list = new ArrayList<>();
        ModelDisasterRiskRecordHistory modelDisasterRiskRecordHistory = new ModelDisasterRiskRecordHistory();
        list.add(modelDisasterRiskRecordHistory);
        list.add(modelDisasterRiskRecordHistory);
        list.add(modelDisasterRiskRecordHistory);
        RxLinearLayoutManager layoutManager = new RxLinearLayoutManager(getActivity());
        RecyclerView v = (RecyclerView) view.findViewById(R.id.recyclerview);
        v.setLayoutManager(layoutManager);
        DisasterRiskRecordAuditHistoryAdapter disasterRiskRecordAuditHistoryAdapter = new DisasterRiskRecordAuditHistoryAdapter(list, this);
        disasterRiskRecordAuditHistoryAdapter.bindToRecyclerView(v);
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Only a type 1 page shows the bottom bar and switches its adapter; any other type hides the
     * bar. z_bottom_action is used unchecked, so the views must be bound, while the adapter may
     * still be null before the first load.
     */
    public void setEditMode(boolean edit) {
        editMode = edit;
        if (1 == type) {
            if (edit) {
                z_bottom_action.setVisibility(View.VISIBLE);
            } else {
                z_bottom_action.setVisibility(View.GONE);
            }

            if (unsubmittedAdapter != null) {
                unsubmittedAdapter.setEditMode(edit);
            }
        } else {
            z_bottom_action.setVisibility(View.GONE);
        }
    }

    @Override
    protected void loadData() {
        allChecked = false;
        loadRecords();
        initRecyclerView();
    }

    /**
     * Type 1 loads records whose Status equals the string "0", newest CollectDate first,
     * synchronously on the calling thread.
     */
    public void loadRecords() {
        if (1 == type) {
            unsubmittedRecords = RxGreenDaoHelper
                    .getDaoSession(activity)
                    .getModelDisasterRiskRecordDao()
                    .queryBuilder()
                    .where(ModelDisasterRiskRecordDao.Properties.Status.eq("0"))
                    .orderDesc(ModelDisasterRiskRecordDao.Properties.CollectDate)
                    .build()
                    .list();
        } else if (2 == type) {
            // Placeholder entries for the audit result list
            auditRecords = new ArrayList<>();
            ModelDisasterRiskRecord v = new ModelDisasterRiskRecord();
            auditRecords.add(v);
            auditRecords.add(v);
            auditRecords.add(v);
            auditRecords.add(v);
        }
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The stored argument wins over the field. After recreation the field is 0, but the
        // argument still holds 1 or 2.
        if (getArguments() != null) type = getArguments().getInt("type", type);
        View view = inflater.inflate(R.layout.fragment_disasterrisk_record_child, container, false);
        ButterKnife.bind(this, view);
        loadData();
        return view;
    }

    @Override
    public void onRefresh() {
        // Loading is synchronous, so the spinner is turned on and off within this one call.
        mSwipeLayout.setRefreshing(true);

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


    @OnClick({R.id.z_checkall, R.id.z_delete, R.id.z_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.z_checkall:
                // Example: with three records and the flag false, one tap checks all three and
                // selects z_checkall, and a second tap clears them. Needs unsubmittedAdapter,
                // which only a type 1 page builds.
                allChecked = !allChecked;
                z_checkall.setSelected(allChecked);

                for (int i = 0; i < unsubmittedRecords.size(); i++) {
                    unsubmittedRecords.get(i).setCheck(allChecked);
                }
                unsubmittedAdapter.notifyDataSetChanged();

                break;
            case R.id.z_select: {
                List<ModelDisasterRiskRecord> records = new ArrayList<>();
                for (int i = 0; i < unsubmittedRecords.size(); i++) {
                    if (unsubmittedRecords.get(i).isCheck()) {
                        records.add(unsubmittedRecords.get(i));
                    }
                }
                // With no checked record, a toast asks the user to pick data to upload.
                if (records.size() <= 0) {
                    ToastUtils.show("请选择上传的数据");
                }

                break;
            }
            case R.id.z_delete: {
                List<ModelDisasterRiskRecord> records = new ArrayList<>();
                for (int i = 0; i < unsubmittedRecords.size(); i++) {
                    if (unsubmittedRecords.get(i).isCheck()) {
                        records.add(unsubmittedRecords.get(i));
                    }
                }

                // The same check applies to deleting: with nothing checked, a toast asks the user
                // to pick data to delete.
                if (records.size() <= 0) {
                    ToastUtils.show("请选择删除的数据");
                }

                break;
            }
        }
    }


    /**
     * Each call builds a fresh adapter over the current list and binds it to the same
     * RecyclerView, replacing the previous one. The empty view is set only if the list is empty at
     * build time.
     */
    private void initRecyclerView() {
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorPrimary));

        RxLinearLayoutManager layoutManager = new RxLinearLayoutManager(activity);
        recyclerview.setLayoutManager(layoutManager);

        if (1 == type) {
            unsubmittedAdapter = new DisasterRiskRecordAdapter(unsubmittedRecords, type, this);
            unsubmittedAdapter.bindToRecyclerView(recyclerview);
            if (0 == unsubmittedRecords.size()) {
                unsubmittedAdapter.setEmptyView(R.layout.error_message);
            }

            unsubmittedAdapter.setEditMode(editMode);

        } else if (2 == type) {
            auditAdapter = new DisasterRiskRecordAdapter(auditRecords, type, this);
            auditAdapter.bindToRecyclerView(recyclerview);
            if (0 == auditRecords.size()) {
                auditAdapter.setEmptyView(R.layout.error_message);
            }
        }
    }

    @Override
    public void onSelectionChanged(int tag, Boolean r) {
        unsubmittedRecords.get(tag).setCheck(r);
        unsubmittedAdapter.notifyDataSetChanged();

        if (r) {
            allChecked = true;

            for (int i = 0; i < unsubmittedRecords.size(); i++) {
                if (!unsubmittedRecords.get(i).isCheck()) {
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
    public void onRecordSelected(ModelDisasterRiskRecord record) {
        showAuditHistoryDialog();
    }

    @Override
    public void onHistoryLoaded(ModelDisasterRiskRecordHistory history) {
        PhoneUtils.call(getActivity(), "13000000000");
    }

    /**
     * Called by the parent on a tab or page change. It clears the check-all state, then reloads
     * and rebuilds the list, so like setEditMode it needs the views bound.
     */
    public void reloadRecords() {
        allChecked = false;
        z_checkall.setSelected(false);

        loadRecords();
        initRecyclerView();
    }
}
