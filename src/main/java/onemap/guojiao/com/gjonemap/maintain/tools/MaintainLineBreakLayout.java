package onemap.guojiao.com.gjonemap.maintain.tools;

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
import onemap.guojiao.com.gjonemap.interfaces.callback.ItemClickListener;

/**
 * 流式自动换行布局
 */
public class MaintainLineBreakLayout extends ViewGroup {
    /**
     * Gaps in pixels between neighbours in a row and between rows. Both default to 10 when the
     * attribute is not set.
     */
    private int horizontalSpacing;
    private int verticalSpacing;
    private List<String> labels;
    /**
     * 条目点击事件监听
     */
    private ItemClickListener itemListener;

    /**
     * 给外部提供监听方法
     * @param itemListener
     */
    public void setItemListener(ItemClickListener itemListener) {
        // The click lambdas in setLabels read this field only when a label is clicked, so it may
        // be set after setLabels, but it must be set before the first click.
        this.itemListener = itemListener;
    }


    public MaintainLineBreakLayout(Context context) {
        this(context, null);
    }

    public MaintainLineBreakLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaintainLineBreakLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LineBreakLayout);
        horizontalSpacing = a.getDimensionPixelSize(R.styleable.LineBreakLayout_lineBreakHorizontalSpacing, 10);
        verticalSpacing = a.getDimensionPixelSize(R.styleable.LineBreakLayout_lineBreakVerticalSpacing, 10);
        a.recycle();
    }

    /**
     * 摆放子控件
     *
     * @param l 左边界
     * @param t 上边界
     * @param r 右边界
     * @param b 下边界
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childLeft = 0;
        int row = 0;
        for (int i = 0; i < this.getChildCount(); i++) {
            //流式布局，水平排列，相同高度
            View child = this.getChildAt(i);
            //水平排列时childLeft是增长的，childTop增长依赖于换行动作。
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // childLeft is the right edge of this child. With width 300, gap 10 and children 120
            // wide, the right edges are 120 and then 250 (fits under 290). The third child reaches
            // 380 and wraps to 0..120. The first child never wraps, however wide it is.
            childLeft += childWidth;
            // childTop is the bottom edge, and every row is assumed to be as tall as this child.
            // With height 40 and gap 10, row 1 spans 50..90.
            int childTop = (childHeight + verticalSpacing) * row + childHeight;
            if (i > 0 && childLeft > (r - l - horizontalSpacing)) {
                row++;
                childTop = (childHeight + verticalSpacing) * row + childHeight;
                childLeft = childWidth;
            }
            child.layout(childLeft - childWidth, childTop - childHeight, childLeft, childTop);
            //由于是水平方向排列，所以childLeft增加一个childWidth之后，还要增加一个空隙
            childLeft += horizontalSpacing;
        }
    }


    /**
     * 高度不是EXACTLY时，根据子控件的换行情况计算高度
     * @param widthMeasureSpec  父控件对宽度的约束
     * @param heightMeasureSpec 父控件对高度的约束
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int pHeight = heightSize;
        if (heightMode != MeasureSpec.EXACTLY) {
            int childCount = this.getChildCount();
            if (childCount <= 0) {
                pHeight = 0;
            } else {
                // Subtracts each width plus one gap. With width 300, gap 10 and children 120 wide:
                // 300 becomes 170, then 40, so the third child starts row 2. The first child
                // always stays in the first row, as in onLayout.
                int remainSpace = widthSize;
                int heigthCount = 1;
                for (int i = 0; i < childCount; i++) {
                    View child = this.getChildAt(i);
                    int childWidth = child.getMeasuredWidth();
                    if (i == 0 || remainSpace - horizontalSpacing >= childWidth) {
                        remainSpace -= childWidth;
                    } else {
                        heigthCount++;
                        remainSpace = widthSize - childWidth;
                    }
                    remainSpace = remainSpace - horizontalSpacing;
                }
                // Only the first child's height is used. Two rows of 40 with gap 10 give 90.
                pHeight = getChildAt(0).getMeasuredHeight() * heigthCount + verticalSpacing * (heigthCount - 1);
            }
        }
        this.setMeasuredDimension(widthSize, pHeight);
    }

    /**
     * 设置数据
     * @param labels
     */
    public void setLabels(List<String> labels) {
        if (this.labels == null) {
            this.labels = new ArrayList<>();
        }
        this.labels.clear();
        removeAllViews();
        if (labels != null) this.labels.addAll(labels);
        if (labels == null || labels.size() <= 0) {
            return;
        }
        //布局加载器
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (String label : labels) {
            // The view is inflated without a parent, so addView gives it default wrap-content
            // params. The layout root must be a TextView.
            TextView tv = (TextView) inflater.inflate(2131427862, null);
            tv.setText(label);
            tv.setOnClickListener(v -> {
                itemListener.onItemClick(label);
            });
            //添加到参数的布局当中
            addView(tv);
        }
    }
}
