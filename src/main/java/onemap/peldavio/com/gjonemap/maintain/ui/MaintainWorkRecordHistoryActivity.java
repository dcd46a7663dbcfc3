/*
 * Shows a paged, searchable list of maintenance records fetched through RxHttpTool, with
 * pull-to-refresh and scroll-to-load-more. onCreate sets up the window, then initData binds the
 * views, restores the saved user and requests page 1, and the response to that request builds the
 * adapter. onResume, refresh and search also restart at page 1, while load-more appends later
 * pages. All of these paths share currentPage, totalPages and records. The adapter calls back into
 * the MaintainRecordListener methods, which open the detail screen, open the process-tracking
 * screen or start navigation for a row.
 */
package onemap.peldavio.com.gjonemap.maintain.ui;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import onemap.peldavio.com.gjonemap.Base.ActivityBase;
import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.callback6.MaintainRecordListener;
import onemap.guojiao.com.gjonemap.callback6.StringResultListener;
import onemap.peldavio.com.gjonemap.maintain.adapter.MaintainMainWorkRecordHistoryAdapter;
import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainRecord;
import onemap.peldavio.com.gjonemap.maintain.tools.RxHttpTool;
import onemap.peldavio.com.gjonemap.model.ModelUser;
import onemap.peldavio.com.gjonemap.tools.MapTools;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.StatusBarTool;
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjui.view.recyclerview.RxLinearLayoutManager;

/**
 * 问题历史
 */
public class MaintainWorkRecordHistoryActivity extends ActivityBase implements SwipeRefreshLayout.OnRefreshListener, MaintainRecordListener {

    /**
     * Created anew by each initRecyclerView call. It stays null until the first page-1 response
     * with isInit true arrives, and the onResume path checks for that before using it.
     */
    private MaintainMainWorkRecordHistoryAdapter adapter;
    /**
     * Parsed from the JSON saved under the "user" key and handed to the adapter; stays null when
     * nothing is stored.
     */
    private ModelUser user;
    /**
     * Rows shown by the adapter. A page-1 response replaces the whole list, while load-more
     * appends to it.
     */
    private List<ModelMaintainRecord> records = new ArrayList<>();
    /**
     * Null until the search button is tapped; from then on it holds the field's text and is sent
     * with every later request, refreshes included.
     */
    private String searchKeyword;
    /**
     * One-based page number sent with each request; reset to 1 before each page-1 fetch and raised
     * by load-more.
     */
    private int currentPage = 1;
    /**
     * Page count from the last response's "pages" field, used to stop load-more.
     */
    private int totalPages = 1;
    private int pageSize = 10;

    //控件
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * These fields are package-private so the binding class can assign them when ButterKnife.bind
     * runs.
     */
    @BindView(R.id.recyclerview_list)
    RecyclerView recyclerview_list;
    @BindView(R.id.et_search_name)
    EditText et_search_name;

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        swipeLayout.setRefreshing(true);
        // Restarts at page 1 with isInit true, so a fresh adapter replaces the old one and its
        // load-more state; the response callback turns the spinner off.
        currentPage = 1;
        fetchRecords(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This also runs right after onCreate, so two page-1 requests go out at startup. This one
        // only swaps data into an adapter that already exists and is otherwise dropped. Returning
        // from the detail or log screen reloads page 1 alone, discarding any pages added by
        // load-more.
        currentPage = 1;
        fetchRecords(false);
    }

    /**
     * The user must be restored before the fetch, because the response builds the adapter with it.
     */
    private void initData() {
        //解析用户信息
        ButterKnife.bind(this);
        String userJson = SpUtils.getString(instance, "user");
        if (!StringUtils.isEmpty(userJson)) {
            Type type = new TypeToken<ModelUser>() {
            }.getType();
            user = new Gson().fromJson(userJson, type);
        }
        currentPage = 1;
        fetchRecords(true);
    }

    /**
     * 设置适配器
     */
    private void initRecyclerView() {
        // Stops setup when the views were never bound.
        if (swipeLayout == null) {
            return;
        }
        //设置下拉刷新和颜色
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(ContextCompat.getColor(instance, R.color.white));
        // 设置布局管理器
        RxLinearLayoutManager linearLayoutManager = new RxLinearLayoutManager(instance);
        recyclerview_list.setLayoutManager(linearLayoutManager);
        //添加Adapter
        adapter = new MaintainMainWorkRecordHistoryAdapter(records, user, this);
        // 设置 RecyclerView绑定适配器做界面展示
        adapter.bindToRecyclerView(recyclerview_list);
        //设置空View
        if (records == null || records.size() == 0) {
            // The placeholder is set only when the first page came back empty.
            adapter.setEmptyView(R.layout.layout_empty_data);
        }

        //设置请求更多数据
        adapter.setOnLoadMoreListener(() -> {
            // Example: with totalPages 3 and currentPage 3, the increment gives 4, which is over
            // 3, so the adapter is told the end is reached and no request is sent. currentPage
            // then stays at 4 until a page-1 reload resets it.
            currentPage++;
            if (currentPage > totalPages) {
                adapter.loadMoreEnd();
            } else {
                // If this request fails, loadRecords lowers currentPage again, so the next scroll
                // retries the same page.
                loadRecords();
            }
        }, recyclerview_list);
    }

