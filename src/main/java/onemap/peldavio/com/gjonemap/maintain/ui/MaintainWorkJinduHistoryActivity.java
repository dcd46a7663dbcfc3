/*
 * Lists the progress history of one task, identified by the "id" extra. Every onResume and every
 * pull-to-refresh requests the list through RxHttpTool. The response's "data" field is parsed with
 * Gson, and setupList then builds a new adapter over the result. Tapping an entry that has images
 * opens MaintainWorkJinduImgActivity with their paths, and onPause and onDestroy stop voice clips
 * in the list's rows.
 */
package onemap.peldavio.com.gjonemap.maintain.ui;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import onemap.guojiao.com.gjonemap.callback6.MaintainTaskProgressListener;
import onemap.guojiao.com.gjonemap.callback6.StringResultListener;
import onemap.peldavio.com.gjonemap.maintain.adapter.MaintainMainWorkTaskJinduHistoryAdapter;
import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainTaskJindu;
import onemap.peldavio.com.gjonemap.maintain.tools.RxHttpTool;
import onemap.peldavio.com.gjonemap.view.VoicePlayerViewNew;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.StatusBarTool;
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjui.view.recyclerview.RxLinearLayoutManager;

public class MaintainWorkJinduHistoryActivity extends ActivityBase implements
        SwipeRefreshLayout.OnRefreshListener, MaintainTaskProgressListener {

    /**
     * Recreated by setupList on every successful load, so it wraps the latest jinduList.
     */
    private MaintainMainWorkTaskJinduHistoryAdapter adapter;
    @BindView(R.id.recyclerview_list)
    RecyclerView recyclerview_list;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout; //刷新控件

    /**
     * Each load replaces this list rather than changing it; it is empty until the first response
     * arrives.
     */
    private List<ModelMaintainTaskJindu> jinduList = new ArrayList<>();
    /**
     * Task id taken from the intent extras and sent with every list request.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initView sets the content view, so it must run before the ButterKnife.bind call in
        // initData.
        initView();
        initData();

    }

    private void initData() {
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        // Read in onCreate, before onResume starts the first load that uses it.
        id = bundle.getString("id");

    }

    private void setupList() {
        //刷新时，指示器旋转后变化的颜色
        if (swipeLayout == null) return;
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(ContextCompat.getColor(instance, R.color.z_color_orange));

        RxLinearLayoutManager layoutManager = new RxLinearLayoutManager(instance);

        recyclerview_list.setLayoutManager(layoutManager);

        // The activity is passed as the progress listener, so row taps arrive in onProgressClick.
        adapter = new MaintainMainWorkTaskJinduHistoryAdapter(jinduList, this);
        adapter.bindToRecyclerView(recyclerview_list);

        // The empty view is set only when the loaded list has no entries.
        if (jinduList.size() == 0) {
            //没数据;
            adapter.setEmptyView(R.layout.maintain_workdaili_no_data);
        }

    }

    private void initView() {
        // 更改第一个参数的颜色 根据不同的页面设定不同的颜色 StatusBarTool
        StatusBarTool.setStatusBarColor2(this, R.color.z_title_background);
        StatusBarTool.applyStatusBarMode(this);

        setContentView(R.layout.activity_maintain_work_jindu_history);
        this.setTitleText("历史进度");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // 销毁
        if (adapter != null) {

            // Walks every data position; when getViewByPosition returns null for a position, the
            // null check skips it.
            for (int i = 0; i < jinduList.size(); i++) {
                VoicePlayerViewNew voicePlayView = (VoicePlayerViewNew) adapter.getViewByPosition(i, R.id.z_voice);

                if (voicePlayView != null) {
                    voicePlayView.stop();
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // 停止播放
        if (adapter != null) {

            for (int i = 0; i < jinduList.size(); i++) {
                VoicePlayerViewNew voicePlayView = (VoicePlayerViewNew) adapter.getViewByPosition(i, R.id.z_voice);
                ImageView z = (ImageView) adapter.getViewByPosition(i, R.id.z);

                // A row is reset only when both the voice player and the icon are found: the icon
                // goes back to app_yuyin and playback stops.
                if (voicePlayView != null && z != null) {

                    z.setImageDrawable(getResources().getDrawable(R.drawable.app_yuyin));

                    voicePlayView.stop();
                }
            }
        }
    }

    @OnClick({R.id.z_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.z_back:
                ActivityUtils.finishActivity(this);
                break;
        }
    }

    @Override
    public void onRefresh() {
        //启动刷新后发生的动作
        swipeLayout.setRefreshing(true);

        loadJinduList();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, including the first one after onCreate, so the list is reloaded
        // each time the screen comes back.
        loadJinduList();

    }

    @Override
    public void onProgressClick(ModelMaintainTaskJindu jindu) {

        // Entries with an empty imgs string open nothing.
        if (!StringUtils.isEmpty(jindu.getImgs())) {

            ArrayList<String> images = new ArrayList<>();

            Gson gson = new Gson();
            Type listType = new TypeToken<List<Map<String, String>>>() {
            }.getType();

            // imgs is parsed as a JSON array of objects, and only each object's "img_path" is
            // kept; for example, [{"img_path":"a.jpg"},{"img_path":"b.jpg"}] yields
            // ["a.jpg","b.jpg"].
            List<Map<String, String>> list_img = gson.fromJson(jindu.getImgs(), listType);

            for (int i = 0; i < list_img.size(); i++) {
                images.add(list_img.get(i).get("img_path"));
            }


            Bundle bundle2 = new Bundle();
            // "list" is the key that MaintainWorkJinduImgActivity reads.
            bundle2.putStringArrayList("list", images);
            ActivityUtils.startActivity(instance, MaintainWorkJinduImgActivity.class,
                    bundle2);
        }


    }

    private void loadJinduList() {
        RxHttpTool.getTaskJinduList(instance, id, new StringResultListener() {
            @Override
            public void onLoaded(String result) {
                swipeLayout.setRefreshing(false);

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Only the "data" member is parsed further; a response without it throws
                    // JSONException, which is caught and leaves the current list and adapter
                    // unchanged.
                    String str = jsonObject.getString("data");

                    GsonBuilder builder = new GsonBuilder();
                    // Register an adapter to manage the date types as long values
                    builder.registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
                        @Override
                        public Date deserialize(JsonElement element, Type typeOfT, JsonDeserializationContext ctx) {
                            return new Date(element.getAsJsonPrimitive().getAsLong());
                        }
                    });

                    Gson gson = builder.create();
                    Type listType = new TypeToken<List<ModelMaintainTaskJindu>>() {
                    }.getType();

                    jinduList = gson.fromJson(str, listType);
                    // A JSON null "data" makes Gson return null, which is replaced by an empty
                    // list so that setupList shows the empty view.
                    if (jinduList == null) jinduList = new ArrayList<>();

                    setupList();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                swipeLayout.setRefreshing(false);
            }
        });

    }


}
