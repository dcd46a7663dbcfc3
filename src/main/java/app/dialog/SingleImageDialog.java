/*
 * Shows a full-width dialog with an image, a title, content text and one confirm button, all
 * styled from a DialogConfig, with an optional countdown that closes it. showWithConfig checks the
 * config and that the owning Activity is still alive. It then lets applyConfig fill the views and
 * possibly start a CountDownHelper before show() is called. The helper calls back into onTick,
 * which rewrites the content with the remaining seconds, and into onFinish, which notifies the
 * TimeDoneListener and dismisses. Every dismissal stops the timer through the dismiss listener set
 * in the constructor.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldavio.ui.dialog.config.DialogConfig;

import java.lang.ref.WeakReference;

import tools.guojiao.com.gjtools.ActivityUtils;
import app.common.tools.ClickUtils;
import app.common.tools.CountDownHelper;
import tools.guojiao.com.gjtools.StringUtils;
import onemap.peldavio.com.gjonemap.R;

/**
 * Dialog  单个按钮，上方带图片
 */
public class SingleImageDialog extends Dialog implements CountDownHelper.CountDownListener{

    //timedone listener
    public interface TimeDoneListener{
        void onTimeDone();
    }

    //view controls
    private final ImageView imageView;
    private final TextView titleView,contentView,sureView;

    /**
     * Held weakly so the dialog does not keep the Activity reachable; showWithConfig reads it to
     * refuse showing once the Activity is gone.
     */
    private final WeakReference<Activity> activityRef;
    //callbacks
    private SureClickListener sureClickListener;//点击
    private TimeDoneListener timeDoneListener;//计时完成

    private CountDownHelper countdownTimer;//计时

    /**
     * The content as configured, kept so each tick rebuilds the text from it rather than from the
     * view, which by then already holds the previous tick's countdown prefix.
     */
    private String contentText;

    public SingleImageDialog(Activity activity) {
        super(activity, R.style.dialog_style);
        activityRef = new WeakReference<>(activity);
        // The layout must be set before the findViewById calls below, or they find nothing.
        setContentView(R.layout.dialog_single_with_img);

        Window win = this.getWindow();//获取window
        if (win != null) {
            WindowManager.LayoutParams params = win.getAttributes();
            // Only the width is forced to the screen width; the height comes from the style and
            // layout.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            win.setAttributes(params);
        }

        imageView = findViewById(R.id.imageView);
        titleView = findViewById(R.id.tvTitle);
        contentView = findViewById(R.id.tvContent);
        sureView = findViewById(R.id.tvSure);
        bindSureClick();

        //add listeners
        setOnDismissListener(new OnDismissListener(){
            @Override public void onDismiss(DialogInterface dialogInterface) {
                // Every dismissal passes through here, including the one from onFinish, so the
                // timer is stopped however the dialog closes.
                onDialogDismissed();
            }
        });
    }


    /**
     * A tap that ClickUtils.isFastClick flags is dropped, and with no listener set a tap does
     * nothing; the dialog is not dismissed here, so the listener decides whether to close it.
     */
    private void bindSureClick(){
        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick(v)) {
                    return;
                }
                if(sureClickListener != null){
                    sureClickListener.onSureClick();
                }
            }
        });
    }

    //add callbacks
    public void setOnSureClickListener(SureClickListener listener){
        this.sureClickListener = listener;
    }

    public void setOnTimeDoneListener(TimeDoneListener listener){
        this.timeDoneListener = listener;
    }



    //apply configurations
    private void applyConfig(DialogConfig config){
        // Returns before setting anything if any view was not found, so a config is applied either
        // in full or not at all.
        if(titleView==null||contentView==null||sureView==null){
            return;
        }
        if(imageView==null){
            return;
        }
        titleView.setText(config.title);
        // Colors are applied only when given; Color.parseColor throws IllegalArgumentException for
        // a string it cannot parse.
        if(StringUtils.isNotEmpty(config.titleColor)){
            titleView.setTextColor(Color.parseColor(config.titleColor));
        }

        this.contentText = config.content;
        contentView.setText(contentText);
        if(StringUtils.isNotEmpty(config.contentColor)){
            contentView.setTextColor(Color.parseColor(config.contentColor));
        }

        sureView.setText(config.sure);
        if(StringUtils.isNotEmpty(config.sureColor)){
            sureView.setTextColor(Color.parseColor(config.sureColor));
        }

        // config.iconId must be a drawable resource id.
        this.imageView.setImageResource(config.iconId);//设置img

        //set cancelable
        if(config.cancelableType){
            // With cancelableType true, config.cancelable governs back-key and outside-touch
            // cancelling together; with false, only the outside-touch setting is changed directly.
            setCancelable(config.cancelable);
        }
        else{
            setCanceledOnTouchOutside(config.cancelable);
        }

        if(config.isTimes){
            // The timer starts before show(). Ticks arrive in onTick and the end in onFinish.
            if(countdownTimer!=null){
                // A timer left from an earlier showWithConfig call is stopped first, so two timers
                // do not both write into the content view and both dismiss.
                countdownTimer.stop();
            }
            countdownTimer = new CountDownHelper(this,config.times);
            countdownTimer.start();
        }
    }

    public void showWithConfig(DialogConfig config){
        if(activityRef==null){
            return;
        }

        if(config==null){
            return;
        }

        Activity activity = activityRef.get();
        if(!ActivityUtils.isAlive(activity)){
            return;
        }

        // The config goes in before show(), so the first frame already has the text and any timer
        // is already running.
        applyConfig(config);
        show();
    }

    //count down
    @Override
    public void onTick(long second) {//秒

        if(contentView==null){
            return;
        }

        // For example, second 5 gives "5 秒", which StringUtils.joinText combines with the
        // configured content; the whole content view is replaced on every tick.
        String timesText = second + " 秒";
        final String textTobeShow = StringUtils.joinText(timesText,contentText);
        contentView.setText(textTobeShow);
    }

    @Override
    public void onFinish() {
        // The listener runs before dismiss, while the dialog is still showing.
        if(timeDoneListener != null){
            timeDoneListener.onTimeDone();
        }
        this.dismiss();
    }


    //dismiss the dialog
    private void onDialogDismissed(){
        // This runs on every dismissal, also after the timer has finished by itself, so
        // CountDownHelper.stop is called on a finished timer too.
        if(countdownTimer!=null){
            countdownTimer.stop();
        }
        this.dismiss();
    }






    public interface SureClickListener {//确定
        void onSureClick();
    }


}
