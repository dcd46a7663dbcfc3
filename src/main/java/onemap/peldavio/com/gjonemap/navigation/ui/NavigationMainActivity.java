/*
 * Shows a map screen with zoom, locate, layer and tools buttons, plus a search panel that replaces
 * the title and map controls while it is open. The panel lists nearby items fetched for the saved
 * area_id and lets the user search by an entered code. Entered codes are kept as a deduplicated
 * history in SpUtils under "ldbm_history". Both requests write to modelList and replace the data
 * of the shared nearAdapter. NavigationCallback results either close the panel and start
 * navigation, or refill the search box and search again, while the MapView is forwarded the
 * onCreate, onResume, onPause and onDestroy calls.
 */
package onemap.peldavio.com.gjonemap.navigation.ui;

import android.location.Location;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.TileOverlay;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import onemap.peldavio.com.gjonemap.Base.ActivityBaseLocation;
import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.navigation.callback.NavigationCallback;
import onemap.peldavio.com.gjonemap.navigation.adapter.NavigationSearchHistoryAdapter;
import onemap.peldavio.com.gjonemap.navigation.adapter.NavigationSearchNearAdapter;
import onemap.guojiao.com.gjonemap.navigation.model.ModelLx;
import onemap.guojiao.com.gjonemap.navigation.tools.RxHttpTool;
import onemap.peldavio.com.gjonemap.tools.MapTileUtil;
import onemap.peldavio.com.gjonemap.tools.MapTools;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.StatusBarTool;
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjtools.coord.CoordTransform;
import tools.guojiao.com.gjtools.ToastUtils;
import tools.guojiao.com.gjui.view.recyclerview.RxLinearLayoutManager;

public class NavigationMainActivity extends ActivityBaseLocation implements NavigationCallback {
    /**
     * Found with findViewById rather than bound, and set in onCreate before initMap reads its map.
     */
    MapView mMapView = null;
    @BindView(R.id.tv_map_control_gps_bg)
    TextView tv_map_control_gps_bg;
    @BindView(R.id.tv_map_control_gps)
    TextView tv_map_control_gps;
    @BindView(R.id.iv_map_control_tuceng)
    ImageView iv_map_control_tuceng;
    AMap aMap;
    TileOverlay tileOverlay;
    /**
     * Last applied zoom, starting at 14 to match initMap; it is re-read from the camera before
     * each zoom step and reused by gpsLocate.
     */
    int zoomLevel = 14;

