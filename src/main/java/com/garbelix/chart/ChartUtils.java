/*
 * Static helpers for chart drawing: axis tick values and label sizing from entry data, unit-length
 * line counts and multi-line unit text, dp and sp to pixel conversion, text measurement, and hit
 * testing of touches against stored click centers. The rest cover a two-point straight line, pie
 * angles and month-label splitting. getLineParams produces the {b, k} pair that linearValue
 * consumes, and getMaxAxisLabel builds on calculateAxisValues, which builds on getSortedData.
 * maxSegments is the only static field, and it is only read.
 */
package com.garbelix.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class ChartUtils {
    /**
     * Upper bound on axis segments; fewer data points give fewer segments.
     */
    private static int maxSegments = 5;

    /**
     * Evaluates b - k*x for the {b, k} pair from getLineParams. Example: points (1,2) and (3,6)
     * give k = -2 and b = 0, so x = 3 yields 0 - (-2)*3 = 6. Any array other than length two
     * yields 0.
     */
    public static float linearValue(float[] line, float x){
        if (line != null && line.length == 2){
            return line[0] - line[1] * x;
        }
        return 0;
    }

    /**
     * 获取单位级别（用于判断几行显示） null或者空或者单位长度<=3 显示一行；4, 5 显示两行；>= 6 显示三行
     * @param list 统计数据
     * @return int -> 行
     */
    public static int getUnitLevel(List<ChartEntity> list){
        // A null or empty list gives level 1.
        if (list != null && list.size() > 0){
            int size = list.size();
            int[] unitLength = new int[size];
            for (int i = 0; i < size; i++){
                ChartEntity entity = list.get(i);
                if (entity != null){
                    String unit = entity.getUnit();
                    // Null entries and empty or literal "null" units count as length 0.
                    if (!isEmptyOrNull(unit)){
                        unitLength[i] = unit.length();
                    }
                }
            }
            // After sorting, the last slot holds the longest unit. Example: units of lengths 2 and
            // 4 give a max of 4 and so level 2, while a 6-character unit gives level 3.
            Arrays.sort(unitLength);
            if (unitLength[size-1] <= 3) {
                return 1;
            } else if (unitLength[size-1] <= 5){
                return 2;
            } else{
                return 3;
            }
        }
        return 1;
    }

    /**
     * 计算Y轴坐标分段应该显示的x轴坐标
     * @param list 数据
     * @return float[] 坐标
     */
    public static float[] calculateAxisValues(List<ChartEntity> list){
        float[] results = null;
        if (list != null && list.size() > 0){
            // The axis always starts at 0, so the step is max divided by the segment count.
            float minValue = 0f;
            float[] sortedData = getSortedData(list);
            if (sortedData == null) return null;
            int dataLength = sortedData.length;
            // This local copy shadows the static field; segments drop to the number of entries
            // when there are fewer than five.
            int maxSegments = ChartUtils.maxSegments;
            if (dataLength < maxSegments) maxSegments = dataLength;
            float maxValue = sortedData[dataLength - 1];
            // Example: data {3, 10} gives 2 segments and a step of 5, so the results are 0, 5, 10.
            // Seven entries with a max of 12 give 5 segments of 2.4: 0, 2.4, 4.8, 7.2, 9.6, 12.
            float eachValue = (maxValue + minValue) / maxSegments;
            float tempValue = minValue;
            results = new float[maxSegments + 1];
            for (int i = 0; i < maxSegments + 1; i ++) {
                // Repeated float addition can fall just short of the max, so the last tick is
                // pinned to it; an overshoot is left to the rounding below.
                if (i == maxSegments && tempValue < maxValue){
                    tempValue = maxValue;
                }
                results[i] = roundTwoDecimals(tempValue);
                tempValue += eachValue;
            }
        }
        return results;
    }

    /**
     * 获取坐标最大x值（用以计算获取坐标的宽度）
     * @param list 数据
     * @return String
     */
    public static String getMaxAxisLabel(List<ChartEntity> list){
        String value = "";
        if (list != null && list.size() > 0){
            float[] results = calculateAxisValues(list);
            if (results == null) return "0";
            value = String.valueOf(results[results.length - 1]);
            // Results hold at least two entries here because segments is at least 1. The longer of
            // the last two tick texts wins, with ties going to the last; e.g. ticks 0, 5.5, 11.0
            // compare "11.0" with "5.5" and return "11.0".
            String valueSecond = String.valueOf(results[results.length - 2]);
            if (!isEmptyOrNull(value) && !isEmptyOrNull(valueSecond)){
                return value.length() >= valueSecond.length() ? value : valueSecond;
            }
            return "0";
        }
        return "0";
    }

    /**
     * 获取直线参数
     * @param list 数据
     * @return float[] float[0], float[1] 为 b,k
     */
    public static float[] getLineParams(List<ChartEntity> list){
        if (list != null && list.size() > 0) {
            // Only the first and last entries are used. k is the negated slope, so b = y0 + k*x0
            // is the line's value at x = 0 under linearValue. When the first and last keys are
            // equal, float division gives an infinite or NaN k.
            float x0 = list.get(0).getKey();
            float y0 = list.get(0).getValue();
            float xn = list.get(list.size() - 1).getKey();
            float yn = list.get(list.size() - 1).getValue();
            float k = (y0 - yn) / (xn - x0);
            return new float[]{y0 + k * x0, k};
        }
        return null;
    }

    /**
     * 获取从小到大的数据
     * @param list 数据
     * @return float[] float
     */
    public static float[] getSortedData(List<ChartEntity> list){
        if (list != null && list.size() > 0){
            // A null entry leaves 0 in its slot, which then sorts with the rest in ascending
            // order.
            float[] sortedData = new float[list.size()];
            for (int i = 0; i < sortedData.length; i++) {
                ChartEntity entity = list.get(i);
                if (entity != null){
                    sortedData[i] = entity.getData();
                }
            }
            Arrays.sort(sortedData);
            return sortedData;
        }
        return null;
    }


    public static int getLabelWidth(Paint paint, int padding, String text){
        int width;
        if (paint != null && !isEmptyOrNull(text)) {
            int valueWidth = measureTextWidth(paint, text);
            // Adds three paddings to the measured width. 120 is used when the paint is null, the
            // text is empty or "null", or the text measures 0.
            width = valueWidth > 0 ? valueWidth + (padding * 3) : 120;
        } else {
            width = 120;
        }
        return width;
    }

    public static void drawMultiLineText(Canvas canvas, Paint paint, int canvasHeight, float startPointX, float startPointY, String text, int unitLevel, int outsideAnnular){
        if (canvas != null && paint != null) {
            // Level 1 draws at the given point. Levels 2 and 3 ignore startPointY and place lines
            // upward from canvasHeight in multiples of outsideAnnular; any other level draws
            // nothing.
            if (unitLevel == 1) {
                canvas.drawText(text, startPointX, startPointY, paint);
            } else if (unitLevel == 2) {
                // 两行显示
                int strLen = text.length();
                if (strLen <= 3) {
                    canvas.drawText(text, startPointX, canvasHeight - outsideAnnular * 4, paint);
                } else {
                    // Splits at half the length, with the extra char going to the bottom: "abcde"
                    // becomes "ab" at 6 units above the bottom and "cde" at 1 unit.
                    String topText = text.substring(0, strLen / 2);
                    String bottomText = text.substring(strLen / 2);
                    canvas.drawText(topText, startPointX, canvasHeight - outsideAnnular * 6, paint);
                    canvas.drawText(bottomText, startPointX, canvasHeight - outsideAnnular, paint);
                }
            } else if (unitLevel == 3) {
                // 三行显示
                int strLen = text.length();
                if (strLen <= 3) {
                    canvas.drawText(text, startPointX, canvasHeight - outsideAnnular * 5, paint);
                } else if (strLen <= 5) {
                    String topText = text.substring(0, strLen / 2);
                    String bottomText = text.substring(strLen / 2);
                    canvas.drawText(topText, startPointX, canvasHeight - outsideAnnular * 5, paint);
                    canvas.drawText(bottomText, startPointX, canvasHeight - outsideAnnular, paint);
                } else {
                    // Six or more chars are split into two, two and the rest, e.g. "abcdefg" as
                    // "ab", "cd" and "efg" at 9, 5 and 1 units above the bottom.
                    String topText = text.substring(0, 2);
                    String centerText = text.substring(2, 4);
                    String bottomText = text.substring(4);
                    canvas.drawText(topText, startPointX, canvasHeight - outsideAnnular * 9, paint);
                    canvas.drawText(centerText, startPointX, canvasHeight - outsideAnnular * 5, paint);
                    canvas.drawText(bottomText, startPointX, canvasHeight - outsideAnnular, paint);
                }
            }
        }
    }

    private static boolean isDigits(String str){
        // Requires at least one ASCII digit and nothing else. The lazy quantifier gives the same
        // result as + because the pattern is anchored at both ends.
        return str.matches("^[0-9]+?$");
    }

    /**
     * @param context 上下文
     * @param unitLevel 单位等级
     * @return int -> 字号大小
     */
    public static int getTextSizeByLevel(Context context, int unitLevel){
        // 70 is a raw pixel fallback, used for a null context or for a level outside 1 to 3.
        int textSize = 70;
        if (context == null) return textSize;
        if (unitLevel == 1) {
            textSize = dpToPx(context, 18);
        } else if (unitLevel == 2) {
            textSize = dpToPx(context, 28);
        } else if (unitLevel == 3) {
            textSize = dpToPx(context, 38);
        }
        return textSize;
    }

    public static int spToPx(Context context, int sp){
        if (context == null) return sp;
        float scale = context.getResources().getDisplayMetrics().scaledDensity;
        // Adds 0.5 before truncating, so positive results round to nearest; a null context returns
        // sp unchanged.
        return (int)(sp * scale + 0.5f);
    }

    /**
     * 格式化float保留两位小数
     * @param value float
     * @return float
     */

    private static float roundTwoDecimals(float value){
        // DecimalFormat uses US symbols, whatever the default locale, and rounds half-even.
        // Example: 3.14159 formats as "3.14". If the text cannot be parsed by Float.parseFloat,
        // the exception is printed and 0 is returned.
        DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
        float out = 0;
        try {
            // "#.00" drops the leading zero below 1, so 0.5 formats as ".50", which
            // Float.parseFloat still reads as 0.5.
            out = Float.parseFloat(df.format(value));
        } catch (NumberFormatException e){
            e.printStackTrace();
        }
        return out;
    }

    public static float sumData(List<ChartEntity> list){
        float totalData = 0f;
        if (list != null && list.size() > 0){
            for (ChartEntity item : list) {
                // Null entries are skipped; a null or empty list sums to 0.
                if (item != null){
                    totalData += item.getData();
                }
            }
        }
        return totalData;
    }

    /**
     * 默认填充
     * @param context 上下文
     * @return int -> 默认填充
     */
    public static int getDefaultPadding(Context context){
        int defaultPadding = 10;
        if (context == null) return defaultPadding;
        // 3 dp in pixels; 10 is used only when there is no context.
        defaultPadding = dpToPx(context, 3);
        return defaultPadding;
    }

    /**
     * 测量文字宽度
     * @param paint 画笔
     * @param text 文字
     * @return int -> 文字宽度
     */
    public static int measureTextWidth(Paint paint, String text){
        if (paint != null && !isEmptyOrNull(text)){
            int length = text.length();
            float[] measureResult = new float[length];
            // Fills one advance width per char.
            paint.getTextWidths(text, measureResult);
            int totalWidth = 0;
            for (int i = 0; i < length; i++){
                // Each width is rounded up before summing, so two chars of 10.2 px total 22 rather
                // than 20.4, giving a slightly wider label.
                totalWidth += (int) Math.ceil(measureResult[i]);
            }
            return totalWidth;
        }
        return 0;
    }

    /**
     * DP 转 PX
     * @param context 上下文
     * @param dp dp
     * @return int -> px
     */
    public static int dpToPx(Context context, int dp) {
        if (context == null) return dp;
        float scale = context.getResources().getDisplayMetrics().density;
        // Example: 3 dp at density 2.75 gives (int)(8.25 + 0.5) = 8; a null context returns dp
        // unchanged.
        return (int) (dp * scale + 0.5f);
    }

    public static boolean isEmptyOrNull(String param) {
        // Besides null and "", the literal text "null" also counts as empty.
        return TextUtils.isEmpty(param) || "null".equals(param);
    }

    /**
     * 根据区域的中心点坐标，判断手指当前触点是否在区域内
     * @param clickX 手指当前坐标X
     * @param clickY 手指当前坐标Y
     * @param threshold 阈值
     * @param list 数据（获取Item点击区域的中心点坐标）
     * @return int -> 索引
     */
    public static int getClickedIndex(float clickX, float clickY, float threshold, List<ChartEntity> list){
        if (list != null && list.size() > 0){
            int length = list.size();
            for (int i = 0; i < length; i++) {
                ChartEntity entity = list.get(i);
                if (entity != null) {
                    float centerX = entity.getClickX();
                    float centerY = entity.getClickY();
                    float centerDisX = Math.abs(clickX - centerX);
                    float centerDisY = Math.abs(clickY - centerY);
                    // This is a box test, not a circle: a touch hits when it lies within
                    // 6*threshold of the center on each axis, so threshold 5 gives a 60 by 60
                    // square. The first matching entry in list order wins, and -1 means no hit.
                    if (centerDisX <= 6 * threshold && centerDisY <= 6 * threshold) {
                        return i;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * 根据触点横坐标获取包裹在该坐标范围得区域中心点坐标的索引，即索引处点击区域包裹点击点
     * @param clickX 手指当前坐标X
     * @param clickY 手指当前坐标Y
     * @param threshold 阈值
     * @param list 数据（获取Item点击区域的中心点坐标）
     * @return int -> 索引
     */
    public static int findIndexNearX(float clickX, float clickY, float threshold, List<ChartEntity> list){
        if (list != null && list.size() > 0){
            int length = list.size();
            for (int i = 0; i < length; i++) {
                ChartEntity entity = list.get(i);
                if (entity != null) {
                    float centerX = entity.getClickX();
                    float centerY = entity.getClickY();
                    float centerDisX = Math.abs(clickX - centerX);
                    // Only the horizontal distance is bounded, and the touch must also be strictly
                    // below the center, since Android screen y grows downward. The first match
                    // wins; otherwise -1 is returned.
                    if (clickY > centerY && centerDisX <= threshold) {
                        return i;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * 获取索引处的实体
     * @param index 索引
     * @param list 数据
     * @return ChartEntity -> 实体
     */
    public static ChartEntity getEntityAt(int index, List<ChartEntity> list){
        // A fresh empty entity (all zeros, null unit) is returned for a bad index or an empty
        // list. Callers therefore get non-null unless the list itself holds null at that index.
        ChartEntity entity = new ChartEntity();
        if (list != null && list.size() > 0){
            if (index >= 0 && index < list.size()){
                entity = list.get(index);
            }
        }
        return entity;
    }
    
    public static float calculateAngle(float one, float two){
        // Share of a full circle: 25 of 100 gives 90 degrees; a zero or negative part or total
        // gives 0.
        if (one <= 0 || two <= 0) return 0;
        return 360 * one / two;
    }

    /**
     * 根据月份分割字符串 eg. 6月 》》 [06, 月]
     * @param month 月份
     * @return String[]
     */
    public static String[] splitMonth(String month){
        if (!isEmptyOrNull(month) && month.endsWith("月")) {
            // Cuts at the first "月". "6月" gives "6" and "月", and single digits 1 to 9 are padded,
            // giving ["06", "月"]; "12月" stays ["12", "月"] and "0月" stays ["0", "月"]. Any non-digit
            // before the cut, or nothing at all, returns null.
            int endIndex = month.indexOf("月");
            String value = month.substring(0, endIndex);
            String unit = month.substring(endIndex);
            if (isDigits(value)){
                int intValue = parseIntSafe(value);
                if (intValue >= 1 && intValue <= 9){
                    value = "0" + intValue;
                }
            } else {
                return null;
            }
            return new String[]{value, unit};
        }
        return null;
    }

    private static int parseIntSafe(String str) {
        // Returns 0 for empty or non-digit text. It also returns 0 for digit strings too large for
        // an int, where parseInt throws and the exception is printed.
        if (TextUtils.isEmpty(str)) return 0;
        int result = 0;
        if (isDigits(str)) {
            try {
                result = Integer.parseInt(str);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return result;
    }
}
