/*
 * Shows a list of routes near a latitude and longitude received through the Intent, lets the user
 * narrow it by keyword and road type, and returns the chosen route to the caller. On first resume,
 * loadFirstPage requests the first page of routes within distance 2000. onRefresh pulls later
 * pages through setStatusBar and showLoadResult, while keyword searches go through searchRoutes to
 * either a type-filtered or a plain search that returns one unpaged list. The request callbacks
 * and the text watcher share routeList, page, hasMore, loading and loadingMore, and the watcher
 * refuses new searches while a nearby load or page load is running. History tags are read from
 * local storage under CACHE_KEY at start and handed to CommonUtils.saveSearchHistory with the
 * current keyword when the activity finishes with a result.
 */
package onemap.peldavio.com.gjonemap.common.ui.select;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peldavio.ui.flowlayout.TagsFlowLayout;
import com.peldavio.ui.popupwindow.type.TypePopupWindow;
import tools.guojiao.com.gjui.view.recyclerview.RxLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import app.dialog.loading.LoadingController;
import tools.guojiao.com.gjtools.ActivityUtils;
import app.common.tools.ClickUtils;
import tools.guojiao.com.gjtools.KeyboardUtils;
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjtools.SearchTextWatcher;
import onemap.peldavio.com.gjonemap.Base.BaseActivity;
import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.api.PositionCallback;
import onemap.guojiao.com.gjonemap.api.RefreshCallback;
import onemap.peldavio.com.gjonemap.common.adapter.select.SelectRouteWithImgAdapter;
import onemap.peldavio.com.gjonemap.common.entity.ModelLx;
import onemap.peldavio.com.gjonemap.common.entity.TagsFlow;
import onemap.peldavio.com.gjonemap.request.select.RouteHelper;
import onemap.peldavio.com.gjonemap.request.select.SelectRouteRequest;
import onemap.peldavio.com.gjonemap.util.CommonUtils;
import onemap.peldavio.com.gjonemap.billboard.TagsFlowController;
import onemap.peldavio.com.gjonemap.tools.JsonParsingManager;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;

import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.ToastUtils;

/**
 * 功能：根据经纬度查询选择路段列表
 * 逻辑：0、分两部分：搜索历史与搜索结果列表，默认显示2公里范围内的路线；
 *       1、历史标签本地存储，可外部清空；
 *       2、打开Activity后，获取到传值经纬度后；直接查询2公里内的路线列表；
 *       3、输入框有值后，按关键字与类型搜索路线；
 */
