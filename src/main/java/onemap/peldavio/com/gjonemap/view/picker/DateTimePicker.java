/*
 * Shows a year, month, day, hour and minute wheel popup at the bottom of an anchor view and
 * forwards the five chosen strings to a ConfirmListener. show returns silently when the callback
 * or anchor is null, the activity is not alive, or the year list is null or empty. While it is
 * open, the activity background is dimmed to 0.5 alpha, and the dismiss listener restores it to
 * 1.0.
 */
package onemap.peldavio.com.gjonemap.view.picker;

import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;

import tools.guojiao.com.gjtools.ActivityUtils;

import tools.guojiao.com.gjtools.StringUtils;

import com.garbelix.wheelview.view.DatePickerPopup;

import java.util.ArrayList;

public class DateTimePicker {

    private final Activity activity;
    private final ConfirmListener callback;
    private final View anchor;

    public DateTimePicker(final Activity activity, ConfirmListener callback, View anchor) {
        this.activity = activity;
        this.callback = callback;
        this.anchor = anchor;
    }

    public void show(ArrayList<String> years,
                     String modifyTextYear,
                     String modifyTextMonth,
                     String modifyTextDay,
                     String modifyTextHour,
                     String modifyTextMinute
    ) {
        if (callback == null || anchor == null) {
            return;
        }

        if (!ActivityUtils.isAlive(activity)) {
            return;
        }

        if (years == null || years.size() <= 0) {
            return;
        }

        DatePickerPopup wheelPopup = new DatePickerPopup(activity);
        // Only the year is turned into an index; empty text keeps 0, and text not in years gives
        // -1 from indexOf.
        int currentIndex = 0;
        if (!StringUtils.isEmpty(modifyTextYear)) {
            currentIndex = years.indexOf(modifyTextYear);
        }

        wheelPopup.setYears(years);
        wheelPopup.setDefaultYear(currentIndex);
        // Month, day, hour and minute go to the popup as raw strings, unlike the year.
        wheelPopup.setDefaultMonth(modifyTextMonth);
        wheelPopup.setDefaultDay(modifyTextDay);
        wheelPopup.setDefaultHour(modifyTextHour);
        wheelPopup.setDefaultMinute(modifyTextMinute);
        wheelPopup.setSelectedColor(Color.parseColor("#0066FF"));
        wheelPopup.setUnselectedColor(Color.parseColor("#A0A0A0"));
        wheelPopup.setContentBackgroundColor(Color.parseColor("#F0F0F0"));
        wheelPopup.setCancelText("\u53d6\u6d88");
        wheelPopup.setCancelTextColor(Color.parseColor("#666666"));
        wheelPopup.setTitle("\u9009\u62e9\u65f6\u95f4");
        wheelPopup.setTitleTextColor(Color.parseColor("#333333"));
        wheelPopup.setSureText("\u786e\u5b9a");
        wheelPopup.setSureTextColor(Color.parseColor("#016DFF"));
        wheelPopup.setVisibleItems(5);
        wheelPopup.setupWheels();
        // Forwards all five selected strings unchanged to the callback.
        wheelPopup.setSelectListener((year, month, day, hour, minute) -> callback.onConfirm(year, month, day, hour, minute));
        wheelPopup.setDismissListener(() -> ActivityUtils.setBackgroundAlpha(activity, 1.0f));

        // Rechecked right before showing, since the window needs a live activity.
        if (ActivityUtils.isAlive(activity)) {
            wheelPopup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
            ActivityUtils.setBackgroundAlpha(activity, 0.5f);
        }
    }

    /**
     * Receives the five chosen strings, any of which may be null.
     */
    public interface ConfirmListener {
        /**
         * 确定事件
         */
        void onConfirm(@Nullable String year, @Nullable String month, @Nullable String day, @Nullable String hour, @Nullable String minute);
    }
}
