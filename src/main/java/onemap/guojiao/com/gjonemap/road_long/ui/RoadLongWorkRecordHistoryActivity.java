/*
 * Shows a searchable, paged list of ModelRoadLongRecord items fetched with
 * RxHttpTool.getRecordHistoryList, with pull-to-refresh and load-more. Each response is JSON whose
 * data object carries pages, stored as totalPages, and list, a JSON array parsed with Gson.
 * loadRecords fetches page 1 and replaces recordList, then either rebuilds the adapter or feeds
 * the existing one. loadHistoryList fetches currentPage and appends to the list. Both share
 * currentPage, totalPages, searchKeyword and recordList, and every path that starts over sets
 * currentPage to 1 first.
 */
package onemap.guojiao.com.gjonemap.road_long.ui;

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
import onemap.guojiao.com.gjonemap.callback8.ErrorCallback;
import onemap.guojiao.com.gjonemap.callback8.RoadLongRecordCallback;
import onemap.peldavio.com.gjonemap.model.ModelUser;
import onemap.guojiao.com.gjonemap.road_long.adapter.RoadLongMainWorkRecordHistoryAdapter;
import onemap.peldavio.com.gjonemap.road_long.model.ModelRoadLongRecord;
import onemap.guojiao.com.gjonemap.road_long.tools.RxHttpTool;
import onemap.peldavio.com.gjonemap.tools.MapTools;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.StatusBarTool;
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjui.view.recyclerview.RxLinearLayoutManager;

public class RoadLongWorkRecordHistoryActivity extends ActivityBase implements SwipeRefreshLayout.OnRefreshListener, RoadLongRecordCallback {
    /**
     * Page numbers start at 1. currentPage is raised by the load-more listener and lowered again
     * when a load-more fails. totalPages starts at 1 and is replaced by each response's pages
     * value.
     */
    private int currentPage = 1;
    private int totalPages = 1;
    private int pageSize = 10;
    /**
     * Stays null until the search view is clicked; after that it holds the search box text and is
     * sent with every request, including load-more.
     */
    private String searchKeyword;

    /**
     * Starts empty so the adapter has a list before the first response. loadRecords replaces it
     * with a new list object, while loadHistoryList appends to whichever list is current.
     */
    private List<ModelRoadLongRecord> recordList;
    private RoadLongMainWorkRecordHistoryAdapter historyAdapter;

