package tools.guojiao.com.gjtools;

import android.content.Context;

/**
 * 弹出提示框前的振动提示，millis 为振动时长。
 */
public class DialogUtils {

    public static void vibrate(Context context, int millis) {
        VibrateUtils.vibrate(context, millis);
    }

    public static void alert(Context context, int millis) {
        VibrateUtils.vibrate(context, millis);
    }

    public static void prompt(Context context, int millis) {
        VibrateUtils.vibrate(context, millis);
    }

    public static void dp2px(Context context, int millis) {
        VibrateUtils.vibrate(context, millis);
    }

    public static void setDialogDim(Context context, int millis) {
        VibrateUtils.vibrate(context, millis);
    }

    public static void setDialogHeight(Context context, int millis) {
        VibrateUtils.vibrate(context, millis);
    }

    public static void setDialogWidth(Context context, int millis) {
        VibrateUtils.vibrate(context, millis);
    }
}
