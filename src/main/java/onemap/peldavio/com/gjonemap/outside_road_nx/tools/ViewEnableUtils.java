/*
 * Recursively enables or disables the leaf views under a ViewGroup, walking depth-first through
 * nested groups. Both methods treat a Spinner as one control, toggling it directly instead of
 * descending into its children, and they differ only in which leaf views the keep flag leaves
 * untouched.
 */
package onemap.peldavio.com.gjonemap.outside_road_nx.tools;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;

public class ViewEnableUtils {
    /**
     * 遍历所有子View，设置enable，如果是ViewGroup，则递归继续遍历
     * @param viewGroup ViewGroup
     * @param enable    是否启用
     * @param isKeepImage 是否忽略图片View
     */
    public static void setChildrenEnabled(ViewGroup viewGroup, boolean enable, boolean isKeepImage) {
        // Containers other than Spinner are never toggled themselves, only their leaves; a null or
        // empty group is a no-op.
        if (viewGroup == null || viewGroup.getChildCount() == 0) return;

        int count = viewGroup.getChildCount();
        for (int i = 0; i < count; i++) {

            View childView = viewGroup.getChildAt(i);
            if (childView instanceof ViewGroup) {
                if(childView instanceof Spinner)
                {
                    childView.setEnabled(enable);
                }
                else {
                    setChildrenEnabled((ViewGroup) childView, enable, isKeepImage);
                }
            } else if (isKeepImage && childView instanceof ImageView) {
                continue;
            } else {
                childView.setEnabled(enable);
            }
        }
    }

    /**
     * 遍历所有子View，设置enable，如果是ViewGroup，则递归继续遍历
     * @param viewGroup ViewGroup
     * @param enable    是否启用
     * @param isKeepInput 为true时跳过ImageView、Button和ImageButton
     */
    public static void setChildrenEnabledExceptInputs(ViewGroup viewGroup, boolean enable, boolean isKeepInput) {
        if (viewGroup == null || viewGroup.getChildCount() == 0) return;

        int count = viewGroup.getChildCount();
        for (int i = 0; i < count; i++) {

            View childView = viewGroup.getChildAt(i);
            if (childView instanceof ViewGroup) {
                if(childView instanceof Spinner)
                {
                    childView.setEnabled(enable);
                }
                else {
                    setChildrenEnabledExceptInputs((ViewGroup) childView, enable, isKeepInput);
                }
            } else if (isKeepInput && (
                    childView instanceof ImageView || childView instanceof Button || (childView instanceof ImageButton))
            ) {
                continue;
            } else {
                childView.setEnabled(enable);
            }
        }
    }
}
