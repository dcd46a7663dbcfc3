/*
 * Stores and reads strings, booleans and longs in one private SharedPreferences file opened
 * through the application context. Each string setter and getter other than putString and
 * getString forwards to one of those two, so any of them reads what any other wrote under the same
 * key.
 */
package tools.guojiao.com.gjtools;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地存储：所有值保存在同一个 SharedPreferences 文件中。
 * 各个读写方法名不同，读写的是同一份数据；字符串取不到时返回 ""。
 */
public class SpUtils {

    private static final String SP_NAME = "gjtools_config";

    private static SharedPreferences sp(Context context) {
        // getSharedPreferences returns the same cached instance for a name within a process, so
        // opening it again on each call keeps every method on the same data.
        return context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a following
        // getString sees the new value before the file is saved. A null value removes the key.
        sp(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        // A missing key gives "". A key saved with another type throws ClassCastException.
        return sp(context).getString(key, "");
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        // A missing key gives false.
        return sp(context).getBoolean(key, false);
    }

    public static void saveLong(Context context, String key, long value) {
        // The value is stored as a long, so reading the same key through getString or getBoolean
        // throws ClassCastException.
        sp(context).edit().putLong(key, value).apply();
    }

    public static void put(Context context, String key, String value) {
        // Passes through to putString, so storing null removes the key, as with every other string
        // setter here.
        putString(context, key, value);
    }

    public static void putCache(Context context, String key, String value) {
        putString(context, key, value);
    }

    public static void putData(Context context, String key, String value) {
        putString(context, key, value);
    }

    public static void putJson(Context context, String key, String value) {
        putString(context, key, value);
    }

    public static void putObject(Context context, String key, String value) {
        putString(context, key, value);
    }

    public static void saveString(Context context, String key, String value) {
        putString(context, key, value);
    }

    public static void writeString(Context context, String key, String value) {
        putString(context, key, value);
    }

    public static String get(Context context, String key) {
        // Reads through getString, so a key that was never saved, or was removed by storing null,
        // gives "".
        return getString(context, key);
    }

    public static String getCache(Context context, String key) {
        return getString(context, key);
    }

    public static String getData(Context context, String key) {
        return getString(context, key);
    }

    public static String getJson(Context context, String key) {
        return getString(context, key);
    }

    public static String getJsonString(Context context, String key) {
        return getString(context, key);
    }

    public static String getObjectString(Context context, String key) {
        return getString(context, key);
    }

    public static String getStoredJson(Context context, String key) {
        return getString(context, key);
    }

    public static String getStringValue(Context context, String key) {
        return getString(context, key);
    }

    public static String getValue(Context context, String key) {
        return getString(context, key);
    }

    public static String readString(Context context, String key) {
        return getString(context, key);
    }
}
