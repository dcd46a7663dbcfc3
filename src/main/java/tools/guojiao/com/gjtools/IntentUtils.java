/*
 * Builds, without starting it, the Intent that opens the system details page for this app, where
 * the user can grant permissions.
 */
package tools.guojiao.com.gjtools;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * 系统设置页的 Intent。
 */
public class IntentUtils {

    /**
     * 本应用的详情设置页。
     */
    public static Intent getAppSettingsIntent(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package-scheme Uri tells Settings which app's page to show.
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        // NEW_TASK lets a non-activity Context start the intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * 授权在本应用的详情设置页中进行。
     */
    public static Intent getPermissionSettingsIntent(Context context) {
        return getAppSettingsIntent(context);
    }
}
