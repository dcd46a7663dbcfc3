/*
 * Draws a single line series as an Android view whose x axis scrolls horizontally once the items
 * outnumber visibleItemCount. setLineChartConfig stores styling, the data list and values derived
 * from it. onLayout resets the scroll offset and its limits, and onDraw draws the x labels from
 * currentOffset, then the y axis, then the line, because each step fills positions the next one
 * reads. Drags go through a GestureDetector to onScroll, which clamps currentOffset, tells the
 * parent whether it may intercept the touch, and redraws.
 */
package com.garbelix.chart.linechart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.garbelix.chart.ChartConfig;
import com.garbelix.chart.ChartEntity;
import com.garbelix.chart.ChartUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 折线图
 */
public class LineChart extends View implements GestureDetector.OnGestureListener {

    private final Context context;

    // View宽、高、默认值800
    private int width  = 800;
    private int height = 800;

    // 左 Y 轴居左边显示的宽度
    private int leftMargin   = 120;
    // X 轴 原点居下边显示的高度
    private int bottomMargin = 70;
    // 默认间距
    private int margin       = 10;
    // 没有数据时，文字绘画
    private Paint noDataPaint;
    // X, Y 轴绘画 , 交互线绘画
    private Paint axisPaint;
    // 折线图 绘画
    private Paint linePaint;

    // data series
    private List<ChartEntity> lineList;

    // default axis data
    private float[] yValues;
    /**
     * Widest y label from the data, used in onDraw to size leftMargin.
     */
    private String maxLabel;
    /**
     * Pairs of axis value and drawn y, filled by drawYAxis and turned into the y mapping in
     * drawLineSeries.
     */
    private List<ChartEntity> linePoints;
    /**
     * Level from ChartUtils.getUnitLevel; it sets bottomMargin and is passed to the x-label
     * drawing.
     */
    private int unitSize;

    // default no-data text size, spx
    private int noDataTextSize  = 0;
    // default no-data text color
    private int noDataTextColor = Color.parseColor("#000000");
    // custom no-data text
    private String noDataText   = "";
    // default axis stroke width, px
    private int axisStrokeWidth = 0;
    // default axis text size, sp
    private int axisTextSize    = 0;
    // default axis text color
    private int axisTextColor   = Color.parseColor("#000000");

    /**
     * Stroke width in px after setLineChartConfig; while 0 the line is not drawn.
     */
    private int lineStrokeWidth = 0;
    // default line text size, sp
    private int lineTextSize    = 0;
    // default line text color
    private int lineTextColor   = Color.parseColor("#D7E4FF");
    // show line dots
    private boolean showLineDot = false;

    /**
     * x of each item's label slot at the current scroll offset, rebuilt by drawXAxis on every
     * draw.
     */
    private float[] xPositions;

    // move in x axis
    // gesture
    private GestureDetector gestureDetector;

    // current Offset, default 0
    private float currentOffset;
    // max Offset
    private float maxOffset;
    // min Offset
    private int minOffset;
    // X axis default display number
    private int visibleItemCount = 8;

    // content start position
    private int contentStart;

