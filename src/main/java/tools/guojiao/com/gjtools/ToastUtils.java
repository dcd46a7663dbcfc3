/*
 * Shows short or long toasts from any thread by routing every public call into one private show
 * method. That method picks a context, drops empty messages and reposts itself to the main looper
 * when called from another thread. It then cancels the previous toast held in a static field
 * before showing the new one. The public names differ only in duration: showLong and showLongToast
 * use LENGTH_LONG, and all others use LENGTH_SHORT.
 */
package tools.guojiao.com.gjtools;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 全局 Toast。上下文取 ClickUtils.init 保存的 Application，未初始化时取当前界面。
 * 可在任意线程调用，Toast 总在主线程显示；同一时刻只显示最后一条。
 * 成功、提示、警告、错误、网络错误、无数据几类只是调用处的区分，显示方式相同。
 */
public class ToastUtils {

    /**
     * Built on the main looper when the class loads, so anything posted from any thread runs on
     * the UI thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Holds the last toast shown; it is read and replaced only on the main thread, so cancel and
     * show never run concurrently.
     */
    private static Toast toast;

    public static void show(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void showLong(String message) {
        show(message, Toast.LENGTH_LONG);
    }

    public static void showLongToast(String message) {
        show(message, Toast.LENGTH_LONG);
    }

    public static void showShort(String message) {
        show(message);
    }

    /** Shows the message; the host and title only say where it comes from. */
    public static void show(Object host, String title, String message) {
        show(message);
    }

    public static void showToast(String message) {
        show(message);
    }

    public static void showMessage(String message) {
        show(message);
    }

    public static void showHint(String message) {
        show(message);
    }

    public static void showTip(String message) {
        show(message);
    }

    public static void normal(String message) {
        show(message);
    }

    public static void info(String message) {
        show(message);
    }

    public static void showInfo(String message) {
        show(message);
    }

    public static void success(String message) {
        show(message);
    }

    public static void showSuccess(String message) {
        show(message);
    }

    public static void warning(String message) {
        show(message);
    }

    public static void showWarning(String message) {
        show(message);
    }

    public static void error(String message) {
        show(message);
    }

    public static void showError(String message) {
        show(message);
    }

    public static void showNetworkError(String message) {
        show(message);
    }

    public static void showNoData(String message) {
        show(message);
    }

    /**
     * 同 ToastUtils.show。
     */
    public static class Companion {
        public static void show(String message) {
            ToastUtils.show(message);
        }
    }

    private static void show(final String message, final int duration) {
        // These checks run before the thread switch and again when the posted Runnable re-enters
        // this method on the main thread.
        final Context context = ClickUtils.getContext() != null ? ClickUtils.getContext() : ActivityUtils.currentActivity();
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    show(message, duration);
                }
            });
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        // Uses the application context even when the fallback found an activity, so the static
        // field does not hold an activity context.
        toast = Toast.makeText(context.getApplicationContext(), message, duration);
        toast.show();
    }
}
