package tools.guojiao.com.gjtools;

/**
 * 与 StringUtils 相同的字符串工具，另有 formatNumber。
 */
public class StringUtils2 extends StringUtils {

    public static String formatNumber(double value, int scale) {
        return format(value, scale);
    }
}
