package tools.guojiao.com.gjtools.coordinate;

/**
 * GPS 坐标（WGS-84）转为高德地图坐标（GCJ-02），见 tools.guojiao.com.gjtools.coord.CoordTransform。
 */
public class CoordTransform extends tools.guojiao.com.gjtools.coord.CoordTransform {

    public CoordTransform(double longitude, double latitude) {
        super(longitude, latitude);
    }
}
