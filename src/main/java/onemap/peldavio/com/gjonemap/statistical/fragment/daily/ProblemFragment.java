/*
 * Shows the daily report's problem statistics: a pie chart of resolved against unresolved problems
 * with the handling rate in its centre, coloured dot labels with the counts and their total, and a
 * sortable problem list. lazyLoad starts two separate ProblemPresenter requests. The counts
 * callback fills chartData and the count fields, then redraws the chart and the labels. The list
 * callback replaces problems and goes through showMessage. Each result is applied on the UI
 * thread, and either one hides the loading layout, so whichever returns first removes it. Clicks
 * on the four headers sort the list by column 1 to 4, with updateIcon marking the active column
 * and sortData reordering problems in place before pushing them to the adapter.
 */
package onemap.peldavio.com.gjonemap.statistical.fragment.daily;

import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.StringUtils;
import app.common.tools.ClickUtils;

import com.peldavio.ui.fragment.BaseFragment;
import com.peldavio.ui.view.DotView;
import com.garbelix.chart.ChartConfig;
import com.garbelix.chart.ChartEntity;
import com.garbelix.chart.piechart.PieChart;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.colors.ColorPalette;
import onemap.peldavio.com.gjonemap.data.loader.ProblemPresenter;
import onemap.peldavio.com.gjonemap.data.util.ProblemNumberComparator;
import onemap.peldavio.com.gjonemap.data.util.StatisticalUtils;
import onemap.peldavio.com.gjonemap.statistical.adapter.daily.ProblemNumberAdapter;
import onemap.peldavio.com.gjonemap.statistical.entity.daily.ProblemNumber;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;

/**************************************************************************************
 * 名称：日报->问题
 * 描述：该模块功能包含饼状图和问题数据
 *************************************************************************************/

public class ProblemFragment extends BaseFragment implements View.OnClickListener {
    private final static String TAG = "ProblemFragment";
    private RelativeLayout loadingLayout; // 正在加载视图
    private PieChart pieChart; //自定义饼状图
    private DotView resolvedDot;//已解决问题小圆点
    private TextView resolvedText;//已解决问题显示
    private DotView unresolvedDot;//未解决问题小圆点
    private TextView unresolvedText;//未解决问题显示
    private TextView totalText;// 问题总数
    /**
     * The counts callback adds the resolved slice first and the pending slice second, and
     * refreshPieChart hands this list to the chart config, so slice order follows the order of
     * adding.
     */
    private final List<ChartEntity> chartData = new ArrayList<>();//图表数据集合
    //已解决问题数量，未解决问题数量，问题处置率
    private int resolvedCount, unresolvedCount;
    /**
     * Handling rate text from StatisticalUtils.formatPercent, shown in the pie centre; null until
     * the counts callback has run.
     */
    private String rate;
    private FragmentActivity mActivity;
    private ProblemNumberAdapter mAdapter;// 问题数据适配器
    private LinearLayout emptyLayout; // 无数据的时候展示的视图
    //排序图标
    private ImageView iconP, iconN, iconR, iconT;
    //排序标志
    private String type = "P_Up", status = "N_Down", res = "R_Down",
            time = "T_Down";
    //问题数据数据源
    private List<ProblemNumber> problems = new ArrayList<>();
    //数据加载器（问题）
    private ProblemPresenter presenter;
    private TextView errorText; // 加载错误显示

    @Override
    protected int getLayoutId() {
        return R.layout.problem_main_fragment;
    }

