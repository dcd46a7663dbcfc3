// Stand-in for AMap (com.amap.api.maps.model): one tile image (PNG/JPEG bytes).
package com.amap.api.maps.model;

public final class Tile {
    public final byte[] data;

    /** Keeps the image; its size in pixels (width, height) is not needed. */
    public Tile(int width, int height, byte[] data) {
        this.data = data;
    }
}
