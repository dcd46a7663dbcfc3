/*
 * Shows patrol detail rows in a list with two sortable column headers, or a status message when
 * there is no data. initView binds the views, wires both headers to onClick and attaches
 * MonthCoverageAdapter to an initially empty list. setPatrolData either keeps a non-empty list
 * and, through showStatus on the UI thread, sorts it and pushes it to the adapter, or shows the
 * message. A header click flips that column's own state string, redraws the icons so only that
 * column shows a direction, and re-sorts with PatrolCoverageComparator.
 */
package onemap.peldavio.com.gjonemap.statistical.fragment.patroldetails;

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
import onemap.peldavio.com.gjonemap.data.util.PatrolCoverageComparator;
import onemap.peldavio.com.gjonemap.statistical.adapter.patroldetails.MonthCoverageAdapter;
import onemap.peldavio.com.gjonemap.statistical.entity.patroldetails.PatrolDetails;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;

/**
 * 巡检覆盖率排名
 */
public class MonthCoverageFragment extends BaseFragment implements View.OnClickListener {
    @Override
    protected int getLayoutId() {
        return R.layout.patrol_details_layout_recycler;
    }

    /**
     * Set in initView and null before it; showStatus posts its UI work through this activity.
     */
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
     * 列表数据
     */
    private RecyclerView recycler_list;
    /**
     * 列表适配器
     */
    private MonthCoverageAdapter mAdapter;

    /**
     * 巡检数据集合
     */
    private List<PatrolDetails> patrolList = new ArrayList<>();


    /**
     * 排序状态
     */
    private String coverageSortState = "CS_Up", countSortState = "CC_Down";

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
                // type 1 is the no-data case that shows only the message; any other value shows
                // the header row and the list.
                if (type == 1) {
                    tv_status.setVisibility(View.VISIBLE);
                    tv_status.setText(status);
                    ll_content.setVisibility(View.GONE);
                    recycler_list.setVisibility(View.GONE);
                } else {
                    ll_content.setVisibility(View.VISIBLE);
                    recycler_list.setVisibility(View.VISIBLE);
                    tv_status.setVisibility(View.GONE);
                    // After initView, this is the only place a replaced list reaches the adapter.
                    // It always sorts by the first column ascending, whatever column was last
                    // chosen, and resets the sort states and icons to match.
                    coverageSortState = "CS_Up";
                    countSortState = "CC_Down";
                    updateSortIcons(1, true);
                    sortList(1, true);
                }
            });
        }
    }

    @Override
    protected void initView(View view) {
        activity = getActivity();

        tv_status = view.findViewById(R.id.tv_month_coverage_status);
        ll_content = view.findViewById(R.id.ll_month_coverage_content);

        RelativeLayout rl_first_sort = view.findViewById(R.id.rl_coverage_first_sort);
        iv_first_sort = view.findViewById(R.id.iv_coverage_first_sort);
        RelativeLayout rl_second_sort = view.findViewById(R.id.rl_coverage_second_sort);
        iv_second_sort = view.findViewById(R.id.iv_coverage_second_sort);

        rl_first_sort.setOnClickListener(this);
        rl_second_sort.setOnClickListener(this);

        // The first icon shows ascending before any data arrives, matching the initial CS_Up
        // state.
        updateSortIcons(1, true);

        recycler_list = view.findViewById(R.id.recycler_month_coverage_list);
        recycler_list.setLayoutManager(new LinearLayoutManager(activity));
        recycler_list.setHasFixedSize(true);

        mAdapter = new MonthCoverageAdapter(activity, patrolList);
        recycler_list.setAdapter(mAdapter);

        LoggerUtils.logD("MonthCoverageFragment", "initView...");
    }

    @Override
    public void onClick(View v) {
        // Clicks that ClickUtils.isFastClick reports are ignored before any state changes.
        if (ClickUtils.isFastClick(v)) return;
        // up becomes true unless the clicked column was ascending, so each click flips direction.
        // Example: coverageSortState starts at CS_Up, so the first click stores CS_Down and sorts
        // descending, and the next stores CS_Up and sorts ascending; countSortState starts at
        // CC_Down, so its first click sorts ascending. Clicking one column leaves the other
        // column's state unchanged.
        boolean up = false;
        if (v.getId() == R.id.rl_coverage_first_sort) {
            if ("CS_Up".equals(coverageSortState)) {
                coverageSortState = "CS_Down";
            } else {
                // A state holding neither known string still leads to an ascending sort, with the
                // state left as it was.
                if ("CS_Down".equals(coverageSortState)) coverageSortState = "CS_Up";
                up = true;
            }
            updateSortIcons(1, up);
            sortList(1, up);
        } else if (v.getId() == R.id.rl_coverage_second_sort) {
            if ("CC_Up".equals(countSortState)) {
                countSortState = "CC_Down";
            } else {
                if ("CC_Down".equals(countSortState)) countSortState = "CC_Up";
                up = true;
            }
            updateSortIcons(2, up);
            sortList(2, up);
        }
    }

    /**
     * Collections.sort reorders patrolList in place, so the list handed to setPatrolData is
     * reordered for its caller too and must be modifiable. Does nothing while the list is empty or
     * before initView has created the adapter.
     */
    private void sortList(int type, boolean up) {
        if (patrolList != null && patrolList.size() > 0 && mAdapter != null) {
            PatrolCoverageComparator comparator = new PatrolCoverageComparator(type, up);
            Collections.sort(patrolList, comparator);
            mAdapter.setPatrolDetails(patrolList);
            LoggerUtils.logD("MonthCoverageFragment", "集合排序 type:" + type);
        }
    }

    /**
     * type 1 or 2 picks the column that gets the arrow chosen by up, and the other icon goes back
     * to the neutral image; any other type changes nothing.
     */
    private void updateSortIcons(int type, boolean up) {
        int res = up ? R.mipmap.money_sort_up : R.mipmap.money_sort_down;
        if (type == 1) {
            iv_first_sort.setBackgroundResource(res);
            iv_second_sort.setBackgroundResource(R.mipmap.money_sort_default);
        } else if (type == 2) {
            iv_second_sort.setBackgroundResource(res);
            iv_first_sort.setBackgroundResource(R.mipmap.money_sort_default);
        }
    }

    /**
     * A null or empty list keeps the previous patrolList and shows msg; a non-empty one replaces
     * the field by reference, without copying, and showStatus then sorts and shows it.
     */
    public void setPatrolData(List<PatrolDetails> patrolList, String msg) {
        LoggerUtils.logD("MonthCoverageFragment", "更新数据 list:" + patrolList);
        LoggerUtils.logD("MonthCoverageFragment", "更新数据 msg:" + msg);
        if (patrolList != null && patrolList.size() > 0) {
            this.patrolList = patrolList;
            showStatus(0, "");
        } else {
            showStatus(1, msg);
        }
    }
}
