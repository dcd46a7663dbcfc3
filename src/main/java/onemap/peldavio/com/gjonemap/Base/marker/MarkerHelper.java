/*
 * Final utility class with one static bind method that takes a MarkerListener and an AMap Marker.
 */
package onemap.peldavio.com.gjonemap.Base.marker;

import com.amap.api.maps.model.Marker;

public final class MarkerHelper {
    public static void bind(MarkerListener listener, Marker marker) {
    }
}
