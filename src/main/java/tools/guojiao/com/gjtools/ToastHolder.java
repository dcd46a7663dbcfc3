package tools.guojiao.com.gjtools;

/**
 * 全局 Toast 的入口，见 tools.guojiao.com.gjtools.ToastUtils。
 */
public class ToastHolder {

    public static class ToastUtil extends ToastUtils {
    }
}
