/*
 * Static helpers that take a GeocodeListener plus the geocode result or error text; both method
 * bodies are empty, so calling either does nothing.
 */
package onemap.peldavio.com.gjonemap.geocode;

import com.amap.api.services.geocoder.GeocodeAddress;

/**
 * Geocode callback default implementations.
 */
public final class GeocodeCallbacks {

    public static void onGeocodeSuccess(GeocodeManager.GeocodeListener callback, GeocodeAddress address, final double lat, final double lon) {

    }

    public static void onGeocodeError(GeocodeManager.GeocodeListener callback, String error) {

    }
}
