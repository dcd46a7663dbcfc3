/*
 * A two-column picker shown as a full-width popup window, with a text label and a wheel on each
 * side. The constructor inflates the layout, configures the window and binds the views. The caller
 * then supplies both item lists, the start indices, the colours and the visible count, and calls
 * setupWheels before showing the popup. Wheel change listeners keep selectedLeft and selectedRight
 * current, and scroll-finish listeners recolour the item views. The confirm button passes both
 * values to the SelectListener and closes the popup; any dismissal notifies the DismissListener.
 */
package com.garbelix.wheelview.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import onemap.peldavio.com.gjonemap.R;
import com.garbelix.wheelview.widget.adapters.ArrayWheelAdapter;
import com.garbelix.wheelview.listener.OnWheelScrollListener;

import java.util.ArrayList;
import java.util.Calendar;

public class DoubleWheelPopup extends PopupWindow implements View.OnClickListener {

    /**
     * Kept so that setupWheels can build the adapters after construction.
     */
    private final Context context;
    private SelectListener selectListener;
    private DismissListener dismissListener;

    private TextView cancelView;
    private TextView titleView;
    private TextView sureView;
    private TextView leftTextView;
    private WheelView leftWheel;
    private TextView rightTextView;
    private WheelView rightWheel;

    /**
     * Start positions, clamped into range by setupWheels before use.
     */
    private int leftIndex = 0;
    private int rightIndex = 0;
    /**
     * Placeholder values returned if confirm is pressed before setupWheels runs, e.g. "2024" and
     * "3月" in March. setupWheels overwrites both with real list entries.
     */
    private String selectedLeft = String.valueOf(currentYear());
    private String selectedRight = currentMonth() + "月";

    private ArrayWheelAdapter leftAdapter;
    private ArrayWheelAdapter rightAdapter;

    private ArrayList<String> rightItems;
    private ArrayList<String> leftItems;

    /**
     * Read only in setupWheels, so changing it afterwards has no effect on wheels that are already
     * bound.
     */
    private int visibleCount = 5;
    /**
     * Passed to each adapter when it is built and reused by updateItemStyles, so set colours
     * before calling setupWheels.
     */
    private int selectedColor = Color.parseColor("#0066FF");
    private int unselectedColor = Color.parseColor("#A0A0A0");
    private final int backgroundColor = Color.parseColor("#F0F0F0");

    public DoubleWheelPopup(Context context) {
        super(context);
        this.context = context;
        View contentView = View.inflate(context, R.layout.layout_select_double, null);
        initWindow(contentView);
        bindViews(contentView);
    }

    public void setTitle(String title) {
        if (titleView == null || TextUtils.isEmpty(title)) {
            return;
        }
        titleView.setText(title);
    }

    /**
     * 设置两侧背景,左右侧同时设置
     *
     * @param color
     */
    public void setSideBackgroundColor(int color) {
        leftTextView.setBackgroundColor(color);
        rightTextView.setBackgroundColor(color);
    }

    public void setSelectedColor(int color) {
        this.selectedColor = color;
    }

    public void setSureTextColor(int color) {
        if (sureView == null) {
            return;
        }
        sureView.setTextColor(color);
    }

    public void setTitleTextColor(int color) {
        if (titleView == null) {
            return;
        }
        titleView.setTextColor(color);
    }

    public void setUnselectedColor(int color) {
        this.unselectedColor = color;
    }

    /**
     * 设置可视区域,总Item数量
     *
     * @param count
     */
    public void setVisibleItems(int count) {
        this.visibleCount = count;
    }

    /**
     * Caches the child views for the other setters; setters that check for null return silently if
     * a view is absent.
     */
    private void bindViews(View container) {
        if (container == null) {
            return;
        }
        cancelView = container.findViewById(R.id.select_double_cancelTextView);
        titleView = container.findViewById(R.id.select_double_titleTextView);
        sureView = container.findViewById(R.id.select_double_sureTextView);
        leftTextView = container.findViewById(R.id.select_double_leftTextView);
        leftWheel = container.findViewById(R.id.select_double_leftWheelView);
        rightTextView = container.findViewById(R.id.select_double_rightTextView);
        rightWheel = container.findViewById(R.id.select_double_rightWheelView);

        leftTextView.setBackgroundColor(backgroundColor);
        rightTextView.setBackgroundColor(backgroundColor);
        cancelView.setOnClickListener(this);
        sureView.setOnClickListener(this);
    }

