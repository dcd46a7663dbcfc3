/*
 * Shows a monthly coverage figure for one area, plus a detail list that can be viewed at one of
 * four levels, and lets the user pick the year and month. lazyLoad starts two separate requests:
 * requestArea fills the area text and progress bar and then hides the full-page overlay, and
 * requestCoverage loads the detail list for the current year and month. Picking a new month in
 * onConfirm sends requestCoverage again with a dialog; the requesting flag lets only one detail
 * request run, and showResult then requests any month picked meanwhile. The level tabs only
 * restyle the tab row and switch the adapter's mode; they send no request.
 */
package onemap.peldavio.com.gjonemap.statistical.fragment.daily;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.StringUtils;
import app.common.tools.ClickUtils;
import app.common.tools.DateUtils;
import app.dialog.loading.LoadingController;

import com.peldavio.ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.data.loader.CoveragePresenter;
import onemap.peldavio.com.gjonemap.data.util.StatisticalUtils;
import onemap.peldavio.com.gjonemap.statistical.adapter.daily.CoverageDetailAdapter;
import onemap.peldavio.com.gjonemap.statistical.entity.daily.CoverageDetail;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;
import onemap.peldavio.com.gjonemap.view.picker.CascadePicker;

/**
 * 当日统计-覆盖率
 */

public class CoverageFragment extends BaseFragment implements View.OnClickListener, CascadePicker.ConfirmListener {
    /**
     * Set in initView; every UI update made from a callback first checks that it is alive and then
     * posts through its runOnUiThread.
     */
    private FragmentActivity activity;
    /**
     * Full-page overlay shown by lazyLoad. Only the requestArea paths hide it; the detail request
     * never does.
     */
    private RelativeLayout loadingLayout;

    /**
     * The selected period starts at the current year and month. It feeds both the date label and
     * the timestamp that requestCoverage sends, and showResult rebuilds the timestamp from it to
     * spot a change made during a request.
     */
    private int year, month;
    private CascadePicker datePicker;
    private TextView dateText;
    private TextView areaText;
    private ProgressBar progressBar;
    private ImageView level1Icon;
    private ImageView level2Icon;
    private ImageView level3Icon;
    private ImageView level4Icon;
    private TextView level1Text;
    private TextView level2Text;
    private TextView level3Text;
    private TextView level4Text;
    /**
     * Starts at 1 although selectLevel has not run, so onClick ignores taps on tab 1 until another
     * tab has been picked.
     */
    private int selectedLevel = 1;
    private CoverageDetailAdapter adapter;
    private LoadingController requestDialog;
    private LinearLayout errorLayout;
    private TextView errorText;
    private LinearLayout contentLayout;

