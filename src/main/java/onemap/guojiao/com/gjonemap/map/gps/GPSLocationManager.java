/*
 * Wraps the platform LocationManager to get GPS fixes for an Activity and turns each fix into a
 * GPSLocationEntity, reverse-geocoding it into address parts when possible. Callers set a listener
 * and then call start, which records the repeat flag and goes through requestLocation. That method
 * checks runtime permissions, asks for them if any are missing, and otherwise registers this
 * object for GPS updates. Each fix reaches the listener in onLocationChanged, and updates are
 * removed after the first one unless repeat was set. destroy removes updates and drops the manager
 * and geocoder, so later requests do nothing.
 */
package onemap.guojiao.com.gjonemap.map.gps;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import java.io.IOException;
import java.util.List;

import common.lib.utils.location.LocationUtils;
import tools.guojiao.com.gjtools.PermissionUtils;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;

/**
 * Android 中获取设备当前的地理位置的步骤
 * （1）获取SystemService，
 * （2）使用相应的Provider，
 * （3）获取代表地理位置的Location对象，
 */

public class GPSLocationManager implements LocationListener {
    /**
     * LocationManager用于管理定位服务的管理类.
     */
    private LocationManager locationManager;
    /**
     * Activity对象.
     */
    private final Activity activity;
    /**
     * 地理编码.
     */
    private Geocoder geocoder;
    /**
     * 是否重复定位.
     */
    private boolean repeat = false;
    /**
     * 定位需要使用的权限拼接成为一个数组.
     */
    private final String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION,//多个权限使用,隔开
            Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * GPSLocation监听器.
     */
    private GPSLocationListener listener;

