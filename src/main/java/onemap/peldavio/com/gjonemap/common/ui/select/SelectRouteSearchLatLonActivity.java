/*
 * Lets the user pick a route, either from routes near a latitude/longitude passed in by the caller
 * or from a keyword search, and hands the chosen route back as the activity result. initView wires
 * the search box, the history tags and the list, then onFirstResume loads page 1 of nearby routes.
 * Typing a keyword switches the list to search results, and clearing it reloads the nearby list.
 * Further nearby pages load through onRefresh and loadMore, guarded by the isRefreshing,
 * isLoadingMore, hasMoreData and pageIndex fields. Every exit goes through finishWithResult, which
 * also saves the search history.
 */
package onemap.peldavio.com.gjonemap.common.ui.select;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peldavio.ui.flowlayout.TagsFlowLayout;
import tools.guojiao.com.gjui.view.recyclerview.RxLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import tools.guojiao.com.gjtools.ActivityUtils;
import app.common.tools.ClickUtils;
import tools.guojiao.com.gjtools.KeyboardUtils;
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjtools.SearchTextWatcher;
import app.dialog.loading.LoadingController;
import onemap.peldavio.com.gjonemap.Base.BaseActivity;
import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.api.PositionCallback;
import onemap.guojiao.com.gjonemap.api.RefreshCallback;
import onemap.peldavio.com.gjonemap.common.adapter.select.SelectRouteWithImgAdapter;
import onemap.peldavio.com.gjonemap.common.entity.ModelLx;
import onemap.peldavio.com.gjonemap.common.entity.TagsFlow;
import onemap.peldavio.com.gjonemap.request.select.RouteHelper;
import onemap.peldavio.com.gjonemap.request.select.SelectRouteRequest;
import onemap.peldavio.com.gjonemap.billboard.TagsFlowController;
import onemap.peldavio.com.gjonemap.util.CommonUtils;
import onemap.peldavio.com.gjonemap.tools.JsonParsingManager;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;

import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.ToastUtils;

/**
 * 选择路线：按关键字搜索路线，或显示经纬度附近的路线
 */
public class SelectRouteSearchLatLonActivity extends BaseActivity implements View.OnClickListener, RefreshCallback, PositionCallback {

    private static final String TAG = "SelectRouteSearchLatLonActivity";

    private RecyclerView recyclerView;
    private RxLinearLayoutManager layoutManager;
    private LoadingController loadingDialog;

    private RelativeLayout historyLayout;
    private TagsFlowLayout tagsFlowLayout;
    private TagsFlowController tagsAdapter;
    private List<TagsFlow> tagsList = new ArrayList<>();

    private TextView tipTextView;
    private EditText searchEditText;
    private String searchKeyword;
    private SelectRouteRequest routeRequester;


    /**
     * Coordinates read from the launching intent in initView; both stay 0 when the extras are
     * absent, and that 0,0 is still sent to the nearby query.
     */
    public double longitude = 0;
    public double latitude = 0;

    private List<ModelLx> routeList = new ArrayList<>();
    private SelectRouteWithImgAdapter routeAdapter;

