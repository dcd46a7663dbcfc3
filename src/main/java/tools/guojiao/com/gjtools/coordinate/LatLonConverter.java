package tools.guojiao.com.gjtools.coordinate;

/**
 * GPS 坐标（WGS-84）转为高德地图坐标（GCJ-02），见 tools.guojiao.com.gjtools.coord.CoordTransform。
 */
public class LatLonConverter extends tools.guojiao.com.gjtools.coord.CoordTransform {

    public LatLonConverter(double longitude, double latitude) {
        super(longitude, latitude);
    }
}
