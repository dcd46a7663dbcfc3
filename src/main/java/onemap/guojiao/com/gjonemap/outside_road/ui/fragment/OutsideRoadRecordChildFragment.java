/*
 * Shows one tab of outside-road collection records in a swipe-refresh list: grouped local records
 * when type is 1, history rows when type is 2. The type comes from newInstance and is read back
 * from the arguments in createContentView. loadData then runs loadRecords to rebuild the list
 * field and setupRecyclerView to build a fresh adapter over it; onRefresh and resetSelection
 * repeat the same pair. In type 1, edit mode shows a bottom bar with check-all, delete and upload,
 * and setItemChecked and the check-all click keep allChecked and the check-all view's selected
 * state in step with each record's check flag.
 */
package onemap.guojiao.com.gjonemap.outside_road.ui.fragment;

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
import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.dao.ModelOutsideRoadRecordLdDao;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.guojiao.com.gjonemap.listener.outside_road.AuditHistoryListener;
import onemap.guojiao.com.gjonemap.listener.outside_road.RecordActionListener;
import onemap.guojiao.com.gjonemap.outside_road.adapter.OutsideRoadRecordAdapter;
import onemap.guojiao.com.gjonemap.outside_road.adapter.OutsideRoadRecordAuditHistoryAdapter;
import onemap.peldavio.com.gjonemap.outside_road.model.ModelOutsideRoadRecordLd;
import onemap.peldavio.com.gjonemap.outside_road.model.ModelRecordLdHistory;

import tools.guojiao.com.gjtools.PhoneUtils;
import tools.guojiao.com.gjtools.ToastUtils;
import tools.guojiao.com.gjui.view.dialog.CustomDialog;
import tools.guojiao.com.gjui.view.recyclerview.RxLinearLayoutManager;