    /**
     * The adapter is built with this empty list. Each successful load replaces the field with the
     * returned list, and showResult then passes that list to adapter.updateData.
     */
    private List<CoverageDetail> details = new ArrayList<>();
    private CoveragePresenter coverageService;
    /**
     * Set by the requestArea callback. Once it is non-empty, a later lazyLoad skips that request
     * and just hides the overlay.
     */
    private String cityId;
    /**
     * True from the detail request's onStart until showResult runs. While it is true,
     * requestCoverage returns without sending.
     */
    private boolean requesting = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_statistical_daily_coverage;
    }

    @Override
    protected void initView(View view) {
        activity = getActivity();
        loadingLayout = view.findViewById(R.id.loading_layout);
        // year and month must be set before the label and before any request, because
        // updateDateText and requestCoverage both read them.
        year = DateUtils.getCurrentYear();
        month = DateUtils.getCurrentMonth();
        datePicker = new CascadePicker(activity, this, view);
        dateText = view.findViewById(R.id.text_date);
        RelativeLayout dateLayout = view.findViewById(R.id.layout_date);
        dateText.setOnClickListener(this);
        dateLayout.setOnClickListener(this);
        // The label joins the number with 年 and 月, so month 3 reads 3月. onClick passes the same
        // strings to the picker as its starting selection.
        updateDateText(year + "年", month + "月");
        areaText = view.findViewById(R.id.text_area);
        progressBar = view.findViewById(R.id.progressBar);
        contentLayout = view.findViewById(R.id.layout_content);
        level1Text = view.findViewById(R.id.text_1_level);
        level1Icon = view.findViewById(R.id.image_1_level);
        level2Text = view.findViewById(R.id.text_2_level);
        level2Icon = view.findViewById(R.id.image_2_level);
        level3Text = view.findViewById(R.id.text_3_level);
        level3Icon = view.findViewById(R.id.image_3_level);
        level4Text = view.findViewById(R.id.text_4_level);
        level4Icon = view.findViewById(R.id.image_4_level);
        level1Text.setOnClickListener(this);
        level2Text.setOnClickListener(this);
        level3Text.setOnClickListener(this);
        level4Text.setOnClickListener(this);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        //设置布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        //设置固定大小
        recyclerView.setHasFixedSize(true);
        // The list starts empty, so rows appear only after the first successful load.
        adapter = new CoverageDetailAdapter(activity, details);
        recyclerView.setAdapter(adapter);
        coverageService = new CoveragePresenter();
        requestDialog = new LoadingController(activity);
        errorLayout = view.findViewById(R.id.layout_error);
        errorText = view.findViewById(R.id.text_error);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The overlay covers the page until requestArea succeeds or finds cityId already set. The
        // detail request passes false and so opens no dialog on top of it.
        loadingLayout.setVisibility(View.VISIBLE);
        requestArea();
        requestCoverage(false);
    }

    /**
     * Shows the given tab in blue with its icon, greys the other three and hides their icons, then
     * stores the level and switches the adapter's mode. A value outside 1 to 4 changes no styling
     * but is still stored and sent to the adapter.
     */
    private void selectLevel(int level) {
        if (!ActivityUtils.isAlive(activity)) {
            return;
        }
        if (level == 1) {
            level1Text.setTextColor(activity.getResources().getColor(R.color.text_color_blue));
            level2Text.setTextColor(activity.getResources().getColor(R.color.text_color_333333));
            level3Text.setTextColor(activity.getResources().getColor(R.color.text_color_333333));
            level4Text.setTextColor(activity.getResources().getColor(R.color.text_color_333333));
            level1Icon.setVisibility(View.VISIBLE);
            level2Icon.setVisibility(View.INVISIBLE);
            level3Icon.setVisibility(View.INVISIBLE);
            level4Icon.setVisibility(View.INVISIBLE);
        } else if (level == 2) {
            level2Text.setTextColor(activity.getResources().getColor(R.color.text_color_blue));
            level1Text.setTextColor(activity.getResources().getColor(R.color.text_color_333333));
            level3Text.setTextColor(activity.getResources().getColor(R.color.text_color_333333));
            level4Text.setTextColor(activity.getResources().getColor(R.color.text_color_333333));
            level2Icon.setVisibility(View.VISIBLE);
            level1Icon.setVisibility(View.INVISIBLE);
            level3Icon.setVisibility(View.INVISIBLE);
            level4Icon.setVisibility(View.INVISIBLE);
        } else if (level == 3) {
            level3Text.setTextColor(activity.getResources().getColor(R.color.text_color_blue));
            level1Text.setTextColor(activity.getResources().getColor(R.color.text_color_333333));
            level2Text.setTextColor(activity.getResources().getColor(R.color.text_color_333333));
            level4Text.setTextColor(activity.getResources().getColor(R.color.text_color_333333));
            level3Icon.setVisibility(View.VISIBLE);
            level1Icon.setVisibility(View.INVISIBLE);
            level2Icon.setVisibility(View.INVISIBLE);
            level4Icon.setVisibility(View.INVISIBLE);
        } else if (level == 4) {
            level4Text.setTextColor(activity.getResources().getColor(R.color.text_color_blue));
            level1Text.setTextColor(activity.getResources().getColor(R.color.text_color_333333));
            level2Text.setTextColor(activity.getResources().getColor(R.color.text_color_333333));
            level3Text.setTextColor(activity.getResources().getColor(R.color.text_color_333333));
            level4Icon.setVisibility(View.VISIBLE);
            level1Icon.setVisibility(View.INVISIBLE);
            level2Icon.setVisibility(View.INVISIBLE);
            level3Icon.setVisibility(View.INVISIBLE);
        }
        selectedLevel = level;
        updateAdapterLevel(selectedLevel);
    }

    private void updateDateText(String year, String month) {
        // Does nothing until initView has bound dateText.
        if (dateText == null) {
            return;
        }
        dateText.setText(StringUtils.concat(year, month));
    }

    private void requestArea() {
        // The area request runs at most once per fragment. Only a success callback is passed, so
        // the overlay is hidden only when onSuccess arrives.
        if (!StringUtils.isEmpty(cityId)) {
            loadingLayout.setVisibility(View.GONE);
            return;
        }
        coverageService.requestCoverageData(activity, new CoveragePresenter.CoverageSuccessCallback() {
            @Override
            public void onSuccess(String cityId) {
                CoverageFragment.this.cityId = cityId;
                updateAreaView();
            }
        });
    }

    private void updateAreaView() {
        if (!ActivityUtils.isAlive(activity)) {
            return;
        }
        // The returned string is shown as the area text and also parsed as a percentage for the
        // progress bar, which the cast truncates to an int. Hiding the overlay here ends the
        // page's first loading state.
        activity.runOnUiThread(() -> {
            areaText.setText(cityId);
            int value = (int) StatisticalUtils.parsePercentToLong(cityId);
            progressBar.setProgress(value);
            loadingLayout.setVisibility(View.GONE);
        });
    }

    private void updateAdapterLevel(int level) {
        if (!ActivityUtils.isAlive(activity)) {
            return;
        }
        // Skipped if the activity is gone; otherwise the mode change runs on the UI thread.
        activity.runOnUiThread(() -> adapter.setMode(level));
    }

    /**
     * Date picker callback
     */
    @Override
    public void onConfirm(String firstJsonString, String secondJsonString) {
        // An empty string on either side counts as no choice and is ignored. Both strings are
        // parsed to numbers, and choosing the period already shown sends nothing.
        if (StringUtils.isEmpty(firstJsonString) || StringUtils.isEmpty(secondJsonString)) {
            return;
        }
        LoggerUtils.logD("CoverageFragment", "年月选择回调 year:" + firstJsonString);
        LoggerUtils.logD("CoverageFragment", "年月选择回调 month:" + secondJsonString);
        int newYear = StatisticalUtils.parseYear(firstJsonString);
        int newMonth = StatisticalUtils.parseMonth(secondJsonString);
        if (newYear == year && newMonth == month) {
            return;
        }
        // Stored before requestCoverage reads them, so the timestamp it builds matches the new
        // choice.
        year = newYear;
        month = newMonth;
        requestCoverage(true);
        updateDateText(year + "年", month + "月");
    }

    @Override
    public void onClick(View v) {
        // Drops repeated fast taps on the same view.
        if (ClickUtils.isFastClick(v)) {
            return;
        }
        if (v.getId() == R.id.text_date || v.getId() == R.id.layout_date) {
            if (datePicker == null) {
                return;
            }
            // The options are rebuilt each time the picker opens, and the current year and month
            // labels are passed as the starting selection.
            ArrayList<String> years = StatisticalUtils.getRecentYears();
            ArrayList<String> months = StatisticalUtils.buildMonthLabels();
            datePicker.show(years, months, year + "年", month + "月");
        } else if (v.getId() == R.id.text_1_level) {
            // Tapping the tab that is already selected does nothing.
            if (selectedLevel == 1) {
                return;
            }
            selectLevel(1);
        } else if (v.getId() == R.id.text_2_level) {
            if (selectedLevel == 2) {
                return;
            }
            selectLevel(2);
        } else if (v.getId() == R.id.text_3_level) {
            if (selectedLevel == 3) {
                return;
            }
            selectLevel(3);
        } else if (v.getId() == R.id.text_4_level) {
            if (selectedLevel == 4) {
                return;
            }
            selectLevel(4);
        }
    }

    /**
     * Request coverage detail data
     */
    private void requestCoverage(boolean isRequest) {
        // The timestamp is taken from the fields now and carried into showResult, which compares
        // it with a fresh one to tell whether the period changed while the request ran.
        String time = DateUtils.getTimestamp(year, month, 2);
        LoggerUtils.logD("CoverageFragment", "请求覆盖率明细数据 mYear:" + year);
        LoggerUtils.logD("CoverageFragment", "请求覆盖率明细数据 mMonth:" + month);
        LoggerUtils.logD("CoverageFragment", "请求覆盖率明细数据 time:" + time);
        LoggerUtils.logD("CoverageFragment", "请求覆盖率明细数据 mIsRequestIng:" + requesting);
        if (coverageService == null) {
            return;
        }
        // Only one detail request runs at a time. A call made while one is pending is dropped, not
        // queued; showResult then requests the period picked meanwhile.
        if (requesting) {
            return;
        }
        // The callbacks capture isRequest. When it is true, onStart opens the loading dialog and
        // showResult closes it; when it is false, the page overlay is the only loading display.
        coverageService.requestCoverageListData(activity, time, 0, 9999,
                new CoveragePresenter.CoverageCallback() {
                    @Override
                    public void onCoverageLoaded(List<CoverageDetail> data) {
                        // The returned list replaces details before showResult hands it to the
                        // adapter on the UI thread.
                        details = data;
                        showResult(isRequest, 0, "", time);
                    }

                    @Override
                    public void onStart() {
                        // The flag is set here, not before the call, so the guard above takes
                        // effect only once the presenter reports that the request has started.
                        requesting = true;
                        if (isRequest) {
                            showLoading(true, "数据加载中...");
                        }
                    }

                    @Override
                    public void onError(String message) {
                        // errorStatus 1 selects the error panel, and details keeps its previous
                        // list.
                        showResult(isRequest, 1, message, time);
                    }
                });
    }

    /**
     * errorStatus 1 shows the error panel with the message and hides the content. Any other value
     * shows the content and refreshes the list. Both paths clear requesting so the next request
     * can go out, and close the dialog only when isRequest opened it. A period picked while this
     * request for time ran is requested then.
     */
    private void showResult(boolean isRequest, int errorStatus, String message, String time) {
        // If the activity is gone, nothing in the block runs, including the reset of requesting.
        if (!ActivityUtils.isAlive(activity)) {
            return;
        }
        activity.runOnUiThread(() -> {
            if (errorStatus == 1) {
                errorLayout.setVisibility(View.VISIBLE);
                errorText.setText(message);
                contentLayout.setVisibility(View.GONE);
            } else {
                contentLayout.setVisibility(View.VISIBLE);
                errorLayout.setVisibility(View.GONE);
                adapter.updateData(details);
            }
            requesting = false;
            if (isRequest) {
                showLoading(false, "");
            }
            // Example: a request for March is running when the user picks April. The April call
            // was dropped by the requesting guard, so here the March timestamp differs from
            // April's and April is requested with the dialog.
            if (!time.equals(DateUtils.getTimestamp(year, month, 2))) {
                requestCoverage(true);
            }
        });
    }

    private void showLoading(boolean show, String message) {
        // Does nothing if the controller was never created.
        if (requestDialog == null) {
            return;
        }
        requestDialog.setLoadingState(show, message);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog that is still open, such as one from a request with isRequest true
        // that has not finished.
        if (requestDialog != null) {
            requestDialog.dismissLoading();
        }
        LoggerUtils.logD("CoverageFragment", "onDestroy方法...");
    }

}
