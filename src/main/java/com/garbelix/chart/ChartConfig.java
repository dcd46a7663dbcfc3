/*
 * Holds the settings and data for drawing charts: stroke widths, text sizes, colors and texts for
 * the axes, an empty-data message, and the bar, line and pie parts. It also holds four entry
 * lists, a default item number and a click listener. Values are gathered on the nested Builder
 * through chained setters, and build() copies them in one step into the public fields of a new
 * ChartConfig. Anything never set keeps its Java default, so ints are 0, the boolean is false, and
 * strings, lists and the listener are null.
 */
package com.garbelix.chart;

import java.io.Serializable;
import java.util.List;

/**
 * 图表配置
 */
public class ChartConfig implements Serializable {
    /**
     * Axis and empty-data settings. Like every field here they are plain public fields, so callers
     * may read or overwrite them after construction.
     */
    public int mXYStrokeWidth;
    public int mXYTextSize;
    public int mXYTextColor;
    public int mNoDataTextSize;
    public int mNoDataTextColor;
    public String mNoDataText;

    /**
     * Bar settings, including a separate text color named for the double bar list.
     */
    public int mBarStrokeWidth;
    public int mBarTextSize;
    public int mBarTextColor;
    public int mBarDoubleTextColor;

    /**
     * Line settings; mShowLineDot stays false unless setShowLineDot(true) was called.
     */
    public int mLineStrokeWidth;
    public int mLineTextSize;
    public int mLineTextColor;
    public boolean mShowLineDot;

    /**
     * Pie settings: three texts (main, tips and percent), each with its own size and color, plus
     * the stroke width.
     */
    public int mPieStrokeWidth;
    public int mPieTextSize;
    public int mPieTextColor;
    public String mPieText;
    public String mPieTextTips;
    public int mPieTextTipsSize;
    public int mPieTextTipsColor;
    public String mPieTextPercent;
    public int mPieTextPercentSize;
    public int mPieTextPercentColor;

    /**
     * Entry lists held by reference: the config shares the same list objects that were passed to
     * the Builder, so later changes to those lists show through here.
     */
    public List<ChartEntity> mPieList;
    public List<ChartEntity> mBarList;
    public List<ChartEntity> mBarDoubleList;
    public List<ChartEntity> mLineList;
    /**
     * Integer item number, 0 when setDefaultItem was never called; no range check is made on it.
     */
    public int mDefaultItem;
    /**
     * Null when setClick was never called.
     */
    public ChartClickListener mChartClick;

    /**
     * Copies every Builder field one to one. Each field is independent, so the order of assignment
     * has no effect. The constructor is public, so a Builder can be passed in directly instead of
     * calling build().
     */
    public ChartConfig(Builder builder) {
        mXYStrokeWidth = builder.mXYStrokeWidth;
        mXYTextSize = builder.mXYTextSize;
        mXYTextColor = builder.mXYTextColor;
        mNoDataTextSize = builder.mNoDataTextSize;
        mNoDataTextColor = builder.mNoDataTextColor;
        mNoDataText = builder.mNoDataText;

        mBarStrokeWidth = builder.mBarStrokeWidth;
        mBarTextSize = builder.mBarTextSize;
        mBarTextColor = builder.mBarTextColor;
        mBarDoubleTextColor = builder.mBarDoubleTextColor;

        mLineStrokeWidth = builder.mLineStrokeWidth;
        mLineTextSize = builder.mLineTextSize;
        mLineTextColor = builder.mLineTextColor;
        mShowLineDot = builder.mShowLineDot;

        mPieStrokeWidth = builder.mPieStrokeWidth;
        mPieTextColor = builder.mPieTextColor;
        mPieTextSize = builder.mPieTextSize;
        mPieText = builder.mPieText;
        mPieTextPercent = builder.mPieTextPercent;
        mPieTextPercentSize = builder.mPieTextPercentSize;
        mPieTextPercentColor = builder.mPieTextPercentColor;
        mPieTextTips = builder.mPieTextTips;
        mPieTextTipsSize = builder.mPieTextTipsSize;
        mPieTextTipsColor = builder.mPieTextTipsColor;

        // Only the list references are copied, not the lists' contents.
        mPieList = builder.mPieList;
        mBarList = builder.mBarList;
        mBarDoubleList = builder.mBarDoubleList;
        mLineList = builder.mLineList;

        mDefaultItem = builder.mDefaultItem;
        mChartClick = builder.mChartClick;
    }

    /**
     * Mutable staging area. Each setter stores one value and returns this so calls can be chained,
     * and a later call to the same setter overwrites the earlier value.
     */
    public static class Builder implements Serializable {
        /**
         * These fields mirror ChartConfig one to one and are protected, so code in this package or
         * in a subclass can also set them without the setters.
         */
        protected int mXYStrokeWidth;
        protected int mXYTextSize;
        protected int mXYTextColor;
        protected int mNoDataTextSize;
        protected int mNoDataTextColor;
        protected String mNoDataText;

        protected int mBarStrokeWidth;
        protected int mBarTextSize;
        protected int mBarTextColor;
        protected int mBarDoubleTextColor;

        protected int mLineStrokeWidth;
        protected int mLineTextSize;
        protected int mLineTextColor;
        protected boolean mShowLineDot;