    /**
     * The system location service is fetched once here and reused by every request, stop and
     * destroy call.
     */
    public GPSLocationManager(Activity activity) {
        this.activity = activity;
        // 获取LocationManager根据SystemService 使用已经实例化的activity
        locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * 开始定位.
     *
     * @param requestCode 定位请求码.
     * @param repeat      是否重复定位.
     */
    @SuppressLint("MissingPermission")
    public void start(int requestCode, boolean repeat) {
        // repeat is stored before requesting because onLocationChanged reads it on each fix to
        // decide whether to stop.
        this.repeat = repeat;
        //请求定位
        requestLocation(requestCode);
    }

    /**
     * 判断是否有定位权限.
     *
     * @return true for 有权限, false for 无权限.
     */
    public boolean hasLocationPermission() {
        // 判断Activity是否为空
        if (activity == null) {
            return false;
        }
        // Delegates entirely to LocationUtils.isAvailable; requestLocation refuses to register
        // updates when this returns false.
        return LocationUtils.isAvailable(activity);
    }

    /**
     * 停止定位更新.
     */
    public void stopUpdates() {
        if (locationManager == null) {
            return;
        }
        // Unregisters this object but keeps the manager, so start can register again later.
        locationManager.removeUpdates(this);
        LoggerUtils.logD("GPSLocationManager", "停止定位...");
    }

    @Override
    public void onLocationChanged(Location location) {
        // A null fix produces no callback and leaves updates running, even when repeat is false.
        if (location == null) {
            return;
        }
        //初始化地理位置实体
        GPSLocationEntity entity = new GPSLocationEntity();
        //获取纬度, 经度
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        //设置纬度与经度
        entity.latitude = latitude;
        entity.longitude = longitude;
        // 地址列表
        List<Address> addressList = null;
        // geocoder is created only in requestLocation after the permission checks pass, so while
        // it is null the entity carries coordinates only.
        if (geocoder != null) {
            // An IOException from the lookup is printed and swallowed, which leaves addressList
            // null so the entity goes out with coordinates only.
            try {
                //查询该经纬度对应的实际地址
                addressList = geocoder.getFromLocation(latitude, longitude, 1);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // At most one result was requested, so only the first is used; an empty list leaves
            // every address field null.
            if (addressList != null && addressList.size() > 0) {
                Address address = addressList.get(0);
                if (address != null) {
                    // 获取国家
                    String countryName = address.getCountryName();
                    // 获取省名
                    String provinceName = address.getAdminArea();
                    // 获取城市名称
                    String cityName = address.getLocality();
                    // 获取镇名
                    String townShipName = address.getSubLocality();
                    // 获取街道
                    String streetName = address.getThoroughfare();
                    // 获取门牌号
                    String streetNumber = address.getSubThoroughfare();
                    // 获取完整地址
                    String addressName = address.getAddressLine(0);
                    //设置对应的值
                    entity.countryName = countryName;
                    entity.provinceName = provinceName;
                    entity.cityName = cityName;
                    entity.townShipName = townShipName;
                    entity.streetName = streetName;
                    entity.streetNumber = streetNumber;
                    entity.addressName = addressName;
                }
                LoggerUtils.logD("GPSLocationManager", "onLocationChanged方回调 addressList.toString()：" + addressList.toString());
            }
        }
        // Without a listener the fix is still consumed: with repeat false, updates stop even
        // though nobody received the result.
        if (listener != null) {
            listener.onLocationResult(entity, location);
        }
        // For a one-shot request, the first non-null fix ends updates; for example, start(1,
        // false) stops right after the first onLocationResult.
        if (!repeat) {//不重复定位时停止更新
            stopUpdates();
        }
        LoggerUtils.logD("GPSLocationManager", "onLocationChanged方回调 entity：" + entity);
        LoggerUtils.logD("GPSLocationManager", "onLocationChanged方回调 mRepeat：" + repeat);
    }

    @Override
    public void onProviderDisabled(String provider) {
        // Provider disable and enable are reported as false and true; status changes below are
        // only logged.
        if (listener != null) {
            listener.onProviderStateChanged(false);
        }
        LoggerUtils.logD("GPSLocationManager", "onProviderDisabled方法回调..." + provider);
    }

    @Override
    public void onProviderEnabled(String provider) {
        if (listener != null) {
            listener.onProviderStateChanged(true);
        }
        LoggerUtils.logD("GPSLocationManager", "onProviderEnabled方法回调..." + provider);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        LoggerUtils.logD("GPSLocationManager", "onStatusChanged方法回调..." + provider);
        LoggerUtils.logD("GPSLocationManager", "onStatusChanged方法回调..." + status);
        LoggerUtils.logD("GPSLocationManager", "onStatusChanged方法回调..." + extras);
    }

    /**
     * 请求定位.
     *
     * @param requestCode 请求码.
     */
    @SuppressLint("MissingPermission")
    public void requestLocation(int requestCode) {
        // After destroy the manager is null, so every later start or request returns here without
        // doing anything.
        if (locationManager == null || activity == null) {
            return;
        }
        LoggerUtils.logD("GPSLocationManager", "请求码 requestCode：" + requestCode);
        LoggerUtils.logD("GPSLocationManager", "是否重复 mRepeat：" + repeat);
        // Missing permissions trigger the system request with requestCode and abort; nothing here
        // retries, so start must be called again once the Activity gets the permission result.
        if (!PermissionUtils.hasPermissions(activity, permissions)) {
            PermissionUtils.requestPermissions(activity, permissions, requestCode);
            return;
        }
        if (!hasLocationPermission()) {
            return;
        }
        // A new Geocoder is built on each request that passes the checks, so address lookup is
        // enabled only from this point.
        geocoder = new Geocoder(activity);
        //设置定位提供者
        String provider = LocationManager.GPS_PROVIDER;
        // A minimum time and distance of 0 ask for every fix the GPS provider produces; no other
        // provider is registered.
        locationManager.requestLocationUpdates(provider, 0, 0, this);
    }

    /**
     * 销毁定位监听.
     */
    public void destroy() {
        if (locationManager == null) {
            return;
        }
        locationManager.removeUpdates(this);
        // Nulling the manager and geocoder makes this instance inert: stopUpdates, destroy and
        // requestLocation all return early from now on.
        locationManager = null;
        geocoder = null;
        LoggerUtils.logD("GPSLocationManager", "销毁定位...");
    }

    /**
     * 设置定位监听.
     *
     * @param listener .
     */
    public void setListener(GPSLocationListener listener) {
        // onLocationChanged reads this field at delivery time, so it can be set before or after
        // start, and null silences callbacks.
        this.listener = listener;
    }

    /**
     * GPS定位监听事件.
     */
    public interface GPSLocationListener {
        /**
         * 定位状态监听.
         *
         * @param state true for 成功, false for 失败.
         */
        void onProviderStateChanged(boolean state);

        /**
         * 定位结果监听.
         *
         * @param entity 地址信息.
         */
        void onLocationResult(GPSLocationEntity entity, Location location);
    }
}
