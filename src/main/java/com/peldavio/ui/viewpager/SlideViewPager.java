/*
 * Gates both touch entry points of ViewPager on one flag. When scanScroll is false, the pager
 * neither intercepts nor handles touches, so they pass on to children or parents, while page
 * changes from code still work.
 */
package com.peldavio.ui.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可关闭手指左右滑动翻页的 ViewPager；关闭后只能由代码切换页面。
 */
public class SlideViewPager extends ViewPager {

    private boolean scanScroll = true;

    public SlideViewPager(Context context) {
        super(context);
    }

    public SlideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * false 时禁止手指滑动翻页。
     */
    public void setScanScroll(boolean scanScroll) {
        this.scanScroll = scanScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When the flag is off, the short-circuit skips the parent call entirely.
        return scanScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scanScroll && super.onTouchEvent(ev);
    }
}
