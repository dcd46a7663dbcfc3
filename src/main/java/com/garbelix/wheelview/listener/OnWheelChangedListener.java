/*
 * oldValue and newValue are item indices before and after the change.
 */
package com.garbelix.wheelview.listener;

import com.garbelix.wheelview.view.WheelView;

/**
 * 滚轮当前项改变的回调（滚动过程中每经过一项都会调用）。
 */
public interface OnWheelChangedListener {

    void onChanged(WheelView wheel, int oldValue, int newValue);
}
