package tools.guojiao.com.gjtools;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏，见 StatusBarTool。
 */
public class StatusBarUtil extends StatusBarTool {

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
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            setStatusBarColor(activity, colorRes);
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(fitsSystemWindows);
        }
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
