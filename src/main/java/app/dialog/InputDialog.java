/*
 * Full-width dialog that asks for a line of text. It has a title, a note line, an input field and
 * sure and cancel buttons. The constructor inflates the layout, stretches the window, finds the
 * views and wires both buttons. showWithConfig applies texts, hint, colours and cancel behaviour
 * from a DialogConfig, then shows the dialog while the owning activity still passes
 * ActivityUtils.isAlive. Tapping sure hands the field's current text to the submit listener, and
 * neither button closes the dialog by itself.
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
import android.widget.EditText;
import android.widget.TextView;

import app.common.tools.ClickUtils;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.StringUtils;

import com.peldavio.ui.dialog.config.DialogConfig;

import java.lang.ref.WeakReference;

import onemap.peldavio.com.gjonemap.R;

public class InputDialog extends Dialog {

    private final TextView titleView;
    private final TextView toastView;
    private final EditText inputView;
    private final TextView sureButton;
    private final TextView cancelButton;
    /**
     * The activity is held weakly so an open dialog does not keep it alive, and it is checked
     * before each show.
     */
    private final WeakReference<Activity> activityRef;
    private InputCancelListener cancelListener;
    private InputSureListener sureListener;

    public InputDialog(Activity context) {
        super(context, R.style.dialog_style);
        activityRef = new WeakReference<>(context);
        setContentView(R.layout.dialog_double_with_edittext);
        // 获取Dialog窗口
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            // 获取窗口属性
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Widens the window to the screen width; the rest of the window look comes from
            // R.style.dialog_style.
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // 设置窗口属性
            dialogWindow.setAttributes(lp);
        }
        titleView = findViewById(R.id.tvTitle);
        inputView = findViewById(R.id.editText);
        toastView = findViewById(R.id.tvToast);
        sureButton = findViewById(R.id.tvSure);
        cancelButton = findViewById(R.id.tvCancel);
        bindListeners();

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                InputDialog.this.dismiss();
            }
        });
    }

    public void setOnCancelClickListener(InputCancelListener listener) {
        this.cancelListener = listener;
    }

    public void setOnSureClickListener(InputSureListener listener) {
        this.sureListener = listener;
    }

    private void bindListeners() {
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops repeat taps within 500 ms, using the timestamp stored on the button's tag.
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
                // Nothing is read or sent unless a submit listener is set.
                if (sureListener != null) {
                    String msg = "";
                    if (inputView != null) {
                        // The text is passed exactly as typed, with no trimming or empty check, so
                        // an empty field submits "". The listener has to validate the text and
                        // dismiss the dialog.
                        msg = inputView.getText().toString();
                    }
                    sureListener.onSubmit(msg);
                }
            }
        });

    }

    public interface InputCancelListener {

        void onClick();

    }

    public interface InputSureListener {

        void onSubmit(String msg);

    }


    private void applyConfig(DialogConfig config) {
        // Returns silently if any of the five views is missing, so none of the config is applied.
        if (titleView == null || inputView == null || toastView == null || sureButton == null || cancelButton == null) {
            return;
        }
        titleView.setText(config.title);
        // Colours are applied only when given, so a reused dialog keeps earlier colours.
        // Color.parseColor throws IllegalArgumentException on text it cannot read.
        if (StringUtils.isNotEmpty(config.titleColor)) {
            titleView.setTextColor(Color.parseColor(config.titleColor));
        }

        // The note line's text and colour come from the config's toast fields.
        toastView.setText(config.toast);
        if (StringUtils.isNotEmpty(config.toastColor)) {
            toastView.setTextColor(Color.parseColor(config.toastColor));
        }

        inputView.setHint(config.hint);
        // One hint colour is used for both the hint and the typed text.
        if (StringUtils.isNotEmpty(config.hintColor)) {
            inputView.setTextColor(Color.parseColor(config.hintColor));
            inputView.setHintTextColor(Color.parseColor(config.hintColor));
        }

        sureButton.setText(config.sure);
        if (StringUtils.isNotEmpty(config.sureColor)) {
            sureButton.setTextColor(Color.parseColor(config.sureColor));
        }

        cancelButton.setText(config.cancel);
        if (StringUtils.isNotEmpty(config.cancelColor)) {
            cancelButton.setTextColor(Color.parseColor(config.cancelColor));
        }

        // When cancelableType is true, config.cancelable controls back-key and outside-touch
        // cancelling. Otherwise it only controls touches outside the window.
        if (config.cancelableType) {
            setCancelable(config.cancelable);
        } else {
            setCanceledOnTouchOutside(config.cancelable);
        }
    }

    /**
     * Does nothing for a null config or a dead activity. The config is applied on each call, and
     * the typed text is left as it was between shows.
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
