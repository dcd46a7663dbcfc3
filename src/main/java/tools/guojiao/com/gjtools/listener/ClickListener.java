/*
 * Debounces clicks by time, then calls three empty hooks in a fixed order: onSingleClick,
 * onViewClick, onClicked.
 */
package tools.guojiao.com.gjtools.listener;

import android.view.View;

/**
 * 防重复点击的 OnClickListener：距上次放行的点击不足 500 毫秒的点击被忽略。
 * 子类重写 onSingleClick、onViewClick、onClicked 中的任意一个来处理点击。
 */
public abstract class ClickListener implements View.OnClickListener {

    private static final long MIN_INTERVAL = 500;
    /**
     * Zero means no click has been accepted yet. Each instance keeps its own time, so one listener
     * shared by several views debounces them together.
     */
    private long lastClickTime;

    @Override
    public final void onClick(View v) {
        long now = System.currentTimeMillis();
        // A negative difference, as when the wall clock moves backwards, lets the click through.
        if (lastClickTime != 0 && now - lastClickTime >= 0 && now - lastClickTime < MIN_INTERVAL) {
            return;
        }
        lastClickTime = now;
        onSingleClick(v);
        onViewClick(v);
        onClicked(v);
    }

    public void onSingleClick(View v) {
    }

    public void onViewClick(View v) {
    }

    public void onClicked(View v) {
    }
}
