/*
 * Shows the signed-in user's maintenance work tasks in a pull-to-refresh list that pages in more
 * tasks as the user scrolls. loadData and onResume load page 1, and a refresh or search starts
 * over from page 1 with a new adapter. Page 1 results replace taskList, while fetchTaskPage
 * appends later pages to it, and both read the server's page count into totalPages. The shared
 * fields pageIndex, totalPages and searchKeyword are what the load-more listener reads. Row
 * actions come back through the MaintainTaskListener methods, which open navigation, detail or log
 * screens for the task.
 */
package onemap.guojiao.com.gjonemap.maintain.ui.fragment;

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

import onemap.peldavio.com.gjonemap.Base.FragmentLazy;
import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.maintain.adapter.MaintainMainWorkTaskAdapter;
import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainTask;
import onemap.peldavio.com.gjonemap.maintain.tools.RxHttpTool;
import onemap.peldavio.com.gjonemap.maintain.ui.MaintainWorkTaskDetailActivity;
import onemap.peldavio.com.gjonemap.maintain.ui.MaintainWorkTaskHistoryActivity;
import onemap.peldavio.com.gjonemap.maintain.ui.MaintainWorkTaskLogActivity;
import onemap.guojiao.com.gjonemap.callback7.StringSuccessListener;
import onemap.guojiao.com.gjonemap.callback6.MaintainTaskListener;
import onemap.peldavio.com.gjonemap.model.ModelUser;
import onemap.peldavio.com.gjonemap.tools.MapTools;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjui.view.recyclerview.RxLinearLayoutManager;

/**
 * Runs both as the swipe layout's refresh listener and as the callback the task adapter uses for
 * row actions.
 */
