/*
 * Draws a combined chart as an Android view: vertical bars scaled against a left value axis and a
 * polyline scaled against a right value axis, sharing horizontal grid lines and bottom labels.
 * setBarLineChartConfig stores sizes, colors, data lists and the derived axis values. onDraw then
 * draws either the no-data text or, when ChartUtils.sumData is positive for both lists, the axes
 * first, since they fill barXs and the axis position lists that the series methods read. The
 * series methods record tap points, which onTouchEvent matches on ACTION_DOWN and reports to the
 * configured ChartClickListener.
 */
package com.garbelix.chart.barlinechart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.garbelix.chart.ChartClickListener;
import com.garbelix.chart.ChartConfig;
import com.garbelix.chart.ChartEntity;
import com.garbelix.chart.ChartUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 直方图 + 折线
 */
public class BarLineChart extends View {

    /**
     * Kept because the dp/sp conversions and the padding lookup in ChartUtils take it.
     */
    private final Context context;

    // View宽、高、默认值800
    private int width  = 800;
    /**
     * Overwritten by onMeasure with the spec sizes; the drawing code keeps the bottom 120 px of
     * the height for x labels, so the plot area is height - 120.
     */
    private int height = 800;

    // 左 Y 轴居左边显示的宽度
    private int leftPadding  = 120;
    // 默认间距
    private int margin       = 10;
    // 没有数据时，文字绘画
    private Paint noDataPaint;
    // X, Y 轴绘画、交互线绘画
    private Paint axisPaint;
    // 柱状图绘画、交互点绘画
    private Paint barPaint;
    // 折线图绘画、交互线绘画
    private Paint linePaint;

    // data series
    private List<ChartEntity> barList;
    /**
     * Must have the same size as barList; when sizes differ drawXAxis draws nothing, which on a
     * first draw leaves barXs null and so blocks both series.
     */
    private List<ChartEntity> lineList;
    // sum data
    private float barDataMax;
    /**
     * Set by onDraw and read by onTouchEvent, so touches fall through to the default view handling
     * until a draw has found data in both series.
     */
    private float lineDataMax;
    // max label
    private String maxLabelText;

    // default axis data
    private float[] barAxisValues;
    /**
     * Built from the data lists in setBarLineChartConfig; drawXAxis requires both arrays to have
     * equal length, so grid lines match the labels on both sides.
     */
    private float[] rightAxisValues;

    // click points
    private List<ChartEntity> barClickPoints;
    /**
     * Rebuilt on each draw, but lineClickPoints is only filled when line dots are shown, so with
     * dots off, taps that miss a bar are matched against whatever list an earlier draw left.
     */
    private List<ChartEntity> lineClickPoints;
    // bar connection points
    private float[] barXs;
    // axis data points in left bar chart
    private List<ChartEntity> barAxisEntities;
    // axis data points in right line chart
    private List<ChartEntity> rightAxisEntities;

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
    // default bar stroke width, px
    private int barStrokeWidth  = 0;
    // default bar text size, sp
    private int barTextSize     = 0;
    // default bar text color
    private int barTextColor    = Color.parseColor("#FF03DAC5");
    // default line stroke width, px
    private int lineStrokeWidth = 0;
    // default line text size, sp
    private int lineTextSize    = 0;
    // default line text color
    private int lineTextColor   = Color.parseColor("#D7E4FF");
    // show line dots
    private boolean showLineDot = false;
    // click listener
    private ChartClickListener clickListener;