public class SelectRouteSearchLatLonDistanceActivity extends BaseActivity implements
        View.OnClickListener, RefreshCallback, PositionCallback {

    private static final String TAG = "SelectRouteSearchLatLonDistanceActivity";//日志TAG

    /**
     * Shared by loadHistoryTags, which reads the saved tags, by the clear-history button, which
     * writes an empty string, and by finishWithResult, which saves the keyword under it.
     */
    private final static String CACHE_KEY = "roadCodeSearch";//缓存KEY

    /**
     * Both stay 0 when the Intent lacks the extras, and are sent as strings to every nearby
     * request, latitude first.
     */
    private double longitude = 0, latitude = 0;//经纬度

    private LinearLayout emptyLayout;//空数据布局
    private TextView emptyTextView;

    // 搜索头部
    private LinearLayout typeAnchorLayout;//类型锚点布局
    private TextView typeTextView;
    private ImageView typeArrowImage;
    private EditText searchEditText;//输入搜索框

    // 历史布局
    private RelativeLayout historyLayout;//历史搜索外层布局
    private TagsFlowLayout historyTagsLayout;//历史搜索列表
    private TagsFlowController historyHelper;
    /**
     * Replaced by the parsed cache in loadHistoryTags and by an empty list when history is
     * cleared; finishWithResult passes it on together with the keyword.
     */
    private List<TagsFlow> tagsList = new ArrayList<>();//标签列表

    // 类型选择
    private TypePopupWindow typePopup;
    /**
     * Options shown in the type popup; the click handler opens the popup only when this list is
     * non-empty.
     */
    private final ArrayList<String> typeList = CommonUtils.getRoadTypeFilterAll();

    // 结果布局
    private TextView countTextView;//个数
    private RecyclerView recyclerView;//路线列表
    private RxLinearLayoutManager layoutManager;
    private SelectRouteWithImgAdapter adapter;

    // 数据
    private LoadingController loadingDialog;
    private SelectRouteRequest routeRepository;
    private String keyword;//搜索关键字
    /**
     * Nearby loads and searches replace this reference with the received list, while page loads
     * append to it, so showRouteList and showLoadResult hand the current reference to the adapter
     * through updateRoads.
     */
    private List<ModelLx> routeList = new ArrayList<>();
    /**
     * Default and reset value; searchRoutes treats only 县道, 乡道 and 村道 as type filters, so 全部 and
     * any other value fall back to the plain keyword search.
     */
    private String currentType = "全部";
    /**
     * Gates onRefresh: set false while a page is in flight and after a last page, set true again
     * when more data exists or a page request fails.
     */
    private boolean hasMore = true;//是否有更多
    /**
     * Reset to 1 by loadFirstPage, raised by onRefresh before a page request and lowered again by
     * showLoadResult on failure, so the next attempt asks for the same page.
     */
    private int page = 1;//当前页数
    /**
     * True from the nearby request's onStart until its success or failure callback; while it or
     * loadingMore is set, the text watcher and the history tags ignore input.
     */
    private boolean loading = false;//是否正在加载
    /**
     * Set in the page request's onStart and cleared in showLoadResult.
     */
    private boolean loadingMore = false;//加载更多

    /**
     * 获取当前加载的布局
     *
     * @return
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_route_search;
    }

    /**
     * 获取界面名称
     */
    @Override
    protected String getPageName() {
        return "SearchRouteActivity";
    }

    @Override
    protected void initView() {
        loadingDialog = new LoadingController(this);

        // 接收传值
        Intent intent = getIntent();
        // A missing extra yields 0, which is still used as a coordinate for the nearby query.
        longitude = intent.getDoubleExtra("longitude", 0);
        latitude = intent.getDoubleExtra("latitude", 0);
        LoggerUtils.logD(TAG, "接收传递值mLongitude：" + longitude);
        LoggerUtils.logD(TAG, "接收传递值mLatitude：" + latitude);
        RelativeLayout backLayout = findViewById(R.id.relativelayout_base_back);//返回

        // 搜索头部
        typeAnchorLayout = findViewById(R.id.linearlayout_select_type_anchor);//类型锚点布局
        typeTextView = findViewById(R.id.textview_select_type_text);
        typeArrowImage = findViewById(R.id.imageview_select_type_arrow);

        backLayout.setOnClickListener(this);
        typeTextView.setOnClickListener(this);
        typeArrowImage.setOnClickListener(this);

        // 输入框
        searchEditText = findViewById(R.id.edittext_select_search_input);//输入框
        RelativeLayout searchLayout = findViewById(R.id.relativelayout_select_search_clear);

        // The clear button is visible only while the field holds text; the watcher below toggles
        // it.
        searchLayout.setOnClickListener(this);
        // 输入框事件
        SearchTextWatcher searchTextWatcher = new SearchTextWatcher(searchTextChanged -> {

            // Changes arriving while a nearby load or page load runs are not acted on: keyword
            // stays as it was and a toast is shown, even though the field itself now shows the new
            // text.
            if (!loading && !loadingMore) {
                if (StringUtils.isEmpty(searchTextChanged)) {
                    searchLayout.setVisibility(View.INVISIBLE);
                } else {
                    searchLayout.setVisibility(View.VISIBLE);
                }
                keyword = searchTextChanged;

                // Emptying the field returns to the nearby list and resets the type filter to 全部
                // with the arrow up; any other text starts a keyword search with the current type.
                if (StringUtils.isEmpty(keyword)) {
                    // 获取2公里内的路线
                    loadFirstPage();

                    currentType = "全部";
                    setTypeLabel("全部", true);

                } else {
                    // 通过关键字搜索路线
                    searchRoutes(keyword);
                }
                LoggerUtils.logD(TAG, "输入变化:" + keyword);

            } else {
                ToastUtils.show("数据加载中，请稍后搜索");
            }
        });

        searchEditText.addTextChangedListener(searchTextWatcher);

        // 历史
        historyLayout = findViewById(R.id.relativelayout_select_history_layout);//搜索外层历史布局
        RelativeLayout clearHistoryLayout = findViewById(R.id.relativelayout_select_history_empty);
        clearHistoryLayout.setOnClickListener(this);
        historyTagsLayout = findViewById(R.id.tagsflowlayout_select_history_list);

        // 标签帮助
        historyHelper = new TagsFlowController(this, historyTagsLayout, flow -> {

            // Tapping a history tag only fills the field; the text change then reaches the watcher
            // registered on it, which runs the search. Empty tags are ignored, and so is a tag
            // equal to the current text, so the same search is not rerun.
            if (!loading && !loadingMore) {
                // 搜索内容
                String content = flow.getContent();
                LoggerUtils.logD(TAG, "点击搜索历史 content:" + content);

                // 空内容
                if (StringUtils.isEmpty(content)) {
                    return;
                }

                // 获取旧内容
                String oldText = searchEditText.getText().toString();

                LoggerUtils.logD(TAG, "点击搜索历史 old:" + oldText);

                // 相同
                if (content.equals(oldText)) {
                    return;
                }

                KeyboardUtils.hideKeyboard(this);//关闭键盘
                searchEditText.setText(content);//赋值

                keyword = content;
            } else {
                ToastUtils.show("数据加载中，请稍后搜索");
            }
        });

        // 加载历史标签
        loadHistoryTags();

        // 结果
        countTextView = findViewById(R.id.textview_select_search_count);
        recyclerView = findViewById(R.id.recyclerview_route_search_list);
        layoutManager = new RxLinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        // 列表复用
        adapter = new SelectRouteWithImgAdapter(this, routeList, "1", this, this);
        // The activity is passed to the adapter as both PositionCallback and RefreshCallback, so
        // row taps arrive in onPositionSelected and onPositionDeleted, and more-data requests
        // arrive in onRefresh.
        recyclerView.setAdapter(adapter);

        // empty 布局错误页面
        emptyLayout = findViewById(R.id.relativelayout_select_route_empty_layout);
        emptyTextView = findViewById(R.id.textview_select_route_empty_text);
        // Created last, so loadFirstPage and setStatusBar, which return early while this is null,
        // can only send requests once initView has run.
        routeRepository = new SelectRouteRequest();
    }

    /**
     * 加载标签
     */
    private void loadHistoryTags() {
        // 业务处理
        String search = SpUtils.getString(this, CACHE_KEY);

        LoggerUtils.logD(TAG, "刷新 search:" + search);

        // An empty or missing cache hides the history area. Otherwise the area is shown and the
        // cached JSON is parsed into TagsFlow items, which reach historyHelper only when at least
        // one exists. historyHelper is built before this call in initView, so its null check
        // passes there.
        if (StringUtils.isEmpty(search)) {
            setHistoryVisible(1);
        } else {
            // 显示框
            setHistoryVisible(0);

            tagsList = JsonParsingManager.fromJson2List(search, TagsFlow.class);
            LoggerUtils.logD(TAG, "刷新 mTagsList:" + tagsList);
            if (null != tagsList && tagsList.size() > 0 && historyHelper != null) {
                historyHelper.setTags(tagsList);
            }
        }
    }

    /**********************************************************
     **********  列表点击  ******************
     **********************************************************/

    @Override
    public void onPositionSelected(int position) {
        // Only highlights the tapped row; out-of-range positions and a null list are ignored.
        if (adapter != null && routeList != null && position >= 0 && position < routeList.size()) {
            adapter.setSelectedPosition(position);
            LoggerUtils.logD(TAG, "Item点击:" + position);
        }
    }

    /**
     * A tap on the view inside a row returns that route with result code 601 and closes the
     * screen, after the same bounds check as onPositionSelected.
     */
    @Override
    public void onPositionDeleted(int position) {
        // 返回选中的路线
        if (adapter != null && routeList != null && position >= 0 && position < routeList.size()) {
            finishWithResult(601, routeList.get(position));
            LoggerUtils.logD(TAG, "Item中View点击:" + position);
        }
    }


    /**
     * 首次显示时加载附近路线
     */
    @Override
    protected void onFirstResume() {
        // The nearby list is requested only here and when the search field is emptied.
        super.onFirstResume();
        loadFirstPage();
    }


    /**********************************************************
     **********  点击  ******************
     **********************************************************/

    @Override
    public void onBackPressed() {
        // Back returns result 602 with empty lxbm and lxmc extras, and still saves the search
        // history before the default back handling runs.
        finishWithResult(602, null);
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {

        // Repeated fast taps on the same view are dropped before any branch runs.
        if (ClickUtils.isFastClick(view)) {
            return;
        }

        // 1、Back键
        if (view.getId() == R.id.relativelayout_base_back) {
            finishWithResult(602, null);

            // 2、检索路线类型
        } else if (view.getId() == R.id.textview_select_type_text
                || view.getId() == R.id.imageview_select_type_arrow) {
            if (typeList.size() > 0 && null != typeAnchorLayout) {
                // Built once on first use and kept until onDestroy; its data and listeners are set
                // again on every open.
                if (typePopup == null) {
                    typePopup = new TypePopupWindow(this);
                }

                typePopup.setData(typeList, currentType);//设置数据

                // 3、选中事件
                typePopup.setOnItemSelectedListener(type -> {
                    // Selection only records the type and the list is not reloaded, so the new
                    // type applies to the next keyword search.
                    currentType = type;
                });

                // 4、消失事件
                typePopup.setDismissListener(() -> {
                    // 设置视图
                    setTypeLabel(currentType, true);
                });

                typePopup.showAsDropDown(typeAnchorLayout);
                // The arrow points down while the popup is open; the dismiss listener turns it
                // back up and shows the chosen type.
                setTypeLabel(currentType, false);
            }

        } else if (view.getId() == R.id.relativelayout_select_search_clear) {
            // 清空按钮
            if (null == searchEditText) {
                return;
            }

            // 取消后查询
            keyword = "";
            // Clearing the text goes through the watcher, which reloads the nearby list and resets
            // the type to 全部 unless a load is running.
            searchEditText.setText("");
            KeyboardUtils.hideKeyboard(this);//关闭键盘
        } else if (view.getId() == R.id.relativelayout_select_history_empty) {
            KeyboardUtils.hideKeyboard(this);//关闭键盘
            // Only the stored value and the local list are cleared; historyHelper is not called,
            // and its layout is just hidden.
            SpUtils.putString(this, CACHE_KEY, "");
            tagsList = new ArrayList<>();
            setHistoryVisible(1);
        }
    }

    /**********************************************************
     **********   销毁 *********************
     **********************************************************/

    /**
     * 销毁
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // 销毁LoadingDialog
        if (null != loadingDialog) {
            loadingDialog.dismissLoading();
            LoggerUtils.logD(TAG, "销毁Dialog...");
        }

        // 销毁PopupWindow
        if (typePopup != null) {
            typePopup.dismiss();
            typePopup = null;
            LoggerUtils.logD(TAG, "销毁PopupWindow...");
        }
    }

    /**********************************************************
     **********  加载更多  ******************
     **********************************************************/

    /**
     * 加载更多
     *
     * @param code
     * @param hasLoadAllRecord true没有更多数据了 false 还有更多数据
     */
    private void showLoadResult(boolean code, boolean hasLoadAllRecord) {
        // Results for an activity that is no longer alive are dropped before any view is touched.
        if (!ActivityUtils.isAlive(SelectRouteSearchLatLonDistanceActivity.this)) {
            return;
        }

        // On success the footer shows either the end text or the load-more text, and hasMore
        // follows it. On failure the footer shows the retry text, page is stepped back and hasMore
        // is set true, so the next onRefresh asks for the same page: after page 2 fails, page
        // returns to 1 and the retry raises it to 2 again. In both cases scrolling, disabled in
        // onRefresh, is re-enabled and loadingMore is cleared.
        runOnUiThread(() -> {
            if (code) {
                if (hasLoadAllRecord) {
                    adapter.updateRoads(routeList, "没有更多数据了", -1);
                    hasMore = false;
                } else {
                    adapter.updateRoads(routeList, "点击查看更多", -1);
                    hasMore = true;

                }
            } else {
                adapter.updateMoreText("请求失败 请重试", -1);
                page--;
                hasMore = true;
            }

            layoutManager.setScrollEnabled(true);
            loadingMore = false;
        });
    }

    /**********************************************************
     **********  接口请求  ******************
     **********************************************************/
    private void setCountText(String count) {
        // 设置个数
        if (countTextView == null) {
            return;
        }
        countTextView.setText(count);
    }

    /**
     * 加载下一页数据
     */
    private void setStatusBar() {
        // Requests the page numbered by page, already raised by onRefresh, with the same
        // coordinates, distance 2000 and page size 50 as loadFirstPage, and appends the rows to
        // routeList instead of replacing them.
        LoggerUtils.logD(TAG, "接口请求 加载更多 mPage:" + page);

        if (routeRepository == null) {
            return;
        }
        routeRepository.fetchLxByLatLonDistance(this, String.valueOf(latitude), String.valueOf(longitude)
                , "1", 2000, page, 50, new SelectRouteRequest.SelectRouteCallback() {

                    @Override
                    public void onStart() {
                        loadingMore = true;
                    }

                    @Override
                    public void onSuccess(List<ModelLx> datas) {
                        RouteHelper.handleLxList(this, datas);
                    }

                    @Override
                    public void onLxSuccess(ModelLx lx) {
                        RouteHelper.handleLx(this, lx);
                    }

                    @Override
                    public void onPagedSuccess(List<ModelLx> datas,
                                               boolean hasMore, int count) {
                        routeList.addAll(datas);
                        // The returned flag is passed to showLoadResult as hasLoadAllRecord, which
                        // chooses the footer text and hasMore.
                        boolean lastRecord = CommonUtils.isLxRecordCountMatched(hasMore, count, routeList);
                        showLoadResult(true, lastRecord);
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        // The second argument is not read in the failure branch of showLoadResult.
                        showLoadResult(false, true);
                    }
                });
    }


    /**
     * 根据当前经纬度获取2公里内的路线列表
     */
    private void loadFirstPage() {

        // Starts over at page 1 with page size 50 and distance 2000. The dialog shown in onStart
        // is hidden by showRouteList, which receives isAround true from both outcomes.
        if (routeRepository == null) {
            return;
        }
        page = 1;
        routeRepository.fetchLxByLatLonDistance(this, String.valueOf(latitude), String.valueOf(longitude)
                , "1", 2000, 1, 50, new SelectRouteRequest.SelectRouteCallback() {

                    @Override
                    public void onStart() {
                        loading = true;

                        showLoading(true, "数据加载中...");//显示dialog
                    }

                    @Override
                    public void onPagedSuccess(List<ModelLx> datas,
                                               boolean hasMore, int count) {
                        // Replaces the list rather than appending to it, so earlier pages and
                        // search results are dropped.
                        routeList = datas;

                        boolean lastRecord = CommonUtils.isLxRecordCountMatched(hasMore, count, routeList);
                        showRouteList(0, "", lastRecord, true);


                        // 加载结束
                        loading = false;
                    }

                    @Override
                    public void onSuccess(List<ModelLx> datas) {
                        RouteHelper.handleLxList(this, datas);
                    }

                    @Override
                    public void onLxSuccess(ModelLx lx) {
                        RouteHelper.handleLx(this, lx);
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        // 布局显示
                        showRouteList(1, errMsg, true, true);

                        // 加载结束
                        loading = false;
                    }
                });
    }

    /**
     * Chooses the request by currentType. For example, 县道 with keyword X goes through
     * getRoadCodeByType to loadRoutesByType, while 全部 goes to loadRoutesBySearch.
     */
    private void searchRoutes(String searchText) {
        LoggerUtils.logD(TAG, "接口请求 路线列表 road:" + searchText);
        LoggerUtils.logD(TAG, "接口请求 路线列表 mType:" + currentType);
        if ("县道".equals(currentType) || "乡道".equals(currentType) || "村道".equals(currentType)) {
            // 进行类型搜索
            String roadType = CommonUtils.getRoadCodeByType(currentType);
            loadRoutesByType(searchText, roadType);
        } else {
            // 直接搜索
            loadRoutesBySearch(searchText);
        }
    }

    /**
     * Keyword-only search. A successful result replaces routeList and is shown with isLast true,
     * so hasMore becomes false and onRefresh requests no further pages.
     */
    private void loadRoutesBySearch(String roadKeyword) {
        if (routeRepository == null) {
            return;
        }
        routeRepository.searchLx(this, roadKeyword, new SelectRouteRequest.SelectRouteCallback() {
            @Override
            public void onSuccess(List<ModelLx> datas) {
                RouteHelper.handleLxList(this, datas);
            }

            @Override
            public void onLxSuccess(ModelLx lx) {
                RouteHelper.handleLx(this, lx);
            }

            @Override
            public void onPagedSuccess(List<ModelLx> datas,
                                       boolean hasMore, int count) {
                routeList = datas;
                showRouteList(0, "", true, false);
            }

            @Override
            public void onFailure(String errMsg) {
                showRouteList(1, errMsg, true, false);
            }

            @Override
            public void onStart() {
            }
        });
    }

    /**
     * Same as loadRoutesBySearch but with a road code and a fixed first page of 50. Neither search
     * sets loading, so the watcher accepts new text while they run.
     */
    private void loadRoutesByType(String roadKeyword, String roadCode) {
        LoggerUtils.logD(TAG, "接口请求 路线列表 搜索内容&类型 type:" + roadCode);

        routeRepository.fetchLxList(this, roadKeyword, roadCode, 1, 50, new SelectRouteRequest.SelectRouteCallback() {
            @Override
            public void onSuccess(List<ModelLx> datas) {
                RouteHelper.handleLxList(this, datas);
            }

            @Override
            public void onLxSuccess(ModelLx lx) {
                RouteHelper.handleLx(this, lx);
            }

            @Override
            public void onPagedSuccess(List<ModelLx> datas,
                                       boolean hasMore, int count) {
                routeList = datas;
                showRouteList(0, "", true, false);
            }

            @Override
            public void onFailure(String errMsg) {
                showRouteList(1, errMsg, true, false);
            }

            @Override
            public void onStart() {
            }
        });
    }

    /**
     * state 1 shows the empty layout with title as its message and hides the list; any other state
     * shows the list. isLast sets hasMore false with the end-of-data footer text, otherwise
     * hasMore is true with an empty footer text. isAround picks the count text.
     */
    private void showRouteList(int state, String title, boolean isLast, boolean isAround) {
        if (!ActivityUtils.isAlive(SelectRouteSearchLatLonDistanceActivity.this)) {
            return;
        }

        runOnUiThread(() -> {
            // 状态布局显示与隐藏
            if (state == 1) {
                // 显示错误信息
                emptyLayout.setVisibility(View.VISIBLE);
                emptyTextView.setText(title);

                // 隐藏列表
                recyclerView.setVisibility(View.GONE);

            } else {
                recyclerView.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);

                String moreText = "";

                if (isLast) {
                    // Cleared for a last page and set again for a list that has more data.
                    hasMore = false;

                    // 更多文本
                    moreText = "没有更多数据了";
                } else {
                    hasMore = true;
                }

                adapter.updateRoads(routeList, moreText, -1);
            }

            // Only the nearby load shows the dialog (in onStart), so only that path hides it.
            if (isAround) {
                // 隐藏dialog
                showLoading(false, "");
                setCountText("当前显示2公里范围的路线");
            } else {
                setCountText("当前显示搜索的路线");
            }
        });
    }

    /**
     * 加载更多
     */
    @Override
    public void onRefresh() {

        // Requests the next nearby page only while hasMore allows it.
        if (routeList != null) {
            LoggerUtils.logD(TAG, "加载更多 总数:" + routeList.size());
        }

        // 没有更多 直接返回
        if (!hasMore) {
            return;
        }

        adapter.updateMoreText("数据加载中...", -1);
        page++;

        // Cleared before the request, so repeated triggers do nothing until showLoadResult sets it
        // again; scrolling stays disabled for the same span.
        hasMore = false;
        layoutManager.setScrollEnabled(false);

        // 请求数据
        setStatusBar();
    }

    /**********************************************************
     **********  公共方法  ******************
     **********************************************************/

    /**
     * 设置历史布局显示与隐藏
     *
     * @param historyVisible 0显示 其他隐藏
     */
    private void setHistoryVisible(int historyVisible) {
        // A no-op until initView has found both views.
        if (null == historyLayout || null == historyTagsLayout) {
            return;
        }

        if (historyVisible == 0) {
            historyLayout.setVisibility(View.VISIBLE);
            historyTagsLayout.setVisibility(View.VISIBLE);
        } else {
            historyLayout.setVisibility(View.GONE);
            historyTagsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 设置TypeLabel右侧内容
     *
     * @param text 内容
     * @param up   向上箭头
     */
    private void setTypeLabel(String text, boolean up) {
        if (null != typeArrowImage && null != typeTextView) {
            typeTextView.setText(text);

            // Up while the popup is closed and down while it is open, as set by the click handler
            // and the dismiss listener.
            int resID = R.mipmap.iv_arrow_up;
            if (!up) {
                resID = R.mipmap.iv_arrow_down;
            }

            typeArrowImage.setImageResource(resID);
        }
    }


    /**
     * 显示Loading
     *
     * @param isLoading
     * @param loadText
     */
    private void showLoading(boolean isLoading, String loadText) {
        if (loadingDialog == null) {
            return;
        }

        loadingDialog.setLoadingState(isLoading, loadText);
    }

    /**
     * 通过结果
     *
     * @param result
     * @param data
     */
    private void finishWithResult(int result, ModelLx data) {
        // 如果有返回数据
        Intent intent = new Intent();
        // A null route, as on back, gives empty strings for both extras.
        intent.putExtra("lxbm", data != null ? data.getLXBM() : "");
        intent.putExtra("lxmc", data != null ? data.getLXMC() : "");
        setResult(result, intent);

        // History is handed to saveSearchHistory on both the 601 and 602 exits, with the last
        // keyword stored by the watcher, a tag tap or the clear button.
        CommonUtils.saveSearchHistory(SelectRouteSearchLatLonDistanceActivity.this, CACHE_KEY, tagsList, keyword);

        finish();
    }
}
