/*
 * Permission and log helpers for activities. initPermissionSure and initPermissionNotice only
 * detect missing runtime permissions or disabled notifications, then show a one-button dialog that
 * sends the user to system settings. initPermission asks for missing runtime permissions through
 * PermissionUtils. initUploadLogs scans the app's crash folder for .txt files and passes each one
 * whose name is not yet in the "LOGS" preference to RxHttpTool.uploadUrl, which appends to that
 * preference after a successful upload.
 */
package onemap.peldavio.com.gjonemap.tools;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;

import onemap.peldavio.com.gjonemap.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tools.guojiao.com.gjtools.FileUtils;
import tools.guojiao.com.gjtools.IntentUtils;
import tools.guojiao.com.gjtools.PermissionUtils;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjui.view.dialog.MessageDialog;

public class VonEventTool {

    /**
     * Appends a label for each listed permission that is not granted and, if any label was added,
     * shows the settings dialog naming them. ACCESS_FINE_LOCATION and WRITE_EXTERNAL_STORAGE have
     * no case, so if only they are missing no dialog appears.
     */
    public static void initPermissionSure(Activity context) {
        List<String> permissions = new ArrayList<>();
        //定位
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        //存储
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        //录制音频
        permissions.add(Manifest.permission.RECORD_AUDIO);
        permissions.add(Manifest.permission.READ_PHONE_STATE);
        permissions.add(Manifest.permission.CALL_PHONE);
        // Each label ends with a space. For example, missing coarse location and read storage give
        // the message "请先赋予相应 定位 存储 的权限".
        String permissionWelcome = "";
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                switch (permission) {
                    case Manifest.permission.INTERNET:
                        permissionWelcome += "网络 ";
                        break;
                    case Manifest.permission.ACCESS_COARSE_LOCATION:
                        permissionWelcome += "定位 ";
                        break;
                    case Manifest.permission.READ_EXTERNAL_STORAGE:
                        permissionWelcome += "存储 ";
                        break;
                    case Manifest.permission.CAMERA:
                        permissionWelcome += "相机 ";
                        break;
                    case Manifest.permission.RECORD_AUDIO:
                        permissionWelcome += "录制音频 ";
                        break;
                    case Manifest.permission.READ_PHONE_STATE:
                        permissionWelcome += "电话 ";
                        break;
                    case Manifest.permission.CALL_PHONE:
                        permissionWelcome += "电话 ";
                        break;
                }
            }
        }
        if (!permissionWelcome.isEmpty()) {
            initDialogSurePermission(context, "请先赋予相应 " + permissionWelcome + "的权限");
        }
    }

    /**
     * Shows a dialog with the title and cancel button hidden and outside touches ignored, so the
     * sure button is the main way out. Pressing it closes the dialog and opens the permission
     * settings intent from IntentUtils.
     */
    public static void initDialogSurePermission(Context context, String permissionWelcome) {
        MessageDialog mDialog = new MessageDialog(context);
        mDialog.getTitleView().setVisibility(View.GONE);
        mDialog.getCancelView().setVisibility(View.GONE);
        mDialog.setMessage(permissionWelcome);
        mDialog.getMessageView().setTextSize(20f);
        mDialog.getMessageView().setTextColor(ContextCompat.getColor(context, R.color.blue));
        mDialog.getMessageView().setGravity(Gravity.CENTER);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setSureListener((view) -> {

            mDialog.cancel();

            context.startActivity(IntentUtils.getPermissionSettingsIntent(context));

        });
        mDialog.show();
    }

    /**
     * Only when any of the four checked permissions is missing does it request six of them,
     * including WRITE_EXTERNAL_STORAGE and INTERNET, which the check itself does not test.
     */
    public static void initPermission(Activity context) {

        boolean granted = ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED;

        if (!granted) {
            PermissionUtils.PermissionRequest mPermissionRequester = PermissionUtils.create(context);
            mPermissionRequester.addPermission(Manifest.permission.INTERNET);
            mPermissionRequester.addPermission(Manifest.permission.ACCESS_FINE_LOCATION);
            mPermissionRequester.addPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
            mPermissionRequester.addPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
            mPermissionRequester.addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            mPermissionRequester.addPermission(Manifest.permission.READ_PHONE_STATE);
            mPermissionRequester.request();
        }

    }

    /**
     * Returns the current notification-enabled state right away. The dialog is only shown, and the
     * return value does not wait for the user's choice.
     */
    public static boolean initPermissionNotice(Activity context) {

        NotificationManagerCompat notification = NotificationManagerCompat.from(context);
        boolean isEnabled = notification.areNotificationsEnabled();
        if (!isEnabled) {
            initDialogNoticeSurePermission(context, "请先赋予通知栏的权限");
        }
        return isEnabled;
    }

    public static void initDialogNoticeSurePermission(Context context, String permissionWelcome) {
        MessageDialog mDialog = new MessageDialog(context);
        mDialog.getTitleView().setVisibility(View.GONE);
        mDialog.getCancelView().setVisibility(View.GONE);
        mDialog.setMessage(permissionWelcome);
        mDialog.getMessageView().setTextSize(20f);
        mDialog.getMessageView().setTextColor(ContextCompat.getColor(context, R.color.blue));
        mDialog.getMessageView().setGravity(Gravity.CENTER);
        mDialog.setCanceledOnTouchOutside(false);
        // Unlike initDialogSurePermission, this dialog also ignores the back key, so only the sure
        // button closes it.
        mDialog.setCancelable(false);
        mDialog.setSureListener((view) -> {

            mDialog.cancel();

            try {
                // Opens the app's notification settings. The extras cover both the
                // android.provider.extra.APP_PACKAGE key and the app_package/app_uid keys that
                // older Android releases read for this action.
                Intent intent = new Intent();
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
                intent.putExtra("android.intent.extra.CHANNEL_ID", context.getApplicationInfo().uid);
                intent.putExtra("app_package", context.getPackageName());
                intent.putExtra("app_uid", context.getApplicationInfo().uid);
                context.startActivity(intent);
            } catch (Exception e) {
                // If starting that screen throws, for instance because no activity handles the
                // action, it falls back to the app details settings page for this package.
                e.printStackTrace();
                // 出现异常则跳转到应用设置界面
                Intent intent = new Intent();
                //下面这种方案是直接跳转到当前应用的设置界面。
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                intent.setData(uri);
                context.startActivity(intent);
            }

        });
        mDialog.show();
    }

    /**
     * Finds crash logs under the root path plus the app's display name plus "crash" and uploads
     * each .txt file whose name does not already appear in the "LOGS" preference.
     */
    public static void initUploadLogs(final Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            // The folder name comes from the app label resource, so it follows the label shown to
            // users.
            String appName = context.getResources().getString(packageInfo.applicationInfo.labelRes);

            String fileRoot = FileUtils.getRootPath() + File.separator + appName + File.separator
                    + "crash" + File.separator;

            List<File> files = FileUtils.listFiles(fileRoot,
                    "txt", false);
            // A null list means there is nothing to scan.
            if (null == files) {
                return;
            }

            String logs = SpUtils.readString(context, "LOGS");

            for (final File file : files) {
                // This is a substring test on the joined "LOGS" string, so any file name contained
                // anywhere in it counts as already uploaded.
                if (!logs.contains(file.getName())) {
                    RxHttpTool.uploadUrl(context, file);
                }
            }

        } catch (Exception e) {
        }
    }
}
