/*
 * Shifts GPS (WGS-84) points into GCJ-02 and back, with one shared offset formula. The constructor
 * adds that offset once; toGps inverts it by repeated trial, because the offset has no closed-form
 * inverse. Each instance only holds the result and never changes, and getLng and getLon return the
 * same longitude as getLongitude.
 */
package tools.guojiao.com.gjtools.coord;

/**
 * GPS 坐标（WGS-84）转为高德地图坐标（GCJ-02）。构造时给出经度、纬度（经度在前），取值为转换后的坐标。
 * 中国境外的坐标不做偏移。
 */
public class CoordTransform {

    /**
     * A and EE are used only in offset's last lines, where they turn the raw polynomial values
     * into degrees at the given latitude.
     */
    private static final double A = 6378245.0;
    private static final double EE = 0.00669342162296594323;

    private final double longitude;
    private final double latitude;

    public CoordTransform(double longitude, double latitude) {
        this(longitude, latitude, true);
    }

    /**
     * fromGps 为 false 时不转换，直接保存给出的坐标。
     */
    public CoordTransform(double longitude, double latitude, boolean fromGps) {
        // A point passes through unchanged when fromGps is false, so toGps can wrap its own result
        // without shifting it a second time.
        if (fromGps && !outOfChina(longitude, latitude)) {
            double[] d = offset(longitude, latitude);
            this.longitude = longitude + d[0];
            this.latitude = latitude + d[1];
        } else {
            this.longitude = longitude;
            this.latitude = latitude;
        }
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLng() {
        return longitude;
    }

    public double getLon() {
        return longitude;
    }

    public double getLat() {
        return latitude;
    }

    /**
     * 高德坐标（GCJ-02）反算 GPS 坐标（WGS-84），迭代到误差小于 1e-9 度。
     */
    public static CoordTransform toGps(double longitude, double latitude) {
        if (outOfChina(longitude, latitude)) {
            return new CoordTransform(longitude, latitude, false);
        }
        double lon = longitude;
        double lat = latitude;
        // The guess starts at the GCJ-02 point itself. Each round shifts the guess forward and
        // subtracts how far it lands from the target: a landing 0.005° east moves lon 0.005° west.
        // After 10 rounds the last guess is returned even if it is still outside 1e-9.
        for (int i = 0; i < 10; i++) {
            double[] d = offset(lon, lat);
            double dLon = lon + d[0] - longitude;
            double dLat = lat + d[1] - latitude;
            lon -= dLon;
            lat -= dLat;
            if (Math.abs(dLon) < 1e-9 && Math.abs(dLat) < 1e-9) {
                break;
            }
        }
        return new CoordTransform(lon, lat, false);
    }

    private static boolean outOfChina(double lon, double lat) {
        // Only a rectangle is tested, and a point exactly on an edge counts as inside.
        return lon < 72.004 || lon > 137.8347 || lat < 0.8293 || lat > 55.8271;
    }

    /**
     * GCJ-02 相对 WGS-84 的偏移 {经度, 纬度}。
     */
    private static double[] offset(double lon, double lat) {
        // x and y are measured from 105°E, 35°N, and Math.abs keeps the square roots defined west
        // of 105°.
        double x = lon - 105.0;
        double y = lat - 35.0;
        double dLat = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        dLat += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        dLat += (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0;
        dLat += (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        double dLon = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        dLon += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        dLon += (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0;
        dLon += (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        double radLat = lat / 180.0 * Math.PI;
        double magic = Math.sin(radLat);
        magic = 1 - EE * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * Math.PI);
        // Dividing by cos(radLat) makes the same raw value worth more degrees of longitude further
        // north.
        dLon = (dLon * 180.0) / (A / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new double[]{dLon, dLat};
    }
}
