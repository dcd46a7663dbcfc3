// Stand-in for AMap (com.amap.api.maps.model): a tile layer the map holds until it is removed.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

public final class TileOverlay {
    private final AMap map;
    private final TileProvider tileProvider;
    private boolean visible = true;

    public TileOverlay(AMap map, TileOverlayOptions options) {
        this.map = map;
        this.tileProvider = options.getTileProvider();
    }

    public TileProvider getTileProvider() {
        return tileProvider;
    }

    public boolean isVisible() {
        return visible;
    }

    public void remove() {
        visible = false;
        map.removeOverlay(this);
    }
}
