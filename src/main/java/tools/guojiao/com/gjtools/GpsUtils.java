package tools.guojiao.com.gjtools;

import android.app.Activity;

import tools.guojiao.com.gjtools.coord.CoordTransform;

/**
 * GPS 是否打开，以及 GPS 坐标转地图坐标，见 CoordinateConverter。
 */
public class GpsUtils {

    public static boolean isGpsOpen(Activity activity) {
        return CoordinateConverter.isGpsEnabled(activity);
    }

    public static CoordTransform convert(double longitude, double latitude) {
        return CoordinateConverter.serverToMap(longitude, latitude);
    }
}
