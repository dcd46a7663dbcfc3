/*
 * Converts between millisecond timestamps and pattern strings picked by an int code. It also
 * formats a millisecond duration as HH:mm:ss, gives the current time in seconds, and splits
 * "yyyy-MM-dd HH:mm" text into its parts. formatTime and parseTime share codes 1 to 5, and any
 * unknown code falls back to "yyyy-MM-dd HH:mm:ss". Code 6, time only, exists just for formatting,
 * so parseTime treats it as the full pattern. Each call builds its own SimpleDateFormat in the
 * default time zone.
 */
package app.common.tools;

import android.annotation.SuppressLint;

import tools.guojiao.com.gjtools.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Formatter;

public class TimeUtils {

    /**
     * 格式化时间戳（毫秒）
     * 1 -> yyyy-MM-dd HH:mm:ss
     * 2 -> yyyy-MM-dd HH:mm
     * 3 -> yyyy-MM-dd HH
     * 4 -> yyyy-MM-dd
     * 5 -> yyyy-MM
     * 6 -> HH:mm:ss
     */
    @SuppressLint("SimpleDateFormat")
    public static String formatTime(long timestamp, int type) {
        // Zero or negative timestamps produce an empty string instead of a formatted epoch date.
        if (timestamp <= 0) {
            return "";
        }
        Date date = new Date(timestamp);
        SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if (1 == type) {
            s = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        } else if (2 == type) {
            s = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        } else if (3 == type) {
            s = new SimpleDateFormat("yyyy-MM-dd HH");
        } else if (4 == type) {
            s = new SimpleDateFormat("yyyy-MM-dd");
        } else if (5 == type) {
            s = new SimpleDateFormat("yyyy-MM");
        } else if (6 == type) {
            s = new SimpleDateFormat("HH:mm:ss");
        }
        return s.format(date);
    }

    @SuppressLint("SimpleDateFormat")
    public static long parseTime(String date, int type) {
        // Empty input returns 0, and so does text that does not match the chosen pattern, after
        // the stack trace is printed.
        if (StringUtils.isEmpty(date)) {
            return 0;
        }
        SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if (1 == type) {
            s = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        } else if (2 == type) {
            s = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        } else if (3 == type) {
            s = new SimpleDateFormat("yyyy-MM-dd HH");
        } else if (4 == type) {
            s = new SimpleDateFormat("yyyy-MM-dd");
        } else if (5 == type) {
            s = new SimpleDateFormat("yyyy-MM");
        }
        try {
            Date d = s.parse(date);
            return d.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static String formatDuration(double duration) {
        if (duration <= 0) {
            return "";
        }
        // The duration is in milliseconds, and hours are not wrapped at 24. For example,
        // 90,061,000 ms is 90,061 s, giving hour 25.02, minute 1501.02 % 60 = 1.02 and second 1.
        // The casts truncate these to "25:01:01".
        double time = duration / 1000;
        double hour = time / 3600;
        double minute = time / 60 % 60;
        double second = time % 60;
        StringBuilder sb = new StringBuilder();
        Formatter formatter = new Formatter(sb);
        formatter.format("%02d:%02d:%02d", (long) hour, (long) minute, (long) second);
        // Formatter.toString returns the text written into its StringBuilder.
        return formatter.toString();
    }


    /**
     * @return 返回当前时间戳（秒）
     */
    public static String getNowSeconds() {
        long timestamp = System.currentTimeMillis();
        return String.valueOf(timestamp / 1000);
    }

    /**
     * 分割日期时间
     *
     * @return 0->年 1->月 2->日 3->时 4->分
     */
    public static String[] splitDateTime(String dateTime) {
        // Always returns five slots. Any part that cannot be read stays null: empty text, text
        // without exactly one space, a date without three dash parts, or a time without exactly
        // two colon parts. "yyyy-MM-dd HH:mm" fills every slot, while "yyyy-MM-dd HH:mm:ss" leaves
        // slots 3 and 4 null.
        String[] dateTimeArr = new String[5];
        if (StringUtils.isEmpty(dateTime)) {
            return dateTimeArr;
        }
        String[] array = dateTime.split(" ");
        if (array.length != 2) {
            return dateTimeArr;
        }
        String date = array[0];
        String time = array[1];

        if (!StringUtils.isEmpty(date)) {
            String[] dateArr = date.split("-");
            if (dateArr.length == 3) {
                dateTimeArr[0] = dateArr[0];
                dateTimeArr[1] = dateArr[1];
                dateTimeArr[2] = dateArr[2];
            }
        }
        if (!StringUtils.isEmpty(time)) {
            String[] timeArr = time.split(":");
            if (timeArr.length == 2) {
                dateTimeArr[3] = timeArr[0];
                dateTimeArr[4] = timeArr[1];
            }
        }
        return dateTimeArr;
    }

}
