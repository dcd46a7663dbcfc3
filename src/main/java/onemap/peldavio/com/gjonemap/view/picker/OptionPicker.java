/*
 * Shows a single-column wheel popup at the bottom of an anchor view and reports the chosen item to
 * a SelectListener. Every show overload funnels into the five-argument one, which returns silently
 * when the callback or anchor is null, the activity is not alive, or the list is null or empty.
 * The instance keeps state across calls: defaultValue is the popup title, and extra decides which
 * onSelect overload gets the choice. The background is dimmed to the given alpha (0.5 by default)
 * and restored to 1.0 on dismiss.
 */
package onemap.peldavio.com.gjonemap.view.picker;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import tools.guojiao.com.gjtools.ActivityUtils;

import tools.guojiao.com.gjtools.StringUtils;

import com.garbelix.wheelview.view.SingleChoicePopup;

import java.util.ArrayList;

public class OptionPicker {
    private final Activity activity;
    private final SelectListener callback;
    private final View anchor;
    /**
     * Overwritten by every full show call and read only when a selection happens, so the most
     * recent show's extra decides the callback.
     */
    private String extra;
    /**
     * Used as the popup title; it changes only when a non-empty value is passed, so earlier titles
     * persist.
     */
    private String defaultValue;

    /**
     * Starts with an empty title.
     */
    public OptionPicker(Activity activity, SelectListener callback, View anchor) {
        this(activity, callback, anchor, "");
    }

    /**
     * Shorter overloads pass an empty extra and reuse the stored title, with a 0.5 dim unless an
     * alpha is given.
     */
    public void show(ArrayList<String> items, String modifyText) {
        show(items, modifyText, 0.5f, "", defaultValue);
    }

    public OptionPicker(final Activity activity, SelectListener callback, View anchor, String defaultValue) {
        this.activity = activity;
        this.callback = callback;
        this.anchor = anchor;
        this.defaultValue = defaultValue;
    }

    public void show(ArrayList<String> items, String modifyText, float backgroundAlpha) {
        show(items, modifyText, backgroundAlpha, "", defaultValue);
    }

    public void show(ArrayList<String> items, String modifyText, String extra, String defaultValue) {
        show(items, modifyText, 0.5f, extra, defaultValue);
    }

    public void show(ArrayList<String> items, String modifyText, float backgroundAlpha, String extra, String defaultValue) {

        if (callback == null || anchor == null) {
            return;
        }

        if (!ActivityUtils.isAlive(activity)) {
            return;
        }

        if (items == null || items.size() <= 0) {
            return;
        }

        this.extra = extra;
        // An empty argument keeps the stored title; for example, built with "Type", show(items,
        // "", "", "") still shows "Type".
        if (!StringUtils.isEmpty(defaultValue)) {
            this.defaultValue = defaultValue;
        }
        SingleChoicePopup wheelPopup = new SingleChoicePopup(activity);

        int currentIndex = 0;
        if (!StringUtils.isEmpty(modifyText)) {
            // A modifyText absent from items gives -1 from indexOf, passed to the popup as is.
            currentIndex = items.indexOf(modifyText);
        }

        wheelPopup.setItems(items);
        wheelPopup.setCurrentIndex(currentIndex);
        wheelPopup.setSelectedColor(Color.parseColor("#0066FF"));
        wheelPopup.setUnselectedColor(Color.parseColor("#A0A0A0"));
        wheelPopup.setContentBackgroundColor(Color.parseColor("#F0F0F0"));
        wheelPopup.setCancelText("\u53d6\u6d88");
        wheelPopup.setCancelTextColor(Color.parseColor("#666666"));
        wheelPopup.setTitle(this.defaultValue);
        wheelPopup.setTitleTextColor(Color.parseColor("#333333"));
        wheelPopup.setSureText("\u786e\u5b9a");
        wheelPopup.setSureTextColor(Color.parseColor("#016DFF"));
        wheelPopup.setVisibleItems(5);
        wheelPopup.setupWheel();
        // An empty extra routes to onSelect(value); any other extra goes to onSelect(value,
        // extra).
        wheelPopup.setSelectListener((value) ->
        {
            if (StringUtils.isEmpty(this.extra)) {
                callback.onSelect(value);
            } else {
                callback.onSelect(value, this.extra);
            }

        });
        wheelPopup.setDismissListener(() -> ActivityUtils.setBackgroundAlpha(activity, 1.0f));

        if (ActivityUtils.isAlive(activity)) {
            wheelPopup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
            // Dims by the caller's alpha; the dismiss listener resets it to 1.0.
            ActivityUtils.setBackgroundAlpha(activity, backgroundAlpha);
        }
    }

    /**
     * Both methods default to no-ops, so an implementer overrides only the overload matching how
     * show is called.
     */
    public interface SelectListener {
        /**
         * 选择事件
         *
         * @param item the selected item
         */
        default void onSelect(String item) {}

        /**
         * 选择事件
         *
         * @param item  the selected item
         * @param extra the extra hint msg
         */
        default void onSelect(String item, String extra) {}
    }

}
