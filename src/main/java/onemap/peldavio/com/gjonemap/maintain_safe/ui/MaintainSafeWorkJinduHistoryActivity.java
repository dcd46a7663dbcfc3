/*
 * Shows one task's progress history in a pull-to-refresh list. onCreate sets the layout and title,
 * binds views, reads the task id from the intent's "id" extra, and requests the entries through
 * RxHttpTool.getTaskJinduList. The response callback parses the "data" array with Gson and
 * rebuilds the layout manager and adapter from scratch on every load, including refreshes. The
 * adapter reports taps back through SafeProgressListener: a voice path opens a playback dialog and
 * an image list opens a full-screen pager.
 */
package onemap.peldavio.com.gjonemap.maintain_safe.ui;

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
import onemap.guojiao.com.gjonemap.callback7.SafeProgressListener;
import onemap.guojiao.com.gjonemap.callback7.StringListener;
import onemap.peldavio.com.gjonemap.maintain_safe.adapter.MaintainSafeMainWorkTaskJinduHistoryAdapter;
import onemap.peldavio.com.gjonemap.maintain_safe.model.ModelMaintainTaskJindu;
import onemap.peldavio.com.gjonemap.maintain_safe.tools.RxHttpTool;
import onemap.peldavio.com.gjonemap.tools.RxDialogTool;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.FileConstants;
import tools.guojiao.com.gjtools.StatusBarTool;
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjui.view.recyclerview.RxLinearLayoutManager;

public class MaintainSafeWorkJinduHistoryActivity extends ActivityBase implements SwipeRefreshLayout.OnRefreshListener, SafeProgressListener {

    /**
     * Stays null when the intent carries no extras, and is passed to the request as is.
     */
    private String taskId;
    /**
     * Replaced wholesale by each successful parse. A null result is turned into an empty list, so
     * the size check in setupRecyclerView never sees null.
     */
    private List<ModelMaintainTaskJindu> jinduList = new ArrayList<>();

    @BindView(R.id.recyclerview_list)
    RecyclerView recyclerview_list;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private MaintainSafeMainWorkTaskJinduHistoryAdapter adapter;

    /**
     * Expects s to be a JSON object whose "data" member holds the entry array. A JSONException is
     * only printed, leaving the previous list and adapter in place.
     */
    private void loadJinduList() {
        RxHttpTool.getTaskJinduList(instance, taskId, new StringListener() {
            @Override
            public void onKeywordChanged(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // For an array value, getString returns its JSON text, which Gson then parses
                    // a second time.
                    String list = jsonObject.getString("data");
                    GsonBuilder builder = new GsonBuilder();
                    // dates arrive as epoch milliseconds
                    builder.registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
                        @Override
                        public Date deserialize(JsonElement json, Type typeOfT,
                                                JsonDeserializationContext context) {
                            // A date that is not a JSON primitive makes getAsJsonPrimitive throw.
                            return new Date(json.getAsJsonPrimitive().getAsLong());
                        }
                    });
                    Gson gson = builder.create();
                    Type ss = new TypeToken<List<ModelMaintainTaskJindu>>() {
                    }.getType();
                    jinduList = gson.fromJson(list, ss);
                    // Gson returns null for a JSON null or empty input, which would break the size
                    // check later.
                    if (jinduList == null) jinduList = new ArrayList<>();
                    setupRecyclerView();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Binding needs the content view, which onCreate sets in initContentView before calling this.
     */
    private void initData() {
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            taskId = bundle.getString("id");
        }
        loadJinduList();
    }

    private void setupRecyclerView() {
        // Skips the rebuild when the views are not bound, for example when the response arrives
        // after binding has been cleared.
        if (swipeLayout == null) return;
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(ContextCompat.getColor(instance, 2131099690));
        RxLinearLayoutManager layoutManager = new RxLinearLayoutManager(instance);
        recyclerview_list.setLayoutManager(layoutManager);
        // A new adapter is built for each load, with this activity as its SafeProgressListener.
        adapter = new MaintainSafeMainWorkTaskJinduHistoryAdapter(jinduList, this);
        adapter.bindToRecyclerView(recyclerview_list);
        // The empty layout is set only when the parsed list has no entries.
        if (jinduList.size() == 0) {
            // 无数据时显示空布局
            adapter.setEmptyView(2131427997);
        }
    }

    private void initContentView() {
        StatusBarTool.setStatusBarColor(this, 2131099747);
        StatusBarTool.setStatusBarLightMode(this);
        // Must come before ButterKnife.bind in initData, or the lookups find no views.
        setContentView(2131427429);
        setTitleText("历史任务进度");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView();
        initData();
    }

    @Override
    public void onRefresh() {
        // Reruns the same load that onCreate started, so the list and adapter are rebuilt from the
        // new response.
        swipeLayout.setRefreshing(true);
        loadJinduList();
        swipeLayout.setRefreshing(false);
    }

    /**
     * Uses the same literal id that the binding class attaches its listener to. Any other id is
     * ignored.
     */
    @OnClick(2131298298)
    public void onViewClicked(View view) {
        if (view.getId() == 2131298298) {
            ActivityUtils.finishActivity(this);
        }
    }

    @Override
    public void onProgressClick(ModelMaintainTaskJindu jindu) {
        // Entries without a voice path do nothing on tap.
        if (!StringUtils.isEmpty(jindu.getVoice_path())) {
            RxDialogTool.showVoicePlayDialog(instance, jindu.getVoice_path());
        }
    }

    @Override
    public void onProgressUpdate(ModelMaintainTaskJindu jindu, int position) {
        // imgs is a JSON array of objects, and each object's "img_path" is collected in order. For
        // example, [{"img_path":"a"},{"img_path":"b"}] with position 1 opens the pager on "b". An
        // object without the key adds a null entry.
        if (!StringUtils.isEmpty(jindu.getImgs())) {
            ArrayList<String> listImg = new ArrayList<>();
            Gson gson = new Gson();
            Type ss = new TypeToken<List<Map<String, String>>>() {
            }.getType();
            List<Map<String, String>> imgs = gson.fromJson(jindu.getImgs(), ss);
            for (int i = 0; i < imgs.size(); i++) {
                listImg.add(imgs.get(i).get("img_path"));
            }
            ImagePagerActivity.startActivity(this, new PictureConfig.Builder()
                    .setListData(listImg)
                    .setPosition(position)
                    .setDownloadPath(FileConstants.downloadDir)
                    .setIsShowNumber(true)
                    .needDownload(true)
                    .setPlacrHolder(2131558461)
                    .build());
        }
    }
}
