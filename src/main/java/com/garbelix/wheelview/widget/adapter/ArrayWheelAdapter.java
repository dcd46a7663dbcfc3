package com.garbelix.wheelview.widget.adapter;

import android.content.Context;

import java.util.ArrayList;

/**
 * 文字滚轮的数据，见 com.garbelix.wheelview.widget.adapters.ArrayWheelAdapter。
 */
public class ArrayWheelAdapter extends com.garbelix.wheelview.widget.adapters.ArrayWheelAdapter {

    public ArrayWheelAdapter(Context context, ArrayList<String> items, int currentIndex, int maxTextSize, int minTextSize,
                             int selectedColor, int unselectedColor) {
        super(context, items, currentIndex, maxTextSize, minTextSize, selectedColor, unselectedColor);
    }
}
