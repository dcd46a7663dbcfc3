/*
 * Shows an upload progress dialog: the same config-driven title, content and button as a
 * confirmation dialog, plus a progress bar and a percent label. After showConfig has shown it,
 * callers push values through updateProgress, which moves the UI update onto the activity's UI
 * thread. A value of 100 or more switches the texts to a finished state and sets sureEnabled, and
 * only then does a button tap reach the listener. Values sent before the dialog is showing are
 * dropped, so showConfig has to be called first.
 */
package app.dialog.upload;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import tools.guojiao.com.gjtools.ActivityUtils;
import app.common.tools.ClickUtils;
import tools.guojiao.com.gjtools.StringUtils;

import com.peldavio.ui.dialog.config.DialogConfig;

import java.lang.ref.WeakReference;

import onemap.peldavio.com.gjonemap.R;

public class UploadDialog extends Dialog {

    public void setOnSureClickListener(UploadSureListener listener) {
        this.sureListener = listener;
    }

    public interface UploadSureListener {
        void onSure();
    }

    private UploadSureListener sureListener;
    /**
     * Starts false and is set true only inside the update runnable once progress reaches 100; no
     * code shown here resets it, so a reused dialog stays enabled.
     */
    private boolean sureEnabled = false;
    private final WeakReference<Activity> activityRef;
    private final TextView titleView;
    private final TextView contentView;
    private final ProgressBar progressBar;
    private final TextView percentView;
    private final TextView sureView;

    public UploadDialog(Activity activity) {
        super(activity, R.style.dialog_style);

        activityRef = new WeakReference<>(activity);

        setContentView(R.layout.dialog_upload_with_img);

        titleView = findViewById(R.id.tvTitle);
        contentView = findViewById(R.id.tvContent);
        progressBar = findViewById(R.id.progressBar);
        percentView = findViewById(R.id.tvPercent);
        sureView = findViewById(R.id.tv_Done);

        bindSureClick();

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                dismiss();
            }
        });
    }

    /**
     * The config's button text lasts only until the first updateProgress call, which replaces it
     * with the fixed in-progress text.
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
                // the button only responds once the upload has finished
                if(!sureEnabled) {
                    return;
                }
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
     * Negative values are ignored, and there is no upper bound: 150 sets the bar, which
     * ProgressBar clamps to its max, shows "150%" and completes. A value dropped because the
     * dialog is hidden or the activity is gone is not queued for later. For example, 42 sets the
     * bar to 42, the label to "42%" and the button to the in-progress text, and leaves it
     * disabled.
     */
    public void updateProgress(final int progress) {
        if (progress < 0) {
            return;
        }
        if (progressBar == null || percentView == null || titleView == null || contentView == null || sureView == null) {
            return;
        }
        // isShowing is checked on the calling thread, before the update is posted to the UI
        // thread.
        if(!isShowing()) {
            return;
        }
        if (activityRef == null) {
            return;
        }
        Activity activity = activityRef.get();
        if (!ActivityUtils.isAlive(activity)) {
            return;
        }
        // runOnUiThread runs the update at once when already on the UI thread and otherwise posts
        // it, so calls from a worker thread are allowed.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressBar.setProgress(progress);
                percentView.setText(StringUtils.concat((String.valueOf(progress)), "%"));
                // The in-progress text is written on every update. At 100 or more the finished
                // text replaces it in the same runnable, so no intermediate frame shows it.
                sureView.setText("上传中...");
                if (progress >= 100) {
                    sureEnabled = true;
                    titleView.setText("上传完成");
                    contentView.setText("请点击 “完成” 按钮关闭");
                    sureView.setText("完成");
                    // setOnClickListener already made the view clickable; the sureEnabled flag set
                    // above is what actually lets taps through.
                    sureView.setClickable(true);
                    sureView.setBackgroundResource(R.drawable.icon_button_blue);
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
