/*
 * Shows patrol detail rows with three sortable column headers, or a status message when there is
 * no data, and opens PatrolUnFinishedActivity for a selected row. initView binds the views, wires
 * the headers to onClick and gives MonthFrequencyAdapter an empty list plus this fragment as its
 * PositionCallback. setPatrolData keeps a non-empty list and, through showStatus on the UI thread,
 * sorts it before the adapter sees it. Header clicks flip a per-column state string, redraw the
 * icons and re-sort with PatrolFrequencyComparator; row callbacks read the list in its current
 * sorted order.
 */
package onemap.peldavio.com.gjonemap.statistical.fragment.patroldetails;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common.tools.ClickUtils;
import tools.guojiao.com.gjtools.ActivityUtils;

import com.peldavio.ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.api.ApiHelper;
import onemap.guojiao.com.gjonemap.api.PositionCallback;
import onemap.peldavio.com.gjonemap.data.util.PatrolFrequencyComparator;
import onemap.peldavio.com.gjonemap.statistical.adapter.patroldetails.MonthFrequencyAdapter;
import onemap.peldavio.com.gjonemap.statistical.entity.patroldetails.PatrolDetails;
import onemap.peldavio.com.gjonemap.statistical.ui.patroldetails.PatrolUnFinishedActivity;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;

/**
 * 巡检频率排名
 */
public class MonthFrequencyFragment extends BaseFragment implements PositionCallback, View.OnClickListener {
    @Override
    protected int getLayoutId() {
        return R.layout.patrol_details_layout_recycler_title;
    }

    private FragmentActivity activity;
    /**
     * 无数据信息展示
     */
    private TextView tv_status;
    /**
     * 有数据展示
     */
    private LinearLayout ll_content;
    /**
     * 第一个排序图标
     */
    private ImageView iv_first_sort;
    /**
     * 第二个排序图标
     */
    private ImageView iv_second_sort;
    /**
     * 第三个排序图标
     */
    private ImageView iv_third_sort;

    /**
     * 列表数据
     */
    private RecyclerView recycler_list;
    /**
     * 列表适配器
     */
    private MonthFrequencyAdapter mAdapter;

    /**
     * 巡检数据集合
     */
    private List<PatrolDetails> patrolList = new ArrayList<>();

    /**
     * 排序状态
     */
    private String scoreSortState = "S_Up", trainingSortState = "T_Down", unitTrainingSortState = "UT_Down";

    /**
     * 展示状态
     *
     * @param type   类型
     * @param status 信息
     */
    private void showStatus(final int type, final String status) {
        // If ActivityUtils.isAlive rejects the activity, the update is dropped and the views keep
        // their previous state.
        if (ActivityUtils.isAlive(activity)) {
            // Lets setPatrolData be called from a background thread.
            activity.runOnUiThread(() -> {
                if (type == 1) {
                    tv_status.setVisibility(View.VISIBLE);
                    tv_status.setText(status);
                    ll_content.setVisibility(View.GONE);
                    recycler_list.setVisibility(View.GONE);
                } else {
                    ll_content.setVisibility(View.VISIBLE);
                    recycler_list.setVisibility(View.VISIBLE);
                    tv_status.setVisibility(View.GONE);
                    // After initView, this is the only way a replaced list reaches the adapter. It
                    // always sorts by the first column ascending, regardless of the column last
                    // chosen, and sets that column's state and the icons to match.
                    scoreSortState = "S_Up";
                    // trainingSortState and unitTrainingSortState are not reset here, so after new
                    // data those columns continue from their last direction.
                    updateSortIcons(1, true);
                    sortList(1, true);
                }
            });
        }
    }

    @Override
    protected void initView(View view) {
        activity = getActivity();

        tv_status = view.findViewById(R.id.tv_month_frequency_status);
        ll_content = view.findViewById(R.id.ll_month_frequency_content);

        RelativeLayout rl_first_sort = view.findViewById(R.id.rl_frequency_first_sort);
        iv_first_sort = view.findViewById(R.id.iv_frequency_first_sort);
        RelativeLayout rl_second_sort = view.findViewById(R.id.rl_frequency_second_sort);
        iv_second_sort = view.findViewById(R.id.iv_frequency_second_sort);
        RelativeLayout rl_third_sort = view.findViewById(R.id.rl_frequency_third_sort);
        iv_third_sort = view.findViewById(R.id.iv_frequency_third_sort);

        rl_first_sort.setOnClickListener(this);
        rl_second_sort.setOnClickListener(this);
        rl_third_sort.setOnClickListener(this);

        updateSortIcons(1, true);

        recycler_list = view.findViewById(R.id.recycler_month_frequency_list);
        recycler_list.setLayoutManager(new LinearLayoutManager(activity));
        recycler_list.setHasFixedSize(true);

        // The fragment is passed as the adapter's PositionCallback, alongside the empty list
        // patrolList holds at this point.
        mAdapter = new MonthFrequencyAdapter(activity, patrolList, this);
        recycler_list.setAdapter(mAdapter);

        LoggerUtils.logD("MonthFrequencyFragment", "initView...");
    }

