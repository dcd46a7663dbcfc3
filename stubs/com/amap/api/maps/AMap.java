// Stand-in for AMap (com.amap.api.maps): the map's state (camera, overlays, listeners); MapView draws it.
package com.amap.api.maps;

import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.TileOverlay;
import com.amap.api.maps.model.TileOverlayOptions;

import java.util.ArrayList;
import java.util.List;

public final class AMap {
    /** The device position, "lat,lon", read from this system property; else a point in Wuming, Nanning. */
    public static final String LOCATION_PROPERTY = "amap.location";
    private static final String DEFAULT_LOCATION = "23.1590,108.2710";
    private static final float MIN_ZOOM = 3f;
    private static final float MAX_ZOOM = 20f;

    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<TileOverlay> tileOverlays = new ArrayList<>();
    private int nextId;

    private CameraPosition cameraPosition;
    private boolean myLocationEnabled;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private boolean mapTextShown = true;

    private OnMarkerClickListener onMarkerClickListener;
    private OnCameraChangeListener onCameraChangeListener;
    private OnMapClickListener onMapClickListener;
    private OnMapTouchListener onMapTouchListener;

    AMap(MapView mapView) {
        this.mapView = mapView;
        this.cameraPosition = new CameraPosition(deviceLocation(), 10f, 0f, 0f);
    }

    /** Where the device is, from the amap.location setting. */
    public static LatLng deviceLocation() {
        // The position comes from this system property, or from the fixed default when the
        // property is missing or unparsable; AMap instead takes the device position from its
        // positioning source.
        String value = System.getProperty(LOCATION_PROPERTY, DEFAULT_LOCATION);
        String[] parts = value.split(",");
        try {
            return new LatLng(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()));
        } catch (RuntimeException e) {
            String[] fallback = DEFAULT_LOCATION.split(",");
            return new LatLng(Double.parseDouble(fallback[0]), Double.parseDouble(fallback[1]));
        }
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        changeCamera(update);
    }

    /**
     * Jumps at once, like moveCamera; AMap's animateCamera moves the camera over a span of time.
     */
    public void animateCamera(CameraUpdate update) {
        changeCamera(update);
    }

    private void changeCamera(CameraUpdate update) {
        CameraPosition next = update.applyTo(cameraPosition);
        float zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, next.zoom));
        cameraPosition = new CameraPosition(next.target, zoom, next.tilt, next.bearing);
        invalidate();
        final CameraPosition reported = cameraPosition;
        // Each camera change reports onCameraChange and onCameraChangeFinish once, posted to the
        // main thread; AMap calls onCameraChange repeatedly while the camera moves.
        main.post(new Runnable() {
            @Override
            public void run() {
                if (onCameraChangeListener != null) {
                    onCameraChangeListener.onCameraChange(reported);
                    onCameraChangeListener.onCameraChangeFinish(reported);
                }
            }
        });
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, "Marker" + (++nextId), options);
        markers.add(marker);
        invalidate();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(this, options);
        polylines.add(polyline);
        invalidate();
        return polyline;
    }

    public TileOverlay addTileOverlay(TileOverlayOptions options) {
        TileOverlay overlay = new TileOverlay(this, options);
        tileOverlays.add(overlay);
        invalidate();
        return overlay;
    }

    /** Removes the markers and lines. */
    public void clear() {
        markers.clear();
        polylines.clear();
        invalidate();
    }

    /** Called by the overlays' remove(). */
    public void removeOverlay(Object overlay) {
        if (markers.remove(overlay) | polylines.remove(overlay) | tileOverlays.remove(overlay)) {
            invalidate();
        }
    }

    public List<Marker> getMapScreenMarkers() {
        // Gives every marker added, on screen or not; AMap returns only the markers in the visible
        // area.
        return new ArrayList<>(markers);
    }

    List<Polyline> getPolylines() {
        return polylines;
    }

    public List<TileOverlay> getTileOverlays() {
        return new ArrayList<>(tileOverlays);
    }

    public void showMapText(boolean shown) {
        mapTextShown = shown;
        invalidate();
    }

    public boolean isMapTextShown() {
        return mapTextShown;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        invalidate();
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style == null ? new MyLocationStyle() : style;
        invalidate();
    }

    public MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        onCameraChangeListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        onMapTouchListener = listener;
    }

    public void invalidate() {
        mapView.invalidate();
    }

    // ---- screen <-> map, Web Mercator at the camera's zoom, camera target at the view's centre

    private double worldSize() {
        return 256.0 * Math.pow(2, cameraPosition.zoom);
    }

    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.05, Math.min(85.05, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    /**
     * Tilt and bearing are ignored, so points land as on a flat, north-up map, unlike AMap's
     * projection, which follows rotation and tilt.
     */
    public PointF toScreenLocation(LatLng point) {
        double size = worldSize();
        LatLng center = cameraPosition.target;
        double dx = ((point.longitude - center.longitude) / 360.0) * size;
        double dy = (mercatorY(point.latitude) - mercatorY(center.latitude)) * size;
        return new PointF((float) (mapView.getWidth() / 2.0 + dx), (float) (mapView.getHeight() / 2.0 + dy));
    }

    public LatLng fromScreenLocation(float x, float y) {
        double size = worldSize();
        LatLng center = cameraPosition.target;
        double longitude = center.longitude + (x - mapView.getWidth() / 2.0) / size * 360.0;
        double my = mercatorY(center.latitude) + (y - mapView.getHeight() / 2.0) / size;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * my))));
        return new LatLng(latitude, longitude);
    }

    // ---- events from MapView

    void dispatchTouch(MotionEvent event) {
        if (onMapTouchListener != null) {
            onMapTouchListener.onTouch(event);
        }
    }

    void dispatchTap(float x, float y) {
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            if (mapView.markerBounds(marker).contains(x, y)) {
                if (onMarkerClickListener != null) {
                    // The listener's return value is ignored in this stub; in AMap, returning
                    // false lets the default handling, such as showing the info window, run.
                    onMarkerClickListener.onMarkerClick(marker);
                }
                return;
            }
        }
        if (onMapClickListener != null) {
            onMapClickListener.onMapClick(fromScreenLocation(x, y));
        }
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }
}
