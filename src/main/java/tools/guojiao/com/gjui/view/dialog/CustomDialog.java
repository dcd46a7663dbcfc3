/*
 * Dialog that requests FEATURE_NO_TITLE in both constructors, before any subclass can call
 * setContentView. It also offers window sizing helpers and a density-based dp conversion.
 */
package tools.guojiao.com.gjui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 无标题栏的对话框，内容由调用方 setContentView 给出。
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
        // Must run before setContentView, because the framework throws if a window feature is
        // requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * 窗口与屏幕同宽，居中。
     */
    public void initWindow() {
        Window window = getWindow();
        if (window != null) {
            // Edits the window's current attributes and writes them back; setAttributes is what
            // applies the change to the window.
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
        }
    }

    /**
     * 窗口铺满屏幕。
     */
    public void setFullScreen() {
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    int dp(float dp) {
        // Rounds to the nearest pixel, so 8 dp at density 2.75 is 22 and 1 dp at density 1.5 is 2.
        return Math.round(dp * getContext().getResources().getDisplayMetrics().density);
    }
}
