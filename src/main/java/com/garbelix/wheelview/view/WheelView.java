/*
 * Lays out visibleItems rows of fixed height, centred on currentItem, and builds the child list
 * again on every change instead of scrolling pixels. Touch handling turns accumulated vertical
 * drag into one-item steps, and turns a tap into a jump to the tapped row. Both paths go through
 * setCurrentItem, which clamps the index, rebuilds the rows and notifies change listeners. Scroll
 * listeners get a start when movement or a tap jump begins and a finish on up or cancel. The
 * adapter's count bounds every index.
 */
package com.garbelix.wheelview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import com.garbelix.wheelview.listener.OnWheelChangedListener;
import com.garbelix.wheelview.listener.OnWheelScrollListener;
import com.garbelix.wheelview.widget.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖直滚轮：显示当前项及其上下各若干项，当前项在正中，上下两条线标出。
 * 手指上下拖动每经过一行高度切换一项；点按上下某一行则滚到该行。
 */
public class WheelView extends LinearLayout {

    private WheelViewAdapter adapter;
    private int currentItem;
    /**
     * With an even count such as 4, half is 2. The current item then sits in the third row, and
     * the lines mark that row, below centre.
     */
    private int visibleItems = 5;
    private final int itemHeight;
    private final Paint linePaint = new Paint();
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private float lastY;
    /**
     * Drag distance not yet turned into an item step; positive means the finger moved down.
     */
    private float dragOffset;
    private boolean scrolling;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setWillNotDraw(false);
        // 40dp in pixels, so a density of 2.0 gives 80px. It is fixed at construction.
        itemHeight = Math.round(40 * getResources().getDisplayMetrics().density);
        linePaint.setColor(Color.parseColor("#DDDDDD"));
        // At least one pixel wide, even on low-density screens.
        linePaint.setStrokeWidth(Math.max(1, getResources().getDisplayMetrics().density));
    }

    public void setVisibleItems(int count) {
        visibleItems = Math.max(1, count);
        rebuild();
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        this.adapter = adapter;
        // Clamps the kept index again against the new count; with no items this gives 0.
        currentItem = clamp(currentItem);
        rebuild();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int item = clamp(index);
        // An unchanged index after clamping, such as asking past the end while already on the last
        // item, does nothing and notifies no one.
        if (item == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = item;
        rebuild();
        // Iterates a copy, so a listener can add listeners during its callback without a
        // ConcurrentModificationException.
        for (OnWheelChangedListener l : new ArrayList<>(changingListeners)) {
            l.onChanged(this, old, item);
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int clamp(int index) {
        // min runs first, then max, so an empty adapter (count 0) gives 0, not -1.
        return Math.max(0, Math.min(count() - 1, index));
    }

    /**
     * 按当前项重新排列显示的各行，列表两端之外为空行。
     */
    private void rebuild() {
        removeAllViews();
        int half = visibleItems / 2;
        for (int i = 0; i < visibleItems; i++) {
            // With 5 rows and currentItem 0, the indices run from -2 to 2; the first two become
            // blank spacer Views.
            int index = currentItem - half + i;
            View row;
            if (index >= 0 && index < count()) {
                row = adapter.getItem(index, this);
                // Detaches the row from any other parent, because the adapter can return the same
                // instance again and addView throws for a view that already has one.
                ViewParent parent = row.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(row);
                }
            } else {
                row = new View(getContext());
            }
            addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Forces the height to exactly visibleItems rows, whatever the parent's height spec; the
        // width follows the parent's spec.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * visibleItems, MeasureSpec.EXACTLY));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The lines bound the middle row: with 5 rows of 80px they sit at 160 and 240.
        float top = itemHeight * (visibleItems / 2);
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, linePaint);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepting everything sends every touch, including touches on the row views, to
        // onTouchEvent.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                dragOffset = 0;
                if (getParent() != null) {
                    // Keeps an enclosing scroll container from taking over the gesture.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - lastY;
                lastY = event.getY();
                if (!scrolling && Math.abs(dy) > 0) {
                    scrolling = true;
                    notifyStarted();
                }
                dragOffset += dy;
                // Each full row of downward drag moves back one item. With itemHeight 80, a 170px
                // drag steps back twice and leaves 10. The loop stops at the first item, and the
                // leftover then keeps growing.
                while (dragOffset >= itemHeight && currentItem > 0) {
                    dragOffset -= itemHeight;
                    setCurrentItem(currentItem - 1);
                }
                // Upward drag likewise moves forward one item per row, stopping at the last item.
                while (dragOffset <= -itemHeight && currentItem < count() - 1) {
                    dragOffset += itemHeight;
                    setCurrentItem(currentItem + 1);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!scrolling) {
                    // Taps only: a finger at y 250 with 80px rows is row 3, so with 5 rows the
                    // target is currentItem + 1.
                    int row = (int) (event.getY() / itemHeight);
                    int target = currentItem + row - visibleItems / 2;
                    if (target != currentItem && target >= 0 && target < count()) {
                        scrolling = true;
                        notifyStarted();
                        setCurrentItem(target);
                    }
                }
                // Runs after both drags and taps; it reports a finish only if a start was
                // reported.
                finishScrolling();
                return true;
            case MotionEvent.ACTION_CANCEL:
                finishScrolling();
                return true;
            default:
                return true;
        }
    }

    private void finishScrolling() {
        dragOffset = 0;
        if (scrolling) {
            scrolling = false;
            for (OnWheelScrollListener l : new ArrayList<>(scrollingListeners)) {
                l.onScrollingFinished(this);
            }
        }
    }

    private void notifyStarted() {
        for (OnWheelScrollListener l : new ArrayList<>(scrollingListeners)) {
            l.onScrollingStarted(this);
        }
    }
}
