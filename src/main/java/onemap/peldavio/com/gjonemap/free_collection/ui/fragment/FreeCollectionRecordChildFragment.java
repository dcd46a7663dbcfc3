/*
 * Lists ModelFreeCollectionRecord entries in a pull-to-refresh RecyclerView, in one of two modes
 * chosen by type. Type 1 reads records with Status "0" from the greenDAO session and offers an
 * edit mode with per-record check marks, select-all, delete and upload. Type 2 shows auditRecords,
 * and selecting one opens an audit history dialog. createContentView restores type, binds the
 * views and calls loadData, which, like onRefresh and reload, first refills the list in
 * loadRecords and then builds a fresh adapter in setupRecyclerView. The adapters report back
 * through the two listener interfaces, and onRecordToggled keeps the record check flags,
 * allChecked and z_checkall consistent.
 */
package onemap.peldavio.com.gjonemap.free_collection.ui.fragment;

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
import onemap.peldavio.com.gjonemap.dao.ModelFreeCollectionRecordDao;
import onemap.peldavio.com.gjonemap.free_collection.adapter.FreeCollectionRecordAdapter;
import onemap.peldavio.com.gjonemap.free_collection.adapter.FreeCollectionRecordAuditHistoryAdapter;
import onemap.peldavio.com.gjonemap.free_collection.model.ModelFreeCollectionRecord;
import onemap.peldavio.com.gjonemap.free_collection.model.ModelFreeCollectionRecordHistory;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.peldavio.com.gjonemap.free_collection.listener.FreeCollectionHistoryListener;
import onemap.peldavio.com.gjonemap.free_collection.listener.FreeCollectionRecordListener;

import tools.guojiao.com.gjtools.PhoneUtils;
import tools.guojiao.com.gjtools.ToastUtils;
import tools.guojiao.com.gjui.view.dialog.CustomDialog;
import tools.guojiao.com.gjui.view.recyclerview.RxLinearLayoutManager;

/**
 * 未上传（type == 1） 审核结果（type == 2）
 */
public class FreeCollectionRecordChildFragment extends FragmentLazy implements SwipeRefreshLayout.OnRefreshListener, FreeCollectionRecordListener, FreeCollectionHistoryListener {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Only uploadAdapter is created for type 1 and only auditAdapter for type 2. Every
     * setupRecyclerView call replaces it with a new adapter over the current list.
     */
    private FreeCollectionRecordAdapter uploadAdapter;
    private FreeCollectionRecordAdapter auditAdapter;
    @BindView(R.id.mSwipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.z_bottom_action)
    RelativeLayout z_bottom_action;
    @BindView(R.id.z_checkall)
    LinearLayout z_checkall;

    /**
     * Backs the type 1 list; the check flag on each element is the selection that delete, upload
     * and select-all read. loadRecords replaces this list object, so the adapter has to be rebuilt
     * after it.
     */
    private List<ModelFreeCollectionRecord> records = new ArrayList<>();
    private List<ModelFreeCollectionRecord> auditRecords = new ArrayList<>();
    /**
     * Expected to be 1 or 2; any other value loads nothing and attaches no adapter.
     */
    private int type;
    /**
     * Mirrors z_checkall's selected state and is true only while every record in records is
     * checked.
     */
    private boolean allChecked;
    /**
     * Remembered so setupRecyclerView can apply it to each newly built adapter.
     */
    private boolean editMode;


