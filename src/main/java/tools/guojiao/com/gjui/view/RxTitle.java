/*
 * Title bar built in code as a FrameLayout, with a back label anchored at the start and a
 * single-line title centred across the full width, both in white text. The back label does nothing
 * until setLeftFinish attaches a click listener.
 */
package tools.guojiao.com.gjui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 标题栏：左侧返回，中间标题。
 */
public class RxTitle extends FrameLayout {

    private final TextView leftView;
    private final TextView titleView;

    public RxTitle(Context context) {
        this(context, null);
    }

    public RxTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12 dp in pixels, used as the back label's side padding and, times four, as the 48 dp
        // minimum height.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        leftView = new TextView(context);
        leftView.setText("‹ 返回");
        leftView.setTextSize(16);
        leftView.setTextColor(Color.WHITE);
        leftView.setGravity(Gravity.CENTER_VERTICAL);
        leftView.setPadding(padding, 0, padding, 0);
        addView(leftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));
        titleView = new TextView(context);
        titleView.setTextSize(18);
        titleView.setTextColor(Color.WHITE);
        titleView.setSingleLine(true);
        // Centred in the whole frame, so the title stays at the bar's middle whatever the back
        // label's width.
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // The super constructor has already applied any XML background, so the blue default is
        // used only when none was given.
        if (getBackground() == null) {
            setBackgroundColor(Color.parseColor("#2583EC"));
        }
        setMinimumHeight(padding * 4);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * 点击左侧返回时关闭 activity。
     */
    public void setLeftFinish(final Activity activity) {
        leftView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }
}
