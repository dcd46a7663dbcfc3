/*
 * Converts between Date objects, epoch timestamps held as text and formatted date strings, and
 * turns millisecond durations into clock-style text. Most public methods are thin aliases that
 * forward to one worker: the current-time formatters to formatNow and then format(Date, String),
 * the text formatters to formatDate(String, String), and the parsers to parseDate. Text timestamps
 * go through toDate, which tells seconds from milliseconds by digit count and otherwise tries
 * TEXT_PATTERNS in order. Each format and parse call builds its own SimpleDateFormat with the
 * China locale.
 */
package tools.guojiao.com.gjtools;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具。
 * 时间戳字符串（如 collection_time、done_time）可以是秒、毫秒或 "yyyy-MM-dd HH:mm:ss" 这样的日期文本，格式化时三种都能识别。
 * 时长（录音长度）以毫秒计。
 */
public class DateUtils {

    public static final String DATE_PATTERN = "yyyy-MM-dd";
    public static final String DEFAULT_FORMAT = "yyyy-MM-dd";
    public static final String DATETIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    public static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    public static final SimpleDateFormat DISPLAY_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

    /**
     * Order matters because DateFormat.parse(String) accepts text with trailing characters. If
     * "yyyy-MM-dd" came first, it would match "2020-01-02 10:30:00" and drop the time, and
     * "yyyy-MM-dd HH:mm" would drop the seconds. For that reason the longest pattern of each
     * separator style is listed first.
     */
    private static final String[] TEXT_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd"};

    // ---- 当前时间 ----

    public static Date now() {
        return new Date();
    }

    public static Date getNow() {
        return new Date();
    }