    @BindView(R.id.et_search_name)
    EditText et_search_name;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.recyclerview_list)
    RecyclerView recyclerview_list;
    private ModelUser currentUser;

    public RoadLongWorkRecordHistoryActivity() {
        recordList = new ArrayList();
    }

    // Loads the next page and appends it to the current list
    private void loadHistoryList() {
        // A failed request steps the page back and ends this load. An empty page leaves recordList
        // unchanged, but the adapter is still given the list.
        RxHttpTool.getRecordHistoryList(instance, searchKeyword, currentPage, pageSize, new ErrorCallback() {
            @Override
            public void onMessage(String msg) {
                try {
                    // A missing data, pages or list key, or a body that is not JSON, throws
                    // JSONException, which is handled the same way as onError.
                    JSONObject jsonObject = new JSONObject(msg);
                    JSONObject result = jsonObject.getJSONObject("data");
                    totalPages = result.getInt("pages");
                    String listStr = result.getString("list");

                    List<ModelRoadLongRecord> recordTempList = new Gson().fromJson(listStr, new TypeToken<List<ModelRoadLongRecord>>() {
                    }.getType());
                    if (recordTempList != null && recordTempList.size() > 0) {
                        recordList.addAll(recordTempList);
                    }
                    // Passes the same list object that was appended to, so the adapter shows all
                    // pages loaded since the last reset.
                    historyAdapter.setNewData(recordList);
                } catch (JSONException e) {
                    e.printStackTrace();
                    currentPage--;
                    historyAdapter.loadMoreFail();
                }
            }

            @Override
            public void onError(String msg) {
                currentPage--;
                historyAdapter.loadMoreFail();
            }
        });
    }

    private void initData() {
        // Binding needs the layout that initViews sets, which is why onCreate calls initViews
        // first.
        ButterKnife.bind(this);
//获取数据
        String userJson = SpUtils.getString(instance, "user");
        // currentUser stays null when no user JSON is stored; it is handed to the adapter either
        // way.
        if (!StringUtils.isEmpty(userJson))
            currentUser = new Gson().fromJson(userJson, new TypeToken<ModelUser>() {
            }.getType());

        currentPage = 1;
        // Passing true makes the response build the adapter and the list view; until then
        // historyAdapter is null.
        loadRecords(true);
    }

    private void initRecyclerView() {
        // Returns without building anything if the views were not bound.
        if (swipeLayout == null) return;
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(ContextCompat.getColor(instance, 2131099690));
        RxLinearLayoutManager layoutManager = new RxLinearLayoutManager(instance);
        recyclerview_list.setLayoutManager(layoutManager);

        // A new adapter is created on every call. Refresh and search therefore replace the adapter
        // and register the load-more listener again rather than reuse the old ones.
        historyAdapter = new RoadLongMainWorkRecordHistoryAdapter(recordList, currentUser, this);
        historyAdapter.bindToRecyclerView(recyclerview_list);

        // The empty view is set only when the first page comes back null or empty.
        if (recordList == null || recordList.size() == 0) {
            historyAdapter.setEmptyView(2131427997);
        }

        // The page counter is raised before the check. For example, with totalPages = 3 it loads
        // pages 2 and 3, then reaches 4 and calls loadMoreEnd() instead of loading.
        historyAdapter.setOnLoadMoreListener(() -> {
            currentPage++;
            if (currentPage > totalPages) {
                historyAdapter.loadMoreEnd();
            } else {
                loadHistoryList();
            }
        }, recyclerview_list);
    }

    private void initViews() {
        StatusBarTool.setStatusBarColor2(this, 2131099765);
        StatusBarTool.applyStatusBarMode(this);
        setContentView(R.layout.activity_road_long_work_record_history);
        setTitleText("问题历史");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initData();
    }

    @Override
    public void onRefresh() {
        // Both callbacks of loadRecords turn the indicator off again, except the early return for
        // a missing adapter.
        swipeLayout.setRefreshing(true);
        currentPage = 1;
        loadRecords(true);
    }

    @Override
    public void onResume() {
        // onResume also runs right after onCreate, so two page-1 requests are in flight at start.
        // This one passes false and only updates an adapter that already exists.
        super.onResume();
        currentPage = 1;
        loadRecords(false);
    }

    @OnClick({2131298298, 2131298060})
    public void onViewClicked(View view) {
        // One id copies the search box text into searchKeyword and reloads page 1 with a rebuilt
        // list; the other id finishes the activity.
        switch (view.getId()) {
            case 2131298060:
                searchKeyword = et_search_name.getText().toString();
                currentPage = 1;
                loadRecords(true);
                break;
            case 2131298298:
                ActivityUtils.finishActivity(this);
                break;
        }
    }

    @Override
    public void onRecordUpdated(ModelRoadLongRecord modelRoadLongRecord) {
        // Latitude and longitude are stored as strings. parseDouble throws NumberFormatException
        // for non-numeric text and NullPointerException for null, and neither is caught here.
        MapTools.navigation(instance, 0, 0, Double.parseDouble(modelRoadLongRecord.getZh_lat()), Double.parseDouble(modelRoadLongRecord.getZh_lon()));
    }

    @Override
    public void onRecordRemoved(ModelRoadLongRecord modelRoadLongRecord) {
        Bundle bundle = new Bundle();
        // The id is passed to the opened activity as a string under "id".
        bundle.putString("id", String.valueOf(modelRoadLongRecord.getId()));
        ActivityUtils.startActivity(instance, RoadLongWorkRecordDetailActivity.class, bundle);
    }

    // Reloads the first page; rebuilds the list view when needUpdateLayout is set
    private void loadRecords(boolean needUpdateLayout) {
        RxHttpTool.getRecordHistoryList(instance, searchKeyword, currentPage, pageSize, new ErrorCallback() {
            @Override
            public void onMessage(String msg) {
                try {
                    JSONObject jsonObject = new JSONObject(msg);
                    JSONObject result = jsonObject.getJSONObject("data");
                    totalPages = result.getInt("pages");
                    String listStr = result.getString("list");
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<ModelRoadLongRecord>>() {
                    }.getType();
                    // The first page replaces recordList with a new list object instead of
                    // appending.
                    recordList = gson.fromJson(listStr, type);
                    if (needUpdateLayout)
                        initRecyclerView();
                    else {
                        // If the onResume request answers before the initData request has built
                        // the adapter, its result is dropped here and the method returns before
                        // clearing the refresh indicator.
                        if (historyAdapter == null) return;
                        historyAdapter.setNewData(recordList);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Runs after both success and a JSONException, so a bad body still stops the
                // refresh indicator.
                swipeLayout.setRefreshing(false);
            }

            @Override
            public void onError(String msg) {
                swipeLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onRecordAdded(ModelRoadLongRecord modelRoadLongRecord) {
        // Opens RoadLongWorkRecordLogActivity with the record id, while onRecordRemoved opens the
        // detail screen.
        Bundle bundle = new Bundle();
        bundle.putString("id", String.valueOf(modelRoadLongRecord.getId()));
        ActivityUtils.startActivity(instance, RoadLongWorkRecordLogActivity.class, bundle);
    }

}
