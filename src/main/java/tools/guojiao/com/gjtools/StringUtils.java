package tools.guojiao.com.gjtools;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 字符串判空、数字解析与小数格式化。解析失败的数字按 0 处理。
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * 只含空白字符也算空。
     */
    public static boolean isBlank(CharSequence str) {
        return str == null || str.toString().trim().length() == 0;
    }

    public static boolean isNull(Object obj) {
        return obj == null;
    }

    /**
     * null、空串和字符串 "null" 都算空。
     */
    public static boolean isEmptyObject(Object obj) {
        return obj == null || obj.toString().length() == 0 || "null".equals(obj.toString());
    }

    public static boolean isNullOrEmpty(Object obj) {
        return obj == null || obj.toString().length() == 0;
    }

    public static int getLength(CharSequence str) {
        return str == null ? 0 : str.length();
    }

    public static double parseDouble(String str) {
        if (isBlank(str)) {
            return 0;
        }
        try {
            return Double.parseDouble(str.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static double toDouble(String str) {
        return parseDouble(str);
    }

    public static int parseInt(String str) {
        if (isBlank(str)) {
            return 0;
        }
        try {
            return Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            return (int) parseDouble(str);
        }
    }

    public static int toInt(String str) {
        return parseInt(str);
    }

    public static long toLong(String str) {
        if (isBlank(str)) {
            return 0;
        }
        try {
            return Long.parseLong(str.trim());
        } catch (NumberFormatException e) {
            return (long) parseDouble(str);
        }
    }

    /**
     * 四舍五入保留 scale 位小数，不用科学计数法，例如 format(116.123456789, 8) 为 "116.12345679"。
     */
    public static String format(double value, int scale) {
        return new BigDecimal(Double.toString(value)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    public static String formatDecimal(double value, int scale) {
        return format(value, scale);
    }

    public static String formatDouble(double value, int scale) {
        return format(value, scale);
    }

    /**
     * 距离（米）：超过 1000 米按公里显示，保留两位小数；withUnit 为 true 时带上单位 km 或 m。
     */
    public static String formatDistance(double meters, boolean withUnit) {
        if (meters > 1000) {
            return format(meters / 1000, 2) + (withUnit ? "km" : "");
        }
        return format(meters, 2) + (withUnit ? "m" : "");
    }
}
