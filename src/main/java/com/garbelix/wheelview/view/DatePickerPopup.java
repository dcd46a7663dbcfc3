/*
 * A bottom popup with five wheels for year, month, day, hour and minute that reports the picked
 * values to a DateSelectListener. The constructor inflates the layout, sets up the window, binds
 * the views, and loads the current date and time along with the month, hour, minute and day lists
 * from DateUtils. Callers then supply years with setYears, set any defaults, and call setupWheels.
 * That method clamps each start index, fills the end* fields, and attaches adapters and listeners
 * that keep those fields in step with the wheels. On confirm, the end* values are checked against
 * the time captured at construction before the listener is called.
 */
package com.garbelix.wheelview.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.garbelix.wheelview.DateUtils;
import onemap.peldavio.com.gjonemap.R;
import com.garbelix.wheelview.widget.adapters.ArrayWheelAdapter;
import com.garbelix.wheelview.listener.OnWheelScrollListener;

import java.util.ArrayList;
import java.util.Date;

public class DatePickerPopup extends PopupWindow implements OnClickListener {

	/**
	 * Needed to build every adapter and to show the toast; onClick and setupWheels do nothing if
	 * it is null.
	 */
	private final Context context;

	/**
	 * Wheel contents: years comes only from setYears, while the other four lists come from
	 * DateUtils in initCurrentDate. The days list is replaced whenever the year or month wheel
	 * changes.
	 */
	private ArrayList<String> years;
	private ArrayList<String> months;
	private ArrayList<String> days;
	private ArrayList<String> hours;
	private ArrayList<String> minutes;

	private int visibleItems = 5;
	/**
	 * Date and time captured at construction; onClick uses it only as the lower bound for the
	 * picked value.
	 */
	private String selectedYear, selectedMonth, selectedDay, selectedHour, selectedMinute;
	/**
	 * The values currently shown on the wheels. setupWheels fills them, the changing listeners
	 * update them, and they are what the select listener receives.
	 */
	private String endYear, endMonth, endDay, endHour, endMinute;
	/**
	 * Kept as text and only resolved to an index inside setupWheels, because the day list depends
	 * on the chosen year and month.
	 */
	private String defaultDay;

	/**
	 * Start positions for the wheels. They may be -1 (from indexOf) or past the end of a list;
	 * setupWheels clamps them into range.
	 */
	private int yearIndex = 0;
	private int monthIndex = 0;
	private int dayIndex = 0;
	private int hourIndex = 0;
	private int minuteIndex = 0;

	/**
	 * Read when setupWheels builds the adapters and each time highlightSelected runs.
	 */
	private int selectedColor = android.graphics.Color.parseColor("#0066FF");
	private int unselectedColor = android.graphics.Color.parseColor("#A0A0A0");

	private final int contentBackgroundColor = android.graphics.Color.parseColor("#F0F0F0");

	private TextView cancelTextView, titleTextView, sureTextView, yearTextView, monthTextView, dayTextView,
			hourTextView,
			minuteTextView;
	private WheelView yearWheelView, monthWheelView, dayWheelView, hourWheelView, minuteWheelView;

	private DateSelectListener selectListener;
	private ArrayWheelAdapter yearAdapter;
	private ArrayWheelAdapter monthAdapter;
	private ArrayWheelAdapter dayAdapter;
	private ArrayWheelAdapter hourAdapter;
	private ArrayWheelAdapter minuteAdapter;
	private DateDismissListener dismissListener;

	/**
	 * The order matters: initCurrentDate must run here so that setDefaultMonth, setDefaultHour and
	 * setDefaultMinute can look up their lists before setupWheels.
	 */
	public DatePickerPopup(Context context) {
		super(context);
		this.context = context;
		View layout = View.inflate(context, R.layout.layout_select_date, null);
		initWindow(layout);
		bindViews(layout);
		initCurrentDate();
	}

