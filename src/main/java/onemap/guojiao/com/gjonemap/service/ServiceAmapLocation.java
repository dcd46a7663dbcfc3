package onemap.guojiao.com.gjonemap.service;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

/**
 * 巡查定位: while a patrol runs, hands every GPS fix (one a second at most) to the listener set
 * with setOnGetLocationListener. start and stop are called by the map tabs; the home screen
 * opens a module only once the location permission is granted.
 */
public class ServiceAmapLocation {

    public interface OnGetLocationListener {
        void onGetLocation(Location location);
    }

    private static LocationManager locationManager;
    private static OnGetLocationListener onGetLocationListener;

    private static final LocationListener LISTENER = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (onGetLocationListener != null) {
                onGetLocationListener.onGetLocation(location);
            }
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

    public static void setOnGetLocationListener(OnGetLocationListener listener) {
        onGetLocationListener = listener;
    }

    @SuppressLint("MissingPermission")
    public static void startLocation(Context context) {
        stopLocation(context);
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0f, LISTENER);
    }

    public static void start(Context context) {
        startLocation(context);
    }

    public static void stopLocation(Context context) {
        if (locationManager != null) {
            locationManager.removeUpdates(LISTENER);
            locationManager = null;
        }
    }

    public static void stop(Context context) {
        stopLocation(context);
    }
}
