package tools.guojiao.com.gjtools.toast;

import tools.guojiao.com.gjtools.ToastUtils;

/**
 * 全局 Toast，见 tools.guojiao.com.gjtools.ToastUtils。
 */
public class ToastUtil extends ToastUtils {

    public static void showLongToast(String message) {
        showLong(message);
    }
}
