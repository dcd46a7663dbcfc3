package onemap.peldavio.com.gjonemap.construct.ui;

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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import onemap.peldavio.com.gjonemap.Base.ActivityBaseLocation;
import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.callback4.TextListener;
import onemap.peldavio.com.gjonemap.construct.model.ModelConstructRecord;
import onemap.peldavio.com.gjonemap.construct.model.ModelConstructRecordXc;
import onemap.guojiao.com.gjonemap.construct.tools.RxHttpTool;
import onemap.peldavio.com.gjonemap.dao.ModelConstructRecordXcDao;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.peldavio.com.gjonemap.tools.MapTileUtil;
import onemap.peldavio.com.gjonemap.tools.MapTools;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.StatusBarTool;
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjtools.coord.CoordTransform;

/**
 * Shows one patrol record's track and issue markers on AMap. In edit mode the record is read from
 * the local greenDAO table; otherwise it is fetched from the server. Tapping a marker opens the
 * issue's edit or detail screen.
 */
public class ConstructMeMapDetailActivity extends ActivityBaseLocation implements AMap.OnMarkerClickListener{
    MapView mapView = null;//定义一个 MapView
    AMap map;//定义一个地图
    int zoomLevel = 13;
    TileOverlay tileOverlay;
    @BindView(R.id.iv_map_control_gps)
    ImageView iv_map_control_gps;
    @BindView(R.id.tv_map_control_gps_bg)
    TextView tv_map_control_gps_bg;
    @BindView(R.id.tv_map_control_gps)
    TextView tv_map_control_gps;
    @BindView(R.id.iv_map_control_tuceng)
    ImageView iv_map_control_tuceng;
    private ModelConstructRecordXc recordXc;
    private List<ModelConstructRecord> records;
    private boolean isEdit;
    private String recordId;

