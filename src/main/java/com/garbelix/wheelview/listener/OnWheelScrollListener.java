/*
 * For each wheel gesture, started and finished come as a pair.
 */
package com.garbelix.wheelview.listener;

import com.garbelix.wheelview.view.WheelView;

/**
 * 滚轮开始与停止滚动的回调。
 */
public interface OnWheelScrollListener {

    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
