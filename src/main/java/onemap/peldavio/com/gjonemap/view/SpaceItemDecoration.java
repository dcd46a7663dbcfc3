package onemap.peldavio.com.gjonemap.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing between list items: verticalSpace below every item but the last, horizontalSpace on
 * the left and right of each item (both in px).
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int verticalSpace;
    private final int horizontalSpace;

    public SpaceItemDecoration(int verticalSpace, int horizontalSpace) {
        this.verticalSpace = verticalSpace;
        this.horizontalSpace = horizontalSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        outRect.left = horizontalSpace;
        outRect.right = horizontalSpace;
        outRect.bottom = position < count - 1 ? verticalSpace : 0;
    }
}
