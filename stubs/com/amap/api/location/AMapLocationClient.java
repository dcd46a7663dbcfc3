// Stand-in for AMap location (com.amap.api.location): keeps the user's privacy consent that AMap services ask for.
package com.amap.api.location;

import android.content.Context;

public class AMapLocationClient {
    private static volatile boolean privacyShown;
    private static volatile boolean privacyContained;
    private static volatile boolean privacyAgreed;

    /** Records that the privacy text was shown (isShow) and that it names AMap (isContains). */
    public static void updatePrivacyShow(Context context, boolean isShow, boolean isContains) {
        privacyShown = isShow;
        privacyContained = isContains;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    public static boolean isPrivacyAgreed() {
        return privacyShown && privacyContained && privacyAgreed;
    }
}
