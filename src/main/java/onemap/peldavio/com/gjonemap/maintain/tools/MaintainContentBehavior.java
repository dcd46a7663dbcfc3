/*
 * Drives the top margin of a NestedScrollView from the position of a sibling AppBarLayout in a
 * CoordinatorLayout. On each dependency change it measures the app bar against a point one fifth
 * of the parent's height above the parent's top, and sets the margin in proportion to the first
 * such gap it recorded.
 */
package onemap.peldavio.com.gjonemap.maintain.tools;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.View;

/**
 * 如果父布局是CoordinatorLayout,并且子布局带有响应嵌套滑动的时候使用的便是这个Behavior
 */
public class MaintainContentBehavior extends AppBarLayout.ScrollingViewBehavior {
    /**
     * First gap measured; 0 means none has been recorded yet, so the next callback records it
     * again.
     */
    private float oldHeight;

    public MaintainContentBehavior() {
        super();
    }

    public MaintainContentBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 当要建立依赖的时候调用，是否和这个View存在依赖关系。
     * 例如，当child以View child此View为目标，返回true,建立依赖关系
     * dependency 所依赖的对象
     */
    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return super.layoutDependsOn(parent, child, dependency);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        super.onDependentViewChanged(parent, child, dependency);
        if ((dependency instanceof AppBarLayout) && (child instanceof NestedScrollView)) {
            if (oldHeight == 0) {
                oldHeight = parent.getY() - parent.getHeight() / 5 - dependency.getY();
            }
            float scale = (parent.getY() - parent.getHeight() / 5 - dependency.getY());
            //根据AppBarLayout的位置计算内容的上边距
            float newY = 0;
            if (scale > 0) {
                newY = 0;
            } else {
                newY = scale;
            }
            // Positive gaps were clamped to 0, which gives margin 0; otherwise the margin is the
            // gap's share of the first gap, times 240, negated: a first gap of -200 and a gap of
            // -100 give -(0.5)*240 = -120.
            newY = -(newY / oldHeight) * 240;
            //动态修改位置
            CoordinatorLayout.LayoutParams clayoutParams = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
            clayoutParams.topMargin = (int) newY;
            child.setLayoutParams(clayoutParams);
        }
        return super.onDependentViewChanged(parent, child, dependency);


    }


}