public class OutsideRoadRecordChildFragment extends FragmentLazy implements SwipeRefreshLayout.OnRefreshListener, RecordActionListener, AuditHistoryListener {
    //recyclerView控件
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    //下拉刷新控件
    @BindView(R.id.mSwipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    /**
     * Bottom bar holding check-all, delete and upload; setEditMode shows it only for type 1 while
     * edit mode is on.
     */
    @BindView(R.id.z_bottom_action)
    RelativeLayout z_bottom_action;
    /**
     * Check-all toggle; its selected state mirrors allChecked.
     */
    @BindView(R.id.z_checkall)
    LinearLayout z_checkall;

    /**
     * Rows for type 1. loadRecords assigns a new list here each time, so an adapter built earlier
     * keeps the old list until setupRecyclerView builds a new adapter.
     */
    private List<ModelOutsideRoadRecordLd> records = new ArrayList<>();
    /**
     * Rows for type 2, replaced the same way as records.
     */
    private List<ModelOutsideRoadRecordLd> historyRecords = new ArrayList<>();

    /**
     * 1 loads and shows the not-uploaded list, 2 the history list; any other value loads and shows
     * nothing.
     */
    private int type;
    private OutsideRoadRecordAdapter collectAdapter;
    private OutsideRoadRecordAdapter historyAdapter;
    /**
     * True only while every record in records is checked; refresh and resetSelection clear it.
     */
    private boolean allChecked;
    /**
     * Last value passed to setEditMode; setupRecyclerView hands it to each new collect adapter so
     * a reload keeps the current mode.
     */
    private boolean editMode;


    //选中的记录
    private ModelOutsideRoadRecordLd selectedRecord;

    /**
     * The type is stored in the field and in the arguments, and createContentView reads the
     * arguments back, so the value survives the system re-creating the fragment from its
     * arguments.
     */
    public static OutsideRoadRecordChildFragment newInstance(int type) {
        OutsideRoadRecordChildFragment fragment = new OutsideRoadRecordChildFragment();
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
     * Called by the adapter when a row's box changes. Checking a row rescans the whole list, so
     * check-all lights only once no unchecked row is left; unchecking any row clears it at once
     * without a scan. Example: three rows with two checked; checking the third leaves none
     * unchecked, so allChecked becomes true.
     */
    @Override
    public void setItemChecked(int position, Boolean isCheck) {
        records.get(position).setCheck(isCheck);
        collectAdapter.notifyDataSetChanged();
        if (isCheck) {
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
            z_checkall.setSelected(false);
        }
    }

    /**
     * Builds the dialog from its own layout and fills the dialog's list through the audit history
     * adapter, with this fragment as listener so call clicks reach onHistoryCall. Tapping outside
     * does not close it; the close icon dismisses it.
     */
    private void showAuditDialog() {
        CustomDialog dialog = new CustomDialog(getActivity());
        View dialogView = View.inflate(getActivity(), R.layout.dialog_outside_road_record_history, null);

        List<ModelRecordLdHistory> list = new ArrayList<>();
        ModelRecordLdHistory history = new ModelRecordLdHistory();
        list.add(history);
        list.add(history);
        list.add(history);
        RxLinearLayoutManager layoutManager = new RxLinearLayoutManager(getActivity());
        RecyclerView recyclerview = dialogView.findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(layoutManager);
        OutsideRoadRecordAuditHistoryAdapter adapter = new OutsideRoadRecordAuditHistoryAdapter(list, this);
        adapter.bindToRecyclerView(recyclerview);

        ((ImageView) dialogView.findViewById(R.id.iv_close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(dialogView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * For type 1, queries local rows with Status "0", newest CollectDate first, groups them by
     * ldId and builds one summary row per group. Each summary takes name, line and date from the
     * group's first row, which is its newest because of the descending order, and sets both counts
     * to the group size. Example: rows A(date 3), B(date 2), A(date 1) give A with count 2 and
     * date 3, and B with count 1. Summary order follows the map's key iteration, not the query's
     * date order.
     */
    public void loadRecords() {
        if ((1 == type)) {
            records = new ArrayList<>();
            //读取未上传的sqlite文件
            List<ModelOutsideRoadRecordLd> items = RxGreenDaoHelper.getDaoSession(activity).getModelOutsideRoadRecordLdDao().queryBuilder()
                    .where(ModelOutsideRoadRecordLdDao.Properties.Status.eq("0"))
                    .orderDesc(ModelOutsideRoadRecordLdDao.Properties.CollectDate).build().list();
            Map<String, List<ModelOutsideRoadRecordLd>> recordsMap = new ArrayMap<>();
            //利用map以ldId把items分组
            for (ModelOutsideRoadRecordLd item : items) {
                if (recordsMap.containsKey(item.getLdId())) {
                    List<ModelOutsideRoadRecordLd> tempList = recordsMap.get(item.getLdId());
                    tempList.add(item);
                    recordsMap.put(item.getLdId(), tempList);
                } else {
                    List<ModelOutsideRoadRecordLd> tempList = new ArrayList<>();
                    tempList.add(item);
                    recordsMap.put(item.getLdId(), tempList);
                }
            }

            for (String ldID : recordsMap.keySet()) {
                List<ModelOutsideRoadRecordLd> tempList = recordsMap.get(ldID);
                // First row of the group, so the newest one given the query's ordering.
                ModelOutsideRoadRecordLd edItem = tempList.get(0);
                ModelOutsideRoadRecordLd temp = new ModelOutsideRoadRecordLd();
                temp.setLdId(edItem.getLdId());
                temp.setLdName(edItem.getLdName());
                temp.setLdLine(edItem.getLdLine());
                temp.setCollection_num(String.valueOf(tempList.size()));
                temp.setUpload_num(String.valueOf(tempList.size()));
                temp.setCollectDate(edItem.getCollectDate());
                records.add(temp);
            }


        } else if ((2 == type)) {
            historyRecords = new ArrayList<>();

            ModelOutsideRoadRecordLd item = new ModelOutsideRoadRecordLd();

            historyRecords.add(item);
            historyRecords.add(item);
            historyRecords.add(item);
            historyRecords.add(item);
        }
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        // loadRecords and setupRecyclerView both run inside this call, so the spinner is switched
        // on and off around them.
        this.mSwipeLayout.setRefreshing(true);

        // The reload builds new record objects, so the earlier check-all state no longer matches
        // anything.
        allChecked = false;
        z_checkall.setSelected(allChecked);

        loadRecords();
        setupRecyclerView();
        this.mSwipeLayout.setRefreshing(false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Check-all flips allChecked and copies it onto every record. Delete and upload each gather
     * the checked records, and when none is checked they show a toast and return.
     */
    @OnClick({R.id.z_checkall, R.id.z_delete, R.id.z_upload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.z_checkall:
                allChecked = !allChecked;
                z_checkall.setSelected(allChecked);

                for (int i = 0; i < records.size(); i++) {
                    records.get(i).setCheck(allChecked);
                }
                collectAdapter.notifyDataSetChanged();
                break;
            case R.id.z_delete:
                List<ModelOutsideRoadRecordLd> deleteList = new ArrayList<>();
                for (int i = 0; i < records.size(); i++) {
                    if (records.get(i).isCheck()) {
                        deleteList.add(records.get(i));
                    }
                }
                if (deleteList.size() <= 0) {
                    ToastUtils.show("请选择删除的数据");
                    return;
                }
                break;
            case R.id.z_upload:
                List<ModelOutsideRoadRecordLd> uploadList = new ArrayList<>();
                for (int i = 0; i < records.size(); i++) {
                    if (records.get(i).isCheck()) {
                        uploadList.add(records.get(i));
                    }
                }
                if (uploadList.size() <= 0) {
                    ToastUtils.show("请选择上传的数据");
                    return;
                }

                break;
        }
    }

    /**
     * Each call sets the refresh listener and colour, a new layout manager and a new adapter over
     * the current list field. The empty view is set only when that list is empty at build time.
     * Item clicks store the tapped record in selectedRecord, looked up by position in the same
     * list.
     */
    private void setupRecyclerView() {
        this.mSwipeLayout.setOnRefreshListener(this);
        this.mSwipeLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorPrimary));
        RxLinearLayoutManager layoutManager = new RxLinearLayoutManager(activity);
        recyclerview.setLayoutManager(layoutManager);
        if ((1 == type)) {
            collectAdapter = new OutsideRoadRecordAdapter(records, type, this);
            collectAdapter.bindToRecyclerView(this.recyclerview);
            if (records.size() == 0) {
                collectAdapter.setEmptyView(R.layout.no_data);
            }
            collectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                    selectedRecord = records.get(position);
                }
            });
            // Passes the stored mode so checkboxes stay visible after a refresh while edit mode is
            // on.
            collectAdapter.setEditMode(editMode);
        } else if ((2 == type)) {
            historyAdapter = new OutsideRoadRecordAdapter(historyRecords, type, this);
            historyAdapter.bindToRecyclerView(this.recyclerview);
            if (historyRecords.size() == 0) {
                historyAdapter.setEmptyView(R.layout.no_data);
            }
            historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                    selectedRecord = historyRecords.get(position);
                }
            });
        }
    }

