/*
 * Shows patrol frequency totals for an area above a swipeable pager of child pages. setArguments
 * stores the area, and initView builds the pager adapter, telling it whether areaLevel is 1, 2 or
 * 3, then passes the area to the trend and contrast pages through updateChildren. lazyLoad shows
 * the overlay and requests the month and week counts; their callback fills the header and hides
 * the overlay. lazyLoad also asks the trend page to load.
 */
package onemap.peldavio.com.gjonemap.statistical.fragment.daily;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.StringUtils;

import com.peldavio.ui.fragment.BaseFragment;
import com.peldavio.ui.viewpager.SlideViewPager;

import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.api.TabSwitchListener;
import onemap.guojiao.com.gjonemap.api.ViewPagerChangeListener;
import onemap.peldavio.com.gjonemap.data.loader.FrequencyPresenter;
import onemap.peldavio.com.gjonemap.data.util.StatisticalUtils;
import onemap.peldavio.com.gjonemap.statistical.adapter.daily.frequency.FrequencyFragmentAdapter;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;

/**
 * 当日统计-巡查频次
 */

public class FrequencyFragment extends BaseFragment implements TabSwitchListener {
    private FragmentActivity activity;
    private RelativeLayout loadingLayout;
    private TextView weekCheckText;
    private TextView totalText;
    private TextView countText;
    private TextView monthText;
    private FrequencyFragmentAdapter pagerAdapter;

    private String areaLevel;
    private String cityName;
    private String cityId;
    private FrequencyPresenter frequencyService;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_statistical_daily_frequency;
    }

    @Override
    protected void initView(View view) {
        activity = getActivity();
        loadingLayout = view.findViewById(R.id.frequency_loading_layout);
        weekCheckText = view.findViewById(R.id.text_week_check);
        totalText = view.findViewById(R.id.text_total);
        countText = view.findViewById(R.id.text_count);
        monthText = view.findViewById(R.id.text_month);
        // true only for area levels "1" to "3"; a null or any other level passes false to the
        // adapter.
        boolean canShow = "1".equals(areaLevel) || "2".equals(areaLevel) || "3".equals(areaLevel);
        pagerAdapter = new FrequencyFragmentAdapter(canShow, getChildFragmentManager());
        SlideViewPager viewPager = view.findViewById(R.id.view_pager);
        viewPager.setAdapter(pagerAdapter);
        //O代表点击第一页
        viewPager.setCurrentItem(0);
        // Page changes are reported back to this fragment through its TabSwitchListener role.
        viewPager.addOnPageChangeListener(new ViewPagerChangeListener(viewPager, this));
        //缓存两边条目
        viewPager.setOffscreenPageLimit(2);
        //可以左右滑动
        viewPager.setScanScroll(true);
        frequencyService = new FrequencyPresenter();
        // Sends the stored area to the child pages; skipped unless all three values are non-empty.
        updateChildren(areaLevel, cityName, cityId);
        LoggerUtils.logD("FrequencyFragment", "initView..." + canShow);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Only updateStats hides the overlay, so it stays up until the frequency request answers.
        loadingLayout.setVisibility(View.VISIBLE);
        tryLazyLoad();
        refreshPagerData();
    }

    /**
     * patrolTimes is shown as it is. monthTimes goes into the monthly line through formatCount,
     * and the heading is cityName followed by 本周巡查.
     */
    private void updateStats(int monthTimes, int patrolTimes) {
        if (!ActivityUtils.isAlive(activity)) {
            return;
        }
        activity.runOnUiThread(() -> {
            weekCheckText.setText(StringUtils.concat(cityName, "本周巡查"));
            totalText.setText(StatisticalUtils.buildPatrolTitle());
            countText.setText(String.valueOf(patrolTimes));
            monthText.setText(StringUtils.concat("本月累计巡查 ", StringUtils.formatCount(monthTimes) + " 次"));
            loadingLayout.setVisibility(View.GONE);
        });
    }

    private void tryLazyLoad() {
        LoggerUtils.logD("FrequencyFragment", "请求巡查频次数据...");
        if (frequencyService == null) {
            return;
        }
        // The presenter hands back both counts, and updateStats moves the view work onto the UI
        // thread.
        frequencyService.requestFrequencyData(activity, (monthTimes, patrolTimes) ->
                updateStats(monthTimes, patrolTimes));
    }

    private void refreshPagerData() {
        if (pagerAdapter == null) {
            return;
        }
        // The child pages may not exist yet, so each access is null-checked.
        if (pagerAdapter.getTrendFragment() != null) {
            pagerAdapter.getTrendFragment().tryLazyLoad();
        }
    }

    @Override
    public void onPageScrollStateChanged(int position) {
        LoggerUtils.logD("FrequencyFragment", "position:" + position);
    }

    /**
     * 更新地区信息
     */
    public void setArguments(String areaLevel, String cityName, String cityId) {
        // Only stores the values. initView reads them, and a later change reaches the child pages
        // only through updateChildren.
        this.areaLevel = areaLevel;
        this.cityName = cityName;
        this.cityId = cityId;
        LoggerUtils.logD("FrequencyFragment", "更新数据 mAreaLevel:" + this.areaLevel);
        LoggerUtils.logD("FrequencyFragment", "更新数据 mCityName:" + this.cityName);
        LoggerUtils.logD("FrequencyFragment", "更新数据 mCityId:" + this.cityId);
    }

    /**
     * 更新子界面地区信息
     */
    public void updateChildren(String areaLevel, String cityName, String cityId) {
        if (pagerAdapter == null) {
            return;
        }
        // Any empty value stops the update, so the child pages keep their previous area.
        if (StringUtils.isEmpty(areaLevel) || StringUtils.isEmpty(cityName) || StringUtils.isEmpty(cityId)) {
            return;
        }
        if (pagerAdapter.getTrendFragment() != null) {
            pagerAdapter.getTrendFragment().updateData(areaLevel, cityName, cityId);
        }
        if (pagerAdapter.getContrastFragment() != null) {
            pagerAdapter.getContrastFragment().setAreaInfo(areaLevel, cityName, cityId);
        }
    }
}
