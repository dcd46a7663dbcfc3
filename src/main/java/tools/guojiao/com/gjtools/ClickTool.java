package tools.guojiao.com.gjtools;

/**
 * 防止快速重复点击，与 ClickUtils 共用同一个上次点击时间。
 */
public class ClickTool {

    public static boolean isFastClick(int interval) {
        return ClickUtils.isFastClick(interval);
    }
}
