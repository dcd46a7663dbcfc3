/*
 * A LinearLayoutManager whose vertical scrolling can be switched off at run time through a flag.
 */
package tools.guojiao.com.gjui.view.recyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * RecyclerView 的线性布局管理器；可关闭竖直滚动（列表放在可滚动的父布局中时关闭，由父布局滚动）。
 */
public class RxLinearLayoutManager extends LinearLayoutManager {

    private boolean scrollEnabled = true;

    public RxLinearLayoutManager(Context context) {
        super(context);
    }

    public RxLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        // Horizontal scrolling is untouched; with the flag off, the RecyclerView leaves vertical
        // drags to its parent.
        return scrollEnabled && super.canScrollVertically();
    }
}
