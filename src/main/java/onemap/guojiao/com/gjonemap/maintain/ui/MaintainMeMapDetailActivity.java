/*
 * Shows one patrol record on an AMap map: its question points become markers, and its track
 * becomes a red line with start and end markers. Every onResume picks the data source. In edit
 * mode the record is read from the local DAO by the intent's "id" and drawn by drawLocalRecord.
 * Otherwise it is fetched over HTTP and drawn by drawRecordOverlays. Both draw paths fill the
 * shared records list and tag each entry with its marker id, so that onMarkerClick can open the
 * edit or detail screen. The activity forwards its lifecycle calls to the MapView, and
 * onViewClicked handles zoom, locate, layer toggle, navigation and back.
 */
package onemap.guojiao.com.gjonemap.maintain.ui;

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
import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.dao.ModelMaintainRecordXcDao;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.guojiao.com.gjonemap.callback7.StringSuccessListener;
import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainRecord;
import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainRecordXc;
import onemap.peldavio.com.gjonemap.maintain.tools.RxHttpTool;
import onemap.peldavio.com.gjonemap.tools.HeritageScopeTileProvider;
import onemap.peldavio.com.gjonemap.tools.LocalTileTileProvider;
import onemap.peldavio.com.gjonemap.tools.MapTools;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.FileUtils;
import tools.guojiao.com.gjtools.StatusBarTool;
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.coord.CoordTransform;

/**
 * Implements OnMarkerClickListener because setupMap registers this activity as the map's marker
 * click listener.
 */
