/*
 * A labelled input row. This horizontal LinearLayout inflates layout_two_text_view_edit and uses
 * its first child as the left TextView label and its second as the right EditText. Both
 * constructors call init, which reads the LlTextEditView styleable attributes and passes each
 * value through the public setters, so XML and code configure the children the same way. Callers
 * read the input through getRightText, or take the EditText itself from getRightView.
 */
package onemap.peldavio.com.gjonemap.plan_report.tools;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;

public class LlTextEditView extends LinearLayout {

    private TextView leftTextView;
    private EditText rightEditText;
    private Context context;

    public LlTextEditView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LlTextEditView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Defaults when an attribute is absent: enabled and focusable are true, both text sizes are
     * 14sp converted to pixels by DensityUtils.spToPx, both colours are black, and the texts and
     * hint are null.
     */
    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        setOrientation(LinearLayout.HORIZONTAL);
        TypedArray arg = context.obtainStyledAttributes(attrs, R.styleable.LlTextEditView);
        String left = arg.getString(R.styleable.LlTextEditView_lteLeftText);
        Boolean right_edit_enable = arg.getBoolean(R.styleable.LlTextEditView_lteRightEditEnable, true);
        Boolean right_edit_focusable = arg.getBoolean(R.styleable.LlTextEditView_lteRightEditFocusable, true);
        String right = arg.getString(R.styleable.LlTextEditView_lteRightText);
        String hint = arg.getString(R.styleable.LlTextEditView_lteHint);
        // getDimensionPixelSize already returns pixels, so the size setters apply the value with
        // COMPLEX_UNIT_PX and it is not scaled again. For example, if spToPx yields 28 for 14sp,
        // the label is drawn at 28 px.
        float leftSize = arg.getDimensionPixelSize(R.styleable.LlTextEditView_lteLeftTextSize, DensityUtils.spToPx(context, 14.0f));
        float rightSize = arg.getDimensionPixelSize(R.styleable.LlTextEditView_lteRightTextSize, DensityUtils.spToPx(context, 14.0f));
        int rightColor = arg.getColor(R.styleable.LlTextEditView_lteRightTextColor, Color.BLACK);
        int leftColor = arg.getColor(R.styleable.LlTextEditView_lteLeftTextColor, Color.BLACK);
        Drawable rightBG = arg.getDrawable(R.styleable.LlTextEditView_lteRightBackground);
        // Every attribute is copied into locals before the TypedArray is recycled, since it cannot
        // be read afterwards.
        arg.recycle();
        // Inflated with attachToRoot false and then added, so the inflated LinearLayout becomes
        // this view's child. The layout file must keep the TextView at index 0 and the EditText at
        // index 1, or the casts below fail.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_two_text_view_edit, this, false);
        leftTextView = (TextView) layout.getChildAt(0);
        rightEditText = (EditText) layout.getChildAt(1);
        addView(layout);
        setLeftText(left);
        setLeftTextSize(leftSize);
        setLeftTextColor(leftColor);
        setRightText(right);
        setRightEnable(right_edit_enable);
        setRightFocus(right_edit_focusable);
        setHint(hint);
        setRightTextSize(rightSize);
        setRightTextColor(rightColor);
        // View.setBackground exists only from API 16, so older devices ignore the background
        // attribute. When the attribute is absent, getDrawable returns null and
        // setBackground(null) removes the EditText's default background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            setRightBackground(rightBG);
        }
        setGravity(Gravity.CENTER_VERTICAL);
        requestLayout();
    }

    public String getRightText() {
        // Returns the current contents, which is an empty string when nothing has been typed.
        return rightEditText.getText().toString();
    }

    public EditText getRightView() {
        return this.rightEditText;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Always passes a height of 20dp (converted by DensityUtils.dpToPx) to the superclass
        // instead of the real new height h. Width and old size pass through unchanged.
        super.onSizeChanged(w, DensityUtils.dpToPx(context, 20.0f), oldw, oldh);
    }

    public void setHint(String hint) {
        rightEditText.setHint(hint);
    }

    public void setLeftText(String leftText) {
        leftTextView.setText(leftText);
    }

    public void setLeftTextColor(int leftTextColor) {
        leftTextView.setTextColor(leftTextColor);
    }

    public void setLeftTextSize(float leftTextSize) {
        // The value is taken as pixels, not sp.
        leftTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize);
    }

    public void setRightEnable(Boolean enable) {
        // A disabled EditText still shows its text but does not accept input.
        this.rightEditText.setEnabled(enable);
    }

    public void setRightFocus(Boolean enable) {
        this.rightEditText.setFocusable(enable);
    }

    public void setRightText(String rightText) {
        rightEditText.setText(rightText);
        // Every call is logged under the tag "AJAJ", including the one made from init.
        LoggerUtils.logI("AJAJ", "setRightText:" + rightText);
    }

    public void setRightTextColor(int rightTextColor) {
        rightEditText.setTextColor(rightTextColor);
    }

    public void setRightTextSize(float rightTextSize) {
        rightEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void setRightBackground(Drawable rightBG) {
        rightEditText.setBackground(rightBG);
    }

}
