/*
 * Full-width dialog with a close area, an image, a title and left and right buttons. The
 * constructor inflates the layout, stretches the window, finds the views and wires taps.
 * showWithConfig sets the title, button texts, colours, image resource and cancel behaviour from a
 * DialogConfig, then shows the dialog while the owning activity still passes
 * ActivityUtils.isAlive. The left button takes the config's cancel text and colour, and the right
 * button takes its sure text and colour.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common.tools.ClickUtils;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.StringUtils;

import com.peldavio.ui.dialog.config.DialogConfig;

import java.lang.ref.WeakReference;

import onemap.peldavio.com.gjonemap.R;

public class ImageDialog extends Dialog {

    private final RelativeLayout closeLayout;
    private final ImageView imageView;
    private final TextView titleView;
    private final TextView leftButton;
    private final TextView rightButton;
    /**
     * The activity is held weakly so the dialog does not keep it alive, and it is checked before
     * every show.
     */
    private final WeakReference<Activity> activityRef;
    private ImageLeftListener leftListener;
    private ImageRightListener rightListener;

    public ImageDialog(Activity context) {
        super(context, R.style.dialog_style);
        activityRef = new WeakReference<>(context);
        setContentView(R.layout.dialog_double_with_img);
        // 获取Dialog窗口
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            // 获取窗口属性
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Widens the window to the screen width; other window settings come from
            // R.style.dialog_style.
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // 设置窗口属性
            dialogWindow.setAttributes(lp);
        }
        closeLayout = findViewById(R.id.closeLayout);
        imageView = findViewById(R.id.imageView);
        titleView = findViewById(R.id.tvTitle);
        leftButton = findViewById(R.id.tvLeft);
        rightButton = findViewById(R.id.tvRight);
        bindListeners();

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                ImageDialog.this.dismiss();
            }
        });
    }

    public void setOnLeftClickListener(ImageLeftListener listener) {
        this.leftListener = listener;
    }

    public void setOnRightClickListener(ImageRightListener listener) {
        this.rightListener = listener;
    }

    private void bindListeners() {
        // The close area dismisses the dialog directly, without the debounce or either listener.
        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageDialog.this.dismiss();
            }
        });

        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops a second tap on the same button within 500 ms, using the timestamp kept on
                // the button's tag.
                if (ClickUtils.isFastClick(v)) {
                    return;
                }
                // Listeners are read at tap time, so they may be set after construction. With none
                // set, the tap does nothing and the dialog stays open.
                if (leftListener != null) {
                    leftListener.onClick();
                }
            }
        });

        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick(v)) {
                    return;
                }
                if (rightListener != null) {
                    rightListener.onClick();
                }
            }
        });

    }

    public interface ImageLeftListener {

        void onClick();

    }

    public interface ImageRightListener {

        void onClick();

    }


    private void applyConfig(DialogConfig config) {
        // Returns silently if any of these views is missing, leaving the dialog unconfigured.
        if (titleView == null || imageView == null || leftButton == null || rightButton == null) {
            return;
        }
        titleView.setText(config.title);
        // Colours are applied only when given, so a reused dialog keeps colours from an earlier
        // config. Color.parseColor throws IllegalArgumentException on text it cannot read.
        if (StringUtils.isNotEmpty(config.titleColor)) {
            titleView.setTextColor(Color.parseColor(config.titleColor));
        }

        leftButton.setText(config.cancel);
        if (StringUtils.isNotEmpty(config.cancelColor)) {
            leftButton.setTextColor(Color.parseColor(config.cancelColor));
        }

        rightButton.setText(config.sure);
        if (StringUtils.isNotEmpty(config.sureColor)) {
            rightButton.setTextColor(Color.parseColor(config.sureColor));
        }

        // iconId is taken as a drawable resource id for the image.
        imageView.setImageResource(config.iconId);

        // When cancelableType is true, config.cancelable governs back-key and outside-touch
        // cancelling. Otherwise it only governs touches outside the window.
        if (config.cancelableType) {
            setCancelable(config.cancelable);
        } else {
            setCanceledOnTouchOutside(config.cancelable);
        }
    }

    /**
     * Skips showing when config is null or the activity fails the alive check. The config is
     * applied fresh on every call.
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