    //从服务器获取巡查数据并显示图形
    private void loadRecordDetail() {
        // Drawing happens inside the callback, after the response arrives. On a JSONException the
        // map is left as it was.
        RxHttpTool.getRecordXcDetail(instance, recordId, new TextListener() {
            @Override
            public void onTextSubmitted(String s) {
                try {
                    JSONObject object = new JSONObject(s);
                    // The record is taken from the "data" member and parsed again with Gson.
                    String data = object.getString("data");
                    Gson gson = new Gson();
                    Type type = new TypeToken<ModelConstructRecordXc>(){}.getType();
                    recordXc = gson.fromJson(data,type);
                    drawServerRecord();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Order matters: initView sets the content view before findViewById, and mapView.onCreate
        // must run before initMap calls getMap.
        initView();

        mapView = (MapView) findViewById(2131297101);
        mapView.onCreate(savedInstanceState);

        initData();
    }

    private void initData() {
        ButterKnife.bind(this);
        initMap();
        // The extras are read here, before onResume first loads the record by recordId.
        isEdit = getIntent().getExtras().getBoolean("isEdit");
        recordId = getIntent().getExtras().getString("id");
    }

    /**
     * 初始化地图设置，并将地图移动到最近一次已知的位置
     */
    @SuppressLint("MissingPermission")
    private void initMap() {
        if (map == null) {
            map = mapView.getMap();
        }

        //自定义系统定位蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // Both alpha values are 0, so the accuracy circle is invisible and only the icon shows.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), 2131558419)));
        //定位蓝点的显示模式
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        //设置定位蓝点的Style
        map.setMyLocationStyle(myLocationStyle);
        map.setMyLocationEnabled(true);// 可触发定位并显示当前位置

        //是否显示指南针
        map.getUiSettings().setCompassEnabled(false);
        //是否显示比例尺
        map.getUiSettings().setScaleControlsEnabled(false);
        //是否可缩放
        map.getUiSettings().setZoomControlsEnabled(false);
        //地图标注点击
        map.setOnMarkerClickListener(this);

        //第一次加载 地图定位到当前位置
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location != null) {
            // The inherited longitude and latitude are set here and later used by the locate
            // button. CoordTransform takes (longitude, latitude), but LatLng takes (latitude,
            // longitude).
            longitude = Double.parseDouble(StringUtils.formatDecimal(location.getLongitude(),8));
            latitude = Double.parseDouble(StringUtils.formatDecimal(location.getLatitude(),8));
            CoordTransform coordTransform = new CoordTransform(longitude, latitude);
            LatLng p = new LatLng(coordTransform.getLatitude(), coordTransform.getLongitude());
            CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(p, zoomLevel, 0, 0));
            map.animateCamera(cameraUpdate);
        }
    }

    private void initView() {
        StatusBarTool.setStatusBarColor(this, 2131099765);
        StatusBarTool.initStatusBar(this);
        View view = View.inflate(instance, R.layout.activity_construct_me_map_detail, null);
        setContentView(view);
        //设置标题
        setTitleText("地图查看");
        ButterKnife.bind(this, view);
    }

    private void drawLocalRecord() {
        if (recordXc == null) {
            return;
        }
        // Clearing first stops repeated onResume calls from stacking duplicate lines and markers.
        map.clear();//清空重新加载
        String line = recordXc.getLine();

        if (!StringUtils.isEmpty(line)) {
            // The line is comma-separated points, each "lon lat". For example, "116.3 39.9,116.4
            // 39.95" gives two points, and gpsToGaode is called with (lat, lon), so index 1 is
            // passed first.
            String[] lines = line.split(",");
            List<LatLng> latLngs = new ArrayList<>();
            if (lines == null) {
                return;
            }
            for (int i = 0; i < lines.length; i++) {
                if (StringUtils.isEmpty(lines[i].trim().split(" ")[0])) {
                    continue;
                }
                if (StringUtils.isEmpty(lines[i].trim().split(" ")[1])) {
                    continue;
                }
                LatLng latLng = MapTools.gpsToGaode(Double.parseDouble(lines[i].trim().split(" ")[1]), Double.parseDouble(lines[i].trim().split(" ")[0]));
                latLngs.add(latLng);
            }
            //绘制轨迹线，设置线的宽度，颜色
            MapTools.drawLine(map, latLngs, 10, Color.RED);
            //开始位置 结束位置
            if (latLngs.size() > 1) {
                MapTools.addMarkersToMap(instance, map, latLngs.get(0), "start", "");
                MapTools.addMarkersToMap(instance, map, latLngs.get(latLngs.size() - 1), "end", "");
            }
        }

        String question = recordXc.getQuestion();
        if (!StringUtils.isEmpty(question)) {
            //解析本地保存的问题记录列表
            Gson gson = new Gson();
            // Locally, issues are stored as a JSON list string. The server variant below gets the
            // list directly from getYhwtjl.
            Type type = new TypeToken<List<ModelConstructRecord>>(){}.getType();
            records = gson.fromJson(question,type);
            if (records != null && records.size() > 0) {
                for (int i = 0; i < records.size(); i++) {
                    LatLng latLng = MapTools.gpsToGaode(Double.parseDouble(records.get(i).getLat()), Double.parseDouble(records.get(i).getLon()));
                    Marker marker = MapTools.addMarkersToMap(instance, map, latLng, "question", "");
                    // The marker id is what onMarkerClick matches to find the list index.
                    records.get(i).setMarkerId(marker.getId());
                }
            }
        }
    }

    private void drawServerRecord() {
        if (recordXc == null) {
            return;
        }
        map.clear();//清空重新加载
        String line = recordXc.getLine();

        if (!StringUtils.isEmpty(line)) {
            String[] lines = line.split(",");
            List<LatLng> latLngs = new ArrayList<>();
            if (lines == null) {
                return;
            }
            for (int i = 0; i < lines.length; i++) {
                if (StringUtils.isEmpty(lines[i].trim().split(" ")[0])) {
                    continue;
                }
                if (StringUtils.isEmpty(lines[i].trim().split(" ")[1])) {
                    continue;
                }
                LatLng latLng = MapTools.gpsToGaode(Double.parseDouble(lines[i].trim().split(" ")[1]), Double.parseDouble(lines[i].trim().split(" ")[0]));
                latLngs.add(latLng);
            }
            //绘制轨迹线，设置线的宽度，颜色
            MapTools.drawLine(map, latLngs, 10, Color.RED);
            //开始位置 结束位置
            if (latLngs.size() > 1) {
                MapTools.addMarkersToMap(instance, map, latLngs.get(0), "start", "");
                MapTools.addMarkersToMap(instance, map, latLngs.get(latLngs.size() - 1), "end", "");
            }
        }
        records = recordXc.getYhwtjl();
        if (records != null && records.size() > 0) {
            for (int i = 0; i < records.size(); i++) {
                LatLng latLng = MapTools.gpsToGaode(Double.parseDouble(records.get(i).getLat()), Double.parseDouble(records.get(i).getLon()));
                Marker marker = MapTools.addMarkersToMap(instance, map, latLng, "question", "");
                records.get(i).setMarkerId(marker.getId());
            }
        }
    }

    @OnClick({2131296865, 2131296870, 2131296869, 2131296871, 2131296864, 2131296866, 2131296868, 2131296867, 2131298298})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case 2131296871:
                //选择影像图
                MapTileUtil.setTile(instance, map, tileOverlay, iv_map_control_tuceng);
                break;
            case 2131296869:
                // If either coordinate is still 0.0, no fix is known yet, so a location request is
                // started instead of centring the map on 0,0.
                if (longitude == 0.0 || latitude == 0.0) {
                    startLocation();
                    return;
                }
                //定位
                CoordTransform coordTransform = new CoordTransform(longitude, latitude);
                LatLng p = new LatLng(coordTransform.getLatitude(), coordTransform.getLongitude());
                CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(p, zoomLevel, 0, 0));
                //平滑移动到目标位置
                map.animateCamera(cameraUpdate);
                break;
            case 2131296865:
                // zoomLevel stays within 3..20. From 19 it steps to 20 and then stops. The
                // decrement below stops at 3.
                zoomLevel = Math.round(map.getCameraPosition().zoom);
                if (zoomLevel <= 19) {
                    zoomLevel++;
                }
                map.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));//移动至指定缩放级别
                break;
            case 2131296870:
                zoomLevel = Math.round(map.getCameraPosition().zoom);
                if (zoomLevel > 3) {
                    zoomLevel--;
                }
                map.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));//移动至指定缩放级别
                break;
            case 2131296866:
                //导航
                MapTools.navigation(instance, 0.0, 0.0, 0.0, 0.0);
                break;
            case 2131298298:
                ActivityUtils.finishActivity(this);
                break;
        }
    }

    /**
     * 标注点击
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        if (records ==null) {
            return false;
        }
        for (int i = 0; i < records.size(); i++) {
            if (marker.getId().equals(records.get(i).getMarkerId())) {
                Bundle bundle = new Bundle();
                // Edit mode passes the parent record id and the list index. The index
                // follows the order of the stored question list, because records was parsed from
                // it.
                if(isEdit){
                    bundle.putString("xcjl_id", String.valueOf(recordXc.getId()));
                    bundle.putString("position",String.valueOf(i));
                    ActivityUtils.startActivity(instance, ConstructMeMapDetailEditActivity.class, bundle);
                } else {
                    bundle.putString("id", String.valueOf(records.get(i).getId()));
                    ActivityUtils.startActivity(instance, ConstructMeDetailActivity.class, bundle);
                }
                break;
            }
        }
        // Returning false leaves AMap's default marker handling in place.
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        // The record is reloaded on every resume so edits made on the edit screen show after
        // returning. If no row matches, unique() yields null and drawLocalRecord returns early.
        if (isEdit) {
            ModelConstructRecordXcDao constructRecordXcDao = RxGreenDaoHelper.getDaoSession().getModelConstructRecordXcDao();
            recordXc = constructRecordXcDao.queryBuilder()
                    .where(ModelConstructRecordXcDao.Properties.Id.eq(recordId))
                    .unique();
            drawLocalRecord();
        } else {
            loadRecordDetail();
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // This override only refreshes the GPS status views; it does not move the camera.
        updateGpsView(location, iv_map_control_gps, tv_map_control_gps_bg, tv_map_control_gps);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }
}
