/*
 * Shows a region's patrol trend as a combined bar and line chart, with a region picker and a tap
 * popup for single points. The host calls updateData to set the region and whether it can be
 * changed, then tryLazyLoad, which loads the city list and the chart data side by side.
 * FrequencyPresenter results pass through updateChart, which redraws on the UI thread, clears
 * mIsRequesting and, if the user picked another region meanwhile, starts one more request for
 * mAreaId. Picking a region in onSelect sets mType and the area id, and those feed the next chart
 * request. Tapping the chart calls onItemClick, which pairs the bar and line entries by index and
 * shows them in a popup placed by showToast and moveToast.
 */
package onemap.peldavio.com.gjonemap.statistical.fragment.daily.frequency;

import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peldavio.ui.fragment.BaseFragment;
import com.peldavio.ui.view.DotView;
import com.garbelix.chart.ChartClickListener;
import com.garbelix.chart.ChartConfig;
import com.garbelix.chart.ChartEntity;
import com.garbelix.chart.barlinechart.BarLineChart;

import java.util.ArrayList;
import java.util.List;

import tools.guojiao.com.gjtools.ActivityUtils;
import app.common.tools.ClickUtils;
import tools.guojiao.com.gjtools.StringUtils;
import app.dialog.loading.LoadingController;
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
 * 日常看板 - 巡查趋势（频度巡查情况）
 */
