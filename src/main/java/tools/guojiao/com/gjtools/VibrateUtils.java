package tools.guojiao.com.gjtools;

import android.content.Context;
import android.os.Vibrator;

/**
 * 振动提示（需要 VIBRATE 权限）。
 */
public class VibrateUtils {

    public static void vibrate(Context context, int millis) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(millis);
        }
    }
}
