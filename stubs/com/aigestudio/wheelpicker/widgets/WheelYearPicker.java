// Stand-in for WheelPicker (com.aigestudio.wheelpicker): a wheel of years (Integer items).
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WheelYearPicker extends WheelPicker {
    private int yearStart = 1000;

    public WheelYearPicker(Context context) {
        this(context, null);
    }

    public WheelYearPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setYearFrame(1000, 3000);
        setSelectedYear(Calendar.getInstance().get(Calendar.YEAR));
    }

    /** The years from start to end, both included. */
    public void setYearFrame(int start, int end) {
        yearStart = start;
        List<Integer> years = new ArrayList<>();
        for (int year = start; year <= end; year++) {
            years.add(year);
        }
        setData(years);
    }

    public void setSelectedYear(int year) {
        setSelectedItemPosition(year - yearStart, false);
    }

}