    public static Date currentTime() {
        return new Date();
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static long getCurrentMillis() {
        return System.currentTimeMillis();
    }

    public static long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static int currentYear() {
        return getCurrentYear();
    }

    public static int getYear() {
        return getCurrentYear();
    }

    /**
     * 当前时间按 pattern 格式化。
     */
    public static String formatNow(String pattern) {
        return format(new Date(), pattern);
    }

    public static String formatCurrentTime(String pattern) {
        return formatNow(pattern);
    }

    public static String getCurrentTime(String pattern) {
        return formatNow(pattern);
    }

    public static String getCurrentDate(String pattern) {
        return formatNow(pattern);
    }

    public static String getNowString(String pattern) {
        return formatNow(pattern);
    }

    public static String nowString(String pattern) {
        return formatNow(pattern);
    }

    public static String getNowTime(String pattern) {
        return formatNow(pattern);
    }

    /**
     * 当前时间，"yyyy-MM-dd HH:mm:ss"。
     */
    public static String getNowTime() {
        return formatNow(DATETIME_PATTERN);
    }

    // ---- Date 转文本 ----

    public static String format(Date date, String pattern) {
        // A new formatter is built on every call, so the pattern can differ per call. An invalid
        // pattern throws IllegalArgumentException and a null date throws, rather than returning
        // empty text.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss"。
     */
    public static String format(Date date) {
        return format(date, DATETIME_PATTERN);
    }

    public static String formatDate(Date date) {
        return format(date);
    }

    public static String dateToString(Date date) {
        return format(date);
    }

    public static String formatTime(Date date) {
        return format(date);
    }

    /**
     * 秒级时间戳字符串。
     */
    public static String toTimestamp(Date date) {
        // Integer division truncates, so 1,700,000,000,999 ms becomes "1700000000" and the
        // sub-second part is lost.
        return String.valueOf(date.getTime() / 1000);
    }

    public static String dateToSeconds(Date date) {
        return toTimestamp(date);
    }

    public static String dateToTimestamp(Date date) {
        return toTimestamp(date);
    }

    // ---- 时间戳文本转显示文本 ----

    /**
     * 把秒、毫秒或日期文本格式的时间按 pattern 显示；为空返回 ""，无法识别时原样返回。
     */
    public static String formatDate(String time, String pattern) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        Date date = toDate(time);
        // Unrecognised text such as "abc" comes back unchanged, so callers can receive raw input
        // instead of text in the requested pattern.
        return date == null ? time : format(date, pattern);
    }

    public static String format(String time, String pattern) {
        return formatDate(time, pattern);
    }

    public static String formatTime(String time, String pattern) {
        return formatDate(time, pattern);
    }

    public static String formatTimestamp(String time, String pattern) {
        return formatDate(time, pattern);
    }

    public static String formatDateString(String time, String pattern) {
        return formatDate(time, pattern);
    }

    public static String formatTimeString(String time, String pattern) {
        return formatDate(time, pattern);
    }

    // ---- 文本转 Date / 毫秒 ----

    /**
     * 按 pattern 解析；失败返回 null。
     */
    public static Date parseDate(String pattern, String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            // Parsing reads from the start of the text and ignores trailing characters. The
            // default lenient mode rolls out-of-range fields over, so month 13 becomes January of
            // the next year. An invalid pattern throws IllegalArgumentException, which is not
            // caught here.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    public static Date parse(String pattern, String text) {
        return parseDate(pattern, text);
    }

    public static Date parseTime(String pattern, String text) {
        return parseDate(pattern, text);
    }

    public static Date stringToDate(String pattern, String text) {
        return parseDate(pattern, text);
    }

    /**
     * 按 pattern 解析为毫秒；失败返回 0。
     */
    public static long toMillis(String text, String pattern) {
        Date date = parseDate(pattern, text);
        // 0 is also the failure value, so a failure cannot be told apart from text that parses to
        // the epoch itself.
        return date == null ? 0 : date.getTime();
    }

    public static long parseToMillis(String text, String pattern) {
        return toMillis(text, pattern);
    }

    public static long stringToMillis(String text, String pattern) {
        return toMillis(text, pattern);
    }

    public static long parseMillis(String text, DateFormat format) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        try {
            // The caller's DateFormat is used as given, so its time zone and leniency apply. Empty
            // text and parse failure both give 0.
            return format.parse(text).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    // ---- 时长 ----

    /**
     * 毫秒时长显示为 "mm:ss"，满一小时为 "HH:mm:ss"。
     */
    public static String formatDuration(long millis) {
        // Negative input clamps to 0 and the part below one second is dropped. For example,
        // 3,725,900 ms gives 3725 s, so h = 1, m = 2, s = 5 and the result is "01:02:05". 65,000
        // ms gives "01:05". Hours do not wrap, so 100 hours prints as "100:00:00".
        long seconds = Math.max(0, millis) / 1000;
        long h = seconds / 3600;
        long m = seconds / 60 % 60;
        long s = seconds % 60;
        if (h > 0) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        }
        return String.format(Locale.CHINA, "%02d:%02d", m, s);
    }

    /**
     * 毫秒时长文本（如 "3250.0"）；为空或无法识别时按 0 处理。
     */
    public static String formatDuration(String millis) {
        // The cast truncates the parsed double toward zero before the duration is formatted.
        return formatDuration((long) StringUtils.parseDouble(millis));
    }

    public static String formatVoiceLength(String millis) {
        return formatDuration(millis);
    }

    public static String formatTime(long millis) {
        return formatDuration(millis);
    }

    /**
     * 秒、毫秒（13 位及以上）或日期文本转 Date；无法识别返回 null。
     */
    static Date toDate(String time) {
        String t = time.trim();
        // Only plain digits with an optional fractional part count as a numeric timestamp. A sign,
        // an exponent or inner spaces send the text on to the date patterns instead.
        if (t.matches("\\d+(\\.\\d+)?")) {
            long value = (long) Double.parseDouble(t);
            // The unit is chosen by the number of integer digits: 13 or more means milliseconds,
            // and fewer means seconds. "1700000000" has 10 digits and becomes 1,700,000,000,000
            // ms, while "1700000000123" is used as it is. "1700000000.5" also counts as 10 digits,
            // and the cast drops the fraction.
            return new Date((t.indexOf('.') < 0 ? t.length() : t.indexOf('.')) >= 13 ? value : value * 1000);
        }
        // This is reached only for non-numeric text. Each pattern goes through parseDate, and the
        // first non-null result wins.
        for (String pattern : TEXT_PATTERNS) {
            Date date = parseDate(pattern, t);
            if (date != null) {
                return date;
            }
        }
        return null;
    }
}