    @Override
    protected void loadData() {
        allChecked = false;
        loadRecords();
        setupRecyclerView();
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The type has to be set before loadData, because loadRecords and setupRecyclerView both
        // branch on it.
        if (getArguments() != null) type = getArguments().getInt("type", type);
        View view = inflater.inflate(R.layout.fragment_farmer_child, container, false);
        // Binding comes before loadData, since setupRecyclerView and the check-all reset use the
        // bound views.
        ButterKnife.bind(this, view);
        loadData();
        return view;
    }

    /**
     * Called by the parent toolbar toggle. z_bottom_action must already be bound. The collect
     * adapter may not exist yet, so it is updated only when present; the stored field covers an
     * adapter built later.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if ((1 == type)) {
            if (editMode) {
                z_bottom_action.setVisibility(View.VISIBLE);
            } else {
                z_bottom_action.setVisibility(View.GONE);
            }
            if (null != collectAdapter) {
                collectAdapter.setEditMode(editMode);
            }
        } else {
            z_bottom_action.setVisibility(View.GONE);
        }
    }

    /**
     * Same reset and reload as onRefresh without the spinner; the parent calls it whenever the
     * current tab changes.
     */
    public void resetSelection() {
        allChecked = false;
        z_checkall.setSelected(allChecked);
        loadRecords();
        setupRecyclerView();
    }

    @Override
    public void onAuditClick(ModelOutsideRoadRecordLd item) {
        showAuditDialog();
    }

    @Override
    public void onHistoryCall(ModelRecordLdHistory item) {
        PhoneUtils.callPhone(getActivity(), "00000000000");
    }
}
