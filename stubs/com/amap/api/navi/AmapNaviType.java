// Stand-in for AMap navi (com.amap.api.navi): the kind of trip.
package com.amap.api.navi;

public enum AmapNaviType {
    DRIVER
}
