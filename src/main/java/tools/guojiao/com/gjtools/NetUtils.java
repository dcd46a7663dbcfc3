package tools.guojiao.com.gjtools;

import android.content.Context;

/**
 * 网络是否可用，见 NetworkUtils。
 */
public class NetUtils {

    public static boolean isNetConnected(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }
}
