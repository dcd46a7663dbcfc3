/*
 * Lets the user pick a route, either from routes near a passed-in location or by searching on a
 * route code or name, and returns the pick as result 501 with the route under "lx". onCreate sets
 * the layout and calls initData. initData binds the views, reads the coordinates from the intent
 * and builds the list and the history. Each server response replaces the adapter's rows when it
 * arrives. Search terms are stored as a JSON list in the "lxbm_history" cache and shown as
 * tappable labels, and a tapped label reruns its search. Back and close both end with result 200
 * and an empty intent.
 */
package onemap.guojiao.com.gjonemap.maintain.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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
import onemap.guojiao.com.gjonemap.interfaces.callback.ItemClickListener;
import onemap.guojiao.com.gjonemap.maintain.adapter.MaintainSearchNearAdapter;
import onemap.guojiao.com.gjonemap.maintain.model.ModelLx;
import onemap.guojiao.com.gjonemap.maintain.tools.MaintainLineBreakLayout;
import onemap.peldavio.com.gjonemap.maintain.tools.RxHttpTool;
import onemap.peldavio.com.gjonemap.tools.VonEventTool;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.StatusBarTool;
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjtools.ToastUtils;
import tools.guojiao.com.gjui.view.recyclerview.RxLinearLayoutManager;

public class MaintainMainPatrolSearchActivity extends ActivityBase implements ItemClickListener {
    @BindView(R.id.et_patrol_search_name)
    EditText et_patrol_search_name;
    @BindView(R.id.z_patrol_search_search)
    RelativeLayout z_patrol_search_search;
    @BindView(R.id.z_patrol_search_history)
    LinearLayout z_patrol_search_history;
    @BindView(R.id.z_patrol_search_history_del)
    RelativeLayout z_patrol_search_history_del;
    @BindView(R.id.line_break_history)
    MaintainLineBreakLayout line_break_history;
    @BindView(R.id.recyclerview_near)
    RecyclerView recyclerview_near;
    /**
     * Rows shown by nearAdapter; each response assigns a new list here before handing it to the
     * adapter.
     */
    private List<ModelLx> lxResults;

    private List<String> historyList;

    /**
     * Both stay 0 when the caller passes no coordinates, and are then sent as "0.0" to the
     * nearby-route request.
     */
    public double longitude = 0;// 当前经度
    public double latitude = 0;// 当前纬度

    MaintainSearchNearAdapter nearAdapter;

    private void initData() {
        // Must run after setContentView in onCreate and before initViews, which uses the bound
        // views.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        longitude = intent.getDoubleExtra("longitude", 0);
        latitude = intent.getDoubleExtra("latitude", 0);
        initViews();
    }

    // 初始化界面内容
    private void initViews() {
        et_patrol_search_name.setText("");
        // The request starts before nearAdapter is assigned on the lines below, and its callback
        // calls nearAdapter, so the adapter must exist by the time a response is delivered.
        loadNearList();
        RxLinearLayoutManager manager = new RxLinearLayoutManager(context);
        recyclerview_near.setLayoutManager(manager);
        // lxResults is still null here. Rows arrive later through setNewData.
        nearAdapter = new MaintainSearchNearAdapter(lxResults, this);
        nearAdapter.bindToRecyclerView(recyclerview_near);
        // An item click only marks the selection. A route is returned through onItemClick.
        nearAdapter.setOnItemClickListener((adapter, view, i) -> {
            nearAdapter.setSelectedPosition(i);
        });

        // 加载历史
        String history_list = SpUtils.getCache(context, "lxbm_history");
        Gson gson = new Gson();
        // An empty cache, as left by the clear-history button, yields a fresh empty list.
        if (!StringUtils.isEmpty(history_list)) {
            historyList = gson.fromJson(history_list, new TypeToken<List<String>>() {
            }.getType());
        } else {
            historyList = new ArrayList<>();
        }
        // The history section is shown only when at least one stored term exists.
        if (historyList.size() > 0) {
            z_patrol_search_history.setVisibility(View.VISIBLE);
        } else {
            z_patrol_search_history.setVisibility(View.GONE);
        }
        // Tapped labels come back through onItemClick(String).
        line_break_history.setItemListener(this);
        line_break_history.setLabels(historyList);
    }

    @Override
    public void onBackPressed() {
        // Back ends with result 200 and no extras, the same as the close button, unlike the 501
        // sent for a pick.
        setResult(200, new Intent());
        finish();
        super.onBackPressed();
    }

