/*
 * Configures a PopupWindow sized to its content that takes focus and closes on an outside touch or
 * the back key.
 */
package tools.guojiao.com.gjui.view.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 弹出窗口：高度随内容，点击窗口外部或返回键关闭。
 */
public class CommonPopupWindow extends PopupWindow {

    public CommonPopupWindow(Context context) {
        super(context);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A non-null background is what lets older platform versions dismiss the popup on an
        // outside touch.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
