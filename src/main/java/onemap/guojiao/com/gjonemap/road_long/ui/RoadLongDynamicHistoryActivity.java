/*
 * Lists the current user's own submitted dynamics in pages and opens one in the detail screen when
 * the adapter reports it. The first page and every pull-to-refresh go through reloadDynamics,
 * which replaces dynamicList and rebuilds the adapter in initList. Scrolling to the end raises
 * page, and while page stays within totalPages, appendDynamicPage fetches the next page and
 * appends it. page, totalPages and dynamicList are shared by all these paths.
 */
package onemap.guojiao.com.gjonemap.road_long.ui;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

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

import onemap.peldavio.com.gjonemap.Base.ActivityBase;
import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.road_long.adapter.RoadLongMainDynamicHistoryAdapter;
import onemap.peldavio.com.gjonemap.road_long.model.ModelDynamic;
import onemap.guojiao.com.gjonemap.road_long.tools.RxHttpTool;
import onemap.guojiao.com.gjonemap.callback8.DynamicCallback;
import onemap.guojiao.com.gjonemap.callback8.ErrorCallback;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.StatusBarTool;
import tools.guojiao.com.gjui.view.recyclerview.RxLinearLayoutManager;

/**
 * 历史动态
 */
public class RoadLongDynamicHistoryActivity extends ActivityBase implements SwipeRefreshLayout.OnRefreshListener, DynamicCallback {
    //下拉刷新和加载更多相关
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.recyclerview_list)
    RecyclerView recyclerview_list;

    //条目适配器
    private RoadLongMainDynamicHistoryAdapter adapter;

    /**
     * 1-based index of the page last requested. onRefresh resets it to 1, and the load-more
     * listener raises it before checking totalPages.
     */
    private int page = 1;
    /**
     * Updated from each reply's "pages" value. It starts at 1, so nothing past page 1 can be
     * requested before the first reply.
     */
    private int totalPages = 1;
    private int pageSize = 10;

    //动态列表
    private List<ModelDynamic> dynamicList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
        initData();
    }

    private void initWindow() {
        StatusBarTool.setStatusBarColor2(this, R.color.blue_d);
        StatusBarTool.applyStatusBarMode(this);
        setContentView(R.layout.activity_road_long_dynamic_history);
        setTitleText("提交历史");
    }

    private void initData() {
        ButterKnife.bind(this);
        // The first load asks for page 1. The list and its listeners are set up only when that
        // request answers, in either reply branch.
        reloadDynamics();
    }

    /**
     * 初始化动态
     */
    private void initList() {
        // Skips setup if the views are not bound when a reply arrives.
        if (null == swipeLayout) {
            return;
        }

        //下拉刷新和加载更多
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(ContextCompat.getColor(instance, R.color.blue_a));
        RecyclerView.LayoutManager manager = new RxLinearLayoutManager(instance);
        recyclerview_list.setLayoutManager(manager);
        // Each call builds a new adapter over the current dynamicList, so a refresh replaces the
        // previous adapter and its load-more state.
        adapter = new RoadLongMainDynamicHistoryAdapter(dynamicList, this);
        adapter.bindToRecyclerView(recyclerview_list);
        // The empty view is set only when the loaded page had no entries.
        if (dynamicList.size() == 0) {
            adapter.setEmptyView(R.layout.empty_job);
        }

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // With totalPages 3, scrolling past page 3 makes page 4, which ends load-more
                // without a request; page stays 4 until a refresh resets it.
                page++;
                //超过总页数则结束加载更多
                if (page > totalPages) {
                    adapter.loadMoreEnd();
                } else {
                    appendDynamicPage();
                }
            }
        }, recyclerview_list);
    }

    @Override
    public void onRefresh() {
        // Shows the spinner and reloads from page 1; both reply branches of reloadDynamics hide it
        // again.
        swipeLayout.setRefreshing(true);
        page = 1;
        reloadDynamics();
    }

    @OnClick({2131298298})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case 2131298298:
                ActivityUtils.finishActivity(this);
                break;
        }
    }

    /**
     * 重新加载我的动态
     */
    private void reloadDynamics() {
        //动态列表接口
        RxHttpTool.getMeDynamicList(instance, page, pageSize, new ErrorCallback() {
            @Override
            public void onMessage(String result) {
                // The spinner is hidden before parsing, so a malformed reply still stops it.
                swipeLayout.setRefreshing(false);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    //data
                    JSONObject dataObj = jsonObject.getJSONObject("data");
                    //总页数
                    totalPages = dataObj.getInt("pages");
                    //list转换成对象
                    String json = dataObj.getString("list");
                    GsonBuilder gsonb = new GsonBuilder();
                    gsonb.registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
                        @Override
                        public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
                            return new Date(json.getAsJsonPrimitive().getAsLong());
                        }
                    });
                    Gson gson = gsonb.create();
                    //动态实体列表
                    Type type = new TypeToken<List<ModelDynamic>>() {
                    }.getType();
                    // The list is replaced, not appended to, so a refresh drops entries that later
                    // pages had added.
                    dynamicList = gson.fromJson(json, type);

                    initList();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error_msg) {
                swipeLayout.setRefreshing(false);
                // On error the list is still set up with whatever dynamicList holds, so
                // pull-to-refresh and the empty view stay available.
                initList();
            }
        });
    }

    /**
     * 加载下一页数据
     */
    private void appendDynamicPage() {
        //动态列表接口
        RxHttpTool.getMeDynamicList(instance, page, pageSize, new ErrorCallback() {
            @Override
            public void onMessage(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    //data
                    JSONObject dataObj = jsonObject.getJSONObject("data");
                    //总页数
                    totalPages = dataObj.getInt("pages");
                    //list转换成对象
                    String json = dataObj.getString("list");
                    GsonBuilder gsonb = new GsonBuilder();
                    gsonb.registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
                        @Override
                        public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
                            return new Date(json.getAsJsonPrimitive().getAsLong());
                        }
                    });
                    Gson gson = gsonb.create();
                    //动态实体列表
                    Type type = new TypeToken<List<ModelDynamic>>() {
                    }.getType();
                    List<ModelDynamic> newData = gson.fromJson(json, type);
                    // A null or empty page leaves dynamicList unchanged, but the list is still
                    // handed to the adapter.
                    if (null != newData && newData.size() > 0) {
                        dynamicList.addAll(newData);
                    }
                    // Gives the grown list back to the adapter so the appended rows are shown.
                    adapter.setNewData(dynamicList);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Rolling page back makes the next load-more ask for this page again; a
                    // failure on page 2 leaves page at 1, and the next scroll retries page 2.
                    page--;
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void onError(String error_msg) {
                page--;
                adapter.loadMoreFail();
            }
        });
    }

    @Override
    public void onDynamicLoaded(ModelDynamic info) {
        // Passes only the entry's ID, under "id", which is the key RoadLongDynamicDetailActivity
        // reads to fetch the full entry.
        Bundle bundle = new Bundle();
        bundle.putString("id", info.getId());
        ActivityUtils.startActivity(instance, RoadLongDynamicDetailActivity.class, bundle);
    }
}