    @Override
    protected void initView(View view) {
        mActivity = getActivity();
        loadingLayout = view.findViewById(R.id.fragment_problem_loading);
        pieChart = view.findViewById(R.id.problem_pie);
        resolvedDot = view.findViewById(R.id.resolved_dot);
        resolvedText = view.findViewById(R.id.resolved_text);
        unresolvedDot = view.findViewById(R.id.unresolved_dot);
        unresolvedText = view.findViewById(R.id.unresolved_text);
        totalText = view.findViewById(R.id.problem_text);
        emptyLayout = view.findViewById(R.id.problem_empty_layout);

        RelativeLayout problemName = view.findViewById(R.id.sort_problem_layout);
        iconP = view.findViewById(R.id.problem_statistical_icon);
        RelativeLayout serialNoRankLayout = view.findViewById(R.id.sort_serial_no_layout);
        iconN = view.findViewById(R.id.serial_no_statistical_icon);
        RelativeLayout resolution = view.findViewById(R.id.sort_resolution_layout);
        iconR = view.findViewById(R.id.resolution_statistical_icon);
        RelativeLayout time = view.findViewById(R.id.sort_time_layout);
        iconT = view.findViewById(R.id.time_statistical_icon);

        problemName.setOnClickListener(this);
        serialNoRankLayout.setOnClickListener(this);
        resolution.setOnClickListener(this);
        time.setOnClickListener(this);
        // Marks column 1 as ascending from the start, which matches the "P_Up" starting flag and
        // the sortData(1, true) that showMessage applies once the list arrives.
        updateIcon(1, true);

        RecyclerView recyclerView = view.findViewById(R.id.problem_recycle_view);
        errorText = view.findViewById(R.id.problem_error_text);

        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setHasFixedSize(true);
        // The adapter starts with the list created at field init; after the list request, problems
        // points to the returned list, which reaches the adapter only through updateData in
        // sortData.
        mAdapter = new ProblemNumberAdapter(mActivity, problems);
        recyclerView.setAdapter(mAdapter);
        // Created last; loadChartInfo and initProblemRankData return at once while presenter is
        // null, so initView must run before lazyLoad.
        presenter = new ProblemPresenter();

    }

    @Override
    protected void lazyLoad() {
        // Chart and list are requested back to back without waiting on each other; the loading
        // layout shown next is hidden by whichever of refreshPieChart or showMessage runs first.
        super.lazyLoad();
        //显示正在加载视图
        loadingLayout.setVisibility(View.VISIBLE);
        //加载图表数据
        loadChartInfo();
        //加载问题列表
        initProblemRankData();
    }

    /**
     * A flag of 1 shows the error text. Any other flag shows the empty layout only for an empty
     * list and applies the
     * default sort, column 1 ascending. Both paths hide the loading layout. Nothing runs if the
     * activity is gone.
     */
    private void showMessage(final int flag, final String errorMessage) {

        // Checked before posting, so no view work is queued for an activity that ActivityUtils
        // reports as gone.
        if (!ActivityUtils.isAlive(mActivity)) {
            return;
        }

        mActivity.runOnUiThread(() -> {
            if (flag == 1) {
                errorText.setVisibility(View.VISIBLE);
                errorText.setText(errorMessage);
                emptyLayout.setVisibility(View.GONE);
            } else {
                emptyLayout.setVisibility(null == problems || problems.isEmpty() ? View.VISIBLE : View.GONE);
                errorText.setVisibility(View.GONE);
                sortData(1, true);
            }

            loadingLayout.setVisibility(View.GONE);

        });

    }

    /*************************************************************************
     *                           加载饼状图数据
     ************************************************************************/
    private void loadChartInfo() {

        if (null == presenter) {
            return;
        }

        ChartEntity resolvedPie = new ChartEntity();
        ChartEntity pendingPie = new ChartEntity();

        //请求图表数据
        presenter.requestProblemNumberData(mActivity, (resolved, solved, problemRate) -> {
            // The callback's second value is stored as the unresolved count; the two counts feed
            // both the pie slices and the dot labels.
            resolvedCount = resolved;
            unresolvedCount = solved;
            rate = StatisticalUtils.formatPercent(problemRate);
            LoggerUtils.logD(TAG, "图表数据 mResolved:" + resolvedCount);
            LoggerUtils.logD(TAG, "图表数据 mSolved:" + unresolvedCount);
            LoggerUtils.logD(TAG, "图表数据 mRate:" + rate);

            // The resolved slice uses the same dark blue as resolvedDot and the pending slice the
            // same orange as unresolvedDot, so the dots work as the chart's legend.
            resolvedPie.setData(resolvedCount);
            resolvedPie.setColor(ColorPalette.COLOR_BLUE_DARK);

            pendingPie.setData(unresolvedCount);
            pendingPie.setColor(ColorPalette.COLOR_ORANGE);

            chartData.add(resolvedPie);
            chartData.add(pendingPie);

            //更新饼状图数据
            refreshPieChart();
            //更新已解决和未解决小圆点数据
            refreshDotLabels();
        });

    }