    @BindView(R.id.z_title)
    LinearLayout z_title;
    @BindView(R.id.z_map_control)
    LinearLayout z_map_control;
    @BindView(R.id.z_patrol_search)
    LinearLayout z_patrol_search;
    @BindView(R.id.et_patrol_search_name)
    EditText et_patrol_search_name;
    @BindView(R.id.z_patrol_start)
    LinearLayout z_patrol_start;
    @BindView(R.id.iv_map_control_gps)
    ImageView iv_map_control_gps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarTool.setStatusBarColor2(NavigationMainActivity.this, R.color.colorPrimary);
        StatusBarTool.applyStatusBarMode(this);
        setContentView(R.layout.activity_navigation_main);
        mMapView = (MapView) findViewById(R.id.navigation_map);
        // The MapView must get onCreate with the saved state before initMap calls getMap.
        mMapView.onCreate(savedInstanceState);
        initMap();
    }

    private void initMap() {
        // Binding must come after setContentView because it looks views up in the inflated layout;
        // it also attaches the onViewClicked handlers.
        ButterKnife.bind(this);
        aMap = mMapView.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(14));
    }

    /**
     * Shared by loadNearList and loadSearchList, so whichever response arrives last decides what
     * nearAdapter shows.
     */
    List<ModelLx> modelList;

    /**
     * Runs on each tap of z_search, and each call re-registers the panel listeners, starts a new
     * nearby request and builds new adapters for both lists.
     */
    private void showPatrolSearch() {
        z_title.setVisibility(View.GONE);
        z_map_control.setVisibility(View.GONE);
        z_patrol_search.setVisibility(View.VISIBLE);

        RelativeLayout z_patrol_search_back = (RelativeLayout) z_patrol_search.findViewById(R.id.z_patrol_search_back);
        z_patrol_search_back.setOnClickListener(v -> {
            z_title.setVisibility(View.VISIBLE);
            z_map_control.setVisibility(View.VISIBLE);
            z_patrol_search.setVisibility(View.GONE);
        });
        et_patrol_search_name.setText("");
        RelativeLayout z_patrol_search_start = (RelativeLayout) z_patrol_search.findViewById(R.id.z_patrol_search_start);
        z_patrol_search_start.setOnClickListener(v -> {
            String et_patrol_filename = et_patrol_search_name.getText().toString();
            if (StringUtils.isEmpty(et_patrol_filename)) {
                ToastUtils.show("请输入路段编码");
                return;
            }

            // Re-reads the saved history before adding, so the write below merges into the stored
            // list rather than into the in-memory copy.
            String ldbm_history = SpUtils.readString(countyView, "ldbm_history");
            Gson gson = new Gson();
            if (!StringUtils.isEmpty(ldbm_history)) {
                historyList = gson.fromJson(ldbm_history, new SearchHistoryTypeToken(this).getType());
            } else {
                historyList = new ArrayList<>();
            }
            // New codes go to the front and repeats are skipped: with saved ["A","B"], entering
            // "C" stores ["C","A","B"], while entering "B" leaves the list as it was.
            if (!historyList.contains(et_patrol_filename))
                historyList.add(0, et_patrol_filename);

            // Saved before the search request is made, so the code stays in history even if the
            // search fails.
            SpUtils.writeString(countyView, "ldbm_history", gson.toJson(historyList));
            // 保存历史记录

            loadSearchList(et_patrol_filename);
        });

        loadNearList();

        // 附近的列表
        RxLinearLayoutManager rxLinearLayoutManager = new RxLinearLayoutManager(countyView);
        RecyclerView rv_patrol_search = (RecyclerView) z_patrol_search.findViewById(R.id.rv_patrol_search);
        rv_patrol_search.setLayoutManager(rxLinearLayoutManager);

        // Starts from modelList as it stands: null before any response, or the last results from
        // an earlier opening.
        nearAdapter = new NavigationSearchNearAdapter(modelList, this);
        nearAdapter.bindToRecyclerView(rv_patrol_search);
        // A tap only marks the row as selected; the activity itself is handed to the adapter as
        // its NavigationCallback.
        nearAdapter.setOnItemClickListener((adapter, view, position) -> {
            nearAdapter.setSelectedPosition(position);
        });

        LinearLayout z_patrol_search_history_view = (LinearLayout) z_patrol_search.findViewById(R.id.z_patrol_search_history_view);
        z_patrol_search_history_view.setVisibility(View.VISIBLE);
        // 清除搜索历史
        RelativeLayout z_patrol_search_history_del = (RelativeLayout) z_patrol_search.findViewById(R.id.z_patrol_search_history_del);
        // Overwrites the stored history and hides the history panel; the historyList held by the
        // grid adapter is left as it was.
        z_patrol_search_history_del.setOnClickListener(v -> {
            SpUtils.writeString(countyView, "ldbm_history", "");
            z_patrol_search_history_view.setVisibility(View.GONE);
        });

        // 搜索历史
        String ldbm_history = SpUtils.readString(countyView, "ldbm_history");
        Gson gson = new Gson();
        if (!StringUtils.isEmpty(ldbm_history)) {
            historyList = gson.fromJson(ldbm_history, new TypeToken<List<String>>() {
            }.getType());
        } else {
            historyList = new ArrayList<>();
        }
        // 搜索历史列表
        GridLayoutManager gridLayoutManager = new GridLayoutManager(countyView, 3);
        RecyclerView rv_patrol_search_history_view = (RecyclerView) z_patrol_search.findViewById(R.id.rv_patrol_search_history_view);
        rv_patrol_search_history_view.setLayoutManager(gridLayoutManager);

        NavigationSearchHistoryAdapter navigationSearchHistoryAdapter = new NavigationSearchHistoryAdapter(historyList, this);
        navigationSearchHistoryAdapter.bindToRecyclerView(rv_patrol_search_history_view);
    }

    private void loadNearList() {
        String area_id = SpUtils.getString(countyView, "area_id");
        // capacityEdit and nameEdit are sent as strings along with area_id to pick the nearby
        // list.
        RxHttpTool.getLdNearList(countyView, area_id, String.valueOf(capacityEdit), String.valueOf(nameEdit), response -> {
            try {
                // Expects a body shaped like {"data":{"list":[...]}}; the list is taken as raw
                // JSON text and given to Gson as a List of ModelLx.
                JSONObject jsonObject = new JSONObject(response);
                String jsonArray = jsonObject.getJSONObject("data").getString("list");
                Gson gson = new Gson();
                modelList = gson.fromJson(jsonArray, new NearListTypeToken(this).getType());
                nearAdapter.setNewData(modelList);
                nearAdapter.notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    @OnClick({R.id.iv_map_control_gps, R.id.iv_map_control_tuceng, R.id.iv_map_control_zoom_in, R.id.iv_map_control_zoom_out, R.id.iv_map_control_gps_locate
            , R.id.iv_map_control_type, R.id.iv_map_control_navigation, R.id.iv_map_control_extra, R.id.show_tools, R.id.z_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_map_control_zoom_in:
                // Rounds the live zoom before stepping, so 18.6 becomes 19 and then 20; at 20 the
                // check fails and 20 is applied again.
                zoomLevel = Math.round(aMap.getCameraPosition().zoom);
                if (zoomLevel <= 19)
                    zoomLevel++;
                aMap.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));
                break;
            case R.id.iv_map_control_gps_locate:// gps 定位到当前位置
                // Two non-zero values count as a known position and go to gpsLocate as latitude
                // and longitude; otherwise the inherited startLocation is asked for one.
                if ((capacityEdit != 0.0d) && (nameEdit != 0.0d)) {
                    gpsLocate(capacityEdit, nameEdit);
                } else {
                    startLocation();
                }
                break;
            case R.id.iv_map_control_zoom_out:
                // The same rounding applies, with a floor of 3: 3.6 rounds to 4 and steps to 3,
                // and 3.2 rounds to 3 and stays there.
                zoomLevel = Math.round(aMap.getCameraPosition().zoom);
                if (zoomLevel > 3)// 到3
                    zoomLevel--;
                aMap.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));
                break;
            case R.id.show_tools:
                ActivityUtils.showTools(NavigationMainActivity.this);
                break;
            case R.id.z_search:
                showPatrolSearch();
                break;
            case R.id.iv_map_control_tuceng:
                // MapTileUtil is given the current tileOverlay and the layer icon to switch
                // layers.
                MapTileUtil.setTile(countyView, aMap, tileOverlay, iv_map_control_tuceng);
                break;
            case R.id.iv_map_control_gps:
                break;
            case R.id.iv_map_control_type:
                break;
            case R.id.iv_map_control_extra:
                break;
            case R.id.iv_map_control_navigation:
                // Starts navigation with all four coordinates set to 0.0.
                MapTools.navigation(countyView, 0.0, 0.0, 0.0, 0.0);
                break;
        }
    }

    private void gpsLocate(double latitude, double longitude) {
        // CoordTransform takes longitude first, so the arguments are swapped from this method's
        // latitude, longitude order, and the converted values form the camera target.
        CoordTransform c = new CoordTransform(longitude, latitude);
        LatLng llA = new LatLng(c.getLatitude(), c.getLongitude());
        // Keeps the current zoomLevel with zero tilt and bearing, and animates the move instead of
        // jumping.
        CameraUpdate u1 = CameraUpdateFactory.newCameraPosition(new CameraPosition(llA, zoomLevel, 0, 0));// 移动并放大
        aMap.animateCamera(u1);
    }

    private void loadSearchList(String ldbm) {
        // Searches by the entered code; unlike loadNearList, a parse failure empties the list and
        // shows a failure toast.
        RxHttpTool.getLdSearchList(countyView, ldbm, response -> {
            try {
                JSONObject jsonObject = new JSONObject(response);
                String jsonArray = jsonObject.getJSONObject("data").getString("list");
                Gson gson = new Gson();
                modelList = gson.fromJson(jsonArray, new SearchResultTypeToken(this).getType());
                nearAdapter.setNewData(modelList);
                nearAdapter.notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
                nearAdapter.setNewData(new ArrayList<>());
                ToastUtils.show("搜索失败");
            }
        });
    }

    /**
     * Assigned in showPatrolSearch and used by both response callbacks.
     */
    NavigationSearchNearAdapter nearAdapter;
    /**
     * Holds the saved history codes, reloaded from SpUtils each time it is needed.
     */
    List<String> historyList;

    /**
     * Closes the panel, then navigates to the QDWZ_WD/QDWZ_JD pair if both are non-empty,
     * otherwise to the ZDWZ_WD/ZDWZ_JD pair; if neither pair is complete nothing more happens.
     * Double.parseDouble throws NumberFormatException on non-numeric text.
     */
    @Override
    public void onSuccess(ModelLx modelLx) {
        z_title.setVisibility(View.VISIBLE);
        z_map_control.setVisibility(View.VISIBLE);
        z_patrol_search.setVisibility(View.GONE);
        // 开始导航
        if (!StringUtils.isEmpty(modelLx.getQDWZ_WD()) && !StringUtils.isEmpty(modelLx.getQDWZ_JD())) {
            MapTools.navigation(countyView, 0.0, 0.0, Double.parseDouble(modelLx.getQDWZ_WD()), Double.parseDouble(modelLx.getQDWZ_JD()));
            return;
        }
        if (!StringUtils.isEmpty(modelLx.getZDWZ_WD()) && !StringUtils.isEmpty(modelLx.getZDWZ_JD())) {
            MapTools.navigation(countyView, 0.0, 0.0, Double.parseDouble(modelLx.getZDWZ_WD()), Double.parseDouble(modelLx.getZDWZ_JD()));
            return;
        }
    }

    /**
     * Puts the code back into the search box and runs the search again, without adding the code to
     * the history.
     */
    @Override
    public void onFailure(String ldbm) {
        et_patrol_search_name.setText(ldbm);
        loadSearchList(ldbm);
    }

    /**
     * Location updates are ignored here; the locate button reads capacityEdit and nameEdit
     * instead.
     */
    @Override
    public void onLocationChanged(Location location) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    /**
     * The MapView is destroyed before the superclass teardown runs.
     */
    @Override
    protected void onDestroy() {
        mMapView.onDestroy();
        super.onDestroy();
    }
}
