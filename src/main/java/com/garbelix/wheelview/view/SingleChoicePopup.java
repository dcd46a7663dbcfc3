/*
 * A bottom popup with one wheel of string items that reports the chosen item to a
 * SingleSelectListener on confirm. The constructor inflates and sets up the window and binds the
 * views. Callers then give items with setItems, optionally a start index with setCurrentIndex, and
 * call setupWheel. That method clamps the index, builds the adapter, and keeps selectedItem in
 * step with the wheel through a changing listener.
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

import onemap.peldavio.com.gjonemap.R;
import com.garbelix.wheelview.widget.adapters.ArrayWheelAdapter;
import com.garbelix.wheelview.listener.OnWheelScrollListener;

import java.util.ArrayList;

public class SingleChoicePopup extends PopupWindow implements OnClickListener {

	private final Context context;

	private ArrayList<String> items;

	private int visibleItems = 5;

	private int selectedIndex = 0;
	/**
	 * Stays empty until setupWheel runs, so confirming earlier passes "" to the listener.
	 */
	private String selectedItem = "";
	private int selectedColor = android.graphics.Color.parseColor("#0066FF");
	private int unselectedColor = android.graphics.Color.parseColor("#A0A0A0");

	private final int contentBackgroundColor = android.graphics.Color.parseColor("#F0F0F0");

	private TextView cancelTextView, titleTextView, sureTextView, contentTextView;
	private WheelView wheelView;

	private SingleSelectListener selectListener;
	private ArrayWheelAdapter adapter;
	private SingleDismissListener dismissListener;

	public SingleChoicePopup(Context context) {
		super(context);
		this.context = context;
		View layout = View.inflate(context, R.layout.layout_select_single, null);
		initWindow(layout);
		bindViews(layout);
	}

	/**
	 * Only cancel and confirm get the click listener; onClick tells them apart by view id.
	 */
	private void bindViews(View parent) {
		if (null == parent) {
			return;
		}
		cancelTextView = (TextView) parent.findViewById(R.id.select_single_cancelTextView);
		titleTextView = (TextView) parent.findViewById(R.id.select_single_titleTextView);
		sureTextView = (TextView) parent.findViewById(R.id.select_single_sureTextView);

		contentTextView = (TextView) parent.findViewById(R.id.select_single_textView);
		wheelView = (WheelView) parent.findViewById(R.id.select_single_wheelView);

		contentTextView.setBackgroundColor(contentBackgroundColor);

		cancelTextView.setOnClickListener(this);
		sureTextView.setOnClickListener(this);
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
	 * Has no null check, so it relies on bindViews having found the content label.
	 */
	public void setContentBackgroundColor(int color) {
		contentTextView.setBackgroundColor(color);
	}

	/**
	 * Not checked here; setupWheel clamps it into the item range.
	 */
	public void setCurrentIndex(int currentIndex) {
		this.selectedIndex = currentIndex;
	}

	public void setUnselectedColor(int unselectedColor) {
		this.unselectedColor = unselectedColor;
	}

	public void setSelectedColor(int selectedColor) {
		this.selectedColor = selectedColor;
	}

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
	 * Confirm dismisses even when no listener is set, and it passes whatever selectedItem holds at
	 * that moment.
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.select_single_cancelTextView) {
			dismiss();
		} else if (v.getId() == R.id.select_single_sureTextView) {
			if (null != selectListener) {
				selectListener.onSuccess(selectedItem);
			}

			dismiss();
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
		// Forwards every dismissal to the optional SingleDismissListener.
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
	 * Does nothing until setItems has supplied a list. For example, index 5 with 3 items becomes
	 * 2. With an empty list, the index becomes -1 and then 0, and the isEmpty check keeps
	 * selectedItem as "".
	 */
	public void setupWheel() {
		if (null == context || null == items || null == wheelView) {
			return;
		}
		if (selectedIndex >= items.size()) {
			selectedIndex = items.size() - 1;
		}
		if (selectedIndex < 0) {
			selectedIndex = 0;
		}

		adapter = new ArrayWheelAdapter(context, items, selectedIndex, 14, 14, selectedColor,
				unselectedColor);

		wheelView.setVisibleItems(visibleItems);
		wheelView.setViewAdapter(adapter);
		wheelView.setCurrentItem(selectedIndex);
		selectedItem = items.isEmpty() ? "" : items.get(selectedIndex);

		// Keeps selectedItem equal to the item under the wheel, so onClick needs no lookup of its
		// own.
		wheelView.addChangingListener((wheel, oldValue, newValue) -> selectedItem = adapter.getItem(wheel.getCurrentItem()));

		wheelView.addScrollingListener(new OnWheelScrollListener() {

			@Override
			public void onScrollingStarted(WheelView wheel) {
			}

			@Override
			public void onScrollingFinished(WheelView wheel) {
				String content = adapter.getItem(wheel.getCurrentItem());
				highlightSelected(content, adapter);
			}
		});
	}

	/**
	 * Compares each item view's text with the chosen text and colours matches as selected and the
	 * rest as unselected; the size is 14 either way.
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
	 * Must be called before setupWheel, which returns early while items is null.
	 */
	public void setItems(ArrayList<String> items) {
		this.items = items;
	}

	public void setSelectListener(SingleSelectListener listener) {
		this.selectListener = listener;
	}

	public void setDismissListener(SingleDismissListener listener) {
		this.dismissListener = listener;
	}

	public interface SingleSelectListener {

		void onSuccess(String content);

	}

	public interface SingleDismissListener {

		void onDismiss();
	}
}
