/*
 * Shows inspection records for one of three modes in a swipe-to-refresh list. In mode 1 it reads
 * stored records whose status is "0", newest first, and groups them by road id into one summary
 * row per road. In edit mode it shows a bottom bar whose select-all, delete and upload buttons act
 * on checked rows. Modes 2 and 3 fill four rows from one new empty record. Every load (creation,
 * pull-to-refresh and refresh) rebuilds the list with loadData4 and then builds a new adapter with
 * setupRecyclerView, in that order. Row check changes come back through onResult, which keeps the
 * select-all state in step.
 */
package onemap.peldavio.com.gjonemap.inside_road.ui.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import onemap.peldavio.com.gjonemap.dao.ModelInsideRoadRecordLdDao;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.peldavio.com.gjonemap.inside_road.adapter.InsideRoadRecordAdapter;
import onemap.peldavio.com.gjonemap.inside_road.model.ModelInsideRoadRecordLd;
import onemap.peldavio.com.gjonemap.callback5.IntBooleanCallback;

import tools.guojiao.com.gjtools.ToastUtils;
import tools.guojiao.com.gjui.view.recyclerview.RxLinearLayoutManager;

public class InsideRoadRecordChildFragment extends FragmentLazy implements SwipeRefreshLayout.OnRefreshListener, IntBooleanCallback {

