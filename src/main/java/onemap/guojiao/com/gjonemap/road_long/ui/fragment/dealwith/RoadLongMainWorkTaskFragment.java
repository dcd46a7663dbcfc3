/*
 * Shows a paged, searchable list of road tasks loaded from the server, with pull-to-refresh and
 * load-more. loadData restores the logged-in user from shared preferences, then loads the first
 * page. loadTasks replaces taskList and either rebuilds the adapter or swaps in the new list,
 * while loadMoreTasks appends the next page. pageNumber and totalPages are shared by every request
 * path: the load-more listener increments pageNumber before asking, and failed load-more requests
 * decrement it again. The search keyword applies to every later request, and the adapter callbacks
 * open log or detail screens or start map navigation to a task's coordinates.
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
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjui.view.recyclerview.RxLinearLayoutManager;

public class RoadLongMainWorkTaskFragment extends FragmentLazy implements SwipeRefreshLayout.OnRefreshListener, RoadLongTaskCallback {
    @BindView(R.id.et_search_name)
    EditText et_search_name;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private ModelUser currentUser;
    private RoadLongMainWorkTaskAdapter taskAdapter;
    /**
     * One-based page index; every first-page load resets it to 1 before requesting.
     */
    private int pageNumber = 1;
    /**
     * Taken from the "pages" field of each response, so it tracks the latest server count.
     */
    private int totalPages = 1;
    private int pageSize = 10;
    /**
     * Null until the search button is pressed, then reused by refresh, resume and load-more
     * requests.
     */
    private String searchKeyword;
    private List<ModelRoadLongTask> taskList = new ArrayList<>();

    private void setupAdapter() {
        // Returns without building anything when the view fields are unbound (null), because this
        // runs from a network callback.
        if (swipeLayout == null) {
            return;
        }
        swipeLayout.setOnRefreshListener(this);
        // 设置下拉刷新按钮的颜色
        swipeLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.green_caoyuantianlan));
        RxLinearLayoutManager layout = new RxLinearLayoutManager(activity);
        recyclerview.setLayoutManager(layout);

        // Each call builds a fresh adapter around the current taskList reference, since loadTasks
        // replaces that list with a new object.
        taskAdapter = new RoadLongMainWorkTaskAdapter(taskList, currentUser, this);
        taskAdapter.bindToRecyclerView(recyclerview);
        // Also covers a null list, which Gson can return when "list" is JSON null.
        if (taskList == null || taskList.size() == 0) {
            taskAdapter.setEmptyView(R.layout.view_empty);
        }
        taskAdapter.setOnLoadMoreListener(() -> {
            // The page is incremented before the bound check, so it stays incremented even when no
            // request is sent.
            pageNumber++;
            // Example: with totalPages 3 and page 3 shown, pageNumber becomes 4, 4 > 3, so loading
            // ends and no request is made.
            if (pageNumber > totalPages) {
                taskAdapter.loadMoreEnd();
                return;
            } else {
                loadMoreTasks();
            }
        }, recyclerview);
    }

    @Override
    public void onRefresh() {
        //显示下拉刷新的进度条
        swipeLayout.setRefreshing(true);
        // A pull-down always goes through loadTasks(true), so the adapter is rebuilt rather than
        // updated.
        pageNumber = 1;
        loadTasks(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on each resume without rebuilding; until the first adapter exists, that
        // result is discarded.
        pageNumber = 1;
        loadTasks(false);
    }

    @Override
    protected void loadData() {
        // The "user" preference holds a ModelUser as JSON; when it is empty, currentUser stays
        // null and the adapter receives null.
        String user = SpUtils.getString(activity, "user");
        if (!StringUtils.isEmpty(user)) {
            currentUser = new Gson().fromJson(user, new TypeToken<ModelUser>() {
            }.getType());
        }
        pageNumber = 1;
        loadTasks(true);

    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_workask, container, false);
        // Views must be bound before loadData, because its response callbacks touch swipeLayout
        // and recyclerview.
        ButterKnife.bind(this, view);
        loadData();
        return view;
    }

    @Override
    public void onTaskAdded(ModelRoadLongTask task) {
        Bundle bundle = new Bundle();
        bundle.putString("id", task.getId());
        ActivityUtils.startActivity(activity, RoadLongWorkTaskLogActivity.class, bundle);
    }

    @Override
    public void onTaskRemoved(ModelRoadLongTask task) {
        // Navigates only when wtjl and both coordinates are non-empty; Double.parseDouble throws
        // NumberFormatException for non-numeric text.
        if (task.getWtjl() != null && !StringUtils.isEmpty(task.getWtjl().getZh_lat()) && !StringUtils.isEmpty(task.getWtjl().getZh_lon())) {
            MapTools.navigation(activity, 0.0, 0.0, Double.parseDouble(task.getWtjl().getZh_lat()), Double.parseDouble(task.getWtjl().getZh_lon()));
        }
    }

    @Override
    public void onTaskUpdated(ModelRoadLongTask task) {
        Bundle bundle = new Bundle();
        bundle.putString("id", task.getId());
        ActivityUtils.startActivity(activity, RoadLongWorkTaskDetailActivity.class, bundle);
    }

    // 加载下一页并追加到列表
    private void loadMoreTasks() {
        RxHttpTool.getTaskList(activity, searchKeyword, pageNumber, pageSize, new ErrorCallback() {
            @Override
            public void onError(String errorMsg) {
                // Undoing the increment makes the next load-more ask for the same page again.
                pageNumber--;
                taskAdapter.loadMoreFail();
            }

            @Override
            public void onMessage(String msg) {
                try {
                    JSONObject oriData = new JSONObject(msg);
                    JSONObject data = oriData.getJSONObject("data");
                    totalPages = data.getInt("pages");
                    String list = data.getString("list");
                    List<ModelRoadLongTask> tasks = new Gson().fromJson(list, new TypeToken<List<ModelRoadLongTask>>() {
                    }.getType());
                    if (tasks != null && tasks.size() > 0) {
                        taskList.addAll(tasks);
                    }
                    // Hands the same, now-extended list back to the adapter.
                    taskAdapter.setNewData(taskList);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A malformed response is handled like a network failure, rolling the page
                    // back.
                    pageNumber--;
                    taskAdapter.loadMoreFail();
                }
            }
        });
    }

    // 加载第一页，refresh 为 true 时重新创建适配器
    private void loadTasks(boolean refresh) {
        RxHttpTool.getTaskList(activity, searchKeyword, pageNumber, pageSize, new ErrorCallback() {
            @Override
            public void onError(String errorMsg) {
                // Only stops the spinner; the list and pageNumber stay as they were.
                swipeLayout.setRefreshing(false);
            }

            @Override
            public void onMessage(String msg) {
                try {
                    JSONObject oriData = new JSONObject(msg);
                    JSONObject data = oriData.getJSONObject("data");
                    totalPages = data.getInt("pages");
                    String list = data.getString("list");
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<ModelRoadLongTask>>() {
                    }.getType();
                    // Replaces the list object outright, so the old adapter no longer sees it
                    // until setNewData or setupAdapter runs.
                    taskList = gson.fromJson(list, type);
                    if (refresh) {
                        setupAdapter();
                    } else {
                        if (taskAdapter == null) {
                            // Returns before the spinner reset below when no adapter has been
                            // built yet.
                            return;
                        }
                        taskAdapter.setNewData(taskList);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Also reached after a JSONException, because the catch block does not return.
                swipeLayout.setRefreshing(false);
            }
        });
    }

    @OnClick({R.id.tv_search, R.id.tv_action, R.id.tv_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                // The keyword is stored, so later refreshes and page loads keep filtering by it.
                searchKeyword = et_search_name.getText().toString();
                pageNumber = 1;
                loadTasks(true);
                break;
            case R.id.tv_history:
                ActivityUtils.startActivity(activity, RoadLongWorkTaskHistoryActivity.class);
                break;
        }
    }
}
