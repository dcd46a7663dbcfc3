/*
 * Shows a searchable, paged list of routes for the road type passed in the launching intent, and
 * returns the picked route's LXBM and LXMC to the caller. Typing a keyword calls searchLx, which
 * always fetches page 1 and replaces lxList; showResult then redraws the adapter and resets the
 * paging state. Scrolling to the end reaches onRefresh, which bumps page, blocks scrolling and
 * calls loadMore; the new items are appended and updateLoadMoreState settles canLoadMore,
 * loadingMore and scrolling. Tapping a row finishes with code 701, while back and the back button
 * finish with code 702 and empty extras.
 */
package onemap.peldavio.com.gjonemap.common.ui.select;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tools.guojiao.com.gjui.view.recyclerview.RxLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.SearchTextWatcher;
import tools.guojiao.com.gjtools.KeyboardUtils;
import tools.guojiao.com.gjtools.StringUtils;
import app.common.tools.ClickUtils;
import app.dialog.loading.LoadingController;
import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.Base.BaseActivity;
import onemap.guojiao.com.gjonemap.api.ApiHelper;
import onemap.guojiao.com.gjonemap.api.PositionCallback;
import onemap.guojiao.com.gjonemap.api.RefreshCallback;
import onemap.peldavio.com.gjonemap.common.adapter.select.SelectRouteAdapter;
import onemap.peldavio.com.gjonemap.common.entity.ModelLx;
import onemap.peldavio.com.gjonemap.request.select.RouteHelper;
import onemap.peldavio.com.gjonemap.request.select.SelectRouteRequest;
import onemap.peldavio.com.gjonemap.util.CommonUtils;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;
import tools.guojiao.com.gjtools.ToastUtils;

/**
 * 路线选择页面
 */
public class SelectRouteSearchTypeActivity extends BaseActivity implements View.OnClickListener, RefreshCallback, PositionCallback {

    private EditText searchEditText;
    private RecyclerView recyclerView;
    private SelectRouteAdapter adapter;
    private LoadingController loadingDialog;
    /**
     * Current filter text. It stays null until the text watcher or the clear button sets it, so
     * the first request on resume sends null.
     */
    private String searchKeyword;
    private LinearLayout contentLayout;
    private RxLinearLayoutManager layoutManager;
    private SelectRouteRequest lxSearchApi;

    private LinearLayout errorLayout;
    private TextView errorText;

    /**
     * True from the start of a load-more request until updateLoadMoreState runs. While it is set,
     * the text watcher drops new searches so a fresh page-1 list cannot race with an append.
     */
    private boolean loadingMore = false;
    /**
     * Shared by the initial search, which replaces it, and load-more, which appends to it.
     * Selection indexes it directly, so it must match what the adapter shows.
     */
    private List<ModelLx> lxList = new ArrayList<>();

