/*
 * Abstract map screen built on BaseActivity: the subclass layout from getMapLayoutId holds a
 * MapView and map controls, which initData wires up together with a GPSLocationManager. On the
 * first resume GPS starts and the subclass's MarkerListener is created, so marker taps and the
 * clear button do nothing before then. Each GPS fix is stored raw in latitude and longitude, shown
 * in the accuracy views and converted into the gaode fields the locate button centers on. The
 * MapView follows the activity lifecycle, and the GPS helper is destroyed in onDestroy.
 */
package onemap.peldavio.com.gjonemap.Base;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;

import onemap.peldavio.com.gjonemap.Base.marker.MarkerListener;
import onemap.guojiao.com.gjonemap.map.gps.GPSLocationEntity;
import onemap.guojiao.com.gjonemap.map.gps.GPSLocationManager;
import onemap.peldavio.com.gjonemap.map.MapDataUtils;
import onemap.peldavio.com.gjonemap.map.MapViewUtils;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;
import onemap.peldavio.com.gjonemap.tools.MapTileUtil;
import onemap.peldavio.com.gjonemap.tools.MapTools;

import tools.guojiao.com.gjtools.ToastUtils;

/**
 *  公共的地图页面 基类
 * <p>
 *     提供 统一的 地图页面元素、逻辑处理、资源释放
 * </p>
 */

