/*
 * Shows a confirmation dialog from a fixed layout, filling its title, content and button text and
 * colours from a DialogConfig and reporting taps on the sure button to one registered listener.
 * The constructor inflates the layout, finds the three text views and wires the button before any
 * config arrives. showConfig then applies the config and shows the dialog only while the owning
 * activity is still alive. The click handler reads the listener field on each tap, so the listener
 * can be set or replaced before or after the dialog is shown.
 */
package app.dialog.save;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import tools.guojiao.com.gjtools.ActivityUtils;
import app.common.tools.ClickUtils;
import tools.guojiao.com.gjtools.StringUtils;

import com.peldavio.ui.dialog.config.DialogConfig;

import java.lang.ref.WeakReference;

import onemap.peldavio.com.gjonemap.R;

public class SaveDialog extends Dialog {

    public void setOnSureClickListener(SaveSureListener listener) {
        this.sureListener = listener;
    }

    public interface SaveSureListener {
        void onSure();
    }

    private SaveSureListener sureListener;
    /**
     * A weak reference does not keep the activity reachable, so showConfig can find it collected
     * and skip showing.
     */
    private final WeakReference<Activity> activityRef;
    private final TextView titleView;
    private final TextView contentView;
    private final TextView sureView;

    public SaveDialog(Activity activity) {
        super(activity, R.style.dialog_style);

        activityRef = new WeakReference<>(activity);

        // The layout must be set before the findViewById calls below, otherwise they find no views
        // and return null.
        setContentView(R.layout.dialog_save_with_img);

        titleView = findViewById(R.id.tvTitle);
        contentView = findViewById(R.id.tvContent);
        sureView = findViewById(R.id.tv_Sure);

        bindSureClick();

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                dismiss();
            }
        });
    }

    /**
     * If any of the three views is missing, nothing is applied, not even the cancel flags. Colours
     * go through Color.parseColor only when non-empty, and that call throws
     * IllegalArgumentException for a string it cannot parse, such as "#12345".
     */
    private void applyConfig(DialogConfig config) {
        if (titleView == null || contentView == null || sureView == null) {
            return;
        }
        titleView.setText(config.title);
        if(StringUtils.isNotEmpty(config.titleColor)) {
            titleView.setTextColor(Color.parseColor(config.titleColor));
        }

        contentView.setText(config.content);
        if(StringUtils.isNotEmpty(config.contentColor)) {
            contentView.setTextColor(Color.parseColor(config.contentColor));
        }

        sureView.setText(config.sure);
        if(StringUtils.isNotEmpty(config.sureColor)) {
            sureView.setTextColor(Color.parseColor(config.sureColor));
        }

        // cancelableType picks which flag the single cancelable value drives: true sets back-key
        // and outside-touch cancelling together, false sets only outside-touch cancelling and
        // leaves the back key as it was.
        if(config.cancelableType) {
            setCancelable(config.cancelable);
        } else {
            setCanceledOnTouchOutside(config.cancelable);
        }
    }

    private void bindSureClick() {
        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps for which ClickUtils.isFastClick returns true are dropped before the
                // listener is reached.
                if (ClickUtils.isFastClick(v)) {
                    return;
                }
                if (sureListener != null) {
                    sureListener.onSure();
                }
            }
        });
    }

    /**
     * A null config, or an activity that has been collected or is no longer alive, makes this
     * return silently without showing anything.
     */
    public void showConfig(DialogConfig config) {
        if (activityRef == null || config == null) {
            return;
        }
        if (!ActivityUtils.isAlive(activityRef.get())) {
            return;
        }
        applyConfig(config);
        show();
    }
}
