/*
 * Supplies a wheel with its item count and a row view for each index in range.
 */
package com.garbelix.wheelview.widget.adapters;

import android.view.View;
import android.view.ViewGroup;

/**
 * 滚轮的数据：项数与每一项的视图。
 */
public interface WheelViewAdapter {

    int getItemsCount();

    /**
     * 第 index 项的视图，同一项每次返回同一个视图。
     */
    View getItem(int index, ViewGroup parent);
}
