/*
 * Shows a two-column wheel popup at the bottom of an anchor view and passes the chosen left and
 * right strings to a ConfirmListener. show returns silently when the callback or anchor is null,
 * the activity is not alive, or either list is null or empty. While open, the activity background
 * is dimmed to 0.5 alpha, and the dismiss listener restores it to 1.0.
 */
package onemap.peldavio.com.gjonemap.view.picker;

import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;

import tools.guojiao.com.gjtools.ActivityUtils;

import tools.guojiao.com.gjtools.StringUtils;

import com.garbelix.wheelview.view.DoubleWheelPopup;

import java.util.ArrayList;

public class CascadePicker {

    private final Activity activity;
    private final ConfirmListener callback;
    private final View anchor;

    public CascadePicker(final Activity activity, ConfirmListener callback, View anchor) {
        this.activity = activity;
        this.callback = callback;
        this.anchor = anchor;
    }

    /**
     * Each column's starting row comes from indexOf on its text; empty text keeps row 0.
     */
    public void show(ArrayList<String> leftItems, ArrayList<String> rightItems, String modifyTextLeft, String modifyTextRight) {

        if (callback == null || anchor == null) {
            return;
        }

        if (!ActivityUtils.isAlive(activity)) {
            return;
        }

        if (leftItems == null || leftItems.size() <= 0 ||
                rightItems == null || rightItems.size() <= 0
        ) {
            return;
        }

        DoubleWheelPopup wheelPopup = new DoubleWheelPopup(activity);

        int currentLeftIndex = 0;
        if (!StringUtils.isEmpty(modifyTextLeft)) {
            // Text missing from the list makes indexOf return -1, and that value is passed to the
            // popup as is.
            currentLeftIndex = leftItems.indexOf(modifyTextLeft);
        }

        int currentRightIndex = 0;
        if (!StringUtils.isEmpty(modifyTextRight)) {
            currentRightIndex = rightItems.indexOf(modifyTextRight);
        }

        wheelPopup.setLeftItems(leftItems);
        wheelPopup.setLeftIndex(currentLeftIndex);
        wheelPopup.setRightItems(rightItems);
        wheelPopup.setRightIndex(currentRightIndex);
        wheelPopup.setSelectedColor(Color.parseColor("#0066FF"));
        wheelPopup.setUnselectedColor(Color.parseColor("#A0A0A0"));
        wheelPopup.setSideBackgroundColor(Color.parseColor("#F0F0F0"));
        wheelPopup.setCancelText("\u53d6\u6d88");
        wheelPopup.setCancelTextColor(Color.parseColor("#666666"));
        wheelPopup.setTitle("\u9009\u62e9\u65f6\u95f4");
        wheelPopup.setTitleTextColor(Color.parseColor("#333333"));
        wheelPopup.setSureText("\u786e\u5b9a");
        wheelPopup.setSureTextColor(Color.parseColor("#016DFF"));
        wheelPopup.setVisibleItems(5);
        wheelPopup.setupWheels();
        // Forwards both selected values unchanged to the callback.
        wheelPopup.setSelectListener((leftValue, rightValue) -> callback.onConfirm(leftValue, rightValue));
        wheelPopup.setDismissListener(() -> ActivityUtils.setBackgroundAlpha(activity, 1.0f));

        // Liveness is checked again just before showing, since a popup window needs a live
        // activity window.
        if (ActivityUtils.isAlive(activity)) {
            wheelPopup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
            // Dims the activity while the popup is open; the dismiss listener above restores full
            // alpha.
            ActivityUtils.setBackgroundAlpha(activity, 0.5f);
        }
    }

    /**
     * Receives the two values chosen in the popup, which may be null.
     */
    public interface ConfirmListener {
        /**
         * 确定事件
         *
         * @param leftValue  左侧选中的值
         * @param rightValue 右侧选中的值
         */
        void onConfirm(@Nullable String leftValue, @Nullable String rightValue);
    }
}
