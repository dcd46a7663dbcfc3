/*
 * Shows weekly usage for one area as a line chart plus total and average time labels, and lets the
 * user switch area through a picker filled from a city/county list. setAreaInfo stores the level,
 * name and id; initView binds the views and decides whether picking is allowed; lazyLoad then
 * starts the city list, week stats and chart requests. A pick updates the name and id and reruns
 * both data requests. Each data request has its own in-flight flag that drops overlapping calls,
 * and each result handler posts to the UI thread, clears its flag, hides the loading layout and
 * requests again if the picked id changed meanwhile.
 */
package onemap.peldavio.com.gjonemap.statistical.fragment.daily;

import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.dialog.loading.LoadingController;
import tools.guojiao.com.gjtools.ActivityUtils;
import app.common.tools.ClickUtils;
import tools.guojiao.com.gjtools.StringUtils;

import com.peldavio.ui.fragment.BaseFragment;
import com.garbelix.chart.ChartConfig;
import com.garbelix.chart.ChartEntity;
import com.garbelix.chart.ChartUtils;
import com.garbelix.chart.linechart.LineChart;

import java.util.ArrayList;
import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.data.loader.CityCountyPresenter;
import onemap.peldavio.com.gjonemap.data.loader.UsagePresenter;
import onemap.peldavio.com.gjonemap.data.util.StatisticalUtils;
import onemap.peldavio.com.gjonemap.statistical.entity.daily.CityCounty;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;
import onemap.peldavio.com.gjonemap.view.picker.OptionPicker;
import onemap.peldavio.com.gjonemap.view.picker.PickerUtils;

import tools.guojiao.com.gjtools.ToastUtils;

/**
 * @ClassName: UsageFragment
 */

