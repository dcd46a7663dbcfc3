/*
 * Shows a non-cancelable privacy-agreement dialog with two clickable document titles inside its
 * text and two buttons. onCreate builds the texts, marks the titles as ClickableSpans and binds
 * the buttons. Every click on a span or a button is first filtered by ClickUtils.isFastClick and
 * then passed to the matching listener if one is set. The dialog never dismisses itself, so the
 * cancel and sure listeners decide what happens next.
 */
package app.dialog.privacy;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import app.common.tools.ClickUtils;
import onemap.peldavio.com.gjonemap.R;

public class PrivacyDialog extends Dialog {
    public PrivacyDialog(Activity activity) {
        super(activity, R.style.dialog_style);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_privacyagreement);
        // tvContent1 and tvContent2 show one sentence split across two views: the first ends with
        // the user-agreement title and the second starts with the privacy-policy title.
        TextView tvContent1 = findViewById(R.id.tvContent1);
        //加入可点击部分
        SpannableString spannableString = new SpannableString("请您在使用前点击阅读《用户协议》与");
        // Span 10 to 16, end exclusive, covers the six characters of 《用户协议》 including the
        // brackets; changing the text above means recounting these indices.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // Dropped on a fast repeat tap; otherwise reported as the before-content click.
                if (ClickUtils.isFastClick(view)) {
                    return;
                }
                if (beforeContentListener != null) {
                    beforeContentListener.onBeforeContentClick();
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                //设置画笔的一些属性，去掉下划线
                ds.setUnderlineText(false);
                // The color is parsed as ARGB, so the leading FF makes the link color fully
                // opaque.
                ds.setColor(Color.parseColor("#FF107AEE"));
            }
        },10,16, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        //必须设置点击事件才会触发
        tvContent1.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent1.setText(spannableString);

        TextView tvContent2 = findViewById(R.id.tvContent2);
        SpannableString spannableString1 = new SpannableString("《隐私政策》，如果同意，请点击下方“同意”按钮开启APP。");
        // Indices 0 to 5 (end 6 is exclusive) of the string below are clickable. Edit them
        // together with the text.
        spannableString1.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                if (ClickUtils.isFastClick(view)) {
                    return;
                }
                if (afterContentListener != null) {
                    afterContentListener.onAfterContentClick();
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                //设置画笔的一些属性，去掉下划线
                ds.setUnderlineText(false);
                ds.setColor(Color.parseColor("#FF107AEE"));
            }
        },0,6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        //必须设置点击事件才会触发
        tvContent2.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent2.setText(spannableString1);
        // The buttons are looked up here, after setContentView, so cancelView and sureView stay
        // null until onCreate has run on first show.
        cancelView = findViewById(R.id.tvCancel);
        sureView = findViewById(R.id.tvSure);
        // The back key and outside touches cannot close the dialog; only the button listeners can
        // act.
        setCancelable(false);
        bindButtons();
    }
    /**
     * Listeners are read when a click happens, so they can be set before or after the dialog is
     * shown.
     */
    private TextView cancelView, sureView;
    private CancelClickListener cancelListener;
    private SureClickListener sureListener;
    private AfterContentClickListener afterContentListener;
    private BeforeContentClickListener beforeContentListener;

    public void setOnAfterContentClickListener(AfterContentClickListener listener) {
        this.afterContentListener = listener;
    }

    public void setOnBeforeContentClickListener(BeforeContentClickListener listener) {
        this.beforeContentListener = listener;
    }

    public void setOnCancelClickListener(CancelClickListener listener) {
        this.cancelListener = listener;
    }

    public void setOnSureClickListener(SureClickListener listener) {
        this.sureListener = listener;
    }

    /**
     * Both buttons follow one rule: fast repeat taps are dropped, and with no listener a tap does
     * nothing and leaves the dialog open.
     */
    private void bindButtons() {
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick(view)) {
                    return;
                }
                if (cancelListener != null) {
                    cancelListener.onCancelClick();
                }
            }
        });
        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick(view)) {
                    return;
                }
                if (sureListener != null) {
                    sureListener.onSureClick();
                }
            }
        });
    }

    /**
     * 详细政策点击
     */
    public interface AfterContentClickListener {
        void onAfterContentClick();
    }

    /**
     * 用户协议点击
     */
    public interface BeforeContentClickListener {
        void onBeforeContentClick();
    }

    /**
     * 取消接口
     */
    public interface CancelClickListener {
        void onCancelClick();
    }

    /**
     * 确定接口
     */
    public interface SureClickListener {
        void onSureClick();
    }

}
