/*
 * Asks the user to turn on GPS. On confirm it closes itself and opens the system location settings
 * screen, with title, text and button label set through ConfirmDialog.
 */
package tools.guojiao.com.gjui.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/**
 * GPS 未打开的提示，“去设置”打开系统的定位服务设置。
 */
public class GpsDialog extends ConfirmDialog {

    public GpsDialog(final Context context) {
        super(context);
        setTitle("提示");
        setContent("GPS未开启，定位需要打开GPS，是否前往设置？");
        setSureText("去设置");
        setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                // NEW_TASK lets startActivity work when context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }
}
