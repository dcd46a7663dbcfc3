// Stand-in for ImagePicker (com.lzy.imagepicker): colours the status bar of an activity.
package com.lzy.imagepicker.view;

import android.app.Activity;
import android.os.Build;
import android.view.Window;

public class SystemBarTintManager {
    private final Window window;
    private boolean statusBarTintEnabled;

    public SystemBarTintManager(Activity activity) {
        this.window = activity.getWindow();
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        statusBarTintEnabled = enabled;
    }

    public void setStatusBarTintColor(int color) {
        if (statusBarTintEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(color);
        }
    }
}
