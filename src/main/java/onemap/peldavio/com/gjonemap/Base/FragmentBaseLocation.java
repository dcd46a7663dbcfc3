/*
 * Base fragment that registers a GPS LocationListener and hands each fix to the subclass's
 * abstract onLocation. The activity field is never assigned here and must be set before
 * initLocationManager runs. initLocationManager gets the LocationManager and calls
 * checkGpsAndLocate, which shows a GpsDialog when GPS is off and then calls requestLocation.
 * requestLocation either asks for the location permissions or replaces any earlier listener with a
 * new one. Each fix updates the shared longitude, latitude and latLng fields, saves the
 * coordinates through SpUtils, reverse-geocodes the address fields and then calls onLocation. The
 * listener is removed in onDestroyView, and showAccuracy maps a fix's accuracy onto three display
 * bands.
 */
package onemap.peldavio.com.gjonemap.Base;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.services.geocoder.GeocodeSearch;

import java.io.IOException;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.CoordinateConverter;
import tools.guojiao.com.gjtools.DisplayUtils;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.coord.CoordTransform;
import tools.guojiao.com.gjtools.ToastUtils;
import tools.guojiao.com.gjui.view.dialog.GpsDialog;

/**
 * description: 获取GPS定位的基类
 */

public abstract class FragmentBaseLocation extends Fragment {
    /**
     * Host activity; this class reads it but never assigns it, so it must be set before
     * initLocationManager, requestLocation or handleBack run.
     */
    public FragmentActivity activity;
    public LocationManager locationManager;
    /**
     * Last fix in degrees; 0 until the first fix arrives, and reset to 0 when the GPS provider is
     * disabled.
     */
    public double longitude = 0f;
    public double latitude = 0f;
    private boolean firstResume = true;
    /**
     * Accuracy in whole metres as shown by showAccuracy, capped at 999; a TEMPORARILY_UNAVAILABLE
     * status also sets it to 999.
     */
    private int accuracyLevel;
    /**
     * Set only in updateLocation, to the location that method receives.
     */
    protected Location lastLocation;
    //当前经纬度对应的坐标对象
    public CoordTransform latLng;
    public String township,street,addressLine;
    public Geocoder geocoder;
    /**
     * Result of the latest reverse geocode, holding at most one entry; adminArea, locality,
     * subLocality and addressLine are copied from it.
     */
    public List<Address> addresses;
    public String adminArea, locality, subLocality;
    protected GeocodeSearch geocodeSearch;
    /**
     * The currently registered listener, or null before the first registration; kept so it can be
     * removed before a new one is added and in onDestroyView.
     */
    private LocationListener locationListener;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView is null when onCreateView returned no view, and then no back-key handling is
        // installed.
        View view = getView();
        if (view != null) {
            //监听返回键
            view.setFocusableInTouchMode(true);
            view.requestFocus();
            view.setOnKeyListener((v, keyCode, event) -> {
                // Only the key-up of back is consumed and routed to handleBack; the key-down and
                // every other key return false and pass on.
                if (event.getAction() == KeyEvent.ACTION_UP
                        && keyCode == KeyEvent.KEYCODE_BACK) {
                    handleBack();
                    return true;
                }

                return false;
            });
        }
    }


    /**
     * By default back finishes the host activity; subclasses override this to intercept back
     * instead.
     */
    protected void handleBack() {
        ActivityUtils.finish(activity);
    }

    /**
     * 首次onResume时调用，子类可重写
     */
    protected void onLocationReady() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // locationListener becomes non-null only inside requestLocation, right before it is
        // registered, so a null here means there is nothing to remove.
        if (locationListener != null) {
            locationManager.removeUpdates(locationListener);
        }
    }

    /**
     * 注册定位监听后调用，默认空实现
     */
    private void startUpdates() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // firstResume is never set back to true, so onLocationReady runs once per fragment
        // instance and not on each return to the foreground.
        if (firstResume) {
            onLocationReady();
            firstResume = false;
        }
    }

    private Queue<Location> locationQueue = new ConcurrentLinkedQueue<>();

    /**
     * 处理Handler传来的位置信息
     *
     * @param location 位置
     */
    private void updateLocation(Location location) {
        // Adding and then removing one element leaves the queue as it was; starting from an empty
        // queue, remove returns the location just added, so lastLocation equals the argument.
        locationQueue.add(location);
        lastLocation = locationQueue.remove();
        longitude = location.getLongitude();
        latitude = location.getLatitude();
        latLng = new CoordTransform(longitude, latitude);
        onLocation(lastLocation);
    }

    /**
     * The no-argument Handler is bound to the Looper of the thread that constructs the fragment,
     * so updateLocation runs on that thread; msg.obj must hold a Location, because it is cast
     * without a check.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            updateLocation((Location) msg.obj);
        }
    };

    /**
     * 获取LocationManager并开始定位
     */
    protected void initLocationManager() {
        // Must run before checkGpsAndLocate, because requestLocation calls locationManager when it
        // registers the listener.
        locationManager = (LocationManager) activity.getSystemService(activity.LOCATION_SERVICE);
        checkGpsAndLocate();
    }

    protected void checkGpsAndLocate() {
        // The dialog does not stop the flow: requestLocation runs whether or not GPS is on, and
        // the listener's onProviderEnabled registers again later.
        if (!CoordinateConverter.isGpsEnabled(activity)) {//GPS未打开
            new GpsDialog(activity).show();
        }
        requestLocation();
    }

    @SuppressLint("MissingPermission")
    private void requestLocation() {
        // If either permission is missing, both are requested with request code 1 and no listener
        // is registered; nothing here retries after the user answers, so checkGpsAndLocate must be
        // called again once access is granted.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        } else {
            geocoder = new Geocoder(activity);
            // The previous listener is removed first so that repeated calls, such as the one from
            // onProviderEnabled, keep exactly one registration.
            if (locationListener != null) {
                locationManager.removeUpdates(locationListener);
            }
            locationListener = new LocationListener() {
                /**
                 * 位置发生变化，获取设备的经纬度坐标
                 * @param location 新位置
                 */
                @Override
                @SuppressLint("MissingPermission")
                public void onLocationChanged(Location location) {
                    longitude = location.getLongitude();
                    latitude = location.getLatitude();
                    // The coordinates are saved before geocoding, so they are stored even when
                    // getFromLocation throws.
                    SpUtils.putString(activity, "mLatitude", String.valueOf(latitude));
                    SpUtils.putString(activity, "mLongitude", String.valueOf(longitude));
                    latLng = new CoordTransform(longitude, latitude);
                    try {
                        // Asks for at most one address; the loop copies fields from each returned
                        // entry, so if several came back the last one would win.
                        addresses = geocoder.getFromLocation(latitude, longitude, 1);
                        if (addresses != null && addresses.size() > 0) {
                            for (int i = 0; i < addresses.size(); i++) {
                                Address address = addresses.get(i);
                                adminArea = address.getAdminArea();// 省
                                locality = address.getLocality();// 市
                                subLocality = address.getSubLocality();// 区县
                                addressLine = address.getAddressLine(0);// 详细地址
                                // When the address line is only the country name, it is rebuilt
                                // from province, city and district; for example "湖南省", "长沙市" and
                                // "岳麓区" give "湖南省长沙市岳麓区".
                                if ("中国".equals(addressLine)) {
                                    addressLine = adminArea + locality + subLocality;
                                }
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // onLocation runs even when geocoding failed, and the address fields then keep
                    // their previous values.
                    onLocation(location);
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                    // AVAILABLE matches no case and changes nothing.
                    switch (status) {
                        case LocationProvider.OUT_OF_SERVICE:
                            ToastUtils.show("当前GPS信号弱");
                            DisplayUtils.remind(activity, 3000);
                            break;
                        case LocationProvider.TEMPORARILY_UNAVAILABLE:
                            accuracyLevel = 999;
                            ToastUtils.show("当前GPS已暂停服务");
                            break;
                    }
                }

                /**
                 * 连接设备
                 * @param provider 定位提供者
                 */
                @Override
                public void onProviderEnabled(String provider) {
                    ToastUtils.show("当前GPS设备已打开");
                    DisplayUtils.remind(activity, 800);
                    // Registering again replaces this same listener, through the removal step in
                    // requestLocation.
                    requestLocation();
                }

                /**
                 * 断开连接设备
                 * @param provider 定位提供者
                 */
                @Override
                public void onProviderDisabled(String provider) {
                    ToastUtils.show("当前GPS设备已关闭");
                    // The coordinates drop to 0 while GPS is off, and onLocation is not called for
                    // this change.
                    latitude = 0f;
                    longitude = 0f;//设备GPS关闭，经纬度置为0
                    DisplayUtils.remind(activity, 800);
                    // The dialog is shown only while ActivityUtils reports the activity alive.
                    if (ActivityUtils.isAlive(activity))
                        new GpsDialog(activity).show();
                }
            };
            // Uses the GPS provider only, with at most one update per 1000 ms and no minimum
            // distance.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0f, locationListener);
            startUpdates();
        }
    }

    /**
     * 子类实现方法，获取位置信息
     *
     * @param location 位置
     */
    public abstract void onLocation(Location location);

    /**
     * 显示精度信息
     *
     * @param location 位置
     */
    protected void showAccuracy(Location location, ImageView accuracy, TextView background, TextView tv_level) {
        try {
            if (location != null) {
                // The float accuracy is truncated: 50.9 becomes 50 and falls in the first band,
                // while 72.4 becomes 72 and falls in the middle band.
                accuracyLevel = (int) location.getAccuracy();
                if (accuracyLevel <= 50) {
                    accuracy.setImageResource(2131558511);
                    background.setBackgroundResource(2131230843);
                } else if (accuracyLevel > 50 && accuracyLevel <= 100) {
                    accuracy.setImageResource(2131558512);
                    background.setBackgroundResource(2131230844);
                } else {
                    accuracy.setImageResource(2131558513);
                    background.setBackgroundResource(2131230845);
                    // Values above 999 are clamped, so an accuracy of 1500 is shown as "999m".
                    if (accuracyLevel > 999) {
                        accuracyLevel = 999;
                    }
                }
            } else {
                // With no location the worst band is shown and the level is set to 999.
                accuracy.setImageResource(2131558513);
                background.setBackgroundResource(2131230845);
                accuracyLevel = 999;
            }
            tv_level.setText(accuracyLevel + "m");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public FragmentBaseLocation() {
        //模拟定位数据（未启动）
        Runnable runnable = () -> {
            double latitude = 27.373618368172743, longitude = 112.2132516869242;
            for (; ; ) {
                Location lastLocation = new Location("");
                longitude += 0.00005;
                latitude += 0.0005;
                lastLocation.setLongitude(longitude);
                lastLocation.setLatitude(latitude);
                lastLocation.setAccuracy(10f);
                lastLocation.setSpeed(10f);
                Message msg = Message.obtain();
                msg.obj = lastLocation;
                handler.sendMessage(msg);
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        };
    }
}
