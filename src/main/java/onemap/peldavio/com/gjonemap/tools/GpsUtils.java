/*
 * Process-wide holder for the last known longitude and latitude, kept as strings and created
 * lazily through a holder class.
 */
package onemap.peldavio.com.gjonemap.tools;

import android.text.TextUtils;

import onemap.peldavio.com.gjonemap.outside_road_nx.tools.RoadDataUtils;

public class GpsUtils {
    public String lng;
    public String lat;

    public static GpsUtils getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public boolean hasGps() {
        // Both values must be non-null and non-empty.
        return !TextUtils.isEmpty(lng) && !TextUtils.isEmpty(lat);
    }

    private static class SingletonHolder {
        private static GpsUtils INSTANCE = new GpsUtils();
    }


    private GpsUtils() {

    }

    public void updateGps(String lng, String lat) {
        this.lng = lng;
        this.lat = lat;
    }

    public void updateGps(double lng, double lat) {
        // Double values are formatted by RoadDataUtils.formatDecimal before they are stored.
        this.lng = RoadDataUtils.formatDecimal(lng);
        this.lat = RoadDataUtils.formatDecimal(lat);
    }
}
