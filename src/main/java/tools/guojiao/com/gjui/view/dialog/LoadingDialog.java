/*
 * Keeps one shared RxDialogLoading in a static field; show replaces it and dismiss closes and
 * forgets it.
 */
package tools.guojiao.com.gjui.view.dialog;

import android.app.Activity;
import android.content.Context;

/**
 * 全局唯一的加载中对话框：show 显示（已有的先关闭），dismiss 关闭。对话框需要界面窗口，context 不是界面或界面已关闭时不显示。
 */
public class LoadingDialog {

    private static RxDialogLoading dialog;

    public static void show(Context context) {
        show(context, "加载中...");
    }

    public static void show(Context context, String message) {
        // Closing the old dialog first keeps at most one loading dialog on screen, even when the
        // new one is not shown.
        dismiss();
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        dialog = new RxDialogLoading(context);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setLoadingText(message);
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                try {
                    dialog.dismiss();
                } catch (IllegalArgumentException ignored) {
                    // 所在界面已销毁
                }
            }
            // Cleared even when not showing, so a stale dialog is never reused.
            dialog = null;
        }
    }
}
