/*
 * Shows the share of each disease type for one area as a pie chart with a list, and lets users at
 * area level 1 or 2 switch area with a picker. initView reads areaLevel and cityName, so
 * setArguments has to be called before then for those values to shape the view. lazyLoad loads the
 * city and county list for the picker and the disease data for the current cityId side by side.
 * Picking a name maps it back to an id and requests again. Only one request runs at a time, and
 * showResult then requests any area picked meanwhile.
 */
package onemap.peldavio.com.gjonemap.statistical.fragment.daily;

import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.StringUtils;
import app.common.tools.ClickUtils;
import app.dialog.loading.LoadingController;

import com.peldavio.ui.fragment.BaseFragment;
import com.garbelix.chart.ChartConfig;
import com.garbelix.chart.ChartEntity;
import com.garbelix.chart.ChartUtils;
import com.garbelix.chart.piechart.PieChart;

import java.util.ArrayList;
import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.data.loader.CityCountyPresenter;
import onemap.peldavio.com.gjonemap.data.loader.DiseasePresenter;
import onemap.peldavio.com.gjonemap.data.util.StatisticalUtils;
import onemap.peldavio.com.gjonemap.statistical.adapter.daily.DiseaseAdapter;
import onemap.peldavio.com.gjonemap.statistical.entity.daily.CityCounty;
import onemap.peldavio.com.gjonemap.statistical.entity.daily.Disease;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;
import onemap.peldavio.com.gjonemap.view.picker.OptionPicker;
import onemap.peldavio.com.gjonemap.view.picker.PickerUtils;
import tools.guojiao.com.gjtools.ToastUtils;

/**
 * 当日统计-病害占比
 */

