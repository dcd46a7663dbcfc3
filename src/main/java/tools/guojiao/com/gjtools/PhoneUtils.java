/*
 * Opens the dialer with a number filled in and reads this app's version name and code from
 * PackageManager. It also returns one fixed folder name under three method names.
 */
package tools.guojiao.com.gjtools;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * 拨号、应用版本，以及应用在存储根目录下的文件夹名。
 */
public class PhoneUtils {

    private static final String FOLDER_NAME = "GJOneMap";

    /**
     * 打开拨号界面并填入号码，由用户确认拨出。
     */
    public static void call(Context context, String phone) {
        // ACTION_DIAL needs no CALL_PHONE permission because the user still presses call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // NEW_TASK lets a non-activity Context start the dialer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Throws ActivityNotFoundException when no app handles dialing.
        context.startActivity(intent);
    }

    public static void callPhone(Context context, String phone) {
        call(context, phone);
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        // "" and 0 in getVersionCode stand for a package record that could not be read.
        return info == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getFolderName() {
        return FOLDER_NAME;
    }

    public static String getDirName() {
        return FOLDER_NAME;
    }

    public static String getDirectoryName() {
        return FOLDER_NAME;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            // Flags 0 ask only for basic package info, which already includes the version name and
            // code.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
