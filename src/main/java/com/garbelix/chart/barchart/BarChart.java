/*
 * Draws a single-series vertical bar chart on a plain View from a ChartConfig passed to
 * setBarChartConfig, which converts sizes to pixels and precomputes the y-axis values, the longest
 * axis label and the x-label precision from the data list. onMeasure records the view size. Each
 * onDraw either shows the no-data text or recomputes the paddings and then draws in a fixed order.
 * drawXAxis fills barXPositions, drawYAxis fills yLabelEntities, and drawBars reads both to place
 * and size each bar, drawn as a vertical line whose thickness is the bar stroke width.
 */
package com.garbelix.chart.barchart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.garbelix.chart.ChartConfig;
import com.garbelix.chart.ChartEntity;
import com.garbelix.chart.ChartUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 柱状图
 */
public class BarChart extends View {

    /**
     * Kept for the dp, sp and padding conversions that ChartUtils does in setBarChartConfig and
     * onDraw.
     */
    private final Context context;
    //柱状图宽度
    private int width = 800;
    //柱状图高度
    private int height = 800;
    //x轴的偏移量
    private int bottomPadding = 70;
    //y轴的偏移量
    private int leftPadding = 120;
    //间距
    private int labelPadding = 10;

    //无数据展示的文字大小
    private int noDataTextSize = 0;
    //无数据展示的文字颜色
    private int noDataTextColor = Color.parseColor("#000000");
    //无数据展示的文字
    private String noDataText = "";

    //坐标系的线条宽度
    private int axisStrokeWidth = 0;
    //坐标系的文字大小
    private int axisTextSize = 0;
    //坐标系的文字颜色
    private int axisTextColor = Color.parseColor("#000000");
    //x轴文字的层级
    private int precision = 1;
    //柱状线条宽度
    private int barStrokeWidth = 0;
    //柱状的文字大小
    private int barTextSize = 0;
    //柱状图的颜色
    private int barTextColor = Color.parseColor("#FF03DAC5");

    //无数据文字的画笔
    private Paint textPaint;
    //坐标系的画笔
    private Paint axisPaint;
    //柱状的画笔
    private Paint barPaint;

    //数据
    private List<ChartEntity> barList;

