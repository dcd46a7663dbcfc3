/*
 * Mutable value holder for one chart entry: a color, a unit label, a data value, a key/value pair,
 * and a click-center point that the ChartUtils hit tests read. The getters and setters only read
 * and write these fields.
 */
package com.garbelix.chart;

import java.io.Serializable;

public class ChartEntity implements Serializable {
    /**
     * 绘制颜色
     */
    private int color;
    /**
     * 绘制单位
     */
    private String unit;
    /**
     * 绘制数据
     */
    private float data;
    /**
     * 绘制坐标Y轴Key
     */
    private float yKey;
    /**
     * 绘制坐标Y轴value
     */
    private float yValue;

    /**
     * 点击区域X中心
     */
    private float clickX;
    /**
     * 点击区域Y中心
     */
    private float clickY;

    /**
     * Stays 0 until a caller stores a center; getClickedIndex and findIndexNearX compare touches
     * against it.
     */
    public float getClickX() {
        return clickX;
    }

    public void setClickX(float clickX) {
        this.clickX = clickX;
    }

    public float getClickY() {
        return clickY;
    }

    public void setClickY(float clickY) {
        this.clickY = clickY;
    }

    /**
     * getKey/setKey use the yKey field and getValue/setValue use yValue; getLineParams reads these
     * from the first and last entries.
     */
    public float getKey() {
        return yKey;
    }

    public void setKey(float key) {
        yKey = key;
    }

    public float getValue() {
        return yValue;
    }

    public void setValue(float value) {
        yValue = value;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public float getData() {
        return data;
    }

    public void setData(float data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ChartEntity{" +
                "color=" + color +
                ", unit='" + unit + '\'' +
                ", data=" + data +
                ", yKey=" + yKey +
                ", yValue=" + yValue +
                ", clickX=" + clickX +
                ", clickY=" + clickY +
                '}';
    }
}