    /**
     * Both constructors take attributes, so the view is built from a layout; the attributes are
     * only passed to View, and all styling comes from setBarLineChartConfig.
     */
    public BarLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPaints();
    }

    public BarLineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initPaints();
    }

    /**
     * Only creates anti-aliased paints; color, text size and stroke width are set on each draw
     * from the configured values.
     */
    private void initPaints() {
        noDataPaint = new Paint();
        noDataPaint.setAntiAlias(true);
        noDataPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        axisPaint = new Paint();
        axisPaint.setAntiAlias(true);
        axisPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        barPaint = new Paint();
        barPaint.setAntiAlias(true);
        barPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
    }

    // left y axis
    private void drawLeftAxis(Canvas canvas) {
        if (canvas == null || barAxisValues == null || axisPaint == null) {
            return;
        }

        // Labels sit at the left edge, starting at the baseline y = height - 120 - stroke and
        // stepping up by plot height / label count. Example: height 800, stroke 2 and five values
        // give y 678, 542, 406, 270, 134.
        float originalX = margin + axisStrokeWidth;

        int height = this.height - 120;
        float valueY = height - axisStrokeWidth;

        float valueXInterval = (float) height / barAxisValues.length;

        // Each entity pairs an axis value (key) with the pixel y where it was drawn (value);
        // drawBarSeries derives from this list the parameters that map data to y.
        barAxisEntities = new ArrayList<ChartEntity>();
        for (float axisValue : barAxisValues) {
            canvas.drawText(String.valueOf(axisValue), originalX, valueY, axisPaint);
            ChartEntity entity = new ChartEntity();
            entity.setKey(axisValue);
            entity.setValue(valueY);
            barAxisEntities.add(entity);

            valueY -= valueXInterval;
        }
    }

    // line series
    private void drawLineSeries(Canvas canvas) {
        if (canvas == null || linePaint == null || lineList == null || lineList.size() <= 0) {
            return;
        }

        if (barXs == null) {
            return;
        }

        if (lineList.size() != barXs.length) {
            return;
        }

        if (lineTextSize <= 0 || lineStrokeWidth <= 0) {
            return;
        }

        linePaint.setColor(lineTextColor);
        linePaint.setTextSize(lineTextSize);
        linePaint.setStrokeWidth(lineStrokeWidth);

        // Line points are placed against the right-axis positions that drawRightAxis recorded in
        // this same draw, so that method must run first.
        float[] rightYParams = ChartUtils.getLineParams(rightAxisEntities);
        if (rightYParams == null || rightYParams.length != 2) {
            return;
        }

        final int lineSize = lineList.size();
        for (int i = 0; i < lineSize - 1; i++) {
            ChartEntity lineEntity = lineList.get(i);
            ChartEntity otherLineEntity = lineList.get(i + 1);
            if (lineEntity == null || otherLineEntity == null) {
                continue;
            }
            // x follows the bar slot from drawXAxis, shifted right by half the bar stroke plus one
            // margin.
            float lineEntityX = barXs[i] + barStrokeWidth / 2.f;
            float lineEntityY = ChartUtils.linearValue(rightYParams, lineEntity.getData());

            float otherLineEntityX = barXs[i+1] + barStrokeWidth / 2.f;
            float otherLineEntityY = ChartUtils.linearValue(rightYParams, otherLineEntity.getData());

            canvas.drawLine(lineEntityX + margin, lineEntityY, otherLineEntityX+margin, otherLineEntityY, linePaint);
        }

        if (!showLineDot) {
            return;
        }

        // Dot centers double as tap targets; onTouchEvent tests them with a radius of 8, the same
        // as the drawn circle.
        lineClickPoints = new ArrayList<>();
        for (int i = 0; i < lineSize; i++) {
            ChartEntity entity = lineList.get(i);
            if (entity == null) {
                continue;
            }

            float mX = barXs[i] + barStrokeWidth / 2.f+margin;
            float mY = ChartUtils.linearValue(rightYParams, entity.getData());
            canvas.drawCircle(mX, mY, 8, linePaint);

            ChartEntity clickEntity = new ChartEntity();
            clickEntity.setClickX(mX);
            clickEntity.setClickY(mY);
            lineClickPoints.add(clickEntity);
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
        // Centers the text, halving each width before subtracting, e.g. view width 1080 and text
        // width 301 give x = 540 - 150 = 390.
        float textX = this.width / 2 - width / 2;
        float textY = this.height / 2.f;
        canvas.drawText(noDataText, textX, textY, noDataPaint);
    }

    // right y axis
    private void drawRightAxis(Canvas canvas) {
        if (canvas == null || rightAxisValues == null || axisPaint == null) {
            return;
        }

        // Right labels start leftPadding from the right edge plus one margin, mirroring the space
        // reserved on the left; their positions go to rightAxisEntities for drawLineSeries.
        float step = width - leftPadding;
        float originalX = step + margin * 1;

        int height = this.height - 120;
        float valueY = height - axisStrokeWidth;

        float valueXInterval = (float) height / rightAxisValues.length;

        rightAxisEntities = new ArrayList<>();
        for (float axisValue : rightAxisValues) {
            canvas.drawText(String.valueOf(axisValue), originalX, valueY, axisPaint);
            ChartEntity entity = new ChartEntity();
            entity.setKey(axisValue);
            entity.setValue(valueY);
            rightAxisEntities.add(entity);

            valueY -= valueXInterval;
        }
    }

    // bottom x axis
    private void drawXAxis(Canvas canvas) {
        if (canvas == null || axisPaint == null) {
            return;
        }

        if (barList == null || barList.size() <= 0) {
            return;
        }

        if (lineList == null || lineList.size() <= 0) {
            return;
        }

        // These guards make bars, line points and both axes share one slot count; if any fails
        // nothing is drawn here and barXs keeps its previous value.
        if (barList.size() != lineList.size()) {
            return;
        }

        if (barAxisValues == null || rightAxisValues == null) {
            return;
        }

        if (barAxisValues.length != rightAxisValues.length) {
            return;
        }

        float originalX = leftPadding + axisStrokeWidth;

        // One grid line per left-axis value, at the heights drawLeftAxis and drawRightAxis use for
        // their labels; each line ends as far from the right edge as it starts from the left.
        float valueY = height - 120 - axisStrokeWidth;
        float stopX = width - originalX;

        int height = this.height - 120;
        float valueXInterval = (float) height / barAxisValues.length;

        for (float axisValue : barAxisValues) {
            // draw line
            canvas.drawLine(originalX, valueY, stopX, valueY, axisPaint);
            valueY -= valueXInterval;
        }

        float textX = originalX + margin;
        // The width between the two padded edges is split evenly per item. Example: width 1080,
        // leftPadding 120 and stroke 2 give originalX 122, and for 4 bars 836 / 4 = 209 px per
        // slot, so with margin 10 the slots start at 132, 341, 550 and 759.
        float intervalUnit = (width - originalX * 2) / barList.size();

        // draw x labels
        int barSize = barList.size();
        barXs = new float[barSize];
        for (int i = 0; i < barSize; i++, textX += intervalUnit) {
            // save bar point
            barXs[i] = textX;
            ChartEntity barEntity = barList.get(i);
            if (barEntity == null) {
                continue;
            }

            String key = barEntity.getUnit();
            if (TextUtils.isEmpty(key)) {
                continue;
            }

            String[] splits = ChartUtils.splitMonth(key);
            // A two-part result from splitMonth is drawn on two rows near the bottom; anything
            // else is drawn as one row between them.
            if (splits != null && splits.length == 2) {
                canvas.drawText(splits[0], textX, this.height - margin * 6, axisPaint);
                canvas.drawText(splits[1], textX, this.height - margin * 2, axisPaint);
            } else {
                canvas.drawText(barEntity.getUnit(), textX, this.height - margin * 4, axisPaint);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        barDataMax = ChartUtils.sumData(barList);
        lineDataMax = ChartUtils.sumData(lineList);
        if (barDataMax <= 0 || lineDataMax <= 0) {
            drawNoData(canvas);
            return;
        }

        // margin is refreshed from ChartUtils before any position is computed.
        margin = ChartUtils.getDefaultPadding(context);

        // Both stay 0 until setBarLineChartConfig runs, so an unconfigured view with data draws
        // nothing.
        if (axisTextSize <= 0 || axisStrokeWidth <= 0) {
            return;
        }

        // xy axis paint settings
        axisPaint.setColor(axisTextColor);
        axisPaint.setTextSize(axisTextSize);
        axisPaint.setStrokeWidth(axisStrokeWidth);

        // left y axis width
        leftPadding = ChartUtils.getLabelWidth(axisPaint, margin, maxLabelText);

        // Order matters: drawXAxis fills barXs, and the two axis methods fill the position lists
        // that drawBarSeries and drawLineSeries read in the same pass.
        drawXAxis(canvas);
        drawLeftAxis(canvas);
        drawRightAxis(canvas);

        drawBarSeries(canvas);
        drawLineSeries(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Stores the spec sizes as they are, whatever the spec mode; every drawing position
        // derives from these two fields.
        this.width = MeasureSpec.getSize(widthMeasureSpec);
        this.height = MeasureSpec.getSize(heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // no have data
        if (barDataMax <= 0 || lineDataMax <= 0) {
            return super.onTouchEvent(event);
        }
        // Only the press is handled: a bar within barStrokeWidth of the touch wins; otherwise the
        // line dots are tested, and the listener gets whatever index and entity that lookup
        // returns. Returning true keeps the rest of the gesture coming to this view.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int position = ChartUtils.findIndexNearX(event.getX(), event.getY(), barStrokeWidth, barClickPoints);
            if (position == -1) {
                position = ChartUtils.getClickedIndex(event.getX(), event.getY(), 8, lineClickPoints);
                ChartEntity entity = ChartUtils.getEntityAt(position, lineClickPoints);
                notifyClick(entity, position);
            } else {
                ChartEntity entity = ChartUtils.getEntityAt(position, barClickPoints);
                notifyClick(entity, position);
            }
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    // config
    public void setBarLineChartConfig(ChartConfig barLineChartConfig) {
        if (barLineChartConfig == null) {
            return;
        }
        // Sizes are converted from dp and sp to pixels once here; the draw methods use them as
        // pixels.
        axisStrokeWidth = ChartUtils.dpToPx(context, barLineChartConfig.mXYStrokeWidth);
        axisTextSize    = ChartUtils.spToPx(context, barLineChartConfig.mXYTextSize);
        axisTextColor   = barLineChartConfig.mXYTextColor;

        barStrokeWidth  = ChartUtils.dpToPx(context, barLineChartConfig.mBarStrokeWidth);
        barTextSize     = ChartUtils.spToPx(context, barLineChartConfig.mBarTextSize);
        barTextColor    = barLineChartConfig.mBarTextColor;

        lineStrokeWidth = ChartUtils.dpToPx(context, barLineChartConfig.mLineStrokeWidth);
        lineTextSize    = ChartUtils.spToPx(context, barLineChartConfig.mLineTextSize);
        lineTextColor   = barLineChartConfig.mLineTextColor;
        showLineDot     = barLineChartConfig.mShowLineDot;

        noDataTextSize  = ChartUtils.spToPx(context, barLineChartConfig.mNoDataTextSize);
        noDataTextColor = barLineChartConfig.mNoDataTextColor;
        noDataText      = barLineChartConfig.mNoDataText;

        this.clickListener = barLineChartConfig.mChartClick;

        // Axis values are derived from each list right away, so changed data needs another call to
        // this method; the method does not itself request a redraw.
        this.barList        = barLineChartConfig.mBarList;
        this.barAxisValues  = ChartUtils.calculateAxisValues(barList);
        this.lineList       = barLineChartConfig.mLineList;
        this.rightAxisValues= ChartUtils.calculateAxisValues(lineList);

        String maxLabelLeft = ChartUtils.getMaxAxisLabel(barList);
        String maxLabelRight = ChartUtils.getMaxAxisLabel(lineList);
        // The longer of the two widest labels sizes the left reserve; if either is empty, the
        // previous maxLabelText is kept.
        if (!ChartUtils.isEmptyOrNull(maxLabelLeft) && !ChartUtils.isEmptyOrNull(maxLabelRight)) {
            this.maxLabelText = maxLabelLeft.length() < maxLabelRight.length() ? maxLabelRight : maxLabelLeft;
        }
    }

    // bar series
    private void drawBarSeries(Canvas canvas) {
        if (canvas == null || barPaint == null || barList == null || barList.size() <= 0) {
            return;
        }

        if (barXs == null) {
            return;
        }

        if (barList.size() != barXs.length) {
            return;
        }

        if (barTextSize <= 0 || barStrokeWidth <= 0) {
            return;
        }

        barPaint.setColor(barTextColor);
        barPaint.setTextSize(barTextSize);
        barPaint.setStrokeWidth(barStrokeWidth);

        float[] leftYParams = ChartUtils.getLineParams(barAxisEntities);
        if (leftYParams == null || leftYParams.length != 2) {
            return;
        }

        final int barSize = barList.size();
        // Bars rise from 3 px above the axis baseline up to the mapped data y.
        float fixedOffset = 3;
        float originY = height - 120 - axisStrokeWidth - fixedOffset;
        barClickPoints = new ArrayList<>();
        for (int i = 0; i < barSize; i++) {
            ChartEntity barEntity = barList.get(i);
            if (barEntity == null) {
                continue;
            }

            // Each bar is a vertical stroke barStrokeWidth wide at the slot x plus two margins;
            // its top point becomes the tap target that onTouchEvent tests.
            float barEntityX = barXs[i] + margin * 2.f;
            float barEntityY = ChartUtils.linearValue(leftYParams, barEntity.getData());
            canvas.drawLine(barEntityX, originY, barEntityX, barEntityY, barPaint);

            // save
            ChartEntity clickEntity = new ChartEntity();
            clickEntity.setClickX(barEntityX);
            clickEntity.setClickY(barEntityY);
            barClickPoints.add(clickEntity);
        }
    }

    /**
     * Reports the tap only when a listener was configured.
     */
    private void notifyClick(ChartEntity entity, int position) {
        if (clickListener != null) {
            clickListener.onItemClick(entity, position);
        }
    }
}
