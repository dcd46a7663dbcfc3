/*
 * Shows daily maintenance statistics as six pages in a swipeable pager that is kept in step with a
 * tab bar. initView reads the saved area name, id and level from SpUtils, builds the tabs and the
 * pager, then pushes the area into the page fragments through refreshFragments. Tab choices come
 * back through onTabSelected, which maps each tab's label to a page index. Page changes come back
 * through onPageScrollStateChanged, which selects the tab with the same index, so tab i and page i
 * have to match.
 */
package onemap.peldavio.com.gjonemap.statistical.ui;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tools.guojiao.com.gjtools.StringUtils;
import app.common.tools.ClickUtils;

import com.peldavio.ui.viewpager.SlideViewPager;

import onemap.peldavio.com.gjonemap.Base.BaseActivity;
import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.api.TabSelectListener;
import onemap.guojiao.com.gjonemap.api.TabSwitchListener;
import onemap.guojiao.com.gjonemap.api.ViewPagerChangeListener;
import onemap.peldavio.com.gjonemap.tabs.SummaryTabHelper;
import onemap.peldavio.com.gjonemap.statistical.adapter.daily.StatisticalFragmentAdapter;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;

import tools.guojiao.com.gjtools.SpUtils;

public class StatisticalDailyActivity extends BaseActivity implements View.OnClickListener, TabSelectListener, TabSwitchListener {
    private static final String TAG = "StatisticalDailyActivity";

    private SlideViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * Holds the page fragments; it stays null until initView runs, which is why refreshFragments
     * checks it first.
     */
    private StatisticalFragmentAdapter fragmentAdapter;

    /**
     * 刷新 fragment
     */
    public void refreshFragments(String areaLevel, String cityName, String cityId) {
        if (null == fragmentAdapter) {
            return;
        }
        // Nothing is pushed unless all three area values are non-empty, for example when nothing
        // has been saved under the area keys yet.
        if (StringUtils.isEmpty(areaLevel) || StringUtils.isEmpty(cityName) || StringUtils.isEmpty(cityId)) {
            return;
        }
        // The search rank fragment takes only the city id, while the other three take level, name
        // and id; a fragment the adapter has not created yet is skipped.
        if (null != fragmentAdapter.getSearchRankFragment()) {
            fragmentAdapter.getSearchRankFragment().setOriginalCityId(cityId);
        }

        if (null != fragmentAdapter.getFrequencyFragment()) {
            fragmentAdapter.getFrequencyFragment().setArguments(areaLevel, cityName, cityId);
        }

        if (null != fragmentAdapter.getDiseaseFragment()) {
            fragmentAdapter.getDiseaseFragment().setArguments(areaLevel , cityName, cityId);
        }

        if (null != fragmentAdapter.getUsageFragment()) {
            fragmentAdapter.getUsageFragment().setAreaInfo(areaLevel, cityName, cityId);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_statistical_daily;
    }

    @Override
    protected void initView() {
        // These keys are read from shared preferences; an empty value makes the refreshFragments
        // call at the end of this method do nothing.
        String cityName = SpUtils.getString(this, "area_name");
        String cityId = SpUtils.getString(this, "area_id");
        String areaLevel = SpUtils.getString(this, "area_level");
        LoggerUtils.logD(TAG, "初始化 cityName：" + cityName);
        LoggerUtils.logD(TAG, "初始化 cityId：" + cityId);
        LoggerUtils.logD(TAG, "初始化 areaLevel：" + areaLevel);

        RelativeLayout backLayout = findViewById(R.id.nav_left_layout_r);
        TextView titleView = findViewById(R.id.nav_title_tv);
        backLayout.setOnClickListener(this);
        titleView.setText("日常养护统计");

        tabLayout = findViewById(R.id.statistical_daily_tab_layout_tl);
        // The helper gets this activity for both of its listener arguments and is also registered
        // on the tab bar.
        SummaryTabHelper selector = new SummaryTabHelper(this, this);
        selector.setupTabs(tabLayout);
        tabLayout.addOnTabSelectedListener(selector);

        fragmentAdapter = new StatisticalFragmentAdapter(getSupportFragmentManager());
        viewPager = findViewById(R.id.statistical_daily_vp);
        viewPager.setAdapter(fragmentAdapter);
        viewPager.setCurrentItem(0);
        // The change listener is given this activity, which handles page changes in
        // onPageScrollStateChanged.
        ViewPagerChangeListener changeListener = new ViewPagerChangeListener(viewPager, this);
        viewPager.addOnPageChangeListener(changeListener);
        // A limit of 6 keeps pages up to six positions away alive, so from any page all six of
        // pages 0 to 5 stay attached and can receive refreshFragments updates.
        viewPager.setOffscreenPageLimit(6);
        viewPager.setScanScroll(true);

        // This has to run after the adapter is set; called any earlier, it would return at the
        // null check.
        refreshFragments(areaLevel, cityName, cityId);
    }

    @Override
    protected String getPageName() {
        return TAG;
    }

    @Override
    public void onClick(View view) {
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        if (view.getId() == R.id.nav_left_layout_r) {
            onBackPressed();

        }
    }

    @Override
    public void onPageScrollStateChanged(int position) {
        LoggerUtils.logD(TAG, "position:" + position);
        if (null == tabLayout || null == viewPager) {
            return;
        }
        viewPager.setScanScroll(false);
        int count = tabLayout.getTabCount();
        LoggerUtils.logD(TAG, "tabCount:" + count);
        // The position is used directly as a tab index, so page 3 selects tab 3; values outside
        // the tab count and missing tabs are ignored.
        if (position < 0 || position >= count) {
            return;
        }
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        if (null == tab) {
            return;
        }
        tab.select();
        viewPager.setScanScroll(true);
        LoggerUtils.logD(TAG, "选中:" + position);

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (null == viewPager || null == tab.getText()) {
            return;
        }
        String text = tab.getText().toString();
        if (StringUtils.isEmpty(text)) {
            return;
        }
        // Pages are chosen by label, not by tab index: "问题数目" opens page 3 and "巡查排名" opens page
        // 0, while an unknown label leaves the pager where it is.
        switch (text) {
            // 日常养护
            case "巡查情况":
                viewPager.setCurrentItem(1);
                break;
            case "巡查覆盖率":
                viewPager.setCurrentItem(2);
                break;
            case "问题数目":
                viewPager.setCurrentItem(3);
                break;
            case "病害比例":
                viewPager.setCurrentItem(4);
                break;
            case "使用情况":
                viewPager.setCurrentItem(5);
                break;
            case "巡查排名":
                viewPager.setCurrentItem(0);
                break;
            default:
                break;
        }
        LoggerUtils.logD(TAG, "TabLayout选中text：" + text);

    }
}
