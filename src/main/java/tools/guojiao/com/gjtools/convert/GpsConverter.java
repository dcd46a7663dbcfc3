package tools.guojiao.com.gjtools.convert;

/**
 * GPS 坐标（WGS-84）转为高德地图坐标（GCJ-02），见 tools.guojiao.com.gjtools.coord.CoordTransform。
 */
public class GpsConverter extends tools.guojiao.com.gjtools.coord.CoordTransform {

    public GpsConverter(double longitude, double latitude) {
        super(longitude, latitude);
    }
}