    /*************************************************************************
     *                            加载问题列表
     ************************************************************************/
    private void initProblemRankData() {

        if (null == presenter) {
            return;
        }
        // problems is replaced before showMessage runs, so its empty check and the default sort
        // both see the new list; an error leaves the old list in place.
        presenter.requestProblemListData(mActivity, 0, 9999, "", "", new ProblemPresenter.ProblemListCallback() {

            @Override
            public void onProblemsLoaded(List<ProblemNumber> problemNumbers) {
                problems = problemNumbers;
                showMessage(0, "");
            }

            @Override
            public void onError(String errorMessage) {
                showMessage(1, errorMessage);
            }

        });

    }

    /*************************************************************************
     *                            加载饼状图
     ************************************************************************/
    private void refreshPieChart() {

        // pieChart is bound in initView; without it the redraw is skipped.
        if (null == pieChart) {
            return;
        }

        if (!ActivityUtils.isAlive(mActivity)) {
            return;
        }

        // The chart update is posted to the UI thread, whatever thread the presenter callback
        // arrives on.
        mActivity.runOnUiThread(() -> {

            // The rate goes in the centre at size 15, with "%" as a separate size 9 suffix and a
            // size 10 caption, all built from the current rate and chartData.
            ChartConfig pieChartConfig =
                    new ChartConfig.Builder()
                            .setPieStrokeWidth(13)//饼状图宽度
                            .setPieText(rate)
                            .setPieTextSize(15)//中间文字大小
                            .setPieTextColor(Color.parseColor("#333333"))
                            .setPieTextPercent("%")
                            .setPieTextPercentColor(Color.parseColor("#666666"))
                            .setPieTextPercentSize(9)
                            .setPieTextTips("处置率")
                            .setPieTextTipsSize(10)
                            .setPieTextTipsColor(Color.parseColor("#666666"))
                            .setNoDataTextSize(12)
                            .setNoDataText("暂无数据")
                            .setNoDataTextColor(Color.parseColor("#666666"))
                            .setPieData(chartData)
                            .build();
            // invalidate makes the chart redraw with the new config.
            pieChart.setPieChartConfig(pieChartConfig);
            pieChart.invalidate();

            // Hides the loading layout here too, even while the list request may still be running.
            loadingLayout.setVisibility(View.GONE);

        });

    }

    /*************************************************************************
     *                            加载小圆点数据
     ************************************************************************/

    private void refreshDotLabels() {

        if (!ActivityUtils.isAlive(mActivity)) {
            return;
        }

        mActivity.runOnUiThread(() -> {
            resolvedDot.setPaintColor(ColorPalette.COLOR_BLUE_DARK);
            resolvedDot.invalidate();
            resolvedText.setText(StringUtils.concat("已解决问题数 ", resolvedCount));

            unresolvedDot.setPaintColor(ColorPalette.COLOR_ORANGE);
            unresolvedDot.invalidate();
            unresolvedText.setText(StringUtils.concat("待解决问题数 ", unresolvedCount));
            // The total is the sum of the two counts, e.g. 3 resolved and 5 pending give 问题总数 8.
            totalText.setText(StringUtils.concat("问题总数 ", resolvedCount + unresolvedCount));

        });

    }

