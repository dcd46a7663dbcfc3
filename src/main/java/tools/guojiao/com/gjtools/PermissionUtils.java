/*
 * Checks and requests Android runtime permissions. The single-shot request takes an explicit
 * request code. The PermissionRequest builder collects names without duplicates and sends them in
 * one system request with REQUEST_CODE, so the activity's onRequestPermissionsResult must match
 * that code.
 */
package tools.guojiao.com.gjtools;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 收集要申请的权限，一次向系统申请。
 */
public class PermissionUtils {

    public static final int REQUEST_CODE = 1001;

    /** True when every permission is already granted. */
    public static boolean hasPermissions(Context context, String[] permissions) {
        // An empty array skips the loop and returns true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** The result comes back to the activity's onRequestPermissionsResult with requestCode. */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public static PermissionRequest create(Activity activity) {
        return new PermissionRequest(activity);
    }

    public static class PermissionRequest {

        private final Activity activity;
        /**
         * Insertion order is kept, and the result arrays in onRequestPermissionsResult follow this
         * order.
         */
        private final List<String> permissions = new ArrayList<>();

        PermissionRequest(Activity activity) {
            this.activity = activity;
        }

        public PermissionRequest addPermission(String permission) {
            // Adding the same name twice keeps a single entry.
            if (!permissions.contains(permission)) {
                permissions.add(permission);
            }
            return this;
        }

        /**
         * 结果回到 activity 的 onRequestPermissionsResult，请求码为 REQUEST_CODE。
         */
        public void request() {
            // Sends the whole collected list. The list is not cleared afterwards, so calling
            // request again asks for the same permissions.
            ActivityCompat.requestPermissions(activity, permissions.toArray(new String[0]), REQUEST_CODE);
        }
    }
}
