/*
 * Static helpers for null-tolerant text checks, lenient number parsing and display formatting.
 * Parsing goes through parseDouble, parseInt and toLong, which trim the text, return 0 for blank
 * input and fall back to a double parse when an integer parse fails. Display text goes through
 * nullToEmpty and concat. Decimal output goes through BigDecimal, so results never appear in
 * scientific notation. The class keeps no state.
 */
package tools.guojiao.com.gjtools;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 字符串判空、显示文本、拼接、数字解析与小数格式化。解析失败的数字按 0 处理；显示时 null 按空串。
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }

    /**
     * 只含空白字符也算空。
     */
    public static boolean isBlank(CharSequence str) {
        // trim() removes every character up to U+0020, so tabs and line breaks alone also count as
        // blank.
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
        // Unlike isEmptyObject, the text "null" counts as not empty here.
        return obj == null || obj.toString().length() == 0;
    }

    public static int getLength(CharSequence str) {
        return str == null ? 0 : str.length();
    }

    public static double parseDouble(String str) {
        if (isBlank(str)) {
            return 0;
        }
        // Double.parseDouble also accepts forms such as "1e3", "NaN" and "Infinity", so those do
        // not fall back to 0.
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
            // Decimal or out-of-range text is retried as a double and truncated toward zero:
            // "12.7" gives 12 and "-3.9" gives -3. "3000000000" clamps to Integer.MAX_VALUE
            // because a double-to-int cast saturates, and non-numeric text ends as 0.
            return (int) parseDouble(str);
        }
    }

    public static int toInt(String str) {
        return parseInt(str);
    }

    /**
     * 如秒级时间戳 "1500"；带小数时舍去小数部分。
     */
    public static long toLong(String str) {
        if (isBlank(str)) {
            return 0;
        }
        try {
            return Long.parseLong(str.trim());
        } catch (NumberFormatException e) {
            // Uses the same fallback as parseInt, so "1500.9" gives 1500; values beyond the long
            // range saturate at Long.MIN_VALUE or Long.MAX_VALUE through the cast.
            return (long) parseDouble(str);
        }
    }

    public static long parseLong(String str) {
        return toLong(str);
    }

    public static float toFloat(String str) {
        return (float) parseDouble(str);
    }

    public static float parseNumber(String str) {
        return toFloat(str);
    }

    public static double parse(String str) {
        return parseDouble(str);
    }

    /**
     * 只留下数字、小数点和负号，如 "85.5%" 为 "85.5"；null 为 ""。
     */
    public static String normalizeNumber(String str) {
        // Characters are only removed, never checked for order, so "1-2.3.4" stays "1-2.3.4" and
        // parseDouble would then turn it into 0.
        return nullToEmpty(str).replaceAll("[^0-9.\\-]", "");
    }

    // ---- 显示文本 ----

    /**
     * null 显示为空串，其余原样。
     */
    public static String nullToEmpty(String str) {
        return str == null ? "" : str;
    }

    public static String emptyIfNull(String str) {
        return nullToEmpty(str);
    }

    public static String safeText(String str) {
        return nullToEmpty(str);
    }

    public static String toText(String str) {
        return nullToEmpty(str);
    }

    public static String displayText(String str) {
        return nullToEmpty(str);
    }

    public static String toDisplayText(String str) {
        return nullToEmpty(str);
    }

    public static String formatName(String str) {
        return nullToEmpty(str);
    }

    public static String format(String str) {
        return nullToEmpty(str);
    }

    /**
     * 为空（null 或空串）时用 defaultValue。
     */
    public static String defaultIfEmpty(String str, String defaultValue) {
        // Only null and "" fall back; text made only of spaces is returned unchanged, unlike the
        // isBlank check.
        return isEmpty(str) ? defaultValue : str;
    }

    /**
     * 两段拼成一行显示，如 concat("账号：", phone)、concat(count, "条")；null 按空串，数字按其文字。
     */
    public static String concat(String first, Object second) {
        // The int overloads below autobox into this Object parameter, so formatLabel("x", 3)
        // yields "x3"; both parts null give "".
        return nullToEmpty(first) + (second == null ? "" : String.valueOf(second));
    }

    public static String joinText(String first, String second) {
        return concat(first, second);
    }

    public static String joinWith(String first, String second) {
        return concat(first, second);
    }

    public static String appendUnit(String value, String unit) {
        return concat(value, unit);
    }

    public static String withUnit(String value, String unit) {
        return concat(value, unit);
    }

    public static String formatLabel(String label, int count) {
        return concat(label, count);
    }

    public static String formatWithCount(String label, int count) {
        return concat(label, count);
    }

    public static String formatCount(int count) {
        return String.valueOf(count);
    }

    /**
     * 分值、次数等数字文本：最多保留两位小数并去掉末尾的 0，如 "87.90" 为 "87.9"、"10.0" 为 "10"；
     * 为空显示 "0"；不是数字的文本（如 "--"、"85%"）原样显示。
     */
    public static String formatNumber(String str) {
        if (isBlank(str)) {
            return "0";
        }
        try {
            // Rounds to two places before stripping: "87.905" becomes 87.91, and "10.0" becomes
            // 10.00, whose stripped form is 1E+1. toPlainString turns that back into "10", and
            // "100" likewise stays "100" instead of "1E+2".
            return new BigDecimal(str.trim()).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            // Returns the untrimmed original text, so " -- " keeps its spaces; BigDecimal also
            // accepts exponent forms, so "1e3" gives "1000".
            return str;
        }
    }

    public static String formatValue(String str) {
        return formatNumber(str);
    }

    public static String toDisplayScore(String str) {
        return formatNumber(str);
    }

    /**
     * 覆盖率：数字补上 %，如 "85.5" 为 "85.5%"；"85.5%"、"--" 等原样显示，null 为 ""。
     */
    public static String formatCoverage(String str) {
        // The pattern needs digits on both sides of any dot, so ".5" and "1e3" are shown as given;
        // "85.50" passes and becomes "85.5%" through formatNumber.
        if (isBlank(str) || !str.trim().matches("-?\\d+(\\.\\d+)?")) {
            return nullToEmpty(str);
        }
        return formatNumber(str) + "%";
    }

    /**
     * 四舍五入保留 scale 位小数，不用科学计数法，例如 format(116.123456789, 8) 为 "116.12345679"。
     */
    public static String format(double value, int scale) {
        // Double.toString gives the shortest decimal that round-trips, so 2.675 rounds to "2.68";
        // new BigDecimal(2.675) would hold the binary value just below it and give "2.67". NaN and
        // infinities make BigDecimal throw NumberFormatException.
        return new BigDecimal(Double.toString(value)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    public static String formatDecimal(double value, int scale) {
        return format(value, scale);
    }

    /**
     * 保留两位小数，如里程 "12.50"、小时数 "2.00"。
     */
    public static String formatDecimal(double value) {
        return format(value, 2);
    }

    public static String formatDouble(double value, int scale) {
        return format(value, scale);
    }

    public static String formatNumber(double value, int scale) {
        return format(value, scale);
    }

    /**
     * 距离（米）：超过 1000 米按公里显示，保留两位小数；withUnit 为 true 时带上单位 km 或 m。
     */
    public static String formatDistance(double meters, boolean withUnit) {
        // Exactly 1000 stays in meters as "1000.00m", while 1500 gives "1.50km".
        if (meters > 1000) {
            return format(meters / 1000, 2) + (withUnit ? "km" : "");
        }
        return format(meters, 2) + (withUnit ? "m" : "");
    }
}
