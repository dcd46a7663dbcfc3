package tools.guojiao.com.gjtools;

import android.app.Activity;
import android.support.v4.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 收集要申请的权限，一次向系统申请。
 */
public class PermissionUtils {

    public static final int REQUEST_CODE = 1001;

    public static PermissionRequest create(Activity activity) {
        return new PermissionRequest(activity);
    }

    public static class PermissionRequest {

        private final Activity activity;
        private final List<String> permissions = new ArrayList<>();

        PermissionRequest(Activity activity) {
            this.activity = activity;
        }

        public PermissionRequest addPermission(String permission) {
            if (!permissions.contains(permission)) {
                permissions.add(permission);
            }
            return this;
        }

        /**
         * 结果回到 activity 的 onRequestPermissionsResult，请求码为 REQUEST_CODE。
         */
        public void request() {
            ActivityCompat.requestPermissions(activity, permissions.toArray(new String[0]), REQUEST_CODE);
        }
    }
}