    //x坐标系和柱状图的交叉点
    private float[] barXPositions;
    //y坐标系的值
    private float[] yLabelValues;
    //y坐标系的x和y和label
    private List<ChartEntity> yLabelEntities;
    //y坐标系最长的数字
    private String maxLabel;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPaints();
    }

    public BarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initPaints();
    }

    /**
     * 初始化画笔
     */
    private void initPaints() {
        // setFlags replaces the whole flag set with ANTI_ALIAS_FLAG, so each paint ends up with
        // anti-aliasing only.
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        axisPaint = new Paint();
        axisPaint.setAntiAlias(true);
        axisPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        barPaint = new Paint();
        barPaint.setAntiAlias(true);
        barPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * 绘制文字
     *
     * @param canvas 画布
     */
    private void drawNoData(Canvas canvas) {
        if (canvas == null) {
            return;
        }
        if (textPaint == null) {
            return;
        }
        // A zero text size, the default until setBarChartConfig converts a configured size, draws
        // nothing; so does an empty or null message.
        if (noDataTextSize <= 0) {
            return;
        }
        if (ChartUtils.isEmptyOrNull(noDataText)) {
            return;
        }

        textPaint.setColor(noDataTextColor);
        textPaint.setTextSize(noDataTextSize);
        // x centres the text horizontally, with both halves using integer division: width 800 and
        // a 200 px text give x = 400 - 100 = 300. y is the vertical middle and is used as the text
        // baseline.
        int measureTextWidth = ChartUtils.measureTextWidth(textPaint, noDataText);
        //计算要显示的文字的位置
        float x = width / 2 - measureTextWidth / 2;
        float y = height / 2f;
        //绘制文字
        canvas.drawText(noDataText, x, y, textPaint);
    }

    /**
     * 画坐标系x轴
     *
     * @param canvas 画布
     */
    private void drawXAxis(Canvas canvas) {
        if (canvas == null) {
            return;
        }
        if (axisPaint == null) {
            return;
        }
        // Without bars there is nothing to lay out, and barXPositions keeps whatever an earlier
        // draw stored.
        if (barList == null || barList.size() <= 0) {
            return;
        }

        //x轴的起始x和y坐标,从左边的padding开始
        float startX = leftPadding + axisStrokeWidth;
        //y轴向上偏移底部的偏移量
        float startY = height - bottomPadding - axisStrokeWidth;
        //画x轴线
        canvas.drawLine(startX, startY, width, startY, axisPaint);

        //x坐标值的起始位置
        float labelY = height - labelPadding;
        //计算每个x坐标的间距
        float labelSpace = (width - startX) / (float) barList.size();
        // Slots split the width to the right of the y axis evenly: width 800, startX 123 and 4
        // bars give 169.25 px per slot, and each label starts labelPadding px inside its slot.
        int size = barList.size();
        // Reallocated on every draw, so its length equals the list size seen here, which drawBars
        // checks before indexing it.
        barXPositions = new float[size];

        //计算x坐标的起始位置
        float labelX = labelPadding + startX;
        //画x坐标系的文字
        for (int i = 0; i < size; i++) {
            ChartEntity entity = barList.get(i);
            // A null entry leaves its position at 0 and does not advance labelX, so the following
            // labels and bars move one slot left. An empty unit draws no label but keeps its slot.
            if (entity == null) {
                continue;
            }

            // A null entry leaves its position at 0 and does not advance labelX; an empty unit
            // draws no label but keeps its slot.
            String unit = entity.getUnit();
            if (TextUtils.isEmpty(unit)) {
                barXPositions[i] = labelX;
                labelX += labelSpace;
                continue;
            }
            //画多行文字
            ChartUtils.drawMultiLineText(canvas, axisPaint, height, labelX, labelY,
                    unit, precision, labelPadding);
            //记录x坐标值
            barXPositions[i] = labelX;
            labelX += labelSpace;

        }

    }

    /**
     * 画坐标系y轴
     *
     * @param canvas 画布
     */
    private void drawYAxis(Canvas canvas) {
        if (canvas == null) {
            return;
        }
        if (axisPaint == null) {
            return;
        }
        if (barList == null || barList.size() <= 0) {
            return;
        }
        // yLabelValues is only set by setBarChartConfig, so before that call no y axis or labels
        // are drawn.
        if (yLabelValues == null) {
            return;
        }

        //y轴的起始x和y坐标,从底部的padding开始
        float startX = leftPadding + axisStrokeWidth;
        // The y axis starts at the same origin as the x axis and runs up to the top edge of the
        // view.
        float startY = height - bottomPadding - axisStrokeWidth;
        //绘制Y轴线
        canvas.drawLine(startX, startY, startX, 0f, axisPaint);

        //画文字起始x
        float labelX = labelPadding + axisStrokeWidth;
        //画文字起始Y
        float labelY = startY;
        //计算Y坐标的间距
        int length = yLabelValues.length;
        // Labels step up from the axis origin by an equal share of the height above the bottom
        // padding: height 800, bottomPadding 70 and 5 values give 146 px, so with axisStrokeWidth
        // 3 the labels sit at 727, 581, 435 and so on.
        float labelSpace = (float) (height - bottomPadding) / length;

        //画Y坐标系的文字
        yLabelEntities = new ArrayList<>();
        // Each label's value and drawn y are stored in yLabelEntities; drawBars turns these pairs
        // into the parameters that map data values to y positions, so this must run before
        // drawBars.
        for (float label : yLabelValues) {
            //画y轴的文字
            canvas.drawText(String.valueOf(label), labelX, labelY, axisPaint);
            //保存y轴值的xy位置
            ChartEntity entity = new ChartEntity();
            entity.setKey(label);
            entity.setValue(labelY);
            yLabelEntities.add(entity);
            //计算下一个字开始的位置
            labelY -= labelSpace;
        }

    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only a positive total of the data draws the chart; otherwise the no-data text is shown
        // instead.
        float sumData = ChartUtils.sumData(barList);
        //如果是没有数据
        if (sumData <= 0) {
            drawNoData(canvas);
            return;
        }
        //间距默认给到固定值
        labelPadding = ChartUtils.getDefaultPadding(context);
        //坐标系的大小没有给到,都不画了
        if (axisTextSize <= 0 || axisStrokeWidth <= 0) {
            // Without an axis text size and stroke width nothing below is drawn, bars included.
            // Past this point the x axis must run first to record bar positions, then the y axis
            // to record label positions for drawBars.
            return;
        }

        //x轴和y轴文字的属性
        axisPaint.setColor(axisTextColor);
        // The text size must be set before getLabelWidth measures maxLabel with this paint.
        // leftPadding and bottomPadding are then recomputed from the longest y label and the
        // x-label precision, replacing the defaults of 120 and 70 before any layout uses them.
        axisPaint.setTextSize(axisTextSize);
        axisPaint.setStrokeWidth(axisStrokeWidth);
        //文字最长的宽度+间距以后就是偏移量
        leftPadding = ChartUtils.getLabelWidth(axisPaint, labelPadding, maxLabel);
        //文字的高度+偏移量
        bottomPadding = ChartUtils.getTextSizeByLevel(context, precision);
        //画x轴文字
        drawXAxis(canvas);
        //画y轴文字
        drawYAxis(canvas);
        //画柱状图
        drawBars(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Only the spec sizes are stored; super.onMeasure still sets the measured dimensions
        // itself.
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
    }

    /**
     * 实例化柱状图的相关配置
     *
     * @param entity-柱状图配置
     */
    public void setBarChartConfig(ChartConfig entity) {
        // A null config leaves all previous settings in place. Otherwise the list is kept by
        // reference and its axis values, longest label and precision are computed only here, so
        // later edits to the list take effect only after another call.
        if (entity == null) {
            return;
        }

        //dp转为px
        axisStrokeWidth = ChartUtils.dpToPx(context, entity.mXYStrokeWidth);
        //sp转为px
        axisTextSize = ChartUtils.spToPx(context, entity.mXYTextSize);
        axisTextColor = entity.mXYTextColor;
        //dp转为px
        barStrokeWidth = ChartUtils.dpToPx(context, entity.mBarStrokeWidth);
        //sp转为px
        barTextSize = ChartUtils.spToPx(context, entity.mBarTextSize);
        barTextColor = entity.mBarTextColor;
        //sp转为px
        noDataTextSize = ChartUtils.spToPx(context, entity.mNoDataTextSize);
        noDataTextColor = entity.mNoDataTextColor;
        noDataText = entity.mNoDataText;

        //接收柱状图的数据和参数
        barList = entity.mBarList;
        //计算y轴的坐标数值
        yLabelValues = ChartUtils.calculateAxisValues(barList);
        //y轴数字最长的值
        maxLabel = ChartUtils.getMaxAxisLabel(barList);
        //x轴文字的层级
        precision = ChartUtils.getUnitLevel(barList);
    }

    /**
     * 绘制柱状图
     *
     * @param canvas 画布
     */
    private void drawBars(Canvas canvas) {
        if (canvas == null) {
            return;
        }
        if (barPaint == null) {
            return;
        }
        if (barList == null || barList.size() <= 0) {
            return;
        }
        if (barXPositions == null) {
            return;
        }

        //每一次的坐标和数据必须对的上
        if (barList.size() != barXPositions.length) {
            // Rejects positions from an earlier draw whose length no longer matches the list.
            return;
        }

        //柱状的大小没给到
        if (barTextSize <= 0 || barStrokeWidth <= 0) {
            return;
        }
        //给到画笔颜色、大小和粗细
        barPaint.setColor(barTextColor);
        barPaint.setTextSize(barTextSize);
        barPaint.setStrokeWidth(barStrokeWidth);

        //x-y坐标系的基本信息
        float[] lineParams = ChartUtils.getLineParams(yLabelEntities);
        // lineParams are derived from the label positions recorded by drawYAxis and must hold
        // exactly two numbers; linearValue uses them to turn each data value into the y where its
        // bar ends.
        if (lineParams == null) {
            return;
        }

        if (lineParams.length != 2) {
            return;
        }
        // Bars start 3 px above the x axis line's y, and a null entry draws no bar.
        int size = barList.size();
        //y坐标系最底部起始点
        float barY = height - bottomPadding - axisStrokeWidth - 3;
        //循环绘制每一个柱状的高度
        for (int i = 0; i < size; i++) {
            ChartEntity entity = barList.get(i);
            if (entity == null) {
                continue;
            }
            //起始点x加上labelPadding * 3是为了居中显示柱形图
            float barX = barXPositions[i] + labelPadding * 3;
            // Each bar sits labelPadding * 3 to the right of its label start, so with a padding of
            // 10 a label at x 133 gets its bar at x 163.
            float barHeight = ChartUtils.linearValue(lineParams, entity.getData());
            //画竖线，开始的: x-底部y---结束的：x-结束y
            canvas.drawLine(barX, barY, barX, barHeight, barPaint);
        }
    }


}
