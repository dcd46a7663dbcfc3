/*
 * Shows a paged list of construction tasks for one of two task types and routes each task action
 * from the adapter to a screen or to map navigation. loadTasks loads page 1 on resume,
 * pull-to-refresh or a tab click; it stores the page count, replaces the task list and has
 * bindAdapter build a new adapter with load-more. loadMore then appends later pages. pageNum,
 * pageCount and taskType are shared across these paths. areaLevel is read in loadData, handed to
 * the adapter, and used in two action callbacks to pick the target screen.
 */
package onemap.peldavio.com.gjonemap.construct.ui.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import onemap.peldavio.com.gjonemap.Base.FragmentLazy;
import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.callback4.ConstructTaskListener;
import onemap.peldavio.com.gjonemap.callback4.TextListener;
import onemap.peldavio.com.gjonemap.construct.adapter.ConstructMainWorkTaskAdapter;
import onemap.peldavio.com.gjonemap.construct.model.ModelConstructTask;
import onemap.guojiao.com.gjonemap.construct.tools.RxHttpTool;
import onemap.peldavio.com.gjonemap.construct.ui.ConstructWorkJinduAddActivity;
import onemap.peldavio.com.gjonemap.construct.ui.ConstructWorkJinduHistoryActivity;
import onemap.peldavio.com.gjonemap.construct.ui.ConstructWorkJinduHistoryZxActivity;
import onemap.peldavio.com.gjonemap.construct.ui.ConstructWorkTaskDetailActivity;
import onemap.peldavio.com.gjonemap.construct.ui.ConstructWorkTaskFeedbackActivity;
import onemap.peldavio.com.gjonemap.tools.MapTools;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjui.view.recyclerview.RxLinearLayoutManager;

/**
 * 施工任务列表
 */
public class ConstructMainWorkTaskFragment extends FragmentLazy implements SwipeRefreshLayout.OnRefreshListener, ConstructTaskListener {

    @BindView(R.id.v_work_task_tab_1)
    View v_work_task_tab_1;
    @BindView(R.id.v_work_task_tab_2)
    View v_work_task_tab_2;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;

    /**
     * pageNum is the page last requested, counted from 1; pageCount is the page total from the
     * last page-1 load and caps load-more; pageSize is the fixed number of tasks per request.
     */
    private int pageNum = 1, pageCount = 1, pageSize = 10;
    private ConstructMainWorkTaskAdapter adapter;
    /**
     * Replaced wholesale by each page-1 load rather than cleared; it can become null when the
     * server's list is JSON null.
     */
    private List<ModelConstructTask> tasks = new ArrayList<>();

    //分页
    private void loadMore() {
        // Requests page pageNum, already advanced by the load-more listener, for the current
        // taskType and appends it; pageCount is left as the page-1 load set it.
        RxHttpTool.getTaskList(activity, String.valueOf(taskType), pageNum, pageSize, new TextListener() {
            @Override
            public void onTextSubmitted(String text) {
                try {
                    JSONObject jsonObject = new JSONObject(text);
                    JSONObject data = jsonObject.getJSONObject("data");
                    String list = data.getString("list");
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<ModelConstructTask>>() {
                    }.getType();
                    List<ModelConstructTask> moreTasks = gson.fromJson(list, type);
                    // An empty or null page appends nothing, but the load-more state is still
                    // completed below.
                    if (moreTasks != null && moreTasks.size() > 0) {
                        adapter.addData(moreTasks);
                    }
                    adapter.loadMoreComplete();
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Steps pageNum back so the retry asks for the same page: a failed page 2
                    // leaves pageNum at 1, and the next request raises it to 2 again.
                    pageNum--;
                    adapter.loadMoreFail();
                }
            }
        });
    }

