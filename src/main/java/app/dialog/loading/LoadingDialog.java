/*
 * Builds and shows a centered, dimmed loading dialog with a message and a spinner. Each
 * showMessage call dismisses the dialog it created before and builds a fresh inner LoadingDialog
 * on the stored context, so this instance acts as a holder and the inner one is what appears on
 * screen. dismissDialog closes that inner dialog and stops this instance's spinner animation.
 */
package app.dialog.loading;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import onemap.peldavio.com.gjonemap.R;

class LoadingDialog extends Dialog {
    private final WeakReference<Context> contextRef;
    /**
     * The dialog currently shown for this holder, or null; replaced on every showMessageCancelable
     * call that gets past the checks.
     */
    private LoadingDialog dialog;
    private AnimationDrawable spinnerAnimation;

    public LoadingDialog(Context context) {
        super(context, R.style.Loading_Dialog_Style);
        contextRef = new WeakReference<>(context);
    }

    private boolean isBlankMessage(String message){
        // Empty, null and the literal text "null" are all treated as no message.
        return TextUtils.isEmpty(message)||"null".equals(message);
    }

    public void showMessage(String message) {
        showMessageCancelable(message,false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The spinner starts only once the window has focus; the spinnerImageView background in
        // the layout must be an AnimationDrawable, or this cast throws ClassCastException.
        if (hasFocus) {
            spinnerAnimation = (AnimationDrawable) ((ImageView) findViewById(R.id.spinnerImageView)).getBackground();
            spinnerAnimation.start();
        }
    }

    public void showMessageCancelable(String message,boolean cancelable) {
        if(contextRef==null){
            return;
        }

        // A blank message shows nothing and leaves any current dialog open.
        if(isBlankMessage(message)){
            return;
        }

        Context context = contextRef.get();
        if(context==null){
            return;
        }

        // Closes the previous dialog first, so this holder never has two open.
        dismissDialog();
        dialog = new LoadingDialog(context);
        dialog.setTitle("");
        dialog.setContentView(R.layout.dialog_loading);
        TextView waitTitle = dialog.findViewById(R.id.message);
        waitTitle.setText(message);
        dialog.setCanceledOnTouchOutside(cancelable);
        // Cancelling by an outside touch goes through dismissDialog, so the field is cleared as
        // well as the window closed.
        dialog.setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                dismissDialog();
            }
        });
        try {
            Window win = dialog.getWindow();
            if (win != null) {
                win.getAttributes().gravity = Gravity.CENTER;
                WindowManager.LayoutParams lp = win.getAttributes();
                // dimAmount runs from 0 (no dimming) to 1 (fully dark), so 0.3 lightly darkens
                // what lies behind.
                lp.dimAmount = 0.3f;
                win.setAttributes(lp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (dialog != null && !dialog.isShowing()) {
            this.dialog.show();
        }
    }

    public void dismissDialog() {
        if (dialog != null) {
            this.dialog.dismiss();
            this.dialog = null;
        }
        if (spinnerAnimation != null) {
            spinnerAnimation.stop();
            spinnerAnimation = null;
        }
    }

}
