/*
 * Lists routes (ModelLx) near the latitude and longitude passed in, loaded page by page with 50
 * items per request, and returns the route the user picks. The first page is requested on first
 * resume and replaces the list. Each later page is requested from the adapter's refresh callback
 * (onRefresh) and appended. The page, hasMore and routeList fields are shared across these steps:
 * hasMore is cleared and scrolling is disabled while a page loads, and updateListState restores
 * them. A picked route finishes the screen with result 901 and its lxbm/lxmc; going back finishes
 * with 902 and empty strings.
 */
package onemap.peldavio.com.gjonemap.common.ui.select;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tools.guojiao.com.gjtools.ActivityUtils;

import tools.guojiao.com.gjui.view.recyclerview.RxLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import onemap.peldavio.com.gjonemap.Base.BaseActivity;
import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.api.ApiHelper;
import onemap.guojiao.com.gjonemap.api.PositionCallback;
import onemap.guojiao.com.gjonemap.api.RefreshCallback;
import onemap.peldavio.com.gjonemap.common.adapter.select.SelectRouteAdapter;
import onemap.peldavio.com.gjonemap.common.entity.ModelLx;
import onemap.peldavio.com.gjonemap.request.select.RouteHelper;
import onemap.peldavio.com.gjonemap.request.select.SelectRouteRequest;
import onemap.peldavio.com.gjonemap.util.CommonUtils;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;

