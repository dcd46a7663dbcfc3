/*
 * Shows the patrol results of one city for a chosen month: a header with the area name and four
 * scores, plus a four-page pager. Pages 1 to 3 match the month tabs, and page 0 is a separate
 * month-mode view. The city id and title come from the launching intent, and the month starts at
 * the current date. onFirstResume and each new pick from the year-month picker send two requests
 * through PatrolDetailsPresenter for the first day of that month: requestScore fills the header
 * through updateTopView, and requestList feeds every page through updateFragments. Two flags block
 * overlapping requests; each is set in its callback's onStart and cleared in the matching update
 * method.
 */
package onemap.peldavio.com.gjonemap.statistical.ui.patroldetails;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.StringUtils;
import app.common.tools.ClickUtils;
import app.common.tools.DateUtils;
import app.dialog.base.BaseSureDialog;
import app.dialog.loading.LoadingController;

import com.peldavio.ui.viewpager.SlideViewPager;

import java.util.List;

import onemap.peldavio.com.gjonemap.Base.BaseActivity;
import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.api.TabSelectListener;
import onemap.guojiao.com.gjonemap.api.TabSwitchListener;
import onemap.guojiao.com.gjonemap.api.ViewPagerChangeListener;
import onemap.peldavio.com.gjonemap.patrol.data.PatrolDetailsNotifier;
import onemap.peldavio.com.gjonemap.patrol.data.PatrolDetailsPresenter;
import onemap.peldavio.com.gjonemap.tabs.MonthTabHelper;
import onemap.peldavio.com.gjonemap.data.util.StatisticalUtils;
import onemap.peldavio.com.gjonemap.statistical.adapter.patroldetails.PatrolDetailsFragmentAdapter;
import onemap.peldavio.com.gjonemap.statistical.entity.patroldetails.PatrolDetails;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;
import onemap.peldavio.com.gjonemap.view.picker.CascadePicker;