public class PatrolTrendFragment extends BaseFragment implements CityCountyPresenter.CityCountyCallback, View.OnClickListener,
        OptionPicker.SelectListener, ChartClickListener {

    // 打印日志时使用的 TAG
    private static final String TAG = "PatrolTrendFragment";

    // 图表数据无效时 所显示的提示信息
    private String noDataText = "巡查趋势 暂无数据";

    // 市县列表不可用时 点击地区所显示的提示信息
    private String cityListHint = "市县列表请求中";

    // 区域选择列表数据源
    private ArrayList<String> mAreaNames;

    // 选择地区的文本控件
    private TextView mAreaView;

    // 城区列表
    private List<CityCounty> mCityCounties;

    // 点击弹框使用的 View
    private LinearLayout mToastLayout;

    // 点击弹框的 TextView
    private TextView mToastTitleView;

    // 城区 - 地市 - 县区 的 请求数据Presenter
    private CityCountyPresenter mCityPresenter;

    // Fragment 所在的 Activity
    private FragmentActivity mActivity;

    // 加载中背景布局
    private RelativeLayout mLoadingLayout;

    // 加载中控制器
    private LoadingController mLoadingController;

    // 地区选择器
    private OptionPicker mPicker;

    // 频度巡查请求 Presenter
    private FrequencyPresenter mFrequencyPresenter;

    // 图表控件
    private BarLineChart mChartView;

    // 地区名称
    private String mCityName;

    // 地区 ID
    private String mCityId;

    // 进入时默认地区名称
    private String mDefaultCityName;

    // 是否正在发送请求
    private boolean mIsRequesting;

    // 最后选择的地区 ID
    private String mAreaId;

    // 是否可以点击地区
    private boolean mCanClickArea = true;

    // 请求的类型
    private int mType = 1;

    // Toast显示的位置
    private float mTouchX;
    /**
     * Together with mTouchX, holds the last point the popup was moved to; both start at 0, so a
     * first tap exactly at (0,0) does not move the popup.
     */
    private float mTouchY;

    // 直线图表显示的数据
    private List<ChartEntity> mLineDatas = new ArrayList<>();

    // 柱状图表显示的数据
    private List<ChartEntity> mBarDatas = new ArrayList<>();

    // Toast 显示的 View
    private DotView mLineDot;
    private TextView mLineValueView;
    private DotView mBarDot;
    private TextView mBarValueView;

    // Toast View 宽度
    private int mToastLayoutWidth;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_patrol_trend;
    }

    /**********************************************
     *    界面功能点重写
     **********************************************/

    @Override
    protected void initView(View rootView) {
        // The cached activity is used by the picker, presenters and loading controller, and
        // updateChart and showToast post UI work through it. The area label set below shows a name
        // only if updateData ran before this method; otherwise the layout's own text stays.
        mActivity = getActivity();
        ImageView mLeftImage;
        RelativeLayout mAreaLayout;
        TextView mTitleTextView;

        // 找控件
        mLoadingLayout = rootView.findViewById(R.id.loading);
        mAreaView = rootView.findViewById(R.id.tv_area);
        mAreaLayout = rootView.findViewById(R.id.rl_area);
        mLeftImage = rootView.findViewById(R.id.iv_left);
        mTitleTextView = rootView.findViewById(R.id.tv_mid);
        mToastLayout = rootView.findViewById(R.id.ll_toast);
        mToastTitleView = rootView.findViewById(R.id.tv_title);
        mBarDot = rootView.findViewById(R.id.dv_bar);
        mBarValueView = rootView.findViewById(R.id.tv_bar_value);
        mLineDot = rootView.findViewById(R.id.dv_line);
        mLineValueView = rootView.findViewById(R.id.tv_line_value);
        mChartView = rootView.findViewById(R.id.bc_chart);

        // 设置点击事件
        mAreaView.setOnClickListener(this);
        mAreaLayout.setOnClickListener(this);

        // 创建选项选择框
        mPicker = new OptionPicker(mActivity, this, rootView, "选择地区");

        // 设置选择地区值
        setAreaText(mCityName);

        // 创建市县列表请求 Presenter
        mCityPresenter = new CityCountyPresenter();

        // 设置顶部栏
        mLeftImage.setImageResource(R.drawable.skin_selector_back);
        mTitleTextView.setText("巡查趋势");
        // Tapping the popup itself hides it, handled in onClick.
        mToastLayout.setOnClickListener(this);

        // 创建频度巡查数据请求 Presenter
        mFrequencyPresenter = new FrequencyPresenter();

        // 创建加载中控制器
        mLoadingController = new LoadingController(mActivity);

        LoggerUtils.logD(TAG, "initView...");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a loading dialog left open by a refresh request so it does not outlive the
        // fragment.
        if (mLoadingController != null) {
            mLoadingController.dismissLoading();
        }

        LoggerUtils.logD(TAG, "onDestroy方法...");
    }

    @Override
    public void onSelect(String item, String value) {
        PickerUtils.show(this, item, value);
    }

    @Override
    public void onClick(View v) {
        // Repeated fast clicks are dropped before any branch runs.
        if (ClickUtils.isFastClick(v)) {
            return;
        }

        if (v.getId() == R.id.tv_area || v.getId() == R.id.rl_area) {
            // Picking is allowed only for area levels 1 to 3, as set in updateData. Until the city
            // list arrives, cityListHint holds the pending text, or the error from onError if the
            // request failed.
            if (mCanClickArea && mPicker != null) {
                if (mAreaNames != null && mAreaNames.size() > 0) {
                    mPicker.show(mAreaNames, mCityName);
                } else {
                    ToastUtils.show(cityListHint);
                }
            }
        } else if (v.getId() == R.id.ll_toast) {
            hideToastLayout();
        }
    }

    public void tryLazyLoad() {
        // Does nothing until initView has found the views, so a call made before the view exists
        // is ignored.
        if (mLoadingLayout == null) {
            return;
        }

        mLoadingLayout.setVisibility(View.VISIBLE);
        requestCityList();
        // Sent with isRefresh false, so the full-screen overlay shown above is the only indicator,
        // and updateChart hides it. No request is sent while mCityId is empty.
        requestPatrolData(false, mCityId);

        LoggerUtils.logD(TAG, "请求数据...");
    }

    /**********************************************
     *    内部处理方法
     **********************************************/

    /**
     * 更新数据
     *
     * @param areaLevel 当前地区等级
     * @param areaName  地区名称
     * @param areaId    地区编号
     */
    public void updateData(String areaLevel, String areaName, String areaId) {
        // The area level decides picking and the label. For example, level "3" makes the area
        // pickable and sets both names to "全县". Level "4" keeps areaName and disables picking.
        // mDefaultCityName is later used by onSelect to recognise the whole-area entry.
        mCityName = areaName;
        mCityId = areaId;
        mDefaultCityName = mCityName;

        // 等级为 1、2、3 时可以选择地区
        mCanClickArea = "1".equals(areaLevel) || "2".equals(areaLevel) || "3".equals(areaLevel);

        LoggerUtils.logD(TAG, "更新数据 areaLevel:" + areaLevel);
        LoggerUtils.logD(TAG, "更新数据 mCityName:" + mCityName);
        LoggerUtils.logD(TAG, "更新数据 mCityId:" + mCityId);
        LoggerUtils.logD(TAG, "更新数据 mCanClickArea:" + mCanClickArea);

        if ("1".equals(areaLevel) || "2".equals(areaLevel)) {
            mCityName = "全市";
            mDefaultCityName = "全市";
        } else if ("3".equals(areaLevel)) {
            mCityName = "全县";
            mDefaultCityName = "全县";
        }

        LoggerUtils.logD(TAG, "更新数据 后续操作 mCityName:" + mCityName);
        LoggerUtils.logD(TAG, "更新数据 后续操作 mDefaultCityName:" + mDefaultCityName);
    }

    /**
     * 请求市县列表
     */
    private void requestCityList() {
        if (mCityPresenter == null) {
            return;
        }

        // The list is only requested when picking is allowed. Resetting the hint means clicks made
        // after an earlier error show the pending text again.
        if (mCanClickArea) {
            cityListHint = "市县列表请求中";
            mCityPresenter.requestCityCountyList(mActivity, this);
        }
    }

    /**
     * 加载频度巡查情况数据
     *
     * @param isRefresh 是否刷新
     * @param areaId    区域ID
     */
    private void requestPatrolData(final boolean isRefresh, final String areaId) {
        LoggerUtils.logD(TAG, "巡查情况 cityId:" + areaId);

        // An empty id sends no request and leaves the chart and mIsRequesting unchanged.
        if (StringUtils.isEmpty(areaId)) {
            return;
        }

        LoggerUtils.logD(TAG, "巡查情况 mType:" + mType);
        LoggerUtils.logD(TAG, "巡查情况 mIsRequestIng:" + mIsRequesting);

        // 显示 Loading 界面，发送异步请求，获取数据
        if (mFrequencyPresenter != null && !mIsRequesting) {
            // While a request is running, a new one is dropped here. mIsRequesting becomes true in
            // onStart and is cleared only in updateChart.
            mFrequencyPresenter.requestFrequencyListData(mActivity, mType, areaId, new FrequencyPresenter.FrequencyCallback() {
                @Override
                public void onStart() {
                    mIsRequesting = true;
                    if (isRefresh) {
                        setLoading(true, "数据加载中...");
                    }
                }

                @Override
                public void onError(String error) {
                    // The error text becomes the chart's no-data message. The previous mLineDatas
                    // and mBarDatas are kept and drawn again.
                    noDataText = error;
                    updateChart(isRefresh, areaId);
                }

                @Override
                public void onFrequencyLoaded(List<Frequency> lineDatas, List<Frequency> barDatas) {
                    // Both series are built by the same helper. onItemClick only shows values when
                    // the two lists have equal length.
                    mLineDatas = StatisticalUtils.buildFrequencyChart(lineDatas);
                    mBarDatas = StatisticalUtils.buildFrequencyChart(barDatas);
                    updateChart(isRefresh, areaId);
                }
            });
        }
    }

    /**
     * 请求结果显示至界面，给图表控件填充数据
     *
     * @param isRefresh 是否刷新
     * @param areaId    本次请求的区域ID，与最后选择的不同时再请求最后选择的
     */
    private void updateChart(final boolean isRefresh, final String areaId) {
        if (mChartView == null) {
            return;
        }

        // If the activity is gone, nothing is drawn. Otherwise the update runs through
        // runOnUiThread, which runs at once when already on the UI thread, because presenter
        // callbacks are not assumed to arrive there.
        if (!ActivityUtils.isAlive(mActivity)) {
            return;
        }

        // 在 UI 线程刷新界面
        mActivity.runOnUiThread(() -> {
            // 给图表控件填充数据
            mChartView.setBarLineChartConfig(new ChartConfig.Builder()
                    .setXYStrokeWidth(1)
                    .setXYTextSize(10)
                    .setXYTextColor(Color.parseColor("#CECECE"))
                    .setBarStrokeWidth(8)
                    .setBarTextSize(10)
                    .setBarTextColor(ColorPalette.COLOR_BLUE)
                    .setLineStrokeWidth(2)
                    .setLineTextSize(10)
                    .setLineTextColor(ColorPalette.COLOR_GREEN)
                    .setShowLineDot(true)
                    .setNoDataTextSize(14)
                    .setNoDataTextColor(Color.parseColor("#666666"))
                    .setNoDataText(noDataText)
                    .setClick(PatrolTrendFragment.this)
                    .setBarData(mBarDatas)
                    .setLineData(mLineDatas)
                    .build());
            mChartView.invalidate();

            // The flag is cleared before the follow-up call below, or that request would be
            // dropped by the guard in requestPatrolData.
            mIsRequesting = false;
            mLoadingLayout.setVisibility(View.GONE);
            if (isRefresh) {
                setLoading(false, "");
            }
            // Example: while the request for mCityId runs, the user picks region a; that request
            // is dropped. When the first request ends, areaId differs from mAreaId a, so a is
            // requested with a loading dialog. When that one ends, the ids match and the chain
            // stops. mAreaId stays null until the first pick.
            if (mAreaId != null && !mAreaId.equals(areaId)) {
                requestPatrolData(true, mAreaId);
            }
        });
    }

    /**
     * 显示或隐藏 Loading
     *
     * @param isLoading 是否加载中
     * @param text      Loading 提示文本
     */
    private void setLoading(boolean isLoading, String text) {
        if (mLoadingController == null) {
            return;
        }

        mLoadingController.setLoadingState(isLoading, text);
    }

    /**
     * 图表点击回调，显示点击位置对应的数据
     */
    @Override
    public void onItemClick(ChartEntity xAxis, int position) {
        // Rejects a negative position or one past the end of either series, so both get calls
        // below stay in range.
        if (xAxis == null || position < 0 //
                || mBarDatas == null || mLineDatas == null //
                || position >= mBarDatas.size() || position >= mLineDatas.size()) {
            return;
        }

        // When the two series differ in length, the tap shows nothing.
        if (mBarDatas.size() == mLineDatas.size()) {
            LoggerUtils.logD(TAG, "图标点击 position:" + position);
            ChartEntity barData = mBarDatas.get(position);
            ChartEntity lineData = mLineDatas.get(position);
            if (barData == null || lineData == null) {
                return;
            }

            float bVal = barData.getData();
            float lVal = lineData.getData();

            float touchX = xAxis.getClickX();
            float touchY = xAxis.getClickY();

            // A unit shared by the bar and line entries is taken as the popup title.
            String unit = StatisticalUtils.getCommonString(barData.getUnit(),
                    lineData.getUnit());

            showToast(lVal, bVal, unit, touchX, touchY);

            LoggerUtils.logD(TAG, "图标点击 barData:" + bVal);
            LoggerUtils.logD(TAG, "图标点击 lineData:" + lVal);
            LoggerUtils.logD(TAG, "图标点击 unit:" + unit);
        }
    }

    /**
     * 显示 Toast 至触摸点附近
     *
     * @param lVal   折线对应值
     * @param bVal   柱状对应值
     * @param unit   单位
     * @param touchX 触摸位置 X
     * @param touchY 触摸位置 Y
     */
    private void showToast(float lVal, float bVal, String unit, final float touchX, final float touchY) {
        if (mBarDot == null //
                || mBarValueView == null //
                || mLineDot == null //
                || mLineValueView == null //
                || mToastTitleView == null) {
            return;
        }

        if (!ActivityUtils.isAlive(mActivity)) {
            return;
        }

        // The colours follow the chart config in updateChart (line green, bar blue). The row made
        // of the mBar views carries the line value, and the row made of the mLine views carries
        // the bar value. Both are cast to int, so 3.9 shows as 3.
        mActivity.runOnUiThread(() -> {
            // 显示 Layout
            mToastLayout.setVisibility(View.VISIBLE);

            // 设置标题
            mToastTitleView.setText(unit);

            // 折线对应的图标颜色，绿色
            mBarDot.setPaintColor(ColorPalette.COLOR_GREEN);
            mBarDot.invalidate();

            // 折线对应值
            mBarValueView.setText(StringUtils.formatWithCount("问题数：", (int) lVal));

            // 柱状对应的图标颜色，蓝色
            mLineDot.setPaintColor(ColorPalette.COLOR_BLUE);
            mLineDot.invalidate();

            // 柱状对应值
            mLineValueView.setText(StringUtils.formatWithCount("巡查数：", (int) bVal));

            // 记录 ToastLayout 的宽度进行定位偏移
            mToastLayoutWidth = mToastLayout.getWidth();
            // getWidth returns 0 while the just-shown layout has not been measured, and moveToast
            // then falls back to 300.
            moveToast(touchX, touchY);
        });
    }

    /**
     * 将 Toast 移动到触摸点区域附近
     *
     * @param touchX 触摸的 X 坐标
     * @param touchY 触摸的 Y 坐标
     */
    private void moveToast(float touchX, float touchY) {
        if (mToastLayout == null) {
            return;
        }

        // A tap at the same point as the last one leaves the popup where it is, even if the
        // recorded width has changed.
        if (mTouchX == touchX && mTouchY == touchY) {
            return;
        }

        mTouchX = touchX;
        mTouchY = touchY;

        if (mToastLayoutWidth <= 0) {
            mToastLayoutWidth = 300;
        }

        // Centres the popup horizontally on the tap. Example: touchX 500 and width 300 give a
        // translation of 350. The width is halved with integer division, so a width of 301 also
        // gives 350. touchY is only kept for the repeat check.
        mToastLayout.setTranslationX(mTouchX - (mToastLayoutWidth / 2));

        LoggerUtils.logD(TAG, "确定位置 touchX:" + touchX);
        LoggerUtils.logD(TAG, "确定位置 touchY:" + touchY);
        LoggerUtils.logD(TAG, "确定位置 mTouchX:" + mTouchX);
        LoggerUtils.logD(TAG, "确定位置 mTouchY:" + mTouchY);
        LoggerUtils.logD(TAG, "确定位置 mToastLayoutWidth:" + mToastLayoutWidth);
    }

    /**
     * 隐藏 Toast Layout
     */
    private void hideToastLayout() {
        if (mToastLayout == null) {
            return;
        }

        mToastLayout.setVisibility(View.GONE);
    }

    /**
     * 设置地区文本
     *
     * @param areaName 地区名称
     */
    private void setAreaText(String areaName) {
        // A null or empty name keeps the current label.
        if (mAreaView != null) {
            if (!StringUtils.isEmpty(areaName)) {
                mAreaView.setText(areaName);
            }
        }
    }

    /**********************************************
     *    请求数据反馈
     **********************************************/

    @Override
    public void onCityCountyLoaded(List<CityCounty> cityCounties) {
        // The raw list is kept so onSelect can map a picked name back to an id with
        // getAreaIdByName.
        mCityCounties = cityCounties;

        String addString = StatisticalUtils.getDirectCityName(mActivity);
        String allName = StatisticalUtils.getAllAreaName(mActivity);

        // 构造区域选择列表
        mAreaNames = StatisticalUtils.getAreaNames(mCityCounties, true, addString, allName);
    }

    @Override
    public void onError(String error) {
        // This is the city-list callback's error; chart errors go to the anonymous callback in
        // requestPatrolData. The text is shown on later area clicks.
        cityListHint = error;
    }

    /**********************************************
     *    Picker 控件选择回调
     **********************************************/

    @Override
    public void onSelect(String areaName) {
        // An empty name, or the name already selected, returns without hiding the popup or sending
        // a request.
        if (StringUtils.isEmpty(areaName)) {
            return;
        }

        LoggerUtils.logD(TAG, "地区选择 value:" + areaName);

        // 地区未发生变化时，不请求数据
        if (areaName.equals(mCityName)) {
            return;
        }

        // 根据地区名称获取指定区域ID
        String areaId = StatisticalUtils.getAreaIdByName(areaName, mCityCounties);

        // The picked entry sets mType, which stays in place for every later request, including the
        // follow-up from updateChart. The two direct-management entries use type 2 and the
        // whole-area default uses type 1; each replaces the looked-up id with a fixed one. Any
        // other name uses type 3 with the id from the city list.
        if (areaName.equals("市级直管") || areaName.equals("县级直管")) {
            mType = 2;
            areaId = "12";
        } else if (areaName.equals(mDefaultCityName)) {
            mType = 1;
            areaId = "22";
        } else {
            mType = 3;
        }

        // 保存地区名称
        mCityName = areaName;
        // Remembered so that updateChart can send this region again when the request below is
        // dropped by a running one.
        mAreaId = areaId;

        // A request dropped by mIsRequesting is sent by updateChart once the running one ends.
        LoggerUtils.logD(TAG, "地区选择 mCityName:" + mCityName);

        // 隐藏 Toast Layout
        hideToastLayout();

        // 地区发生变化时，重新请求数据
        requestPatrolData(true, areaId);

        // 设置地区文本
        setAreaText(mCityName);
    }
}
