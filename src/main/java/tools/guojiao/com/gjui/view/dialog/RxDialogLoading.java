/*
 * Builds a loading dialog in code: a rounded, translucent dark panel with a spinner above one line
 * of white text, which setLoadingText and setLoadingColor change.
 */
package tools.guojiao.com.gjui.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import tools.guojiao.com.gjtools.ToastUtils;

/**
 * 加载中对话框：转圈与一行提示文字。
 */
public class RxDialogLoading extends CustomDialog {

    private final TextView loadingText;

    public RxDialogLoading(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(dp(24), dp(20), dp(24), dp(16));
        GradientDrawable bg = new GradientDrawable();
        // CC is the alpha byte, about 80% opaque black.
        bg.setColor(Color.parseColor("#CC000000"));
        bg.setCornerRadius(dp(8));
        root.setBackground(bg);
        root.addView(new ProgressBar(context));
        loadingText = new TextView(context);
        loadingText.setText("加载中...");
        loadingText.setTextColor(Color.WHITE);
        loadingText.setPadding(0, dp(10), 0, 0);
        root.addView(loadingText);
        setContentView(root);
        // A transparent window leaves only the rounded panel visible.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void setLoadingText(String text) {
        loadingText.setText(text);
    }

    public void setLoadingColor(int color) {
        loadingText.setTextColor(color);
    }

    /**
     * 关闭并以 Toast 显示 message。
     */
    public void cancel(String message) {
        // cancel() goes through Dialog's cancel path, which runs any cancel listener and then
        // dismisses; the toast is shown afterwards through ToastUtils.
        cancel();
        ToastUtils.show(message);
    }
}
