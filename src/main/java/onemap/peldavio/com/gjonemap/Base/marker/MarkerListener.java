/*
 * Interface that receives a Marker through onMarkerUpdate and a no-argument onCleared
 * notification.
 */
package onemap.peldavio.com.gjonemap.Base.marker;

import com.amap.api.maps.model.Marker;

public interface MarkerListener {
    void onMarkerUpdate(Marker marker);

    void onCleared();
}
