/*
 * Shows a double bar chart built from two series of frequency records for a chosen area, with a
 * small popup giving both counts when a bar is tapped. setAreaInfo sets the starting name, whether
 * picking is allowed and the default whole-area label; lazyLoad requests the area list and the
 * chart data. A pick maps the chosen name to a request type and id, hides the popup and requests
 * again. A single requesting flag drops overlapping requests, and refreshBarChart requests the
 * last picked id once the running request finishes. Chart taps reach onItemClick, which reads the
 * entry pair at that position and centres the popup horizontally on the tap.
 */
package onemap.peldavio.com.gjonemap.statistical.fragment.daily.frequency;

import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.dialog.loading.LoadingController;
import tools.guojiao.com.gjtools.ActivityUtils;
import app.common.tools.ClickUtils;
import tools.guojiao.com.gjtools.StringUtils;

import com.peldavio.ui.fragment.BaseFragment;
import com.peldavio.ui.view.DotView;
import com.garbelix.chart.ChartClickListener;
import com.garbelix.chart.ChartConfig;
import com.garbelix.chart.ChartEntity;
import com.garbelix.chart.barchart.BarDoubleChart;

import java.util.ArrayList;
import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.colors.ColorPalette;
import onemap.peldavio.com.gjonemap.data.loader.CityCountyPresenter;
import onemap.peldavio.com.gjonemap.data.loader.FrequencyPresenter;
import onemap.peldavio.com.gjonemap.data.util.StatisticalUtils;
import onemap.peldavio.com.gjonemap.statistical.entity.daily.CityCounty;
import onemap.peldavio.com.gjonemap.statistical.entity.daily.Frequency;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;
import onemap.peldavio.com.gjonemap.view.picker.OptionPicker;
import onemap.peldavio.com.gjonemap.view.picker.PickerUtils;

import tools.guojiao.com.gjtools.ToastUtils;

/**
 * @ClassName: PatrolContrastFragment  
 * @Description:  巡查对比
 */