public class MaintainMeMapDetailActivity extends ActivityBaseLocation implements AMap.OnMarkerClickListener {
    MapView mapView = null;
    AMap map;
    @BindView(R.id.iv_map_control_gps)
    ImageView iv_map_control_gps;
    @BindView(R.id.tv_map_control_gps_bg)
    TextView tv_map_control_gps_bg;
    @BindView(R.id.tv_map_control_gps)
    TextView tv_map_control_gps;
    @BindView(R.id.iv_map_control_tuceng)
    ImageView iv_map_control_tuceng;
    /**
     * Zoom used for every camera move in this screen. The zoom buttons overwrite it, so a later
     * locate or redraw keeps the zoom the user chose.
     */
    int zoomLevel = 14;
    TileOverlay tileOverlay;
    private String recordId;
    private ModelMaintainRecordXc recordXc;
    /**
     * Null until a draw method assigns it. onMarkerClick matches tapped marker ids against this
     * list, so it must stay in step with the markers currently on the map.
     */
    private List<ModelMaintainRecord> records;
    /**
     * Comes from the intent's "isEdit" extra. It selects both the data source in onResume and the
     * screen opened when a marker is tapped.
     */
    private boolean isEditMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView();
        //获取地图控件引用
        mapView = (MapView) findViewById(R.id.map);
        // The MapView needs its onCreate with the saved state before setupMap, called from
        // initData, asks it for the AMap instance.
        mapView.onCreate(savedInstanceState);
        initData();
    }

    private void initData() {
        ButterKnife.bind(this);
        startLocation();
        setupMap();
        // The launching intent must carry extras, because getExtras() is dereferenced directly.
        // "id" is the record key that both load paths in onResume use.
        isEditMode = getIntent().getExtras().getBoolean("isEdit");
        recordId = getIntent().getExtras().getString("id");
    }

    /**
     * Styles the location icon, sets the UI controls and registers the marker listener. If the GPS
     * provider has a last fix, it also centres the camera there. The lint suppression covers
     * getLastKnownLocation, which needs a location permission.
     */
    @SuppressLint("MissingPermission")
    private void setupMap() {
        if (map == null) {
            map = mapView.getMap();
        }
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        // Alpha 0 in both colours hides the accuracy circle, leaving only the custom icon.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_loc_1)));
        // The icon rotates with the device heading, but the camera is not pulled to follow it, so
        // the drawn record stays in view.
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);

        map.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style

        map.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
        map.getUiSettings().setCompassEnabled(true);
        map.getUiSettings().setScaleControlsEnabled(false);
        map.getUiSettings().setZoomControlsEnabled(false);

        map.setOnMarkerClickListener(this);//设置maker点击事件监听


        Location location =
                locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location != null) {
            // Rounds to 8 decimals through string formatting. The result is kept in the base-class
            // fields that the locate button reuses later.
            longitude = Double.parseDouble(StringUtils.format(location.getLongitude(), 8));
            latitude = Double.parseDouble(StringUtils.format(location.getLatitude(), 8));
            CoordTransform model = new CoordTransform(longitude, latitude);

            // LatLng takes latitude first, while CoordTransform takes longitude first.
            LatLng latLng = new LatLng(model.getLatitude(), model.getLongitude());

            CameraUpdate update = CameraUpdateFactory
                    .newCameraPosition(new CameraPosition(latLng, zoomLevel, 0, 0));

            map.animateCamera(update);

        }
    }

    private void initContentView() {
        StatusBarTool.setColor(this, R.color.color_nav_top);//设置系统状态栏颜色
        StatusBarTool.setTextColor(this);//设置状态栏文字颜色
        View contentView = View.inflate(context, R.layout.activity_maintain_me_map, null);
        setContentView(contentView);

        setTitleText("地图查看");

        ButterKnife.bind(this, contentView);
    }

    /**
     * Draws the locally stored record. The question field holds a JSON array of
     * ModelMaintainRecord, and line holds "lon lat" pairs separated by commas. When the track has
     * at least two points, the camera ends on its start; otherwise it ends on the first question
     * point.
     */
    private void drawLocalRecord() {//这个是绘制本地数据
        if (recordXc == null) {
            return;
        }
        // Clearing first stops the redraw on each onResume from stacking duplicate markers and
        // lines.
        map.clear();
        String question = recordXc.getQuestion();
        if (!StringUtils.isEmpty(question)) {

            Type type = new TypeToken<List<ModelMaintainRecord>>() {
            }.getType();
            records = new Gson().fromJson(question, type);

            if (records != null && records.size() > 0) {
                for (int i = 0; i < records.size(); i++) {

                    // Coordinates are stored as strings and passed latitude first, so a
                    // non-numeric value makes parseDouble throw.
                    LatLng latLng = MapTools.gpsToGaode(Double.parseDouble(records.get(i).getLat()), Double.parseDouble(records.get(i).getLon()));
                    Marker marker = MapTools.addMarkersToMap(context, map, latLng, "question", "");
                    // Storing the marker id on the record is what lets onMarkerClick map a tapped
                    // marker back to its list index.
                    records.get(i).setMarkerId(marker.getId());

                    if (i == 0) {
                        CameraUpdate update = CameraUpdateFactory
                                .newCameraPosition(new CameraPosition(latLng, zoomLevel, 0, 0));

                        map.animateCamera(update);
                    }
                }
            }
        }
        String line = recordXc.getLine();
        if (!StringUtils.isEmpty(line)) {
            // Example: "116.1 39.9,116.2 39.95" splits into two pairs. Each pair is trimmed and
            // split on a space into [0] longitude and [1] latitude, so the first becomes
            // gpsToGaode(39.9, 116.1).
            String[] split = line.split(",");
            List<LatLng> list = new ArrayList();
            if (split == null) {
                return;
            }
            for (int j = 0; j < split.length; j++) {
                if (!StringUtils.isEmpty(split[j].trim().split(" ")[0])
                        && !StringUtils.isEmpty(split[j].trim().split(" ")[1])) {
                    list.add(MapTools.gpsToGaode(Double.parseDouble(split[j].trim().split(" ")[1]), Double.parseDouble(split[j].trim().split(" ")[0])));
                }
            }
            // The line is drawn even with zero or one point. The start and end markers and the
            // camera move need at least two points.
            MapTools.drawLine(map, list, 10, Color.RED);
            if (list.size() > 1) {
                MapTools.addMarkersToMap(context, map, list.get(0), "start", "");
                MapTools.addMarkersToMap(context, map, list.get(list.size() - 1), "end", "");

                CameraUpdate update = CameraUpdateFactory
                        .newCameraPosition(new CameraPosition(list.get(0), zoomLevel, 0, 0));

                map.animateCamera(update);
            }
        }
    }

    /**
     * Fetches the record by recordId. The response is a JSON object whose "data" field is
     * deserialized into recordXc and then drawn. A JSONException is only logged, and onError does
     * nothing, so the map keeps whatever it showed before.
     */
    private void loadRecordDetail() {//这个是请求数据
        RxHttpTool.getRecordXcDetail(context, recordId, new StringSuccessListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    //一、转换为json对象
                    JSONObject jsonObject = new JSONObject(response);

                    //二、获取具体某个值
                    String data = jsonObject.getString("data");
                    Gson gson = new Gson();
                    Type type = new TypeToken<ModelMaintainRecordXc>() {
                    }.getType();
                    recordXc = gson.fromJson(data, type);
                    drawRecordOverlays();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String message) {
            }
        });
    }

    /**
     * Same drawing as drawLocalRecord, except that the question points come from getYhwtjl()
     * instead of parsing the question JSON. If that list is null, records becomes null and marker
     * taps are ignored.
     */
    private void drawRecordOverlays() {//这个是绘制数据
        if (recordXc == null) {
            return;
        }
        map.clear();
        records = recordXc.getYhwtjl();
        if (records != null && records.size() > 0) {
            for (int i = 0; i < records.size(); i++) {

                LatLng latLng = MapTools.gpsToGaode(Double.parseDouble(records.get(i).getLat()), Double.parseDouble(records.get(i).getLon()));
                Marker marker = MapTools.addMarkersToMap(context, map, latLng, "question", "");
                records.get(i).setMarkerId(marker.getId());

                if (i == 0) {
                    CameraUpdate update = CameraUpdateFactory
                            .newCameraPosition(new CameraPosition(latLng, zoomLevel, 0, 0));

                    map.animateCamera(update);
                }
            }
        }
        // Same "lon lat,lon lat" format and parsing as in drawLocalRecord.
        String line = recordXc.getLine();
        if (!StringUtils.isEmpty(line)) {
            String[] split = line.split(",");
            List<LatLng> list = new ArrayList();
            if (split == null) {
                return;
            }
            for (int i = 0; i < split.length; i++) {
                if (!StringUtils.isEmpty(split[i].trim().split(" ")[0])
                        && !StringUtils.isEmpty(split[i].trim().split(" ")[1])) {
                    list.add(MapTools.gpsToGaode(Double.parseDouble(split[i].trim().split(" ")[1]), Double.parseDouble(split[i].trim().split(" ")[0])));
                }
            }
            MapTools.drawLine(map, list, 10, Color.RED);
            if (list.size() > 1) {
                MapTools.addMarkersToMap(context, map, list.get(0), "start", "");
                MapTools.addMarkersToMap(context, map, list.get(list.size() - 1), "end", "");

                CameraUpdate update = CameraUpdateFactory
                        .newCameraPosition(new CameraPosition(list.get(0), zoomLevel, 0, 0));

                map.animateCamera(update);
            }
        }
    }

    @Override
    public void onLocationUpdate(Location location) {
        updateGpsState(location, iv_map_control_gps, tv_map_control_gps_bg, tv_map_control_gps);
    }


    @Override
    public boolean onMarkerClick(Marker marker) {
        if (records == null) {
            return false;
        }

        for (int i = 0; i < records.size(); i++) {
            if (marker.getId().equals(records.get(i).getMarkerId())) {
                Bundle bundle = new Bundle();
                if (isEditMode) {
                    bundle.putString("xcjl_id", String.valueOf(recordXc.getId()));
                    bundle.putString("position", String.valueOf(i));
                    ActivityUtils.startActivity(context, MaintainMeMapDetailEditActivity.class, bundle);
                } else {
                    bundle.putString("id", String.valueOf(records.get(i).getId()));
                    ActivityUtils.startActivity(context, MaintainMeDetailActivity.class, bundle);
                }
                break;
            }
        }
        return false;

    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        if (isEditMode) {
            recordXc = RxGreenDaoHelper.getDaoSession().getModelMaintainRecordXcDao().queryBuilder().where(ModelMaintainRecordXcDao.Properties.Id.eq(recordId))
                    .unique();
            drawLocalRecord();
        } else {
            loadRecordDetail();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @OnClick({R.id.iv_map_control_zoom_in, R.id.iv_map_control_zoom_out, R.id.iv_map_control_locate, R.id.iv_map_control_tuceng, R.id.iv_map_control_extras, R.id.iv_map_control_nav, R.id.iv_map_control_route, R.id.iv_map_control_gps, R.id.btn_nav_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_map_control_zoom_in:
                // Rounds the current zoom and steps up only while it is 19 or less, so 20 is the
                // highest reached. Example: a zoom of 14.6 rounds to 15 and moves to 16.
                zoomLevel = Math.round(map.getCameraPosition().zoom);
                if (zoomLevel <= 19) {
                    zoomLevel = zoomLevel + 1;
                }
                map.moveCamera(CameraUpdateFactory
                        .zoomTo(zoomLevel));
                break;
            case R.id.iv_map_control_zoom_out:
                zoomLevel = Math.round(map.getCameraPosition().zoom);
                // Stops at 3. Example: a zoom of 3.4 rounds to 3 and stays at 3.
                if (zoomLevel > 3) {
                    zoomLevel = zoomLevel - 1;
                }
                map.moveCamera(CameraUpdateFactory
                        .zoomTo(zoomLevel));
                break;
            case R.id.iv_map_control_locate:
                // A zero coordinate means no fix has been stored yet, so location is restarted
                // instead of moving the camera.
                if (latitude == 0 || longitude == 0) {
                    startLocation();
                    return;
                }

                CoordTransform model = new CoordTransform(longitude, latitude);
                LatLng latLng = new LatLng(model.getLatitude(), model.getLongitude());

                CameraUpdate update = CameraUpdateFactory
                        .newCameraPosition(new CameraPosition(latLng, zoomLevel, 0, 0));

                map.animateCamera(update);
                break;
            case R.id.iv_map_control_tuceng:
                // The first six characters of the stored area id form the preference key. Example:
                // "110101001" gives "110101", so the key is "map_110101".
                String areaCode = SpUtils.getString(context, "area_id");
                String areaCode_t = areaCode;
                if (!StringUtils.isEmpty(areaCode)) {
                    areaCode_t = areaCode.substring(0, 6);
                }

                String filePath = SpUtils.getString(context, "map_" + areaCode_t);
                // Each tap toggles one overlay. If a local tile file exists for the area, the
                // overlay is a LocalTileTileProvider and the base map labels are hidden; otherwise
                // it is a HeritageScopeTileProvider. A second tap removes whichever overlay is
                // present and restores the labels.
                if (!StringUtils.isEmpty(filePath) && FileUtils.exists(filePath)) {
                    if (tileOverlay != null) {
                        tileOverlay.remove();
                        tileOverlay = null;
                        map.showMapText(true);
                    } else {
                        map.showMapText(false);
                        LocalTileTileProvider tileProvider = new LocalTileTileProvider(context, filePath);

                        tileOverlay = map.addTileOverlay(new TileOverlayOptions().tileProvider(tileProvider));
                    }
                } else {
                    if (tileOverlay != null) {
                        tileOverlay.remove();
                        tileOverlay = null;
                        map.showMapText(true);
                    } else {
                        HeritageScopeTileProvider tileProvider = new HeritageScopeTileProvider(context,map);
                        TileOverlayOptions tileOverlayOptions = new TileOverlayOptions()
                                .tileProvider(tileProvider);

                        tileOverlay = map
                                .addTileOverlay(tileOverlayOptions);
                        tileOverlay.isVisible();
                    }
                }
                // The button's selected state mirrors whether an overlay is currently on the map.
                if (tileOverlay != null) {
                    iv_map_control_tuceng.setSelected(true);
                } else {
                    iv_map_control_tuceng.setSelected(false);
                }
                break;
            case R.id.iv_map_control_extras:

                break;
            case R.id.iv_map_control_nav:
                MapTools.navigation(context, 0, 0, 0, 0);
                break;
            case R.id.iv_map_control_route:

                break;
            case R.id.btn_nav_back:
                ActivityUtils.finishActivity(this);
                break;
        }
    }
}