	private void bindViews(View parent) {
		if (null == parent) {
			return;
		}
		cancelTextView = (TextView) parent.findViewById(R.id.select_date_cancelTextView);
		titleTextView = (TextView) parent.findViewById(R.id.select_date_titleTextView);
		sureTextView = (TextView) parent.findViewById(R.id.select_date_sureTextView);

		yearTextView = (TextView) parent.findViewById(R.id.select_date_yTextView);
		yearWheelView = (WheelView) parent.findViewById(R.id.select_date_yWheelView);
		monthTextView = (TextView) parent.findViewById(R.id.select_date_mTextView);
		monthWheelView = (WheelView) parent.findViewById(R.id.select_date_mWheelView);

		dayTextView = (TextView) parent.findViewById(R.id.select_date_dTextView);
		dayWheelView = (WheelView) parent.findViewById(R.id.select_date_dWheelView);
		hourTextView = (TextView) parent.findViewById(R.id.select_date_hTextView);
		hourWheelView = (WheelView) parent.findViewById(R.id.select_date_hWheelView);
		minuteTextView = (TextView) parent.findViewById(R.id.select_date_minTextView);
		minuteWheelView = (WheelView) parent.findViewById(R.id.select_date_minWheelView);

		yearTextView.setBackgroundColor(contentBackgroundColor);
		monthTextView.setBackgroundColor(contentBackgroundColor);
		dayTextView.setBackgroundColor(contentBackgroundColor);
		hourTextView.setBackgroundColor(contentBackgroundColor);
		minuteTextView.setBackgroundColor(contentBackgroundColor);

		cancelTextView.setOnClickListener(this);
		sureTextView.setOnClickListener(this);
	}

	/**
	 * Expects exactly five parts (year, month, day, hour, minute). On any other length it returns
	 * and leaves the lists null, so setupWheels later returns without building anything.
	 */
	private void initCurrentDate() {
		String[] current = DateUtils.getCurrentDateTime();
		if (current.length != 5) {
			return;
		}
		selectedYear = current[0];
		selectedMonth = current[1];
		selectedDay = current[2];
		selectedHour = current[3];
		selectedMinute = current[4];
		months = DateUtils.getMonthList();
		hours = DateUtils.getHourList();
		minutes = DateUtils.getMinuteList();
		days = DateUtils.getDayList(selectedYear, selectedMonth);

	}

	public void setCancelText(String content) {
		if (null != cancelTextView && !TextUtils.isEmpty(content)) {
			cancelTextView.setText(content);
		}
	}

	public void setSureText(String content) {
		if (null != sureTextView && !TextUtils.isEmpty(content)) {
			sureTextView.setText(content);
		}
	}

	public void setTitle(String title) {
		if (null != titleTextView && !TextUtils.isEmpty(title)) {
			titleTextView.setText(title);
		}
	}

	/**
	 * Unlike the text setters, this has no null check, so it relies on bindViews having found all
	 * five labels.
	 */
	public void setContentBackgroundColor(int color) {
		yearTextView.setBackgroundColor(color);
		monthTextView.setBackgroundColor(color);
		dayTextView.setBackgroundColor(color);
		hourTextView.setBackgroundColor(color);
		minuteTextView.setBackgroundColor(color);
	}

	/**
	 * Takes a position in the years list, not a year string, unlike the other default setters.
	 */
	public void setDefaultYear(int yearIndex) {
		this.yearIndex = yearIndex;
	}


	public void setDefaultDay(String defaultDay) {
		this.defaultDay = defaultDay;
	}

	/**
	 * The literal text "null" is treated as missing. A month that is not in the list gives -1,
	 * which setupWheels turns into 0, the first month.
	 */
	public void setDefaultMonth(String defaultMonth) {
		if (TextUtils.isEmpty(defaultMonth) || "null".equals(defaultMonth)) {
			return;
		}
		if (null == months || months.size() <= 0) {
			return;
		}
		this.monthIndex = months.indexOf(defaultMonth);
	}

	public void setDefaultHour(String defaultHour) {
		if (TextUtils.isEmpty(defaultHour) || "null".equals(defaultHour)) {
			return;
		}
		if (null == hours || hours.size() <= 0) {
			return;
		}
		this.hourIndex = hours.indexOf(defaultHour);
	}