public class UsageFragment extends BaseFragment implements View.OnClickListener,
        CityCountyPresenter.CityCountyCallback, OptionPicker.SelectListener{

    //-------------------------------------------------------------------
    private RelativeLayout loadingLayout;
    /**
     * Set from getActivity in initView and used as the request context and to post view updates,
     * which are skipped once ActivityUtils.isAlive reports it gone.
     */
    private FragmentActivity activity;

    //地区布局
    private TextView cityNameView;
    private String cityName;
    private String cityId;
    /**
     * Read only in initView, so setAreaInfo has to run before initView for the level to decide
     * whether the picker can be used.
     */
    private String areaLevel;
    private boolean canClickArea = true;

    //地区选择框
    private OptionPicker areaPicker;
    private CityCountyPresenter presenter;
    /**
     * Null until onCityCountyLoaded fills it; while null or empty, a click on the area shows
     * cityListHint instead of opening the picker.
     */
    private ArrayList<String> areaNames;
    private List<CityCounty> cityCounties;
    /**
     * Reset to the loading text before each city list request and replaced by onError with the
     * failure text, so the toast shown on click tells which state the list is in.
     */
    private String cityListHint = "市县列表请求中";


    //使用情况图表
    private TextView noDataView;
    /**
     * Set by the chart callback's onStart and cleared only in showChart; while true,
     * requestChartData returns without sending.
     */
    private boolean chartRequesting = false;
    private LineChart lineChart;

    /**
     * The chart onError overwrites it with the error message, and it is not reset, so every later
     * render uses that text as the no-data message.
     */
    private String noDataText = "使用情况 暂无数据";

    //本周总时长和平均时长
    private TextView totalTimeView;
    private TextView averageTimeView;
    private String totalTime;
    private String averageTime;
    private boolean timeRequesting = false;
    private UsagePresenter dataRequester;

    //加载弹框
    private LoadingController loadingHelper;

    //-------------------------------------------------------------------
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_daily_manage_usage;
    }

    @Override
    protected void initView(View view) {
        activity = getActivity();
        loadingLayout = (RelativeLayout) view.findViewById(R.id.rl_loading);
        cityNameView = (TextView) view.findViewById(R.id.tv_city_name);
        RelativeLayout areaLayout = (RelativeLayout) view.findViewById(R.id.rl_area);
        cityNameView.setOnClickListener(this);
        areaLayout.setOnClickListener(this);
        areaPicker = new OptionPicker(activity, this, view, "选择地区");
        presenter = new CityCountyPresenter();

        noDataView = (TextView) view.findViewById(R.id.tv_no_data);
        lineChart = (LineChart) view.findViewById(R.id.chart_line);
        totalTimeView = (TextView) view.findViewById(R.id.tv_total_time);
        averageTimeView = (TextView) view.findViewById(R.id.tv_average_time);
        dataRequester = new UsagePresenter();
        loadingHelper = new LoadingController(activity);

        showCityName(cityName);

        // Example: level "1" or "2" leaves the area layout visible and clickable; any other value,
        // null included, makes it INVISIBLE, keeping its space, and onClick returns early.
        canClickArea = "1".equals(areaLevel) || "2".equals(areaLevel);
        if (canClickArea){
            areaLayout.setVisibility(View.VISIBLE);
        }else {
            areaLayout.setVisibility(View.INVISIBLE);
        }

        LoggerUtils.logD("UsageFragment", "initView...");
    }

    /**
     * 更新数据
     */
    public void setAreaInfo(String areaLevel, String cityName, String cityId) {
        // Only stores the values and sends nothing; lazyLoad later requests with cityId, and
        // initView shows cityName if it runs after this.
        this.areaLevel = areaLevel;
        this.cityName = cityName;
        this.cityId = cityId;

        LoggerUtils.logD("UsageFragment", "更新数据 mAreaLevel:" + this.areaLevel);
        LoggerUtils.logD("UsageFragment", "更新数据 mCityName:" + this.cityName);
        LoggerUtils.logD("UsageFragment", "更新数据 mCityId:" + this.cityId);
    }

    private void showCityName(String name){
        if (cityNameView != null && !StringUtils.isEmpty(name)){
            cityNameView.setText(name);
        }
    }

    /**
     * 请求市县列表
     */
    private void requestCityList() {
        if (presenter == null) {
            return;
        }

        if (canClickArea) {
            cityListHint = "市县列表请求中";
            presenter.requestCityCountyList(activity, this);
        }
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The loading layout covers the content until refreshTimeView or showChart hides it; the
        // chart request passes false, so the first load shows no dialog.
        loadingLayout.setVisibility(View.VISIBLE);
        requestCityList();

        //请求本周总时长和平均时长
        requestWeekStats(cityId);

        //请求地区统计图表数据
        requestChartData(false, cityId);
    }

    @Override
    public void onClick(View view) {
        if (ClickUtils.isFastClick(view)) {
            return;
        }

        if (view.getId() == R.id.tv_city_name
                || view.getId() == R.id.rl_area){
            if (!canClickArea){
                return;
            }
            // Until the city list has arrived, or after it failed, the click shows the current
            // hint text instead.
            if (areaNames == null || areaNames.size() <= 0){
                ToastUtils.show(cityListHint);
                return;
            }

            areaPicker.show(areaNames, cityName);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingHelper != null){
            // Dismisses any loading dialog a chart request opened and has not yet closed when the
            // fragment is destroyed.
            loadingHelper.dismissLoading();
        }
        LoggerUtils.logD("UsageFragment", "onDestroy方法...");
    }

    @Override
    public void onError(String hintText) {
        cityListHint = hintText;
    }

    private void updateNoDataView(List<ChartEntity> lineEntities){
        // Example: values 0, 0, 0 sum to 0 and show the no-data view; values 0, 3, 1 sum to 4 and
        // hide it.
        float sumData = ChartUtils.sumData(lineEntities);
        // noDataView is visible only when the summed chart values are zero or less; a positive sum
        // hides it.
        if (sumData <= 0){
            noDataView.setVisibility(View.VISIBLE);
        }else {
            noDataView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 显示加载弹框
     */
    private void showLoading(boolean isLoading, String title) {
        if (loadingHelper == null) {
            return;
        }
        loadingHelper.setLoadingState(isLoading, title);
    }

    //-------------------------------------------------------------------
    /**
     * 本周使用情况
     */
    private void requestWeekStats(String cityId) {
        // An empty id sends nothing and leaves the flag and labels unchanged.
        if (StringUtils.isEmpty(cityId)) {
            return;
        }

        LoggerUtils.logD("UsageFragment", "请求本周情况统计 cityId:" + cityId);
        LoggerUtils.logD("UsageFragment", "请求本周情况统计 mIsRequestIng:" + timeRequesting);

        // timeRequesting is set in onStart and cleared only in refreshTimeView. Calls made
        // meanwhile are dropped, not queued; refreshTimeView then requests an area picked meanwhile.
        if (dataRequester == null || timeRequesting) {
            return;
        }

        // Inside the callback cityId is the parameter, which shadows the field; refreshTimeView
        // compares it with the field to detect a pick made while this request ran.
        dataRequester.requestUsageData(activity, cityId, new UsagePresenter.UsageCallback() {
            @Override
            public void onUsageLoaded(String total, String average) {
                totalTime = total;
                averageTime = average;

                refreshTimeView(cityId);
            }

            @Override
            public void onStart() {
                timeRequesting = true;
            }
        });
    }

    /**
     * 刷新头部统计时间
     */
    private void refreshTimeView(String id) {
        if (!ActivityUtils.isAlive(activity)) {
            return;
        }

        // The labels, flag and loading layout are changed only on the UI thread, whichever thread
        // delivered the result.
        activity.runOnUiThread(() -> {
            totalTimeView.setText(totalTime);
            averageTimeView.setText(averageTime);
            // Cleared before the id check; otherwise the follow-up requestWeekStats would see the
            // flag still set and return.
            timeRequesting = false;
            loadingLayout.setVisibility(View.GONE);
            if (!id.equals(cityId)) {
                requestWeekStats(cityId);
            }
        });
    }

    //-------------------------------------------------------------------
    @Override
    public void onCityCountyLoaded(List<CityCounty> cityCounties) {
        this.cityCounties = cityCounties;
        // Builds the plain name list (false and empty strings); onSelect maps a picked name back
        // to its id through cityCounties.
        areaNames = StatisticalUtils.getAreaNames(this.cityCounties, false, "", "");
    }

    @Override
    public void onSelect(String value) {
        if (StringUtils.isEmpty(value)){
            return;
        }

        LoggerUtils.logD("UsageFragment", "地区选择 value:" + value);
        // Picking the area already shown sends no requests.
        if (value.equals(cityName)){
            return;
        }

        cityName = value;
        // The field is updated before the requests, so a result still in flight for the old id
        // sees the change and requests this one.
        cityId = StatisticalUtils.getAreaIdByName(cityName, cityCounties);

        LoggerUtils.logD("UsageFragment", "地区选择 mCityName:" + cityName);
        LoggerUtils.logD("UsageFragment", "地区选择 mCityId:" + cityId);

        //请求本周总时长和平均时长
        requestWeekStats(cityId);

        //请求地区统计图表数据
        requestChartData(true, cityId);
        // The label changes even when both requests were dropped; the in-flight result handlers
        // then request the new id.
        showCityName(cityName);
    }

    @Override
    public void onSelect(String fromValue, String toValue) {
        PickerUtils.show(this, fromValue, toValue);
    }

    //-------------------------------------------------------------------
    /**
     * 请求图表数据
     */
    private void requestChartData(boolean isShowLoading, String cityId) {
        if (StringUtils.isEmpty(cityId)) {
            return;
        }

        LoggerUtils.logD("UsageFragment", "请求本周使用总时长 cityId:" + cityId);
        LoggerUtils.logD("UsageFragment", "请求本周使用总时长 mIsRequestChartIng:" + chartRequesting);

        if (dataRequester == null || chartRequesting) {
            return;
        }

        // isShowLoading and this cityId are captured per request and handed to showChart, which
        // closes the dialog and compares the ids.
        dataRequester.requestUsageListData(activity, cityId, new UsagePresenter.UsageListCallback() {
            @Override
            public void onUsageListLoaded(List<ChartEntity> lineEntities) {
                showChart(isShowLoading, lineEntities, cityId);
            }

            @Override
            public void onStart() {
                chartRequesting = true;
                if (isShowLoading) {
                    showLoading(true, "数据加载中...");
                }
            }

            @Override
            public void onError(String errorMsg) {
                // A failure is drawn as an empty list, so the flag, loading layout and dialog end
                // just as on success, with the error as the no-data text.
                noDataText = errorMsg;
                showChart(isShowLoading, new ArrayList<>(), cityId);
            }
        });
    }

    /**
     * 显示统计图表效果
     */
    private void showChart(boolean isShowLoading, List<ChartEntity> lineEntities, String id) {
        if (lineChart == null || lineEntities == null) {
            return;
        }

        if (!ActivityUtils.isAlive(activity)) {
            return;
        }

        activity.runOnUiThread(() -> {
            // The config is rebuilt on every render so it picks up the current noDataText and
            // entries.
            ChartConfig lineChartConfig = new ChartConfig.Builder()
                    .setXYStrokeWidth(1)
                    .setXYTextSize(8)
                    .setXYTextColor(Color.parseColor("#CECECE"))
                    .setLineStrokeWidth(2)
                    .setLineTextSize(10)
                    .setLineTextColor(Color.parseColor("#2583EC"))
                    .setShowLineDot(true)
                    .setNoDataTextSize(14)
                    .setNoDataTextColor(Color.parseColor("#666666"))
                    .setNoDataText(noDataText)
                    .setLineData(lineEntities)
                    .build();

            lineChart.setLineChartConfig(lineChartConfig);
            // invalidate redraws the chart and requestLayout lets it measure again for the new
            // data.
            lineChart.invalidate();
            lineChart.requestLayout();

            //更新无数据显示状态
            updateNoDataView(lineEntities);

            // Cleared before the id check so the follow-up requestChartData is not dropped by the
            // in-flight test.
            chartRequesting = false;
            loadingLayout.setVisibility(View.GONE);
            if (isShowLoading) {
                showLoading(false, "");
            }
            // An area picked while this request ran is requested now.
            if (!id.equals(cityId)) {
                requestChartData(true, cityId);
            }
        });
    }
}