    @Override
    public void onClick(final View view) {
        /*************************************************************************
         *                               处理点击事件
         ************************************************************************/
        if (ClickUtils.isFastClick(view)) {
            // A click that ClickUtils judges too fast is dropped before any flag changes, so a
            // double tap does not flip the order twice.
            return;
        }

        int id = view.getId();
        // Each column keeps its own flag, and choosing another column does not reset the others:
        // click the problem header (P_Up to P_Down, descending), then time, then problem again,
        // and it goes back to P_Up and sorts ascending.
        if (id == R.id.sort_problem_layout) {
            // type starts at P_Up to match the initial ascending sort, so the first click on this
            // header sorts descending.
            if ("P_Up".equals(type)) {
                type = "P_Down";
                updateIcon(1, false);
                sortData(1, false);
            } else if ("P_Down".equals(type)) {
                type = "P_Up";
                updateIcon(1, true);
                sortData(1, true);
            } else {
                // A flag holding neither value sorts ascending and stays as it is.
                updateIcon(1, true);
                sortData(1, true);
            }
        } else if (view.getId() == R.id.sort_serial_no_layout) {
            // status starts at N_Down, so the first click on this header sorts ascending; res and
            // time start the same way.
            if ("N_Up".equals(status)) {
                status = "N_Down";
                updateIcon(2, false);
                sortData(2, false);
            } else if ("N_Down".equals(status)) {
                status = "N_Up";
                updateIcon(2, true);
                sortData(2, true);
            } else {
                updateIcon(2, true);
                sortData(2, true);
            }
        } else if (view.getId() == R.id.sort_resolution_layout) {
            if ("R_Up".equals(res)) {
                res = "R_Down";
                updateIcon(3, false);
                sortData(3, false);
            } else if ("R_Down".equals(res)) {
                res = "R_Up";
                updateIcon(3, true);
                sortData(3, true);
            } else {
                updateIcon(3, true);
                sortData(3, true);
            }
        } else if (view.getId() == R.id.sort_time_layout) {
            if ("T_Up".equals(time)) {
                time = "T_Down";
                updateIcon(4, false);
                sortData(4, false);
            } else if ("T_Down".equals(time)) {
                time = "T_Up";
                updateIcon(4, true);
                sortData(4, true);
            } else {
                updateIcon(4, true);
                sortData(4, true);
            }
        }

    }

    /**
     * Sorts problems in place with ProblemNumberComparator for column 1 to 4 (the problem, serial
     * number, resolution and time headers), then gives the same list to the adapter. Does nothing
     * for a null or empty list or before the adapter exists, so an empty load leaves the adapter
     * holding its previous list.
     */
    private void sortData(final int column, boolean ascending) {

        if (null != problems && problems.size() > 0) {
            if (null != mAdapter) {
                ProblemNumberComparator comparator = new ProblemNumberComparator(column, ascending);
                Collections.sort(problems, comparator);
                mAdapter.updateData(problems);
                LoggerUtils.logD(TAG, "集合排序 type:" + column);
            }
        }

    }

    /**
     * Puts the up or down icon on the chosen column and the default icon on the other three, so
     * only one header shows a direction; a type outside 1 to 4 changes no icon.
     */
    private void updateIcon(final int type, boolean ascending) {

        int iconType = ascending ? R.drawable.icon_statistical_up : R.drawable.icon_statistical_down;

        if (type == 1) {
            iconP.setBackgroundResource(iconType);
            iconN.setBackgroundResource(R.drawable.icon_statistical_default);
            iconR.setBackgroundResource(R.drawable.icon_statistical_default);
            iconT.setBackgroundResource(R.drawable.icon_statistical_default);
        } else if (type == 2) {
            iconN.setBackgroundResource(iconType);
            iconP.setBackgroundResource(R.drawable.icon_statistical_default);
            iconR.setBackgroundResource(R.drawable.icon_statistical_default);
            iconT.setBackgroundResource(R.drawable.icon_statistical_default);
        } else if (type == 3) {
            iconR.setBackgroundResource(iconType);
            iconP.setBackgroundResource(R.drawable.icon_statistical_default);
            iconN.setBackgroundResource(R.drawable.icon_statistical_default);
            iconT.setBackgroundResource(R.drawable.icon_statistical_default);
        } else if (type == 4) {
            iconT.setBackgroundResource(iconType);
            iconP.setBackgroundResource(R.drawable.icon_statistical_default);
            iconN.setBackgroundResource(R.drawable.icon_statistical_default);
            iconR.setBackgroundResource(R.drawable.icon_statistical_default);
        }

    }
}
