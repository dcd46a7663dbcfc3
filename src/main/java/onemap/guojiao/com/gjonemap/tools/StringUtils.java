/*
 * Static helpers that turn strings into numbers and numbers into display text. The parsing helpers
 * return 0 instead of throwing, and isEmpty also treats the literal text "null" as empty.
 */
package onemap.guojiao.com.gjonemap.tools;

import android.text.TextUtils;

import java.text.DecimalFormat;
import java.util.Locale;

public class StringUtils {

    /**
     * str becomes part of the format pattern, so any '%' inside it is read as a specifier; an
     * empty str yields "" whatever i is.
     */
    public static String formatInt(String str, int i) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        return String.format(Locale.CHINA, str + "%d", i);
    }

    public static String formatString(String str, String i) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        return String.format(Locale.CHINA, str + "%s", i);
    }



    public static boolean isNumber(String s) {
        return s.matches("^[0-9]+?$");
    }

    public static boolean isNum(String s) {
        return s.matches("^[0.0-9.0]+$");
    }

    /**
     * Only plain digit strings are parsed, so "-5" and "1.5" give 0. "99999999999" passes isNumber
     * but overflows int, and the caught exception also yields 0.
     */
    public static int getIntByString(String str){
        if (TextUtils.isEmpty(str)){
            return 0;
        }
        if (isNumber(str)){
           try {
               return Integer.parseInt(str);
           }catch (NumberFormatException n){
               n.printStackTrace();
           }
        }
        return 0;
    }

    public static double getDoubleByString(String str){
        if (TextUtils.isEmpty(str)){
            return 0;
        }
        if (isNum(str)){
            try {
                return Double.parseDouble(str);
            }catch (NumberFormatException n){
                n.printStackTrace();
            }
        }
        return 0;
    }

    public static boolean isEmpty(String text) {
        if (TextUtils.isEmpty(text)) {
            return true;
        }
        return "null".equals(text);
    }

    public static String formatInteger(int num){
        if (num == 0){
            return String.valueOf(num);
        }
        DecimalFormat df = new DecimalFormat("#,###");
        return df.format(num);
    }

    /**
     * Zero returns "0.0" directly. Other values get grouping and exactly two decimals, so 1234.5
     * becomes "1,234.50" in a locale that groups with commas.
     */
    public static String formatDouble(double num){
        if (num == 0){
            return String.valueOf(num);
        }
        DecimalFormat df = new DecimalFormat("#,###.00");// 格式化小数
        return df.format(num);
    }

    /**
     * Values up to 1 are returned unrounded, so 0.125 stays "0.125", while 3.14159 becomes "3.14".
     */
    public static String formatDoubleTwo(double num){
        if (num <= 1){
            return String.valueOf(num);
        }
        DecimalFormat df = new DecimalFormat("#.00");// 格式化小数
        return df.format(num);
    }
}
