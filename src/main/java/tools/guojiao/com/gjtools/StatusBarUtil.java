package tools.guojiao.com.gjtools;

import android.app.Activity;

/**
 * 状态栏，见 StatusBarTool。
 */
public class StatusBarUtil extends StatusBarTool {

    public static void setImmersive(Activity activity) {
        applyStatusBarMode(activity);
    }

    public static void setLightStatusBar(Activity activity) {
        applyStatusBarMode(activity);
    }

    public static void setStatusBar(Activity activity) {
        applyStatusBarMode(activity);
    }

    public static void setStatusBarMode(Activity activity) {
        applyStatusBarMode(activity);
    }

    public static void setStatusBarStyle(Activity activity) {
        applyStatusBarMode(activity);
    }

    public static void setTextColor(Activity activity) {
        applyStatusBarMode(activity);
    }
}
