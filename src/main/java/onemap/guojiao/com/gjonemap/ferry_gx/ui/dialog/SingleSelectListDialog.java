/*
 * A generic single-choice dialog that lists SingleSelectModel items by name and reports a tapped
 * item's position and value to whichever callbacks are set, then dismisses. The setters store
 * values and also update views that already exist, and onViewCreated applies the stored values, so
 * they can be called before or after showing. Two static factories create and show the dialog
 * under its simple class name as tag; showDictList takes its items from DictFerryCache by name.
 * The window is cancelable and sized to 80% of the screen width and 66% of its height.
 */
package onemap.guojiao.com.gjonemap.ferry_gx.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.rxview.ViewEvents;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.concurrent.TimeUnit;

import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.ferry_gx.model.DictFerry;
import onemap.peldavio.com.gjonemap.ferry_gx.model.SingleSelectModel;
import onemap.peldavio.com.gjonemap.ferry_gx.tools.DictFerryCache;

public class SingleSelectListDialog<T extends SingleSelectModel> extends DialogFragment {

    private FragmentActivity activity;

    private TextView titleView;
    private RecyclerView recyclerView;
    private TextView clearView;
    private FrameLayout dismissLayout;

    /**
     * Set through setItems; onViewCreated builds the adapter from whatever is here at that time.
     */
    private List<T> items;

    private BaseQuickAdapter<T, BaseViewHolder> adapter;

    private boolean showClear = false;
    private String title = "";

    /**
     * Both callbacks may be set, and a tap then notifies both.
     */
    private SelectCallback<T> selectCallback;
    private ItemClickCallback<T> itemCallback;

    /**
     * Safe to call before the view exists, because onViewCreated applies the stored title.
     */
    public SingleSelectListDialog<T> setTitle(String title) {
        this.title = title;
        if (this.titleView != null)
            this.titleView.setText(title);
        return this;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(R.layout.dialog_single_select_list, container);
    }

    @Override
    public void onStart() {
        super.onStart();

        Activity activity = this.activity == null ? getActivity() : this.activity;

        if (activity == null) return;

        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) return;

        Display display = wm.getDefaultDisplay();
        if (display == null) return;

        Point size = new Point();
        display.getRealSize(size);

        Dialog dialog = getDialog();
        if (dialog == null) return;

        Window window = dialog.getWindow();
        if (window == null) return;

        WindowManager.LayoutParams params = window.getAttributes();

        params.gravity = Gravity.CENTER;
        params.width = (int) (size.x * 0.8f);
        // E.g. a 1920-pixel-tall screen gives (int) 1267.2 = 1267.
        params.height = (int) (size.y * 0.66f);
        params.dimAmount = 0.4f;
        params.verticalMargin = 0;

        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setWindowAnimations(R.style.AnimBottom);

        // Unlike the collect dialogs, this one closes on a back press or an outside tap.
        setCancelable(true);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        bindViews(view);

        titleView.setText(title);

        clearView.setVisibility(showClear ? View.VISIBLE : View.GONE);

        // A tap on dismissLayout closes the dialog without choosing anything.
        ViewEvents.clicks(dismissLayout).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(integer -> dismiss());

        // The clear button only acts, and only dismisses, when a selectCallback is set; with just
        // an itemCallback, taps on it do nothing.
        ViewEvents.clicks(clearView).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(integer -> {
            if (selectCallback != null) {
                selectCallback.onClear();
                dismiss();
            }
        });

        // Only the itemText child is registered for clicks, so the child-click listener fires for
        // taps on the text and not elsewhere in the row.
        adapter = new BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_single_select_list, items) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, T item) {
                helper.setText(R.id.itemText, item.getSelectName())
                        .addOnClickListener(R.id.itemText);
            }
        };

        // Callbacks are read at tap time, so ones set after show still fire. If both are set, both
        // get the item and dismiss is called twice.
        adapter.setOnItemChildClickListener((adapter1, view1, position) -> {
            if (selectCallback != null) {
                selectCallback.onItemChosen(position, adapter.getItem(position));
                dismiss();
            }

            if (itemCallback != null) {
                itemCallback.onItemClick(position, adapter.getItem(position));
                dismiss();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Replaces the adapter's data when the adapter exists; otherwise the list waits for
     * onViewCreated.
     */
    public SingleSelectListDialog<T> setItems(List<T> items) {
        this.items = items;
        if (adapter != null)
            adapter.setNewData(items);
        return this;
    }

    public SingleSelectListDialog<T> setShowClear(boolean showClear) {
        this.showClear = showClear;
        if (clearView != null)
            clearView.setVisibility(this.showClear ? View.VISIBLE : View.GONE);
        return this;
    }

    public SingleSelectListDialog<T> setSelectCallback(SelectCallback<T> selectCallback) {
        this.selectCallback = selectCallback;
        return this;
    }

    /**
     * Returns void, so it ends any setter chain.
     */
    public void setItemCallback(ItemClickCallback<T> itemCallback) {
        this.itemCallback = itemCallback;
    }

    private void bindViews(View view) {
        titleView = view.findViewById(R.id.itemText);
        recyclerView = view.findViewById(R.id.recycler);
        clearView = view.findViewById(R.id.clear);
        NestedScrollView scrollView = view.findViewById(R.id.main);
        dismissLayout = view.findViewById(R.id.dismissLayout);
    }

    /**
     * Items are set before show, so the adapter is built with them when the view is created.
     */
    public static <T extends SingleSelectModel> SingleSelectListDialog<T> showWithItems(FragmentManager manager, List<T> items) {
        SingleSelectListDialog<T> dialog = new SingleSelectListDialog<>();
        dialog.setItems(items);
        dialog.show(manager, SingleSelectListDialog.class.getSimpleName());
        return dialog;
    }

    /**
     * Loads the dictionary entries matching name from DictFerryCache and shows them.
     */
    public static SingleSelectListDialog<DictFerry> showDictList(FragmentManager manager, String name) {
        List<DictFerry> items = DictFerryCache.getInstance().getFerriesByName(name);

        SingleSelectListDialog<DictFerry> dialog = new SingleSelectListDialog<>();
        dialog.setItems(items);
        dialog.show(manager, SingleSelectListDialog.class.getSimpleName());
        return dialog;
    }

    /**
     * onClear is a no-op by default, so implementers need only handle the choice.
     */
    public interface SelectCallback<T extends SingleSelectModel> {

        void onItemChosen(int index, T item);

        default void onClear() {
        }
    }

    public interface ItemClickCallback<T extends SingleSelectModel> {

        void onItemClick(int index, T item);
    }
}