	public void setDefaultMinute(String defaultMinute) {
		if (TextUtils.isEmpty(defaultMinute) || "null".equals(defaultMinute)) {
			return;
		}
		if (null == minutes || minutes.size() <= 0) {
			return;
		}
		this.minuteIndex = minutes.indexOf(defaultMinute);
	}

	public void setUnselectedColor(int unselectedColor) {
		this.unselectedColor = unselectedColor;
	}

	public void setSelectedColor(int selectedColor) {
		this.selectedColor = selectedColor;
	}

	/**
	 * Only applied when setupWheels runs, so it must be set before that call.
	 */
	public void setVisibleItems(int visibleItems) {
		this.visibleItems = visibleItems;
	}

	public void setCancelTextColor(int color) {
		if (null == cancelTextView) {
			return;
		}
		cancelTextView.setTextColor(color);
	}

	public void setTitleTextColor(int color) {
		if (null == titleTextView) {
			return;
		}
		titleTextView.setTextColor(color);

	}

	public void setSureTextColor(int color) {
		if (null == sureTextView) {
			return;
		}
		sureTextView.setTextColor(color);

	}

	/**
	 * Cancel just dismisses. Confirm does nothing unless a select listener and a context are
	 * present.
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.select_date_cancelTextView) {
			dismiss();
		} else if (v.getId() == R.id.select_date_sureTextView) {
			if (null == selectListener || null == context) {
				return;
			}
			// The chosen date must not lie before the current date and time
			String startDate = selectedYear + "-" + selectedMonth + "-" + selectedDay + " " + selectedHour + ":" + selectedMinute;
			// Built from the end* fields, which setupWheels fills. Example: the popup is built at
			// 2024-05-01 10:30. Picking 10:15 that day makes start greater than end, so a toast is
			// shown and the popup stays open. Picking exactly 10:30 passes, because only a
			// strictly later start is rejected.
			String endDate = endYear + "-" + endMonth + "-" + endDay + " " + endHour + ":" + endMinute;
			Date startDateTime = DateUtils.parseDate("yyyy-MM-dd HH:mm", startDate);
			Date endDateTime = DateUtils.parseDate("yyyy-MM-dd HH:mm", endDate);
			if (startDateTime.getTime() > endDateTime.getTime()) {
				Toast.makeText(context, "完成期限不能小于当前时间", Toast.LENGTH_SHORT).show();
			} else {
				// Reports the wheel values (end*), not the construction-time values.
				selectListener.onDateSelected(endYear, endMonth, endDay, endHour, endMinute);
				dismiss();
			}

		}
	}

	private void initWindow(View parent) {
		if (null == parent) {
			return;
		}

		setContentView(parent);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		// A background drawable, together with focusable and outside-touchable, lets touches
		// outside the window close the popup.
		setBackgroundDrawable(new BitmapDrawable());
		setFocusable(true);
		setOutsideTouchable(true);
		// Forwards every dismissal, including cancel and confirm, to the optional
		// DateDismissListener.
		setOnDismissListener(() -> {
			dismiss();
			if (null != dismissListener) {
				dismissListener.onDismiss();
			}
		});

		setAnimationStyle(R.style.AnimBottom);
		setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
		setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
	}

	/**
	 * Returns silently unless setYears was called and initCurrentDate loaded its lists, since
	 * every wheel needs its list here.
	 */
	public void setupWheels() {
		if (null == context) {
			return;
		}

		if (null == years || null == months || null == days || null == hours || null == minutes || null == yearWheelView || null == monthWheelView || null == dayWheelView || null == hourWheelView || null == minuteWheelView) {
			return;
		}

		// Each index is clamped into its list. For example, yearIndex 9 with 5 years becomes 4,
		// and -1 becomes 0.
		if (yearIndex >= years.size()) {
			yearIndex = years.size() - 1;
		}
		if (yearIndex < 0) {
			yearIndex = 0;
		}
		endYear = years.get(yearIndex);

		if (monthIndex >= months.size()) {
			monthIndex = months.size() - 1;
		}
		if (monthIndex < 0) {
			monthIndex = 0;
		}
		endMonth = months.get(monthIndex);
		// Days are computed for the chosen default year and month, not for the construction date.
		final ArrayList<String> daysArray = DateUtils.getDayList(endYear, endMonth);
		// Keep the previous day list unless a full month was returned
		if (daysArray.size() >= 28) {
			days = daysArray;
		}

		// A default day overrides dayIndex. If that text is not in the list, indexOf gives -1,
		// which is clamped to 0.
		if (!TextUtils.isEmpty(defaultDay) && !"null".equals(defaultDay)) {
			dayIndex = days.indexOf(defaultDay);
		}
		if (dayIndex >= days.size()) {
			dayIndex = days.size() - 1;
		}
		if (dayIndex < 0) {
			dayIndex = 0;
		}
		endDay = days.get(dayIndex);

		if (hourIndex >= hours.size()) {
			hourIndex = hours.size() - 1;
		}
		if (hourIndex < 0) {
			hourIndex = 0;
		}
		endHour = hours.get(hourIndex);
		if (minuteIndex >= minutes.size()) {
			minuteIndex = minutes.size() - 1;
		}
		if (minuteIndex < 0) {
			minuteIndex = 0;
		}
		endMinute = minutes.get(minuteIndex);

		// Each adapter receives the start index and both colours so it can draw the first
		// selection before any scrolling happens.
		yearAdapter = new ArrayWheelAdapter(context, years, yearIndex, 14, 14, selectedColor, unselectedColor);

		yearWheelView.setVisibleItems(visibleItems);
		yearWheelView.setViewAdapter(yearAdapter);
		yearWheelView.setCurrentItem(yearIndex);


		// When the year changes, the day list is rebuilt for the new year and the current month.
		// If the old dayIndex no longer fits, it drops to the last day. For example, index 30 with
		// a 30-entry list becomes 29, and endDay follows.
		yearWheelView.addChangingListener((wheel, oldValue, newValue) -> {
			endYear = yearAdapter.getItem(wheel.getCurrentItem());
			days = DateUtils.getDayList(endYear, endMonth);
			if (dayIndex >= days.size()) {
				dayIndex = days.size() - 1;
				endDay = days.get(dayIndex);
			}
			// A new adapter is needed because the days list object was replaced; the old adapter
			// still holds the previous list.
			dayAdapter = new ArrayWheelAdapter(context, days, dayIndex, 14, 14, selectedColor, unselectedColor);
			dayWheelView.setViewAdapter(dayAdapter);
			dayWheelView.setCurrentItem(dayIndex);
		});

		// Recolouring waits until scrolling stops, so only the item that settles in place is
		// highlighted.
		yearWheelView.addScrollingListener(new OnWheelScrollListener() {

			@Override
			public void onScrollingStarted(WheelView wheel) {
			}

			@Override
			public void onScrollingFinished(WheelView wheel) {
				String content = yearAdapter.getItem(wheel.getCurrentItem());
				highlightSelected(content, yearAdapter);

			}
		});

		monthAdapter = new ArrayWheelAdapter(context, months, monthIndex, 14, 14, selectedColor, unselectedColor);
		monthWheelView.setVisibleItems(visibleItems);
		monthWheelView.setViewAdapter(monthAdapter);
		monthWheelView.setCurrentItem(monthIndex);


		// Same day-list rebuild as the year listener, but triggered by a month change and using
		// the current endYear.
		monthWheelView.addChangingListener((wheel, oldValue, newValue) -> {
			endMonth = monthAdapter.getItem(wheel.getCurrentItem());
			days = DateUtils.getDayList(endYear, endMonth);
			if (dayIndex >= days.size()) {
				dayIndex = days.size() - 1;
				endDay = days.get(dayIndex);
			}
			dayAdapter = new ArrayWheelAdapter(context, days, dayIndex, 14, 14, selectedColor, unselectedColor);
			dayWheelView.setViewAdapter(dayAdapter);
			dayWheelView.setCurrentItem(dayIndex);
		});
		monthWheelView.addScrollingListener(new OnWheelScrollListener() {

			@Override
			public void onScrollingStarted(WheelView wheel) {
			}

			@Override
			public void onScrollingFinished(WheelView wheel) {
				String content = monthAdapter.getItem(wheel.getCurrentItem());
				highlightSelected(content, monthAdapter);
			}
		});


		dayAdapter = new ArrayWheelAdapter(context, days, dayIndex, 14, 14, selectedColor, unselectedColor);
		dayWheelView.setVisibleItems(visibleItems);
		dayWheelView.setViewAdapter(dayAdapter);
		dayWheelView.setCurrentItem(dayIndex);

		// Stores dayIndex as well as endDay so that a later year or month change can clamp the
		// index against the new list length.
		dayWheelView.addChangingListener((wheel, oldValue, newValue) -> {
			dayIndex = wheel.getCurrentItem();
			endDay = dayAdapter.getItem(wheel.getCurrentItem());
		});
		dayWheelView.addScrollingListener(new OnWheelScrollListener() {

			@Override
			public void onScrollingStarted(WheelView wheel) {
			}

			@Override
			public void onScrollingFinished(WheelView wheel) {
				String content = dayAdapter.getItem(wheel.getCurrentItem());
				highlightSelected(content, dayAdapter);
			}
		});

		hourAdapter = new ArrayWheelAdapter(context, hours, hourIndex, 14, 14,
				selectedColor, unselectedColor);
		hourWheelView.setVisibleItems(visibleItems);
		hourWheelView.setViewAdapter(hourAdapter);
		hourWheelView.setCurrentItem(hourIndex);

		hourWheelView.addChangingListener((wheel, oldValue, newValue) -> endHour = hourAdapter.getItem(wheel.getCurrentItem()));
		hourWheelView.addScrollingListener(new OnWheelScrollListener() {

			@Override
			public void onScrollingStarted(WheelView wheel) {
			}

			@Override
			public void onScrollingFinished(WheelView wheel) {
				String content = hourAdapter.getItem(wheel.getCurrentItem());
				highlightSelected(content, hourAdapter);
			}
		});

		minuteAdapter = new ArrayWheelAdapter(context, minutes, minuteIndex, 14, 14, selectedColor, unselectedColor);
		minuteWheelView.setVisibleItems(visibleItems);
		minuteWheelView.setViewAdapter(minuteAdapter);
		minuteWheelView.setCurrentItem(minuteIndex);

		minuteWheelView.addChangingListener((wheel, oldValue, newValue) -> endMinute = minuteAdapter.getItem(wheel.getCurrentItem()));
		minuteWheelView.addScrollingListener(new OnWheelScrollListener() {

			@Override
			public void onScrollingStarted(WheelView wheel) {
			}

			@Override
			public void onScrollingFinished(WheelView wheel) {
				String content = minuteAdapter.getItem(wheel.getCurrentItem());
				highlightSelected(content, minuteAdapter);
			}
		});

	}


