/*
 * Shows a paged, pull-to-refresh list of work tasks for one of two tabs, fetched from the server
 * as JSON. A first-page load (on resume, refresh or tab click) replaces the task list and builds a
 * new adapter. Scrolling to the end requests the next page, which is appended to the current
 * adapter. pageIndex, totalPages and tabType are shared by both loaders. Views must be bound
 * before loadData runs. Adapter actions open task screens or start navigation.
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
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.Base.FragmentLazy;
import onemap.peldavio.com.gjonemap.callback4.ConstructTaskActionListener;
import onemap.peldavio.com.gjonemap.callback4.TextListener;
import onemap.peldavio.com.gjonemap.construct.adapter.ConstructMainWorkTaskLzAdapter;
import onemap.peldavio.com.gjonemap.construct.model.ModelConstructTask;
import onemap.guojiao.com.gjonemap.construct.tools.RxHttpTool;
import onemap.peldavio.com.gjonemap.construct.ui.ConstructWorkTaskAssignedZxActivity;
import onemap.peldavio.com.gjonemap.construct.ui.ConstructWorkTaskDetailLzActivity;
import onemap.peldavio.com.gjonemap.tools.MapTools;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjui.view.recyclerview.RxLinearLayoutManager;

/**
 * 工作任务
 */
public class ConstructMainWorkTaskLzFragment extends FragmentLazy implements SwipeRefreshLayout.OnRefreshListener, ConstructTaskActionListener {