    /**
     * Gates onRefresh. It is false while a load-more is in flight or after the server signalled
     * the last page.
     */
    private boolean canLoadMore = true;
    /**
     * Page number used by loadMore. onRefresh raises it before the request and updateLoadMoreState
     * lowers it on failure; a successful page-1 search resets it to 1.
     */
    private int page = 1;
    /**
     * Code derived from the caller's "roadType" extra by CommonUtils.getRoadCodeByType, sent
     * unchanged with every request.
     */
    private String roadType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_route_search_type;
    }

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    protected void initView() {
        loadingDialog = new LoadingController(this);
        String passRoadType = getIntent().getStringExtra("roadType");
        roadType = CommonUtils.getRoadCodeByType(passRoadType);
        LoggerUtils.logD("SelectRouteSearchTypeActivity", "初始化road:" + passRoadType);
        LoggerUtils.logD("SelectRouteSearchTypeActivity", "初始化mType:" + roadType);

        findViewById(R.id.search_back).setOnClickListener(this);
        searchEditText = findViewById(R.id.search_edit);
        final RelativeLayout clearLayout = findViewById(R.id.search_clear_layout);
        clearLayout.setOnClickListener(this);

        SearchTextWatcher watcher = new SearchTextWatcher(text -> {
            // Rejects the edit while a page append is running; the clear-button visibility and the
            // keyword are left unchanged too.
            if (loadingMore) {
                ToastUtils.show("更多数据加载中，请稍后搜索");
                return;
            }
            if (StringUtils.isEmpty(text)) {
                clearLayout.setVisibility(View.INVISIBLE);
            } else {
                clearLayout.setVisibility(View.VISIBLE);
            }
            searchKeyword = text;
            // The blocking dialog is shown only when the keyword is empty. Typing "G1" searches
            // quietly with loading=false, while clearing the box reloads the full list behind the
            // dialog.
            searchLx(StringUtils.isEmpty(searchKeyword));
            LoggerUtils.logD("SelectRouteSearchTypeActivity", "输入变化:" + searchKeyword);
        });
        searchEditText.addTextChangedListener(watcher);

        contentLayout = findViewById(R.id.content);

        recyclerView = findViewById(R.id.search_recycler);
        layoutManager = new RxLinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // The activity is passed as both the refresh callback (onRefresh) and the position
        // callback (onPositionSelected/onPositionDeleted).
        adapter = new SelectRouteAdapter(this, lxList, this, this);
        recyclerView.setAdapter(adapter);

        errorLayout = findViewById(R.id.error_layout);
        errorText = findViewById(R.id.error_text);

        lxSearchApi = new SelectRouteRequest();
    }

    @Override
    protected void onFirstResume() {
        super.onFirstResume();
        // The first load always shows the dialog, and showResult hides it again when the request
        // ends.
        searchLx(true);
    }

    private void searchLx(final boolean loading) {
        LoggerUtils.logD("SelectRouteSearchTypeActivity", "接口请求 默认 mSearch:" + searchKeyword);
        LoggerUtils.logD("SelectRouteSearchTypeActivity", "接口请求 默认 mType:" + roadType);
        // Always page 1 with 20 items, whatever the page field holds; a new search restarts
        // paging.
        lxSearchApi.fetchLxList(this, searchKeyword, roadType, 1, 20, new SelectRouteRequest.SelectRouteCallback() {

            @Override
            public void onStart() {
                if (loading) {
                    showLoading(true, "数据加载中...");
                }
            }

            @Override
            public void onSuccess(List<ModelLx> lx) {
                RouteHelper.handleLxList(this, lx);
            }

            @Override
            public void onLxSuccess(ModelLx lx) {
                RouteHelper.handleLx(this, lx);
            }

            @Override
            public void onPagedSuccess(List<ModelLx> list, boolean lastPage, int page) {
                // Replaces the list reference rather than appending, so earlier pages from a
                // previous keyword are discarded.
                lxList = list;
                // Here page is the callback's parameter, not the field. The last-page check
                // decides whether the footer says no more data.
                showResult(0, "", CommonUtils.isLxRecordCountMatched(lastPage, page, lxList), loading);
            }


            @Override
            public void onFailure(String message) {
                // The error branch of showResult ignores the later flag, so canLoadMore keeps its
                // previous value.
                showResult(1,message, true, loading);
            }
        });
    }

    private void loadMore() {
        LoggerUtils.logD("SelectRouteSearchTypeActivity", "接口请求 加载更多 mSearch:" + searchKeyword);
        LoggerUtils.logD("SelectRouteSearchTypeActivity", "接口请求 加载更多 mType:" + roadType);
        LoggerUtils.logD("SelectRouteSearchTypeActivity", "接口请求 加载更多 mPage:" + page);
        // Uses the field page, which onRefresh has already raised; after the first search it sends
        // 2.
        lxSearchApi.fetchLxList(this, searchKeyword, roadType, page, 20, new SelectRouteRequest.SelectRouteCallback() {
            @Override
            public void onStart() {
                // Set here rather than in onRefresh, so the text watcher blocks searching only
                // once the request has started.
                loadingMore = true;
            }

            @Override
            public void onSuccess(List<ModelLx> lx) {
                RouteHelper.handleLxList(this, lx);
            }

            @Override
            public void onLxSuccess(ModelLx lx) {
                RouteHelper.handleLx(this, lx);
            }

            @Override
            public void onPagedSuccess(List<ModelLx> list, boolean lastPage, int page) {
                // Appends to the same list the adapter was given, so earlier rows keep their
                // positions.
                lxList.addAll(list);
                updateLoadMoreState(true, CommonUtils.isLxRecordCountMatched(lastPage, page, lxList));
            }

            @Override
            public void onFailure(String message) {
                // Passes success=false, which rolls page back so the same page is requested again
                // on the next refresh.
                updateLoadMoreState(false, true);
            }
        });
    }


    @Override
    public void onRefresh() {
        if (lxList != null) {
            LoggerUtils.logD("SelectRouteSearchTypeActivity", "加载更多 总数:" + lxList.size());
        }
        // Drops repeated end-of-list events while a request is pending or after the last page.
        if (!canLoadMore) {
            return;
        }
        adapter.updateMoreText("数据加载中...", -1);
        // Page rises before the request. For example, page 1 becomes 2, and a failure brings it
        // back to 1.
        page++;
        canLoadMore = false;
        // Scrolling stays locked until updateLoadMoreState re-enables it, in both the success and
        // the failure path.
        layoutManager.setScrollEnabled(false);
        loadMore();
    }

    @Override
    public void onClick(View v) {
        // Repeated taps within the ClickUtils window are ignored, so one press cannot finish
        // twice.
        if (ClickUtils.isFastClick(v)) {
            return;
        }
        if (v.getId() == R.id.search_back) {
            finishWithResult(702, null);
        } else if (v.getId() == R.id.search_clear_layout) {
            if (null == searchEditText) {
                return;
            }
            // The keyword is cleared before the text, so the resulting search sends an empty
            // keyword.
            searchKeyword = "";
            searchEditText.setText("");
            KeyboardUtils.hideKeyboard(this);
        }
    }

    @Override
    public void onPositionSelected(int position) {
        if (null == adapter) {
            return;
        }
        if (null == recyclerView) {
            return;
        }
        // Guards against taps that arrive after the list has been replaced by a shorter or empty
        // result.
        if (null == lxList || lxList.size() <= 0) {
            return;
        }
        if (position < 0 || position >= lxList.size()) {
            return;
        }
        adapter.setSelectedPosition(position);
        // The 500 ms delay lets the selection highlight show before finishing. The item is read
        // from lxList at tap time, not when the delay runs.
        final ModelLx selected = lxList.get(position);
        recyclerView.postDelayed(() -> finishWithResult(701, selected), 500);
    }

    @Override
    public void onPositionDeleted(int position) {
        ApiHelper.dispatchPosition(this, position);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != loadingDialog) {
            loadingDialog.dismissLoading();
            LoggerUtils.logD("SelectRouteSearchTypeActivity", "销毁对话框...");
        }
    }

    /**
     * Posts to the UI thread because request callbacks may arrive off it, and skips all work once
     * the activity is no longer alive.
     */
    private void showResult(final int type, final String errorMsg, final boolean later, final boolean loading) {
        if (!ActivityUtils.isAlive(this)) {
            return;
        }
        runOnUiThread(() -> {
            if (type==1) {
                errorLayout.setVisibility(View.VISIBLE);
                errorText.setText(errorMsg);
                contentLayout.setVisibility(View.GONE);
            } else {
                contentLayout.setVisibility(View.VISIBLE);
                errorLayout.setVisibility(View.GONE);
                String hint = "";
                // A successful page-1 result restarts paging, so the next onRefresh requests page
                // 2.
                page = 1;
                canLoadMore = true;
                // When the last-page check is true, the footer hint is set and further load-more
                // is blocked.
                if (later) {
                    canLoadMore = false;
                    hint = "没有更多数据了";
                }
                adapter.updateRoads(lxList, hint, -1);
            }
            // Hides the dialog only when this request showed it, matching the loading flag given
            // to searchLx.
            if (loading) {
                showLoading(false, "");
            }
        });
    }

    /**
     * Ends a load-more. When success is true, later picks between the no-more-data footer and the
     * tap-for-more footer; on failure the page is rolled back.
     */
    private void updateLoadMoreState(final boolean success, final boolean later) {
        if (!ActivityUtils.isAlive(this)) {
            return;
        }
        runOnUiThread(() -> {
            if (success) {
                if (later) {
                    adapter.updateRoads(lxList, "没有更多数据了", -1);
                    canLoadMore = false;
                } else {
                    adapter.updateRoads(lxList, "点击查看更多", -1);
                    canLoadMore = true;
                }
            } else {
                adapter.updateMoreText("请求失败 请重试", -1);
                // Example: a failed request for page 3 resets page to 2, so the next onRefresh
                // asks for 3 again.
                page--;
                canLoadMore = true;
            }
            layoutManager.setScrollEnabled(true);
            // Clearing this flag lets the text watcher run searches again.
            loadingMore = false;
        });
    }

    private void showLoading(final boolean show, final String content) {
        if (null == loadingDialog) {
            return;
        }
        // Does nothing if the controller was never created, so calls made before initView are
        // harmless.
        loadingDialog.setLoadingState(show, content);
    }


    // 结果码：701 表示已选择，702 表示取消
    private void finishWithResult(int code, ModelLx lx) {
        Intent intent = new Intent();
        // Null lx (cancel) yields empty strings, so the caller always finds both extras.
        intent.putExtra("lxbm", null == lx ? "" : lx.getLXBM());
        intent.putExtra("lxmc", null == lx ? "" : lx.getLXMC());
        setResult(code, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // The 702 result is set before super finishes the activity, so the caller sees a cancel
        // result and not a default one.
        finishWithResult(702, null);
        super.onBackPressed();
    }
}