public class MaintainMainWorkTaskFragment extends FragmentLazy implements SwipeRefreshLayout.OnRefreshListener, MaintainTaskListener {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.et_search_name)
    EditText et_search_name;


    /**
     * Null until the first refreshing load succeeds, and a new adapter is built on every
     * refreshing load.
     */
    private MaintainMainWorkTaskAdapter taskAdapter;
    /**
     * Holds every task loaded so far, starting with page 1. A page-1 load replaces this reference
     * and a later page appends to it.
     */
    private List<ModelMaintainTask> taskList = new ArrayList<>();
    /**
     * Stays null until the first search and is then sent with every later page, refresh and resume
     * request until the next search changes it.
     */
    private String searchKeyword;
    /**
     * Stays null when no user JSON is stored under "user".
     */
    private ModelUser user;
    //页数
    private int pageIndex = 1;
    //总页数
    private int totalPages = 1;
    //每页数量
    private int pageSize = 10;

    /**
     * Button presses arrive here through the click wiring in the view binding, with the pressed
     * view's id choosing the action.
     */
    @OnClick({R.id.button_search, R.id.button_filter, R.id.btn_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_search:
                // The keyword is kept in a field so that load-more requests for later pages use
                // the same filter.
                searchKeyword = et_search_name.getText().toString();
                pageIndex = 1;
                // Passing true rebuilds the adapter, so old results from an earlier keyword are
                // dropped and not merged.
                loadTasks(true);
                break;
            case R.id.btn_history:
                ActivityUtils.startActivity(activity, MaintainWorkTaskHistoryActivity.class);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Shows the spinner here as well, since the load callbacks turn it off.
        swipeLayout.setRefreshing(true);
        pageIndex = 1;
        loadTasks(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        pageIndex = 1;
        // Passing false reuses the current adapter, which keeps the scroll position and listeners.
        // If the first load has not yet built an adapter, the result is dropped.
        loadTasks(false);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_maintain_maintasks, container, false);
        // Views must be bound before loadData, because the load callbacks touch swipeLayout and
        // recyclerview.
        ButterKnife.bind(this, inflate);
        loadData();
        return inflate;
    }

    @Override
    protected void loadData() {
        // Reads the user JSON saved in shared preferences. An empty string leaves user unset.
        String userStr = SpUtils.getString(activity, "user");
        if (!StringUtils.isEmpty(userStr)) {
            user = new Gson().fromJson(userStr, new TypeToken<ModelUser>() {
            }.getType());
        }
        pageIndex = 1;
        loadTasks(true);
    }

    /**
     * Loads page pageIndex, which callers set to 1 first. On success totalPages becomes data.pages
     * and taskList becomes data.list. When isRefresh is true the list view is rebuilt; otherwise
     * the new data goes into the existing adapter.
     */
    private void loadTasks(boolean isRefresh) {
        RxHttpTool.getTaskList(activity, searchKeyword, pageIndex, pageSize, new StringSuccessListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response).getJSONObject("data");
                    totalPages = jsonObject.getInt("pages");
                    String list = jsonObject.getString("list");
                    taskList = new Gson().fromJson(list, new TypeToken<List<ModelMaintainTask>>() {
                    }.getType());
                    if (isRefresh)
                        setupRecyclerView();
                    else {
                        if (taskAdapter == null)
                            return;
                        taskAdapter.setNewData(taskList);
                    }
                } catch (JSONException e) {
                    // If the response JSON is malformed, the list is left as it was and only the
                    // spinner is stopped.
                    e.printStackTrace();
                }
                swipeLayout.setRefreshing(false);
            }

            @Override
            public void onError(String error) {
                swipeLayout.setRefreshing(false);
            }
        });
    }

    private void setupRecyclerView() {
        // Guards against a response that arrives after the fragment's views are gone.
        if (swipeLayout == null)
            return;
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorPrimary));
        RxLinearLayoutManager manager = new RxLinearLayoutManager(activity);
        recyclerview.setLayoutManager(manager);
        // The adapter is created with the taskList reference that exists now. fetchTaskPage
        // appends to that same list, and a later page-1 load builds a new adapter around the new
        // list.
        taskAdapter = new MaintainMainWorkTaskAdapter(taskList, user, this);

        taskAdapter.bindToRecyclerView(recyclerview);
        // A null or empty first page shows the empty layout in place of rows.
        if (taskList == null || taskList.size() == 0) {
            taskAdapter.setEmptyView(R.layout.item_linear_empty_for_adapterview);
        }

        // 加载更多：超过总页数时结束加载
        taskAdapter.setOnLoadMoreListener(() -> {
            // The page number goes up before the check. For example, with totalPages = 3,
            // scrolling past page 3 raises pageIndex to 4, which is above 3, so loading ends
            // without a request.
            pageIndex++;
            if (pageIndex > totalPages) {
                taskAdapter.loadMoreEnd();
            } else {
                fetchTaskPage();
            }
        }, recyclerview);
    }

    /**
     * Fetches the page that the load-more listener has already moved pageIndex to, adds its tasks
     * to the end of taskList, and gives the full list back to the adapter. An empty or null page
     * adds nothing.
     */
    private void fetchTaskPage() {
        RxHttpTool.getTaskList(activity, searchKeyword, pageIndex, pageSize, new StringSuccessListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response).getJSONObject("data");
                    // totalPages is refreshed from each page response, so the stop condition
                    // follows the server's latest count.
                    totalPages = jsonObject.getInt("pages");
                    String list = jsonObject.getString("list");
                    List<ModelMaintainTask> pageTasks = new Gson().fromJson(list, new TypeToken<List<ModelMaintainTask>>() {
                    }.getType());
                    if (pageTasks != null && pageTasks.size() > 0) {
                        taskList.addAll(pageTasks);
                    }
                    taskAdapter.setNewData(taskList);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                // Rolls the page number back so the next load-more retries the same page rather
                // than skipping it.
                pageIndex--;
                taskAdapter.loadMoreFail();
            }
        });
    }

    /**
     * Starts navigation with 0.0, 0.0 as the first coordinate pair and the task's wtjl lat and lon
     * as the second. Double.parseDouble throws if either value is null or not numeric.
     */
    @Override
    public void onTaskDelete(ModelMaintainTask modelMaintainTask) {
        // 开始导航
        MapTools.navigation(activity, 0.0, 0.0, Double.parseDouble(modelMaintainTask.getWtjl().getLat()), Double.parseDouble(modelMaintainTask.getWtjl().getLon()));
    }

    @Override
    public void onTaskEdit(ModelMaintainTask modelMaintainTask) {
        Bundle bundle = new Bundle();
        bundle.putString("id", String.valueOf(modelMaintainTask.getId()));
        ActivityUtils.startActivity(activity, MaintainWorkTaskDetailActivity.class, bundle);
    }

    @Override
    public void onTaskAdd(ModelMaintainTask modelMaintainTask) {
        Bundle bundle = new Bundle();
        bundle.putString("id", String.valueOf(modelMaintainTask.getId()));
        ActivityUtils.startActivity(activity, MaintainWorkTaskLogActivity.class, bundle);
    }
}
