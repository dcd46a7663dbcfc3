/*
 * Shows the user's maintenance tasks as a paged list with two tabs, where taskType is 1 or 2.
 * createContentView binds the views and calls loadData, which selects tab 1 and reads safeId.
 * onResume, onRefresh and both tab clicks reset the page to 1 and call refreshTasks, which
 * replaces taskList and rebuilds the adapter through setupList. The adapter's load-more callback
 * advances pageIndex and calls loadTasks, which appends the next page. The two fetch methods share
 * requestSeq so that stale responses are dropped, and each row callback from SafeTaskListener
 * opens an activity for the task's id.
 */
package onemap.peldavio.com.gjonemap.maintain_safe.ui.fragment;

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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import onemap.peldavio.com.gjonemap.Base.FragmentLazy;
import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.callback7.SafeTaskListener;
import onemap.guojiao.com.gjonemap.callback7.StringListener;
import onemap.peldavio.com.gjonemap.maintain_safe.adapter.MaintainSafeMainWorkTaskAdapter;
import onemap.peldavio.com.gjonemap.maintain_safe.model.ModelMaintainTask;
import onemap.peldavio.com.gjonemap.maintain_safe.tools.RxHttpTool;
import onemap.peldavio.com.gjonemap.maintain_safe.ui.MaintainSafeWorkJinduAddActivity;
import onemap.peldavio.com.gjonemap.maintain_safe.ui.MaintainSafeWorkJinduHistoryActivity;
import onemap.peldavio.com.gjonemap.maintain_safe.ui.MaintainSafeWorkTaskDetailActivity;
import onemap.peldavio.com.gjonemap.maintain_safe.ui.MaintainSafeWorkTaskFeedbackActivity;
import onemap.peldavio.com.gjonemap.tools.MapTools;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjui.view.recyclerview.RxLinearLayoutManager;

public class MaintainSafeMainWorkTaskFragment extends FragmentLazy implements SwipeRefreshLayout.OnRefreshListener, SafeTaskListener {

    @BindView(R.id.v_work_task_tab_1)
    View v_work_task_tab_1;
    @BindView(R.id.v_work_task_tab_2)
    View v_work_task_tab_2;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;

