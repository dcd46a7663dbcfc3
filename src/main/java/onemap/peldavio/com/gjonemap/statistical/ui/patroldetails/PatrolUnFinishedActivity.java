/*
 * Shows the unfinished patrol routes for one city, fetched 20 at a time from
 * UnfinishedPatrolPresenter for the month that the current date falls in. initView reads the city
 * id and type from the launching Intent and builds the list. onFirstResume shows the loading
 * overlay and requests page 1. Each later page is requested through onRefresh, which the adapter
 * can reach because the activity is handed to it as its RefreshCallback. Both result paths post
 * their view changes to the UI thread and skip them once the activity is no longer alive. The
 * hasMore and page fields keep at most one load-more request running at a time.
 */
package onemap.peldavio.com.gjonemap.statistical.ui.patroldetails;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tools.guojiao.com.gjtools.ActivityUtils;
import app.common.tools.ClickUtils;

import tools.guojiao.com.gjui.view.recyclerview.RxLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import onemap.peldavio.com.gjonemap.Base.BaseActivity;
import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.api.RefreshCallback;
import onemap.peldavio.com.gjonemap.patrol.data.UnfinishedPatrolPresenter;
import onemap.peldavio.com.gjonemap.data.util.StatisticalUtils;
import onemap.peldavio.com.gjonemap.statistical.adapter.patroldetails.UnFinishedPatrolAdapter;
import onemap.peldavio.com.gjonemap.statistical.entity.patroldetails.UnFinishedPatrol;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;

public class PatrolUnFinishedActivity extends BaseActivity implements View.OnClickListener, RefreshCallback {


    /**
     * Taken from the launching Intent and passed unchanged to every page request.
     */
    private String cityId, cityType;
    /**
     * Set once in initView to the timestamp of day 1 of the current month, so every page asks for
     * the same period.
     */
    private String collectionTime;//采集时间


    private LinearLayout emptyLayout;
    private TextView messageText;
    private RecyclerView recyclerView;
    private RelativeLayout loadingLayout;
    //列表相关
    private RxLinearLayoutManager layoutManager;
    private UnFinishedPatrolAdapter adapter;//适配器
    /**
     * Replaced by the first page's list, then grown by each later page; the adapter is given this
     * list again on every update.
     */
    private List<UnFinishedPatrol> patrolList = new ArrayList<>();
    //分页参数
    private boolean hasMore = true;
    /**
     * Number of the most recently requested page; raised before a load-more request and lowered
     * again if that request fails.
     */
    private int page = 1;
    private UnfinishedPatrolPresenter dataSource;


    @Override
    protected String getPageName() {
        return "PatrolUnFinishedActivity";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_patrol_unfinished;
    }

    @Override
    protected void initView() {


        loadingLayout = findViewById(R.id.loadingLayout);
        Intent intent = getIntent();


        cityId = intent.getStringExtra("cityId");
        cityType = intent.getStringExtra("cityType");

        LoggerUtils.logD(getPageName(), "获取城市信息 mCityId:" + cityId);
        LoggerUtils.logD(getPageName(), "获取城市信息 mType:" + cityType);

        RelativeLayout titleLayout = findViewById(R.id.titleLayout);
        TextView title = findViewById(R.id.title);
        title.setText("未巡查路线");
        titleLayout.setOnClickListener(this);

        // 错误信息
        messageText = findViewById(R.id.messageText);
        //隐藏还是显示
        emptyLayout = findViewById(R.id.layout);
        // 路线列表
        recyclerView = findViewById(R.id.list);
        // Kept as a field so load-more can switch scrolling off while a request runs.
        layoutManager = new RxLinearLayoutManager(this);
        //设置布局管理器
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // The activity itself is passed as the adapter's RefreshCallback.
        adapter = new UnFinishedPatrolAdapter(this, patrolList,this);
        recyclerView.setAdapter(adapter);


        // Built from the current year and month with day 1, so the request covers the current
        // month from its first day.
        collectionTime = app.common.tools.DateUtils.getTimestamp(app.common.tools.DateUtils.getCurrentYear(), app.common.tools.DateUtils.getCurrentMonth(), 1);//获取采集时间
        dataSource = new UnfinishedPatrolPresenter();

    }

    @Override
    protected void onFirstResume() {
        super.onFirstResume();
        // The overlay is hidden again in showFirstPageResult, on both success and error.
        loadingLayout.setVisibility(View.VISIBLE);
        loadData();
    }

