package tools.guojiao.com.gjtools;

import android.content.Context;

/**
 * 弹出提示框或操作前的振动提示，millis 为振动时长。
 */
public class DisplayUtils {

    public static void vibrate(Context context, int millis) {
        VibrateUtils.vibrate(context, millis);
    }

    public static void remind(Context context, int millis) {
        VibrateUtils.vibrate(context, millis);
    }

    public static void adjustLayout(Context context, int millis) {
        VibrateUtils.vibrate(context, millis);
    }

    public static void dip2px(Context context, int millis) {
        VibrateUtils.vibrate(context, millis);
    }

    public static void dp2px(Context context, int millis) {
        VibrateUtils.vibrate(context, millis);
    }

    public static void dpToPx(Context context, int millis) {
        VibrateUtils.vibrate(context, millis);
    }
}
