/*
 * Full-width dialog with a title, a message and one confirm button. The constructor inflates the
 * layout, stretches the window, finds the views and wires the button. showWithConfig fills the
 * views from a DialogConfig and shows the dialog while the owning activity still passes
 * ActivityUtils.isAlive. The message becomes tappable and calls the content listener once a config
 * with non-empty contents has been applied.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.common.tools.ClickUtils;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.StringUtils;

import com.peldavio.ui.dialog.config.DialogConfig;

import java.lang.ref.WeakReference;

import onemap.peldavio.com.gjonemap.R;

public class SingleButtonDialog extends Dialog {

    private final TextView titleView;
    private final TextView contentView;
    private final TextView sureButton;
    /**
     * The activity is held weakly so the dialog does not keep it alive, and it is checked before
     * showing.
     */
    private final WeakReference<Activity> activityRef;
    private SingleContentListener contentListener;
    private SingleSureListener sureListener;

    public SingleButtonDialog(Activity context) {
        super(context, R.style.dialog_style);
        activityRef = new WeakReference<>(context);
        setContentView(R.layout.dialog_common_single);
        // 获取Dialog窗口
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            // 获取窗口属性
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Widens the window to the screen width; the rest comes from R.style.dialog_style.
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // 设置窗口属性
            dialogWindow.setAttributes(lp);
        }
        titleView = findViewById(R.id.tvTitle);
        contentView = findViewById(R.id.tvContent);
        sureButton = findViewById(R.id.tvSure);
        bindListeners();

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                SingleButtonDialog.this.dismiss();
            }
        });
    }

    /**
     * The content listener is read at tap time, but it only fires after applyConfig has made the
     * message tappable.
     */
    public void setOnContentClickListener(SingleContentListener listener) {
        this.contentListener = listener;
    }

    public void setOnSureClickListener(SingleSureListener listener) {
        this.sureListener = listener;
    }

    private void bindListeners() {
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a second tap within 500 ms, using the time stored on the button's tag.
                // The button never dismisses the dialog itself.
                if (ClickUtils.isFastClick(v)) {
                    return;
                }
                if (sureListener != null) {
                    sureListener.onClick();
                }
            }
        });

    }

    public interface SingleContentListener {

        void onClick();

    }

    public interface SingleSureListener {

        void onClick();

    }

    private void applyConfig(DialogConfig config) {
        // Returns silently if any of the three views is missing.
        if (titleView == null || contentView == null || sureButton == null) {
            return;
        }
        titleView.setText(config.title);
        // Colours are set only when given, so a reused dialog keeps earlier colours.
        // Color.parseColor throws IllegalArgumentException on text it cannot read.
        if (StringUtils.isNotEmpty(config.titleColor)) {
            titleView.setTextColor(Color.parseColor(config.titleColor));
        }

        // Plain content text wins when non-empty; otherwise contents is shown.
        if (!StringUtils.isEmpty(config.content)) {
            contentView.setText(config.content);
        } else {
            contentView.setText(config.contents);
        }

        if (StringUtils.isNotEmpty(config.contentColor)) {
            contentView.setTextColor(Color.parseColor(config.contentColor));
        }

        sureButton.setText(config.sure);
        if (StringUtils.isNotEmpty(config.sureColor)) {
            sureButton.setTextColor(Color.parseColor(config.sureColor));
        }

        // When cancelableType is true, config.cancelable governs back-key and outside-touch
        // cancelling. Otherwise it governs only outside touches.
        if (config.cancelableType) {
            setCancelable(config.cancelable);
        } else {
            setCanceledOnTouchOutside(config.cancelable);
        }

        // Whether the message is tappable depends on contents alone, even when plain content is
        // the text shown. The click handler is never removed, so it stays after a later config
        // without contents.
        if (config.contents != null && !StringUtils.isEmpty(config.contents.toString())) {
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (contentListener != null) {
                        contentListener.onClick();
                    }
                }
            });
        }
    }

    /**
     * Skips showing when config is null or the activity fails the alive check, and reapplies the
     * config on every call.
     */
    public void showWithConfig(final DialogConfig config) {
        if (activityRef == null || config == null) {
            return;
        }
        Activity alive = activityRef.get();
        if (!ActivityUtils.isAlive(alive)) {
            return;
        }
        applyConfig(config);
        show();
    }

}
