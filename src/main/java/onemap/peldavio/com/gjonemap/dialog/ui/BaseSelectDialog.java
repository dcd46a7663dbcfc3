/*
 * Presents a list of BaseModel subclasses in a dialog where tapping one row reports its index to a
 * SingleSelectListener and closes the dialog. An optional check box sends its state to a
 * BooleanListener. onCreateView wires the views, builds an empty adapter and hands it to
 * selectCallback.onAdapterBound, so that callback must be set before the dialog is shown.
 * setItems, setTitle and setCheckAreaVisible silently do nothing until onCreateView has assigned
 * their views. onAdapterBound runs after the adapter and title view exist, so it is one point
 * where those calls take effect.
 */
package onemap.peldavio.com.gjonemap.dialog.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.dialog.adapter.AdapterBaseSelect;
import onemap.peldavio.com.gjonemap.dialog.model.BaseModel;
import onemap.peldavio.com.gjonemap.dialogcallback.listener.BooleanListener;
import onemap.peldavio.com.gjonemap.dialogcallback.listener.SingleSelectListener;

public class BaseSelectDialog<T extends BaseModel> extends DialogFragment {

    RecyclerView recyclerView;

    private TextView titleView;

    private LinearLayout checkLayout;

    private CheckBox checkBox;

    private AdapterBaseSelect<T> adapter;

    private SingleSelectListener selectCallback;
    private BooleanListener checkCallback;

    private int selectedPosition;

    public void setSelectCallback(SingleSelectListener selectCallback) {
        this.selectCallback = selectCallback;
    }

    /**
     * Returns without effect if the view is not yet created or items is null. The reported index
     * is the adapter position, so tapping the third row reports 2.
     */
    public void setItems(List<T> items) {
        if (adapter == null || items == null) {
            return;
        }
        adapter.setNewData(items);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            selectedPosition = position;
            selectCallback.onIndexSelected(selectedPosition);
            dismiss();
        });
    }

    public void setTitle(String title) {
        if (titleView == null) {
            return;
        }
        titleView.setText(title);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_base_select, null);
        recyclerView = view.findViewById(R.id.rlv_dialog_select);
        titleView = view.findViewById(R.id.tv_dialog_select_title);
        checkLayout = view.findViewById(R.id.ll_dialog_select_check);
        checkBox = view.findViewById(R.id.cb_dialog_select_check);
        // checkCallback must be set before the box can be toggled, and that includes the reset
        // done by setCheckAreaVisible.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkCallback.onToggled(true);
                } else {
                    checkCallback.onToggled(false);
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        adapter = new AdapterBaseSelect<T>(new ArrayList<T>());
        recyclerView.setAdapter(adapter);
        // Called after the adapter is attached to the list, so the listener can fill it right
        // away.
        selectCallback.onAdapterBound(adapter);
        return view;
    }

    public void setCheckCallback(BooleanListener checkCallback) {
        this.checkCallback = checkCallback;
    }

    /**
     * Resets the box to unchecked each time. If it was checked, that change fires the listener, so
     * checkCallback receives false.
     */
    public void setCheckAreaVisible(Boolean isVisible) {
        if (checkLayout == null) {
            return;
        }
        if (isVisible) {
            checkLayout.setVisibility(View.VISIBLE);
        } else {
            checkLayout.setVisibility(View.GONE);
        }
        if (checkBox == null) {
            return;
        }
        checkBox.setChecked(false);
    }
}
