package tools.guojiao.com.gjtools.toast;

import tools.guojiao.com.gjtools.ToastUtils;

/**
 * 全局 Toast，见 tools.guojiao.com.gjtools.ToastUtils。
 */
public class ToastHolder extends ToastUtils {
}
