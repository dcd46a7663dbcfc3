/*
 * Helpers for the AMap map: coordinate conversion to AMap coordinates, markers drawn from an
 * inflated layout, polylines, start and end markers, launching driving navigation, and
 * great-circle distance. gpsToGaode falls back to the input coordinate when conversion returns
 * null, and navigation uses it on the destination. addMarkersToMap chooses a background by marker
 * type, then renders the view to a bitmap through convertViewToBitmap for the marker icon.
 * getDistance applies the haversine formula with EARTH_RADIUS in kilometres and returns whole
 * metres.
 */
package onemap.peldavio.com.gjonemap.tools;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.TextView;

import tools.guojiao.com.gjtools.PermissionUtils;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Poi;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;

import java.util.ArrayList;
import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import tools.guojiao.com.gjtools.CoordinateConverter;
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjtools.coord.CoordTransform;

import static java.lang.Math.PI;
import static java.lang.Math.asin;
import static java.lang.Math.cos;
import static java.lang.Math.pow;
import static java.lang.Math.sin;
import static java.lang.Math.sqrt;

/**
 * @Description: 高德地图工具
 */

public class MapTools {


    /**
     * 起点终点标记
     */
    public static String MAP_MARKER_START = "start";
    /**
     * The START_NEW and END_NEW keys use the same drawables as START and END in addMarkersToMap.
     */
    public static String MAP_MARKER_END = "end";
    public static String MAP_MARKER_START_NEW = "startNew";
    public static String MAP_MARKER_END_NEW = "endNew";
    /**
     * 问号标记
     */
    public static String MAP_MARKER_QUESTION = "question";

    /**
     * 地球半径 km
     */
    private static double EARTH_RADIUS = 6371.393;

    /**
     * 获得该经纬度对应的高德经纬度，通过 CoordinateConverter 转换获得高德坐标，转换失败时返回原坐标
     *
     * @param latitude
     * @param longitude
     */
    public static LatLng gpsToGaode(double latitude, double longitude) {

        // The converter takes longitude first, the reverse of this method's parameters.
        CoordTransform coordTransform = CoordinateConverter.convert(longitude, latitude);
        // A null result means no conversion, so the caller gets the original coordinate and never
        // null.
        if (coordTransform == null) {
            return new LatLng(latitude, longitude);
        } else {
            return new LatLng(coordTransform.getLatitude(), coordTransform.getLongitude());
        }
    }

    /**
     * 获得坐标转换类，多种方式
     */
    public static CoordTransform getGps(double longitude, double latitude, boolean AMAP_METHOD) {
        // True wraps the raw coordinate in a CoordTransform with no conversion; false runs it
        // through CoordinateConverter, which may return null.
        if (AMAP_METHOD) {
            return new CoordTransform(longitude, latitude);
        } else {
            return CoordinateConverter.convert(longitude, latitude);
        }
    }

    /**
     * 根据经纬转化位图
     *
     * @param latlng     经纬度
     * @param MapMarker  标记图标
     * @param markerText 标记文本
     */
    public static Marker addMarkersToMap(Context context, AMap aMap, LatLng latlng, String MapMarker, String markerText) {

        // Stays null when aMap is null, so callers must check the returned Marker.
        Marker lastMarker = null;
        if (aMap != null) {
            View view = View.inflate(context, R.layout.item_maker_view, null);
            TextView yjTextView = (TextView) view.findViewById(R.id.maker_tml);

            // A MapMarker value that matches no key leaves the layout's own background; START and
            // START_NEW share a drawable, as do END and END_NEW.
            if (MAP_MARKER_START.equals(MapMarker)) {
                yjTextView.setBackgroundResource(R.drawable.point_start_new);
            } else if (MAP_MARKER_END.equals(MapMarker)) {
                yjTextView.setBackgroundResource(R.drawable.point_end_new);
            } else if (MAP_MARKER_QUESTION.equals(MapMarker)) {
                yjTextView.setBackgroundResource(R.drawable.marker);
            } else if (MAP_MARKER_START_NEW.equals(MapMarker)) {
                yjTextView.setBackgroundResource(R.drawable.point_start_new);
            } else if (MAP_MARKER_END_NEW.equals(MapMarker)) {
                yjTextView.setBackgroundResource(R.drawable.point_end_new);
            }

            // Empty text leaves whatever text the layout defines.
            if (!StringUtils.isEmpty(markerText)) {
                yjTextView.setText(markerText);
            }
            Bitmap bmp = convertViewToBitmap(view);
            // The marker is created draggable, with the rendered view as its icon.
            MarkerOptions yjMarker = new MarkerOptions().position(latlng).draggable(true).icon(
                    BitmapDescriptorFactory.fromBitmap(bmp));
            lastMarker = aMap.addMarker(yjMarker);
        }
        return lastMarker;
    }

    /**
     * 将view转化为bitmap
     */
    public static Bitmap convertViewToBitmap(View view) {
        // UNSPECIFIED lets the view measure at its natural content size, because an inflated view
        // that is not attached has no parent to size it.
        view.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Layout must follow measure so the drawing cache gets a non-zero size to draw into.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        return view.getDrawingCache();
    }


    /**
     * 两点之间画线
     */
    public static Polyline drawLine(AMap aMap, List<LatLng> options, int lineWidth, int lineColor) {
        // Adds one polyline through all points in list order; drawStartEndPoint below builds
        // exactly the same line.
        return aMap.addPolyline(new PolylineOptions().addAll(options).width(lineWidth).color(lineColor));
    }

