package onemap.peldavio.com.gjonemap.Base;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.util.List;

import tools.guojiao.com.gjtools.SpUtils;

/**
 * description: 获取GPS定位的Activity基类
 *
 * Starts GPS updates in onCreate. Without the location permissions it asks for them with request
 * code 0 and registers nothing; a subclass calls startLocation again once they are granted. Every
 * fix updates latitude and longitude, the city name and the stored "mLatitude"/"mLongitude", then
 * reaches the subclass through onLocationChanged, onLocationUpdate and onGpsInfo.
 */
public abstract class ActivityBaseLocation extends ActivityBase {

    public LocationManager locationManager;
    /**
     * 0 until the first fix, so 0 also means "no position yet".
     */
    public double latitude;
    public double longitude;
    /**
     * City of the last fix from the geocoder; null while unknown.
     */
    public String cityName;
    /**
     * Some subclasses read the activity and the coordinates under these names.
     */
    public ActivityBaseLocation countyView;
    public ActivityBaseLocation activity;
    public double capacityEdit;
    public double nameEdit;

    private LocationListener locationListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        countyView = this;
        activity = this;
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        startLocation();
    }

    /**
     * 开始定位: registers GPS updates once both permissions are granted, else requests them
     * (request code 0). Calling it again replaces the earlier registration.
     */
    @SuppressLint("MissingPermission")
    public void startLocation() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, 0);
            return;
        }
        if (locationListener == null) {
            locationListener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    updateLocation(location);
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            };
        }
        // Fixes arrive through the main looper, so never before the subclass's onCreate is done.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0f, locationListener);
    }

    private void updateLocation(Location location) {
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        capacityEdit = latitude;
        nameEdit = longitude;
        SpUtils.putString(this, "mLatitude", String.valueOf(latitude));
        SpUtils.putString(this, "mLongitude", String.valueOf(longitude));
        try {
            List<Address> addresses = new Geocoder(this).getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                cityName = addresses.get(0).getLocality();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        onLocationChanged(location);
        onLocationUpdate(location);
        onGpsInfo(location);
    }

    /**
     * 定位回调: subclasses override whichever of the three they use.
     */
    public void onLocationChanged(Location location) {
    }

    public void onLocationUpdate(Location location) {
    }

    public void onGpsInfo(Location location) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (locationListener != null) {
            locationManager.removeUpdates(locationListener);
        }
    }

    protected String getLogTag() {
        return getClass().getSimpleName();
    }

    /**
     * 设置标题
     */
    public void initTitle(String title) {
        setTitleText(title);
    }

    public void setTopTitle(String title) {
        setTitleText(title);
    }

    public void setToolbarTitle(String title) {
        setTitleText(title);
    }

    /**
     * 显示GPS精度: icon and background by accuracy (up to 50 m, up to 100 m, worse), and the
     * accuracy in metres, capped at 999; a null location shows the worst state with "999m".
     */
    public void updateGpsView(Location location, ImageView accuracy, TextView background, TextView level) {
        int metres = 999;
        if (location != null) {
            metres = Math.min((int) location.getAccuracy(), 999);
        }
        if (location != null && metres <= 50) {
            accuracy.setImageResource(2131558511);
            background.setBackgroundResource(2131230843);
        } else if (location != null && metres <= 100) {
            accuracy.setImageResource(2131558512);
            background.setBackgroundResource(2131230844);
        } else {
            accuracy.setImageResource(2131558513);
            background.setBackgroundResource(2131230845);
        }
        level.setText(metres + "m");
    }

    public void updateGpsState(Location location, ImageView accuracy, TextView background, TextView level) {
        updateGpsView(location, accuracy, background, level);
    }

    public void showGpsStatus(Location location, ImageView accuracy, TextView background, TextView level) {
        updateGpsView(location, accuracy, background, level);
    }
}