    // 填充任务列表
    private void bindAdapter() {
        // Returns when swipeLayout is null, as after unbind; the new tasks stay in the field but
        // are not shown.
        if (swipeLayout == null) return;
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.red_old));

        RxLinearLayoutManager layoutManager = new RxLinearLayoutManager(activity);
        recyclerview.setLayoutManager(layoutManager);

        // areaLevel is read when the adapter is built, so loadData must have set it first. A new
        // adapter also drops pages appended by loadMore.
        adapter = new ConstructMainWorkTaskAdapter(tasks, areaLevel, this);
        adapter.bindToRecyclerView(recyclerview);
        // The empty layout is set only when the list is null or has no items.
        if (tasks == null || tasks.size() == 0) {
            adapter.setEmptyView(R.layout.qjdczb_empty);
        }
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNum is advanced before the check: with pageCount 2, the first scroll loads
                // page 2 and the second makes pageNum 3, which ends loading until a reload sets
                // pageNum to 1.
                pageNum++;
                if (pageNum > pageCount) {
                    adapter.loadMoreEnd();
                } else {
                    loadMore();
                }
            }
        }, recyclerview);
    }


    @Override
    public void onTaskCreated(ModelConstructTask task) {
        // 跳转到工单详情
        Bundle bundle = new Bundle();
        // Each navigation callback passes the task id as a string under "id"; none passes the task
        // type.
        bundle.putString("id", String.valueOf(task.getId()));
        ActivityUtils.startActivity(activity, ConstructWorkTaskDetailActivity.class, bundle);
    }

    @Override
    public void onTaskReset(ModelConstructTask task) {

        // Level "3" opens ConstructWorkJinduHistoryZxActivity; any other value, including null,
        // opens ConstructWorkJinduHistoryActivity.
        if ("3".equals(areaLevel)) {
            // 跳转到进度历史
            Bundle bundle = new Bundle();
            bundle.putString("id", String.valueOf(task.getId()));
            ActivityUtils.startActivity(activity, ConstructWorkJinduHistoryZxActivity.class, bundle);

        } else {
            // 跳转到进度历史
            Bundle bundle = new Bundle();
            bundle.putString("id", String.valueOf(task.getId()));
            ActivityUtils.startActivity(activity, ConstructWorkJinduHistoryActivity.class, bundle);
        }
    }

    @Override
    public void onTaskStarted(ModelConstructTask task) {
        // Level "3" opens the task detail; any other level opens the feedback screen.
        if ("3".equals(areaLevel)) {
            // 跳转到工单详情
            Bundle bundle1 = new Bundle();
            bundle1.putString("id", String.valueOf(task.getId()));
            ActivityUtils.startActivity(activity, ConstructWorkTaskDetailActivity.class, bundle1);
        } else {
            // 跳转到进度汇报
            Bundle bundle = new Bundle();
            bundle.putString("id", String.valueOf(task.getId()));
            ActivityUtils.startActivity(activity, ConstructWorkTaskFeedbackActivity.class, bundle);
        }
    }

    @Override
    public void onTaskPaused(ModelConstructTask task) {
        // 跳转到工单详情
        Bundle bundle = new Bundle();
        bundle.putString("id", String.valueOf(task.getId()));
        ActivityUtils.startActivity(activity, ConstructWorkTaskDetailActivity.class, bundle);
    }

    @Override
    public void onTaskUpdated(ModelConstructTask task) {
        // The origin is passed as 0,0 and the destination is parsed from the latitude and
        // longitude strings of the task's wtjl. A non-numeric string throws NumberFormatException,
        // and a null wtjl or coordinate throws NullPointerException, before navigation starts.
        double x = 0, y = 0;
        double x1 = Double.parseDouble(task.getWtjl().getLat());
        double y1 = Double.parseDouble(task.getWtjl().getLon());
        MapTools.navigation(activity, x, y, x1, y1);
    }

    @Override
    public void onTaskFinished(ModelConstructTask task) {
        // 跳转到进度添加
        Bundle bundle = new Bundle();
        bundle.putString("id", String.valueOf(task.getId()));
        ActivityUtils.startActivity(activity, ConstructWorkJinduAddActivity.class, bundle);
    }

    /**
     * Archiving triggers no action in this fragment.
     */
    @Override
    public void onTaskArchived(ModelConstructTask task) {
    }

    @Override
    public void onTaskCanceled(ModelConstructTask task) {
        // 跳转到工单详情
        Bundle bundle = new Bundle();
        bundle.putString("id", String.valueOf(task.getId()));
        ActivityUtils.startActivity(activity, ConstructWorkTaskDetailActivity.class, bundle);
    }

    // 下拉刷新
    @Override
    public void onRefresh() {
        swipeLayout.setRefreshing(true);
        pageNum = 1;
        loadTasks();
        // The spinner is hidden as soon as loadTasks returns.
        swipeLayout.setRefreshing(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        pageNum = 1;
        // Reloads page 1 every time the fragment resumes, which also drops pages added by
        // load-more.
        loadTasks();
    }

    // 类型切换
    private int taskType;
    private String areaLevel;

    // tab
    @OnClick({R.id.z_task_type_1, R.id.z_task_type_2})
    public void onViewClicked(View view) {
        // Each case sets the type, shows only that tab's indicator and reloads from page 1; any
        // other id does nothing.
        switch (view.getId()) {
            case R.id.z_task_type_1:
                taskType = 1;
                v_work_task_tab_1.setVisibility(View.VISIBLE);
                v_work_task_tab_2.setVisibility(View.GONE);
                pageNum = 1;
                loadTasks();
                break;
            case R.id.z_task_type_2:
                taskType = 2;
                v_work_task_tab_1.setVisibility(View.GONE);
                v_work_task_tab_2.setVisibility(View.VISIBLE);
                pageNum = 1;
                loadTasks();
                break;
        }
    }

    // 获取任务列表
    private void loadTasks() {
        RxHttpTool.getTaskList(activity, String.valueOf(taskType), pageNum, pageSize, new TextListener() {
            @Override
            public void onTextSubmitted(String text) {
                try {
                    JSONObject jsonObject = new JSONObject(text);
                    JSONObject data = jsonObject.getJSONObject("data");
                    // Only page-1 loads set pageCount, which the load-more listener compares
                    // against.
                    pageCount = data.getInt("pages");
                    String list = data.getString("list");
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<ModelConstructTask>>() {
                    }.getType();
                    tasks = gson.fromJson(list, type);
                    bindAdapter();
                } catch (JSONException e) {
                    // A malformed response leaves tasks, pageCount and the shown adapter
                    // unchanged.
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    protected void loadData() {
        // 默认选中第一个tab
        taskType = 1;
        // The indicator views are bound in createContentView before loadData runs, so they are
        // non-null here.
        v_work_task_tab_1.setVisibility(View.VISIBLE);
        v_work_task_tab_2.setVisibility(View.GONE);

        // Every check uses "3".equals(areaLevel), so a null value takes the non-"3" path.
        areaLevel = SpUtils.getString(activity, "area_level");
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.construct_fragment_main_work_task, container, false);
        ButterKnife.bind(this, rootView);
        // loadData uses the bound tab views, so it has to run after ButterKnife.bind.
        loadData();
        return rootView;
    }
}