public class SelectRouteLatLonDistanceActivity extends BaseActivity implements View.OnClickListener,
        RefreshCallback, PositionCallback {

    private LinearLayout listLayout;
    private RecyclerView recyclerView;
    private RxLinearLayoutManager layoutManager;
    private SelectRouteAdapter routeAdapter;
    private SelectRouteRequest routePresenter;
    /**
     * Replaced by the first page's list, which later pages are then appended to with addAll.
     */
    private List<ModelLx> routeList = new ArrayList<>();
    private RelativeLayout loadingLayout;
    private static final String Tag = "SelectRouteLatLonDistanceActivity";
    /**
     * Result code for a picked route; 902 is used when leaving without a choice.
     */
    private static final int RESULT_CODE = 901;

    private LinearLayout emptyLayout;
    private TextView emptyText;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_route_layout_latlon;
    }

    @Override
    protected String getPageName() {
        return null;
    }

    /**
     * hasMore blocks onRefresh both when the last page has been reached and while a page request
     * is in progress. page holds the last requested page and starts at 1, the page the first
     * request uses.
     */
    private boolean hasMore = true;
    private int page = 1;
    private double longitude = 0;
    private double latitude = 0;

    /**
     * Used only for the first page. State 1 shows the empty layout with text. Otherwise the list
     * is shown with a "no more data" footer when isLast is true, which also clears hasMore, or
     * with an empty footer, which leaves hasMore true. The loading layout is hidden in both cases.
     */
    private void showResult(final int state, final String text, boolean isLast) {
        if (!ActivityUtils.isAlive(this)) return;
        runOnUiThread(() -> {
            if (state == 1) {
                emptyLayout.setVisibility(View.VISIBLE);
                emptyText.setText(text);
                listLayout.setVisibility(View.GONE);
            } else {
                listLayout.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
                String more = isLast ? "没有更多数据了" : ("");
                if (isLast) hasMore = false;
                routeAdapter.updateRoads(routeList, more, -1);
            }
            loadingLayout.setVisibility(View.GONE);
        });
    }


    /**
     * Requests page 1 with 50 items and the fixed "1" and 5000 arguments. A failure shows the
     * message as the empty state; the isLast argument has no effect for state 1.
     */
    private void hideActionBar() {
        routePresenter.fetchLxByLatLonDistance(this, String.valueOf(latitude), String.valueOf(longitude), "1",
                5000, 1, 50, new SelectRouteRequest.SelectRouteCallback() {
                    @Override
                    public void onSuccess(List<ModelLx> data) {
                        RouteHelper.handleLxList(this, data);
                    }

                    @Override
                    public void onFailure(String msg) {
                        showResult(1, msg, true);
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onPagedSuccess(List<ModelLx> data, boolean isLastPage, int total) {
                        // 第一页请求成功后替换列表，并判断是否最后一页。
                        routeList = data;
                        // The footer's last-page flag is computed by
                        // CommonUtils.isLxRecordCountMatched from the server's flag, the total and
                        // the list just received.
                        showResult(0, "", CommonUtils.isLxRecordCountMatched(isLastPage, total, routeList));
                    }

                    @Override
                    public void onLxSuccess(ModelLx data) {
                        RouteHelper.handleLx(this, data);
                    }
                });
    }

    /**
     * Requests the page held in page with the same fixed arguments. Success appends the items and
     * calls updateListState(true, ...). Failure calls updateListState(false, true), which rolls
     * page back, and the isLast value is not used on that path.
     */
    private void setStatusBar() {
        LoggerUtils.logD(Tag, "接口请求 加载更多 mPage:" + page);
        routePresenter.fetchLxByLatLonDistance(this, String.valueOf(latitude), String.valueOf(longitude), "1",
                5000, page, 50, new SelectRouteRequest.SelectRouteCallback() {
                    @Override
                    public void onSuccess(List<ModelLx> data) {
                        RouteHelper.handleLxList(this, data);
                    }

                    @Override
                    public void onFailure(String msg) {
                        updateListState(false, true);
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onPagedSuccess(List<ModelLx> data, boolean isLastPage, int total) {
                        // 加载更多时将当前页新增数据追加到总列表中。
                        routeList.addAll(data);
                        updateListState(true, CommonUtils.isLxRecordCountMatched(isLastPage, total, routeList));
                    }

                    @Override
                    public void onLxSuccess(ModelLx data) {
                        RouteHelper.handleLx(this, data);
                    }
                });

    }

    /**
     * Example: with page 1 shown, a refresh moves page to 2 and clears hasMore. If the request
     * fails, page returns to 1 and hasMore is set again, so the next refresh asks for page 2
     * again.
     */
    @Override
    public void onRefresh() {
        if (routeList != null) {
            String str = "加载更多 总数:" + routeList.size();
            LoggerUtils.logD(Tag, str);
        }
        if (!hasMore) return;
        routeAdapter.updateMoreText("数据加载中...", -1);
        page++;
        hasMore = false;
        // Scrolling stays locked until updateListState runs for this request.
        layoutManager.setScrollEnabled(false);
        setStatusBar();
    }

    @Override
    protected void initView() {
        loadingLayout = findViewById(R.id.route_loading_layout);
        //当前经纬度
        Intent intent = getIntent();
        // Both coordinates default to 0 when not passed.
        longitude = intent.getDoubleExtra("longitude", 0);
        latitude = intent.getDoubleExtra("latitude", 0);
        LoggerUtils.logD(Tag, "接收传递值mLongitude：" + longitude);
        LoggerUtils.logD(Tag, "接收传递值mLatitude：" + latitude);


        RelativeLayout backLayout = findViewById(R.id.select_menu_top_back);
        TextView topTxt = findViewById(R.id.select_menu_top_txt);
        topTxt.setText("路线列表");
        backLayout.setOnClickListener(this);
        listLayout = findViewById(R.id.route_list_layout);
        recyclerView = findViewById(R.id.recyclerview_route);
        layoutManager = new RxLinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // The activity acts as both the refresh callback and the position callback for the
        // adapter.
        routeAdapter = new SelectRouteAdapter(this, routeList, this, this);
        recyclerView.setAdapter(routeAdapter);
        emptyLayout = findViewById(R.id.empty_layout);
        emptyText = findViewById(R.id.empty_text);
        routePresenter = new SelectRouteRequest();
    }

    @Override
    protected void onFirstResume() {
        super.onFirstResume();
        loadingLayout.setVisibility(View.VISIBLE);
        hideActionBar();

    }

    @Override
    public void onBackPressed() {
        // Sets result 902 with empty codes before the default back handling runs.
        finishWithResult(902, null);
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (app.common.tools.ClickUtils.isFastClick(v)) return;
        switch (v.getId()) {
            case R.id.select_menu_top_back:
                finishWithResult(902, null);
                break;
        }
    }

    /**
     * With reload true, the whole list is redrawn with a footer that either marks the end or
     * invites loading more, and hasMore is set to match. With reload false, only the footer shows
     * the failure text, page is decremented and hasMore is restored so the same page can be
     * requested again.
     */
    private void updateListState(final boolean reload, final boolean isLast) {
        if (!ActivityUtils.isAlive(this)) return;
        runOnUiThread(() -> {
            if (reload) {
                if (isLast) {
                    routeAdapter.updateRoads(routeList, "没有更多数据了", -1);
                    hasMore = false;
                } else {
                    //请求成功，可继续加载更多
                    routeAdapter.updateRoads(routeList, "点击查看更多", -1);
                    hasMore = true;
                }
            } else {
                routeAdapter.updateMoreText("请求失败 请重试", -1);
                //请求失败
                page--;
                hasMore = true;
            }
            // Runs in every branch, so scrolling is always re-enabled once this runnable executes.
            layoutManager.setScrollEnabled(true);
        });
    }

    @Override
    public void onPositionSelected(int position) {
        // Ignores taps outside routeList so the delayed get below stays in range.
        if (routeAdapter == null || recyclerView == null) return;
        if (routeList == null || routeList.size() <= 0) return;
        if (position < 0 || position >= routeList.size()) return;
        routeAdapter.setSelectedPosition(position);
        // The result is sent 500 ms after the highlight is set, using routeList as it is at that
        // time.
        recyclerView.postDelayed(() ->
                finishWithResult(RESULT_CODE, routeList.get(position)), 500);
    }

    /**
     * 统一回传选择结果并关闭页面。
     */
    private void finishWithResult(int resultCode, ModelLx selectedData) {
        Intent intent = new Intent();
        // With no selection both extras are empty strings.
        intent.putExtra("lxbm", selectedData == null ? "" : selectedData.getLXBM());
        intent.putExtra("lxmc", selectedData == null ? "" : selectedData.getLXMC());
        setResult(resultCode, intent);
        finish();
    }

    @Override
    public void onPositionDeleted(int position) {
        // Deletion is handed to ApiHelper.dispatchPosition with this activity and the position.
        ApiHelper.dispatchPosition(this, position);
    }
}
