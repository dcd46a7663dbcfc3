/*
 * Shows the daily report's monthly ranking list for a city, with a year and month picker that
 * loads data again on change. onFirstResume and onConfirm call requestRank, which asks
 * RankPresenter for the first-day timestamp of the selected month and the current cityId; both
 * results and errors arrive through showRankResult on the UI thread. The requesting flag is set in
 * onStart and cleared in showRankResult, and requestRank returns while it is set. showRankResult
 * then requests again if the selected month changed in the meantime. Tapping a row opens
 * PatrolDetailsActivity for that row's area.
 */
package onemap.peldavio.com.gjonemap.statistical.fragment.daily;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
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
import onemap.guojiao.com.gjonemap.api.ApiHelper;
import onemap.guojiao.com.gjonemap.api.PositionCallback;
import onemap.peldavio.com.gjonemap.data.loader.RankPresenter;
import onemap.peldavio.com.gjonemap.data.util.StatisticalUtils;
import onemap.peldavio.com.gjonemap.statistical.adapter.daily.SearchRankAdapter;
import onemap.peldavio.com.gjonemap.statistical.entity.daily.DailyRank;
import onemap.peldavio.com.gjonemap.statistical.ui.patroldetails.PatrolDetailsActivity;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;
import onemap.peldavio.com.gjonemap.view.picker.CascadePicker;

/*************************************************************************
 *                      日报->查询排名
 ************************************************************************/

public class SearchRankFragment extends BaseFragment implements View.OnClickListener, CascadePicker.ConfirmListener, PositionCallback {
    private final static String TAG = "SearchRankFragment";
    private FragmentActivity activity;// 依赖的Activity
    private RelativeLayout loadingLayout; // 正在加载视图
    private TextView dateText; //日期
    private CascadePicker cityPicker;// 年月选择器
    /**
     * Both ids get the value passed to setOriginalCityId and stay null until it is called; cityId
     * is sent with every request.
     */
    private String cityId, originalCityId; //城市ID，当前城市ID
    private int rankYear, rankMonth; //年，月

