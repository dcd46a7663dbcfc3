package tools.guojiao.com.gjtools;

import android.content.Context;

/**
 * 读取 SpUtils 保存的值。
 */
public class PreferenceUtil {

    public static String getString(Context context, String key) {
        return SpUtils.getString(context, key);
    }
}