public class DiseaseFragment extends BaseFragment implements View.OnClickListener,
        CityCountyPresenter.CityCountyCallback, OptionPicker.SelectListener {
    private FragmentActivity activity;
    private RelativeLayout loadingLayout;

    /**
     * Text shown as a toast when the area is tapped before any names have loaded. It starts as the
     * waiting text and is replaced by the error message if the city list fails.
     */
    private String loadingMessage = "市县列表请求中";
    /**
     * Recomputed in initView: only area levels "1" and "2" may switch. It gates both the city list
     * request and the picker.
     */
    private boolean canSwitchArea = true;
    /**
     * cities and cityNames come from the same callback: the names fill the picker, and cities
     * turns a picked name back into its id.
     */
    private List<CityCounty> cities;
    private ArrayList<String> cityNames;
    private OptionPicker areaPicker;
    private CityCountyPresenter cityListService;
    private TextView areaText;
    private PieChart pieChart;
    private ConstraintLayout contentLayout;
    private TextView errorText;

    private DiseaseAdapter adapter;
    private LoadingController requestDialog;
    /**
     * Both lists are replaced whole by each successful load; the chart reads chartEntities and the
     * adapter is given diseases.
     */
    private List<ChartEntity> chartEntities = new ArrayList<>();
    private List<Disease> diseases = new ArrayList<>();
    private DiseasePresenter diseaseService;
    private boolean requesting = false;

    /**
     * Given through setArguments. cityName and cityId then follow the picker's choice, and
     * showResult compares cityId with the id it loaded.
     */
    private String areaLevel;
    private String cityName;
    private String cityId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_statistical_daily_disease;
    }

    @Override
    protected void initView(View view) {
        activity = getActivity();
        loadingLayout = view.findViewById(R.id.disease_loading_layout);
        // The area label and its container use the text_date and layout_date ids, which onClick
        // checks for.
        areaText = view.findViewById(R.id.text_date);
        RelativeLayout areaLayout = view.findViewById(R.id.layout_date);
        areaText.setOnClickListener(this);
        areaLayout.setOnClickListener(this);
        areaPicker = new OptionPicker(activity, this, view, "选择地区");
        cityListService = new CityCountyPresenter();
        contentLayout = view.findViewById(R.id.disease_layout_content);
        pieChart = view.findViewById(R.id.pie_chart);
        RecyclerView recyclerView = view.findViewById(R.id.disease_recycler_view);
        errorText= view.findViewById(R.id.disease_text_error);
        //设置布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        //设置固定大小
        recyclerView.setHasFixedSize(true);
        adapter = new DiseaseAdapter(activity, diseases);
        recyclerView.setAdapter(adapter);
        diseaseService = new DiseasePresenter();
        requestDialog = new LoadingController(activity);
        // Shows the area name given through setArguments; an empty name leaves the layout's own
        // text.
        setAreaText(cityName);
        canSwitchArea = "1".equals(areaLevel) || "2".equals(areaLevel);
        if (canSwitchArea) {
            areaLayout.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the switcher's space in the layout.
            areaLayout.setVisibility(View.INVISIBLE);
        }
        LoggerUtils.logD("DiseaseFragment", "initView...");
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The overlay is shown only when there is an area to load. With no cityId,
        // requestDiseaseData returns at once, and only showResult would hide the overlay.
        if (!StringUtils.isEmpty(cityId)) {
            loadingLayout.setVisibility(View.VISIBLE);
        }
        tryLazyLoad();
        // false: the overlay, not the dialog, covers this first load.
        requestDiseaseData(false, cityId);
    }

    /**
     * 设置地区
     */
    private void setAreaText(String cityName) {
        if (areaText == null) {
            return;
        }
        if (StringUtils.isEmpty(cityName)) {
            return;
        }
        areaText.setText(cityName);
    }

    private void tryLazyLoad() {
        if (cityListService == null) {
            return;
        }
        // Only areas that can switch fetch the list. The message is reset so that, after an
        // earlier error, a tap toasts the waiting text again. The result comes back through
        // onCityCountyLoaded or onError.
        if (canSwitchArea) {
            loadingMessage = "市县列表请求中";
            cityListService.requestCityCountyList(activity, this);
        }
    }

    private void updateChart() {
        if (pieChart == null || chartEntities == null) {
            return;
        }
        // The centre text is the sum of all entity values, truncated to an int; entries of 3, 5
        // and 2 show 10, with the 问题总数 caption below. The percent sign is configured at size 0.
        int sum = (int) ChartUtils.sumData(chartEntities);
        ChartConfig config = new ChartConfig.Builder()
                .setPieStrokeWidth(16)
                .setPieText(String.valueOf(sum))
                .setPieTextSize(15)
                .setPieTextColor(Color.parseColor("#333333"))
                .setPieTextPercent("%")
                .setPieTextPercentColor(Color.parseColor("#666666"))
                .setPieTextPercentSize(0)
                .setPieTextTips("问题总数")
                .setPieTextTipsSize(12)
                .setPieTextTipsColor(Color.parseColor("#666666"))
                .setNoDataTextSize(12)
                .setNoDataText("暂无数据")
                .setNoDataTextColor(Color.parseColor("#666666"))
                .setPieData(chartEntities)
                .build();
        pieChart.setPieChartConfig(config);
        // Redraws the chart with the new config.
        pieChart.invalidate();
    }

    /**
     * Return City or District list callback
     */
    @Override
    public void onCityCountyLoaded(List<CityCounty> data) {
        // Until this runs, cityNames is null and a tap on the area only shows loadingMessage.
        cities = data;
        cityNames = StatisticalUtils.getAreaNames(cities, false, "", "");
    }

    /**
     * Error callback
     */
    @Override
    public void onError(String message) {
        // Only stores the message, which is shown the next time the area is tapped with no names
        // loaded.
        loadingMessage = message;
    }

    /**
     * Click event listener
     */
    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick(v)) {
            return;
        }
        if (v.getId() == R.id.text_date || v.getId() == R.id.layout_date) {
            // Taps do nothing when switching is not allowed or the picker was never built.
            if (!canSwitchArea || areaPicker == null) {
                return;
            }
            if (cityNames != null && cityNames.size() > 0) {
                // The current cityName is passed as the picker's starting selection.
                areaPicker.show(cityNames, cityName);
            } else {
                ToastUtils.show(loadingMessage);
            }
        }
    }

    /**
     * Option select callback
     */
    @Override
    public void onSelect(String data) {
        // Empty names, the unchanged name and names that match no id are all ignored. So cityName
        // and cityId change only together, and only to a pair found in cities.
        if (StringUtils.isEmpty(data)) {
            return;
        }
        LoggerUtils.logD("DiseaseFragment", "地区选择 value:" + data);
        if (data.equals(cityName)) {
            //不请求重复的地区数据
            return;
        }
        String selectedId = StatisticalUtils.getAreaIdByName(data, cities);
        if (StringUtils.isEmpty(selectedId)) {
            return;
        }
        cityName = data;
        cityId = selectedId;
        LoggerUtils.logD("DiseaseFragment", "地区选择 mCityName:" + cityName);
        // Picker-driven loads show the dialog. If a request is already running, this call is
        // dropped and showResult picks up the new cityId.
        requestDiseaseData(true, cityId);
        setAreaText(cityName);
    }

    /**
     * Request disease data
     */
    private void requestDiseaseData(boolean isRequest, String cityId) {
        // The id is passed in rather than read later, so each callback carries the area it loaded,
        // and showResult can compare it with the current field.
        if (StringUtils.isEmpty(cityId)) {
            return;
        }
        LoggerUtils.logD("DiseaseFragment", "病害比例 cityId:" + cityId);
        LoggerUtils.logD("DiseaseFragment", "病害比例 mIsRequestIng:" + requesting);
        if (diseaseService == null) {
            return;
        }
        // A pending request blocks new ones. The flag is set in onStart and cleared in showResult,
        // which then requests an area picked meanwhile.
        if (requesting) {
            return;
        }
        diseaseService.requestDiseaseData(activity, cityId, new DiseasePresenter.DiseaseCallback() {
            @Override
            public void onDiseaseLoaded(List<Disease> diseaseData, List<ChartEntity> chartEntityData) {
                // Both lists come from one response and are stored before showResult uses them on
                // the UI thread.
                diseases = diseaseData;
                chartEntities = chartEntityData;
                showResult(0, "", isRequest, cityId);
            }

            @Override
            public void onStart() {
                requesting = true;
                if (isRequest) {
                    showLoading(true, "数据加载中...");
                }
            }

            @Override
            public void onError(String message) {
                showResult(1, message, isRequest, cityId);
            }
        });
    }

    /**
     * errorStatus 1 shows only the error text. Otherwise the content, list and chart are
     * refreshed. Either way requesting is cleared, the full-page overlay is hidden, and the dialog
     * closes only if isRequest opened it. An area picked while this request for id ran is
     * requested then.
     */
    private void showResult(int errorStatus, String message, boolean isRequest, String id) {
        // If the activity is gone, nothing in the block runs and requesting stays true.
        if (!ActivityUtils.isAlive(activity)) {
            return;
        }
        activity.runOnUiThread(() -> {
            if (errorStatus == 1) {
                errorText.setVisibility(View.VISIBLE);
                errorText.setText(message);
                contentLayout.setVisibility(View.GONE);
            } else {
                contentLayout.setVisibility(View.VISIBLE);
                errorText.setVisibility(View.GONE);
                adapter.updateData(diseases);
                updateChart();
            }
            requesting = false;
            // Hidden on both the success and error paths, which ends the loading state that
            // lazyLoad set.
            loadingLayout.setVisibility(View.GONE);
            if (isRequest) {
                showLoading(false, "");
            }
            // Example: area A is loading when the user picks B. The call for B was dropped, so
            // here id A differs from cityId B and B is requested with the dialog.
            if (!id.equals(cityId)) {
                requestDiseaseData(true, cityId);
            }
        });
    }

    private void showLoading(boolean show, String message) {
        if (requestDialog == null) {
            return;
        }
        requestDialog.setLoadingState(show, message);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestDialog != null) {
            requestDialog.dismissLoading();
        }
        LoggerUtils.logD("DiseaseFragment", "onDestroy方法...");
    }

    public void setArguments(String areaLevel, String cityName, String cityId) {
        // Only stores the values. initView and lazyLoad read them, so a call after the view is
        // built does not refresh what is shown.
        this.areaLevel = areaLevel;
        this.cityName = cityName;
        this.cityId = cityId;
        LoggerUtils.logD("DiseaseFragment", "更新数据 mAreaLevel:" + this.areaLevel);
        LoggerUtils.logD("DiseaseFragment", "更新数据 mCityName:" + this.cityName);
        LoggerUtils.logD("DiseaseFragment", "更新数据 mCityId:" + this.cityId);
    }

    @Override
    public void onSelect(String key, String value) {
        // The two-string picker callback only passes the pair, together with this fragment, to
        // PickerUtils.show.
        PickerUtils.show(this, key, value);
    }
}
