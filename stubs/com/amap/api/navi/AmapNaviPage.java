// Stand-in for AMap navi (com.amap.api.navi): there is no navigation engine; a requested route is logged and kept.
package com.amap.api.navi;

import android.content.Context;
import android.util.Log;

public class AmapNaviPage {
    private static final AmapNaviPage INSTANCE = new AmapNaviPage();

    private AmapNaviParams lastRoute;

    private AmapNaviPage() {
    }

    public static AmapNaviPage getInstance() {
        return INSTANCE;
    }

    public void showRouteActivity(Context context, AmapNaviParams params, INaviInfoCallback callback) {
        lastRoute = params;
        Log.i("AmapNavi", "route requested: " + params);
    }

    /** The route last asked for, or null. */
    public AmapNaviParams getLastRoute() {
        return lastRoute;
    }
}
