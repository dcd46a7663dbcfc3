/*
 * Sets the status bar to a color resource or makes it transparent, then picks dark or light status
 * bar icons from the brightness of the color actually set. The color setters and
 * setStatusBar(Activity, boolean, boolean, int) change the window first. applyStatusBarMode then
 * reads window.getStatusBarColor, so it must run after the color is chosen. Every other
 * one-argument method forwards to applyStatusBarMode. Window.setStatusBarColor exists from API 21,
 * so these calls need at least that level.
 */
package tools.guojiao.com.gjtools;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏：按颜色资源设置状态栏颜色，再按颜色深浅选择状态栏文字图标的颜色（浅色背景用深色图标）。
 */
public class StatusBarTool {

    /**
     * colorRes 为颜色资源 id。
     */
    public static void setStatusBarColor(Activity activity, int colorRes) {
        Window window = activity.getWindow();
        // A translucent status flag would draw a scrim over the chosen color.
        // DRAWS_SYSTEM_BAR_BACKGROUNDS is required for setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // colorRes must be a color resource id, not a color value, because ContextCompat.getColor
        // resolves it as a resource. An unknown id throws Resources.NotFoundException.
        window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }

    public static void setStatusBarColor2(Activity activity, int colorRes) {
        setStatusBarColor(activity, colorRes);
    }

    public static void setColor(Activity activity, int colorRes) {
        setStatusBarColor(activity, colorRes);
    }

    /**
     * 状态栏颜色较浅时使用深色文字图标，较深时使用浅色文字图标（Android 6.0 起）。
     */
    public static void applyStatusBarMode(Activity activity) {
        // Light status bar icons exist only from API 23, so below that the icons stay as they are.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        Window window = activity.getWindow();
        int color = window.getStatusBarColor();
        // Gives a weighted brightness from 0 to 1, and alpha is ignored. White gives 1.0, which
        // selects dark icons. 0x2196F3 gives (0.299·33 + 0.587·150 + 0.114·243)/255 ≈ 0.49, which
        // selects light icons. A transparent bar has RGB 0, so it gets light icons.
        double luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        View decor = window.getDecorView();
        // The existing flags are read and only the light-status bit is toggled, so the layout
        // flags set in setStatusBar survive.
        int flags = decor.getSystemUiVisibility();
        if (luminance > 0.6) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    public static void apply(Activity activity) {
        applyStatusBarMode(activity);
    }

    public static void applyStyle(Activity activity) {
        applyStatusBarMode(activity);
    }

    public static void applyStatusBarStyle(Activity activity) {
        applyStatusBarMode(activity);
    }

    public static void initStatusBar(Activity activity) {
        applyStatusBarMode(activity);
    }

    public static void setLightMode(Activity activity) {
        applyStatusBarMode(activity);
    }

    public static void setStatusBarLightMode(Activity activity) {
        applyStatusBarMode(activity);
    }

    public static void setTranslucent(Activity activity) {
        applyStatusBarMode(activity);
    }

    public static void setTranslucentStatus(Activity activity) {
        applyStatusBarMode(activity);
    }

    public static void setImmersive(Activity activity) {
        applyStatusBarMode(activity);
    }

    public static void setLightStatusBar(Activity activity) {
        applyStatusBarMode(activity);
    }

    public static void setStatusBar(Activity activity) {
        applyStatusBarMode(activity);
    }

    /**
     * 界面创建时设置状态栏：translucent 为 true 时状态栏透明、界面延伸到状态栏下面，否则状态栏为颜色资源 colorRes 的颜色；
     * fitsSystemWindows 为 true 时界面内容让出状态栏的高度。最后按颜色深浅选择文字图标颜色。
     */
    public static void setStatusBar(Activity activity, boolean fitsSystemWindows, boolean translucent, int colorRes) {
        if (translucent) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Replaces every system UI flag with these two, which lets content lay out beneath the
            // status bar. This also clears any earlier light-status bit, which applyStatusBarMode
            // recomputes at the end.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            setStatusBarColor(activity, colorRes);
        }
        // Only the first child of android.R.id.content, the root of the activity's own layout, is
        // changed, so this must run after setContentView. Before that there is no child, and the
        // step is skipped.
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(fitsSystemWindows);
        }
        // Runs last so the icon choice reads the color set by either branch above.
        applyStatusBarMode(activity);
    }

    public static void setStatusBarMode(Activity activity) {
        applyStatusBarMode(activity);
    }

    public static void setStatusBarStyle(Activity activity) {
        applyStatusBarMode(activity);
    }

    public static void setTextColor(Activity activity) {
        applyStatusBarMode(activity);
    }
}