    /**
     * True while another nearby page may be requested; onRefresh does nothing while it is false.
     */
    private boolean hasMoreData = true;
    /**
     * 1-based page number of the last nearby page requested; page size is fixed at 50.
     */
    private int pageIndex = 1;
    private LinearLayout errorLayout;
    private TextView errorTextView;
    @Override
    protected void initView() {
        // 加载对话框
        loadingDialog = new LoadingController(this);

        //接收传递过来的值
        Intent intent = getIntent();
        // Missing extras default to 0 rather than failing, so the nearby request always has
        // numeric coordinates.
        longitude = intent.getDoubleExtra("longitude", 0);
        latitude = intent.getDoubleExtra("latitude", 0);

        LoggerUtils.logD(TAG, "接收传递值mLongitude：" + longitude);
        LoggerUtils.logD(TAG, "接收传递值mLatitude：" + latitude);

        //返回按钮
        RelativeLayout backLayout = findViewById(R.id.rl_location_back);
        backLayout.setOnClickListener(this);

        //搜索框
        searchEditText = findViewById(R.id.et_search_content);
        RelativeLayout deleteLayout = findViewById(R.id.rl_search_delete);
        deleteLayout.setOnClickListener(this);
        SearchTextWatcher listener = new SearchTextWatcher(keyword -> {
            // Input is ignored while a nearby page is loading, so a search reply cannot race a
            // page reply that appends to the same routeList.
            if (isRefreshing || isLoadingMore) {
                ToastUtils.showToast("数据加载中，请稍后搜索");
                return;
            }
            if (StringUtils.isEmpty(keyword)) {
                deleteLayout.setVisibility(View.INVISIBLE);
            } else {
                deleteLayout.setVisibility(View.VISIBLE);
            }
            searchKeyword = keyword;
            // An emptied box falls back to reloading the nearby list instead of sending an empty
            // search.
            if (StringUtils.isEmpty(searchKeyword)) {
                setStatusBar();
            } else {
                searchRoutes(searchKeyword);
            }
            LoggerUtils.logD(TAG, "输入变化:" + searchKeyword);
        });
        searchEditText.addTextChangedListener(listener);

        //历史记录
        historyLayout = findViewById(R.id.rl_history_and_delete);
        RelativeLayout delAllLayout = findViewById(R.id.rl_del_all);
        delAllLayout.setOnClickListener(this);

        tagsFlowLayout = findViewById(R.id.rl_tagsView);
        tagsAdapter = new TagsFlowController(this, tagsFlowLayout, tagsFlow -> {
            // Same loading guard as the text watcher, so a tag tap cannot start a search while a
            // nearby page is loading.
            if (isRefreshing || isLoadingMore) {
                ToastUtils.showToast("数据加载中，请稍后搜索");
                return;
            }
            String content = tagsFlow.getContent();
            LoggerUtils.logD(TAG, "点击搜索历史 content:" + content);

            if (StringUtils.isEmpty(content)) {
                return;
            }
            String old = searchEditText.getText().toString();
            LoggerUtils.logD(TAG, "点击搜索历史 old:" + old);

            // Tapping the tag that is already in the box is skipped, so the same search is not
            // requested again.
            if (content.equals(old)) {
                return;
            }
            // 隐藏键盘
            KeyboardUtils.hideSoftInput(this);
            // Setting the text relies on the text watcher registered above to react to the new
            // keyword, rather than calling searchRoutes directly.
            searchEditText.setText(content);
            searchKeyword = content;
        });
        restoreTags();

        //设置信息
        tipTextView = findViewById(R.id.tv_tip_text);

        recyclerView = findViewById(R.id.rv_routes_of_result_page);
        layoutManager = new RxLinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // The adapter receives this activity as both callbacks, so row taps reach
        // onPositionSelected and onPositionDeleted, and more-loading reaches onRefresh.
        routeAdapter = new SelectRouteWithImgAdapter(this, routeList, "2", this, this);
        recyclerView.setAdapter(routeAdapter);

        errorLayout = findViewById(R.id.ll_error_layout);
        errorTextView = findViewById(R.id.tv_error_text);

        routeRequester = new SelectRouteRequest();

    }

    /**
     * Set in the onStart callbacks of the nearby requests and cleared when their results are
     * shown; the search box and the tag taps read them to block new searches.
     */
    private boolean isRefreshing = false;
    private boolean isLoadingMore = false;

    @Override
    protected void onFirstResume() {
        super.onFirstResume();
        // The first load is always the nearby list, page 1, before any keyword has been typed.
        setStatusBar();
    }

