/*
 * Shows a searchable, paged list of records fetched with RxHttpTool.getReceiveRecordList, with
 * pull-to-refresh and scroll-to-load-more. reloadRecords fetches page 1 and replaces the records
 * list, optionally rebuilding the adapter. fetchRecordList appends later pages to that same list.
 * Both share pageNumber, totalPages, searchKeyword and records. A load starts when the content
 * view is created, and again on every resume, refresh and search, while adapter callbacks open
 * navigation, a log screen or a detail screen for the tapped record.
 */
package onemap.guojiao.com.gjonemap.road_long.ui.fragment.dealwith;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import onemap.peldavio.com.gjonemap.Base.FragmentLazy;
import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.callback8.ErrorCallback;
import onemap.guojiao.com.gjonemap.callback8.RoadLongRecordCallback;
import onemap.peldavio.com.gjonemap.model.ModelUser;
import onemap.guojiao.com.gjonemap.road_long.adapter.RoadLongMainWorkRecordAdapter;
import onemap.peldavio.com.gjonemap.road_long.model.ModelRoadLongRecord;
import onemap.guojiao.com.gjonemap.road_long.tools.RxHttpTool;
import onemap.guojiao.com.gjonemap.road_long.ui.RoadLongWorkRecordDetailActivity;
import onemap.guojiao.com.gjonemap.road_long.ui.RoadLongWorkRecordHistoryActivity;
import onemap.guojiao.com.gjonemap.road_long.ui.RoadLongWorkRecordLogActivity;
import onemap.peldavio.com.gjonemap.tools.MapTools;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjui.view.recyclerview.RxLinearLayoutManager;

