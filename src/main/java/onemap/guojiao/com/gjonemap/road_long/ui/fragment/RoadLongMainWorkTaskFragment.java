/*
 * Shows a searchable, paged list of road tasks loaded through RxHttpTool.getTaskList, and lets
 * each row open a detail screen, a log screen or map navigation for its task. createContentView
 * binds the views and then calls loadData, which reads the cached user and requests page 1.
 * loadTasks replaces the shared tasks list and then either builds the adapter through setupList or
 * swaps the adapter's data. requestTasks appends later pages when the adapter asks for more. page
 * and totalPages are shared state: search, refresh, resume and first load each set page to 1
 * before loading, and the load-more listener advances it.
 */
package onemap.guojiao.com.gjonemap.road_long.ui.fragment;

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

import java.util.ArrayList;
import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.Base.FragmentLazy;
import onemap.guojiao.com.gjonemap.callback7.StringSuccessListener;
import onemap.guojiao.com.gjonemap.callback8.RoadLongTaskCallback;
import onemap.peldavio.com.gjonemap.model.ModelUser;
import onemap.guojiao.com.gjonemap.road_long.adapter.RoadLongMainWorkTaskAdapter;
import onemap.guojiao.com.gjonemap.road_long.model.ModelRoadLongTask;
import onemap.guojiao.com.gjonemap.road_long.tools.RxHttpTool;
import onemap.guojiao.com.gjonemap.road_long.ui.RoadLongWorkTaskDetailActivity;
import onemap.guojiao.com.gjonemap.road_long.ui.RoadLongWorkTaskHistoryActivity;
import onemap.guojiao.com.gjonemap.road_long.ui.RoadLongWorkTaskLogActivity;
import onemap.peldavio.com.gjonemap.tools.MapTools;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjui.view.recyclerview.RxLinearLayoutManager;

/**
 * Task list screen with paged search results and pull-to-refresh. It also handles the
 * RoadLongTaskCallback callbacks that open the detail, the log or navigation for one task.
 */
public class RoadLongMainWorkTaskFragment extends FragmentLazy implements SwipeRefreshLayout.OnRefreshListener, RoadLongTaskCallback {
    @BindView(R.id.et_search_name)
    EditText et_search_name;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private RoadLongMainWorkTaskAdapter adapter;
    /**
     * Null until the search button is pressed, so the first loads pass a null keyword to
     * getTaskList.
     */
    private String searchKeyword;
    /**
     * One-based page number that is sent with every request; the load-more listener moves it
     * forward and a failed load-more request moves it back.
     */
    private int page = 1;
    /**
     * Page count taken from the "pages" field of the last successful response, which the load-more
     * listener compares against page.
     */
    private int totalPages = 1;
    private int pageSize = 10;
    private ModelUser user;
    /**
     * Shared with the adapter: loadTasks replaces this reference with a freshly parsed first page,
     * and requestTasks appends later pages to it.
     */
    private List<ModelRoadLongTask> tasks = new ArrayList<>();

