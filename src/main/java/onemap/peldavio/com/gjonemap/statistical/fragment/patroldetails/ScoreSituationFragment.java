/*
 * Shows patrol score rows with four sortable column headers, or a status message when there is no
 * data. initView binds the views, wires all four headers to onClick and attaches
 * ScoreSituationAdapter to an initially empty list. setPatrolData keeps a non-empty list and,
 * through showStatus on the UI thread, resets the first column to ascending, sorts and hands the
 * list to the adapter. Each header click flips that column's state string, redraws the icons so
 * only that column shows a direction, and re-sorts with PatrolScoreComparator.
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
import onemap.peldavio.com.gjonemap.data.util.PatrolScoreComparator;
import onemap.peldavio.com.gjonemap.statistical.adapter.patroldetails.ScoreSituationAdapter;
import onemap.peldavio.com.gjonemap.statistical.entity.patroldetails.PatrolDetails;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;

/**
 * 巡检得分概况
 */
public class ScoreSituationFragment extends BaseFragment implements View.OnClickListener {
    @Override
    protected int getLayoutId() {
        return R.layout.patrol_details_layout_score_situation;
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
     * 第四个排序图标
     */
    private ImageView iv_fourth_sort;

    /**
     * 列表数据
     */
    private RecyclerView recycler_list;
    /**
     * 列表适配器
     */
    private ScoreSituationAdapter mAdapter;

    /**
     * 巡检数据集合
     */
    private List<PatrolDetails> patrolList = new ArrayList<>();

    /**
     * 排序状态
     */
    private String timeSortState = "T_Up", finishSortState = "F_Down", completeSortState = "C_Down", warnSortState = "W_Down";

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
                    // the adapter. It always sorts by the first column ascending; only
                    // timeSortState is reset, so the other three columns continue from their last
                    // direction.
                    timeSortState = "T_Up";
                    updateSortIcons(1, true);
                    sortList(1, true);
                }
            });
        }
    }

    @Override
    protected void initView(View view) {
        activity = getActivity();

        tv_status = view.findViewById(R.id.tv_score_situation_status);
        ll_content = view.findViewById(R.id.ll_score_situation_content);

        RelativeLayout rl_first_sort = view.findViewById(R.id.rl_score_first_sort);
        iv_first_sort = view.findViewById(R.id.iv_score_first_sort);
        RelativeLayout rl_second_sort = view.findViewById(R.id.rl_score_second_sort);
        iv_second_sort = view.findViewById(R.id.iv_score_second_sort);
        RelativeLayout rl_third_sort = view.findViewById(R.id.rl_score_third_sort);
        iv_third_sort = view.findViewById(R.id.iv_score_third_sort);
        RelativeLayout rl_fourth_sort = view.findViewById(R.id.rl_score_fourth_sort);
        iv_fourth_sort = view.findViewById(R.id.iv_score_fourth_sort);

        rl_first_sort.setOnClickListener(this);
        rl_second_sort.setOnClickListener(this);
        rl_third_sort.setOnClickListener(this);
        rl_fourth_sort.setOnClickListener(this);

        // The first icon shows ascending before data arrives, matching the initial T_Up state.
        updateSortIcons(1, true);

        recycler_list = view.findViewById(R.id.recycler_score_situation_list);
        recycler_list.setLayoutManager(new LinearLayoutManager(activity));
        recycler_list.setHasFixedSize(true);

        // The adapter starts with the empty ArrayList that patrolList holds at this point.
        mAdapter = new ScoreSituationAdapter(activity, patrolList);
        recycler_list.setAdapter(mAdapter);

        LoggerUtils.logD("ScoreSituationFragment", "initView...");
    }

    @Override
    public void onClick(View v) {
        // Clicks that ClickUtils.isFastClick reports are ignored before any state changes.
        if (ClickUtils.isFastClick(v)) return;
        // up is true unless the clicked column was ascending. Example: timeSortState starts at
        // T_Up, so the first click on the first header stores T_Down and sorts descending, and the
        // next stores T_Up and sorts ascending; finishSortState, completeSortState and
        // warnSortState start in their Down state, so their first click sorts ascending.
        boolean up = false;
        if (v.getId() == R.id.rl_score_first_sort) {
            if ("T_Up".equals(timeSortState)) {
                timeSortState = "T_Down";
            } else {
                // A state matching neither known string still sorts ascending and is left
                // unchanged.
                if ("T_Down".equals(timeSortState)) timeSortState = "T_Up";
                up = true;
            }
            updateSortIcons(1, up);
            sortList(1, up);
        } else if (v.getId() == R.id.rl_score_second_sort) {
            if ("F_Up".equals(finishSortState)) {
                finishSortState = "F_Down";
            } else {
                if ("F_Down".equals(finishSortState)) finishSortState = "F_Up";
                up = true;
            }
            updateSortIcons(2, up);
            sortList(2, up);
        } else if (v.getId() == R.id.rl_score_third_sort) {
            if ("C_Up".equals(completeSortState)) {
                completeSortState = "C_Down";
            } else {
                if ("C_Down".equals(completeSortState)) completeSortState = "C_Up";
                up = true;
            }
            updateSortIcons(3, up);
            sortList(3, up);
        } else if (v.getId() == R.id.rl_score_fourth_sort) {
            if ("W_Up".equals(warnSortState)) {
                warnSortState = "W_Down";
            } else {
                if ("W_Down".equals(warnSortState)) warnSortState = "W_Up";
                up = true;
            }
            updateSortIcons(4, up);
            sortList(4, up);
        }
    }

    /**
     * Collections.sort reorders patrolList in place, so the caller's list from setPatrolData is
     * reordered too and must be modifiable. Does nothing on an empty list or before initView
     * creates the adapter.
     */
    private void sortList(int type, boolean up) {
        if (patrolList != null && patrolList.size() > 0 && mAdapter != null) {
            PatrolScoreComparator comparator = new PatrolScoreComparator(type, up);
            Collections.sort(patrolList, comparator);
            mAdapter.setPatrolDetails(patrolList);
            LoggerUtils.logD("ScoreSituationFragment", "集合排序 type:" + type);
        }
    }

    /**
     * type 1 to 4 picks the column whose icon gets the arrow chosen by up, and the other three go
     * back to the neutral image; other values change nothing.
     */
    private void updateSortIcons(int type, boolean up) {
        int res = up ? R.mipmap.money_sort_up : R.mipmap.money_sort_down;
        if (type == 1) {
            iv_first_sort.setBackgroundResource(res);
            iv_second_sort.setBackgroundResource(R.mipmap.money_sort_default);
            iv_third_sort.setBackgroundResource(R.mipmap.money_sort_default);
            iv_fourth_sort.setBackgroundResource(R.mipmap.money_sort_default);
        } else if (type == 2) {
            iv_second_sort.setBackgroundResource(res);
            iv_first_sort.setBackgroundResource(R.mipmap.money_sort_default);
            iv_third_sort.setBackgroundResource(R.mipmap.money_sort_default);
            iv_fourth_sort.setBackgroundResource(R.mipmap.money_sort_default);
        } else if (type == 3) {
            iv_third_sort.setBackgroundResource(res);
            iv_first_sort.setBackgroundResource(R.mipmap.money_sort_default);
            iv_second_sort.setBackgroundResource(R.mipmap.money_sort_default);
            iv_fourth_sort.setBackgroundResource(R.mipmap.money_sort_default);
        } else if (type == 4) {
            iv_fourth_sort.setBackgroundResource(res);
            iv_first_sort.setBackgroundResource(R.mipmap.money_sort_default);
            iv_second_sort.setBackgroundResource(R.mipmap.money_sort_default);
            iv_third_sort.setBackgroundResource(R.mipmap.money_sort_default);
        }
    }

    /**
     * A null or empty list keeps the previous patrolList and shows msg; a non-empty one replaces
     * the field by reference, without a copy, and showStatus sorts and shows it.
     */
    public void setPatrolData(List<PatrolDetails> patrolList, String msg) {
        LoggerUtils.logD("ScoreSituationFragment", "更新数据 list:" + patrolList);
        LoggerUtils.logD("ScoreSituationFragment", "更新数据 msg:" + msg);
        if (patrolList != null && patrolList.size() > 0) {
            this.patrolList = patrolList;
            showStatus(0, "");
        } else {
            showStatus(1, msg);
        }
    }
}
