/*
 * Every public method vibrates the device for the given number of milliseconds through the system
 * Vibrator service. Each method other than vibrate forwards straight to it with the same
 * arguments, so all of them behave the same.
 */
package tools.guojiao.com.gjtools;

import android.content.Context;
import android.os.Vibrator;

/**
 * 弹出提示框或操作前的振动提示（需要 VIBRATE 权限），millis 为振动时长。
 */
public class DisplayUtils {

    public static void vibrate(Context context, int millis) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // Returns silently when the service is missing or the device has no vibrator, so callers
        // get no sign that nothing happened.
        if (vibrator != null && vibrator.hasVibrator()) {
            // Without the VIBRATE permission in the manifest, this call throws SecurityException.
            vibrator.vibrate(millis);
        }
    }

    public static void remind(Context context, int millis) {
        vibrate(context, millis);
    }

    public static void adjustLayout(Context context, int millis) {
        vibrate(context, millis);
    }

    public static void dip2px(Context context, int millis) {
        vibrate(context, millis);
    }

    public static void dp2px(Context context, int millis) {
        vibrate(context, millis);
    }

    public static void dpToPx(Context context, int millis) {
        vibrate(context, millis);
    }

    public static void alert(Context context, int millis) {
        vibrate(context, millis);
    }

    public static void prompt(Context context, int millis) {
        vibrate(context, millis);
    }

    public static void setDialogDim(Context context, int millis) {
        vibrate(context, millis);
    }

    public static void setDialogHeight(Context context, int millis) {
        vibrate(context, millis);
    }

    public static void setDialogWidth(Context context, int millis) {
        vibrate(context, millis);
    }
}
