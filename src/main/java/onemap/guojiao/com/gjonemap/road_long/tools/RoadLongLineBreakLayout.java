package onemap.guojiao.com.gjonemap.road_long.tools;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.common.listener.LxSearchListener;

/**
 * Children flow left to right and wrap into new rows. Each row is placed as if every child had the
 * height of the child being laid out.
 */
public class RoadLongLineBreakLayout extends ViewGroup {
    private int horizontalSpacing; //Item横向间距
    private int verticalSpacing; //Item竖向间距
    private List<String> labels;

    private LxSearchListener itemListener;

    public void setItemListener(LxSearchListener itemListener) {
        this.itemListener = itemListener;
    }

    public RoadLongLineBreakLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoadLongLineBreakLayout(Context context) {
        this(context, null);
    }

    public RoadLongLineBreakLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 0 is the horizontal gap and index 1 the vertical gap of the LineBreakLayout
        // styleable. Each falls back to 10 px when the attribute is absent.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LineBreakLayout);
        horizontalSpacing = ta.getDimensionPixelSize(R.styleable.LineBreakLayout_lineBreakHorizontalSpacing, 10);
        verticalSpacing = ta.getDimensionPixelSize(R.styleable.LineBreakLayout_lineBreakVerticalSpacing, 10);
        // The TypedArray must be recycled once both values are read, because the platform reuses
        // these arrays.
        ta.recycle();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Rows are counted from 0, and each child's x and y are the right and bottom edges of its
        // slot.
        int row = 0;//第几行
        int lengthX = 0; //当前的长度
        int lengthY = 0; //当前的高度
        for (int i = 0; i < getChildCount(); i++) { //遍历子View
            View childView = getChildAt(i);
            int width = childView.getMeasuredWidth(); //获取子View的宽高
            int height = childView.getMeasuredHeight();
            lengthX += width;
            // The bottom edge is (row + 1) * height + row * verticalSpacing. For example, height
            // 40, spacing 10 and row 2 give 140.
            lengthY = row * height + row * verticalSpacing + height;
            // The child wraps when its right edge would pass the view's width minus one horizontal
            // gap. It then starts the new row at x 0. The first child never wraps, however wide it
            // is.
            if (i > 0 && lengthX > r - l - horizontalSpacing) {
                row++;
                lengthX = width;
                lengthY = row * height + row * verticalSpacing + height;
            }
            //给子View布局
            childView.layout(lengthX - width, lengthY - height, lengthX, lengthY);
            //子View之间预留横向间距
            lengthX += horizontalSpacing;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured first, so their measured widths exist for the row count below.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpec = MeasureSpec.getSize(heightMeasureSpec);
        int widthSpec = MeasureSpec.getSize(widthMeasureSpec);
        int numRows = 1;
        // An EXACTLY height is kept as given. Otherwise the height is computed from the number of
        // rows, and it is 0 with no children.
        if (heightMode != MeasureSpec.EXACTLY) {
            int numChilds = getChildCount();
            if (numChilds <= 0) {
                heightSpec = 0;
            } else {
                int rowWidth = widthSpec; //剩余宽度
                for (int i = 0; i < numChilds; i++) {
                    View sub = getChildAt(i);
                    int childWidth = sub.getMeasuredWidth();
                    // Each child uses its width plus one horizontal gap. For example, with width
                    // 300 and children of 100 and gap 10: 300 → 190 → 80, so the third child opens
                    // row 2. The first child always stays in the first row, as in onLayout.
                    if (i == 0 || rowWidth - horizontalSpacing >= childWidth) {

                        rowWidth -= childWidth;
                    } else {
                        // The wrapped child's width and gap are taken from a fresh full row.
                        rowWidth = widthSpec - childWidth;
                        numRows++; //需要换行
                    }
                    rowWidth -= horizontalSpacing;
                }
                // Only the first child's height is used, so all rows are assumed to be equally
                // tall. For example, 2 rows of 40 with gap 10 give 90.
                int childHeight = getChildAt(0).getMeasuredHeight();
                heightSpec = numRows * childHeight + (verticalSpacing * (numRows - 1));
            }
        }
        setMeasuredDimension(widthSpec, heightSpec);
    }


    /**
     * Replaces the shown labels with one TextView per label. A null or empty list leaves none.
     */
    public void setLabels(List<String> labels) {
        if (this.labels == null) {
            this.labels = new ArrayList<>();
        }
        this.labels.clear();
        removeAllViews();
        // From here the field holds a copy of the caller's list.
        if (labels != null) this.labels.addAll(labels);

        if (labels != null && labels.size() > 0) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            for (String content : labels) {
                final TextView label = (TextView) inflater.inflate(2131427862, null);
                label.setText(content);
                // itemListener is read when the click happens, not when the label is added. A
                // click passes that label's text.
                label.setOnClickListener(v -> itemListener.onKeywordSelected(content));
                addView(label);
            }
        }
    }
}
