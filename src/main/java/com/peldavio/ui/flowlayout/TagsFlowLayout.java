/*
 * Arranges children left to right in rows, wrapping to a new row when the next child would pass
 * the width inside the padding, with configurable horizontal and vertical gaps. onMeasure does all
 * the placement: it measures each visible child, computes its rectangle and stores it as a
 * TagBounds in the child's tag. onLayout then applies those rectangles unchanged, so layout
 * depends on a measure pass having run first, and each child's tag is overwritten on every
 * measure.
 */
package com.peldavio.ui.flowlayout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import onemap.peldavio.com.gjonemap.R;

/**
 * 标签流布局
 * 支持自定义水平和垂直间距，
 * 不支持gravity属性
 */
public class TagsFlowLayout extends ViewGroup {

    /**
     * Gap added after each child in a row and below each row, read in pixels from the TagsLayout
     * attributes and defaulting to 0.
     */
    private int horizontalSpace;
    private int verticalSpace;


    @SuppressLint("CustomViewStyleable")
    public TagsFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.TagsLayout);
        if (arr != null) {
            horizontalSpace = arr.getDimensionPixelSize(R.styleable.TagsLayout_tagHorizontalSpace, 0);
            verticalSpace = arr.getDimensionPixelSize(R.styleable.TagsLayout_tagVerticalSpace, 0);
            arr.recycle();
        }
    }


    public static class TagBounds {
        public int left;
        public int top;
        public int right;
        public int bottom;

        public TagBounds(int l, int t, int r, int b) {
            left = l;
            top = t;
            right = r;
            bottom = b;
        }
    }

    /**
     * Children get MarginLayoutParams because onMeasure casts every child's params to that type to
     * read its margins.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        int count = getChildCount();

        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                // The cast relies on the tag holding the TagBounds that onMeasure stored, so no
                // other code may put a different object in a child's tag.
                TagBounds tb = (TagBounds) child.getTag();
                child.layout(tb.left, tb.top, tb.right, tb.bottom);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int selfWidth = MeasureSpec.getSize(widthMeasureSpec);
        int selfHeight = MeasureSpec.getSize(heightMeasureSpec);

        int selfWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        int selfHeightMode = MeasureSpec.getMode(heightMeasureSpec);

        int count = getChildCount();

        int lineWidth = 0;
        int lineHeight = 0;

        int width = 0;
        int height = 0;

        // 内容区域的左、上坐标
        int left = getPaddingLeft();
        int top = getPaddingTop();
        // 记录TextView的内容区域
        TagBounds tb;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);

            if (child.getVisibility() == View.GONE)
                continue;

            measureChild(child, widthMeasureSpec, heightMeasureSpec);

            MarginLayoutParams lps = (MarginLayoutParams) child
                    .getLayoutParams();

            // Each footprint includes both margins plus one gap, so a row's width carries a
            // trailing gap after its last child and the total height carries one below the last
            // row.
            int childWidth = lps.leftMargin + child.getMeasuredWidth()
                    + lps.rightMargin + horizontalSpace;
            int childHeight = lps.topMargin + child.getMeasuredHeight()
                    + lps.bottomMargin + verticalSpace;

            // Example: width 300 with padding 10 on each side leaves 280; with gap 8 and 100-wide
            // children without margins, each footprint is 108, so the first two fit (108, then
            // 216) at x 10 and 118, while the third would reach 324 and starts a new row at x 10.
            if (lineWidth + childWidth > selfWidth - getPaddingLeft() - getPaddingRight()) {
                // 记录最长宽度
                width = Math.max(width, lineWidth);

                // A child wider than the row still takes this branch; if it is the first child,
                // lineHeight is still 0, so no empty row is added above it.
                height += lineHeight;
                // 换行，记录当前子View的位置
                tb = new TagBounds(left, top + height,
                        left + childWidth - horizontalSpace, top
                        + height + child.getMeasuredHeight());
                child.setTag(tb);

                lineHeight = childHeight;
                lineWidth = childWidth;

                continue;
            } else {
                // 记录当前子View的位置
                tb = new TagBounds(left + lineWidth, top + height, left
                        + lineWidth + childWidth - horizontalSpace, top + height
                        + child.getMeasuredHeight());
                child.setTag(tb);

                // Row height is the tallest footprint in the row, and it sets how far the next row
                // moves down.
                lineHeight = Math.max(lineHeight, childHeight);
                lineWidth += childWidth;
            }
        }

        // The widest row is checked once more here because the last row never went through the
        // wrap branch.
        width = Math.max(width, lineWidth) + getPaddingLeft() + getPaddingRight();
        // 最后一行的情况
        height += lineHeight;
        height += getPaddingTop() + getPaddingBottom();

        // An EXACTLY spec overrides the computed size; in any other mode the content size computed
        // above is reported as is.
        width = selfWidthMode == MeasureSpec.EXACTLY ? selfWidth : width;
        height = selfHeightMode == MeasureSpec.EXACTLY ? selfHeight : height;

        // 设置容器自己的宽高
        setMeasuredDimension(width, height);
    }
}
