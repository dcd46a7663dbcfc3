/*
 * Converts points between GPS or server coordinates and map coordinates. convert and serverToMap
 * build a CoordTransform from the given point, and mapToServer goes through CoordTransform.toGps.
 * It also checks whether GPS is switched on and whether two location fixes differ.
 */
package tools.guojiao.com.gjtools;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import tools.guojiao.com.gjtools.coord.CoordTransform;

/**
 * 坐标转换：GPS 与服务器坐标为 WGS-84，地图坐标为 GCJ-02。参数都是经度在前。另有 GPS 是否打开、两次定位是否移动过。
 */
public class CoordinateConverter {

    /**
     * GPS 坐标转地图坐标。
     */
    public static CoordTransform convert(double longitude, double latitude) {
        return new CoordTransform(longitude, latitude);
    }

    public static CoordTransform serverToMap(double longitude, double latitude) {
        return new CoordTransform(longitude, latitude);
    }

    /**
     * 地图坐标（如地图上点选的位置）转服务器坐标。
     */
    public static CoordTransform mapToServer(double longitude, double latitude) {
        return CoordTransform.toGps(longitude, latitude);
    }

    /**
     * 两次定位的经纬度不同即为移动过。
     */
    public static boolean hasMoved(Location location, Location last) {
        // Doubles are compared exactly, so any difference, however small, counts as movement; both
        // locations must be non-null.
        return location.getLatitude() != last.getLatitude() || location.getLongitude() != last.getLongitude();
    }

    public static boolean isGpsEnabled(Activity activity) {
        LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // A missing location service is reported as GPS being off rather than causing a failure.
        return lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public static boolean isGpsOpen(Activity activity) {
        return isGpsEnabled(activity);
    }
}
