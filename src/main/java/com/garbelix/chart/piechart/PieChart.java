/*
 * Draws a ring chart as a custom Android View, using a list of ChartEntity values and text
 * settings copied in by setPieChartConfig. onMeasure builds pieBounds, a square centred on (0,0).
 * onDraw moves the canvas origin to the view centre so that square lands in the middle. onDraw
 * sums the data and draws one stroked arc per entry, each starting where the previous one ended,
 * then up to three lines of centre text. A total of zero or less draws a full ring in the no-data
 * colour with a message instead. Nothing is drawn until both a measure pass and setPieChartConfig
 * have run.
 */
package com.garbelix.chart.piechart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.garbelix.chart.ChartConfig;
import com.garbelix.chart.ChartEntity;
import com.garbelix.chart.ChartUtils;

import java.util.List;

public class PieChart extends View {

    /**
     * Kept for the dp and sp conversions in setPieChartConfig, drawPercentText and drawTipsText.
     */
    private final Context context;
    //饼图专用
    private RectF pieBounds;
    /**
     * One stroke paint is shared by every arc, and drawArc sets its width and colour again before
     * each draw.
     */
    private Paint arcPaint;
    /**
     * Ring thickness in pixels, converted from dp. At zero or less, drawArc draws nothing, so no
     * ring appears until a config with a positive width is applied.
     */
    private int strokeWidthPx = 0;
    /**
     * Raw config value, used without conversion in onMeasure to pull the bounds in from the view
     * edge.
     */
    private int strokeWidth = 0;

    //无数据画笔
    private Paint noDataPaint;
    //无数据字体大小
    private int noDataTextSize = 0;
    private int noDataTextColor = Color.parseColor("#000000");
    private String noDataText = "";

    /**
     * Shared by the three centre-text methods, and each one sets colour, size and alignment before
     * drawing.
     */
    private TextPaint textPaint;
    //内部标题文字(第一行)内容
    private String pieText;
    //内部标题字体大小
    private int pieTextSize = 0;
    //内部标题颜色
    private int pieTextColor = Color.parseColor("#000000");

    //内部文字(第二行)内容
    private String percentText;
    //内部文字字体大小
    private int percentTextSize = 0;
    //内部文字的颜色
    private int percentTextColor = Color.parseColor("#000000");

    //内部文字(第三行)内容
    private String tipsText;
    //内部文字字体大小
    private int tipsTextSize = 0;
    //内部小标题的颜色
    private int tipsTextColor = Color.parseColor("#000000");

    //数据源
    private List<ChartEntity> entities;

