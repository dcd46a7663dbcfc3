package tools.guojiao.com.gjui.view.recyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * RecyclerView 的线性布局管理器。
 */
public class RxLinearLayoutManager extends LinearLayoutManager {

    public RxLinearLayoutManager(Context context) {
        super(context);
    }

    public RxLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
