/*
 * Static helpers for date and time wheel pickers: zero-padded string lists of months, days, hours
 * and minutes, plus safe parsing. getDayList turns year and month strings into numbers through
 * parseIntSafe, which relies on isNumeric, then uses the leap-year rule for February.
 * getCurrentDateTime splits the formatted current time into its parts.
 */
package com.garbelix.wheelview;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class DateUtils {

    /**
     * 获取当前系统日期
     */
    @SuppressLint("SimpleDateFormat")
    public static String[] getCurrentDateTime() {
        // Slots are year, month, day, hour and minute. A slot stays null if its split does not
        // give the expected number of pieces.
        String[] tempArray = new String[5];
        Date currentTime = new Date(System.currentTimeMillis());
        // Uses the default locale and time zone. HH is the 24-hour hour, matching the 00–23 list
        // from getHourList.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String dateString = formatter.format(currentTime);
        if (!TextUtils.isEmpty(dateString)) {
            String[] dateTimeArray = dateString.split(" ");
            if (dateTimeArray.length == 2) {
                String dateStr = dateTimeArray[0];
                String timeStr = dateTimeArray[1];
                if (!TextUtils.isEmpty(dateStr)) {
                    String[] dateArray = dateStr.split("-");
                    if (dateArray.length == 3) {
                        tempArray[0] = dateArray[0];
                        tempArray[1] = dateArray[1];
                        tempArray[2] = dateArray[2];
                    }
                }
                if (!TextUtils.isEmpty(timeStr)) {
                    String[] timeArray = timeStr.split(":");
                    if (timeArray.length == 2) {
                        tempArray[3] = timeArray[0];
                        tempArray[4] = timeArray[1];
                    }
                }
            }
        }
        return tempArray;
    }

    /**
     * 获取月份列表
     */
    public static ArrayList<String> getMonthList() {
        ArrayList<String> monthList = new ArrayList<>();
        // Produces "01" to "12".
        for (int i = 1; i < 13; i++) {
            if (i < 10) {
                monthList.add("0" + i);
            } else {
                monthList.add(String.valueOf(i));
            }
        }
        return monthList;
    }

    /**
     * 判断是否为数字
     */
    public static boolean isNumeric(String str) {
        // True only for one or more ASCII digits. Signs, spaces and decimals fail, and a null
        // argument throws NullPointerException.
        return str.matches("^[0-9]+?$");
    }

    /**
     * 解析日期字符串
     *
     * @param sdfFormat sdf格式
     */
    @SuppressLint("SimpleDateFormat")
    public static Date parseDate(String sdfFormat, String dateStr) {
        // Returns null when the text cannot be parsed. An invalid pattern throws from the
        // SimpleDateFormat constructor and is not caught.
        Date returnDate = null;
        SimpleDateFormat formatter = new SimpleDateFormat(sdfFormat);
        try {
            returnDate = formatter.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return returnDate;
    }

    /**
     * 获取某个月的天数列表
     */
    public static ArrayList<String> getDayList(String selectYearStr, String selectMonthStr) {
        ArrayList<String> dayList = new ArrayList<>();
        int selectYear = parseIntSafe(selectYearStr);
        int selectMonth = parseIntSafe(selectMonthStr);
        // Holds one more than the day count, because the loop below stops before it. April gets
        // 31, which gives 01 to 30.
        int monthCount = 0;
        switch (selectMonth) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                monthCount = 32;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                monthCount = 31;
                break;
            case 2:
                // Leap rule: 2024 gives 30 and days 01–29. 1900 is divisible by 100 but not by
                // 400, so it gives 29 and days 01–28.
                if ((selectYear % 4 == 0 && selectYear % 100 != 0) || selectYear % 400 == 0) {
                    monthCount = 30;
                } else {
                    monthCount = 29;
                }
                break;
        }
        // A month outside 1–12, including 0 from unparseable input, leaves monthCount at 0 and
        // returns an empty list.
        for (int j = 1; j < monthCount; j++) {
            if (j < 10) {
                dayList.add("0" + j);
            } else {
                dayList.add(String.valueOf(j));
            }
        }
        return dayList;
    }

    /**
     * 解析数字
     */
    public static int parseIntSafe(String str) {
        // Null or empty input gives 0.
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        int returnInt = 0;
        // "2024" gives 2024. "-1" fails isNumeric and gives 0. A digit string too large for int,
        // such as "99999999999", throws NumberFormatException, which is caught, so the result is
        // 0.
        if (isNumeric(str)) {
            try {
                returnInt = Integer.parseInt(str);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return returnInt;
    }

    /**
     * 获取小时列表
     */
    public static ArrayList<String> getHourList() {
        ArrayList<String> hourList = new ArrayList<>();
        // Produces "00" to "23".
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                hourList.add("0" + i);
            } else {
                hourList.add(String.valueOf(i));
            }
        }
        return hourList;
    }

    /**
     * 获取分钟列表
     */
    public static ArrayList<String> getMinuteList() {
        ArrayList<String> minuteList = new ArrayList<>();
        // Produces "00" to "59".
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                minuteList.add("0" + i);
            } else {
                minuteList.add(String.valueOf(i));
            }
        }
        return minuteList;
    }
}
