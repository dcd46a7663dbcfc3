/*
 * Drives a route search screen. It reads a position from the launching intent and loads routes
 * near it for the stored area into a single-selection list. On submit it searches by name. Typed
 * names are kept as a JSON string list in shared preferences and shown as tappable labels; tapping
 * one searches again. A chosen route goes back to the caller with result code 501, while the back
 * paths return 200.
 */
package onemap.guojiao.com.gjonemap.road_long.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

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
import onemap.guojiao.com.gjonemap.callback7.StringSuccessListener;
import onemap.guojiao.com.gjonemap.common.listener.LxSearchListener;
import onemap.guojiao.com.gjonemap.road_long.adapter.RoadLongSearchNearAdapter;
import onemap.guojiao.com.gjonemap.road_long.model.ModelLx;
import onemap.guojiao.com.gjonemap.road_long.tools.RoadLongLineBreakLayout;
import onemap.guojiao.com.gjonemap.road_long.tools.RxHttpTool;
import onemap.peldavio.com.gjonemap.tools.VonEventTool;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.StatusBarTool;
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjtools.ToastUtils;
import tools.guojiao.com.gjui.view.recyclerview.RxLinearLayoutManager;

/**
 * Acts as the LxSearchListener for both the history label view and the route adapter, so keyword
 * taps and route picks arrive in this class.
 */
public class RoadLongMainPatrolSearchActivity extends ActivityBase implements LxSearchListener {

    @BindView(R.id.et_patrol_search_name)
    EditText et_patrol_search_name;
    @BindView(R.id.z_patrol_search_history)
    LinearLayout z_patrol_search_history;
    @BindView(R.id.line_break_history)
    RoadLongLineBreakLayout line_break_history;
    @BindView(R.id.recyclerview_near)
    RecyclerView recyclerview_near;

    /**
     * Keyword history, newest first; rebuilt from the "lz_lxbm_history" preference in initViews
     * and again on each submit.
     */
    List<String> history;
    RoadLongSearchNearAdapter nearAdapter;
    /**
     * Replaced as a whole by each nearby or search response, never appended to.
     */
    List<ModelLx> lxList;
    /**
     * Both coordinates stay 0 when the intent lacks the extras; they are sent to the server as
     * decimal strings.
     */
    public double longitude = 0;
    public double latitude = 0;

    /**
     * Requests routes near the current position within the area id saved in preferences; latitude
     * is passed before longitude.
     */
    private void loadNearList() {
        String area_id=SpUtils.getValue(context, "area_id");
        RxHttpTool.getLxNearList(context, area_id, String.valueOf(latitude), String.valueOf(longitude), new StringSuccessListener() {
            @Override
            public void onSuccess(String str) {
                try {
                    JSONObject json=new JSONObject(str);
                    JSONObject dataJson=json.getJSONObject("data");
                    // Reads "data.list" as raw JSON text so Gson can turn it into a typed ModelLx
                    // list; a missing key throws JSONException and shows the toast below.
                    String list=dataJson.getString("list");

                    Gson gson=new Gson();
                    Type type=new TypeToken<List<ModelLx>>(){}.getType();
                    // Builds a fresh list and drops null entries, so a response of [a, null, b]
                    // gives two rows.
                    lxList=new ArrayList<ModelLx>();
                    List<ModelLx> li=gson.fromJson(list,type);
                    if(li!=null && li.size()>0){
                        for(int i=0;i<li.size();i++){
                            if(li.get(i)!=null)
                                lxList.add(li.get(i));
                        }
                    }
                    // Swaps the adapter's rows for the new list, then redraws the list.
                    nearAdapter.setNewData(lxList);
                    nearAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.show("数据解析失败");
                }
            }

            // Errors are ignored, so the list keeps whatever it showed before.
            @Override
            public void onError(String str) {

            }
        });
    }

    /**
     * Binding needs the content view, so this only runs after setContentView in onCreate; missing
     * extras fall back to 0.0.
     */
    private void initData() {
        ButterKnife.bind(this);
        longitude=getIntent().getDoubleExtra("longitude",0.0);
        latitude=getIntent().getDoubleExtra("latitude",0.0);
        initViews();
    }