    /**
     * Read from SpUtils under "yh_safe_id" in loadData, passed to the adapter, and compared with a
     * task's jbdw_id in onTaskStart to choose the screen that opens.
     */
    private String safeId;
    /**
     * Set to 1 or 2 by the tabs and sent as a string to getTaskList.
     */
    private int taskType;
    /**
     * 1-based page to fetch; the load-more callback increments it before fetching, and a failed
     * load steps it back.
     */
    private int pageIndex = 1;
    /**
     * Total page count from the response's "pages" field, updated on every response; load-more
     * stops once pageIndex exceeds it.
     */
    private int pageCount = 1;
    private int pageSize = 10;
    /**
     * refreshTasks replaces this with a new list from Gson, which may be null, while loadTasks
     * appends to it.
     */
    private List<ModelMaintainTask> taskList = new ArrayList<>();
    /**
     * Stays null until setupList runs after the first refresh response; loadTasks uses it without
     * a null check.
     */
    private MaintainSafeMainWorkTaskAdapter adapter;
    // Identifies the latest list request; responses from older requests are ignored.
    private int requestSeq;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.maintain_safe_main_work_task_fragment, container, false);
        ButterKnife.bind(this, view);
        // loadData sets tab visibility, so it must run after ButterKnife.bind has filled the view
        // fields.
        loadData();
        return view;
    }

    @Override
    protected void loadData() {
        // Only resets state and makes no request; the first fetch comes from onResume.
        taskType = 1;
        v_work_task_tab_1.setVisibility(View.VISIBLE);
        v_work_task_tab_2.setVisibility(View.GONE);
        safeId = SpUtils.getString(activity, "yh_safe_id");
    }

    /**
     * Rebuilds the layout manager and adapter around the current taskList on every refresh. If the
     * views are not bound, it returns early, leaving taskList updated but nothing shown.
     */
    private void setupList() {
        if (swipeLayout == null) {
            return;
        }
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.orange));

        RxLinearLayoutManager layoutManager = new RxLinearLayoutManager(activity);
        recyclerview.setLayoutManager(layoutManager);

        adapter = new MaintainSafeMainWorkTaskAdapter(taskList, safeId, this);
        adapter.bindToRecyclerView(recyclerview);
        // The empty layout is set only when the fetched list is null or empty.
        if ((taskList == null) || (taskList.size() == 0)) {
            adapter.setEmptyView(R.layout.item_layout_empty);
        }
        // Load the next page on scroll until the last page is reached
        adapter.setOnLoadMoreListener(() -> {
            // Example: with pageCount 3 and page 3 shown, scrolling sets pageIndex to 4, which
            // exceeds 3, so loadMoreEnd is called and no request is made.
            pageIndex++;
            if (pageIndex > pageCount) {
                adapter.loadMoreEnd();
            } else {
                loadTasks();
            }
        }, recyclerview);
    }

    @Override
    public void onTaskAdd(ModelMaintainTask model) {
        Bundle bundle = new Bundle();
        bundle.putString("id", String.valueOf(model.getId()));
        ActivityUtils.startActivity(activity, MaintainSafeWorkTaskDetailActivity.class, bundle);
    }

    @Override
    public void onTaskDelete(ModelMaintainTask model) {
        // Parses the task's wtjl lat and lon strings with Double.parseDouble, which throws on a
        // null or non-numeric value.
        MapTools.navigation(activity, 0, 0, Double.parseDouble(model.getWtjl().getLat()), Double.parseDouble(model.getWtjl().getLon()));
    }

    @Override
    public void onTaskEdit(ModelMaintainTask model) {
        Bundle bundle = new Bundle();
        bundle.putString("id", String.valueOf(model.getId()));
        ActivityUtils.startActivity(activity, MaintainSafeWorkJinduAddActivity.class, bundle);
    }

    @Override
    public void onTaskStart(ModelMaintainTask model) {
        // Calling equals on jbdw_id throws if it is null. A jbdw_id different from safeId opens
        // the detail screen, and one equal to it opens the feedback screen.
        if (!model.getJbdw_id().equals(safeId)) {
            Bundle bundle = new Bundle();
            bundle.putString("id", String.valueOf(model.getId()));
            ActivityUtils.startActivity(activity, MaintainSafeWorkTaskDetailActivity.class, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("id", String.valueOf(model.getId()));
            ActivityUtils.startActivity(activity, MaintainSafeWorkTaskFeedbackActivity.class, bundle);
        }
    }

    @Override
    public void onTaskFinish(ModelMaintainTask model) {
        Bundle bundle = new Bundle();
        bundle.putString("id", String.valueOf(model.getId()));
        ActivityUtils.startActivity(activity, MaintainSafeWorkTaskDetailActivity.class, bundle);
    }

    @Override
    public void onTaskReject(ModelMaintainTask model) {
        Bundle bundle = new Bundle();
        bundle.putString("id", String.valueOf(model.getId()));
        ActivityUtils.startActivity(activity, MaintainSafeWorkTaskDetailActivity.class, bundle);
    }

    @Override
    public void onTaskApprove(ModelMaintainTask model) {
        Bundle bundle = new Bundle();
        bundle.putString("id", String.valueOf(model.getId()));
        ActivityUtils.startActivity(activity, MaintainSafeWorkJinduHistoryActivity.class, bundle);
    }

    @Override
    public void onTaskSubmit(ModelMaintainTask model) {

    }

    // Replaces the list with the fetched page and rebuilds the adapter
    private void refreshTasks() {
        // Incrementing before the request makes every earlier in-flight response stale. For
        // example, tab 1 sends seq 1 and tab 2 then sends seq 2, so a late tab 1 response sees 1
        // != 2 and is ignored.
        final int seq = ++requestSeq;
        RxHttpTool.getTaskList(activity, String.valueOf(taskType), pageIndex, pageSize, new StringListener() {
            @Override
            public void onKeywordChanged(String string) {
                if (seq != requestSeq) {
                    return;
                }
                try {
                    JSONObject j = new JSONObject(string);
                    JSONObject data = j.getJSONObject("data");
                    // Every accepted response overwrites pageCount, so the load-more limit follows
                    // the latest server value.
                    pageCount = data.getInt("pages");
                    String model_json = data.getString("list");
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<ModelMaintainTask>>() {
                    }.getType();
                    // Gson returns null here when the JSON list is null, which setupList treats as
                    // empty for the empty view.
                    taskList = gson.fromJson(model_json, type);
                    setupList();
                } catch (JSONException e) {
                    // On a parse failure, the previous list and adapter remain as they were.
                    e.printStackTrace();
                }
            }
        });
    }

    // Appends the fetched page to the current list
    private void loadTasks() {
        // Called by the load-more callback after pageIndex has been advanced. A null or empty page
        // adds nothing, but the adapter still gets the list. On a JSONException pageIndex is
        // stepped back and the adapter is told the load failed.
        final int seq = requestSeq;
        RxHttpTool.getTaskList(activity, String.valueOf(taskType), pageIndex, pageSize, new StringListener() {
            @Override
            public void onKeywordChanged(String string) {
                if (seq != requestSeq) {
                    return;
                }
                try {
                    JSONObject j = new JSONObject(string);
                    JSONObject data = j.getJSONObject("data");
                    pageCount = data.getInt("pages");
                    String model_json = data.getString("list");
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<ModelMaintainTask>>() {
                    }.getType();
                    List<ModelMaintainTask> mList = gson.fromJson(model_json, type);
                    if ((mList != null) && (mList.size() > 0)) {
                        taskList.addAll(mList);
                    }
                    adapter.setNewData(taskList);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Stepping back means the next load-more callback increments to the same page,
                    // which retries it.
                    pageIndex--;
                    adapter.loadMoreFail();
                }
            }
        });
    }


    @Override
    public void onRefresh() {
        // The spinner is turned off as soon as refreshTasks returns, not when the response reaches
        // the listener.
        swipeLayout.setRefreshing(true);
        pageIndex = 1;
        refreshTasks();
        swipeLayout.setRefreshing(false);
    }

    @Override
    public void onResume() {
        // Reloads page 1 on every resume, including returns from the activities opened by the row
        // callbacks.
        super.onResume();
        pageIndex = 1;
        refreshTasks();
    }

    @OnClick({R.id.tv_work_task_tab_1, R.id.tv_work_task_tab_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_work_task_tab_1:
                taskType = 1;
                v_work_task_tab_1.setVisibility(View.VISIBLE);
                v_work_task_tab_2.setVisibility(View.GONE);
                pageIndex = 1;
                refreshTasks();
                break;
            case R.id.tv_work_task_tab_2:
                taskType = 2;
                v_work_task_tab_1.setVisibility(View.GONE);
                v_work_task_tab_2.setVisibility(View.VISIBLE);
                pageIndex = 1;
                refreshTasks();
                break;
        }
    }
}
