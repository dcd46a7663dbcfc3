/*
 * Draws two data series as overlapping vertical bars that share x slots, with value labels on the
 * left for the first series and on the right for the second, and reports taps on the bars to a
 * listener. setBarChartConfig stores sizes, colours, both lists and their precomputed axis values,
 * and onMeasure records the view size. onDraw computes both data totals, then draws horizontal
 * grid lines and x labels, which fills firstBarXPositions, then the left and right value labels,
 * which fill the two label entity lists. Last it draws the bars, which also rebuilds the
 * click-point lists that onTouchEvent searches. The bottom 120 px are reserved for x labels
 * throughout.
 */
package com.garbelix.chart.barchart;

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
 * 双柱状图
 */
public class BarDoubleChart extends View {

    /**
     * Used for the dp, sp and padding conversions done through ChartUtils.
     */
    private final Context context;
    //柱状图宽度
    private int width = 800;
    //柱状图高度
    private int height = 800;
    //x轴的偏移量
    private int labelWidth = 120;
    //间距
    private int labelPadding = 10;
    //两组数据的合计，用于判断是否有数据
    private float firstMax;
    /**
     * Both default to 0, so until onDraw computes them a touch only gets the plain click handling.
     */
    private float secondMax;

    //用户点击的时候实现点击效果和索引
    private ChartClickListener clickListener;
    //无数据文字的画笔
    private Paint noDataPaint;
    //坐标系的画笔
    private Paint axisPaint;
    //柱状的画笔
    private Paint barPaint;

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

    //柱状线条宽度
    private int barStrokeWidth = 0;
    //柱状的文字大小
    private int barTextSize = 0;
    //柱状图的颜色
    private int firstBarColor = Color.parseColor("#FF03DAC5");
    //柱状图的颜色
    private int secondBarColor = Color.parseColor("#FF03DAC5");

    //左边的数据
    private List<ChartEntity> firstBarList;
    //右边的数据
    private List<ChartEntity> secondBarList;

    //x坐标系和柱状图的交叉点
    private float[] firstBarXPositions;
    //左边的y坐标系的值
    private float[] firstLabelValues;
    //左边的y坐标系的x和y和label
    private List<ChartEntity> firstLabelEntities;
    //右边的y坐标系的值
    private float[] secondLabelValues;
    //右边的y坐标系的x和y和label
    private List<ChartEntity> secondLabelEntities;
    //y坐标系最长的数字
    private String longestLabel;

    //两根柱状图上的点击点
    private List<ChartEntity> firstClickEntities;
    /**
     * Both click lists are filled by drawBars with one entry per drawn pair, holding the bar's x
     * and its top y; onTouchEvent looks up taps in them.
     */
    private List<ChartEntity> secondClickEntities;