    /**
     * Indicator views for the two tabs; loadData and onViewClicked keep exactly one visible,
     * marking the selected tabType.
     */
    @BindView(R.id.v_work_task_tab_1)
    View v_work_task_tab_1;
    @BindView(R.id.v_work_task_tab_2)
    View v_work_task_tab_2;


    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    /**
     * Replaced on every first-page load; load-more callbacks append to whichever adapter is
     * current at that moment.
     */
    private ConstructMainWorkTaskLzAdapter adapter;
    /**
     * Read from shared preferences in loadData and passed to each new adapter.
     */
    private String areaLevel;
    /**
     * Either 1 or 2; sent as a string with each task list request to pick the tab whose tasks are
     * returned.
     */
    private int tabType;
    /**
     * Page most recently requested, counted from 1; reset to 1 before every first-page load.
     */
    private int pageIndex = 1;
    /**
     * Page count from the last first-page response; load-more stops once pageIndex passes it.
     */
    private int totalPages = 1;
    private int pageSize = 10;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View convertView = inflater.inflate(R.layout.fragment_construct_work_task_lz, container, false);
        // Binding must come first because loadData changes the visibility of bound views.
        ButterKnife.bind(this, convertView);
        loadData();
        return convertView;
    }

    @Override
    protected void loadData() {
        // Only resets the tab state and reads the area level; fetching is left to onResume,
        // onRefresh and tab clicks.
        tabType = 1;
        v_work_task_tab_1.setVisibility(View.VISIBLE);
        v_work_task_tab_2.setVisibility(View.GONE);
        areaLevel = SpUtils.getString(activity, "area_level");
    }

    /**
     * Builds a new layout manager and adapter over the current tasks on every first-page load;
     * load-more pages are appended to the existing adapter.
     */
    private void setupRecyclerView() {
        // Responses arrive asynchronously, so if the bound views are already null nothing is set
        // up.
        if (swipeLayout == null) return;
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.primary));
        RecyclerView.LayoutManager layoutManager = new RxLinearLayoutManager(activity);
        recyclerview.setLayoutManager(layoutManager);
        // A new adapter over the freshly parsed tasks, so each first-page load fully replaces what
        // is shown.
        adapter = new ConstructMainWorkTaskLzAdapter(tasks, areaLevel, this);
        adapter.bindToRecyclerView(recyclerview);
        // Gson yields null for a JSON null list, so both null and empty lists get the placeholder
        // view.
        if (tasks == null || tasks.size() == 0) {
            adapter.setEmptyView(R.layout.fragment_empty_view_1);
        }
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Worked example: with totalPages 3, this fetches pages 2 and 3, and the next call
                // raises pageIndex to 4 and ends loading without a request.
                pageIndex++;
                if (pageIndex > totalPages) {
                    adapter.loadMoreEnd();
                } else {
                    loadMoreTasks();
                }
            }
        }, recyclerview);
    }

    @Override
    public void onRefresh() {
        swipeLayout.setRefreshing(true);
        // Restarts paging from page 1; the adapter built when the response arrives replaces the
        // old list.
        pageIndex = 1;
        loadTasks();
        swipeLayout.setRefreshing(false);
    }

    @OnClick({R.id.lay_work_task_tab_1, R.id.lay_work_task_tab_2})
    public void onViewClicked(View view) {
        // Each tab click sets the tab type, moves the indicator and reloads from page 1, so pages
        // from the two tabs never mix.
        switch (view.getId()) {
            case R.id.lay_work_task_tab_1:
                tabType = 1;
                v_work_task_tab_1.setVisibility(View.VISIBLE);
                v_work_task_tab_2.setVisibility(View.GONE);
                pageIndex = 1;
                loadTasks();
                break;
            case R.id.lay_work_task_tab_2:
                tabType = 2;
                v_work_task_tab_1.setVisibility(View.GONE);
                v_work_task_tab_2.setVisibility(View.VISIBLE);
                pageIndex = 1;
                loadTasks();
                break;
        }
    }

    private void loadTasks() {
        // Fetches page pageIndex for the current tab, records the page count, parses the list and
        // rebuilds the RecyclerView. A response without the expected keys is only logged, and the
        // shown list stays as it was.
        RxHttpTool.getLzTaskList(activity, String.valueOf(tabType), pageIndex, pageSize, new TextListener() {
            @Override
            public void onTextSubmitted(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    jsonObject = jsonObject.getJSONObject("data");
                    totalPages = jsonObject.getInt("pages");
                    String dataList = jsonObject.getString("list");
                    final GsonBuilder builder = new GsonBuilder();
                    // Date fields arrive as numbers and are read as milliseconds since the epoch,
                    // e.g. 1000 becomes one second after it.
                    builder.registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
                        @Override
                        public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
                            return new Date(json.getAsJsonPrimitive().getAsLong());
                        }
                    });
                    final Gson gson = builder.create();
                    // The anonymous TypeToken subclass keeps the generic List<ModelConstructTask>
                    // type for Gson, which a plain List.class would lose.
                    Type resultType = new TypeToken<List<ModelConstructTask>>() {
                    }.getType();
                    // Replaces rather than appends, because every caller sets pageIndex to 1
                    // before calling loadTasks.
                    tasks = gson.fromJson(dataList, resultType);
                    setupRecyclerView();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Tasks from the last first-page load; starts empty and is replaced on each such load.
     */
    private List<ModelConstructTask> tasks = new ArrayList<>();

    private void loadMoreTasks() {
        // Fetches page pageIndex, which the load-more listener has already incremented, and
        // appends it; totalPages is not re-read here.
        RxHttpTool.getLzTaskList(activity, String.valueOf(tabType), pageIndex, pageSize, new TextListener() {
            @Override
            public void onTextSubmitted(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    jsonObject = jsonObject.getJSONObject("data");
                    String dataList = jsonObject.getString("list");
                    final GsonBuilder builder = new GsonBuilder();
                    builder.registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
                        @Override
                        public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
                            return new Date(json.getAsJsonPrimitive().getAsLong());
                        }
                    });
                    final Gson gson = builder.create();
                    Type resultType = new TypeToken<List<ModelConstructTask>>() {
                    }.getType();
                    List<ModelConstructTask> tmps = gson.fromJson(dataList, resultType);
                    // An empty or null page adds nothing, but the load-more state is still
                    // completed.
                    if (tmps != null && tmps.size() > 0) {
                        adapter.addData(tmps);
                    }
                    adapter.loadMoreComplete();
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Rolls back the increment so the next load-more request asks for the same
                    // page again.
                    pageIndex--;
                    adapter.loadMoreFail();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 every time the fragment resumes, such as after returning from a task
        // screen, so the list reflects any changes.
        pageIndex = 1;
        loadTasks();
    }

    @Override
    public void onTaskRemoved(ModelConstructTask task) {
        // Opens the assigned-task screen, passing the task id as a string under "id".
        Bundle bundle = new Bundle();
        bundle.putString("id", String.valueOf(task.getId()));
        ActivityUtils.startActivity(activity, ConstructWorkTaskAssignedZxActivity.class, bundle);
    }

    @Override
    public void onTaskEdited(ModelConstructTask task) {
        // Starts navigation to the task's stored latitude and longitude, which are parsed from
        // strings; the first pair is passed as 0.0. parseDouble throws if either string is null or
        // not a number.
        MapTools.navigation(activity, 0.0, 0.0, Double.parseDouble(task.getLzwtjl().getZh_lat()), Double.parseDouble(task.getLzwtjl().getZh_lon()));
    }

    @Override
    public void onTaskOpened(ModelConstructTask task) {
        Bundle bundle = new Bundle();
        // Opens the task detail screen, using the same "id" key as onTaskRemoved.
        bundle.putString("id", String.valueOf(task.getId()));
        ActivityUtils.startActivity(activity, ConstructWorkTaskDetailLzActivity.class, bundle);
    }
}
