/*
 * Draws a pill-shaped track, a filled pill proportional to progress, and the whole percentage
 * centred on top. All three use one shared Paint whose colour and text size are reset on each
 * draw.
 */
package tools.guojiao.com.gjui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 水平进度条，进度 0 到 100，中间显示百分比。
 */
public class RxProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float progress;

    public RxProgressBar(Context context) {
        this(context, null);
    }

    public RxProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * 超出 0 到 100 的值按边界处理。
     */
    public void setProgress(float progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Default height is 20 dp; resolveSize keeps it unless the parent spec is EXACTLY, or
        // AT_MOST with a smaller limit.
        int height = (int) (20 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float radius = h / 2;
        rect.set(0, 0, getWidth(), h);
        paint.setColor(Color.parseColor("#E5E5E5"));
        canvas.drawRoundRect(rect, radius, radius, paint);
        // Fill width scales linearly, so progress 40 on a 300-pixel bar spans 0 to 120.
        rect.set(0, 0, getWidth() * progress / 100f, h);
        paint.setColor(Color.parseColor("#2583EC"));
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(Color.parseColor("#333333"));
        paint.setTextSize(h * 0.7f);
        // The int cast truncates, so 99.9 shows "99%". Subtracting half of ascent plus descent
        // from mid-height centres the glyphs vertically.
        canvas.drawText((int) progress + "%", getWidth() / 2f, h / 2 - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