    /**
     * Constructor used when the view is inflated from XML. The paints exist from here on, but
     * there is no data or text until setPieChartConfig is called.
     */
    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPaints();
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initPaints();
    }

    /**
     * 初始化画笔
     */
    private void initPaints() {
        //无数据的时候经常会用到
        noDataPaint = new Paint();
        noDataPaint.setAntiAlias(true);
        noDataPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        //饼图专用的
        arcPaint = new Paint();
        // STROKE style makes canvas.drawArc draw a band of strokeWidthPx along the bounds, so the
        // chart is a hollow ring rather than filled wedges.
        arcPaint.setAntiAlias(true);
        //设置空心饼
        arcPaint.setStyle(Paint.Style.STROKE);
        //文字绘制用啊
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
    }

    @Override
    @SuppressLint("DrawAllocation")
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec sizes are taken whatever the measure mode, so wrap_content gets the full size
        // offered by the parent.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);

        //注意：画矩形的时候需要在中心点居中【0,0】点，需要左右添加自定义的 strokeWidth的大小
        //宽度-宽度的一半-strokeWidth的大小，-弧形宽度的大小
        int tempStrokeWidth = strokeWidth <= 0 ? 20 : strokeWidth;
        // Only the width sets the radius. Example: width 400 with strokeWidth 0 falls back to 20,
        // giving 400/2 - 20*2 = 160, so the bounds are (-160,-160,160,160). A view shorter than it
        // is wide can clip the ring.
        int straightLength = width / 2 - tempStrokeWidth * 2;
        pieBounds = new RectF(-straightLength, -straightLength, straightLength, straightLength);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //计算数据源的总数
        float sum = ChartUtils.sumData(entities);
        //没有数据的时候显示空
        if (sum <= 0) {
            drawNoData(canvas);
            return;
        }
        //移动画布到布局中间
        canvas.translate(getWidth() / 2f, getHeight() / 2f);
        //绘制饼状图
        //定义起始角度和扫描角度
        float endAngle = 90f;
        // Android measures angles clockwise from three o'clock, so 90 starts the first arc at the
        // bottom. endAngle accumulates the sweeps so each arc begins where the last ended. If
        // calculateAngle returns 90 and 270, the arcs span 90–180 and 180–450.
        float startAngle = 90f;
        float sweepAngle;
        for (ChartEntity entity : entities) {
            // A null entry is skipped without using up any angle.
            if (entity == null) {
                continue;
            }
            sweepAngle = ChartUtils.calculateAngle(entity.getData(), sum);
            int color = entity.getColor();
            endAngle += sweepAngle;
            drawArc(canvas, color, startAngle, sweepAngle);
            startAngle = endAngle;
        }
        //绘制内部需要的文字
        drawCenterText(canvas);
        // Text is drawn after the arcs so it sits on top, still in the translated coordinate
        // system.
        drawPercentText(canvas);
        drawTipsText(canvas);
    }

    /**
     * useCenter is false, so only the arc band is stroked, with no lines to the centre.
     */
    private void drawArc(Canvas canvas, int color, float startAngle, float sweepAngle) {
        if (canvas == null || arcPaint == null || pieBounds == null) {
            return;
        }
        if (strokeWidthPx <= 0) {
            return;
        }
        arcPaint.setStrokeWidth(strokeWidthPx);
        arcPaint.setColor(color);
        canvas.drawArc(pieBounds, startAngle, sweepAngle, false, arcPaint);
    }


    /**
     * 根据属性设置绘画
     */
    public void setPieChartConfig(ChartConfig config) {
        if (config == null) {
            return;
        }
        strokeWidthPx = ChartUtils.dpToPx(context, config.mPieStrokeWidth);
        strokeWidth = config.mPieStrokeWidth;
        pieText = config.mPieText;
        pieTextSize = ChartUtils.spToPx(context, config.mPieTextSize);
        pieTextColor = config.mPieTextColor;
        percentText = config.mPieTextPercent;
        percentTextSize = ChartUtils.spToPx(context, config.mPieTextPercentSize);
        percentTextColor = config.mPieTextPercentColor;
        tipsText = config.mPieTextTips;
        tipsTextSize = ChartUtils.spToPx(context, config.mPieTextTipsSize);
        tipsTextColor = config.mPieTextTipsColor;

        //无数据显示需要
        noDataTextSize = ChartUtils.spToPx(context, config.mNoDataTextSize);
        noDataTextColor = config.mNoDataTextColor;
        noDataText = config.mNoDataText;

        //饼状图数据源
        entities = config.mPieList;
    }

    /**
     * 绘制无数据显示
     */
    private void drawNoData(Canvas canvas) {
        if (canvas == null || noDataPaint == null) {
            return;
        }
        if (pieBounds == null) {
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
        //移动画布到布局中间
        canvas.translate(getWidth() / 2f, getHeight() / 2f);
        //只定义起始角度和扫描角度
        float startAngle = 0f;
        float sweepAngle = 360f;
        // A full 360-degree ring in the no-data text colour stands in for the chart.
        drawArc(canvas, noDataTextColor, startAngle, sweepAngle);
        //绘制居中的文字
        noDataPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = noDataPaint.getFontMetrics();
        float textHeight = fm.bottom - fm.top;
        // Centres the text box vertically on the baseline. Example: top -30 and bottom 8 give a
        // height of 38 and an offset of 19 - 8 = 11. With the baseline at y = 11, the glyphs span
        // -19 to 19 around the centre.
        float textOffsetY = textHeight / 2 - fm.bottom;
        float baseY = pieBounds.centerY() + textOffsetY;
        canvas.drawText(noDataText, pieBounds.centerX(), baseY, noDataPaint);
    }

    /**
     * 绘制饼图里面的标题文字
     */
    private void drawCenterText(Canvas canvas) {
        if (canvas == null || textPaint == null) {
            return;
        }
        if (pieBounds == null) {
            return;
        }
        if (pieTextSize <= 0) {
            return;
        }
        if (ChartUtils.isEmptyOrNull(pieText)) {
            return;
        }
        textPaint.setColor(pieTextColor);
        textPaint.setTextSize(pieTextSize);
        //绘制居中的文字
        textPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float textHeight = fm.bottom - fm.top;
        float textOffsetY = textHeight / 2 - fm.bottom;
        // Same vertical centring as the no-data text, so the title sits exactly on the ring
        // centre.
        float baseY = pieBounds.centerY() + textOffsetY;
        canvas.drawText(pieText, pieBounds.centerX(), baseY, textPaint);
    }

    /**
     * 绘制饼图里面的文字
     */
    private void drawPercentText(Canvas canvas) {
        if (canvas == null || textPaint == null) {
            return;
        }
        if (pieBounds == null) {
            return;
        }
        if (percentTextSize <= 0) {
            return;
        }
        if (ChartUtils.isEmptyOrNull(percentText)) {
            return;
        }
        textPaint.setColor(percentTextColor);
        textPaint.setTextSize(percentTextSize);
        //绘制居中的文字
        textPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float textHeight = fm.bottom - fm.top;
        float textOffsetY = textHeight / 2 - fm.bottom;
        // The baseline sits 2dp below the centred title's baseline.
        float baseY = pieBounds.centerY() + textOffsetY + ChartUtils.dpToPx(context, 2);
        // Shifts right by the width of pieText, measured at the percent text size already on
        // textPaint, plus 4dp. Centre alignment then spreads the percent text around that x.
        float baseX = pieBounds.centerX()+ ChartUtils.measureTextWidth(textPaint,pieText)+ ChartUtils.dpToPx(context, 4);
        canvas.drawText(percentText, baseX, baseY, textPaint);
    }

    /**
     * 绘制饼图里面的文字
     */
    private void drawTipsText(Canvas canvas) {
        if (canvas == null || textPaint == null) {
            return;
        }
        if (pieBounds == null) {
            return;
        }
        if (tipsTextSize <= 0) {
            return;
        }
        if (ChartUtils.isEmptyOrNull(tipsText)) {
            return;
        }
        textPaint.setColor(tipsTextColor);
        textPaint.setTextSize(tipsTextSize);
        //绘制居中的文字
        textPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float textHeight = fm.bottom - fm.top;
        float textOffsetY = textHeight / 2 - fm.bottom;
        // A third line, placed 20dp below the centred baseline and centred horizontally.
        float baseY = pieBounds.centerY() + textOffsetY + ChartUtils.dpToPx(context, 20);
        canvas.drawText(tipsText, pieBounds.centerX(), baseY, textPaint);
    }
}
