/*
 * Shows patrol detail rows with five sortable column headers, or a status message when there is no
 * data. initView binds the views, wires all five headers to onClick and attaches
 * WeekPatrolSituationAdapter to an initially empty list. setPatrolData keeps a non-empty list and,
 * through showStatus on the UI thread, resets every column's state, sorts by the first column
 * ascending and hands the list to the adapter. A header click flips that column's state string,
 * redraws the icons so only that column shows a direction, and re-sorts with
 * PatrolWeekTimesComparator.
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
import onemap.peldavio.com.gjonemap.data.util.PatrolWeekTimesComparator;
import onemap.peldavio.com.gjonemap.statistical.adapter.patroldetails.WeekPatrolSituationAdapter;
import onemap.peldavio.com.gjonemap.statistical.entity.patroldetails.PatrolDetails;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;

/***
 * Description 周巡情况统计
 */

public class WeekPatrolSituationFragment extends BaseFragment implements View.OnClickListener {
    @Override
    protected int getLayoutId() {
        return R.layout.patrol_details_layout_recycler_title_week;
    }

    /**
     * Set in initView and null before it; showStatus posts its UI work through it.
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
     * 排序图标
     */
    private ImageView iv_first_sort, iv_second_sort, iv_third_sort, iv_fourth_sort, iv_five_sort;

    /**
     * 列表数据
     */
    private RecyclerView recycler_list;
    /**
     * 列表适配器
     */
    private WeekPatrolSituationAdapter mAdapter;

    /**
     * 巡检数据集合
     */
    private List<PatrolDetails> patrolList = new ArrayList<>();