    /**
     * 设置窗口
     */
    private void initWindow() {
        StatusBarTool.setStatusBarColor2(this, R.color.windowBg);
        StatusBarTool.applyStatusBarMode(this);
        // Must come before initData, because its ButterKnife.bind looks up views in this layout.
        setContentView(R.layout.activity_maintain_main_work_list);
        // 安卓页面设置标题
        setTitleText("问题历史");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //窗口
        initWindow();
        //数据
        initData();
    }

    @Override
    public void onRecordEdit(ModelMaintainRecord record) {
        // Opens the detail screen for the tapped row, passing the id as a string under "id".
        Bundle mBundle = new Bundle();
        mBundle.putString("id", String.valueOf(record.getId()));
        ActivityUtils.startActivity(instance, MaintainWorkRecordDetailActivity.class, mBundle);
    }

    @Override
    public void onRecordDelete(ModelMaintainRecord record) {
        // Starts navigation toward the record's coordinates, with 0.0/0.0 as the origin arguments.
        // A lat or lon that is null or not numeric counts as 0, so the navigator asks for the end.
        MapTools.navigation(instance, 0.0, 0.0, StringUtils.toDouble(record.getLat()), StringUtils.toDouble(record.getLon()));
    }

    @Override
    public void onRecordAdd(ModelMaintainRecord record) {
        Bundle mBundle = new Bundle();
        mBundle.putString("id", String.valueOf(record.getId()));
        // Opens the process-tracking screen, which reads this "id" extra into recordId.
        ActivityUtils.startActivity(instance, MaintainWorkRecordLogActivity.class, mBundle);
    }

    @OnClick({R.id.btn_topleftBtn, R.id.tv_search})
    public void onViewClicked(View view) {
        // Clicks arrive through the debouncing listeners set by the binding class.
        switch (view.getId()) {
            case R.id.btn_topleftBtn:
                ActivityUtils.finishActivity(MaintainWorkRecordHistoryActivity.this);
                break;
            case R.id.tv_search:
                // The keyword is read from the field at tap time, so an empty field sends an empty
                // string rather than null.
                searchKeyword = et_search_name.getText().toString();
                currentPage = 1;
                fetchRecords(true);
                break;
        }
    }

    /**
     * Loads page currentPage and replaces records with it; the body is expected as
     * {"data":{"pages":N,"list":[...]}}. With isInit true the adapter is rebuilt over the new
     * list. With false the existing adapter gets the list, and nothing happens when there is no
     * adapter yet. A malformed body is logged and the spinner still stops.
     */
    private void fetchRecords(boolean isInit) {
        RxHttpTool.getRecordHistoryList(instance, searchKeyword, currentPage, pageSize, new StringResultListener() {
            @Override
            public void onLoaded(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s).getJSONObject("data");
                    totalPages = jsonObject.getInt("pages");
                    String data = jsonObject.getString("list");
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<ModelMaintainRecord>>() {
                    }.getType();
                    records = gson.fromJson(data, type);
                    if (isInit) {
                        initRecyclerView();
                    } else {
                        if (adapter == null) {
                            return;
                        }
                        adapter.setNewData(records);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                swipeLayout.setRefreshing(false);
            }

            @Override
            public void onError(String s) {
                // A failed request only stops the spinner and keeps the current rows.
                swipeLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Fetches the next page for load-more and appends it to records. An empty or null page adds
     * nothing, but the adapter is still given the list.
     */
    private void loadRecords() {
        RxHttpTool.getRecordHistoryList(instance, searchKeyword, currentPage, pageSize, new StringResultListener() {
            @Override
            public void onLoaded(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s).getJSONObject("data");
                    totalPages = jsonObject.getInt("pages");
                    String data = jsonObject.getString("list");
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<ModelMaintainRecord>>() {
                    }.getType();
                    List<ModelMaintainRecord> list = gson.fromJson(data, type);
                    if (list != null && list.size() > 0) {
                        records.addAll(list);
                    }
                    adapter.setNewData(records);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Rolling back the page makes the next load-more retry it: a failure on page 2
                    // sets currentPage back to 1, and the next scroll raises it to 2 again.
                    currentPage--;
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void onError(String s) {
                // Same rollback as for a malformed body.
                currentPage--;
                adapter.loadMoreFail();
            }
        });
    }
}
