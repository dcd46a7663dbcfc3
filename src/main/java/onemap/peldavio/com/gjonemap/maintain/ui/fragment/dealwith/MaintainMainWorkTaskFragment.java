/*
 * Shows a searchable, paged list of maintenance tasks that are fetched ten per request through
 * RxHttpTool, with pull-to-refresh and load-more on scroll. loadData reads the stored user, resets
 * page to 1 and calls loadTasks, which parses data.pages and data.list from the response into
 * tasks and then builds the adapter in setupList. Load-more raises page and calls loadMoreTasks,
 * which appends the next page to the same list. The fields page, totalPages, tasks and
 * searchKeyword are shared by all of these requests. Row actions from the adapter come back
 * through the MaintainTaskListener methods and open log or detail screens or start map navigation.
 */
package onemap.peldavio.com.gjonemap.maintain.ui.fragment.dealwith;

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

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.Base.FragmentLazy;
import onemap.guojiao.com.gjonemap.callback6.MaintainTaskListener;
import onemap.guojiao.com.gjonemap.callback6.StringResultListener;
import onemap.peldavio.com.gjonemap.maintain.adapter.MaintainMainWorkTaskAdapter;
import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainTask;
import onemap.peldavio.com.gjonemap.maintain.tools.RxHttpTool;
import onemap.peldavio.com.gjonemap.maintain.ui.MaintainWorkTaskDetailActivity;
import onemap.peldavio.com.gjonemap.maintain.ui.MaintainWorkTaskHistoryActivity;
import onemap.peldavio.com.gjonemap.maintain.ui.MaintainWorkTaskLogActivity;
import onemap.peldavio.com.gjonemap.model.ModelUser;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;
import onemap.peldavio.com.gjonemap.tools.MapTools;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjui.view.recyclerview.RxLinearLayoutManager;

/**
 * 工作任务列表 fragment
 *
 */