    /**
     * 初始化PopWindow基础参数
     *
     * @param container
     */
    private void initWindow(View container) {
        // The window is full width and its height is left to the popup's default. It closes on
        // outside touches and uses the bottom slide animation.
        if (container == null) {
            return;
        }
        setContentView(container);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // An empty drawable is set together with focusable and outside-touchable so that touches
        // outside the content reach the window and dismiss it.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true); // 触摸popupwindow外部，popupwindow消失，不影响下层view事件。
        // Runs for every dismissal path: cancel, confirm, an outside touch or a dismiss() called
        // by other code.
        setOnDismissListener(() -> {
            dismiss();
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
        });

        setAnimationStyle(R.style.AnimBottom);

        // 设置模式，和Activity的一样，覆盖,设置弹窗内容可以上移
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * 获取当前年份
     *
     * @return
     */
    public static int currentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 获取当前月份
     *
     * @return
     */
    public static int currentMonth() {
        // Calendar.MONTH counts from zero, so January gives 0 + 1 = 1.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    /**
     * 设置右侧默认选中位置
     *
     * @param index
     */
    public void setRightIndex(int index) {
        this.rightIndex = index;
    }

    /**
     * 设置确认按钮文本显示
     *
     * @param text
     */
    public void setSureText(String text) {
        if (sureView == null || TextUtils.isEmpty(text)) {
            return;
        }
        sureView.setText(text);
    }

    /**
     * 设置取消按钮显示文本
     *
     * @param text
     */
    public void setCancelText(String text) {
        if (cancelView == null || TextUtils.isEmpty(text)) {
            return;
        }
        cancelView.setText(text);
    }

    /**
     * 设置左侧默认选中下标
     *
     * @param index
     */
    public void setLeftIndex(int index) {
        this.leftIndex = index;
    }

    /**
     * 设置右侧数据源
     *
     * @param dates
     */
    public void setRightItems(ArrayList<String> dates) {
        this.rightItems = dates;
    }

    /**
     * 设置取消按钮颜色
     *
     * @param color
     */
    public void setCancelTextColor(int color) {
        if (cancelView == null) {
            return;
        }
        cancelView.setTextColor(color);
    }

    /**
     * 绑定两侧数据源,以及选中字体颜色,非选中字体颜色等
     */
    public void setupWheels() {
        // Returns without binding anything if either list is unset, so setLeftItems and
        // setRightItems must be called first.
        if (context == null || leftItems == null || rightItems == null || leftWheel == null || rightWheel == null) {
            return;
        }
        //设置默认值
        if (leftIndex >= leftItems.size()) {
            leftIndex = leftItems.size() - 1;
        }
        if (leftIndex < 0) {
            leftIndex = 0;
        }
        if (rightIndex >= rightItems.size()) {
            rightIndex = rightItems.size() - 1;
        }
        if (rightIndex < 0) {
            rightIndex = 0;
        }

        // The adapter receives the start index and both colours at this point, so later colour
        // changes reach the existing items only through updateItemStyles.
        leftAdapter = new ArrayWheelAdapter(context, leftItems, leftIndex, 14, 14, selectedColor, unselectedColor);
        leftWheel.setVisibleItems(visibleCount);
        leftWheel.setViewAdapter(leftAdapter);
        leftWheel.setCurrentItem(leftIndex);
        // Seeds the result so that confirming without scrolling returns the entry at the start
        // position.
        selectedLeft = leftItems.get(leftIndex);
        //滚动时更新左侧被选值
        leftWheel.addChangingListener((wheel, oldValue, newValue) -> selectedLeft = leftAdapter.getItem(wheel.getCurrentItem()));

        //滚动完成监听
        leftWheel.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                //改变选中状态下样式
                String item = leftAdapter.getItem(wheel.getCurrentItem());
                updateItemStyles(item, leftAdapter);
            }
        });
        rightAdapter = new ArrayWheelAdapter(context, rightItems, rightIndex, 14, 14, selectedColor, unselectedColor);
        rightWheel.setVisibleItems(visibleCount);
        rightWheel.setViewAdapter(rightAdapter);
        rightWheel.setCurrentItem(rightIndex);
        // Mirrors the left side: seeds the result from the clamped right index.
        selectedRight = rightItems.get(rightIndex);
        //更新右侧被选月份
        rightWheel.addChangingListener((wheel, oldValue, newValue) -> selectedRight = rightAdapter.getItem(wheel.getCurrentItem()));
        //滚动完成监听
        rightWheel.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                //改变选中状态下样式
                String item = rightAdapter.getItem(wheel.getCurrentItem());
                // Same recolouring as the left wheel, applied to the right adapter's views.
                updateItemStyles(item, rightAdapter);
            }
        });
    }

    /**
     * 设置左侧数据源
     *
     * @param years
     */
    public void setLeftItems(ArrayList<String> years) {
        this.leftItems = years;
    }

    /**
     * 设置回调
     *
     * @param listener
     */
    public void setSelectListener(SelectListener listener) {
        selectListener = listener;
    }

    /**
     * 设置消失监听
     */
    public void setDismissListener(DismissListener listener) {
        dismissListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Branches on view id because one listener serves both buttons.
        if (v.getId() == R.id.select_double_cancelTextView) {
            //关闭弹窗
            dismiss();
        } else if (v.getId() == R.id.select_double_sureTextView) {
            //触发回调
            if (selectListener != null) {
                // Sends the values last recorded by the change listeners, or the seeded or default
                // values if nothing has scrolled.
                selectListener.onSelected(selectedLeft, selectedRight);
            }
            // Closing here also fires the dismiss listener installed in initWindow.
            dismiss();
        }
    }

    /**
     * Matches by text, not by position. Every item view whose text equals item gets the selected
     * colour, so duplicate entries are all highlighted. It casts each item view to TextView. The
     * size stays 14 on both branches, so only the colour changes.
     */
    private void updateItemStyles(String item, ArrayWheelAdapter adapter) {
        if (TextUtils.isEmpty(item) || adapter == null) {
            return;
        }
        ArrayList<View> itemsViews = adapter.getItemViews();
        int len = itemsViews.size();
        for (int i = 0; i < len; i++) {
            TextView yearView = (TextView) itemsViews.get(i);
            boolean isSelect = item.equals(yearView.getText().toString());
            if (isSelect) {
                yearView.setTextSize(14);
                yearView.setTextColor(selectedColor);
            } else {
                yearView.setTextSize(14);
                yearView.setTextColor(unselectedColor);
            }
        }
    }

    /**
     * Receives the item text from each wheel, left then right, when confirm is pressed.
     */
    public interface SelectListener {
        /**
         * 选中
         *
         * @param leftSelected
         * @param rightSelected
         */
        void onSelected(String leftSelected, String rightSelected);
    }

    /**
     * Called after the popup has closed, whatever closed it.
     */
    public interface DismissListener {
        /**
         * 消失
         */
        void onDismiss();
    }


}
