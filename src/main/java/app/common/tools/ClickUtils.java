/*
 * Guards a view against rapid repeat taps by keeping the time of its last accepted click in the
 * view's own tag under R.id.last_click_time. The one-argument overload applies a 500 ms window.
 */
package app.common.tools;

import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.view.View;

import onemap.peldavio.com.gjonemap.R;

/**
 * info : 禁止快速连击,导致一个按钮触发多次点击事件
 */

public class ClickUtils {

    // 是否连续快速点击
    public static boolean isFastClick(@NonNull View view) {
        return isFastClick(view, 500);
    }

    public static boolean isFastClick(@NonNull View view, @IntRange(from = 0) long delay) {
        boolean flag = false;
        long currentClickTime = System.currentTimeMillis();//获取当前系统的时间戳
        long lastClickTime;//上一次按钮操作的时间戳
        Long lastClick = (Long) view.getTag(R.id.last_click_time);
        // The first click on a view has no stored time, so it only records the current time and is
        // never reported as fast.
        if (lastClick == null) {
            view.setTag(R.id.last_click_time, currentClickTime);
            return flag;
        }
        lastClickTime = lastClick;
        long count = currentClickTime - lastClickTime;
        // A click is fast only when it falls strictly inside the window. For example, last 1000,
        // now 1300 and delay 500 give a gap of 300, so the result is true. A gap of 0 or less,
        // such as after the clock is set back, counts as a normal click.
        if (count < delay && count > 0) {
            flag = true;
        }
        // Only accepted clicks refresh the stamp, so taps inside the window are measured from the
        // last accepted one and cannot keep extending the block.
        if (!flag) {
            view.setTag(R.id.last_click_time, currentClickTime);
        }
        return flag;
    }

}
