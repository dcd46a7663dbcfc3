package tools.guojiao.com.gjtools;

import java.util.Date;

/**
 * 日期工具，见 DateUtils。
 */
public class DateUtil extends DateUtils {

    public static String formatDateString(String time, String pattern) {
        return formatDate(time, pattern);
    }

    public static String formatTimeString(String time, String pattern) {
        return formatDate(time, pattern);
    }

    public static Date stringToDate(String pattern, String text) {
        return parseDate(pattern, text);
    }

    public static String getNowTime(String pattern) {
        return formatNow(pattern);
    }

    public static String dateToTimestamp(Date date) {
        return toTimestamp(date);
    }
}
