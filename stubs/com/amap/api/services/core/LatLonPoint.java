// Stand-in for AMap search (com.amap.api.services.core): a point given to or by the search services.
package com.amap.api.services.core;

public class LatLonPoint {
    private double latitude;
    private double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** "latitude,longitude". */
    @Override
    public String toString() {
        return latitude + "," + longitude;
    }
}