    @OnClick({2131298135, R.id.z_patrol_search_search, R.id.z_patrol_search_history_del})
    public void onClickView(View v) {
        switch (v.getId()) {
            case 2131298135:// 关闭搜索窗口
                setResult(200, new Intent());
                finish();
                break;
            case R.id.z_patrol_search_search:
                String serach_result = et_patrol_search_name.getText().toString();
                // Blank input only shows a toast, and nothing is stored or searched.
                if (StringUtils.isEmpty(serach_result)) {
                    ToastUtils.showToast("请输入路线编码/路线名称");
                    return;
                }
                // History is reread from the cache rather than taken from historyList, so a clear
                // done since initViews is respected.
                String history_list = SpUtils.getCache(context, "lxbm_history");
                Gson gson = new Gson();
                if (!StringUtils.isEmpty(history_list)) {
                    historyList = gson.fromJson(history_list, new TypeToken<List<String>>() {
                    }.getType());
                } else {
                    historyList = new ArrayList<>();
                }
                // A new term goes to the front and a repeated term keeps its old place. For
                // example, [a, b] plus c gives [c, a, b], while [a, b] plus a stays [a, b].
                if (!historyList.contains(serach_result)) {
                    historyList.add(0, serach_result);
                }
                // The list is written back before the request starts, so the term is kept even if
                // the search fails.
                SpUtils.putCache(context, "lxbm_history", gson.toJson(historyList));
                searchLx(serach_result);
                break;
            case R.id.z_patrol_search_history_del:// 删除历史
                // Only the cache and the section's visibility change here; the labels already
                // given to line_break_history are not touched.
                SpUtils.putCache(context, "lxbm_history", "");
                z_patrol_search_history.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarTool.setStatusBarColor(this, R.color.maintain_main_color);// 顶部
        StatusBarTool.setStatusBarMode(this);
        setContentView(2131427600);
        initData();
    }

    @Override
    public void onItemClick(String item) {// 标签点击事件
        // Searches a history label directly, without moving it within the stored history.
        et_patrol_search_name.setText(item);
        searchLx(item);
    }

    // 已搜索的路线列表
    private void searchLx(String lxbm) {
        // The search result replaces the shown list. A response without data.list throws
        // JSONException; then the list is cleared and a toast is shown. A server error clears it
        // too, with the request's own toast.
        RxHttpTool.getLxSearchList(context, lxbm, new StringSuccessListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String data = jsonObject.getJSONObject("data").getString("list");
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<ModelLx>>() {
                    }.getType();
                    // Unlike loadNearList, this path keeps the parsed list as it is, without
                    // dropping null entries.
                    lxResults = gson.fromJson(data, type);
                    nearAdapter.setNewData(lxResults);
                    nearAdapter.notifyDataSetChanged();

                } catch (JSONException e) {
                    e.printStackTrace();
                    lxResults = new ArrayList<>();
                    nearAdapter.setNewData(lxResults);
                    nearAdapter.notifyDataSetChanged();
                    ToastUtils.showToast("搜索失败");
                }
            }

            @Override
            public void onError(String errorMsg) {
                lxResults = new ArrayList<>();
                nearAdapter.setNewData(lxResults);
                nearAdapter.notifyDataSetChanged();
            }
        });

    }

    private void loadNearList() {
        // The area id saved under "area_id" is sent along with the current coordinates.
        String area_id = SpUtils.getString(context, "area_id");
        String json_latitude = String.valueOf(latitude);
        String json_longitude = String.valueOf(longitude);
        RxHttpTool.getLxNearList(context, area_id, json_latitude, json_longitude, new StringSuccessListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String data = jsonObject.getJSONObject("data").getString("list");

                    Gson gson = new Gson();
                    Type type = new TypeToken<List<ModelLx>>() {
                    }.getType();
                    // Null entries from the server are dropped so the adapter gets only real rows;
                    // a null or empty list gives an empty result.
                    lxResults = new ArrayList<>();
                    List<ModelLx> list = gson.fromJson(data, type);
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i) != null) {
                                lxResults.add(list.get(i));
                            }
                        }
                    }
                    nearAdapter.setNewData(lxResults);
                    nearAdapter.notifyDataSetChanged();

                } catch (JSONException e) {
                    // A missing data or list key keeps the rows already shown and only shows a
                    // toast.
                    e.printStackTrace();
                    ToastUtils.showToast("数据解析失败");
                }
            }

            // A server error leaves the list as it was.
            @Override
            public void onError(String errorMsg) {

            }
        });
    }

    @Override
    public void onItemClick(ModelLx model) {
        // 查看当前开通服务
        boolean isOpen = VonEventTool.initPermissionNotice(context);
        // If initPermissionNotice returns false, the screen stays open and nothing is returned.
        if (!isOpen) {
            return;
        }
        Intent intent = new Intent();
        // The caller reads the route from the "lx" extra with result code 501, so ModelLx has to
        // be storable in an intent extra.
        intent.putExtra("lx", model);
        setResult(501, intent);
        finish();
    }
}
