/*
 * Shows one road inspection record on an AMap map: its questions as markers and its route as a red
 * line with start and end markers. The isEdit extra selects the mode. In edit mode the record is
 * read from the local greenDAO store by the id extra, and its question list is parsed from a JSON
 * string. Otherwise the record is fetched from the server, where the question list already arrives
 * as a list. Both paths redraw from scratch in onResume and store each marker's id on its record,
 * so onMarkerClick can open the edit or detail screen for the tapped question. A row of buttons
 * zooms, recenters on the last fix, toggles a tile overlay and closes the screen, and MapView
 * lifecycle calls are forwarded from the activity's own.
 */
package onemap.guojiao.com.gjonemap.road_long.ui;

import android.annotation.SuppressLint;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.TileOverlay;
import com.amap.api.maps.model.TileOverlayOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import onemap.peldavio.com.gjonemap.Base.ActivityBaseLocation;
import onemap.peldavio.com.gjonemap.dao.ModelRoadLongRecordXcDao;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.guojiao.com.gjonemap.callback7.StringSuccessListener;
import onemap.peldavio.com.gjonemap.road_long.model.ModelRoadLongRecord;
import onemap.guojiao.com.gjonemap.road_long.model.ModelRoadLongRecordXc;
import onemap.guojiao.com.gjonemap.road_long.tools.RxHttpTool;
import onemap.peldavio.com.gjonemap.tools.HeritageScopeTileProvider;
import onemap.peldavio.com.gjonemap.tools.LocalTileTileProvider;
import onemap.peldavio.com.gjonemap.tools.MapTools;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.FileUtils;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.StatusBarTool;
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjtools.coord.CoordTransform;

/**
 * Relies on the location base class for locationManager, the latitude and longitude fields,
 * context, startLocation and showGpsStatus, and handles marker taps itself.
 */
public class RoadLongMeMapDetailActivity extends ActivityBaseLocation implements AMap.OnMarkerClickListener {
    /**
     * Filled by ButterKnife.bind in initView. The three GPS widgets are handed to showGpsStatus on
     * each location update, and the layer icon's selected state shows whether a tile overlay is on
     * the map.
     */
    @BindView(2131296759)
    public ImageView iv_map_control_gps;
    @BindView(2131296763)
    public ImageView iv_map_control_tuceng;
    @BindView(2131297686)
    public TextView tv_map_control_gps;
    @BindView(2131297687)
    public TextView tv_map_control_gps_bg;
    /**
     * Found in onCreate. The map is taken from it in setupLocation, so every map access depends on
     * onCreate having run first.
     */
    MapView mapView = null;
    AMap map;
    TileOverlay tileOverlay;
    /**
     * Shared by the initial camera move, the track drawing, the recenter button and the zoom
     * buttons. The zoom buttons resync it from the live camera before changing it, so a pinch zoom
     * is not undone by the next button press.
     */
    int zoomLevel = 14;