    /**
     * 加载附近的路线列表
     */
    private void setStatusBar() {
        if (routeRequester == null) {
            return;
        }
        // Requests page 1 with 50 rows for the current coordinates; the coordinates are sent as
        // decimal strings, latitude first.
        routeRequester.fetchLxByLatLon(this, String.valueOf(latitude), String.valueOf(longitude), 1, 50, new SelectRouteRequest.SelectRouteCallback() {
            @Override
            public void onStart() {
                isRefreshing = true;
                showLoading(true, "数据加载中...");
            }

            @Override
            public void onPagedSuccess(List<ModelLx> data, boolean isReverse, int total) {
                // A fresh nearby load replaces the list and resets paging, so later loadMore calls
                // count from page 1 again.
                routeList = data;
                pageIndex = 1;
                // isEnd comes from comparing the reported total with the rows now held; when it
                // says all rows are loaded, paging stops.
                showSearchResult(0, "", CommonUtils.isLxRecordCountMatched(isReverse, total, routeList), true);
                isRefreshing = false;
            }

            @Override
            public void onFailure(String error) {
                showSearchResult(1, error, true, true);
                isRefreshing = false;
            }

            @Override
            public void onSuccess(List<ModelLx> data) {
                RouteHelper.handleLxList(this, data);
            }

            @Override
            public void onLxSuccess(ModelLx lx) {
                RouteHelper.handleLx(this, lx);
            }
        });
    }

    /**
     * Uses pageIndex as already advanced by onRefresh; its callbacks hand off to
     * showLoadMoreResult, which clears isLoadingMore.
     */
    private void loadMore() {
        LoggerUtils.logD(TAG, "接口请求 加载更多 mPage:" + pageIndex);
        if (routeRequester == null) {
            return;
        }
        routeRequester.fetchLxByLatLon(this, String.valueOf(latitude), String.valueOf(longitude), pageIndex, 50, new SelectRouteRequest.SelectRouteCallback() {
            @Override
            public void onStart() {
                isLoadingMore = true;
            }

            @Override
            public void onPagedSuccess(List<ModelLx> data, boolean isReverse, int total) {
                // Pages are appended, so routeList grows by up to 50 rows each time; the end check
                // is then made against the combined list.
                routeList.addAll(data);
                showLoadMoreResult(true, CommonUtils.isLxRecordCountMatched(isReverse, total, routeList));
            }

            @Override
            public void onFailure(String error) {
                showLoadMoreResult(false, true);
            }

            @Override
            public void onSuccess(List<ModelLx> data) {
                RouteHelper.handleLxList(this, data);
            }

            @Override
            public void onLxSuccess(ModelLx lx) {
                RouteHelper.handleLx(this, lx);
            }
        });
    }

