/*
 * Fills an activity's navigation drawer and wires up its menu. setupNavigationDrawer first reads
 * the header's text views and shows the app version on the check-update item's action view. If a
 * user JSON string is stored under the "user" preference key, it parses that string with Gson and
 * shows the user's name and phone. It then installs a single item listener. The two check items
 * need a network connection and both external storage permissions before they proceed. The other
 * items open activities or the exit dialog.
 */
package onemap.guojiao.com.gjonemap.module.drawer;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import tools.guojiao.com.gjtools.PermissionUtils;
import onemap.peldavio.com.gjonemap.ApiUrls;
import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.model.ModelUser;
import onemap.peldavio.com.gjonemap.tools.RxDialogTool;
import onemap.peldavio.com.gjonemap.tools.RxHttpTool;
import onemap.peldavio.com.gjonemap.ui.AgreementActicity;
import onemap.peldavio.com.gjonemap.ui.UpdatePassActivity;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.ToastUtils;
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjtools.PhoneUtils;
import tools.guojiao.com.gjtools.NetworkUtils;
import tools.guojiao.com.gjtools.SpUtils;

public class NavigationDrawerHelper {

    /**
     * statusPermRequestCode goes unchanged into PermissionUtils.requestPermissions in both update
     * branches, so the activity's own permission-result handling must use the same code.
     */
    public static void setupNavigationDrawer(Activity activity, NavigationView navigationView, int statusPermRequestCode) {
        //header初始化
        View headerLayout = navigationView.getHeaderView(0);
        // The first header view must contain these three ids, since the lookups go by id in that
        // header only.
        TextView tvMenuHeaderUserName = headerLayout.findViewById(R.id.user_name);
        TextView tvMenuHeaderTelephone = headerLayout.findViewById(R.id.telephone);
        TextView tvMenuHeaderUserLevel = headerLayout.findViewById(R.id.user_level);
        //navigationMenu
        Menu menu=navigationView.getMenu();
        MenuItem item= menu.findItem(R.id.nav_check_update);
        // The check-update item needs an action view holding an action_active text view; with a
        // version name of 1.2.0 it reads "当前版本为 1.2.0".
        TextView textView=(TextView) item.getActionView().findViewById(R.id.action_active);
        textView.setText(String.format("当前版本为 %s", PhoneUtils.getVersionName(activity)));
        //读取用户数据并显示在drawer界面上
        String strUser = SpUtils.getString(activity, "user");
        // When no user string is stored, the header text views keep whatever the layout gave them.
        if (!StringUtils.isEmpty(strUser)) {
            // The anonymous TypeToken subclass captures the ModelUser type that Gson uses to build
            // the object.
            Type userType = new TypeToken<ModelUser>() {
            }.getType();
            Gson gsonUserType = new Gson();
            // Malformed JSON in the preference makes Gson throw here, and nothing in this method
            // catches it.
            ModelUser user = gsonUserType.fromJson(strUser, userType);
            // fromJson can return null, for instance when the stored string is the JSON literal
            // null, so the views are only set for a real object.
            if (user != null) {
                tvMenuHeaderUserName.setText(user.getUser_name());
                tvMenuHeaderTelephone.setText(user.getPhone());
            }
        }
        // 监听导航菜单的点击事件
        navigationView.setNavigationItemSelectedListener(menuItem -> {
            // The same read and write storage permissions guard both check items, and the array is
            // built anew on each click.
            String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            switch (menuItem.getItemId()) {
                // Network is checked before permissions, so an offline tap shows the toast and
                // never asks for permissions.
                case R.id.nav_check_version:
                    if (NetworkUtils.isNetworkConnected(activity)) {
                        if (PermissionUtils.hasPermissions(activity, perms)) {
                            //已获得权限
                            RxDialogTool.initDialogCheckMap(activity,ApiUrls.MAP_CHECK_URL);
                        } else {
                            // The click ends after the request; nothing in this listener retries
                            // the map check once the permission is granted.
                            PermissionUtils.requestPermissions(activity, perms, statusPermRequestCode);
                        }
                    } else {
                        //没有网络
                        ToastUtils.showToast("请检查网络");
                    }
                    break;
                // Same network-then-permission gate as the map check above, but success leads to
                // RxHttpTool.checkUpdateApp.
                case R.id.nav_check_update:
                    if (NetworkUtils.isNetworkConnected(activity)) {
                        if (PermissionUtils.hasPermissions(activity, perms)) {
                            //已获得权限
                            //更新版本
                            RxHttpTool.checkUpdateApp(activity);

                        } else {
                            PermissionUtils.requestPermissions(activity, perms, statusPermRequestCode);
                        }
                    } else {
                        //没有网络
                        ToastUtils.showToast("请检查网络");
                    }
                    break;
                case R.id.nav_update_password:
                    ActivityUtils.startActivity(activity, UpdatePassActivity.class);
                    break;
                // Both agreement items open AgreementActicity and differ only in the "tag" extra,
                // "agreement" here and "yszc" below.
                case R.id.nav_agreement:
                    Bundle agreementBundle = new Bundle();
                    agreementBundle.putString("tag", "agreement");
                    ActivityUtils.startActivity(activity, AgreementActicity.class, agreementBundle);
                    break;
                case R.id.nav_yszc:
                    Bundle yszcBundle = new Bundle();
                    yszcBundle.putString("tag", "yszc");
                    ActivityUtils.startActivity(activity, AgreementActicity.class, yszcBundle);
                    break;
                // Exiting is delegated to a dialog rather than finishing the activity directly.
                case R.id.nav_exit:
                    RxDialogTool.initDialogExit(activity);
                    break;
            }
            // Returning true for every id, including unmatched ones, tells NavigationView the item
            // was handled and shows it as selected.
            return true;
        });

    }

}