    /**
     * Load-more request: it appends the parsed "list" array to tasks and hands the whole list back
     * to the adapter, so rows from earlier pages stay in place.
     */
    private void requestTasks() {
        RxHttpTool.getTaskList(activity, searchKeyword, page, pageSize, new StringSuccessListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject dataObject = jsonObject.getJSONObject("data");
                    totalPages = dataObject.getInt("pages");
                    String tempString = dataObject.getString("list");
                    Gson gson = new Gson();
                    List<ModelRoadLongTask> tempTasks = gson.fromJson(tempString, new TypeToken<List<ModelRoadLongTask>>() {
                    }.getType());
                    if (tempTasks != null && tempTasks.size() > 0) {
                        tasks.addAll(tempTasks);
                    }
                    // Runs even when the page came back empty, so the adapter is refreshed with
                    // the unchanged list.
                    adapter.setNewData(tasks);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String message) {
                // Undoes the increment made by the load-more listener so that the next load-more
                // attempt asks for the same page again.
                --page;
                adapter.loadMoreFail();
            }
        });
    }

    @OnClick({R.id.tv_search, R.id.tv_filter, R.id.tv_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                // The keyword is kept in a field so that later refreshes, resumes and load-more
                // pages reuse the same search.
                searchKeyword = et_search_name.getText().toString();
                page = 1;
                // Passing true rebuilds the adapter through setupList rather than only swapping
                // its data.
                loadTasks(true);
                break;
            case R.id.tv_filter:

                break;
            case R.id.tv_history:
                ActivityUtils.startActivity(activity, RoadLongWorkTaskHistoryActivity.class);
                break;
        }
    }

    @Override
    public void onTaskUpdated(ModelRoadLongTask task) {
        // The detail screen receives only the task id under the key "id".
        Bundle bundle = new Bundle();
        bundle.putString("id", task.getId());
        ActivityUtils.startActivity(activity, RoadLongWorkTaskDetailActivity.class, bundle);
    }

    @Override
    public void onTaskRemoved(ModelRoadLongTask task) {
        // Navigation starts only when the task has a wtjl object with non-empty zh_lat and zh_lon
        // strings, which are then parsed as doubles for the destination.
        if (task.getWtjl() != null && !StringUtils.isEmpty(task.getWtjl().getZh_lat())
                && !StringUtils.isEmpty(task.getWtjl().getZh_lon())) {
            MapTools.navigation(activity, 0d, 0d,
                    Double.parseDouble(task.getWtjl().getZh_lat()),
                    Double.parseDouble(task.getWtjl().getZh_lon()));
        }
    }

    @Override
    public void onTaskAdded(ModelRoadLongTask task) {
        Bundle bundle = new Bundle();
        bundle.putString("id", task.getId());
        // The log screen receives the task id under the key "id", the same key the detail screen
        // uses.
        ActivityUtils.startActivity(activity, RoadLongWorkTaskLogActivity.class, bundle);
    }

    @Override
    protected void loadData() {
        // The user is read from a JSON string in shared preferences under "user" before the first
        // load, because setupList passes it to the adapter; if that string is empty, user stays
        // null.
        String tempUser = SpUtils.getString(activity, "user");
        if (!StringUtils.isEmpty(tempUser)) {
            Gson gson = new Gson();
            user = gson.fromJson(tempUser, new TypeToken<ModelUser>() {
            }.getType());
        }
        page = 1;
        loadTasks(true);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_road_long_work_task_main, container, false);
        ButterKnife.bind(this, view);
        // loadData runs only after ButterKnife.bind, because the load callbacks and setupList use
        // the bound views.
        loadData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        // Passing false only swaps the adapter's data; if no adapter exists yet, onSuccess returns
        // early and skips the setRefreshing(false) call at the end.
        loadTasks(false);
    }

    /**
     * First-page load whose flag decides between building the list (true) and swapping the data of
     * an existing adapter (false); on both success and error it stops the refresh spinner.
     */
    private void loadTasks(final boolean init) {
        RxHttpTool.getTaskList(activity, searchKeyword, page, pageSize, new StringSuccessListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject dataObject = jsonObject.getJSONObject("data");
                    totalPages = dataObject.getInt("pages");
                    String tempString = dataObject.getString("list");
                    Gson gson = new Gson();
                    // Replaces the list reference instead of adding to it, which drops any pages
                    // that load-more had appended earlier.
                    tasks = gson.fromJson(tempString, new TypeToken<List<ModelRoadLongTask>>() {
                    }.getType());
                    if (init) {
                        setupList();
                    } else {
                        if (adapter == null) return;
                        adapter.setNewData(tasks);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                swipeLayout.setRefreshing(false);
            }

            @Override
            public void onError(String message) {
                swipeLayout.setRefreshing(false);
            }
        });
    }

    private void setupList() {
        // A null swipeLayout means the views are not bound, so the list is not built.
        if (swipeLayout == null) {
            return;
        }
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorPrimary));
        RxLinearLayoutManager layoutManager = new RxLinearLayoutManager(activity);
        recyclerview.setLayoutManager(layoutManager);
        adapter = new RoadLongMainWorkTaskAdapter(tasks, user, this);
        adapter.bindToRecyclerView(recyclerview);
        // The empty view is attached only when the first page is null or empty.
        if (tasks == null || tasks.size() == 0) {
            adapter.setEmptyView(R.layout.empty_view);
        }
        // Example: with totalPages 3, scrolling to the end while on page 3 raises page to 4, which
        // is greater than 3, so loadMoreEnd is called and no request is made.
        adapter.setOnLoadMoreListener(() -> {
            ++page;
            if (page > totalPages) {
                adapter.loadMoreEnd();
            } else {
                requestTasks();
            }
        }, recyclerview);
    }

    @Override
    public void onRefresh() {
        // Refreshing reloads from page 1 and rebuilds the adapter, which resets the load-more
        // state.
        swipeLayout.setRefreshing(true);
        page = 1;
        loadTasks(true);
    }
}