    private ModelRoadLongRecordXc recordDetail;
    /**
     * Replaced by whichever draw method ran last. Its order matches the order in which question
     * markers were added, and each entry carries its marker's id, which onMarkerClick uses to find
     * the tapped record and its index.
     */
    private List<ModelRoadLongRecord> records;
    /**
     * Read once from the intent. It selects both the data source in onResume and the screen that a
     * marker tap opens.
     */
    private boolean editMode;
    private String recordId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // MapView.onCreate has to receive the saved state before the map is used, so it runs
        // before initData, which calls setupLocation.
        mapView = (MapView) findViewById(2131297012);
        //在activity执行onCreate时执行mapView.onCreate(savedInstanceState)，创建地图
        mapView.onCreate(savedInstanceState);
        initData();
    }

    private void initData() {
        // Created only for what its constructor does to this activity; no reference to the binding
        // object is kept.
        new onemap.peldavio.com.gjonemap.road_long.ui.RoadLongMeMapDetailActivity_ViewBinding(this, getWindow().getDecorView()); // its binding is in the other half
        startLocation();
        setupLocation();
        // Both extras are read in onCreate, so they are in place before onResume uses them to load
        // the record.
        editMode = getIntent().getExtras().getBoolean("isEdit");
        recordId = getIntent().getExtras().getString("id");
    }

    @SuppressLint("MissingPermission")
    private void setupLocation() {
        // Keeps an existing map instance if one was already obtained.
        if (map == null) {
            map = mapView.getMap();
        }
        MyLocationStyle myLocationStyle;
        //初始化定位蓝点样式类
        myLocationStyle = new MyLocationStyle();
        // A fully transparent stroke and fill hide the accuracy circle, so only the custom icon is
        // drawn.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), 2131558417)));
        // In this mode the icon follows each fix and rotates with the heading, but the camera is
        // not recentered on updates, so the drawn track stays in view.
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        //设置定位蓝点的Style
        map.setMyLocationStyle(myLocationStyle);
        //显示定位蓝点
        map.setMyLocationEnabled(true);
        // 设置指南针
        map.getUiSettings().setCompassEnabled(true);
        // 关闭比例尺
        map.getUiSettings().setScaleControlsEnabled(false);
        // 关闭缩放按钮
        map.getUiSettings().setZoomControlsEnabled(false);
        // Marker taps are routed to onMarkerClick below.
        map.setOnMarkerClickListener(this);
        // Only a cached GPS fix is used here. If there is none, the stored coordinates stay as
        // they were and the camera is not moved.
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if(location != null){
            // Each coordinate is rounded to eight decimals through a string and parsed back, then
            // stored in the inherited fields that the recenter button reads later.
            longitude = Double.parseDouble(StringUtils.formatDecimal(location.getLongitude(), 8));
            latitude = Double.parseDouble(StringUtils.formatDecimal(location.getLatitude(), 8));
            // CoordTransform is given longitude first, but its results are read back latitude
            // first to build the LatLng.
            CoordTransform aPartLatLonConverter = new CoordTransform(longitude, latitude);
            LatLng latLng = new LatLng(aPartLatLonConverter.getLatitude(), aPartLatLonConverter.getLongitude());
            // CameraPosition takes target, zoom, tilt and bearing, so this centers the map at the
            // current zoom level with no tilt or rotation.
            CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, zoomLevel, 0, 0));
            //使用地图控制器达到缩放的功能
            map.animateCamera(cameraUpdate);
        }
    }

    private void initView() {
        //设置沉浸式状态栏
        StatusBarTool.setColor(this, 2131099765);
        StatusBarTool.setImmersive(this);
        //设置布局
        View v = View.inflate(context, 2131427462, null);
        // The inflated root is bound explicitly, so the @BindView fields and the @OnClick handler
        // attach to this view tree.
        setContentView(v);
        setTitleText("地图查看");
        ButterKnife.bind(this, v);
    }

    private void drawQuestionTrack() {
        // Returns without touching the map when no local record matched. Otherwise the map is
        // cleared first, so repeated onResume redraws do not pile up markers and lines.
        if (recordDetail == null)
            return;
        //清除所有图层
        map.clear();
        //添加marker
        String question = recordDetail.getQuestion();
        if (!StringUtils.isEmpty(question)) {
            // The question field holds a JSON array of records. Parsing it replaces the records
            // list, so list indices line up with the markers added next.
            records = new Gson().fromJson(question, new TypeToken<List<ModelRoadLongRecord>>() {
            }.getType());
            if (records != null && records.size() > 0) {
                for (int i = 0; i < records.size(); i++) {
                    // Each record's stored coordinates are converted for display, with latitude
                    // passed before longitude.
                    LatLng latLng = MapTools.gpsToGaode(Double.parseDouble(records.get(i).getZh_lat()), Double.parseDouble(records.get(i).getZh_lon()));
                    Marker markerAdd = MapTools.addMarkersToMap(context, map, latLng, "question", "");
                    // Storing the marker id on the record is what lets onMarkerClick map a tapped
                    // marker back to this record.
                    records.get(i).setMarkerId(markerAdd.getId());
                    // The camera goes to the first question, but a route with two or more points
                    // moves it again to the route start below.
                    if (i == 0) {
                        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, zoomLevel, 0, 0));
                        //使用地图控制器达到缩放的功能
                        map.animateCamera(cameraUpdate);
                    }
                }
            }
        }
        //绘制线路
        String line = recordDetail.getLine();
        if (!StringUtils.isEmpty(line)) {
            // The line string is a comma-separated list of points, each written as longitude, a
            // space, then latitude. For example "116.40 39.90,116.41 39.91" gives two points,
            // passed to gpsToGaode as (39.90, 116.40) and (39.91, 116.41).
            String[] linepoints = line.split(",");
            List<LatLng> points = new ArrayList<>();
            if (linepoints == null) {
                return;
            }
            for (int i = 0; i < linepoints.length; i++) {
                // A point whose longitude or latitude part is empty is skipped, and the rest of
                // the route is still drawn.
                if (StringUtils.isEmpty(linepoints[i].trim().split(" ")[0]) || StringUtils.isEmpty(linepoints[i].trim().split(" ")[1]))
                    continue;
                points.add(MapTools.gpsToGaode(Double.parseDouble(linepoints[i].trim().split(" ")[1]), Double.parseDouble(linepoints[i].trim().split(" ")[0])));
            }
            // The polyline call is made even when fewer than two points remain.
            MapTools.drawLine(map, points, 10, Color.RED);
            // Start and end markers and the camera move need at least two points; with one point
            // only the line call above runs.
            if (points.size() > 1) {
                //起点marker
                MapTools.addMarkersToMap(context, map, points.get(0), "start", "");
                //终点marker
                MapTools.addMarkersToMap(context, map, points.get(points.size() - 1), "end", "");
                CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(points.get(0), zoomLevel, 0, 0));
                //使用地图控制器达到缩放的功能
                map.animateCamera(cameraUpdate);
            }
        }
    }


    /**
     * Draws the same layers as drawQuestionTrack. The difference is that the question records come
     * as a ready list from the server response instead of a JSON string.
     */
    private void drawRecordTrack() {
        if (recordDetail == null)
            return;
        //清除所有图层
        map.clear();
        //添加marker
        records = recordDetail.getLzwtjl();
        if (records != null && records.size() > 0) {
            for (int i = 0; i < records.size(); i++) {
                LatLng latLng = MapTools.gpsToGaode(Double.parseDouble(records.get(i).getZh_lat()), Double.parseDouble(records.get(i).getZh_lon()));
                Marker markerAdd = MapTools.addMarkersToMap(context, map, latLng, "question", "");
                records.get(i).setMarkerId(markerAdd.getId());
                if (i == 0) {
                    CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, zoomLevel, 0, 0));
                    //使用地图控制器达到缩放的功能
                    map.animateCamera(cameraUpdate);
                }
            }
        }
        //绘制线路
        String line = recordDetail.getLine();
        if (!StringUtils.isEmpty(line)) {
            String[] linepoints = line.split(",");
            List<LatLng> points = new ArrayList<>();
            if (linepoints == null) {
                return;
            }
            for (int i = 0; i < linepoints.length; i++) {
                // Uses the same longitude, space, latitude format as drawQuestionTrack, with
                // latitude passed to gpsToGaode first.
                if (StringUtils.isEmpty(linepoints[i].trim().split(" ")[0]) || StringUtils.isEmpty(linepoints[i].trim().split(" ")[1]))
                    continue;
                points.add(MapTools.gpsToGaode(Double.parseDouble(linepoints[i].trim().split(" ")[1]), Double.parseDouble(linepoints[i].trim().split(" ")[0])));
            }
            MapTools.drawLine(map, points, 10, Color.RED);
            if (points.size() > 1) {
                //起点marker
                MapTools.addMarkersToMap(context, map, points.get(0), "start", "");
                //终点marker
                MapTools.addMarkersToMap(context, map, points.get(points.size() - 1), "end", "");
                CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(points.get(0), zoomLevel, 0, 0));
                //使用地图控制器达到缩放的功能
                map.animateCamera(cameraUpdate);
            }
        }
    }


    @Override
    public void onLocationUpdate(Location location) {
        // Each fix only refreshes the GPS status widgets; the map camera is not moved.
        showGpsStatus(location, iv_map_control_gps, tv_map_control_gps_bg, tv_map_control_gps);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Before any record has been drawn there is nothing to match, so the tap is left to the
        // map.
        if (records == null)
            return false;
        for (int i = 0; i < records.size(); i++) {
            // The first record whose stored marker id matches is used. The start and end markers
            // are not stored on any record, so tapping them opens nothing.
            if (marker.getId().equals(records.get(i).getMarkerId())) {
                Bundle bundle = new Bundle();
                // Edit mode passes the parent record's id and the question's list index, which
                // matches its position in the parsed question array. View mode passes the question
                // record's own id instead.
                if (editMode) {
                    bundle.putString("xcjl_id", String.valueOf(recordDetail.getId()));
                    bundle.putString("position", String.valueOf(i));
                    ActivityUtils.startActivity(context, RoadLongMeMapDetailEditActivity.class, bundle);
                } else {
                    bundle.putString("id", String.valueOf(records.get(i).getId()));
                    ActivityUtils.startActivity(context, RoadLongMeDetailActivity.class, bundle);
                }
                break;
            }
        }
        // Returning false in every case leaves the map's default marker handling in place.
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarding the lifecycle to MapView keeps map rendering in step with the activity.
        mapView.onResume();
        // The record is reloaded on every resume, so changes made on the screen opened from a
        // marker show up on return.
        if (editMode) {
            // unique gives the single matching row or null; a null record makes drawQuestionTrack
            // return without clearing the map.
            recordDetail = RxGreenDaoHelper.getDaoSession().getModelRoadLongRecordXcDao().queryBuilder()
                    .where(ModelRoadLongRecordXcDao.Properties.Id.eq(recordId)).unique();
            drawQuestionTrack();
        } else {
            // The server path is asynchronous, and the map is drawn only when the response
            // arrives.
            loadRecordDetail();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    private void loadRecordDetail() {
        // onError is empty, so a failed request leaves the map showing whatever was drawn before.
        RxHttpTool.getRecordXcDetail(context, recordId, new StringSuccessListener() {
            @Override
            public void onError(String err) {

            }

            @Override
            public void onSuccess(String str) {
                try {
                    JSONObject json = new JSONObject(str);
                    // The record sits under the response's data key as a JSON string. A missing
                    // key throws JSONException, which is only printed, and nothing is drawn.
                    String data = json.getString("data");
                    Gson gson = new Gson();
                    Type type = new TypeToken<ModelRoadLongRecordXc>() {
                    }.getType();
                    recordDetail = gson.fromJson(data, type);
                    drawRecordTrack();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * One handler serves all the listed ids. An id without a case in the switch below does
     * nothing.
     */
    @OnClick({2131296757, 2131296762, 2131296761, 2131296763, 2131296756, 2131296758, 2131296760, 2131296759, 2131298020})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Zoom in: the live camera zoom is rounded first, so 19.4 becomes 19 and then 20,
            // while 19.6 rounds to 20 and stays there; the level never goes above 20 from this
            // button.
            case 2131296757:
                zoomLevel = Math.round(map.getCameraPosition().zoom);
                if (zoomLevel <= 19) {
                    zoomLevel++;
                }
                map.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));
                break;
            case 2131296762:
                zoomLevel = Math.round(map.getCameraPosition().zoom);
                // Zoom out stops at 3: for example 3.6 rounds to 4 and becomes 3, while 3.4 rounds
                // to 3 and stays.
                if (zoomLevel > 3) {
                    zoomLevel--;
                }
                map.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));
                break;
            case 2131296761:
                // A zero latitude or longitude is taken to mean there is no fix yet, so location
                // is restarted and the camera is left alone.
                if (latitude == 0 || longitude == 0) {
                    startLocation();
                    return;
                } else {
                    // Recenters on the last stored fix at the level kept in zoomLevel, converting
                    // it the same way as in setupLocation.
                    CoordTransform aPartLatLonConverter = new CoordTransform(longitude, latitude);
                    LatLng latLng = new LatLng(aPartLatLonConverter.getLatitude(), aPartLatLonConverter.getLongitude());
                    CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, zoomLevel, 0, 0));
                    //使用地图控制器达到缩放的功能
                    map.animateCamera(cameraUpdate);
                }
                break;
            case 2131296758:
                MapTools.navigation(context, 0, 0, 0, 0);
                break;
            case 2131296763:
                // 地图图层
                String areaId = SpUtils.getString(context, "area_id");
                if (!StringUtils.isEmpty(areaId)) {
                    // Only the first six characters of the stored area id are used to build the
                    // preference key for the offline map file path.
                    areaId = areaId.substring(0, 6);
                }
                String filePath = SpUtils.getString(context, "map_" + areaId);
                // Each branch is a toggle: a tap with an overlay present removes it and turns map
                // labels back on, and a tap without one adds an overlay. The offline tiles hide
                // the base map's labels, while the other overlay leaves them as they are.
                if (!StringUtils.isEmpty(filePath) && FileUtils.exists(filePath)) {
                    // 有离线图层
                    if (tileOverlay != null) {
                        tileOverlay.remove();
                        tileOverlay = null;
                        map.showMapText(true);
                    } else {
                        map.showMapText(false);
                        LocalTileTileProvider localTileTileProvider = new LocalTileTileProvider(context, filePath);
                        tileOverlay = map.addTileOverlay(new TileOverlayOptions().tileProvider(localTileTileProvider));
                    }
                } else {
                    // 没有离线图层
                    if (tileOverlay != null) {
                        tileOverlay.remove();
                        tileOverlay = null;
                        map.showMapText(true);
                    } else {
                        HeritageScopeTileProvider heritageScopeTileProvider = new HeritageScopeTileProvider(context, map);
                        TileOverlayOptions tileOverlayOptions = new TileOverlayOptions().tileProvider(heritageScopeTileProvider);
                        tileOverlay = map.addTileOverlay(tileOverlayOptions);
                        tileOverlay.isVisible();
                    }
                }

                // The layer button's selected state mirrors whether an overlay is now on the map.
                if (tileOverlay != null) {
                    iv_map_control_tuceng.setSelected(true);
                } else {
                    iv_map_control_tuceng.setSelected(false);
                }
                break;
            case 2131298020:
                // Closes this screen.
                ActivityUtils.finishActivity(this);
                break;
        }
    }
}
