// Stand-in for AMap navi (com.amap.api.navi): hears of the navigation page's progress (nothing to report here).
package com.amap.api.navi;

public interface INaviInfoCallback {
}