    /**
     * Sets type and keeps it in the arguments, so instances should be created here.
     */
    public static FreeCollectionRecordChildFragment newInstance(int type) {
        // The framework keeps fragment arguments when it recreates a fragment, and
        // createContentView reads type back from them; setType only covers the instance built
        // here.
        FreeCollectionRecordChildFragment fragment = new FreeCollectionRecordChildFragment();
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
     * The list adapter gets this fragment as its FreeCollectionHistoryListener, so callbacks from
     * the dialog's list arrive in onHistoryLoaded.
     */
    private void showAuditHistoryDialog() {
        final CustomDialog dialog = new CustomDialog(getActivity());
        View dialogView = View.inflate(getActivity(), R.layout.free_collection_record_history_dialog, null);
        //处理adapter
        List<ModelFreeCollectionRecordHistory> lists=new ArrayList<>();
        ModelFreeCollectionRecordHistory history=new ModelFreeCollectionRecordHistory();
        lists.add(history);
        lists.add(history);
        lists.add(history);
        //设置layoutmanager
        RxLinearLayoutManager rxLinearLayoutManager = new RxLinearLayoutManager(getActivity());
        RecyclerView recyclerView=dialogView.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(rxLinearLayoutManager);
        FreeCollectionRecordAuditHistoryAdapter auditHistoryAdapter=new FreeCollectionRecordAuditHistoryAdapter(lists,this);
        auditHistoryAdapter.bindToRecyclerView(recyclerView);

        ImageView iv_close = dialogView.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(dialogView);
        //设置点击外面不能退出
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 设置编辑模式
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Needs the views bound, since z_bottom_action is used in both branches. For type 2 the
        // bar is always hidden and the flag is only stored.
        if (1 == type) {
            if (editMode) {
                z_bottom_action.setVisibility(View.VISIBLE);
            } else {
                z_bottom_action.setVisibility(View.GONE);
            }
            //如果uploadAdapter==null对模式设置将无效，因此注意这里必须是先赋值，然后对模式赋值
            if (uploadAdapter != null) {
                uploadAdapter.setEditMode(editMode);
            }
        }else {
            z_bottom_action.setVisibility(View.GONE);
        }
    }

    @Override
    protected void loadData() {
        // loadRecords runs before setupRecyclerView because the adapter is built around whichever
        // list object loadRecords left in place.
        allChecked = false;
        loadRecords();
        setupRecyclerView();
    }

    public void loadRecords() {
        // Type 1 fetches a new list on each call, newest CollectDate first. A type other than 1 or
        // 2 leaves both lists as they were.
        if (1 == type) {
            records = RxGreenDaoHelper.getDaoSession(activity).getModelFreeCollectionRecordDao().queryBuilder()
                    .where(ModelFreeCollectionRecordDao.Properties.Status.eq("0"))//0未上传
                    .orderDesc(ModelFreeCollectionRecordDao.Properties.CollectDate)
                    .build().list();
        } else if (2 == type) {
            auditRecords = new ArrayList<>();
            ModelFreeCollectionRecord modelFreeCollectionRecord = new ModelFreeCollectionRecord();
            auditRecords.add(modelFreeCollectionRecord);
            auditRecords.add(modelFreeCollectionRecord);
            auditRecords.add(modelFreeCollectionRecord);
            auditRecords.add(modelFreeCollectionRecord);
        }
    }

    @Override
    public void onRefresh() {
        // Everything here runs synchronously, so the spinner is switched on and off within this
        // call. The select-all state is reset because the list and adapter are rebuilt.
        mSwipeLayout.setRefreshing(true);
        allChecked = false;
        z_checkall.setSelected(false);
        loadRecords();
        setupRecyclerView();
        mSwipeLayout.setRefreshing(false);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Delete and upload gather the checked entries of records in list order and stop with a toast
     * when none are checked. Select-all flips allChecked and copies it onto every record. With
     * three records of which two are checked, allChecked is false, so a tap checks all three and
     * sets it true; a second tap clears all three. It calls uploadAdapter, which only exists for
     * type 1.
     */
    @OnClick({R.id.z_checkall, R.id.z_delete, R.id.z_upload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.z_delete:
                List<ModelFreeCollectionRecord> delete = new ArrayList<>();
                for (int i = 0; i < records.size(); i++) {
                    if (records.get(i).isCheck()) {
                        delete.add(records.get(i));
                    }
                }
                if (delete.size() <= 0) {
                    ToastUtils.show("请选择删除的数据");
                    return;
                }
                break;
            case R.id.z_upload:
                List<ModelFreeCollectionRecord> upload = new ArrayList<>();
                for (int i = 0; i < records.size(); i++) {
                    if (records.get(i).isCheck()) {
                        upload.add(records.get(i));
                    }
                }
                if (upload.size() <= 0) {
                    ToastUtils.show("请选择上传的数据");
                    return;
                }

                break;
            case R.id.z_checkall:
                allChecked = !allChecked;
                z_checkall.setSelected(allChecked);
                for (int i = 0; i < records.size(); i++) {
                    records.get(i).setCheck(allChecked);
                }
                uploadAdapter.notifyDataSetChanged();
                break;
        }

    }

    private void setupRecyclerView() {
        // Each call sets a new layout manager and a new adapter over the current list instead of
        // updating the old adapter.
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.ui_blue_1296DB));
        //设置layoutmanager
        RxLinearLayoutManager rxLinearLayoutManager = new RxLinearLayoutManager(activity);
        recyclerview.setLayoutManager(rxLinearLayoutManager);
        if (1 == type) {
            uploadAdapter = new FreeCollectionRecordAdapter(records, this.type, this);
            uploadAdapter.bindToRecyclerView(recyclerview);
            // The empty-state layout is set only when the list loaded with no entries.
            if (records.size() == 0) {
                uploadAdapter.setEmptyView(R.layout.item_empty);
            }
            //最后进行赋值
            uploadAdapter.setEditMode(editMode);

        } else if (2 == type) {
            auditAdapter = new FreeCollectionRecordAdapter(auditRecords, this.type, this);
            auditAdapter.bindToRecyclerView(recyclerview);
            if (auditRecords.size() == 0) {
                auditAdapter.setEmptyView(R.layout.item_empty);
            }
        }
    }

    public void reload() {
        // Same reset and rebuild as onRefresh, without the refresh spinner;
        // FreeCollectionRecordFragment calls it whenever the shown page changes.
        allChecked = false;
        z_checkall.setSelected(false);
        loadRecords();
        setupRecyclerView();
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Falls back to the current field value when the argument is absent.
        if (getArguments() != null) type = getArguments().getInt("type", type);
        View tv = inflater.inflate(R.layout.free_collection_record_child, container, false);
        // Binding has to come before loadData, which uses mSwipeLayout and recyclerview.
        ButterKnife.bind(this, tv);
        loadData();
        return tv;
    }

    @Override
    public void onRecordToggled(int position, Boolean isChecked) {
        // position must be a valid index into records, and uploadAdapter must exist. After a
        // check, allChecked is recomputed by scanning for any unchecked record: with three records
        // of which two are already checked, checking the third finds none unchecked and selects
        // z_checkall. Unchecking needs no scan, because at least one record is now unchecked.
        records.get(position).setCheck(isChecked);
        uploadAdapter.notifyDataSetChanged();
        if (isChecked) {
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

    @Override
    public void onRecordSelected(ModelFreeCollectionRecord record) {
        // The record argument is not used; every selection opens the same history dialog.
        showAuditHistoryDialog();
    }

    @Override
    public void onHistoryLoaded(ModelFreeCollectionRecordHistory history) {
        // The history argument is not used; a fixed number is passed to PhoneUtils.callPhone.
        PhoneUtils.callPhone(getActivity(), "13000000000");
    }
}