    private LoadingController loadingHelper;
    private RankPresenter rankLoader; // 接口请求工具类
    private boolean requesting = false;  // 是否正在请求数据
    private TextView filterText; // 筛选设置
    private SearchRankAdapter adapter; // 数据适配器
    private LinearLayout errorLayout; //错误视图
    private TextView errorText; // 加载错误显示
    private LinearLayout emptyLayout; // 无数据的时候展示的视图
    //排名数据数据源
    private List<DailyRank> rankList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.search_rank_main_view;
    }

    @Override
    protected void initView(final View view) {
        activity = getActivity();
        loadingLayout = view.findViewById(R.id.fragment_rank_loading);
        // The list opens on the current month; requestRank turns rankYear and rankMonth into the
        // request timestamp.
        rankMonth = DateUtils.getCurrentMonth();
        rankYear = DateUtils.getCurrentYear();

        //年月选择器
        cityPicker = new CascadePicker(activity, this, view);

        dateText = view.findViewById(R.id.rank_date_month);
        RelativeLayout cityPickerLayout = view.findViewById(R.id.rank_city_layout);

        //"日期"的点击监听
        dateText.setOnClickListener(this);
        //"城市"的点击监听
        cityPickerLayout.setOnClickListener(this);
        TextView recyclerItemBtn = view.findViewById(R.id.recycler_item_btn);
        recyclerItemBtn.setOnClickListener(this);
        recyclerItemBtn.setVisibility(View.GONE);

        //初始化日期
        showDate(rankYear + "年", rankMonth + "月");
        emptyLayout = view.findViewById(R.id.empty_layout);

        RecyclerView myList = view.findViewById(R.id.my_recycler_view);
        myList.setLayoutManager(new LinearLayoutManager(activity));
        myList.setHasFixedSize(true);

        // Passing this as the callback routes row taps to onPositionSelected and deletions to
        // onPositionDeleted.
        adapter = new SearchRankAdapter(activity, rankList, this);
        myList.setAdapter(adapter);
        filterText = view.findViewById(R.id.filter_text);
        filterText.setOnClickListener(this);
        rankLoader = new RankPresenter();
        loadingHelper = new LoadingController(activity);
        errorLayout = view.findViewById(R.id.error_layout);
        errorText = view.findViewById(R.id.error_text);

    }

    @Override
    public void onPositionSelected(final int position) {

        // Positions outside the current list are ignored; the row's area id is sent under the key
        // "cityId".
        if (null != rankList && rankList.size() > 0 && position >= 0 && position < rankList.size()) {
            Intent intent = new Intent(getActivity(), PatrolDetailsActivity.class);
            intent.putExtra("cityId", rankList.get(position).getArea_id());
            startActivity(intent);
        }
    }

    @Override
    public void onPositionDeleted(final int position) {
        ApiHelper.dispatchPosition(this, position);
    }

    @Override
    public void onClick(final View view) {
        /*************************************************************************
         *                               处理点击事件
         ************************************************************************/
        if (ClickUtils.isFastClick(view)) {
            return;
        }

        int id = view.getId();
        // The date text and the city row open the same year and month picker, preselected with
        // labels built from rankYear and rankMonth.
        if (id == R.id.rank_date_month || id == R.id.rank_city_layout) {
            if (null == cityPicker) {
                return;
            }
            ArrayList<String> yearList = StatisticalUtils.getRecentYears();
            ArrayList<String> monthList = StatisticalUtils.buildMonthLabels();
            cityPicker.show(yearList, monthList, rankYear + "年", rankMonth + "月");

        }

    }

    @Override
    protected void onFirstResume() {
        super.onFirstResume();
        // The first load uses the loading layout instead of the dialog, so showProgress is false.
        loadingLayout.setVisibility(View.VISIBLE);
        //加载排名数据
        requestRank(false);

    }

    /*************************************************************************
     *                        请求排名数据
     ************************************************************************/
    private void requestRank(final boolean showProgress) {
        // Requests are keyed by the timestamp of the first day of the selected month;
        // showRankResult compares against this value to spot a changed selection.
        String time = DateUtils.getTimestamp(rankYear, rankMonth, 1);

        LoggerUtils.logD(TAG, "接口请求 time:" + time);
        LoggerUtils.logD(TAG, "接口请求 mCityId:" + cityId);
        LoggerUtils.logD(TAG, "接口请求 mIsRequestIng:" + requesting);

        // While a request is running, the call returns without queuing anything; the newer month
        // is picked up later by showRankResult.
        if (null == rankLoader || requesting) {
            return;
        }
        rankLoader.requestRankData(activity, time, cityId, new RankPresenter.RankCallback() {

            @Override
            public void onRankLoaded(List<DailyRank> rankLists) {
                rankList = rankLists;
                showRankResult(0, "", showProgress, time);
            }

            @Override
            public void onStart() {
                // requesting turns true only when the presenter reports the start, not when
                // requestRankData is called.
                requesting = true;
                if (showProgress) {
                    showLoading(true, "数据加载中...");
                }
            }

            @Override
            public void onError(String errorMessage) {
                showRankResult(1, errorMessage, showProgress, time);
            }

        });


    }

    /*************************************************************************
     *                            加载显示
     ************************************************************************/
    private void showRankResult(int flag, String errorMessage, boolean showProgress, String time) {
        if (!ActivityUtils.isAlive(activity)) {
            return;
        }
        activity.runOnUiThread(() -> {

            if (flag == 1) {
                //显示错误信息
                errorLayout.setVisibility(View.VISIBLE);
                errorText.setText(errorMessage);
                emptyLayout.setVisibility(View.GONE);
            } else {
                //显示空布局
                emptyLayout.setVisibility(null == rankList || rankList.isEmpty() ? View.VISIBLE : View.GONE);
                errorLayout.setVisibility(View.GONE);
                //更新数据
                adapter.updateData(rankList);
            }

            // Cleared before the check below, so the follow-up requestRank is not blocked by the
            // request that just finished.
            requesting = false;
            loadingLayout.setVisibility(View.GONE);

            if (showProgress) {
                showLoading(false, "");
            }
            if (null != filterText) {
                // filterText is hidden after every result, error or not.
                filterText.setVisibility(View.GONE);
            }
            // A month picked while this request ran is requested now.
            if (!time.equals(DateUtils.getTimestamp(rankYear, rankMonth, 1))) {
                // E.g. a request for month 3 is running and the user confirms month 5: onConfirm's
                // requestRank returns early, then here the timestamps differ, so month 5 is
                // requested with the dialog shown.
                requestRank(true);
            }

        });
    }

    //年月选择后回调
    @Override
    public void onConfirm(final String year, final String month) {
        // Empty picker labels are ignored.
        if (StringUtils.isEmpty(year) || StringUtils.isEmpty(month)) {
            return;
        }

        LoggerUtils.logD(TAG, "年月选择回调 year:" + year);
        LoggerUtils.logD(TAG, "年月选择回调 month:" + month);

        int mYear = StatisticalUtils.parseYear(year);
        int mMonth = StatisticalUtils.parseMonth(month);

        // Picking the month already shown causes no request and no label change.
        if (mYear == rankYear && mMonth == rankMonth) {
            return;
        }
        // Fields change before requestRank so its timestamp uses the new month, and if the call
        // returns early, showRankResult still sees the new month.
        rankYear = mYear;
        rankMonth = mMonth;
        //加载接口
        requestRank(true);
        //显示日期
        showDate(rankYear + "年", rankMonth + "月");

    }

    private void showDate(final String year, final String month) {

        if (null == dateText) {
            return;
        }
        // The labels are joined with no separator, such as rankYear + "年" followed by rankMonth +
        // "月".
        dateText.setText(StringUtils.concat(year, month));
    }

    /**
     * Only later requests use the new id; a request already running keeps the old one.
     */
    public void setOriginalCityId(String cityId) {
        this.originalCityId = cityId;
        this.cityId = cityId;
        LoggerUtils.logD(TAG, "更新数据 mOriginalCityId:" + originalCityId);
    }

    private void showLoading(final boolean flag, final String text) {
        /*************************************************************************
         *                             加载对话框
         ************************************************************************/
        if (null == loadingHelper) {
            return;
        }
        loadingHelper.setLoadingState(flag, text);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes a dialog left showing by a request that has not finished, so it does not outlive
        // the fragment.
        if (null != loadingHelper) {
            loadingHelper.dismissLoading();
        }
        LoggerUtils.logD(TAG, "onDestroy方法...");
    }
}