public abstract class BaseActivityWithMap extends
        BaseActivity implements GPSLocationManager.GPSLocationListener, AMap.OnMarkerClickListener {
    /**
     * 地图控件
     */
    private MapView mapView = null;
    /**
     * Null until initMap finds the MapView; it stays null if the layout has none.
     */
    protected AMap aMap;

    /**
     * 地图图层切换按钮
     */
    private ImageView tileButton;

    /**
     * GPS
     */
    protected double latitude;
    protected double longitude;

    /**
     * GPS 状态图标, 经纬度数值
     */
    private ImageView gpsIcon;
    private TextView latitudeView;
    private TextView longitudeView;

    /**
     * GPS 工具类
     */
    private GPSLocationManager gpsHelper;

    /**
     * 窗口缩放级别
     */
    protected int zoomLevel = 14;

    /**
     * 地图 mapController
     */
    private MarkerListener mapController;

    /**
     * 地图坐标相关变量
     */
    protected LatLng gaodeLatLng; // 存储计算后的坐标值 注意此时该值已经是高德坐标了
    protected double gaodeLatitude; // 存储计算后的坐标值 注意此时该值已经是高德坐标了
    protected double gaodeLongitude;// 存储计算后的坐标值 注意此时该值已经是高德坐标了

    /**
     * 第一次进入onResume()之后的回调
     */
    @Override
    protected void onFirstResume() {
        // Reached from BaseActivity.onResume, before this class's onResume calls mapView.onResume,
        // so GPS starts ahead of the map being resumed.
        super.onFirstResume();
        // 开始GPS
        startGpsLocation();
        // 回调
        mapController = createMarkerListener();
        LoggerUtils.logD("BaseActivityWithMap", "地图基类 onFirstResume..." + mapController);
    }

    /**
     * 初始化工作，比如： 创建Activity时操作
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        // Runs at the end of BaseActivity.onCreate, after setContentView, so findViewById in
        // initMap sees the map layout; the GPS helper is only created here and is started in
        // onFirstResume.
        super.initData(savedInstanceState);
        // 创建GPS工具类
        createGpsHelper();
        // initMap
        initMap(savedInstanceState);
        // initView
        initViews();

        LoggerUtils.logD("BaseActivityWithMap", "地图基类 initView...");
    }

    /**
     * 创建标点事件的回调
     *
     * @return 处理标点点击、清除的回调
     */
    protected abstract MarkerListener createMarkerListener();

    /**
     *  创建GPS工具类
     */
    private void createGpsHelper() {
        gpsHelper = new GPSLocationManager(this);
    }

    /**
     *  开始GPS
     */
    private void startGpsLocation() {
        // gpsHelper is null only if initData has not run, in which case GPS is not started.
        if (null != gpsHelper) {
            final int requestCode = getRequestCode();
            final boolean isRepeat = isRepeatLocation();
            gpsHelper.start(requestCode, isRepeat);
            gpsHelper.setListener(this);

            LoggerUtils.logD("BaseActivityWithMap", "地图基类 开始GPS定位 requestCode:" + requestCode);
            LoggerUtils.logD("BaseActivityWithMap", "地图基类 开始GPS定位 isRepeat:" + isRepeat);
        }
    }

    /**
     *  initMap
     */
    private void initMap(Bundle savedInstanceState) {
        // Without a MapView in the layout, the map setup, its location layer and all control
        // bindings are skipped.
        mapView = findViewById(2131296499);
        if (null == mapView) return;
        // MapView.onCreate takes the saved state before getMap is called, so a recreated activity
        // gets its map state back.
        mapView.onCreate(savedInstanceState);

        if (aMap == null) {
            aMap = mapView.getMap();
        }
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // Both circle colors have zero alpha, so the accuracy circle is invisible and only the
        // custom icon marks the position.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色	
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色	
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), 2131558419))); //设置小蓝点的图标
        // This type rotates the icon with the device heading without moving the camera to the
        // position; the locate button does that instead.
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true); // 设置为true表示显示定位层并可触发定位,false表示隐藏定位层并不可触发定位,默认是false
        aMap.getUiSettings().setCompassEnabled(true); //显示指南针
        aMap.getUiSettings().setScaleControlsEnabled(false); //不显示比例尺
        aMap.getUiSettings().setZoomControlsEnabled(false); //不显示缩放按键

        // 地标点击事件回调
        aMap.setOnMarkerClickListener(this);
        // 地图窗口改变事件回调
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Keeps zoomLevel in step with gestures; the cast truncates, so a pinch ending at
                // zoom 15.8 stores 15, and the next zoom button press starts from 15.
                zoomLevel = (int) cameraPosition.zoom;
            }
        });

        bindControls();
    }

    private void bindControls() {
        ImageView zoomIn = findViewById(2131296417);
        ImageView zoomOut = findViewById(2131297563);
        ImageView locate = findViewById(2131297074);
        tileButton = findViewById(2131297187);
        ImageView clear = findViewById(2131297156);

        gpsIcon = findViewById(2131296782);
        latitudeView = findViewById(2131296783);
        longitudeView = findViewById(2131296781);

        // Listeners are attached only if all eight views exist; one missing view leaves every
        // button without a handler.
        if (null != zoomIn && null != zoomOut
                && null != locate && null != tileButton
                && null != clear
                && null != gpsIcon
                && null != latitudeView
                && null != longitudeView) {
            zoomIn.setOnClickListener((v) -> {
                // MapViewUtils returns the new level, which replaces zoomLevel so the buttons and
                // onCameraChangeFinish share one value.
                zoomLevel = MapViewUtils.zoomIn(aMap, zoomLevel);
            });

            zoomOut.setOnClickListener((v) -> {
                zoomLevel = MapViewUtils.zoomOut(aMap, zoomLevel);
            });

            locate.setOnClickListener((v) -> {
                // The gaode fields start at 0.0, so a position of zero or below counts as no fix
                // yet and only shows a toast.
                if (gaodeLatitude <= 0 || gaodeLongitude <= 0 || null == gaodeLatLng) {
                    ToastUtils.show("GPS定位中");
                    return;
                }

                MapViewUtils.moveCameraTo(aMap, zoomLevel, gaodeLatLng);
            });

            tileButton.setOnClickListener((v) -> {
                if (null != aMap && null != tileButton) {
                    // Hands the map and the layer button to MapTileUtil.setTile, with null as the
                    // third argument.
                    MapTileUtil.setTile(this, aMap, null, tileButton);
                }
            });

            clear.setOnClickListener((v) -> {
                if (null != mapController) {
                    // mapController is created on first resume, so clear presses before that are
                    // ignored.
                    mapController.onCleared();
                }
            });
        }
    }

    /**
     *  释放GPS工具类
     */
    private void releaseGpsHelper() {
        if (null != gpsHelper) {
            gpsHelper.destroy();
        }
    }
    
    /**
     *  定位 requestCode
     *
     * @return 请求码 或 唯一码
     */
    protected int getRequestCode() {
        // Default request code passed to gpsHelper.start; subclasses may override it.
        return 20000;
    }

    /**
     * 是否重复定位
     *
     * @return 默认不需要
     */
    protected boolean isRepeatLocation() {
        return false;
    }

    /**
     * 设置地图页面的布局文件
     *
     * @return 子类自定义 布局文件 id
     */
    protected abstract int getMapLayoutId();
    
    /**
     * 设置布局文件
     *
     * @return getMapLayoutId()
     */
    @Override
    protected int getLayoutId() {
        // BaseActivity.onCreate calls this for setContentView, so map subclasses supply their
        // layout through getMapLayoutId.
        return getMapLayoutId();
    }
    
    /**
     *  子类初始化 View 回调
     */
    protected void initViews() {
        // 在initData()中执行
    }
    
    /**
     *  Activity声明周期
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        
        if (null != mapView) {
            // The null checks cover a layout without a MapView and an activity that ended before
            // initData created the GPS helper.
            mapView.onDestroy();
        }

        releaseGpsHelper();

        LoggerUtils.logD("BaseActivityWithMap", "地图基类 onDestroy...");
    }

    /**
     *  标点的点击事件回调
     *
     *
     * @param marker 标点标识
     * @return true 处理地标点击事件回调, false 默认处理，会给该标点弹窗
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        if (null != marker && null != mapController) {
            mapController.onMarkerUpdate(marker);
        }

        // Always true: the click is consumed and either forwarded to mapController or dropped when
        // mapController does not exist yet.
        return true;
    }

    /**
     * 暂停 地图
     */
    @Override
    public void onPause() {
        super.onPause();

        if (null != mapView) {
            // MapView needs onPause and onResume from its activity to stop and restart its
            // rendering.
            mapView.onPause();
        }

        LoggerUtils.logD("BaseActivityWithMap", "地图基类 onPause...");
    }
    
    /**
     * 恢复 地图
     */
    @Override
    public void onResume() {
        super.onResume();
        
        if (null != mapView) {
            mapView.onResume();
        }

        LoggerUtils.logD("BaseActivityWithMap", "地图基类 onResume...");
    }
    
    /**
     * 保存地图的状态
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        
        if (null != mapView) {
            // Stores the map state in the same bundle that initMap later passes to
            // mapView.onCreate on recreation.
            mapView.onSaveInstanceState(outState);
        }

        LoggerUtils.logD("BaseActivityWithMap", "地图基类 onSaveInstanceState...");
    }

    /**
     *  GPS成功回调
     */
    @Override
    public void onLocationResult(GPSLocationEntity result, Location location) {
        // A fix missing either the entity or the raw Location is dropped, leaving all stored
        // coordinates as they were.
        if ((null == result || null == location)) return;

        latitude = result.latitude;
        longitude = result.longitude;

        // 更新GPS信号icon 及 数值
        MapDataUtils.updateAccuracyView(location, gpsIcon, latitudeView, longitudeView);

        // 转成高德坐标 因为用户页面展示需要用
        gaodeLatLng = MapTools.gpsToGaode(latitude, longitude);
        // The gaode latitude and longitude are copied out of the converted point; these, not the
        // raw values, are what the locate button uses.
        gaodeLatitude = gaodeLatLng.latitude;
        gaodeLongitude = gaodeLatLng.longitude;

        LoggerUtils.logD("BaseActivityWithMap", "地图基类 GPS成功回调..." + result);
        LoggerUtils.logD("BaseActivityWithMap", "地图基类 GPS成功回调...mGaoDeLatLng:" + gaodeLatLng);
        LoggerUtils.logD("BaseActivityWithMap", "地图基类 GPS成功回调...mGaoDeLatitude:" + gaodeLatitude);
        LoggerUtils.logD("BaseActivityWithMap", "地图基类 GPS成功回调...mGaoDeLongitude:" + gaodeLongitude);

    }

    /**
     *  GPS是否可用回调
     *  
     * @param isAvailable true可用  false不可用
     */
    @Override
    public void onProviderStateChanged(boolean isAvailable) {
        // Availability changes are only logged; the stored coordinates keep their last values when
        // GPS is lost.
        LoggerUtils.logD("BaseActivityWithMap", "地图基类 GPS是否可用回调..." + isAvailable);
    }
}