public class PatrolContrastFragment extends BaseFragment implements CityCountyPresenter.CityCountyCallback,
        View.OnClickListener, OptionPicker.SelectListener, ChartClickListener {

    //------------------------------------------------------------------
    private RelativeLayout loadingLayout;
    /**
     * Set from getActivity in initView and used as the request context and to post view updates,
     * which are skipped once ActivityUtils.isAlive reports it gone.
     */
    private FragmentActivity activity;

    //地区布局
    private TextView cityNameView;
    /**
     * The whole-area label left by setAreaInfo ("全市", "全县" or the passed name); picking it in
     * onSelect selects type 1 with a fixed id.
     */
    private String defaultCityName;
    private String cityName;
    private String cityId;
    private boolean canClickArea = true;

    //地区选择框
    private OptionPicker areaPicker;
    private CityCountyPresenter presenter;
    private ArrayList<String> areaNames;
    private List<CityCounty> cityCounties;
    private String cityListHint = "市县列表请求中";

    //toast弹框视图
    private TextView toastTitleView;
    private LinearLayout toastLayout;
    /**
     * Coordinates of the last placed tap; positionToast skips a tap at the same point.
     */
    private float touchX;
    private float touchY;
    /**
     * Read after the popup is made visible; it is 0 if the popup has not been laid out yet, and
     * positionToast then uses 300.
     */
    private int toastLayoutWidth;
    private TextView barCountView;
    private TextView lineCountView;
    private DotView barDotView;
    private DotView lineDotView;

    //双柱图
    private BarDoubleChart barChart;
    /**
     * Both lists are replaced together on each successful load and onItemClick indexes them in
     * parallel; onError leaves them as they were, so the chart is drawn again with the previous
     * entries.
     */
    private List<ChartEntity> lineEntities = new ArrayList<>();
    private List<ChartEntity> barEntities = new ArrayList<>();
    private String noDataText = "巡查对比 暂无数据";
    /**
     * Set by the request callback's onStart and cleared only in refreshBarChart; while true,
     * requestFrequencyData returns without sending.
     */
    private boolean requesting = false;
    // The id of the area picked last; refreshBarChart requests it if another was loading.
    private String pickedCityId;

    //加载弹框
    private LoadingController loadingHelper;
    /**
     * Set to 1, 2 or 3 by onSelect and sent with every request; it starts at 1, which the first
     * lazyLoad request uses.
     */
    private int frequencyType = 1;
    private FrequencyPresenter frequencyRequester;

    //------------------------------------------------------------------
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_daily_manage_frequency_barchart;
    }

    @Override
    protected void initView(View view) {
        activity = getActivity();
        loadingLayout = view.findViewById(R.id.rl_loading);
        cityNameView = view.findViewById(R.id.tv_city_name);
        RelativeLayout areaLayout = view.findViewById(R.id.rl_area);
        cityNameView.setOnClickListener(this);
        areaLayout.setOnClickListener(this);
        areaPicker = new OptionPicker(activity, this, view, "选择地区");

        // Shows the name only if setAreaInfo ran before initView; otherwise cityName is null and
        // the label is left as it is.
        showCityName(cityName);

        presenter = new CityCountyPresenter();

        ImageView titleIcon = view.findViewById(R.id.iv_widget_title_icon);
        TextView titleTextView = view.findViewById(R.id.tv_widget_title_text);
        titleIcon.setImageResource(R.mipmap.icon_frequency_title);
        titleTextView.setText("巡查对比");

        toastLayout = view.findViewById(R.id.layout_toast);
        toastTitleView = view.findViewById(R.id.tv_toast_title);
        barDotView = view.findViewById(R.id.dv_bar);
        barCountView = view.findViewById(R.id.tv_bar_count);
        lineDotView = view.findViewById(R.id.dv_line);
        lineCountView = view.findViewById(R.id.tv_line_count);
        // Tapping the popup hides it through onClick.
        toastLayout.setOnClickListener(this);

        barChart = view.findViewById(R.id.chart_bar);
        frequencyRequester = new FrequencyPresenter();
        loadingHelper = new LoadingController(activity);

        LoggerUtils.logD("PatrolContrastFragment", "initView...");
    }

    //设置地区属性
    public void setAreaInfo(String areaLevel, String cityName, String cityId) {

        // Example: level "2" with name N gives canClickArea true and both cityName and
        // defaultCityName "全市"; level "3" gives "全県"-free "全县"; level "4" keeps N as both names
        // and disables picking.
        this.cityName = cityName;
        this.cityId = cityId;

        defaultCityName = this.cityName;

        canClickArea = "1".equals(areaLevel) || "2".equals(areaLevel)
                || "3".equals(areaLevel);

        LoggerUtils.logD("PatrolContrastFragment", "更新数据 areaLevel:" + areaLevel);
        LoggerUtils.logD("PatrolContrastFragment", "更新数据 mCityName:" + this.cityName);
        LoggerUtils.logD("PatrolContrastFragment", "更新数据 mCityId:" + this.cityId);
        LoggerUtils.logD("PatrolContrastFragment", "更新数据 mCanClickArea:" + canClickArea);

        if ("1".equals(areaLevel) || "2".equals(areaLevel)) {
            this.cityName = "全市";
            defaultCityName = this.cityName;
        } else if ("3".equals(areaLevel)) {
            this.cityName = "全县";
            defaultCityName = this.cityName;
        }

        LoggerUtils.logD("PatrolContrastFragment", "更新数据 后续操作 mCityName:" + this.cityName);
        LoggerUtils.logD("PatrolContrastFragment", "更新数据 后续操作 mDefaultCityName:" + defaultCityName);
    }

    private void showCityName(String name) {
        if (cityNameView != null && !StringUtils.isEmpty(name)) {
            cityNameView.setText(name);
        }
    }

    //隐藏toast弹框
    private void tryLazyLoad() {
        if (toastLayout == null) {
            return;
        }

        toastLayout.setVisibility(View.GONE);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The loading layout covers the chart until refreshBarChart hides it; the request passes
        // false, so no dialog, and uses the id from setAreaInfo with frequencyType 1.
        loadingLayout.setVisibility(View.VISIBLE);
        //地区列表请求
        requestCityList();
        //请求地区统计图表数据
        requestFrequencyData(false, cityId);

        LoggerUtils.logD("PatrolContrastFragment", "懒加载...");
    }

    /**
     * 请求市县列表
     */
    private void requestCityList() {
        if (presenter == null) {
            return;
        }

        if (!canClickArea) {
            return;
        }
        cityListHint = "市县列表请求中";

        // The result arrives in onCityCountyLoaded, a failure in onError, which replaces the hint.
        presenter.requestCityCountyWithList(activity, this);
    }

    @Override
    public void onError(String hintText) {
        cityListHint = hintText;
    }

    @Override
    public void onClick(View view) {
        if (ClickUtils.isFastClick(view)) {
            return;
        }

        if (view.getId() == R.id.tv_city_name
                || view.getId() == R.id.rl_area) {
            if (!canClickArea || areaPicker == null) {
                return;
            }

            // Until the area list has arrived, or after it failed, the click shows the current
            // hint instead.
            if (areaNames != null && areaNames.size() > 0) {
                areaPicker.show(areaNames, cityName);
            } else {
                ToastUtils.show(cityListHint);
            }

            return;
        }

        if (view.getId() == R.id.layout_toast) {
            tryLazyLoad();
            return;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingHelper != null) {
            loadingHelper.dismissLoading();
        }
        LoggerUtils.logD("PatrolContrastFragment", "onDestroy方法...");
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

    //------------------------------------------------------------------
    @Override
    public void onCityCountyLoaded(List<CityCounty> cityCounties) {
        this.cityCounties = cityCounties;

        // Unlike a plain list, the names are built with true and the two names StatisticalUtils
        // reads for this activity.
        String areaDirectName = StatisticalUtils.getDirectCityName(activity);
        String areaAllName = StatisticalUtils.getAllAreaName(activity);
        areaNames = StatisticalUtils.getAreaNames(this.cityCounties,
                true, areaDirectName, areaAllName);
    }

    @Override
    public void onSelect(String value) {
        if (StringUtils.isEmpty(value)) {
            return;
        }

        LoggerUtils.logD("PatrolContrastFragment", "地区选择 value:" + value);
        if (value.equals(cityName)) {
            return;
        }

        // The looked-up id is kept only for an ordinary area. Example: a county name gives type 3
        // with its looked-up id; "市级直管" or "县级直管" gives type 2 with id "12"; defaultCityName, such
        // as "全市", gives type 1 with id "22".
        String queryCityId = StatisticalUtils.getAreaIdByName(value, cityCounties);
        if (value.equals("市级直管")
                || value.equals("县级直管")) {
            frequencyType = 2;
            queryCityId = "12";
        } else if (value.equals(defaultCityName)) {
            frequencyType = 1;
            queryCityId = "22";
        } else {
            frequencyType = 3;
        }

        // cityName and frequencyType change even if the request below is dropped because one is in
        // flight, which refreshBarChart then sends, or the id is empty.
        cityName = value;
        pickedCityId = queryCityId;
        LoggerUtils.logD("PatrolContrastFragment", "地区选择 mCityName:" + cityName);

        // Hides the popup so counts from the previous chart are not left showing.
        tryLazyLoad();

        //请求地区统计图表数据
        requestFrequencyData(true, queryCityId);
        showCityName(cityName);
    }

    //------------------------------------------------------------------
    /**
     * 请求图表数据
     */
    private void requestFrequencyData(boolean isShowLoading, String cityId) {

        // Logged before the empty check, so dropped requests with an empty id still appear in the
        // log.
        LoggerUtils.logD("PatrolContrastFragment", "巡查情况 cityId:" + cityId);

        if (StringUtils.isEmpty(cityId)) {
            return;
        }

        LoggerUtils.logD("PatrolContrastFragment", "巡查情况 mType:" + frequencyType);
        LoggerUtils.logD("PatrolContrastFragment", "巡查情况 mIsRequestIng:" + requesting);

        if (frequencyRequester == null || requesting) {
            return;
        }

        // The callback captures this cityId parameter, not the field; frequencyType is read now,
        // at send time.
        frequencyRequester.requestFrequencyListData(activity, frequencyType, cityId, new FrequencyPresenter.FrequencyCallback() {
            @Override
            public void onFrequencyLoaded(List<Frequency> lineData, List<Frequency> barData) {
                // Both lists come from the same load so their positions line up for onItemClick.
                lineEntities = StatisticalUtils.buildFrequencyChart(lineData);
                barEntities = StatisticalUtils.buildFrequencyChart(barData);

                refreshBarChart(isShowLoading, cityId);
            }

            @Override
            public void onStart() {
                requesting = true;
                if (isShowLoading) {
                    showLoading(true, "数据加载中...");
                }
            }

            @Override
            public void onError(String errorMsg) {
                noDataText = errorMsg;

                // Draws the chart again with the entries left from the last load and the error as
                // the no-data text; this also clears the flag and closes the dialog.
                refreshBarChart(isShowLoading, cityId);
            }
        });
    }

    /**
     * 刷新双柱图效果
     */
    private void refreshBarChart(boolean isShowLoading, String cityId) {
        if (barChart == null) {
            return;
        }

        if (!ActivityUtils.isAlive(activity)) {
            return;
        }

        activity.runOnUiThread(() -> {
            // Rebuilt on each render; inside the lambda this is the fragment, so setClick routes
            // chart taps to onItemClick. barEntities is the blue bar series and lineEntities the
            // green double series.
            ChartConfig barChartConfig = new ChartConfig.Builder()
                    .setXYStrokeWidth(1)
                    .setXYTextSize(10)
                    .setXYTextColor(Color.parseColor("#CECECE"))
                    .setBarStrokeWidth(8)
                    .setBarTextSize(10)
                    .setBarTextColor(ColorPalette.COLOR_BLUE)
                    .setBarDoubleTextColor(ColorPalette.COLOR_GREEN)
                    .setNoDataTextSize(14)
                    .setNoDataTextColor(Color.parseColor("#666666"))
                    .setNoDataText(noDataText)
                    .setClick(this)
                    .setBarData(barEntities)
                    .setBarDoubleData(lineEntities)
                    .build();

            barChart.setBarChartConfig(barChartConfig);
            barChart.invalidate();

            // Cleared before the pickedCityId check so the follow-up request is not dropped by the
            // in-flight test; with no pick since lazyLoad, pickedCityId is null and nothing
            // follows.
            requesting = false;
            loadingLayout.setVisibility(View.GONE);
            if (isShowLoading) {
                showLoading(false, "");
            }
            if (pickedCityId != null && !pickedCityId.equals(cityId)) {
                requestFrequencyData(true, pickedCityId);
            }
        });
    }

    //------------------------------------------------------------------
    @Override
    public void onItemClick(ChartEntity item, int position) {
        // Each guard returns silently; the popup shows only when both lists are non-null, of equal
        // size and hold non-null entries at position. Example: two lists of 7 and position 7 are
        // ignored.
        if (item == null || position < 0) {
            return;
        }

        if (barEntities == null || lineEntities == null) {
            return;
        }

        if (position >= barEntities.size() || position >= lineEntities.size()) {
            return;
        }

        if (barEntities.size() != lineEntities.size()) {
            return;
        }

        // Placement uses the coordinates carried by the tapped item, not by the entries read from
        // the lists.
        float clickX = item.getClickX();
        float clickY = item.getClickY();

        LoggerUtils.logD("PatrolContrastFragment", "图标点击 position:" + position);
        ChartEntity barEntity = barEntities.get(position);
        ChartEntity lineEntity = lineEntities.get(position);

        if (barEntity == null || lineEntity == null) {
            return;
        }

        float barData = barEntity.getData();
        float lineData = lineEntity.getData();

        // The popup title is built from the units of both entries at this position.
        String title = StatisticalUtils.getCommonString(barEntity.getUnit(), lineEntity.getUnit());

        showToast(lineData, barData, title, clickX, clickY);

        LoggerUtils.logD("PatrolContrastFragment", "图标点击 barData:" + barData);
        LoggerUtils.logD("PatrolContrastFragment", "图标点击 lineData:" + lineData);
    }

    /**
     * 创建toast弹框视图
     */
    private void showToast(float lineData, float barData, String unit, float clickX, float clickY) {
        if (barDotView == null
                || barCountView == null
                || lineDotView == null
                || lineCountView == null) {
            return;
        }

        if (toastTitleView == null) {
            return;
        }

        if (!ActivityUtils.isAlive(activity)) {
            return;
        }

        activity.runOnUiThread(() -> {
            toastLayout.setVisibility(View.VISIBLE);
            toastTitleView.setText(unit);

            barDotView.setPaintColor(ColorPalette.COLOR_GREEN);
            barDotView.invalidate();
            // The green dot matches the double series colour and shows lineData; the blue dot on
            // the next lines pairs with the bar series and barData. The int cast truncates, so 3.9
            // shows as 3.
            barCountView.setText(StringUtils.formatLabel("问题数：", (int) lineData));

            lineDotView.setPaintColor(ColorPalette.COLOR_BLUE);
            lineDotView.invalidate();
            lineCountView.setText(StringUtils.formatLabel("巡查数：", (int) barData));

            // Read right after the popup is made visible; before its first layout it can be 0,
            // which positionToast replaces with 300.
            toastLayoutWidth = toastLayout.getWidth();
            positionToast(clickX, clickY);
        });
    }

    /**
     * 根据坐标点放置弹框位置
     */
    private void positionToast(float clickX, float clickY) {

        if (toastLayout == null) {
            return;
        }

        // A repeat tap at the same point keeps the previous placement; touchX and touchY start at
        // 0, so a first tap exactly at 0, 0 is skipped as well.
        if (touchX == clickX && touchY == clickY) {
            return;
        }

        touchX = clickX;
        touchY = clickY;

        if (toastLayoutWidth <= 0) {
            toastLayoutWidth = 300;
        }

        // Centres the popup on the tap horizontally; the halving is integer division. Example:
        // width 301 gives 150, and a tap at x 400 gives translationX 250. clickY is stored and
        // logged but does not move the popup.
        toastLayout.setTranslationX(touchX - toastLayoutWidth / 2);

        LoggerUtils.logD("PatrolContrastFragment", "确定位置 touchX:" + clickX);
        LoggerUtils.logD("PatrolContrastFragment", "确定位置 touchY:" + clickY);
        LoggerUtils.logD("PatrolContrastFragment", "确定位置 mTouchX:" + touchX);
        LoggerUtils.logD("PatrolContrastFragment", "确定位置 mTouchY:" + touchY);
        LoggerUtils.logD("PatrolContrastFragment", "确定位置 mToastLayoutWidth:" + toastLayoutWidth);
    }

    @Override
    public void onSelect(String fromValue, String toValue) {
        // Two-value picks are handed to PickerUtils with this fragment.
        PickerUtils.show(this, fromValue, toValue);
    }
}
