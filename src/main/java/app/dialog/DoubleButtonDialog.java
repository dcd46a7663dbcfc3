/*
 * Full-width dialog with a title, a message and two buttons. The constructor inflates the layout,
 * stretches the window, finds the four views and wires both buttons to listeners that may be set
 * later. showWithConfig copies a DialogConfig's texts, colours and cancel behaviour onto the
 * views, then shows the dialog, but only while the owning activity still passes
 * ActivityUtils.isAlive. Button taps do not dismiss the dialog themselves; the listeners decide
 * what happens.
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

public class DoubleButtonDialog extends Dialog {

    private final TextView titleView;
    private final TextView contentView;
    private final TextView cancelButton;
    private final TextView sureButton;
    /**
     * The activity is held weakly so the dialog does not keep it in memory, and it is checked
     * again before every show.
     */
    private final WeakReference<Activity> activityRef;
    private DoubleCancelListener cancelListener;
    private DoubleSureListener sureListener;

    public DoubleButtonDialog(Activity context) {
        super(context, R.style.dialog_style);
        activityRef = new WeakReference<>(context);
        setContentView(R.layout.dialog_common_double);
        // 获取Dialog窗口
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            // 获取窗口属性
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Widens the window to the screen width. Everything else about the window comes from
            // R.style.dialog_style.
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // 设置窗口属性
            dialogWindow.setAttributes(lp);
        }
        titleView = findViewById(R.id.tvTitle);
        contentView = findViewById(R.id.tvContent);
        cancelButton = findViewById(R.id.tvCancel);
        sureButton = findViewById(R.id.tvSure);
        bindListeners();

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                DoubleButtonDialog.this.dismiss();
            }
        });
    }

    /**
     * The click handlers read the listener fields when a tap happens, so listeners can be set or
     * replaced before or after showing.
     */
    public void setOnCancelClickListener(DoubleCancelListener listener) {
        this.cancelListener = listener;
    }

    public void setOnSureClickListener(DoubleSureListener listener) {
        this.sureListener = listener;
    }

    private void bindListeners() {
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the shared 500 ms debounce stored on the button's tag, so a second tap
                // within half a second is dropped.
                if (ClickUtils.isFastClick(v)) {
                    return;
                }
                if (cancelListener != null) {
                    cancelListener.onClick();
                }
            }
        });

        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick(v)) {
                    return;
                }
                if (sureListener != null) {
                    sureListener.onClick();
                }
            }
        });

    }

    public interface DoubleCancelListener {

        void onClick();

    }

    public interface DoubleSureListener {

        void onClick();

    }

    private void applyConfig(DialogConfig config) {
        // Returns silently if the layout lacks any of the four ids, so nothing from the config is
        // applied.
        if (titleView == null || contentView == null || cancelButton == null || sureButton == null) {
            return;
        }
        titleView.setText(config.title);
        // Colours are applied only when given. A colour from an earlier config therefore stays on
        // a reused dialog, and Color.parseColor throws IllegalArgumentException on a string it
        // cannot read.
        if (StringUtils.isNotEmpty(config.titleColor)) {
            titleView.setTextColor(Color.parseColor(config.titleColor));
        }

        // Plain content text wins when non-empty; otherwise the contents value is shown.
        if (!StringUtils.isEmpty(config.content)) {
            contentView.setText(config.content);
        } else {
            contentView.setText(config.contents);
        }
        if (StringUtils.isNotEmpty(config.contentColor)) {
            contentView.setTextColor(Color.parseColor(config.contentColor));
        }

        cancelButton.setText(config.cancel);
        if (StringUtils.isNotEmpty(config.cancelColor)) {
            cancelButton.setTextColor(Color.parseColor(config.cancelColor));
        }
        sureButton.setText(config.sure);
        if (StringUtils.isNotEmpty(config.sureColor)) {
            sureButton.setTextColor(Color.parseColor(config.sureColor));
        }

        // When cancelableType is true, config.cancelable controls both back-key and outside-touch
        // cancelling. Otherwise it only controls cancelling by touches outside the window.
        if (config.cancelableType) {
            setCancelable(config.cancelable);
        } else {
            setCanceledOnTouchOutside(config.cancelable);
        }


    }

    /**
     * Does nothing when config is null or the activity is gone. The config is reapplied on every
     * call, so one instance can be shown again with different text.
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