public class PatrolDetailsActivity extends BaseActivity implements View.OnClickListener, TabSelectListener,
        TabSwitchListener, CascadePicker.ConfirmListener {
    private static final String TAG = "PatrolDetailsActivity";

    private SlideViewPager viewPager;
    private TabLayout tabLayout;
    private PatrolDetailsFragmentAdapter fragmentAdapter;
    private PatrolDetailsPresenter patrolDetailsModel;
    /**
     * Set in the score callback's onStart and cleared by updateTopView on success or error; while
     * it is true, requestScore and onConfirm do nothing.
     */
    private boolean isRequestingScore = false;
    /**
     * Set in the list callback's onStart and cleared by updateFragments; while it is true,
     * requestList and onConfirm do nothing.
     */
    private boolean isRequestingList = false;
    private TextView areaNameView;
    private TextView dateView;
    private TextView patrolScoreView;
    private TextView monthFrequencyView;
    private TextView monthCoverageView;
    private TextView weekSituationView;
    private TextView switchView;
    private View indicatorView;
    /**
     * True while page 0 is shown with the switch text in bold; a tap on the switch in this state
     * does nothing.
     */
    private boolean isMonthMode = true;
    private BaseSureDialog loadingDialog;
    private MonthTabHelper tabSelector;
    private String cityId;
    /**
     * year and month hold the month whose data is shown; onConfirm compares picks against them,
     * and onFirstResume builds its first request from them.
     */
    private int year;
    private int month;
    /**
     * Drives the loading dialog that appears for picker-started score requests; it is dismissed in
     * onDestroy.
     */
    private LoadingController presenter;
    private RelativeLayout loadingLayout;
    /**
     * Only whether this intent extra is empty is used, and that decides whether the right nav
     * button is set up.
     */
    private String canLook;

    private void setDateText(String year, String month) {
        if (null == dateView) {
            return;
        }
        dateView.setText(StringUtils.concat(year, month));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_patrol_details;
    }

    @Override
    protected void onFirstResume() {
        super.onFirstResume();

        // The full-screen loading layout is shown here and hidden by updateFragments when the list
        // request ends, whether it succeeded or failed.
        loadingLayout.setVisibility(View.VISIBLE);
        // Both requests use the first day of the month held in year and month; the score request
        // runs without the dialog because the loading layout already covers the screen.
        String collectionTimeString = DateUtils.getTimestamp(year, month, 1);
        requestScore(collectionTimeString, false);
        requestList(collectionTimeString);
    }

    @Override
    protected void initView() {
        loadingLayout = findViewById(R.id.loading_rl);
        presenter = new LoadingController(this);

        Intent intent = getIntent();

        String resourceName = intent.getStringExtra("titleName");
        // A missing extra leaves cityId null, and it is passed unchanged to every score and list
        // request.
        cityId = intent.getStringExtra("cityId");
        canLook = intent.getStringExtra("canLook");

        LoggerUtils.logD(TAG, "获取城市信息 title:" + resourceName);
        LoggerUtils.logD(TAG, "获取城市信息 mCityId:" + cityId);
        LoggerUtils.logD(TAG, "获取城市信息 mCanLook:" + canLook);

        RelativeLayout backLayout = findViewById(R.id.nav_left_layout_r);
        TextView titleView = findViewById(R.id.nav_title_tv);
        // An empty title extra falls back to the default label.
        titleView.setText(StringUtils.isEmpty(resourceName)?"巡查详情":resourceName);
        backLayout.setOnClickListener(this);

        // When canLook is non-empty, the right nav button gets an icon and this activity as its
        // click listener, but it is left invisible.
        if (!StringUtils.isEmpty(canLook)){
            RelativeLayout layoutRight = findViewById(R.id.nav_right_layout);
            ImageView imageViewRight = findViewById(R.id.nav_right_icon_iv);
            imageViewRight.setImageResource(R.drawable.ic_menu_back);
            layoutRight.setOnClickListener(this);
            layoutRight.setVisibility(View.INVISIBLE);
        }

        areaNameView = findViewById(R.id.patrol_details_city_name_tv);
        RelativeLayout dateLayout = findViewById(R.id.patrol_details_date_rl);
        dateView = findViewById(R.id.patrol_details_date_tv);
        RelativeLayout pickerLayout = findViewById(R.id.patrol_details_picker_rl);

        RelativeLayout topLayout = findViewById(R.id.patrol_details_top_rl);
        TextView scoreTitleView = findViewById(R.id.patrol_details_score_title_tv);
        patrolScoreView = findViewById(R.id.patrol_details_score_tv);
        monthFrequencyView = findViewById(R.id.patrol_details_frequency_tv);
        monthCoverageView = findViewById(R.id.patrol_details_coverage_tv);
        weekSituationView = findViewById(R.id.patrol_details_thisweek_tv);

        patrolDetailsModel = new PatrolDetailsPresenter();
        switchView = findViewById(R.id.patrol_details_perfect_tv);
        indicatorView = findViewById(R.id.patrol_details_perfect_indicator_tv);
        dateLayout.setOnClickListener(this);
        pickerLayout.setOnClickListener(this);
        // The date row is hidden; the month is chosen through the CascadePicker built at the end
        // of this method.
        dateLayout.setVisibility(View.GONE);
        tabLayout = findViewById(R.id.patrol_details_tab_layout_tl);


        // The helper gets this activity for both listener arguments, is registered on the tab bar,
        // and is set up again by switchMode(true).
        tabSelector = new MonthTabHelper(this, this);
        tabSelector.setupTabs(tabLayout);
        tabLayout.addOnTabSelectedListener(tabSelector);
        switchView.setOnClickListener(this);
        indicatorView.setOnClickListener(this);

        fragmentAdapter = new PatrolDetailsFragmentAdapter(getSupportFragmentManager());
        viewPager = findViewById(R.id.patrol_details_vp);
        viewPager.setAdapter(fragmentAdapter);
        viewPager.setCurrentItem(0);
        // The change listener reports page changes to onPageScrollStateChanged, where page 0 means
        // month mode.
        ViewPagerChangeListener changeListener = new ViewPagerChangeListener(viewPager, this);
        viewPager.addOnPageChangeListener(changeListener);
        // A limit of 4 keeps every one of pages 0 to 3 within reach of the current page, so
        // updateFragments can update pages that are not on screen.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setScanScroll(true);

        LinearLayout anchorLayout = findViewById(R.id.patrol_details_date_ll);
        year = DateUtils.getCurrentYear();
        month = DateUtils.getCurrentMonth();
        // The picker is not stored; confirmed picks reach onConfirm because this activity is
        // passed as its listener.
        new CascadePicker(this, this, anchorLayout);
        // The label uses the same year-plus-年 and month-plus-月 form that onConfirm writes.
        setDateText(year + "年", month + "月");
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
        } else if (view.getId() == R.id.patrol_details_perfect_tv || view.getId() == R.id.patrol_details_perfect_indicator_tv) {
            // The switch and its indicator only act when leaving tab mode; in month mode a tap is
            // ignored.
            if (isMonthMode) {
                return;
            }
            switchMode(true);
        } else if (view.getId() == R.id.patrol_details_date_rl || view.getId() == R.id.patrol_details_picker_rl) {

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != loadingDialog) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }

        if (null != presenter) {
            presenter.dismissLoading();
        }
    }

    @Override
    public void onPageScrollStateChanged(int position) {
        LoggerUtils.logD(TAG, "切换 原始 position:" + position);
        if (null == tabLayout) {
            return;
        }
        if (position < 0) {
            return;
        }
        int count = tabLayout.getTabCount();
        LoggerUtils.logD(TAG, "切换 tabCount:" + count);
        // Page 0 has no tab of its own, so it turns on month mode. Any other page p selects tab p
        // - 1 and turns month mode off; for example, page 2 selects tab 1. A page past the last
        // tab is ignored before the mode changes.
        if (position == 0) {
            switchMode(true);
        } else {
            position = position - 1;
            LoggerUtils.logD(TAG, "切换 操作 position:" + position);
            if (position >= count) {
                return;
            }
            switchMode(false);
            TabLayout.Tab tab = tabLayout.getTabAt(position);
            if (null == tab) {
                return;
            }
            tab.select();

        }
        LoggerUtils.logD(TAG, "选中:" + position);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (null == viewPager || null == tab.getText()) {
            return;
        }
        String text = tab.getText().toString();
        LoggerUtils.logD(TAG, "TabLayout选中 text:" + text);
        if (StringUtils.isEmpty(text)) {
            return;
        }
        // Tab labels map to pages 1 to 3; page 0 is reached only through month mode, and an
        // unknown label leaves the pager unchanged.
        switch (text) {
            case "月巡查频率":
                viewPager.setCurrentItem(1);
                break;
            case "月巡查覆盖率":
                viewPager.setCurrentItem(2);
                break;
            case "周巡查情况":
                viewPager.setCurrentItem(3);
                break;
            default:
                break;
        }
    }

    @Override
    public void onConfirm(String year, String month) {
        if (StringUtils.isEmpty(year) || StringUtils.isEmpty(month)) {
            return;
        }
        LoggerUtils.logD(TAG, "年月选择回调 year:" + year);
        LoggerUtils.logD(TAG, "年月选择回调 month:" + month);
        // Picker labels are parsed into numbers so they can be compared with the shown month;
        // picking the month already shown sends nothing.
        int pickerYear = StatisticalUtils.parseYear(year);
        int pickerMonth = StatisticalUtils.parseMonth(month);
        if (pickerYear == this.year && pickerMonth == this.month) {
            return;
        }
        // While a request is pending the pick is ignored, so the shown month stays in step with the data.
        if (isRequestingScore || isRequestingList) {
            return;
        }
        // The fields change before the requests go out, so year and month already name the new
        // month while its data loads; the score request shows the dialog because the current pages
        // stay visible.
        this.year = pickerYear;
        this.month = pickerMonth;
        String timestamp = DateUtils.getTimestamp(pickerYear, pickerMonth, 1);
        requestScore(timestamp, true);
        requestList(timestamp);
        setDateText(pickerYear + "年", pickerMonth + "月");
    }

    /**
     * 请求巡查列表 获取月度和周度对象
     */
    private void requestList(String timestamp) {
        LoggerUtils.logD(TAG, "请求列表 collection_time：" + timestamp);
        LoggerUtils.logD(TAG, "请求列表 mCityId：" + cityId);
        LoggerUtils.logD(TAG, "请求列表 mIsRequestListIng：" + isRequestingList);
        // A second call while a list request is pending returns here; the flag is set only once
        // the presenter calls onStart.
        if (null == patrolDetailsModel || isRequestingList) {
            return;
        }
        patrolDetailsModel.requestPatrolDetails(this, cityId, timestamp, new PatrolDetailsPresenter.PatrolDetailsCallback() {
            @Override
            public void onDetailsLoaded(PatrolDetails details) {
                PatrolDetailsNotifier.notifyDetails(this, details);
            }

            @Override
            public void onListLoaded(List<PatrolDetails> details) {
                // A successful list passes an empty message, while onError passes a null list with
                // the error text, so pages receive the reason.
                updateFragments(details, "");
            }

            @Override
            public void onStart() {
                isRequestingList = true;
            }

            @Override
            public void onError(String message) {
                updateFragments(null, message);
            }
        });
    }


    /**
     * 请求得分
     * 只更新顶部View
     *
     * @param showLoading 是否显示加载弹窗
     */
    private void requestScore(String collectionTime, final boolean showLoading) {
        LoggerUtils.logD(TAG, "请求得分 collection_time：" + collectionTime);
        LoggerUtils.logD(TAG, "请求得分 mCityId：" + cityId);
        LoggerUtils.logD(TAG, "请求得分 mIsRequestIng：" + isRequestingScore);
        // A second call while a score request is pending returns here; the flag is set only once
        // the presenter calls onStart.
        if (null == patrolDetailsModel || isRequestingScore) {
            return;
        }
        // 判断标记：进行网络请求
        patrolDetailsModel.requestPatrolScore(this, cityId, collectionTime, new PatrolDetailsPresenter.PatrolDetailsCallback() {

            @Override
            public void onDetailsLoaded(PatrolDetails details) {
                // updateTopView runs on both success and error, so the flag is cleared and any
                // dialog is hidden either way.
                updateTopView(details, showLoading);
            }

            @Override
            public void onStart() {
                isRequestingScore = true;
                // The dialog appears only for picker requests; the first request relies on the
                // loading layout instead.
                if (showLoading) {
                    showProgress(true, "数据加载中...");
                }

            }

            @Override
            public void onError(String message) {
                updateTopView(null, showLoading);
            }

            @Override
            public void onListLoaded(List<PatrolDetails> details) {
                PatrolDetailsNotifier.notifyList(this, details);
            }
        });
    }

    /**
     * 切换模式
     *
     * @param isMonth 是否为月模式
     */

    private void switchMode(boolean isMonth) {
        if (null == switchView || null == indicatorView) {
            return;
        }
        // Month mode bolds the switch, shows its indicator, jumps to page 0, and hides the tab
        // selection with a fully transparent indicator ("#00FFFFFF" has alpha 0) before setting up
        // the tabs again. Tab mode leaves the page alone because it is entered from a page change.
        if (isMonth) {
            switchView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            indicatorView.setVisibility(View.VISIBLE);
            if (null != viewPager) {
                viewPager.setCurrentItem(0);
            }
            if (null != tabSelector && null != tabLayout) {
                tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#00FFFFFF"));
                tabSelector.setupTabs(tabLayout);
            }

        } else {
            switchView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            indicatorView.setVisibility(View.INVISIBLE);
            if (null != tabLayout) {
                tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#2583EC"));
            }
        }
        // The mode is stored last so that onClick can ignore switch taps while month mode is on.
        this.isMonthMode = isMonth;
    }

    private void updateFragments(List<PatrolDetails> details, String message) {
        // If the activity is no longer alive, nothing is updated and the list flag stays set.
        if (!ActivityUtils.isAlive(this)) {
            return;
        }
        // 更新UI
        runOnUiThread(() -> {
            loadingLayout.setVisibility(View.GONE);
            isRequestingList = false;
        });

        if (null == fragmentAdapter) {
            return;
        }
        // Each fragment receives the result of its own removeNullPatrols call together with the
        // message; fragments the adapter has not created yet are skipped.
        if (null != fragmentAdapter.getScoreSituationFragment()) {
            fragmentAdapter.getScoreSituationFragment().setPatrolData(StatisticalUtils.removeNullPatrols(details), message);
        }
        if (null != fragmentAdapter.getMonthFrequencyFragment()) {
            fragmentAdapter.getMonthFrequencyFragment().setPatrolData(StatisticalUtils.removeNullPatrols(details), message);
        }
        if (null != fragmentAdapter.getMonthCoverageFragment()) {
            fragmentAdapter.getMonthCoverageFragment().setPatrolData(StatisticalUtils.removeNullPatrols(details), message);
        }
        if (null != fragmentAdapter.getWeekPatrolSituationFragment()) {
            fragmentAdapter.getWeekPatrolSituationFragment().setPatrolData(StatisticalUtils.removeNullPatrols(details), message);
        }

    }

    private void updateTopView(PatrolDetails details, boolean showLoading) {

        if (!ActivityUtils.isAlive(this)) {
            return;
        }
        //更新UI
        runOnUiThread(() -> {
            // These defaults apply when details is null after an error, so the header shows an
            // empty area and zero scores instead of the previous month's values.
            String city = "";
            String score = "0";
            String scoreFrequency = "0";
            String scoreCoverage = "0";
            String scoreThisWeek = "0";

            if (null != details) {
                city = details.getAreaName();
                score = details.getPatrolScore();
                scoreFrequency = details.getMonthFrequencyScore();
                scoreCoverage = details.getMonthCoverageScore();
                scoreThisWeek = details.getWeekSituationScore();
                details.getAreaLevel();
                details.getScqxpm();
                LoggerUtils.logD(TAG, "刷新UI 顶部View patrolDetails:" + details.toString());
            }
            // Every value passes through StringUtils display formatting before it is shown.
            areaNameView.setText(StringUtils.toDisplayText(city));
            patrolScoreView.setText(StringUtils.toDisplayScore(score));
            monthFrequencyView.setText(StringUtils.toDisplayScore(scoreFrequency));
            monthCoverageView.setText(StringUtils.toDisplayScore(scoreCoverage));
            weekSituationView.setText(StringUtils.toDisplayScore(scoreThisWeek));

            // The flag is cleared inside the UI runnable, so a new score request can start only
            // after the header has been refreshed.
            isRequestingScore = false;
            if (showLoading) {
                showProgress(false, "");
            }
        });
    }

    private void showProgress(boolean isShow, String message) {
        // Does nothing until initView has created the controller.
        if (null == presenter) {
            return;
        }
        presenter.setLoadingState(isShow, message);
    }
}
