// Stand-in for AMap search (com.amap.api.services.geocoder): reverse geocoding against a town list given by a setting.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    /**
     * The towns known to the stand-in, "towncode,township,lat,lon;…"; a point gets the nearest one
     * within MAX_TOWN_DISTANCE. The default is the seat of Wuming district, Nanning.
     */
    public static final String TOWNS_PROPERTY = "amap.towns";
    private static final String DEFAULT_TOWNS = "450110100000,城厢镇,23.1590,108.2710";
    private static final double MAX_TOWN_DISTANCE = 50000;

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) throws AMapException {
        if (context == null) {
            throw new AMapException("context is null");
        }
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /** Answers on the main thread with the town nearest to the query's point (empty when none is near). */
    public void getFromLocationAsyn(final RegeocodeQuery query) {
        final RegeocodeAddress address = nearestTown(query.getPoint());
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRegeocodeSearched(new RegeocodeResult(address), AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }

    private static RegeocodeAddress nearestTown(LatLonPoint point) {
        String best = null;
        String bestName = null;
        double bestDistance = MAX_TOWN_DISTANCE;
        for (String entry : System.getProperty(TOWNS_PROPERTY, DEFAULT_TOWNS).split(";")) {
            String[] parts = entry.split(",");
            if (parts.length != 4 || point == null) {
                continue;
            }
            try {
                double distance = distance(point.getLatitude(), point.getLongitude(),
                        Double.parseDouble(parts[2].trim()), Double.parseDouble(parts[3].trim()));
                if (distance <= bestDistance) {
                    bestDistance = distance;
                    best = parts[0].trim();
                    bestName = parts[1].trim();
                }
            } catch (NumberFormatException ignored) {
                // an entry that is not a town
            }
        }
        return new RegeocodeAddress(best == null ? "" : best, bestName == null ? "" : bestName);
    }

    private static double distance(double lat1, double lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double dp = p2 - p1;
        double dl = Math.toRadians(lon2 - lon1);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * 6371008.8 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