public class MaintainMainWorkTaskFragment extends FragmentLazy implements SwipeRefreshLayout.OnRefreshListener, MaintainTaskListener {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.et_search_name)
    EditText et_search_name;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    /**
     * Set by the search button and sent with every later list and load-more request.
     */
    private String searchKeyword;
    private MaintainMainWorkTaskAdapter adapter;
    // 任务页
    private int page = 1;
    // 总任务页数
    private int totalPages = 1;
    // 用户信息
    private ModelUser user;


    // 列表数据
    private List<ModelMaintainTask> tasks = new ArrayList<>();


    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_maintain_main_worktask, container, false);
        ButterKnife.bind(this, rootView);
        // The first request starts right after binding, so swipeLayout and recyclerview already
        // exist when its answer arrives.
        loadData();
        LoggerUtils.logD("WorkTaskFragment", "initViews方法执行");
        return rootView;
    }

    @Override
    protected void loadData() {
        // The user is kept as JSON under the "user" key; if nothing is stored, user keeps its
        // previous value (null at first) and that value is handed to the adapter.
        String userInfo = SpUtils.getString(activity, "user");
        if (!StringUtils.isEmpty(userInfo)) {
            user = new Gson().fromJson(userInfo, new TypeToken<ModelUser>() {
            }.getType());
        }
        page = 1;
        loadTasks(true);
        LoggerUtils.logD("WorkTaskFragment", "initData...");
    }


    /**
     * With reset true, the adapter is rebuilt around the parsed list; otherwise the existing
     * adapter gets the list as new data.
     */
    private void loadTasks(final boolean reset) {
        RxHttpTool.getTaskList(activity, searchKeyword, page, 10, new StringResultListener() {
            @Override
            public void onLoaded(String data) {
                LoggerUtils.logD("WorkTaskFragment", "请求任务列表数据:" + data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    JSONObject jsonData = jsonObject.getJSONObject("data");
                    // totalPages is taken from each answer, so the point where load-more stops
                    // follows the latest count the server reports.
                    totalPages = jsonData.getInt("pages");
                    String list = jsonData.getString("list");

                    Gson gson = new Gson();
                    Type type = new TypeToken<List<ModelMaintainTask>>() {
                    }.getType();
                    // Replacing tasks with a new list object is what lets pending load-more
                    // answers see that they are stale.
                    tasks = gson.fromJson(list, type);
                    if (reset) {
                        setupList();
                    } else {
                        // If no adapter has been built yet, the parsed list is only kept in tasks.
                        if (adapter == null) {
                            return;
                        }
                        adapter.setNewData(tasks);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after a parse failure as well as after success, so the refresh spinner
                // stops in both cases.
                swipeLayout.setRefreshing(false);
            }

            @Override
            public void onError(String errString) {
                swipeLayout.setRefreshing(false);
            }
        });
    }

    private void setupList() {
        // 如果界面被释放了，不再处理数据
        if (swipeLayout == null) {
            return;
        }
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorPrimary));
        RxLinearLayoutManager mLinearLayoutManager = new RxLinearLayoutManager(activity);
        recyclerview.setLayoutManager(mLinearLayoutManager);
        // The fragment is passed as the listener, so row actions call onTaskAdd, onTaskEdit and
        // onTaskDelete below.
        adapter = new MaintainMainWorkTaskAdapter(tasks, user, this);
        adapter.bindToRecyclerView(recyclerview);
        if (tasks == null || tasks.size() == 0) {
            adapter.setEmptyView(R.layout.layout_empty_view);
        }

        adapter.setOnLoadMoreListener(() -> {
            // Example: with totalPages 3, once page 3 is shown the next scroll makes page 4, which
            // is above 3, so loadMoreEnd is called and no request is sent.
            page++;
            if (page > totalPages) {
                adapter.loadMoreEnd();
            } else {
                loadMoreTasks();
            }
        }, recyclerview);
    }


    @Override
    public void onRefresh() {
        // The spinner stays on until onLoaded or onError in loadTasks turns it off.
        swipeLayout.setRefreshing(true);
        page = 1;
        loadTasks(true);
    }


    @OnClick({R.id.btn_search, R.id.fab_work_task_chat,
            R.id.fab_work_task_history})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.btn_search) {
            // The text is stored before the empty check, so an empty search sends no request now
            // but clears the keyword for the next refresh or load-more.
            searchKeyword = et_search_name.getText().toString();
            if (StringUtils.isEmpty(searchKeyword)) {
                return;
            }
            page = 1;
            loadTasks(true);

        } else if (i == R.id.fab_work_task_history) {
            ActivityUtils.startActivity(activity, MaintainWorkTaskHistoryActivity.class);

        }
    }

    private void loadMoreTasks() {
        // A refresh or search started since this request replaces tasks or resets page, and then
        // its answer is dropped.
        final List<ModelMaintainTask> requestTasks = tasks;
        // requestPage is the page that the load-more listener has just incremented.
        final int requestPage = page;
        RxHttpTool.getTaskList(activity, searchKeyword, page, 10, new StringResultListener() {
            @Override
            public void onLoaded(String data) {
                LoggerUtils.logD("WorkTaskFragment", "任务列表加载更多:" + data);
                if (requestTasks != tasks || requestPage != page) return;
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    JSONObject jsonData = jsonObject.getJSONObject("data");
                    totalPages = jsonData.getInt("pages");
                    String list = jsonData.getString("list");

                    Gson gson = new Gson();
                    Type type = new TypeToken<List<ModelMaintainTask>>() {
                    }.getType();
                    List<ModelMaintainTask> newTasks = gson.fromJson(list, type);
                    if (newTasks != null && newTasks.size() > 0) {
                        tasks.addAll(newTasks);
                    }
                    // The adapter is given the grown list even when the page came back empty, so
                    // it stops its load-more progress.
                    adapter.setNewData(tasks);

                } catch (JSONException e) {
                    e.printStackTrace();
                    // Undoes the increment made by the load-more listener, so a retry asks for the
                    // same page: a failed page 2 sets page back to 1, and the next scroll asks for
                    // 2 again.
                    page--;
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void onError(String errString) {
                if (requestTasks != tasks || requestPage != page) return;
                page--;
                adapter.loadMoreFail();
            }
        });
    }

    @Override
    public void onTaskAdd(ModelMaintainTask task) {
        // 填加任务日志
        Bundle bundle = new Bundle();
        // The detail and log screens get the task id as a string under the key "id".
        bundle.putString("id", String.valueOf(task.getId()));
        ActivityUtils.startActivity(activity, MaintainWorkTaskLogActivity.class, bundle);

    }

    @Override
    public void onTaskEdit(ModelMaintainTask task) {
        // 编辑任务
        Bundle bundle = new Bundle();
        bundle.putString("id", String.valueOf(task.getId()));
        ActivityUtils.startActivity(activity, MaintainWorkTaskDetailActivity.class, bundle);

    }

    @Override
    public void onTaskDelete(ModelMaintainTask task) {
        // Origin is passed as 0.0, 0.0. A lat or lon that is null or not numeric counts as 0, so
        // the navigator asks for the end.
        MapTools.navigation(activity, 0.0, 0.0, StringUtils.toDouble(task.getWtjl().getLat()), StringUtils.toDouble(task.getWtjl().getLon()));

    }


}