    /**
     * Both constructors take attributes, which are only passed to View; all styling comes from
     * setLineChartConfig.
     */
    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPaints();
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initPaints();
    }

    private void initPaints() {
        noDataPaint = new Paint();
        noDataPaint.setAntiAlias(true);
        noDataPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        axisPaint = new Paint();
        axisPaint.setAntiAlias(true);
        axisPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        // Without a context no detector is made, and drags are then ignored.
        if (context != null) {
            gestureDetector = new GestureDetector(context, this);
        }
    }

    /**
     * While a drag moves the content the parent is told not to take over the touch; at either
     * scroll limit it is allowed again so an enclosing scroll container can continue. Exceptions
     * are printed and swallowed.
     */
    private void disallowParentIntercept(boolean disallow) {
        ViewParent parentView = null;
        try {
            parentView = getParent();
        } catch(Exception e) {
            e.printStackTrace();
        }
        if (parentView == null) {
            return;
        }
        try {
            parentView.requestDisallowInterceptTouchEvent(disallow);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // when bar chart data is null
    private void drawNoData(Canvas canvas) {
        if (canvas == null || noDataPaint == null) {
            return;
        }

        if (noDataTextSize <= 0) {
            return;
        }

        if (ChartUtils.isEmptyOrNull(noDataText)) {
            return;
        }

        noDataPaint.setColor(noDataTextColor);
        noDataPaint.setTextSize(noDataTextSize);
        final int width = ChartUtils.measureTextWidth(noDataPaint, noDataText);
        // Centers the text, halving each width before subtracting.
        float textX = this.width / 2 - width / 2;
        float textY = this.height / 2.f;
        canvas.drawText(noDataText, textX, textY, noDataPaint);
    }

    // bottom x axis
    private void drawXAxis(Canvas canvas) {
        if (canvas == null || axisPaint == null) {
            return;
        }

        if (lineList == null || lineList.size() <= 0) {
            return;
        }

        // bottom line
        float originX = leftMargin + axisStrokeWidth;
        // The baseline sits bottomMargin plus the stroke above the bottom and runs to the right
        // edge.
        float valueY = height - bottomMargin - axisStrokeWidth;
        canvas.drawLine(originX, valueY, width, valueY, axisPaint);

        // draw each other text
        float textX = currentOffset;
        float textY = height - margin;

        // Each slot is one getIntervalXUnit wide and the first starts at currentOffset, so
        // scrolling moves every label and, through xPositions, the line.
        float intervalUnit = getIntervalXUnit();

        xPositions = new float[lineList.size()];
        for (int i = 0, size = lineList.size(); i < size; i++) {
            ChartEntity lineEntity = lineList.get(i);
            if (lineEntity == null) {
                continue;
            }

            String key = lineEntity.getUnit();
            // Items without a label still get a slot position, so the line keeps its spacing.
            if (TextUtils.isEmpty(key)) {
                xPositions[i] = textX;
                textX += intervalUnit;
                continue;
            }

            // draw text
            ChartUtils.drawMultiLineText(canvas, axisPaint, height, textX, textY, key, unitSize, margin);
            xPositions[i] = textX;

            // move right x
            textX += intervalUnit;
        }
    }

    private void drawYAxis(Canvas canvas) {
        if (canvas == null || axisPaint == null) {
            return;
        }

        if (lineList == null || lineList.size() <= 0) {
            return;
        }

        if (yValues == null) {
            return;
        }

        // The y axis ignores currentOffset and stays fixed; labels step up from the baseline by
        // (height - bottomMargin) / label count, and each value is saved with its y for the line
        // mapping.
        float originalX = leftMargin + axisStrokeWidth;

        float valueY = height - bottomMargin - axisStrokeWidth;
        float originY = valueY;
        float stopY = 0;

        // draw Y axis
        canvas.drawLine(originalX, originY, originalX, stopY, axisPaint);

        float textX = margin + axisStrokeWidth;
        float intervalUnit = (float) (height - bottomMargin) / yValues.length;

        linePoints = new ArrayList<>();
        for (float yValue : yValues) {
            canvas.drawText(String.valueOf(yValue), textX, valueY, axisPaint);
            ChartEntity entity = new ChartEntity();
            entity.setKey(yValue);
            entity.setValue(valueY);
            linePoints.add(entity);

            valueY -= intervalUnit;
        }
    }

    // line series
    private void drawLineSeries(Canvas canvas) {
        if (canvas == null || linePaint == null || lineList == null || lineList.size() <= 0) {
            return;
        }

        if (xPositions == null) {
            return;
        }

        if (lineList.size() != xPositions.length) {
            return;
        }

        if (lineTextSize <= 0 || lineStrokeWidth <= 0) {
            return;
        }

        canvas.save();
        linePaint.setColor(lineTextColor);
        linePaint.setTextSize(lineTextSize);
        linePaint.setStrokeWidth(lineStrokeWidth);

        // Line y values come from parameters ChartUtils derives from the (value, y) pairs
        // drawYAxis recorded in this draw.
        float[] yParams = ChartUtils.getLineParams(linePoints);
        if (yParams == null || yParams.length != 2) {
            return;
        }

        final int lineSize = lineList.size();
        for (int i = 0; i < lineSize - 1; i++) {
            ChartEntity lineEntity = lineList.get(i);
            ChartEntity otherLineEntity = lineList.get(i + 1);
            if (lineEntity == null || otherLineEntity == null) {
                continue;
            }
            // Points and dots are drawn four margins right of the slot x.
            float lineEntityX = xPositions[i];
            float lineEntityY = ChartUtils.linearValue(yParams, lineEntity.getData());

            float otherLineEntityX = xPositions[i + 1];
            float otherLineEntityY = ChartUtils.linearValue(yParams, otherLineEntity.getData());

            // draw
            canvas.drawLine(lineEntityX + margin * 4, lineEntityY, otherLineEntityX + margin * 4, otherLineEntityY, linePaint);
        }

        if (!showLineDot) {
            return;
        }

        for (int i = 0; i < lineSize; i++) {
            ChartEntity entity = lineList.get(i);
            if (entity == null) {
                continue;
            }
            float dotEntityX = xPositions[i] + margin * 4;
            float dotEntityY = ChartUtils.linearValue(yParams, entity.getData());
            // Dots have radius 10 and are not stored as tap targets.
            canvas.drawCircle(dotEntityX, dotEntityY, 10, linePaint);
        }
    }

    /**
     * Splits the width right of the y axis among at most visibleItemCount items, so with more
     * items the content runs past the edge and must scroll. Example: width 1080, leftMargin 120,
     * stroke 2, 12 items and 8 visible give 958 / 8 = 119.75 px. A null list returns a fixed
     * width.
     */
    private float getIntervalXUnit() {
        if (lineList == null) {
            return 158.25f;
        }

        int leastCurrentSize = Math.min(lineList.size(), visibleItemCount);
        float leastWidth = width - (leftMargin + axisStrokeWidth);
        return leastWidth / leastCurrentSize;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Only the no-data text is drawn unless the data sum is positive.
        float sumData = ChartUtils.sumData(lineList);
        if (sumData <= 0) {
            drawNoData(canvas);
            return;
        }

        margin = ChartUtils.getDefaultPadding(context);

        // Both are zero until setLineChartConfig sets them.
        if (axisTextSize <= 0 || axisStrokeWidth <= 0){
            return;
        }

        // xy axis paint settings
        axisPaint.setColor(axisTextColor);
        axisPaint.setTextSize(axisTextSize);
        axisPaint.setStrokeWidth(axisStrokeWidth);

        // left y axis width
        leftMargin = ChartUtils.getLabelWidth(axisPaint, margin, maxLabel);
        // bottom margin from the unit level
        bottomMargin = ChartUtils.getTextSizeByLevel(context, unitSize);

        // Order matters: drawXAxis fills xPositions and drawYAxis fills linePoints, both read by
        // drawLineSeries.
        drawXAxis(canvas);
        drawYAxis(canvas);

        drawLineSeries(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if(lineList != null){
            // Each layout pass puts the content back at its start and recomputes the limits;
            // leftMargin and margin here hold what the latest draw set, or their defaults before
            // the first draw.
            contentStart = leftMargin + axisStrokeWidth + margin;
            currentOffset = contentStart;
            float intervalUnit = getIntervalXUnit();
            // the 1/3 unit as minOffset, get negative from 0
            minOffset = (int) (width - contentStart - (lineList.size() - 1) * intervalUnit - intervalUnit / 3.0f);
            maxOffset = currentOffset;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Stores the spec sizes as they are; all positions and the scroll limits derive from them.
        this.width = MeasureSpec.getSize(widthMeasureSpec);
        this.height = MeasureSpec.getSize(heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // no have data
        if (lineList == null) {
            return super.onTouchEvent(event);
        }

        // details data lower than device width
        if (lineList.size() <= visibleItemCount) {
            // All items fit without scrolling, so touches get the plain view handling, which
            // clicks once when the finger lifts.
            return super.onTouchEvent(event);
        }

        // gesture
        if(gestureDetector != null){
            // The detector's result is ignored, and true is returned so the view keeps receiving
            // the rest of the gesture.
            gestureDetector.onTouchEvent(event);
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    // config
    public void setLineChartConfig(ChartConfig lineChartConfig) {
        if (lineChartConfig == null) {
            return;
        }
        axisStrokeWidth = ChartUtils.dpToPx(context, lineChartConfig.mXYStrokeWidth);
        axisTextSize    = ChartUtils.spToPx(context, lineChartConfig.mXYTextSize);
        axisTextColor   = lineChartConfig.mXYTextColor;

        lineStrokeWidth = ChartUtils.dpToPx(context, lineChartConfig.mLineStrokeWidth);
        lineTextSize    = ChartUtils.spToPx(context, lineChartConfig.mLineTextSize);
        lineTextColor   = lineChartConfig.mLineTextColor;
        showLineDot     = lineChartConfig.mShowLineDot;

        noDataTextSize  = ChartUtils.spToPx(context, lineChartConfig.mNoDataTextSize);
        noDataTextColor = lineChartConfig.mNoDataTextColor;
        noDataText      = lineChartConfig.mNoDataText;

        this.lineList       = lineChartConfig.mLineList;
        this.yValues        = ChartUtils.calculateAxisValues(lineList);
        this.maxLabel       = ChartUtils.getMaxAxisLabel(lineList);
        this.unitSize       = ChartUtils.getUnitLevel(lineList);
        // A non-positive count keeps the current visibleItemCount. Scroll limits are only
        // recomputed in onLayout, so new data needs a layout pass to update them.
        this.visibleItemCount = lineChartConfig.mDefaultItem<=0?visibleItemCount:lineChartConfig.mDefaultItem;
    }

    /**
     * onTouchEvent does not use the detector's results, so the return values of these callbacks do
     * not change touch handling.
     */
    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Only drags that start between the content start and 100 px short of the right edge
        // scroll.
        if (e1.getX() > contentStart && e1.getX() < width - 100) {
            // distanceX is the previous x minus the current one, so negating it moves the content
            // with the finger.
            float offset = -distanceX;
            // The new offset is clamped to minOffset..maxOffset; at a limit the parent may
            // intercept, inside the range it may not, and the offset is truncated to whole pixels.
            if (currentOffset + offset > maxOffset) {
                currentOffset = maxOffset;
                disallowParentIntercept(false);
            } else if (currentOffset + offset < minOffset) {
                currentOffset = minOffset;
                disallowParentIntercept(false);
            } else {
                currentOffset = (int) (currentOffset + offset);
                disallowParentIntercept(true);
            }
            // Redraws so drawXAxis places the labels from the new offset.
            invalidate();
        }
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }
}
