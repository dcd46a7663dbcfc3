/*
 * Shows a paged list of ModelDynamic items for the create_time passed in the intent extras.
 * onCreate sets the status bar, content view and title, binds views, then requests page 1. The
 * first response builds the adapter and its load-more listener. Each later load-more increments
 * pageNum and requests the next page until pageNum passes totalPages, and every response refreshes
 * totalPages from its "pages" field. Dates in the list JSON are read as epoch milliseconds.
 */
package onemap.guojiao.com.gjonemap.road_long.ui;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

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
import onemap.guojiao.com.gjonemap.callback8.ErrorCallback;
import onemap.guojiao.com.gjonemap.road_long.adapter.RoadLongMainDynamicCreateAdapter;
import onemap.peldavio.com.gjonemap.road_long.model.ModelDynamic;
import onemap.guojiao.com.gjonemap.road_long.tools.RxHttpTool;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.StatusBarTool;
import tools.guojiao.com.gjui.view.recyclerview.RxLinearLayoutManager;

/**
 * 生成动态页面
 */
public class RoadLongDynamicCreateActivity extends ActivityBase {
    @BindView(R.id.recyclerview_list)
    RecyclerView recyclerview_list;
    @BindView(R.id.tv_create_time)
    TextView tv_create_time;
    private RoadLongMainDynamicCreateAdapter adapter;
    /**
     * Last requested page, starting at 1; it is rolled back when a request fails, so the same page
     * is requested again.
     */
    private int pageNum = 1;
    /**
     * Refreshed from "pages" in every response and compared against pageNum before each further
     * request.
     */
    private int totalPages = 1;
    private int pageSize = 10;
    /**
     * Replaced by the first page's list and appended to by later pages; the adapter is built on
     * this list.
     */
    private List<ModelDynamic> dynamicList = new ArrayList<>();
    private String createTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
        initViews();
    }

    private void initViews() {
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        // The extras must contain "create_time"; the value is both shown and sent with every page
        // request.
        createTime = bundle.getString("create_time");
        tv_create_time.setText(createTime);
        loadFirstPage();
    }

    private void loadFirstPage() {
        // The adapter is built only on success, so a failed first request leaves the list without
        // an adapter or an empty view.
        RxHttpTool.getDynamicList(instance, createTime, pageNum, pageSize, new ErrorCallback() {
            @Override
            public void onError(String error) {

            }

            @Override
            public void onMessage(String message) {
                try {
                    JSONObject o = new JSONObject(message);

                    JSONObject data = o.getJSONObject("data");
                    totalPages = data.getInt("pages");
                    String strList = data.getString("list");
                    // Date fields arrive as JSON numbers and are read as milliseconds, e.g. 0
                    // becomes the epoch start.
                    Gson gson = new GsonBuilder().registerTypeAdapter(Date.class,
                            new JsonDeserializer<Date>() {
                                @Override
                                public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
                                    return new Date(json.getAsJsonPrimitive().getAsLong());
                                }
                            }).create();
                    Type listType = new TypeToken<List<ModelDynamic>>() {
                    }.getType();
                    dynamicList = gson.fromJson(strList, listType);

                    initAdapter();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initAdapter() {
        RxLinearLayoutManager layoutManager = new RxLinearLayoutManager(instance);
        recyclerview_list.setLayoutManager(layoutManager);
        adapter = new RoadLongMainDynamicCreateAdapter(dynamicList);
        adapter.bindToRecyclerView(recyclerview_list);
        // The no-data view is set only when the first page is empty.
        if (dynamicList.size() == 0) {
            adapter.setEmptyView(R.layout.view_no_data);
        }
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: with totalPages 3, later callbacks request pages 2 and 3. The next one
                // sees pageNum 4 and calls loadMoreEnd() instead of requesting.
                pageNum++;
                if (pageNum > totalPages) {
                    adapter.loadMoreEnd();
                } else {
                    loadNextPage();
                }
            }
        }, recyclerview_list);
    }

    private void loadNextPage() {
        RxHttpTool.getDynamicList(instance, createTime, pageNum, pageSize, new ErrorCallback() {
            @Override
            public void onError(String error) {
                // Undoing the increment makes the next load-more retry the same page; e.g. a
                // failed page 3 resets pageNum to 2, and the next trigger requests 3 again.
                pageNum--;
                adapter.loadMoreFail();
            }

            @Override
            public void onMessage(String message) {
                try {
                    JSONObject o = new JSONObject(message);

                    JSONObject data = o.getJSONObject("data");
                    totalPages = data.getInt("pages");
                    String strList = data.getString("list");
                    Gson gson = new GsonBuilder().registerTypeAdapter(Date.class,
                            new JsonDeserializer<Date>() {
                                @Override
                                public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
                                    return new Date(json.getAsJsonPrimitive().getAsLong());
                                }
                            }).create();
                    Type listType = new TypeToken<List<ModelDynamic>>() {
                    }.getType();
                    List<ModelDynamic> data_list = gson.fromJson(strList, listType);
                    // An empty or null page adds nothing, and the accumulated list is passed to
                    // the adapter again.
                    if (data_list != null && data_list.size() > 0) {
                        dynamicList.addAll(data_list);
                    }
                    adapter.setNewData(dynamicList);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A response that does not parse is handled like a network error, so the page
                    // can be retried.
                    pageNum--;
                    adapter.loadMoreFail();
                }
            }
        });
    }

    private void initWindow() {
        StatusBarTool.setStatusBarColor2(this, R.color.white);
        StatusBarTool.applyStatusBarMode(this);
        // The content view has to be set here, before initViews calls ButterKnife.bind, so the
        // bound views exist.
        setContentView(R.layout.activity_road_long_main_dynamic_create);
        setTitleText("生成动态");
    }

    @OnClick({R.id.rl_title_return})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.rl_title_return) {
            ActivityUtils.finishActivity(this);
        }
    }
}