    private void initViews() {
        et_patrol_search_name.setText("");
        loadNearList();
        RxLinearLayoutManager layoutManager = new RxLinearLayoutManager(context);
        recyclerview_near.setLayoutManager(layoutManager);
        nearAdapter=new RoadLongSearchNearAdapter(lxList,this);
        nearAdapter.bindToRecyclerView(recyclerview_near);
        // A row tap only moves the highlight; returning the route happens through onLxSelected.
        nearAdapter.setOnItemClickListener(((adapter, view, position) -> {
            nearAdapter.setSelectedPosition(position);
        }));

        // History is stored as one JSON array string; an empty string means no history, which is
        // also what the clear button writes, so it is never parsed.
        String li=SpUtils.getString(context,"lz_lxbm_history");
        Gson gson=new Gson();
        if(!StringUtils.isEmpty(li)) {
            history = gson.fromJson(li, new TypeToken<List<String>>() {
            }.getType());
        }
        else {
            history=new ArrayList<String>();
        }
        // The history panel shows only when at least one keyword exists.
        if(history.size()>0){
            z_patrol_search_history.setVisibility(View.VISIBLE);
        }
        else{
            z_patrol_search_history.setVisibility(View.GONE);
        }
        line_break_history.setItemListener(this);
        line_break_history.setLabels(history);
    }

    /**
     * Searches routes by code or name; unlike loadNearList, the parsed list goes to the adapter as
     * is, without removing null entries.
     */
    private void searchLx(String name){
        RxHttpTool.getLxSearchList(context, name, new StringSuccessListener() {
            @Override
            public void onSuccess(String str) {
                try {
                    JSONObject json=new JSONObject(str);
                    JSONObject dataJson=json.getJSONObject("data");
                    String list=dataJson.getString("list");

                    Gson gson=new Gson();
                    Type type=new TypeToken<List<ModelLx>>(){}.getType();
                    lxList=gson.fromJson(list,type);
                    nearAdapter.setNewData(lxList);
                    nearAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.show("数据解析失败");
                }
            }

            @Override
            public void onError(String str) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Result 200 tells the caller that no route was chosen, the same as the back button.
        setResult(200);
        finish();
        super.onBackPressed();
    }
    @OnClick({R.id.z_patrol_search_back,R.id.z_patrol_search_history_clear,R.id.z_patrol_search_submit})
    public void onViewClick(View v){
        switch (v.getId()){
            case R.id.z_patrol_search_back:
                setResult(200);
                finish();
                break;
            // Clearing writes an empty string, which initViews and submit both read as empty
            // history, and hides the panel.
            case R.id.z_patrol_search_history_clear:
                SpUtils.putString(context,"lz_lxbm_history","");
                z_patrol_search_history.setVisibility(View.GONE);
                break;
            case R.id.z_patrol_search_submit:
                String name=et_patrol_search_name.getText().toString();
                // Blank input stops here with a prompt, so empty names never enter history.
                if(StringUtils.isEmpty(name)){
                    ToastUtils.show("请输入路线编码/路线名称");
                    return;
                }
                // Rereads the stored list instead of the in-memory one, so a clear done earlier on
                // this screen is respected.
                String li=SpUtils.getString(context,"lz_lxbm_history");
                Gson gson=new Gson();
                if(!StringUtils.isEmpty(li)) {
                    history = gson.fromJson(li, new TypeToken<List<String>>() {
                    }.getType());
                }
                else {
                    history=new ArrayList<String>();
                }
                // New names go to the front; a repeated name is neither added again nor moved. For
                // example, ["G1","S2"] plus "X3" gives ["X3","G1","S2"], and "S2" leaves it
                // unchanged.
                if(!history.contains(name))
                    history.add(0,name);
                // History is saved before the search starts; the label view is not redrawn here.
                SpUtils.putString(context,"lz_lxbm_history",gson.toJson(history));
                searchLx(name);

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarTool.setColor(this, R.color.mainblue);
        StatusBarTool.applyStyle(this);
        setContentView(R.layout.layout_roadlong_patrol_search);
        initData();
    }

    @Override
    public void onKeywordSelected(String keyword) {
        et_patrol_search_name.setText(keyword);
        searchLx(keyword);
    }

    @Override
    public void onLxSelected(ModelLx lx) {
        // Stops when the permission check fails, so no route is returned.
        if(!VonEventTool.initPermissionNotice(context))
            return;
        // Reuses the launching intent, so its longitude and latitude extras go back together with
        // "lx".
        Intent intent=getIntent();
        intent.putExtra("lx",lx);
        setResult(501,intent);
        finish();
    }
}