        protected int mPieStrokeWidth;
        protected int mPieTextColor;
        protected int mPieTextSize;
        protected String mPieText;
        protected String mPieTextPercent;
        protected int mPieTextPercentSize;
        protected int mPieTextPercentColor;
        protected String mPieTextTips;
        protected int mPieTextTipsSize;
        protected int mPieTextTipsColor;

        protected List<ChartEntity> mPieList;
        protected List<ChartEntity> mBarList;
        protected List<ChartEntity> mBarDoubleList;
        protected List<ChartEntity> mLineList;
        protected int mDefaultItem;
        protected ChartClickListener mChartClick;

        /**
         * Starts with every field at its Java default.
         */
        public Builder() {
        }

        /**
         * 启动配置项
         */
        public ChartConfig build() {
            // Creates a new ChartConfig on each call, so one Builder can produce several configs;
            // those configs still share the same list and listener objects.
            return new ChartConfig(this);
        }

        /**
         * No validation here or in the other numeric setters: zero or negative widths, sizes and
         * colors are stored exactly as given.
         */
        public Builder setXYStrokeWidth(int xyStrokeWidth) {
            mXYStrokeWidth = xyStrokeWidth;
            return this;
        }

        public Builder setXYTextSize(int xyTextSize) {
            mXYTextSize = xyTextSize;
            return this;
        }

        public Builder setXYTextColor(int xyTextColor) {
            mXYTextColor = xyTextColor;
            return this;
        }

        public Builder setNoDataTextSize(int noDataTextSize) {
            mNoDataTextSize = noDataTextSize;
            return this;
        }

        public Builder setNoDataTextColor(int noDataTextColor) {
            mNoDataTextColor = noDataTextColor;
            return this;
        }

        /**
         * Null is stored as is; nothing here substitutes a default text.
         */
        public Builder setNoDataText(String noDataText) {
            mNoDataText = noDataText;
            return this;
        }

        public Builder setBarStrokeWidth(int barStrokeWidth) {
            mBarStrokeWidth = barStrokeWidth;
            return this;
        }

        public Builder setBarTextSize(int barTextSize) {
            mBarTextSize = barTextSize;
            return this;
        }

        public Builder setBarTextColor(int barTextColor) {
            mBarTextColor = barTextColor;
            return this;
        }

        public Builder setBarDoubleTextColor(int barDoubleTextColor) {
            mBarDoubleTextColor = barDoubleTextColor;
            return this;
        }

        public Builder setLineStrokeWidth(int lineStrokeWidth) {
            mLineStrokeWidth = lineStrokeWidth;
            return this;
        }

        public Builder setLineTextSize(int lineTextSize) {
            mLineTextSize = lineTextSize;
            return this;
        }

        public Builder setLineTextColor(int lineTextColor) {
            mLineTextColor = lineTextColor;
            return this;
        }

        public Builder setShowLineDot(boolean showLineDot) {
            mShowLineDot = showLineDot;
            return this;
        }

        public Builder setPieStrokeWidth(int pieStrokeWidth) {
            mPieStrokeWidth = pieStrokeWidth;
            return this;
        }

        public Builder setPieTextColor(int pieTextColor) {
            mPieTextColor = pieTextColor;
            return this;
        }

        public Builder setPieTextSize(int pieTextSize) {
            mPieTextSize = pieTextSize;
            return this;
        }

        /**
         * The three pie texts are set independently; setting one leaves the others null.
         */
        public Builder setPieText(String pieText) {
            mPieText = pieText;
            return this;
        }
        
        public Builder setPieTextPercent(String pieTextPercent){
            mPieTextPercent = pieTextPercent;
            return this;
        }
        
        public Builder setPieTextPercentSize(int pieTextPercentSize){
            mPieTextPercentSize = pieTextPercentSize;
            return this;
        }
        
        public Builder setPieTextPercentColor(int pieTextPercentColor){
            mPieTextPercentColor = pieTextPercentColor;
            return this;
        }

        public Builder setPieTextTips(String pieTextTips) {
            mPieTextTips = pieTextTips;
            return this;
        }

        public Builder setPieTextTipsSize(int pieTextTipsSize) {
            mPieTextTipsSize = pieTextTipsSize;
            return this;
        }

        public Builder setPieTextTipsColor(int pieTextTipsColor) {
            mPieTextTipsColor = pieTextTipsColor;
            return this;
        }

        /**
         * Stores the caller's list itself rather than a copy; passing null clears it back to the
         * default.
         */
        public Builder setPieData(List<ChartEntity> pieList) {
            mPieList = pieList;
            return this;
        }

        public Builder setBarData(List<ChartEntity> barList) {
            mBarList = barList;
            return this;
        }

        /**
         * Kept apart from the plain bar list; setting one does not touch the other.
         */
        public Builder setBarDoubleData(List<ChartEntity> barDoubleList) {
            mBarDoubleList = barDoubleList;
            return this;
        }

        public Builder setLineData(List<ChartEntity> lineList) {
            mLineList = lineList;
            return this;
        }

        /**
         * Any int is accepted, including negative values.
         */
        public Builder setDefaultItem(int defaultItem){
            mDefaultItem = defaultItem;
            return this;
        }

        /**
         * Passing null leaves no listener set.
         */
        public Builder setClick(ChartClickListener chartClick){
            mChartClick = chartClick;
            return this;
        }
    }
}
