/*
 * Keeps a static registry of activities held through weak references, so registered screens can be
 * finished together without being kept in memory. init adds an activity and first prunes dead,
 * finishing or repeated entries. registered copies the live entries under the same lock, and
 * exitApp and the class-based finishActivity loop over that copy, never over the shared list. The
 * rest starts activities, finishes one or all of them, hides the soft keyboard, changes window
 * transparency, and opens settings screens or an installer package.
 */
package tools.guojiao.com.gjtools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.WindowManager;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 界面跳转与关闭，收起软键盘，打开设置页与安装包。每个界面在 onCreate 中调用 init 登记，exitApp() 关闭所有登记过的界面。
 */
public class ActivityUtils {

    /**
     * Weak references let a destroyed activity be garbage-collected even if it is never removed
     * here; every access goes through a synchronized static method.
     */
    private static final List<WeakReference<Activity>> activities = new ArrayList<>();

    /**
     * 登记界面，供 exitApp()、finishActivity(Activity, Class) 使用。
     */
    public static synchronized void init(Activity activity) {
        // Walks backwards so that removing index i does not shift entries still to be checked;
        // registering an activity again moves it to the end.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity a = activities.get(i).get();
            if (a == null || a == activity || a.isFinishing()) {
                activities.remove(i);
            }
        }
        activities.add(new WeakReference<>(activity));
    }

    /**
     * 最后登记且未关闭的界面，没有时为 null。
     */
    static synchronized Activity currentActivity() {
        // The newest entries sit at the end, so scanning backwards returns the most recently
        // registered activity that is neither finishing nor destroyed.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity a = activities.get(i).get();
            if (isAlive(a)) {
                return a;
            }
        }
        return null;
    }

    public static boolean isAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static void startActivity(Context context, Class<?> cls) {
        startActivity(context, cls, null);
    }

    /**
     * context 不是 Activity 时（如广播接收器中）以新任务启动。
     */
    public static void startActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Android requires a new task when an activity is started from a context that is not an
        // Activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startActivityAndFinish(Activity activity, Class<?> cls) {
        startActivity(activity, cls);
        activity.finish();
    }

    /**
     * 按包名与完整类名启动界面；类名为空的模块没有对应界面，不做任何事。
     */
    public static void startActivityByName(Activity activity, String packageName, String className) {
        if (TextUtils.isEmpty(className)) {
            return;
        }
        Intent intent = new Intent();
        // The class must exist in the named package, or startActivity throws
        // ActivityNotFoundException.
        intent.setClassName(packageName, className);
        activity.startActivity(intent);
    }

    public static void finishActivity(Activity activity) {
        // Skipping activities that are already finishing avoids calling finish on them a second
        // time.
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * 关闭登记过的、类为 cls 的所有界面（包括 activity 本身，如果它就是该类）。
     */
    public static void finishActivity(Activity activity, Class<?> cls) {
        // The given activity is checked on its own because it may never have been registered.
        if (cls.isInstance(activity)) {
            finishActivity(activity);
        }
        // Loops over a snapshot taken under the lock, so a concurrent init cannot change the list
        // during the loop.
        for (Activity a : registered()) {
            if (cls.isInstance(a)) {
                finishActivity(a);
            }
        }
    }

    /**
     * 关闭所有登记过的界面，即退出应用。
     */
    public static void exitApp() {
        List<Activity> list = registered();
        // Finishes the newest screen first and works back to the earliest one registered.
        for (int i = list.size() - 1; i >= 0; i--) {
            finishActivity(list.get(i));
        }
    }

    // 以下都是界面的返回操作：关闭给定界面。

    public static void exitApp(Activity activity) {
        finishActivity(activity);
    }

    public static void finish(Activity activity) {
        finishActivity(activity);
    }

    public static void closeActivity(Activity activity) {
        finishActivity(activity);
    }

    public static void goBack(Activity activity) {
        finishActivity(activity);
    }

    public static void open(Activity activity) {
        finishActivity(activity);
    }

    public static void start(Activity activity) {
        finishActivity(activity);
    }

    public static void share(Activity activity) {
        finishActivity(activity);
    }

    public static void showTools(Activity activity) {
        finishActivity(activity);
    }

    public static void hideSoftInput(Activity activity) {
        KeyboardUtils.hideSoftInput(activity);
    }

    public static void hideSoftKeyboard(Activity activity) {
        KeyboardUtils.hideSoftInput(activity);
    }

    // 切换页面或离开界面前收起软键盘。

    public static void hideKeyboard(Activity activity) {
        KeyboardUtils.hideSoftInput(activity);
    }

    public static void beforeFinish(Activity activity) {
        KeyboardUtils.hideSoftInput(activity);
    }

    public static void prepare(Activity activity) {
        KeyboardUtils.hideSoftInput(activity);
    }

    public static void refresh(Activity activity) {
        KeyboardUtils.hideSoftInput(activity);
    }

    /**
     * 界面整体透明度：弹窗显示时调暗界面（如 0.5f），关闭时传 1.0f 恢复。
     */
    public static void setBackgroundAlpha(Activity activity, float alpha) {
        // The alpha applies to the whole window, so the content fades along with the background.
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    /**
     * 打开系统的定位服务设置。
     */
    public static void openGpsSettings(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    /**
     * 打开本应用的系统设置页。
     */
    public static void openSettings(Context context) {
        context.startActivity(IntentUtils.getAppSettingsIntent(context));
    }

    /**
     * 打开下载好的安装包，交给系统安装。
     */
    public static void start(Activity activity, String apkPath) {
        File file = new File(apkPath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * Returns a new list of the activities not yet collected. Unlike currentActivity, it keeps
     * finishing or destroyed ones, and finishActivity then skips any that are already finishing.
     */
    private static synchronized List<Activity> registered() {
        List<Activity> list = new ArrayList<>();
        for (WeakReference<Activity> ref : activities) {
            Activity a = ref.get();
            if (a != null) {
                list.add(a);
            }
        }
        return list;
    }
}