    /**
     * 路线搜索
     *
     * @param roadCode roadCode
     */
    private void searchRoutes(String roadCode) {
        LoggerUtils.logD(TAG, "接口请求 路线列表 搜索内容 road:" + roadCode);
        routeRequester.searchLx(this, roadCode, new SelectRouteRequest.SelectRouteCallback() {
            @Override
            public void onPagedSuccess(List<ModelLx> data, boolean isReverse, int total) {
                // Drops stale replies: if the user typed "G1" and then "G10", the reply for "G1"
                // arrives with roadCode "G1", which no longer equals searchKeyword, so it is not
                // shown.
                if (!roadCode.equals(searchKeyword)) {
                    return;
                }
                routeList = data;
                // Search results are always passed as complete (isEnd true), which sets
                // hasMoreData false, so onRefresh does not page through search results.
                showSearchResult(0, "", true, false);
            }

            @Override
            public void onFailure(String msg) {
                if (!roadCode.equals(searchKeyword)) {
                    return;
                }
                showSearchResult(1, msg, true, false);
            }

            @Override
            public void onSuccess(List<ModelLx> data) {
                RouteHelper.handleLxList(this, data);
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onLxSuccess(ModelLx lx) {
                RouteHelper.handleLx(this, lx);
            }
        });
    }

    /**
     * 显示搜索结果
     *
     * @param isError  是否错误
     * @param errorMsg 错误信息
     * @param isEnd    是否已加载完全部数据
     * @param isRefresh    是否为附近路线的刷新
     */
    private void showSearchResult(int isError, String errorMsg, boolean isEnd, boolean isRefresh) {
        // Skips UI work when the activity is no longer alive, and posts the rest with
        // runOnUiThread so it works whichever thread the callback arrives on.
        if (!ActivityUtils.isAlive(this)) {
            return;
        }
        runOnUiThread(() -> {
            // isError is an int flag: 1 shows the error panel, and any other value shows the list.
            if (isError == 1) {
                errorLayout.setVisibility(View.VISIBLE);
                errorTextView.setText(errorMsg);
                recyclerView.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                errorLayout.setVisibility(View.GONE);
                routeAdapter.updateRoads(routeList, isEnd ? "没有更多数据了" : "", -1);
                // Paging follows isEnd for each fresh result.
                hasMoreData = !isEnd;
            }
            // Only nearby loads open the loading dialog, so only they close it here; the tip text
            // tells the user which kind of list is on screen.
            if (isRefresh) {
                showLoading(false, "");
                setTipText("当前显示附近的路线");
            } else {
                setTipText("当前显示搜索的路线");
            }
        });
    }

    /**
     * 设置提示语
     *
     * @param tipText 提示语
     */
    private void setTipText(String tipText) {
        if (tipTextView == null) {
            return;
        }
        tipTextView.setText(tipText);
    }

    /**
     * 设置搜索历史的显示
     *
     * @param visiableOrGone 显示还是隐藏
     */
    private void setHistoryVisible(int visiableOrGone) {
        if (historyLayout == null || tagsFlowLayout == null) {
            return;
        }
        // 0 shows the history header and tags; any other value hides both.
        if (visiableOrGone == 0) {
            historyLayout.setVisibility(View.VISIBLE);
            tagsFlowLayout.setVisibility(View.VISIBLE);
        } else {
            historyLayout.setVisibility(View.GONE);
            tagsFlowLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 显示提示框
     *
     * @param state   显示还是隐藏加载对话框
     * @param content 提示框内容
     */
    private void showLoading(boolean state, String content) {
        if (loadingDialog == null) {
            return;
        }
        loadingDialog.setLoadingState(state, content);
    }

    @Override
    public void onBackPressed() {
        // Sets result code 200 with no route and saves history before the default back handling.
        finishWithResult(200, null);
        super.onBackPressed();
    }

    /**
     * 点击页面事件
     *
     * @param v view
     */
    @Override
    public void onClick(View v) {
        // Clicks that ClickUtils treats as too fast on this view are dropped.
        if (ClickUtils.isFastClick(v)) {
            return;
        }
        if (v.getId() == R.id.rl_location_back) {
            finishWithResult(200, null);
        } else if (v.getId() == R.id.rl_search_delete) {
            if (searchEditText == null) {
                return;
            }
            // Clears the keyword before the text so searchKeyword is already empty when the text
            // watcher sees the empty input.
            searchKeyword = "";
            searchEditText.setText("");
            // 隐藏键盘
            KeyboardUtils.hideSoftInput(this);
        } else if (v.getId() == R.id.rl_del_all) {
            // 隐藏键盘
            KeyboardUtils.hideSoftInput(this);
            //清空里边的数据
            SpUtils.putString(this, "roadCodeLocationSearch", "");
            tagsList = new ArrayList<>();
            //设置为隐藏界面
            setHistoryVisible(1);
        }
    }

    /**
     * 恢复页面数据
     */
    private void restoreTags() {
        //搜索信息回显
        String search = SpUtils.getString(this, "roadCodeLocationSearch");

        LoggerUtils.logD(TAG, "刷新 search:" + search);
        // An empty stored string hides the history area; otherwise the area is shown and the
        // string is parsed as a JSON list of TagsFlow.
        if (StringUtils.isEmpty(search)) {
            //设置为隐藏界面
            setHistoryVisible(1);
        } else {
            setHistoryVisible(0);
            tagsList = JsonParsingManager.fromJson2List(search, TagsFlow.class);
            LoggerUtils.logD(TAG, "刷新 mTagsList:" + tagsList);

            // A stored string that parses to null or to no entries leaves the area visible but
            // sets no tags.
            if (tagsList == null || tagsList.size() <= 0) {
                return;
            }

            if (tagsAdapter == null) {
                return;
            }
            tagsAdapter.setTags(tagsList);
        }
    }

    @Override
    protected String getPageName() {
        return "SearchRouteWithLocationActivity";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_route_select_route_and_location;
    }

    @Override
    protected void onDestroy() {
        // Dismisses the loading dialog on destroy, so a request still running cannot leave it on
        // screen.
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismissLoading();
            LoggerUtils.logD(TAG, "销毁对话框...");
        }
    }

    @Override
    public void onRefresh() {
        if (routeList != null) {
            LoggerUtils.logD(TAG, "加载更多 总数:" + routeList.size());
        }
        // hasMoreData is set false right away so a second trigger during the request is ignored,
        // and scrolling is frozen until showLoadMoreResult turns it back on.
        if (!hasMoreData) {
            return;
        }
        routeAdapter.updateMoreText("数据加载中...", -1);
        // Page is advanced before the request; on failure showLoadMoreResult steps it back.
        pageIndex++;
        hasMoreData = false;
        layoutManager.setScrollEnabled(false);
        loadMore();
    }


    @Override
    public void onPositionSelected(int i) {
        // Indexes outside the current list are ignored, so a callback about a row from an older
        // list cannot select a missing entry.
        if  (routeAdapter == null || routeList == null  || i < 0  || i >= routeList.size()) {
            return;
        }
        routeAdapter.setSelectedPosition(i);

        LoggerUtils.logD(TAG, "Item点击:" + i);
    }

    @Override
    public void onPositionDeleted(int i) {
        if  (routeAdapter == null || routeList == null  || i < 0  || i >= routeList.size()) {
            return;
        }
        // 返回该路线的信息到上一个页面
        finishWithResult(501,routeList.get(i));
        LoggerUtils.logD(TAG, "Item中View点击:" + i);
    }

    private void showLoadMoreResult(boolean isSuccess, boolean isDataOver) {
        if (!ActivityUtils.isAlive(this)) {
            return;
        }
        runOnUiThread(() -> {
            if (isSuccess) {
                // isDataOver decides the footer: "没有更多数据了" ends paging, while "点击查看更多" leaves
                // hasMoreData true so the next onRefresh fetches another page.
                if (isDataOver) {
                    routeAdapter.updateRoads(routeList, "没有更多数据了", -1);
                    hasMoreData = false;
                } else {
                    routeAdapter.updateRoads(routeList, "点击查看更多", -1);
                    hasMoreData = true;
                }
            } else {
                routeAdapter.updateMoreText("请求失败 请重试", -1);
                // Failure undoes the page step: if page 2 fails, pageIndex returns to 1 and the
                // next onRefresh asks for page 2 again.
                pageIndex--;
                hasMoreData = true;
            }
            layoutManager.setScrollEnabled(true);
            // Paging is finished on every path, so scrolling is turned back on and the search box
            // and tags accept input again.
            isLoadingMore = false;
        });
    }

    private void finishWithResult(int state,ModelLx routeInfo) {
        Intent intent = new Intent();
        if (routeInfo != null) {
            intent.putExtra("lx", routeInfo);
        }
        setResult(state, intent);
        // History is saved under "roadCodeLocationSearch" with the current keyword on every exit,
        // after setResult and before finish.
        CommonUtils.saveSearchHistory(this,"roadCodeLocationSearch",tagsList,searchKeyword);
        finish();
    }
}