    /**
     * 排序状态
     */
    private String weekSortState = "W_Up", week1SortState = "W1_Down", week2SortState = "W2_Down",
            week3SortState = "W3_Down", week4SortState = "W4_Down";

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
            // Lets setPatrolData be called from a background thread; the block runs at once when
            // already on the UI thread.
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
                    // After initView this branch is the only path by which a replaced list reaches
                    // the adapter. All five states go back to their initial values, so new data
                    // always starts sorted by the first column ascending and the first click on
                    // any other column sorts ascending.
                    weekSortState = "W_Up";
                    week1SortState = "W1_Down";
                    week2SortState = "W2_Down";
                    week3SortState = "W3_Down";
                    week4SortState = "W4_Down";
                    updateSortIcons(1, true);
                    sortList(1, true);
                }
            });
        }
    }

    @Override
    protected void initView(View view) {
        activity = getActivity();

        tv_status = view.findViewById(R.id.tv_week_situation_status);
        ll_content = view.findViewById(R.id.ll_week_situation_content);

        RelativeLayout rl_first_sort = view.findViewById(R.id.rl_week_first_sort);
        iv_first_sort = view.findViewById(R.id.iv_week_first_sort);
        RelativeLayout rl_second_sort = view.findViewById(R.id.rl_week_second_sort);
        iv_second_sort = view.findViewById(R.id.iv_week_second_sort);
        RelativeLayout rl_third_sort = view.findViewById(R.id.rl_week_third_sort);
        iv_third_sort = view.findViewById(R.id.iv_week_third_sort);
        RelativeLayout rl_fourth_sort = view.findViewById(R.id.rl_week_fourth_sort);
        iv_fourth_sort = view.findViewById(R.id.iv_week_fourth_sort);
        RelativeLayout rl_five_sort = view.findViewById(R.id.rl_week_five_sort);
        iv_five_sort = view.findViewById(R.id.iv_week_five_sort);

        rl_first_sort.setOnClickListener(this);
        rl_second_sort.setOnClickListener(this);
        rl_third_sort.setOnClickListener(this);
        rl_fourth_sort.setOnClickListener(this);
        rl_five_sort.setOnClickListener(this);

        // The first icon shows ascending before data arrives, matching the initial W_Up state.
        updateSortIcons(1, true);

        recycler_list = view.findViewById(R.id.recycler_week_situation_list);
        recycler_list.setLayoutManager(new LinearLayoutManager(activity));
        recycler_list.setHasFixedSize(true);

        // The adapter starts with the empty ArrayList that patrolList holds at this point.
        mAdapter = new WeekPatrolSituationAdapter(activity, patrolList);
        recycler_list.setAdapter(mAdapter);

        LoggerUtils.logD("WeekPatrolSituationFragment", "initView...");
    }

    @Override
    public void onClick(View v) {
        // Clicks that ClickUtils.isFastClick reports are ignored before any state changes.
        if (ClickUtils.isFastClick(v)) return;
        // up is true unless the clicked column was ascending. Example: weekSortState starts at
        // W_Up, so the first click on the first header stores W_Down and sorts descending; the
        // second header uses week1SortState, which starts at W1_Down, so its first click stores
        // W1_Up and sorts ascending. Each column keeps its own state while others are clicked.
        boolean up = false;
        if (v.getId() == R.id.rl_week_first_sort) {
            if ("W_Up".equals(weekSortState)) {
                weekSortState = "W_Down";
            } else {
                // A state matching neither known string still sorts ascending and is left
                // unchanged.
                if ("W_Down".equals(weekSortState)) weekSortState = "W_Up";
                up = true;
            }
            updateSortIcons(1, up);
            sortList(1, up);
        } else if (v.getId() == R.id.rl_week_second_sort) {
            // Headers two to five use week1SortState to week4SortState and pass types 2 to 5, so
            // each state's number is one lower than its column's type.
            if ("W1_Up".equals(week1SortState)) {
                week1SortState = "W1_Down";
            } else {
                if ("W1_Down".equals(week1SortState)) week1SortState = "W1_Up";
                up = true;
            }
            updateSortIcons(2, up);
            sortList(2, up);
        } else if (v.getId() == R.id.rl_week_third_sort) {
            if ("W2_Up".equals(week2SortState)) {
                week2SortState = "W2_Down";
            } else {
                if ("W2_Down".equals(week2SortState)) week2SortState = "W2_Up";
                up = true;
            }
            updateSortIcons(3, up);
            sortList(3, up);
        } else if (v.getId() == R.id.rl_week_fourth_sort) {
            if ("W3_Up".equals(week3SortState)) {
                week3SortState = "W3_Down";
            } else {
                if ("W3_Down".equals(week3SortState)) week3SortState = "W3_Up";
                up = true;
            }
            updateSortIcons(4, up);
            sortList(4, up);
        } else if (v.getId() == R.id.rl_week_five_sort) {
            if ("W4_Up".equals(week4SortState)) {
                week4SortState = "W4_Down";
            } else {
                if ("W4_Down".equals(week4SortState)) week4SortState = "W4_Up";
                up = true;
            }
            updateSortIcons(5, up);
            sortList(5, up);
        }
    }

    /**
     * Collections.sort reorders patrolList in place, so the caller's list from setPatrolData is
     * reordered too and must be modifiable. Does nothing on an empty list or before initView
     * creates the adapter.
     */
    private void sortList(int type, boolean up) {
        if (patrolList != null && patrolList.size() > 0 && mAdapter != null) {
            PatrolWeekTimesComparator comparator = new PatrolWeekTimesComparator(type, up);
            Collections.sort(patrolList, comparator);
            mAdapter.setPatrolDetails(patrolList);
            LoggerUtils.logD("WeekPatrolSituationFragment", "集合排序 type:" + type);
        }
    }

    /**
     * type 1 to 5 picks the column whose icon gets the arrow chosen by up, and the other four go
     * back to the neutral image; other values change nothing.
     */
    private void updateSortIcons(int type, boolean up) {
        int res = up ? R.mipmap.money_sort_up : R.mipmap.money_sort_down;
        if (type == 1) {
            iv_first_sort.setBackgroundResource(res);
            iv_second_sort.setBackgroundResource(R.mipmap.money_sort_default);
            iv_third_sort.setBackgroundResource(R.mipmap.money_sort_default);
            iv_fourth_sort.setBackgroundResource(R.mipmap.money_sort_default);
            iv_five_sort.setBackgroundResource(R.mipmap.money_sort_default);
        } else if (type == 2) {
            iv_second_sort.setBackgroundResource(res);
            iv_first_sort.setBackgroundResource(R.mipmap.money_sort_default);
            iv_third_sort.setBackgroundResource(R.mipmap.money_sort_default);
            iv_fourth_sort.setBackgroundResource(R.mipmap.money_sort_default);
            iv_five_sort.setBackgroundResource(R.mipmap.money_sort_default);
        } else if (type == 3) {
            iv_third_sort.setBackgroundResource(res);
            iv_first_sort.setBackgroundResource(R.mipmap.money_sort_default);
            iv_second_sort.setBackgroundResource(R.mipmap.money_sort_default);
            iv_fourth_sort.setBackgroundResource(R.mipmap.money_sort_default);
            iv_five_sort.setBackgroundResource(R.mipmap.money_sort_default);
        } else if (type == 4) {
            iv_fourth_sort.setBackgroundResource(res);
            iv_first_sort.setBackgroundResource(R.mipmap.money_sort_default);
            iv_second_sort.setBackgroundResource(R.mipmap.money_sort_default);
            iv_third_sort.setBackgroundResource(R.mipmap.money_sort_default);
            iv_five_sort.setBackgroundResource(R.mipmap.money_sort_default);
        } else if (type == 5) {
            iv_five_sort.setBackgroundResource(res);
            iv_first_sort.setBackgroundResource(R.mipmap.money_sort_default);
            iv_second_sort.setBackgroundResource(R.mipmap.money_sort_default);
            iv_third_sort.setBackgroundResource(R.mipmap.money_sort_default);
            iv_fourth_sort.setBackgroundResource(R.mipmap.money_sort_default);
        }
    }

    /**
     * A null or empty list keeps the previous patrolList and shows msg; a non-empty one replaces
     * the field by reference, without a copy, and showStatus sorts and shows it.
     */
    public void setPatrolData(List<PatrolDetails> patrolList, String msg) {
        LoggerUtils.logD("WeekPatrolSituationFragment", "更新数据 list:" + patrolList);
        LoggerUtils.logD("WeekPatrolSituationFragment", "更新数据 msg:" + msg);
        if (patrolList != null && patrolList.size() > 0) {
            this.patrolList = patrolList;
            showStatus(0, "");
        } else {
            showStatus(1, msg);
        }
    }
}