public class RoadLongMainWorkRecordFragment extends FragmentLazy implements SwipeRefreshLayout.OnRefreshListener, RoadLongRecordCallback {
    @BindView(R.id.et_search_name)
    EditText et_search_name;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * Created only in initRecyclerView, so it stays null until the first reloadRecords(true)
     * response arrives.
     */
    private RoadLongMainWorkRecordAdapter adapter;
    /**
     * 1-based page to request. Load-more raises it before fetching, and a failed page lowers it
     * back.
     */
    private int pageNumber = 1;
    private int totalPages = 1;
    private int pageSize = 10;
    /**
     * Replaced wholesale by each reloadRecords response. fetchRecordList appends to whichever list
     * is current, and the adapter is handed this same list.
     */
    private List<ModelRoadLongRecord> records = new ArrayList<>();
    private ModelUser currentUser;
    /**
     * Null until the search button is pressed; after that it is sent with every page request,
     * including refreshes.
     */
    private String searchKeyword;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_road_long_main_work_record, container, false);
        ButterKnife.bind(this, view);
        loadData();
        return view;
    }

    /**
     * Builds a new adapter around the current records each time it runs, so a refresh or search
     * replaces the old adapter rather than updating it. It does nothing when swipeLayout is null.
     */
    private void initRecyclerView() {
        if (swipeLayout == null) return;
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(ContextCompat.getColor(activity, 2131099690));
        RxLinearLayoutManager layoutManager = new RxLinearLayoutManager(activity);
        recyclerview.setLayoutManager(layoutManager);
        adapter = new RoadLongMainWorkRecordAdapter(records, currentUser, this);
        adapter.bindToRecyclerView(recyclerview);
        // The empty view is attached only when page 1 came back empty or missing.
        if (records == null || records.size() == 0) {
            adapter.setEmptyView(2131427997);
        }
        // Load the next page until the last page reported by the server is reached
        adapter.setOnLoadMoreListener(() -> {
            pageNumber++;
            // With totalPages 3 and pages 1 to 3 shown, the next scroll raises pageNumber to 4.
            // That exceeds 3, so the adapter is told there is nothing more.
            if (pageNumber > totalPages) {
                adapter.loadMoreEnd();
            } else {
                fetchRecordList();
            }
        }, recyclerview);
    }

    @Override
    protected void loadData() {
        // The user is stored as JSON under "user". When it is absent, currentUser keeps its
        // previous value (null on first load), and that value is what the adapter receives.
        String user = SpUtils.getString(activity, "user");
        if (!StringUtils.isEmpty(user)) {
            Gson gson = new Gson();
            Type type = new TypeToken<ModelUser>() {
            }.getType();
            currentUser = gson.fromJson(user, type);
        }
        pageNumber = 1;
        reloadRecords(true);
    }

    // Appends the current page to the loaded records
    private void fetchRecordList() {
        // Captures the list this page belongs to. If reloadRecords swaps in a new list before the
        // reply arrives, the reply is discarded instead of appending an old page to fresh results.
        final List<ModelRoadLongRecord> pageTarget = records;
        RxHttpTool.getReceiveRecordList(activity, searchKeyword, pageNumber, pageSize, new ErrorCallback() {
            @Override
            public void onMessage(String result) {
                if (pageTarget != records) return;
                try {
                    JSONObject jsonResult = new JSONObject(result);
                    JSONObject dataBody = jsonResult.getJSONObject("data");
                    totalPages = dataBody.getInt("pages");
                    String listJson = dataBody.getString("list");
                    List<ModelRoadLongRecord> newRecords = new Gson().fromJson(listJson, new TypeToken<List<ModelRoadLongRecord>>() {
                    }.getType());
                    // An empty or null page adds nothing, but the adapter is still refreshed with
                    // the full list.
                    if (newRecords != null && newRecords.size() > 0) {
                        records.addAll(newRecords);
                    }
                    adapter.setNewData(records);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Stepping pageNumber back makes the retry after loadMoreFail request the same
                    // page. For example, a failed page 3 leaves pageNumber at 2, so the next
                    // attempt raises it to 3 again.
                    pageNumber--;
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (pageTarget != records) return;
                pageNumber--;
                adapter.loadMoreFail();
            }
        });
    }

    @Override
    public void onRefresh() {
        swipeLayout.setRefreshing(true);
        // Paging restarts at 1 and the adapter is rebuilt, since a fresh page 1 replaces
        // everything appended so far.
        pageNumber = 1;
        reloadRecords(true);
    }

    @Override
    public void onRecordUpdated(ModelRoadLongRecord record) {
        // Navigates to the record's zh_lat and zh_lon, passing 0.0, 0.0 as the first pair.
        // Records with an empty or missing value are skipped.
        if (StringUtils.isEmpty(record.getZh_lat()) || StringUtils.isEmpty(record.getZh_lon())) return;
        MapTools.navigation(activity, 0.0, 0.0, Double.parseDouble(record.getZh_lat()), Double.parseDouble(record.getZh_lon()));
    }

    /**
     * Opens RoadLongWorkRecordLogActivity with the record's id passed under the key "id".
     */
    @Override
    public void onRecordAdded(ModelRoadLongRecord record) {
        Bundle bundle = new Bundle();
        bundle.putString("id", record.getId());
        ActivityUtils.startActivity(activity, RoadLongWorkRecordLogActivity.class, bundle);
    }

    @Override
    public void onRecordRemoved(ModelRoadLongRecord record) {
        Bundle bundle = new Bundle();
        bundle.putString("id", record.getId());
        ActivityUtils.startActivity(activity, RoadLongWorkRecordDetailActivity.class, bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on each resume without rebuilding the adapter. If the first response from
        // createContentView has not arrived yet, the adapter is null and this result is not shown.
        pageNumber = 1;
        reloadRecords(false);
    }

    @OnClick({R.id.tv_search, R.id.tv_history})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Any id other than tv_search and tv_history is ignored.
        if (id != R.id.tv_history) {
            if (id == R.id.tv_search) {
                searchKeyword = et_search_name.getText().toString();
                pageNumber = 1;
                reloadRecords(true);
            }
        } else {
            ActivityUtils.startActivity(activity, RoadLongWorkRecordHistoryActivity.class);
        }
    }

    // Loads the first page; rebuilds the list view when needInitView is set
    private void reloadRecords(boolean needInitView) {
        RxHttpTool.getReceiveRecordList(activity, searchKeyword, pageNumber, pageSize, new ErrorCallback() {
            @Override
            public void onMessage(String result) {
                try {
                    JSONObject jsonResult = new JSONObject(result);
                    JSONObject dataBody = jsonResult.getJSONObject("data");
                    totalPages = dataBody.getInt("pages");
                    String listJson = dataBody.getString("list");
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<ModelRoadLongRecord>>() {
                    }.getType();
                    // Assigning a new list here is what makes pending fetchRecordList replies drop
                    // themselves.
                    records = gson.fromJson(listJson, type);
                    if (needInitView) {
                        initRecyclerView();
                    } else {
                        if (RoadLongMainWorkRecordFragment.this.adapter == null) return;
                        adapter.setNewData(records);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                swipeLayout.setRefreshing(false);
            }

            @Override
            public void onError(String errorMsg) {
                // On error the previous list stays on screen; only the refresh indicator is
                // stopped.
                swipeLayout.setRefreshing(false);
            }
        });
    }
}