    public BarDoubleChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPaints();
    }

    public BarDoubleChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initPaints();
    }

    /**
     * 初始化画笔
     */
    private void initPaints() {
        // setFlags replaces the flag set with just ANTI_ALIAS_FLAG, so each paint ends up with
        // anti-aliasing only.
        noDataPaint = new Paint();
        noDataPaint.setAntiAlias(true);
        noDataPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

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
        // Nothing is drawn when the text size is zero, which is the default before
        // setBarChartConfig, or when the message is empty or null.
        if (noDataTextSize <= 0) {
            return;
        }
        if (ChartUtils.isEmptyOrNull(noDataText)) {
            return;
        }

        noDataPaint.setColor(noDataTextColor);
        noDataPaint.setTextSize(noDataTextSize);
        // Centring works like this: width 800 and a 200 px text give x = 400 - 100 = 300 after
        // integer division, and y, the vertical middle, is the text baseline.
        int measureTextWidth = ChartUtils.measureTextWidth(noDataPaint, noDataText);
        //计算要显示的文字的位置
        float x = width / 2 - measureTextWidth / 2;
        float y = height / 2f;
        //绘制文字
        canvas.drawText(noDataText, x, y, noDataPaint);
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
        if (firstBarList == null || firstBarList.size() <= 0) {
            return;
        }
        if (secondBarList == null || secondBarList.size() <= 0) {
            return;
        }

        // Both series share one set of x slots, so layout happens only when the lists have equal
        // length.
        if (firstBarList.size() != secondBarList.size()) {
            return;
        }

        //x轴的起始x和y坐标,从左边的padding开始
        float startX = labelWidth + axisStrokeWidth;
        //x轴结束x和y坐标,从左边的padding开始
        float endX = width - startX;
        //y坐标系最底部起始点
        float startY = height - 120 - axisStrokeWidth;
        // The grid needs both axis value arrays, and their counts must match so the left and right
        // labels share the same rows.
        if (firstLabelValues == null) {
            return;
        }
        if (secondLabelValues == null) {
            return;
        }
        //重点关注y坐标系数目需要对的上，否则不绘制
        if (firstLabelValues.length != secondLabelValues.length) {
            return;
        }
        //计算y坐标系的间距按照第一个坐标系为例
        int length = firstLabelValues.length;
        // One horizontal line is drawn per first-series value, stepping up from the bottom origin.
        // Height 800, axisStrokeWidth 3 and 5 values give lines at 677, 541, 405, 269 and 133.
        // Each line spans from startX to width - startX, leaving an equal margin on the right for
        // the second series' labels.
        float labelSpace = (float) (height - 120) / length;

        //画x轴的线
        for (int i = 0; i < length; i++) {
            float value = firstLabelValues[i];
            canvas.drawLine(startX, startY, endX, startY, axisPaint);
            //计算下一个y值
            startY -= labelSpace;
        }

        //计算x坐标的起始位置
        float labelX = labelPadding + startX;
        //计算x坐标系的间距按照第一个坐标系为例
        float barSpace = (width - startX * 2) / (float) firstBarList.size();
        //记录交点的x坐标系值
        int size = firstBarList.size();
        // Slots share the width between the two label margins: width 800, startX 123 and 4 bars
        // give (800 - 246) / 4 = 138.5 px per slot. The array is reallocated each draw, so its
        // length equals the first list's size, which drawBars checks against both lists.
        firstBarXPositions = new float[size];
        //画X坐标系的文字
        for (int i = 0; i < size; i++) {
            ChartEntity entity = firstBarList.get(i);
            // A null entry leaves its position at 0 and does not advance labelX. An empty unit
            // draws no label but keeps its slot.
            if (entity == null) {
                continue;
            }

            String unit = entity.getUnit();
            if (TextUtils.isEmpty(unit)) {
                firstBarXPositions[i] = labelX;
                labelX += barSpace;
                continue;
            }

            //画竖状的标签
            String[] split = ChartUtils.splitMonth(unit);
            // A unit that splitMonth splits into exactly two parts is drawn on two lines, 6 and 2
            // paddings above the bottom edge. Any other unit is drawn once, 4 paddings above it,
            // which with a padding of 10 puts it at height - 40.
            if (split == null || split.length != 2) {
                canvas.drawText(entity.getUnit(), labelX, height - labelPadding * 4, axisPaint);
            } else {
                canvas.drawText(split[0], labelX, height - labelPadding * 6, axisPaint);
                canvas.drawText(split[1], labelX, height - labelPadding * 2, axisPaint);
            }
            //记录起始位置用于绘制柱状图
            firstBarXPositions[i] = labelX;
            //计算下一个字开始的位置
            labelX += barSpace;
        }

    }


    /**
     * 画左边的坐标系文字（数值）
     *
     * @param canvas 画布
     */
    private void drawLeftLabels(Canvas canvas) {
        if (canvas == null) {
            return;
        }
        if (firstLabelValues == null) {
            return;
        }
        if (axisPaint == null) {
            return;
        }

        //画文字起始x
        float labelX = labelPadding + axisStrokeWidth;
        //画文字起始Y
        float labelY = height - 120 - axisStrokeWidth;

        //计算Y坐标的间距
        float labelSpace = (float) (height - 120) / firstLabelValues.length;
        //画Y坐标系的文字
        firstLabelEntities = new ArrayList<>();
        // Labels use the same origin and spacing as the grid lines, so each value sits on its
        // line; each value and its drawn y are stored in firstLabelEntities for drawBars.
        for (float label : firstLabelValues) {
            //画y轴的文字
            canvas.drawText(String.valueOf(label), labelX, labelY, axisPaint);
            //保存y轴值的xy位置
            ChartEntity entity = new ChartEntity();
            entity.setKey(label);
            entity.setValue(labelY);
            firstLabelEntities.add(entity);
            //计算下一个字开始的位置
            labelY -= labelSpace;
        }

    }

    /**
     * 画右边的坐标系文字（数值）
     *
     * @param canvas 画布
     */
    private void drawRightLabels(Canvas canvas) {
        if (canvas == null) {
            return;
        }
        if (secondLabelValues == null) {
            return;
        }
        if (axisPaint == null) {
            return;
        }
        //画文字起始x
        float labelX = width - labelWidth + labelPadding;
        //画文字起始Y
        float labelY = height - 120 - axisStrokeWidth;

        //计算Y坐标的间距
        float labelSpace = (float) (height - 120) / secondLabelValues.length;
        //画Y坐标系的文字
        secondLabelEntities = new ArrayList<>();
        // The right labels start labelPadding inside the right margin of width labelWidth and
        // repeat the left layout for the second series, storing their positions in
        // secondLabelEntities. With equal counts, which drawXAxis requires, they line up with the
        // grid.
        for (float label : secondLabelValues) {
            //画y轴的文字
            canvas.drawText(String.valueOf(label), labelX, labelY, axisPaint);
            //保存y轴值的xy位置
            ChartEntity entity = new ChartEntity();
            entity.setKey(label);
            entity.setValue(labelY);
            secondLabelEntities.add(entity);
            //计算下一个字开始的位置
            labelY -= labelSpace;
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The totals are kept in fields so onTouchEvent can skip bar hit tests while either series
        // lacks a positive total; such a total here shows the no-data text instead.
        firstMax = ChartUtils.sumData(firstBarList);
        secondMax = ChartUtils.sumData(secondBarList);
        //如果是没有数据
        if (firstMax <= 0 || secondMax <= 0) {
            drawNoData(canvas);
            return;
        }
        //间距默认给到固定值
        labelPadding = ChartUtils.getDefaultPadding(context);
        //坐标系的大小没有给到,都不画了
        if (axisTextSize <= 0 || axisStrokeWidth <= 0) {
            // Without an axis text size and stroke width nothing is drawn, so the click-point
            // lists are not rebuilt either.
            return;
        }
        //x轴和y轴文字的属性
        axisPaint.setColor(axisTextColor);
        // The text size must be set before getLabelWidth measures longestLabel with this paint.
        // labelWidth then sets both side margins; if setBarChartConfig found either label empty,
        // longestLabel keeps its earlier value, which may be null.
        axisPaint.setTextSize(axisTextSize);
        axisPaint.setStrokeWidth(axisStrokeWidth);
        //文字最长的宽度+间距以后就是偏移量
        labelWidth = ChartUtils.getLabelWidth(axisPaint, labelPadding, longestLabel);
        //画x轴文字
        drawXAxis(canvas);
        //画左边y轴文字
        drawLeftLabels(canvas);
        //画右边y轴文字
        drawRightLabels(canvas);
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

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch counts as a plain click when either sum is non-positive.
        if (firstMax <= 0 || secondMax <= 0) {
            return super.onTouchEvent(event);
        }

        // Only the press is handled. The first series' click points are searched first, then the
        // second's, each within barStrokeWidth of the bar's x. The index counts drawn pairs, so it
        // differs from list positions when null pairs were skipped. If neither series matches, the
        // listener still gets index -1 with whatever getEntityAt returns for it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            //判断x和y点是否在点击位置附近（x轴附近点击区域宽度为barStrokeWidth）
            int index = ChartUtils.findIndexNearX(event.getX(), event.getY(), barStrokeWidth, firstClickEntities);
            //第一个没找到
            if (index == -1) {
                //判断x和y点是否在点击位置附近（x轴附近点击区域宽度为barStrokeWidth）
                index = ChartUtils.findIndexNearX(event.getX(), event.getY(), barStrokeWidth, secondClickEntities);
                //通知点击事件
                notifyClick(ChartUtils.getEntityAt(index, secondClickEntities), index);
            } else {
                //通知点击事件
                notifyClick(ChartUtils.getEntityAt(index, firstClickEntities), index);
            }

        }

        // Every event is consumed once both totals are positive, so super.onTouchEvent and the
        // View's own click handling are not reached.
        return true;
    }

    /**
     * 通知点击事件
     *
     * @param entity-元素
     * @param index-索引
     */
    private void notifyClick(ChartEntity entity, int index) {
        // Without a listener from the config the tap is dropped.
        if (clickListener != null) {
            clickListener.onItemClick(entity, index);
        }
    }


    /**
     * 实例化柱状图的相关配置
     *
     * @param entity-柱状图配置
     */
    public void setBarChartConfig(ChartConfig entity) {
        // A null config leaves all previous settings unchanged. Otherwise both lists are kept by
        // reference and their axis values are computed only here, so later edits to the lists take
        // effect only after another call.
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
        //左边柱状图的颜色
        firstBarColor = entity.mBarTextColor;
        //右边柱状图的颜色
        secondBarColor = entity.mBarDoubleTextColor;
        //sp转为px
        noDataTextSize = ChartUtils.spToPx(context, entity.mNoDataTextSize);
        noDataTextColor = entity.mNoDataTextColor;
        noDataText = entity.mNoDataText;
        //点击回调
        clickListener = entity.mChartClick;

        //接收柱状图的数据和参数
        firstBarList = entity.mBarList;
        //计算y轴的坐标数值
        firstLabelValues = ChartUtils.calculateAxisValues(firstBarList);
        //接收柱状图的数据和参数
        secondBarList = entity.mBarDoubleList;
        //计算y轴的坐标数值
        secondLabelValues = ChartUtils.calculateAxisValues(secondBarList);

        //分别拿到用于布局的最大宽度
        String first = ChartUtils.getMaxAxisLabel(firstBarList);
        String second = ChartUtils.getMaxAxisLabel(secondBarList);
        // Returning here leaves longestLabel at its previous value, which is null on a first call;
        // every setting above is already applied. The comparison counts characters, not drawn
        // width, and ties keep the first series' label.
        if (ChartUtils.isEmptyOrNull(first) || ChartUtils.isEmptyOrNull(second)) {
            return;
        }
        //拿到长度值长的labels
        longestLabel = first.length() < second.length() ? second : first;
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
        if (firstBarXPositions == null) {
            return;
        }

        //柱状的大小没给到
        if (barTextSize <= 0 || barStrokeWidth <= 0) {
            return;
        }

        if (firstBarList == null || firstBarList.size() <= 0) {
            return;
        }
        if (secondBarList == null || secondBarList.size() <= 0) {
            return;
        }

        //每一次的坐标和数据必须对的上
        if (firstBarList.size() != firstBarXPositions.length) {
            // firstBarXPositions indexes both lists, so both must match its length.
            return;
        }
        if (secondBarList.size() != firstBarXPositions.length) {
            return;
        }

        //给到画笔粗细
        barPaint.setTextSize(barTextSize);
        // Colours are set per bar below, because the two series take turns on this one paint.
        barPaint.setStrokeWidth(barStrokeWidth);

        //左边坐标系x及y值、画柱状图需要用到的参数
        float[] firstLineParams = ChartUtils.getLineParams(firstLabelEntities);
        // Each series gets its own parameters from its label positions, so the two bars in a slot
        // are scaled independently against the left and right labels; each set must hold exactly
        // two numbers.
        if (firstLineParams == null) {
            return;
        }
        if (firstLineParams.length != 2) {
            return;
        }
        //右边坐标系x及y值、画柱状图需要用到的参数
        float[] secondLineParams = ChartUtils.getLineParams(secondLabelEntities);
        if (secondLineParams == null) {
            return;
        }
        if (secondLineParams.length != 2) {
            return;
        }

        // Bars start 3 px above the bottom grid line, at height - 120 - axisStrokeWidth.
        int size = firstBarList.size();
        //y坐标系最底部起始点
        float barY = height - 120 - axisStrokeWidth - 3;
        // Rebuilt from scratch on each draw so taps match the bars last drawn.
        firstClickEntities = new ArrayList<>();
        secondClickEntities = new ArrayList<>();

        //循环绘制每一个柱状的高度
        for (int i = 0; i < size; i++) {
            ChartEntity firstEntity = firstBarList.get(i);
            ChartEntity secondEntity = secondBarList.get(i);
            // A null in either list skips the whole slot, with no bars and no click points, so the
            // click lists can be shorter than the data lists.
            if (firstEntity == null || secondEntity == null) {
                continue;
            }
            //起始点x加上labelPadding * 3是为了居中显示柱形图
            float barX = firstBarXPositions[i] + labelPadding * 3;
            // Both bars of a slot share one x, labelPadding * 3 to the right of the label start,
            // and overlap exactly.
            float firstBarHeight = ChartUtils.linearValue(firstLineParams, firstEntity.getData());
            float secondBarHeight = ChartUtils.linearValue(secondLineParams, secondEntity.getData());

            //重叠柱状图笔迹需要重新设置
            if (firstBarHeight < secondBarHeight) {
                // y grows downward, so the smaller end y is the taller bar: it is drawn first and
                // the shorter bar over it, keeping both visible. With end y values of 300 for the
                // first and 450 for the second, the first is drawn in firstBarColor, then the
                // second covers its lower part.
                barPaint.setColor(firstBarColor);
                //画竖线，开始的: x-底部y---结束的：x-结束y
                canvas.drawLine(barX, barY, barX, firstBarHeight, barPaint);
                barPaint.setColor(secondBarColor);
                //画竖线，开始的: x-底部y---结束的：x-结束y
                canvas.drawLine(barX, barY, barX, secondBarHeight, barPaint);
            } else {
                barPaint.setColor(secondBarColor);
                //画竖线，开始的: x-底部y---结束的：x-结束y
                canvas.drawLine(barX, barY, barX, secondBarHeight, barPaint);
                barPaint.setColor(firstBarColor);
                //画竖线，开始的: x-底部y---结束的：x-结束y
                canvas.drawLine(barX, barY, barX, firstBarHeight, barPaint);
            }

            //记录第一个柱状点击点
            ChartEntity firstClickEntity = new ChartEntity();
            // Each click point holds the bar's x and its top y, which onTouchEvent passes to
            // findIndexNearX together with the touch position.
            firstClickEntity.setClickX(barX);
            firstClickEntity.setClickY(firstBarHeight);
            firstClickEntities.add(firstClickEntity);
            //记录第二个柱状点击点
            ChartEntity secondClickEntity = new ChartEntity();
            secondClickEntity.setClickX(barX);
            secondClickEntity.setClickY(secondBarHeight);
            secondClickEntities.add(secondClickEntity);
        }
    }


}
