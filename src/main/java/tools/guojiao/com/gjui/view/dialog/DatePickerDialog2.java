/*
 * Builds a date-and-time picker dialog in code: five NumberPicker columns for year, month, day,
 * hour and minute share one row, with a hidden day check box and a cancel/confirm row below. The
 * pickers start at the current time. A listener shared by the year and month pickers calls
 * updateDays, so the day maximum follows the chosen month. Callers read the values through the
 * getters, typically from their own confirm click listener.
 */
package tools.guojiao.com.gjui.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;

/**
 * 年月日时分选择框，年份范围为构造时给出的 [startYear, endYear]，初始为当前时间（年份超出范围时取最近的一端）。
 * 取消、确定按钮默认关闭对话框，调用方通常给它们另设点击监听。
 */
public class DatePickerDialog2 extends CustomDialog {

    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;
    private final NumberPicker hourPicker;
    private final NumberPicker minutePicker;
    private final CheckBox dayCheckBox;
    private final TextView cancelView;
    private final TextView sureView;

    public DatePickerDialog2(Context context, int startYear, int endYear) {
        super(context);
        Calendar now = Calendar.getInstance();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dp(12), dp(12), dp(12), dp(4));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(8));
        root.setBackground(bg);

        LinearLayout pickers = new LinearLayout(context);
        pickers.setOrientation(LinearLayout.HORIZONTAL);
        pickers.setGravity(Gravity.CENTER);
        // Clamps the current year into range: with startYear 2000 and endYear 2010, a current year
        // above 2010 gives 2010 and one below 2000 gives 2000.
        int year = Math.max(startYear, Math.min(endYear, now.get(Calendar.YEAR)));
        yearPicker = picker(pickers, Math.min(startYear, endYear), Math.max(startYear, endYear), year, "年");
        // Calendar months are 0-based, but the picker holds 1 to 12, which updateDays and getMonth
        // rely on.
        monthPicker = picker(pickers, 1, 12, now.get(Calendar.MONTH) + 1, "月");
        dayPicker = picker(pickers, 1, 31, now.get(Calendar.DAY_OF_MONTH), "日");
        hourPicker = picker(pickers, 0, 23, now.get(Calendar.HOUR_OF_DAY), "时");
        minutePicker = picker(pickers, 0, 59, now.get(Calendar.MINUTE), "分");
        // Runs only after the year, month and day pickers exist, because it reads the first two
        // and trims the third's maximum.
        updateDays();
        // The year matters too, since February has 29 days only in leap years.
        NumberPicker.OnValueChangeListener monthChanged = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDays();
            }
        };
        yearPicker.setOnValueChangedListener(monthChanged);
        monthPicker.setOnValueChangedListener(monthChanged);
        root.addView(pickers, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        dayCheckBox = new CheckBox(context);
        dayCheckBox.setText("选择日");
        dayCheckBox.setChecked(true);
        dayCheckBox.setVisibility(View.GONE);
        // Unticking hides the whole column that picker() built around dayPicker, label included;
        // getDay still returns the picker value while it is hidden.
        dayCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ((View) dayPicker.getParent()).setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
        root.addView(dayCheckBox);

        LinearLayout buttons = new LinearLayout(context);
        cancelView = button("取消", Color.parseColor("#999999"));
        sureView = button("确定", Color.parseColor("#2583EC"));
        buttons.addView(cancelView, new LinearLayout.LayoutParams(0, dp(44), 1));
        buttons.addView(sureView, new LinearLayout.LayoutParams(0, dp(44), 1));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // This is only the default: a View keeps one click listener, so a caller setting its own
        // on either button replaces this one and must dismiss the dialog itself.
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        cancelView.setOnClickListener(close);
        sureView.setOnClickListener(close);

        setContentView(root);
        // The transparent window lets root's rounded white background show its corners. The width
        // is 92% of the screen, e.g. 1080 px gives (int) 993.6 = 993.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.92), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Each column holds the picker with weight 1 plus its unit label, and each column gets weight
     * 1 in parent, so the five columns share the row equally. Wrapping is off so scrolling stops
     * at the ends, and blocked descendant focus keeps the picker's text field from taking focus.
     */
    private NumberPicker picker(LinearLayout parent, int min, int max, int value, String unit) {
        LinearLayout column = new LinearLayout(getContext());
        column.setOrientation(LinearLayout.HORIZONTAL);
        column.setGravity(Gravity.CENTER_VERTICAL);
        NumberPicker picker = new NumberPicker(getContext());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        column.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView label = new TextView(getContext());
        label.setText(unit);
        column.addView(label);
        parent.addView(column, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private TextView button(String text, int color) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(16);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    /**
     * 日的上限随年月变化（如 2 月为 28 或 29）。
     */
    private void updateDays() {
        // clear() removes the current time so only the year, month and day 1 count, and
        // getActualMaximum then gives the month length, e.g. year 2024, month 2 gives 29.
        // NumberPicker lowers a value that is above a new maximum, so day 31 becomes 30 on moving
        // to April.
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
        dayPicker.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    public int getYear() {
        return yearPicker.getValue();
    }

    /**
     * Returns 1 to 12, not Calendar's 0-based month.
     */
    public int getMonth() {
        return monthPicker.getValue();
    }

    public int getDay() {
        return dayPicker.getValue();
    }

    public int getHour() {
        return hourPicker.getValue();
    }

    public int getMinute() {
        return minutePicker.getValue();
    }

    /**
     * getSureView, getSureButton, getConfirmView and getConfirmButton all return this one confirm
     * view.
     */
    public TextView getSureView() {
        return sureView;
    }

    public TextView getSureButton() {
        return sureView;
    }

    public TextView getConfirmView() {
        return sureView;
    }

    public TextView getConfirmButton() {
        return sureView;
    }

    public TextView getCancelView() {
        return cancelView;
    }

    public TextView getCancelButton() {
        return cancelView;
    }

    /**
     * 显示“选择日”勾选框；不勾选时隐藏日的选择，只选年月。
     */
    public void showDayCheckBox(boolean show) {
        // Only toggles the box's visibility; the day column changes only when the box's checked
        // state changes.
        dayCheckBox.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public CheckBox getDayCheckBox() {
        return dayCheckBox;
    }

    // 以下设置都只决定点击对话框外部是否关闭对话框。

    public void setOutsideCancelable(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
    }

    public void setShowTime(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
    }

    public void setTimeVisible(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
    }

    public void setDayVisible(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
    }

    public void setMode(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
    }

    public void setOption(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
    }

    public void setOptionEnabled(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
    }

    public void setScrollable(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
    }

    public void setCancelOnOutside(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
    }

    public void setCyclic(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
    }

    public void setShowSecond(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
    }
}
