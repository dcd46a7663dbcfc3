// Stand-in for AMap location (com.amap.api.location): takes the user's privacy consent that AMap services ask for; the stand-in's services don't ask, so it is not kept.
package com.amap.api.location;

import android.content.Context;

public class AMapLocationClient {
    /** isShow: the privacy text was shown; isContains: it names AMap. */
    public static void updatePrivacyShow(Context context, boolean isShow, boolean isContains) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }
}
