// Stand-in for AMap (com.amap.api.maps.model): a named place, e.g. a route's start or end.
package com.amap.api.maps.model;

public class Poi {
    private final String name;
    private final LatLng coordinate;
    private final String poiId;

    public Poi(String name, LatLng coordinate, String poiId) {
        this.name = name;
        this.coordinate = coordinate;
        this.poiId = poiId;
    }

    public LatLng getCoordinate() {
        return coordinate;
    }

    @Override
    public String toString() {
        return "Poi{name='" + name + "', coordinate=" + coordinate + ", poiId='" + poiId + "'}";
    }
}