    @Override
    public void onPositionSelected(int position) {
        // The index refers to patrolList in its current sorted order; an empty list or an index
        // outside 0..size-1 does nothing.
        if (patrolList != null && patrolList.size() > 0 && (position >= 0 && position < patrolList.size())) {
            Intent intent = new Intent(getActivity(), PatrolUnFinishedActivity.class);
            // cityId carries the row's area ID; cityType is "1" only when the row's area name
            // equals the fixed literal compared here, otherwise an empty string.
            intent.putExtra("cityId", patrolList.get(position).getAreaId());
            intent.putExtra("cityType", "县本级".equals(patrolList.get(position).getAreaName()) ? "1" : "");
            startActivity(intent);
        }
    }

    @Override
    public void onPositionDeleted(int position) {
        // The deletion is handed to ApiHelper.dispatchPosition with this fragment and the index;
        // no row is removed from patrolList here.
        ApiHelper.dispatchPosition(this, position);
    }

    @Override
    public void onClick(View v) {
        // Clicks that ClickUtils.isFastClick reports are ignored before any state changes.
        if (ClickUtils.isFastClick(v)) return;
        // up is true unless the clicked column was ascending. Example: scoreSortState starts at
        // S_Up, so the first click on the first header stores S_Down and sorts descending;
        // trainingSortState starts at T_Down, so the first click on the second header stores T_Up
        // and sorts ascending. Each column keeps its own state while the others are clicked.
        boolean up = false;
        if (v.getId() == R.id.rl_frequency_first_sort) {
            if ("S_Up".equals(scoreSortState)) {
                scoreSortState = "S_Down";
            } else {
                // A state matching neither known string still sorts ascending and is left
                // unchanged.
                if ("S_Down".equals(scoreSortState)) scoreSortState = "S_Up";
                up = true;
            }
            updateSortIcons(1, up);
            sortList(1, up);
        } else if (v.getId() == R.id.rl_frequency_second_sort) {
            if ("T_Up".equals(trainingSortState)) {
                trainingSortState = "T_Down";
            } else {
                if ("T_Down".equals(trainingSortState)) trainingSortState = "T_Up";
                up = true;
            }
            updateSortIcons(2, up);
            sortList(2, up);
        } else if (v.getId() == R.id.rl_frequency_third_sort) {
            if ("UT_Up".equals(unitTrainingSortState)) {
                unitTrainingSortState = "UT_Down";
            } else {
                if ("UT_Down".equals(unitTrainingSortState)) unitTrainingSortState = "UT_Up";
                up = true;
            }
            updateSortIcons(3, up);
            sortList(3, up);
        }
    }

    /**
     * Collections.sort reorders patrolList in place, so the caller's list from setPatrolData is
     * reordered too and must be modifiable. Does nothing on an empty list or before initView
     * creates the adapter.
     */
    private void sortList(int type, boolean up) {
        if (patrolList != null && patrolList.size() > 0 && mAdapter != null) {
            PatrolFrequencyComparator comparator = new PatrolFrequencyComparator(type, up);
            Collections.sort(patrolList, comparator);
            mAdapter.setPatrolDetails(patrolList);
            LoggerUtils.logD("MonthFrequencyFragment", "集合排序 type:" + type);
        }
    }

    /**
     * type 1 to 3 picks the column whose icon gets the arrow chosen by up, and the other two go
     * back to the neutral image; other values change nothing.
     */
    private void updateSortIcons(int type, boolean up) {
        int res = up ? R.mipmap.money_sort_up : R.mipmap.money_sort_down;
        if (type == 1) {
            iv_first_sort.setBackgroundResource(res);
            iv_second_sort.setBackgroundResource(R.mipmap.money_sort_default);
            iv_third_sort.setBackgroundResource(R.mipmap.money_sort_default);
        } else if (type == 2) {
            iv_second_sort.setBackgroundResource(res);
            iv_first_sort.setBackgroundResource(R.mipmap.money_sort_default);
            iv_third_sort.setBackgroundResource(R.mipmap.money_sort_default);
        } else if (type == 3) {
            iv_third_sort.setBackgroundResource(res);
            iv_first_sort.setBackgroundResource(R.mipmap.money_sort_default);
            iv_second_sort.setBackgroundResource(R.mipmap.money_sort_default);
        }
    }

    /**
     * A null or empty list keeps the previous patrolList and shows msg; a non-empty one replaces
     * the field by reference, without a copy, and showStatus sorts and shows it.
     */
    public void setPatrolData(List<PatrolDetails> patrolList, String msg) {
        LoggerUtils.logD("MonthFrequencyFragment", "更新数据 list:" + patrolList);
        LoggerUtils.logD("MonthFrequencyFragment", "更新数据 msg:" + msg);
        if (patrolList != null && patrolList.size() > 0) {
            this.patrolList = patrolList;
            showStatus(0, "");
        } else {
            showStatus(1, msg);
        }
    }

}
