// Stand-in for AMap (com.amap.api.maps.model): gives the tiles of a tile overlay.
package com.amap.api.maps.model;

public interface TileProvider {
    /** The tile at x, y of the given zoom, or null when there is none. */
    Tile getTile(int x, int y, int zoom);

    int getTileWidth();

    int getTileHeight();
}
