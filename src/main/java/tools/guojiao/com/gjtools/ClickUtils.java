/*
 * Holds the application context for the tool library, and one timestamp shared by every caller to
 * throttle repeated clicks.
 */
package tools.guojiao.com.gjtools;

import android.content.Context;

/**
 * 工具库的全局上下文，以及防止按钮被快速重复点击。
 */
public class ClickUtils {

    private static Context context;
    private static long lastClickTime;

    /**
     * 在 Application 中调用，保存 Application 的上下文。
     */
    public static void init(Context context) {
        ClickUtils.context = context.getApplicationContext();
    }

    /**
     * init 之前为 null。
     */
    public static Context getContext() {
        return context;
    }

    /**
     * 距上一次被放行的点击不足 interval 毫秒时返回 true（这次点击应忽略）；否则记下这次点击的时间并返回 false。
     */
    public static synchronized boolean isFastClick(int interval) {
        long now = System.currentTimeMillis();
        // A lastClickTime of 0 lets the first click through, and a negative gap (clock set back)
        // also passes and restarts the timing. With interval 500 and a click let through at 1000
        // ms, a click at 1300 is ignored and one at 1500 passes.
        if (lastClickTime != 0 && now - lastClickTime >= 0 && now - lastClickTime < interval) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
