/*
 * Static helpers that act on an AMap: step the zoom level, centre the camera, draw a polyline and
 * add markers whose icons are rendered from a layout. The zoom helpers return the resulting level,
 * so the caller keeps the current zoom and passes it back on the next call. A null map makes each
 * helper return without touching anything, with null for the helpers that return a map object.
 */
package onemap.peldavio.com.gjonemap.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.List;

import tools.guojiao.com.gjtools.StringUtils;
import lib.common.core.view.bitmap.BitmapUtils;
import onemap.peldavio.com.gjonemap.R;

public class MapViewUtils {

    public static int zoomIn(AMap aMap, int zoom) {

        if (aMap == null) {

            return zoom;
        }

        // Upper bound is 20: a zoom of 19 becomes 20, while 20 stays 20 and the camera is still
        // moved to it.
        if (zoom <= 19) {

            zoom++;
        }

        aMap.moveCamera(CameraUpdateFactory.zoomTo(zoom));

        return zoom;
    }

    public static int zoomOut(AMap aMap, int zoom) {

        if (aMap == null) {

            return zoom;
        }

        // Lower bound is 3: a zoom of 4 becomes 3, while 3 stays 3.
        if (zoom > 3) {

            zoom--;
        }

        aMap.moveCamera(CameraUpdateFactory.zoomTo(zoom));

        return zoom;
    }

    public static void moveCameraTo(final AMap aMap, final int defultMapZoom,
                                    final double latitude, final double longitude) {

        // Zero or negative coordinates are ignored, matching the check in startRegeocodeSearch.
        if (aMap == null || latitude <= 0 || longitude <= 0) {

            return;
        }

        LatLng target = new LatLng(latitude, longitude);
        // Zoom comes from the argument, and tilt and bearing are both reset to 0, so any rotation
        // or tilt the user applied is cleared.
        CameraPosition cameraPosition = new CameraPosition(target, defultMapZoom, 0, 0);
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
        aMap.moveCamera(cameraUpdate);
    }

    public static void moveCameraTo(final AMap aMap, final int defultMapZoom,
                                    LatLng latLng) {

        if (aMap == null || latLng == null) {

            return;
        }

        CameraPosition cameraPosition = new CameraPosition(latLng, defultMapZoom, 0, 0);
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
        aMap.moveCamera(cameraUpdate);
    }

    /**
     * 画线
     *
     * @param points    坐标集合
     * @param width     线宽-像素
     * @param lineColor 线颜色
     */
    public static Polyline addPolyline(AMap aMap, List<LatLng> points, int width, int lineColor) {

        // Returns null for a null or empty point list, so callers must check before using the
        // polyline.
        if (aMap == null || points == null || points.size() <= 0) {

            return null;
        }

        return aMap.addPolyline(new PolylineOptions().addAll(points).width(width).color(lineColor));
    }

    /**
     * 添加地图标记点
     *
     * @param type  类型
     * @param point 地理位置
     * @return Marker
     */
    public static Marker addMarker(Context context, AMap aMap, LatLng point, String type) {

        if (context == null || aMap == null || point == null) {

            return null;
        }

        // Delegates with empty text, so the label keeps the layout's default text.
        return addLabelMarker(context, aMap, point, type,"");
    }

    /**
     * 添加带标签的Marker
     */
    public static Marker addLabelMarker(Context context, AMap aMap, LatLng point, String type, String text) {

        if (context == null || aMap == null || point == null) {

            return null;
        }

        View view = View.inflate(context, R.layout.custom_view_for_marker_text, null);
        TextView textView = view.findViewById(R.id.tv_text);

        // Types other than "start", "end" and "question", including null, keep the layout's
        // default background.
        if ("start".equals(type)) {

            textView.setBackgroundResource(R.drawable.bg_map_start_point);

        } else if ("end".equals(type)) {

            textView.setBackgroundResource(R.drawable.bg_map_end_point);
        }else if ("question".equals(type)) {

            textView.setBackgroundResource(R.drawable.bg_map_quen);
        }

        if (!StringUtils.isEmpty(text)) {

            textView.setText(text);
        }

        // The inflated view is rendered to a bitmap for the icon; if that bitmap is not valid, no
        // marker is added and null is returned.
        Bitmap bitmap = BitmapUtils.viewToBitmap(view);

        if (!BitmapUtils.isValid(bitmap)) {

            return null;
        }

        // Markers are added as draggable.
        MarkerOptions markerOption = new MarkerOptions()
                .position(point)
                .draggable(true)
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap));

        return aMap.addMarker(markerOption);
    }
}
