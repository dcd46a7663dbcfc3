/*
 * Builds a confirm dialog in code on top of CustomDialog. init runs in both constructors after
 * super. It creates a vertical layout of logo, title, content and a row of two equal buttons, then
 * installs it as the content view. Both buttons start with a shared listener that dismisses the
 * dialog; setSureListener and setCancelListener replace that listener rather than adding to it.
 * The accessors and text setters write straight to the views created in init, so they work any
 * time after construction.
 */
package tools.guojiao.com.gjui.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 确认对话框：图标、标题、内容，底部“取消”“确定”两个按钮。
 * 按钮默认关闭对话框；setSureListener / setCancelListener 设置后按钮只执行给出的监听，需要时由监听自己关闭。
 */
public class ConfirmDialog extends CustomDialog {

    private ImageView logoView;
    private TextView titleView;
    private TextView contentView;
    /**
     * Package-private so other classes in this package can reach the button views directly.
     */
    TextView cancelView;
    TextView sureView;

    public ConfirmDialog(Context context) {
        super(context);
        init();
    }

    public ConfirmDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    private void init() {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        // dp comes from CustomDialog and rounds density-scaled values, so 20 dp at density 3 is 60
        // pixels.
        root.setPadding(dp(20), dp(16), dp(20), dp(8));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(8));
        // The rounded white background belongs to the root view, which is why the window
        // background is made transparent further down.
        root.setBackground(bg);

        logoView = new ImageView(getContext());
        LinearLayout.LayoutParams logoLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        logoLp.gravity = Gravity.CENTER_HORIZONTAL;
        // Wrap-content with no drawable, so the logo takes no space until an image is set through
        // getLogoView().
        root.addView(logoView, logoLp);

        titleView = new TextView(getContext());
        titleView.setText("提示");
        titleView.setTextSize(18);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setGravity(Gravity.CENTER);
        root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        contentView = new TextView(getContext());
        contentView.setTextSize(16);
        contentView.setTextColor(Color.parseColor("#666666"));
        contentView.setPadding(0, dp(12), 0, dp(16));
        root.addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        cancelView = button("取消", Color.parseColor("#999999"));
        sureView = button("确定", Color.parseColor("#2583EC"));
        // Zero width with weight 1 on each button splits the row evenly between them.
        buttons.addView(cancelView, new LinearLayout.LayoutParams(0, dp(44), 1));
        buttons.addView(sureView, new LinearLayout.LayoutParams(0, dp(44), 1));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        cancelView.setOnClickListener(close);
        // Installed during construction, so a later setSureListener or setCancelListener
        // overwrites this dismiss behaviour.
        sureView.setOnClickListener(close);

        // Comes after CustomDialog has already requested FEATURE_NO_TITLE, which the window
        // requires to happen first.
        setContentView(root);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Width is 85% of the screen width in pixels; calling initWindow afterwards would
            // widen it to MATCH_PARENT.
            getWindow().setLayout((int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView button(String text, int color) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(16);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    public ImageView getLogoView() {
        return logoView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getContentView() {
        return contentView;
    }

    /**
     * Overrides Dialog.setTitle so the text goes to the custom title view rather than the hidden
     * window title.
     */
    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setTitleText(CharSequence title) {
        setTitle(title);
    }

    public void setDialogTitle(CharSequence title) {
        setTitle(title);
    }

    public void setContent(CharSequence content) {
        contentView.setText(content);
    }

    public void setContentText(CharSequence content) {
        setContent(content);
    }

    public void setMessage(CharSequence content) {
        setContent(content);
    }

    public void setMessageText(CharSequence content) {
        setContent(content);
    }

    public void setDialogMessage(CharSequence content) {
        setContent(content);
    }

    public void setSureText(CharSequence text) {
        sureView.setText(text);
    }

    public void setSure(CharSequence text) {
        setSureText(text);
    }

    /**
     * Sure is the second button added to the row.
     */
    public void setSecondButtonText(CharSequence text) {
        setSureText(text);
    }

    public void setCancelText(CharSequence text) {
        cancelView.setText(text);
    }

    public void setCancel(CharSequence text) {
        setCancelText(text);
    }

    /**
     * Cancel is the first button added to the row.
     */
    public void setFirstButtonText(CharSequence text) {
        setCancelText(text);
    }

    public void setSureListener(View.OnClickListener listener) {
        sureView.setOnClickListener(listener);
    }

    public void setCancelListener(View.OnClickListener listener) {
        cancelView.setOnClickListener(listener);
    }
}