    /**
     * 绘制起点终点
     */
    public static Polyline drawStartEndPoint(AMap aMap, List<LatLng> options, int lineWidth, int lineColor) {
        return aMap.addPolyline(new PolylineOptions().addAll(options).width(lineWidth).color(lineColor));
    }


    /**
     * 导航
     */
    public static void navigation(Activity activity, double start_latitude, double start_longitude, double end_latitude, double end_longitude) {

        // Without READ_PHONE_STATE it only requests it under code 1003 and returns, so navigation
        // starts on a later call once it is granted.
        String[] permissions = {Manifest.permission.READ_PHONE_STATE};
        //查看权限
        if (!PermissionUtils.hasPermissions(activity, permissions)) {
            //动态申请权限
            PermissionUtils.requestPermissions(activity, permissions, 1003);
        } else {
            /**
             * 设置起点
             */
            Poi start = null;
            Poi end = null;
            // A zero latitude or longitude counts as unset, which leaves start null; the start
            // coordinate is used as given, with no conversion.
            if (start_latitude != 0 && start_longitude != 0) {
                start = new Poi("", new LatLng(start_latitude, start_longitude), "");
            }
            /**
             * 设置终点
             */
            if (end_latitude != 0 && end_longitude != 0) {
                // Only the destination goes through gpsToGaode, so it is expected in the
                // unconverted system.
                end = new Poi("", MapTools.gpsToGaode(end_latitude, end_longitude), "");
            } else {
                // With no destination, a placeholder Poi labelled "please enter destination" is
                // built from (1, 1) converted by gpsToGaode.
                end = new Poi("请输入终点", MapTools.gpsToGaode(1D, 1D), "");
            }

            // Empty list, so the route has no waypoints.
            ArrayList<Poi> poiArrayList = new ArrayList<>();

            /**
             * 构造导航参数
             */
            AmapNaviParams naviParams = new AmapNaviParams(start, poiArrayList, end, AmapNaviType.DRIVER);
            //设置内置语音
            naviParams.setUseInnerVoice(true);
            //设置多路径路线模式
            naviParams.setMultipleRouteNaviMode(true);
            //设置预加载路线在导航过程中有效
            naviParams.setNeedCalculateRouteWhenPresent(true);
            //退出时释放导航引擎
            naviParams.setNeedDestroyDriveManagerInstanceWhenNaviExit(true);
            //交给导航sdk统一处理
            AmapNaviPage.getInstance().showRouteActivity(activity, naviParams, null);
        }
    }

    /**
     * 开始位置
     */
    private static BitmapDescriptor getFirstPointMarker(Context context) {
        // Decodes the start drawable again on every call; addFirstPoint calls this once per
        // marker.
        final Resources resources = context.getResources();
        final Bitmap mMapStartBMP = BitmapFactory.decodeResource(resources,
                R.drawable.point_start_new);
        return BitmapDescriptorFactory.fromBitmap(mMapStartBMP);
    }

    /**
     * 开始标识（局部添加）
     */
    public static void addFirstPoint(Context context, AMap aMap, LatLng latLng) {
        // Adds a marker with an empty title and the start icon, and does not return it, so the
        // caller cannot remove it later.
        aMap.addMarker(new MarkerOptions().position(latLng)
                .title("")
                .icon(getFirstPointMarker(context)));
    }

    /**
     * 最后位置
     */
    private static BitmapDescriptor getLastPointMarker(Context context) {
        final Resources resources = context.getResources();
        final Bitmap mMapEndBMP = BitmapFactory.decodeResource(resources,
                R.drawable.point_end_new);
        return BitmapDescriptorFactory.fromBitmap(mMapEndBMP);
    }

    /**
     * 结束标志（局部添加）
     */
    public static void addLastPoint(Context context, AMap aMap, LatLng latLng) {
        // Same as addFirstPoint but with the end icon, and it too returns nothing.
        aMap.addMarker(new MarkerOptions().position(latLng)
                .title("")
                .icon(getLastPointMarker(context)));
    }

    /**
     * 计算距离
     * EARTH_RADIUS 地球半径单位千米
     */
    public static double getDistance(double lat1, double lng1, double lat2, double lng2) {
        // Degrees are converted to radians because the Math trig functions work in radians.
        double radlat1 = rad(lat1);
        double radlat2 = rad(lat2);
        double radlng1 = rad(lng1);
        double radlng2 = rad(lng2);
        double a = radlat1 - radlat2;
        double b = radlng1 - radlng2;
        // Haversine central angle in radians: for points 1 degree of latitude apart on the same
        // meridian, s is about 0.0174533.
        double s = 2 * asin(sqrt(pow(sin(a / 2), 2) + cos(radlat1) * cos(radlat2) * pow(sin(b / 2), 2)));
        // Scaling by the radius in kilometres turns the angle into km: 0.0174533 * 6371.393 is
        // about 111.2018 km.
        s = s * EARTH_RADIUS;
        // Multiplying by 1000 and rounding gives whole metres, so the example returns 111202 and
        // the result is in metres, not km.
        s = Math.round(s * 1000);
        return s;
    }

    private static double rad(double d) {
        return d * PI / 180.0;
    }

}
