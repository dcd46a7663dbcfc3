/*
 * Shows a maintenance worker's task history as a paged, searchable list with pull-to-refresh.
 * loadData fetches page one and either builds a fresh adapter (isBind true) or replaces the
 * adapter's data. loadTaskHistory, started by the adapter's load-more callback, fetches the next
 * page and appends it to taskList. Both share pageNum, totalPages and searchKeyword, so a search,
 * refresh or resume resets pageNum to 1 before reloading. Item actions from the adapter arrive
 * through the MaintainTaskListener callbacks, which open the detail or log screen or start
 * navigation.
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
import onemap.guojiao.com.gjonemap.callback6.MaintainTaskListener;
import onemap.guojiao.com.gjonemap.callback6.StringResultListener;
import onemap.peldavio.com.gjonemap.maintain.adapter.MaintainMainWorkTaskHistoryAdapter;
import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainTask;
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
 * 维修工-任务历史
 */
public class MaintainWorkTaskHistoryActivity extends ActivityBase implements SwipeRefreshLayout.OnRefreshListener, MaintainTaskListener {


    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.recyclerview_list)
    RecyclerView recyclerview_list;
    /**
     * Created only in initRecyclerView, so it is null until the first loadData(true) response
     * arrives; loadData(false) checks for that.
     */
    private MaintainMainWorkTaskHistoryAdapter adapter;
    @BindView(R.id.et_search_name)
    EditText et_search_name;
    private ModelUser user;
    /**
     * Page index sent to the server, starting at 1. The load-more callback increments it before
     * loadTaskHistory runs, and it is decremented again when that request fails, so the next
     * scroll asks for the same page.
     */
    private int pageNum = 1;
    /**
     * Page count from the last response's data.pages; the load-more callback stops paging once
     * pageNum exceeds it.
     */
    private int totalPages = 1;
    private int pageSize = 10;
    /**
     * Rows currently shown: loadData replaces it with page one, and loadTaskHistory appends later
     * pages to it.
     */
    private List<ModelMaintainTask> taskList = new ArrayList<>();

    /**
     * Text taken from et_search_name when the search button is pressed; null until the first
     * search, and sent unchanged with every page request.
     */
    private String searchKeyword;

    // 加载下一页并追加到列表
    private void loadTaskHistory() {
        // Same request as loadData but with the already incremented pageNum; for example, the
        // first scroll to the bottom asks for page 2 with pageSize 10.
        RxHttpTool.getTaskHistoryList(instance, searchKeyword, pageNum, pageSize, new StringResultListener() {
            @Override
            public void onLoaded(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject dataObject = jsonObject.getJSONObject("data");
                    // Refreshed on every page, so paging follows the server's current count.
                    totalPages = dataObject.getInt("pages");
                    String tasklist = dataObject.getString("list");
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<ModelMaintainTask>>() {
                    }.getType();
                    List<ModelMaintainTask> taskListTemp = gson.fromJson(tasklist, type);
                    // An empty or missing list adds nothing but still pushes taskList back to the
                    // adapter.
                    if (taskListTemp != null && taskListTemp.size() > 0) {
                        taskList.addAll(taskListTemp);
                    }
                    adapter.setNewData(taskList);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Undoes the load-more increment so the failed page is requested again on the
                    // next scroll.
                    pageNum--;
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void onError(String error) {
                pageNum--;
                adapter.loadMoreFail();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh drops loaded pages and rebuilds the adapter from page one, keeping the
        // current searchKeyword.
        swipeLayout.setRefreshing(true);
        pageNum = 1;
        loadData(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page one each time the screen returns to the foreground, for example after the
        // detail or log screen, without rebuilding the adapter.
        pageNum = 1;
        loadData(false);
    }

    // 加载第一页；isBind 为 true 时重新初始化列表
    private void loadData(boolean isBind) {
        RxHttpTool.getTaskHistoryList(instance, searchKeyword, pageNum, pageSize, new StringResultListener() {
            @Override
            public void onLoaded(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject dataObject = jsonObject.getJSONObject("data");
                    totalPages = dataObject.getInt("pages");
                    String tasklist = dataObject.getString("list");
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<ModelMaintainTask>>() {
                    }.getType();
                    // Replaces the list instead of appending, so pages loaded by scrolling are
                    // dropped.
                    taskList = gson.fromJson(tasklist, type);
                    if (isBind) {
                        // A new adapter around the new list also starts load-more and the empty
                        // view from scratch.
                        initRecyclerView();
                    } else {
                        // On the first resume the adapter may not exist yet, because the initial
                        // isBind request may not have returned.
                        if (null == adapter) return;
                        adapter.setNewData(taskList);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after success and after a caught parse error, so the pull-to-refresh
                // spinner stops.
                swipeLayout.setRefreshing(false);
            }

            @Override
            public void onError(String error) {
                swipeLayout.setRefreshing(false);
            }
        });
    }


    @Override
    public void onTaskEdit(ModelMaintainTask task) {
        Bundle bundle = new Bundle();
        // The opened screen reads the task id back as a String extra named id.
        bundle.putString("id", String.valueOf(task.getId()));
        ActivityUtils.startActivity(instance, MaintainWorkTaskDetailActivity.class, bundle);
    }


    @Override
    public void onTaskDelete(ModelMaintainTask task) {
        MapTools.navigation(instance, 0, 0, StringUtils.toDouble(task.getWtjl().getLat()), StringUtils.toDouble(task.getWtjl().getLon()));
    }

    @Override
    public void onTaskAdd(ModelMaintainTask task) {
        Bundle bundle = new Bundle();
        bundle.putString("id", String.valueOf(task.getId()));
        ActivityUtils.startActivity(instance, MaintainWorkTaskLogActivity.class, bundle);
    }

    private void initData() {
        // Binding must come after setContentView in initView, which onCreate calls first;
        // otherwise the required views are not found.
        ButterKnife.bind(this);
        String tokenUser = SpUtils.getString(instance, "user");
        if (!StringUtils.isEmpty(tokenUser)) {
            // Parsed from the JSON stored under the user key and passed to the adapter; it stays
            // null when nothing is stored.
            user = new Gson().fromJson(tokenUser, new TypeToken<ModelUser>() {
            }.getType());
        }

        pageNum = 1;
        loadData(true);
    }

    private void initRecyclerView() {
        // swipeLayout is null when the views are not bound, and in that case this returns without
        // touching any view.
        if (null == swipeLayout) return;
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(ContextCompat.getColor(instance, R.color.blue_5fd1d5));


        RxLinearLayoutManager linearLayoutManager = new RxLinearLayoutManager(instance);
        recyclerview_list.setLayoutManager(linearLayoutManager);
        adapter = new MaintainMainWorkTaskHistoryAdapter(taskList, user, this);
        adapter.bindToRecyclerView(recyclerview_list);
        // The no-data view is set only when page one had no rows.
        if (null == taskList || taskList.size() == 0) {
            adapter.setEmptyView(R.layout.view_no_data);
        }
        adapter.setOnLoadMoreListener(() -> {

            pageNum++;

            // Example: with totalPages 3, the scroll after page 3 makes pageNum 4, which ends
            // load-more without a request; pageNum stays 4 until a reset.
            if (pageNum > totalPages) {
                adapter.loadMoreEnd();
            } else {
                loadTaskHistory();
            }
        }, recyclerview_list);

    }


    private void initView() {
        StatusBarTool.setStatusBarColor2(this, R.color.white_ffffff);
        StatusBarTool.applyStatusBarMode(this);
        setContentView(R.layout.activity_maintain_task_list);
        setTitleText("任务历史");
    }

    @OnClick({R.id.iv_back, R.id.btn_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                ActivityUtils.finishActivity(this);
                break;
            case R.id.btn_search:
                // The keyword applies to every later page and refresh until the next search.
                searchKeyword = et_search_name.getText().toString();
                pageNum = 1;
                loadData(true);
                break;
        }
    }

}