	/**
	 * Matches items by their text, not their position, so every item view whose text equals the
	 * chosen value is coloured as selected. The size stays 14 in both branches, so only the colour
	 * changes.
	 */
	private void highlightSelected(String text, ArrayWheelAdapter adapter) {
		if (TextUtils.isEmpty(text) || null == adapter) {
			return;
		}
		ArrayList<View> arrayList = adapter.getItemViews();
		int size = arrayList.size();
		for (int i = 0; i < size; i++) {
			TextView textvew = (TextView) arrayList.get(i);
			String currentText = textvew.getText().toString();
			boolean isSelected = text.equals(currentText);
			if (isSelected) {
				textvew.setTextSize(14);
				textvew.setTextColor(selectedColor);
			} else {
				textvew.setTextSize(14);
				textvew.setTextColor(unselectedColor);
			}
		}
	}


	/**
	 * Must be called before setupWheels, because nothing else fills the years list.
	 */
	public void setYears(ArrayList<String> years) {
		this.years = years;
	}


	public void setSelectListener(DateSelectListener listener) {
		this.selectListener = listener;
	}

	public void setDismissListener(DateDismissListener listener) {
		this.dismissListener = listener;
	}

	/**
	 * Receives the five values as the strings shown on the wheels.
	 */
	public interface DateSelectListener {

		void onDateSelected(String year, String month, String day, String hour, String minute);
	}

	public interface DateDismissListener {
		void onDismiss();
	}
}
