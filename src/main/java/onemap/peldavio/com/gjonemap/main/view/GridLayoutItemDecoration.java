/*
 * Draws one drawable as grid lines between RecyclerView items. getItemOffsets reserves a gap on
 * each item's right (the divider's intrinsic width) and below it (its intrinsic height). onDraw
 * then paints the divider into those gaps, first a horizontal strip under every attached child and
 * then a vertical strip on its right. Both passes share the one drawable and reset its bounds
 * before each draw.
 */
package onemap.peldavio.com.gjonemap.main.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class GridLayoutItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Loaded once in the constructor. Its intrinsic size sets both the reserved gap and the
     * thickness of each painted strip, so the two always match.
     */
    private Drawable divider;

    public GridLayoutItemDecoration(Context context, int drawId) {
        divider = ContextCompat.getDrawable(context, drawId);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        drawHorizontal(c, parent);
        drawVertical(c, parent);
    }

    /**
     * 绘制水平offset
     */
    private void drawHorizontal(Canvas c, RecyclerView parent) {
        // Only attached children are visited, so lines exist only for laid-out items.
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            // The cast assumes every child carries RecyclerView.LayoutParams.
            final ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The strip reaches past the right margin by the divider width, so it also fills the
            // corner where it meets the vertical strip. For example, a child spanning 0 to 100
            // with bottom 50, no margins and a 2x2 divider gets bounds (0, 50, 102, 52).
            final int left = child.getLeft() - params.leftMargin;
            final int right = child.getRight() + divider.getIntrinsicWidth()
                    + params.rightMargin;
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    /**
     * 绘制垂直offset
     */
    private void drawVertical(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The vertical strip spans only the child's height plus its vertical margins; the
            // horizontal pass already covers the corner. With the same example the bounds are
            // (100, top, 102, 50).
            final int top = child.getTop() - params.topMargin;
            final int bottom = child.getBottom() + params.bottomMargin;
            final int left = child.getRight() + params.rightMargin;
            final int right = left + divider.getIntrinsicWidth();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        // Every item gets both gaps, including items in the last row and column; onDraw paints
        // exactly these areas.
        outRect.bottom = divider.getIntrinsicHeight();
        outRect.right = divider.getIntrinsicWidth();
    }
}
