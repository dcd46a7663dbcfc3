/*
 * Shows a list of strings in a full-width popup, lets the user pick one, and reports the choice
 * through OnItemSelectedListener. The popup owns a TypePopupWindowAdapter and registers itself as
 * that adapter's click listener. A click highlights the row, and after a delay the picked string
 * goes to the listener and the popup closes. setData replaces the list and preselects the row that
 * equals the given type.
 */
package com.peldavio.ui.popupwindow.type;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import java.util.ArrayList;

import onemap.peldavio.com.gjonemap.R;

public class TypePopupWindow extends PopupWindow implements TypePopupWindowAdapter.OnItemClickListener {

    /**
     * Starts empty and is shared with the adapter; setData later replaces both this reference and
     * the adapter's list with the caller's list.
     */
    private ArrayList<String> data = new ArrayList<>();

    private final Context context;

    private RecyclerView recyclerView;
    private TypePopupWindowAdapter adapter;

    private OnItemSelectedListener listener;
    private OnDismissListener dismissListener;

    public interface OnItemSelectedListener {
        void onItemSelected(String type);
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    public TypePopupWindow(final Context context) {
        super(context);
        this.context = context;
        final View view = View.inflate(context, R.layout.popupwindow_type, null);
        initView(view);
    }

    private void initView(View view) {

        if (view == null || context == null) {
            return;
        }

        recyclerView = view.findViewById(R.id.type_PopupWindow);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setHasFixedSize(true);
        adapter = new TypePopupWindowAdapter(context, data, this);
        recyclerView.setAdapter(adapter);

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        setBackgroundDrawable(new BitmapDrawable());

        setFocusable(true);
        setOutsideTouchable(true);

        // Every dismissal, whether from an outside touch or from onItemClick, reaches this
        // listener, which forwards it to the caller's OnDismissListener when one is set.
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dismiss();
                if(dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }

        });

        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void onItemClick(final int position) {
        // Clicks whose position falls outside the current list are ignored.
        if (adapter == null || recyclerView == null || data == null || data.size() <= 0 || position < 0 || position >= data.size()) {
            return;
        }
        adapter.setSelectedPosition(position);
        // The callback runs 300 ms after the highlight is requested; with no selection listener
        // set, nothing is reported and the popup is not dismissed.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                listener.onItemSelected(data.get(position));
                dismiss();
            }
        }, 300);
    }

    /**
     * A null or empty list is ignored, leaving the previous list and selection in place.
     */
    public void setData(ArrayList<String> data, String type) {
        if (adapter == null || data == null || data.size() <= 0) {
            return;
        }
        this.data = data;
        adapter.setData(this.data, type);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setDismissListener(OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

}
