package tools.guojiao.com.gjtools;

/**
 * 全局 Toast，见 tools.guojiao.com.gjtools.ToastUtils。
 */
public class ToastHelper extends tools.guojiao.com.gjtools.ToastUtils {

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
