package tools.guojiao.com.gjtools;

import android.content.Context;

/**
 * 界面跳转与关闭，见 ActivityUtils；另有打开本应用的系统设置页。
 */
public class ActivityUtil extends ActivityUtils {

    public static void openSettings(Context context) {
        context.startActivity(IntentUtils.getAppSettingsIntent(context));
    }
}
