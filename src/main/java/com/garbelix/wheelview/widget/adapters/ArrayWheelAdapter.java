/*
 * Builds a centred, single-line TextView for each string the first time its index is asked for,
 * and caches it by index, so WheelView's repeated rebuilds get the same instance back. The
 * selected styling is fixed from currentIndex when a view is created and is never updated here.
 * itemViews records views in creation order, not index order, for callers that restyle them.
 */
package com.garbelix.wheelview.widget.adapters;

import android.content.Context;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 文字滚轮的数据。构造时给出的当前项用 maxTextSize 与 selectedColor 显示，其余项用 minTextSize 与 unselectedColor。
 * 已显示过的项视图可由 getItemViews 取得，以便调用方改变选中样式。
 */
public class ArrayWheelAdapter implements WheelViewAdapter {

    private final Context context;
    private final ArrayList<String> items;
    private final int currentIndex;
    private final int maxTextSize;
    private final int minTextSize;
    private final int selectedColor;
    private final int unselectedColor;
    /**
     * Cache from index to view; each index gets at most one TextView.
     */
    private final SparseArray<TextView> views = new SparseArray<>();
    private final ArrayList<View> itemViews = new ArrayList<>();

    public ArrayWheelAdapter(Context context, ArrayList<String> items, int currentIndex, int maxTextSize, int minTextSize,
                             int selectedColor, int unselectedColor) {
        this.context = context;
        this.items = items;
        this.currentIndex = currentIndex;
        this.maxTextSize = maxTextSize;
        this.minTextSize = minTextSize;
        this.selectedColor = selectedColor;
        this.unselectedColor = unselectedColor;
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * 第 index 项的文字，超出范围为 null。
     */
    public String getItem(int index) {
        return index >= 0 && index < getItemsCount() ? items.get(index) : null;
    }

    @Override
    public View getItem(int index, ViewGroup parent) {
        // A null here means the view for this index has not been built yet.
        TextView view = views.get(index);
        if (view == null) {
            view = new TextView(context);
            view.setGravity(Gravity.CENTER);
            view.setSingleLine(true);
            // An index out of range gives null text, so the view shows empty.
            view.setText(getItem(index));
            boolean selected = index == currentIndex;
            // setTextSize with a single argument uses scaled-pixel units, so a maxTextSize of 18
            // means 18sp.
            view.setTextSize(selected ? maxTextSize : minTextSize);
            view.setTextColor(selected ? selectedColor : unselectedColor);
            views.put(index, view);
            // Added only when a view is created, so the list holds no duplicates.
            itemViews.add(view);
        }
        return view;
    }

    public ArrayList<View> getItemViews() {
        return itemViews;
    }
}