    /**
     * These fields are filled by ButterKnife.bind in createContentView and stay null until then.
     * Any method that touches them needs the view to exist first.
     */
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.z_bottom_action)
    RelativeLayout z_bottom_action;
    @BindView(R.id.z_checkall)
    LinearLayout z_checkall;

    /**
     * Expected to be 1, 2 or 3, set through newInstance and restored from the arguments. Any
     * other value loads no rows and sets no adapter.
     */
    private int mode;

    /**
     * Remembered so that the fresh mode 1 adapter built on each reload starts in the same check
     * mode.
     */
    private boolean editMode;

    /**
     * One adapter per mode. Only the adapter matching mode is ever created, and it is replaced
     * with a new one on each reload.
     */
    private InsideRoadRecordAdapter adapter1;
    private InsideRoadRecordAdapter adapter2;
    private InsideRoadRecordAdapter adapter3;

    /**
     * loadData4 replaces the list for the current mode with a new list. An adapter built earlier
     * still points at the old list, which is why each reload also rebuilds the adapter.
     */
    private List<ModelInsideRoadRecordLd> items1 = new ArrayList<>();
    private List<ModelInsideRoadRecordLd> items2 = new ArrayList<>();
    private List<ModelInsideRoadRecordLd> items3 = new ArrayList<>();

    /**
     * The row last tapped, taken from whichever list matches mode at the moment of the click.
     */
    private ModelInsideRoadRecordLd selectedLd;

    /**
     * Mirrors the selected state of z_checkall. It is true only when every mode 1 row is checked.
     */
    private boolean allChecked;

    /**
     * Stores mode both in the field and in the arguments. If the system recreates the fragment,
     * the field is reset to 0 but the arguments keep the value.
     */
    public static InsideRoadRecordChildFragment newInstance(int mode) {
        InsideRoadRecordChildFragment f = new InsideRoadRecordChildFragment();
        f.setMode(mode);
        Bundle args = new Bundle();
        args.putInt("mode", mode);
        f.setArguments(args);
        return f;
    }

    private void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // The argument overrides the field. If the key is absent, the current field value is kept
        // as the default.
        if (getArguments() != null) mode = getArguments().getInt("mode", mode);

        // fragment content layout
        View v = inflater.inflate(R.layout.fragment_inside_road_record_child, parent, false);

        // Binding must come before loadData, because setupRecyclerView dereferences the bound
        // swipe layout and recycler.
        ButterKnife.bind(this, v);

        loadData();

        return v;
    }

    /**
     * Rebuilds only the list for the current mode. The other two lists keep their previous
     * contents.
     */
    public void loadData4() {

        if (1 == mode) {
            items1 = new ArrayList<>();
            // Runs synchronously on the calling thread, here the UI thread, so a large table
            // delays the refresh.
            List<ModelInsideRoadRecordLd> items = RxGreenDaoHelper.getDaoSession(activity).getModelInsideRoadRecordLdDao().queryBuilder()
                    .where(ModelInsideRoadRecordLdDao.Properties.Status.eq("0"))
                    .orderDesc(ModelInsideRoadRecordLdDao.Properties.CollectDate)
                    .build().list();
            // group the records by road id
            Map<String, List<ModelInsideRoadRecordLd>> collect1 = new ArrayMap<>();
            // Records arrive newest first and are appended in that order, so the first record of
            // each group is that road's most recent one. android.util.ArrayMap iterates keys in
            // hash order rather than insertion order, so the summary rows are not sorted by date.
            for (ModelInsideRoadRecordLd item : items) {
                if (collect1.containsKey(item.getLdId())) {
                    List<ModelInsideRoadRecordLd> ms = collect1.get(item.getLdId());
                    ms.add(item);
                    collect1.put(item.getLdId(), ms);
                } else {
                    List<ModelInsideRoadRecordLd> ms = new ArrayList<>();
                    ms.add(item);
                    collect1.put(item.getLdId(), ms);
                }
            }
            for (String key : collect1.keySet()) {
                List<ModelInsideRoadRecordLd> ms = collect1.get(key);
                // Example: road A has records dated 5, 3 and 1 in descending order. The row takes
                // its name, line and date from the record dated 5, and both counts become "3".
                ModelInsideRoadRecordLd d = ms.get(0);
                ModelInsideRoadRecordLd m = new ModelInsideRoadRecordLd();
                m.setLdId(d.getLdId());
                m.setLdName(d.getLdName());
                m.setLdLine(d.getLdLine());
                m.setCollection_num(String.valueOf(ms.size()));
                m.setUpload_num(String.valueOf(ms.size()));
                m.setCollectDate(d.getCollectDate());
                items1.add(m);
            }
        } else if (2 == mode) {
            // All four entries are the same object, so setting a flag on one row changes all four.
            items2 = new ArrayList<>();
            ModelInsideRoadRecordLd temp = new ModelInsideRoadRecordLd();
            items2.add(temp);
            items2.add(temp);
            items2.add(temp);
            items2.add(temp);
        } else if (3 == mode) {
            items3 = new ArrayList<>();
            ModelInsideRoadRecordLd temp = new ModelInsideRoadRecordLd();
            items3.add(temp);
            items3.add(temp);
            items3.add(temp);
            items3.add(temp);
        }
    }

    /**
     * Each call creates a new adapter over the current list and binds it, which replaces the
     * recycler's previous adapter. The empty view is set only if the list is empty at build time.
     * Clicks read the list field at click time, so they see the latest list.
     */
    private void setupRecyclerView() {
        mSwipeLayout.setOnRefreshListener(this);
        // Passes a resource id as a literal; the spinner uses that color.
        mSwipeLayout.setColorSchemeColors(ContextCompat.getColor(activity, 2131099690));
        RxLinearLayoutManager layoutManager = new RxLinearLayoutManager(activity);
        mRecyclerview.setLayoutManager(layoutManager);
        if (1 == mode) {
            adapter1 = new InsideRoadRecordAdapter(items1, mode, this);
            adapter1.bindToRecyclerView(mRecyclerview);
            if (items1.size() == 0) {
                // empty view layout
                adapter1.setEmptyView(2131427997);
            }
            adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    selectedLd = items1.get(position);
                }
            });
            // Only mode 1 receives editMode here. The mode 2 and 3 adapters are never given it.
            adapter1.setCheckMode(editMode);
        } else if (2 == mode) {
            adapter2 = new InsideRoadRecordAdapter(items2, mode, this);
            adapter2.bindToRecyclerView(mRecyclerview);
            if (items2.size() == 0) {
                adapter2.setEmptyView(2131427997);
            }
            adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    selectedLd = items2.get(position);
                }
            });
        } else if (3 == mode) {
            adapter3 = new InsideRoadRecordAdapter(items3, mode, this);
            adapter3.bindToRecyclerView(mRecyclerview);
            if (items3.size() == 0) {
                adapter3.setEmptyView(2131427997);
            }
            adapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    selectedLd = items3.get(position);
                }
            });
        }
    }

    @Override
    public void onRefresh() {
        mSwipeLayout.setRefreshing(true);
        // The rebuilt rows replace the ones the user had checked, so select-all restarts as off.
        allChecked = false;
        z_checkall.setSelected(false);
        loadData4();
        setupRecyclerView();
        mSwipeLayout.setRefreshing(false);
    }

    @Override
    protected void loadData() {
        allChecked = false;
        loadData4();
        setupRecyclerView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Dereferences z_bottom_action, so calling this before the view is created fails with a
     * NullPointerException. The bottom bar is visible only in mode 1 with editMode true; every
     * other mode hides it.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if (1 == mode) {
            if (editMode) {
                z_bottom_action.setVisibility(View.VISIBLE);
            } else {
                z_bottom_action.setVisibility(View.GONE);
            }
            // The null check covers calls made before the first setupRecyclerView. Otherwise the
            // stored editMode is picked up when the adapter is built.
            if (adapter1 != null) {
                adapter1.setCheckMode(editMode);
            }
        } else {
            z_bottom_action.setVisibility(View.GONE);
        }
    }

    /**
     * Does the same as onRefresh but without the spinner, so callers can reload the list from
     * outside.
     */
    public void refresh() {
        allChecked = false;
        z_checkall.setSelected(false);
        loadData4();
        setupRecyclerView();
    }

    @OnClick({R.id.z_checkall, R.id.z_delete, R.id.z_upload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.z_checkall:
                allChecked = !allChecked;
                z_checkall.setSelected(allChecked);
                // Example: with 3 rows and select-all off, one tap sets all 3 rows checked and
                // marks z_checkall selected; the next tap unchecks all 3.
                for (int i = 0; i < items1.size(); i++) {
                    items1.get(i).setCheck(allChecked);
                }
                adapter1.notifyDataSetChanged();
                break;
            case R.id.z_delete:
                // Collects the checked rows. If none are checked, a toast asks the user to select
                // data to delete and the method returns.
                List<ModelInsideRoadRecordLd> items = new ArrayList<>();
                for (int i = 0; i < items1.size(); i++) {
                    if (items1.get(i).isCheck()) {
                        items.add(items1.get(i));
                    }
                }
                if (items.size() <= 0) {
                    ToastUtils.show("请选择删除的数据");
                    return;
                }
                break;
            case R.id.z_upload:
                // Reuses the items variable declared in the delete case, which works because all
                // cases of a switch share one scope.
                items = new ArrayList<>();
                for (int i = 0; i < items1.size(); i++) {
                    if (items1.get(i).isCheck()) {
                        items.add(items1.get(i));
                    }
                }
                // Same empty check as delete, with a toast asking the user to select data to
                // upload.
                if (items.size() <= 0) {
                    ToastUtils.show("请选择上传的数据");
                    return;
                }
                break;
        }
    }

    @Override
    public void onResult(int i, Boolean isCheck) {
        items1.get(i).setCheck(isCheck);
        adapter1.notifyDataSetChanged();
        if (isCheck) {
            allChecked = true;
            for (int j = 0; j < items1.size(); j++) {
                if (!items1.get(j).isCheck()) {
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
}
