/*
 * Shows the progress history of one task. It reads the task id from the launching intent, requests
 * that task's progress entries, parses them into a list and hands the list to a newly built
 * adapter on a swipe-to-refresh RecyclerView. onCreate must set the layout before Butter Knife
 * binds. Every load, including a pull-to-refresh, replaces the list and rebuilds the adapter
 * inside the request callback. The adapter calls back through TaskProgressListener: one callback
 * opens a voice player for an entry's recording, the other opens a full-screen pager over the
 * entry's images.
 */
package onemap.peldavio.com.gjonemap.construct.ui;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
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
import java.util.Map;

import onemap.peldavio.com.gjonemap.Base.ActivityBase;
import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.callback4.TaskProgressListener;
import onemap.peldavio.com.gjonemap.callback4.TextListener;
import onemap.peldavio.com.gjonemap.construct.adapter.ConstructMainWorkTaskJinduHistoryAdapter;
import onemap.peldavio.com.gjonemap.construct.model.ModelConstructTaskJindu;
import onemap.guojiao.com.gjonemap.construct.tools.RxHttpTool;
import onemap.peldavio.com.gjonemap.tools.RxDialogTool;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.FileConstants;
import tools.guojiao.com.gjtools.StatusBarTool;
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjui.view.recyclerview.RxLinearLayoutManager;

/**
 * 施工-作业任务进度历史
 */
public class ConstructWorkJinduHistoryActivity extends ActivityBase implements SwipeRefreshLayout.OnRefreshListener, TaskProgressListener {

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    @BindView(R.id.recyclerview_list)
    RecyclerView recyclerview_list;

    private ConstructMainWorkTaskJinduHistoryAdapter adapter;

    /**
     * Replaced as a whole by each successful load; starts empty so setupRecyclerView never sees
     * null.
     */
    private List<ModelConstructTaskJindu> jinduList = new ArrayList<>();

    /**
     * Taken from the "id" intent extra in initData and sent with every progress request.
     */
    private String taskId;

    /**
     * 获取进度列表
     */
    private void loadTaskJinduList() {
        // Parsing and the list rebuild both happen in the callback, so nothing on screen changes
        // until the request reports back.
        RxHttpTool.getTaskJinduList(instance, taskId, new TextListener() {
            @Override
            public void onTextSubmitted(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // The list is read as a JSON array under "data"; if that key is missing,
                    // getString throws JSONException, which is caught below and leaves the old
                    // list and adapter in place.
                    String data = jsonObject.getString("data");
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    // Dates arrive as epoch milliseconds, so a number such as 86400000 becomes a
                    // Date one day after the Unix epoch.
                    gsonBuilder.registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
                        @Override
                        public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
                            return new Date(json.getAsJsonPrimitive().getAsLong());
                        }
                    });
                    Gson gson = gsonBuilder.create();
                    // The anonymous TypeToken subclass keeps the generic
                    // List<ModelConstructTaskJindu> type that Gson needs at runtime.
                    Type type = new TypeToken<List<ModelConstructTaskJindu>>() {
                    }.getType();
                    jinduList = gson.fromJson(data, type);
                    // Gson yields null when "data" holds JSON null, so this keeps the empty-list
                    // path that setupRecyclerView expects.
                    if (jinduList == null) jinduList = new ArrayList<>();
                    setupRecyclerView();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Must run after setContentView in initView, because ButterKnife.bind looks the views up in
     * the current content view.
     */
    private void initData() {
        ButterKnife.bind(this);
        taskId = getIntent().getExtras().getString("id");
        loadTaskJinduList();
    }

    private void setupRecyclerView() {
        // Skips the rebuild when the bound views are not available.
        if (swipeLayout == null) {
            return;
        }
        swipeLayout.setOnRefreshListener(ConstructWorkJinduHistoryActivity.this);
        //进度条颜色
        swipeLayout.setColorSchemeColors(ContextCompat.getColor(instance, R.color.colorAccent));
        RxLinearLayoutManager layoutManager = new RxLinearLayoutManager(instance);
        //默认垂直
        recyclerview_list.setLayoutManager(layoutManager);
        // A new adapter is made on each load; the activity is passed in as its
        // TaskProgressListener, so item taps come back to the two callbacks at the bottom.
        adapter = new ConstructMainWorkTaskJinduHistoryAdapter(jinduList,this);
        adapter.bindToRecyclerView(recyclerview_list);
        // With no entries, the adapter shows the empty layout in place of rows.
        if (jinduList.size() == 0) {
            adapter.setEmptyView(R.layout.emtpy_view);//整个列表是空的
        }
    }

    private void initView() {
        StatusBarTool.setStatusBarColor2(ConstructWorkJinduHistoryActivity.this, R.color.text_color_gray5);
        StatusBarTool.applyStatusBarMode(ConstructWorkJinduHistoryActivity.this);
        setContentView(R.layout.construct_activity_task_list);
        setTitleText("历史任务进度");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    /**
     * The spinner is turned off right after the request is issued; the list itself is swapped in
     * when the callback runs.
     */
    @Override
    public void onRefresh() {
        swipeLayout.setRefreshing(true);
        loadTaskJinduList();
        swipeLayout.setRefreshing(false);
    }


    /**
     * Only the cancel row is routed here, and it closes this activity.
     */
    @OnClick({R.id.z_assigned_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.z_assigned_cancel: //返回
                ActivityUtils.finishActivity(ConstructWorkJinduHistoryActivity.this);
                break;
        }
    }

    @Override
    public void onProgressLoaded(ModelConstructTaskJindu taskJindu) {
        // Entries without a voice path are ignored, so no player dialog opens for them.
        if (!StringUtils.isEmpty(taskJindu.getVoice_path())) {
            RxDialogTool.showVoicePlayDialog(instance, taskJindu.getVoice_path());
        }
    }

    @Override
    public void onProgressChanged(ModelConstructTaskJindu taskJindu, int pos) {
        // imgs holds a JSON array of objects, and each object's img_path is collected in order;
        // e.g. [{"img_path":"a.jpg"},{"img_path":"b.jpg"}] with pos 1 opens the pager on b.jpg. An
        // object without img_path adds a null entry.
        if (!StringUtils.isEmpty(taskJindu.getImgs())) {
            ArrayList<String> imgList = new ArrayList<>();
            Gson userGson = new Gson();
            Type jsonType = new TypeToken<List<Map<String, String>>>() {
            }.getType();
            List<Map<String, String>> imgMapList = userGson.fromJson(taskJindu.getImgs(), jsonType);
            for (int i = 0; i < imgMapList.size(); i++) {
                Map<String, String> imgMap = imgMapList.get(i);
                imgList.add(imgMap.get("img_path"));
            }
            // Opens the pager with numbering and downloading enabled, saving downloads under
            // FileConstants.downloadDir.
            ImagePagerActivity.startActivity(ConstructWorkJinduHistoryActivity.this, new PictureConfig.Builder()
                    .setListData(imgList)
                    .setPosition(pos)
                    .setDownloadPath(FileConstants.downloadDir)
                    .setIsShowNumber(true)
                    .needDownload(true)
                    .setPlacrHolder(R.mipmap.img_default)
                    .build());
        }
    }
}
