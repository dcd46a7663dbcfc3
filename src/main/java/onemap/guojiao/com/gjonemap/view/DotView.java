/*
 * Draws a filled, anti-aliased circle whose diameter is the smaller of the view's width and
 * height. The colour defaults to #2583EC and can be changed with setPaintColor.
 */
package onemap.guojiao.com.gjonemap.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class DotView extends View {

    private int width = 50;
    private int height = 50;
    private Paint paint;
    private int paintColor = Color.parseColor("#2583EC");



    public DotView(Context context) {
        super(context);
        initPaint();
    }

    public DotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = Math.min(width,height);
        paint.setColor(paintColor);
        // The circle sits in the top-left square, so an 80x40 view gets radius 20 centred at
        // (20,20); width and height stay 50 until onMeasure runs.
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
    }

    /**
     * Does not invalidate the view, so the new colour appears only at the next redraw.
     */
    public void setPaintColor(int paintColor) {
        this.paintColor = paintColor;
    }
}
