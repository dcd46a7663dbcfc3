package tools.guojiao.com.gjtools;

import android.app.Activity;

/**
 * 切换页面或离开界面前收起软键盘。
 */
public class ActivityHelper {

    public static void hideSoftInput(Activity activity) {
        KeyboardUtils.hideSoftInput(activity);
    }

    public static void hideSoftKeyboard(Activity activity) {
        KeyboardUtils.hideSoftInput(activity);
    }

    public static void hideKeyboard(Activity activity) {
        KeyboardUtils.hideSoftInput(activity);
    }

    public static void beforeFinish(Activity activity) {
        KeyboardUtils.hideSoftInput(activity);
    }

    public static void prepare(Activity activity) {
        KeyboardUtils.hideSoftInput(activity);
    }

    public static void refresh(Activity activity) {
        KeyboardUtils.hideSoftInput(activity);
    }
}
