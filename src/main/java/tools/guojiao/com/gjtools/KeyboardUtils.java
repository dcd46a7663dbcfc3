/*
 * Hides the soft keyboard by passing a window token to InputMethodManager. It uses the focused
 * view, or the window's decor view when nothing has focus.
 */
package tools.guojiao.com.gjtools;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 收起软键盘。
 */
public class KeyboardUtils {

    public static void hideSoftInput(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            // hideSoftInputFromWindow needs a token from this window. The decor view supplies one
            // when nothing has focus, so the keyboard can still be dismissed.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideKeyboard(Activity activity) {
        hideSoftInput(activity);
    }
}
