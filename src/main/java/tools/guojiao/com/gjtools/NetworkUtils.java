/*
 * Reports whether the device has a connected network and whether that active network is Wi-Fi or
 * mobile. Every check goes through activeNetwork, which asks ConnectivityManager for the current
 * default network. Each check treats a missing manager or no active network as false.
 */
package tools.guojiao.com.gjtools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态（需要 ACCESS_NETWORK_STATE 权限）。
 */
public class NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isNetConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isWifi(Context context) {
        NetworkInfo info = activeNetwork(context);
        // Connection is checked before type, so a Wi-Fi network that is still connecting gives
        // false. Networks of other types, such as Ethernet, give false here and in
        // isMobileNetwork.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isMobileNetwork(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null manager yields null, which every caller treats as not connected.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