    private void loadData() {
        LoggerUtils.logD(getPageName(), "接口请求 默认 collection_time:" + collectionTime);


        // Always asks for page 1 with a page size of 20; the page field is not read here.
        dataSource.requestUnfinishedPatrols(this, 1, 20, collectionTime, cityId, cityType, new UnfinishedPatrolPresenter.UnfinishedPatrolCallback() {
            @Override
            public void onUnfinishedLoaded(List<UnFinishedPatrol> list,boolean isEof, int total) {

                // The callback may run off the main thread, so views are touched only inside
                // showFirstPageResult's runOnUiThread block.
                patrolList = list;
                // Status 0 means success; the end-of-data flag is worked out by StatisticalUtils
                // from the server flag, the total and the list.
                showFirstPageResult(0, "",
                        StatisticalUtils.isPatrolFinished(isEof,total,patrolList));
            }

            @Override
            public void onError(String error) {
                // Status 1 means error; the isEof argument is not read on that branch, so hasMore
                // keeps its value.
                showFirstPageResult(1, error, true);
            }
        });
    }

    /**
     * 处理第一页的结果
     **/
    private void showFirstPageResult(int status, String error, boolean isEof) {


        // Returns without touching views once the activity is finishing or gone.
        if (!ActivityUtils.isAlive(this)) {
            return;
        }
        runOnUiThread(new Runnable() {
            public void run() {

                // On error only the message is shown; both the list and the empty layout are
                // hidden.
                if (status == 1) {//显示错误提示
                    messageText.setVisibility(View.VISIBLE);
                    messageText.setText(error);
                    emptyLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                } else {//隐藏错误提示
                    emptyLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.VISIBLE);
                    messageText.setVisibility(View.GONE);
                    String tip = "";
                    // When more data may exist the footer tip stays empty and hasMore stays true,
                    // so load-more remains possible.
                    if (isEof) {
                        tip = "没有更多数据了";
                        hasMore = false;
                    }
                    adapter.setPatrols(patrolList, tip);

                }
                loadingLayout.setVisibility(View.GONE);
            }
        });
    }


    @Override
    public void onRefresh() {
        // The null check only guards the log line.
        if (patrolList != null) {
            LoggerUtils.logD(getPageName(), "加载更多 总数:" + patrolList.size());
        }

        if (!hasMore) {
            return;
        }
        adapter.setMoreText("数据加载中...");
        // The page number is raised before the request. For example, if page 2 fails,
        // showMoreResult lowers it back to 1, and the next onRefresh asks for page 2 again.
        page++;
        hasMore = false;
        // Scrolling is switched back on in showMoreResult on both success and failure.
        layoutManager.setScrollEnabled(false);
        loadMore();
    }

    /**
     * 加载更多
     **/
    private void loadMore() {

        LoggerUtils.logD(getPageName(), "接口请求 加载更多 mPage:" + page);
        LoggerUtils.logD(getPageName(), "接口请求 加载更多 collection_time:" + collectionTime);


        dataSource.requestUnfinishedPatrols(this, page, 20, collectionTime, cityId, cityType, new UnfinishedPatrolPresenter.UnfinishedPatrolCallback() {
            @Override
            public void onUnfinishedLoaded(List<UnFinishedPatrol> list, boolean isEof, int total) {
                // New items are appended before the UI post, so the end check counts the combined
                // list.
                patrolList.addAll(list);
                showMoreResult(true, StatisticalUtils.isPatrolFinished(isEof,total,patrolList));
            }

            @Override
            public void onError(String error) {

                // The isEof argument is ignored when isOk is false.
                showMoreResult(false, true);
            }
        });
    }

    /**
     * 显示更多的结果
     **/
    private void showMoreResult(boolean isOk, boolean isEof) {
        if (!ActivityUtils.isAlive(this)) {
            return;
        }
        runOnUiThread(new Runnable() {
            public void run() {
                if (isOk) {
                    if (isEof) {
                        adapter.setPatrols(patrolList, "没有更多数据了");
                        hasMore = false;
                    } else {
                        adapter.setPatrols(patrolList, "点击查看更多");
                        hasMore = true;
                    }
                } else {
                    // A failed request restores page and hasMore so the user can try the same page
                    // again.
                    adapter.setMoreText("请求失败 请重试");
                    page--;
                    hasMore = true;
                }

                layoutManager.setScrollEnabled(true);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // ClickUtils screens out rapid repeated taps.
        if (ClickUtils.isFastClick(v)) {
            return;
        }
        // The title bar works as a back button.
        if (v.getId() == R.id.titleLayout) {
            onBackPressed();
        }
    }
}
