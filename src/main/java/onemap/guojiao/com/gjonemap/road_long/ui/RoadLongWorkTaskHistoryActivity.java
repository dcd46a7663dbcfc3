/*
 * Shows a searchable, pull-to-refresh, paged list of task history records fetched with
 * RxHttpTool.getTaskHistoryList. loadTasks fetches page 1 and then either builds the list and its
 * adapter (hasTask true) or puts the new data into the existing adapter. loadNextPage appends
 * later pages when the adapter asks for more. pageNum and totalPages are shared by both paths: the
 * load-more listener raises pageNum before a request, every response resets totalPages from
 * data.pages, and a failed page request rolls pageNum back. Taps on list items come back through
 * the RoadLongTaskCallback methods, which open the detail or log screen or start navigation.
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
import onemap.guojiao.com.gjonemap.callback8.RoadLongTaskCallback;
import onemap.peldavio.com.gjonemap.model.ModelUser;
import onemap.guojiao.com.gjonemap.road_long.adapter.RoadLongMainWorkTaskHistoryAdapter;
import onemap.guojiao.com.gjonemap.road_long.model.ModelRoadLongTask;
import onemap.guojiao.com.gjonemap.road_long.tools.RxHttpTool;
import onemap.peldavio.com.gjonemap.tools.MapTools;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.StatusBarTool;
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjui.view.recyclerview.RxLinearLayoutManager;

public class RoadLongWorkTaskHistoryActivity extends ActivityBase implements SwipeRefreshLayout.OnRefreshListener, RoadLongTaskCallback {
    @BindView(R.id.et_search_name)
    EditText et_search_name;
    @BindView(R.id.recyclerview_list)
    RecyclerView recyclerview_list;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    /**
     * Stays null until btn_search is tapped; after that it is sent with every refresh and every
     * page request.
     */
    private String searchKeyword;
    /**
     * Page to request next, counted from 1; first-page loads set it to 1 and load-more increments
     * it.
     */
    private int pageNum = 1;
    /**
     * Page count taken from the latest response's data.pages; load-more stops once pageNum goes
     * past it.
     */
    private int totalPages = 1;
    private int pageSize = 10;
    /**
     * Replaced as a whole by loadTasks and appended to by loadNextPage.
     */
    private List<ModelRoadLongTask> taskList = new ArrayList<>();
    private RoadLongMainWorkTaskHistoryAdapter adapter;
    private ModelUser user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must come first: it sets the content view, and ButterKnife.bind in initData
        // looks up views inside it.
        initView();
        initData();
    }

    /**
     * Starts again at page 1 and passes true, so the response builds a new adapter through
     * initRecyclerView instead of only swapping data.
     */
    @Override
    public void onRefresh() {
        swipeLayout.setRefreshing(true);
        this.pageNum = 1;
        loadTasks(true);
    }

    private void initData() {
        ButterKnife.bind(this);
        String userJson = SpUtils.getString(instance, "user");
        // If no user JSON is stored, user stays null and is passed to the adapter as null.
        if (!StringUtils.isEmpty(userJson)) {
            user = new Gson().fromJson(userJson, new TypeToken<ModelUser>() {
            }.getType());
        }
        this.pageNum = 1;
        loadTasks(true);

    }

    /**
     * Requests the page that the load-more listener has already advanced to, and appends its items
     * to taskList.
     */
    private void loadNextPage() {

        RxHttpTool.getTaskHistoryList(instance, searchKeyword, pageNum, pageSize, new ErrorCallback() {
            @Override
            public void onMessage(String message) {
                try {
                    JSONObject jsonObject = new JSONObject(message);
                    jsonObject = jsonObject.getJSONObject("data");
                    // totalPages is updated on every page, so a change in the server's total moves
                    // the point where paging ends.
                    totalPages = jsonObject.getInt("pages");
                    String str = jsonObject.getString("list");
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<ModelRoadLongTask>>() {
                    }.getType();
                    List<ModelRoadLongTask> list = gson.fromJson(str, type);
                    // A null or empty page adds nothing, but taskList is still handed back to the
                    // adapter.
                    if (list != null && list.size() > 0) {
                        taskList.addAll(list);
                    }
                    adapter.setNewData(taskList);

                } catch (JSONException e) {
                    e.printStackTrace();
                    // Undoes the load-more increment so the retry asks for the same page. For
                    // example, page 3 fails, pageNum falls back to 2, and the next trigger raises
                    // it to 3 again.
                    pageNum--;
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void onError(String message) {
                pageNum--;
                adapter.loadMoreFail();
            }
        });
    }

    private void initRecyclerView() {
        if(swipeLayout==null){
            return;
        }
        //refresh
        swipeLayout.setOnRefreshListener(this);//刷新监听
        swipeLayout.setColorSchemeColors(ContextCompat.getColor(instance, R.color.colorPrimary));
        RxLinearLayoutManager layoutManager = new RxLinearLayoutManager(instance);
        recyclerview_list.setLayoutManager(layoutManager);
        adapter = new RoadLongMainWorkTaskHistoryAdapter(taskList, user, this);
        adapter.bindToRecyclerView(recyclerview_list);
        if (taskList == null || taskList.size() == 0) {
            adapter.setEmptyView(R.layout.view_no_data);
        }
        // The listener raises pageNum first, then compares it with totalPages. With totalPages 2,
        // the first trigger requests page 2; the second makes pageNum 3 and ends loading without a
        // request.
        adapter.setOnLoadMoreListener(() -> {
            pageNum++;
            if (pageNum > totalPages) {
                adapter.loadMoreEnd();
            } else {
                loadNextPage();
            }
        }, recyclerview_list);

    }

    private void initView() {
        StatusBarTool.setColor(this, R.color.colorWhite);
        StatusBarTool.setLightMode(this);
        setContentView(R.layout.activity_road_long_work_task_history);
        setTitleText("任务历史");
    }

    /**
     * Reloads page 1 each time the screen returns to the front, passing false so an existing
     * adapter just receives the new list. If no adapter exists yet when that response arrives, the
     * result is dropped.
     */
    @Override
    public void onResume() {
        super.onResume();
        this.pageNum = 1;
        loadTasks(false);


    }

    @OnClick({R.id.btn_back, R.id.btn_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                ActivityUtils.finishActivity(this);
                break;
            case R.id.btn_search:
                // The typed text becomes the keyword for this load and for all later page and
                // refresh requests.
                searchKeyword = et_search_name.getText().toString();
                this.pageNum = 1;
                loadTasks(true);
                break;
        }
    }

    @Override
    public void onTaskUpdated(ModelRoadLongTask task) {
        Bundle bundle = new Bundle();
        // The detail screen receives the task id as a string under the key id.
        bundle.putString("id", String.valueOf(task.getId()));
        ActivityUtils.startActivity(instance, RoadLongWorkTaskDetailActivity.class, bundle);
    }

    @Override
    public void onTaskRemoved(ModelRoadLongTask task) {
        // Uses 0.0 for the first coordinate pair and the task's wtjl zh_lat and zh_lon for the
        // second. Double.parseDouble throws if either string is null or not a number.
        MapTools.navigation(instance, 0.0d, 0.0d, Double.parseDouble(task.getWtjl().getZh_lat()), Double.parseDouble(task.getWtjl().getZh_lon()));

    }

    @Override
    public void onTaskAdded(ModelRoadLongTask task) {
        Bundle bundle = new Bundle();
        bundle.putString("id", String.valueOf(task.getId()));
        ActivityUtils.startActivity(instance, RoadLongWorkTaskLogActivity.class, bundle);
    }

    /**
     * Fetches pageNum (callers set it to 1 first) and replaces taskList with the returned list.
     * hasTask decides between building the list view anew and updating the current adapter.
     */
    private void loadTasks(boolean hasTask) {
        RxHttpTool.getTaskHistoryList(instance, searchKeyword, pageNum, pageSize, new ErrorCallback() {
            @Override
            public void onMessage(String message) {
                try {
                    JSONObject jsonObject = new JSONObject(message);
                    jsonObject = jsonObject.getJSONObject("data");
                    totalPages = jsonObject.getInt("pages");
                    String str = jsonObject.getString("list");
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<ModelRoadLongTask>>() {
                    }.getType();
                    taskList = gson.fromJson(str, type);
                    if (hasTask) {
                        initRecyclerView();
                    } else {
                        if(adapter==null){
                            return;
                        }
                        adapter.setNewData(taskList);
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }
                // Stops the refresh spinner after both a parsed and an unparsable response, except
                // when the return above was taken.
                swipeLayout.setRefreshing(false);
            }

            @Override
            public void onError(String message) {
                swipeLayout.setRefreshing(false);
            }
        });
    }

}
