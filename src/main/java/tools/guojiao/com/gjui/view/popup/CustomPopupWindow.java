package tools.guojiao.com.gjui.view.popup;

import android.content.Context;

/**
 * 弹出窗口，见 CommonPopupWindow。
 */
public class CustomPopupWindow extends CommonPopupWindow {

    public CustomPopupWindow(Context context) {
        super(context);
    }
}
