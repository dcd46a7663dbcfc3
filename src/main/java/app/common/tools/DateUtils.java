/*
 * Calendar-based helpers in the default locale and time zone. They return the current month and
 * year, build "MM.dd" labels for the current Monday-first week, and give epoch-second strings for
 * the start of a year, month or day. Both week labels set Monday as the first day before they move
 * within the week, so a Sunday belongs to the week that began the previous Monday.
 */
package app.common.tools;

import android.annotation.SuppressLint;

import tools.guojiao.com.gjtools.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    public static int getCurrentMonth() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so adding 1 gives 1 to 12.
        return calendar.get(Calendar.MONTH) + 1;
    }

    public static int getCurrentYear() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.YEAR);
    }

    /**
     * 本周六的下一天，格式 MM.dd
     */
    @SuppressLint("SimpleDateFormat")
    public static String getWeekEndLabel() {
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        // getActualMaximum of DAY_OF_WEEK is 7, which is Saturday. Setting it selects that week's
        // Saturday, and adding one day gives the Sunday that closes the Monday-first week. On a
        // Sunday this resolves to that same Sunday.
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getActualMaximum(Calendar.DAY_OF_WEEK));
        calendar.add(Calendar.DAY_OF_WEEK, 1);
        Date nowSunday = calendar.getTime();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String date = df.format(nowSunday);
        if (StringUtils.isEmpty(date)) {
            return "";
        }
        // The "yyyy-MM-dd" text splits into year, month and day, and only the month and day are
        // joined with a dot.
        String[] dateL = date.split("-");
        if (dateL.length != 3) {
            return "";
        }
        return dateL[1] + "." + dateL[2];
    }

    /**
     * 本周一的日期，格式 MM.dd
     */
    @SuppressLint("SimpleDateFormat")
    public static String getWeekStartLabel() {
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.add(Calendar.WEEK_OF_MONTH, 0);
        // Day value 2 is Calendar.MONDAY. With Monday as the first day, this picks the Monday of
        // the current week, including when today is Sunday.
        calendar.set(Calendar.DAY_OF_WEEK, 2);
        Date nowSunday = calendar.getTime();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String date = df.format(nowSunday);
        if (StringUtils.isEmpty(date)) {
            return "";
        }
        String[] dateL = date.split("-");
        if (dateL.length != 3) {
            return "";
        }
        return dateL[1] + "." + dateL[2];
    }

    @SuppressLint("SimpleDateFormat")
    public static String getTimestamp(int year, int month, int type) {
        if (year <= 0) {
            year = getCurrentYear();
        }
        if (month <= 0) {
            month = getCurrentMonth();
        }
        String date = year + "-" + month + "-1";
        SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd");
        if (type == 2) {
            date = year + "-" + month;
            s = new SimpleDateFormat("yyyy-MM");
        } else if (type == 3) {
            date = year + "";
            s = new SimpleDateFormat("yyyy");
        }
        long timestamp = 0;
        try {
            Date dateT = s.parse(date);
            timestamp = dateT.getTime() / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return String.valueOf(timestamp);
    }
}
