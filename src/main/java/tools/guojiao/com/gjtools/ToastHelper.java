package tools.guojiao.com.gjtools;

/**
 * 全局 Toast，见 tools.guojiao.com.gjtools.ToastUtils。
 */
public class ToastHelper extends tools.guojiao.com.gjtools.ToastUtils {

    /** Shows the message; the host and title only say where it comes from. */
    public static void show(Object host, String title, String message) {
        show(message);
    }

    /**
     * 全局 Toast，另有网络错误与无数据两种提示。
     */
    public static class ToastUtils extends tools.guojiao.com.gjtools.ToastUtils {

        public static void showNetworkError(String message) {
            show(message);
        }

        public static void showNoData(String message) {
            show(message);
        }
    }
}
