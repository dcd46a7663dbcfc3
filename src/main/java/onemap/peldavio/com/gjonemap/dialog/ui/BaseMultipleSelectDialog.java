/*
 * Shows a titled list of BaseMultipleModel rows in a dialog where tapping a row toggles its check
 * flag and a confirm view hands the checked rows to a MultiSelectListener. onCreateView inflates
 * the layout, creates an empty adapter and passes it to selectCallback.onAdapterBound, so the
 * callback must be set before the dialog is shown. setItems and setTitle use views assigned in
 * onCreateView, so they work only after it has run. The row and confirm listeners share the same
 * items list, so the flags set by row taps are what confirm reads.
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
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.dialog.adapter.AdapterBaseMultipleSelect;
import onemap.peldavio.com.gjonemap.dialog.model.BaseMultipleModel;
import onemap.peldavio.com.gjonemap.dialogcallback.listener.MultiSelectListener;
import tools.guojiao.com.gjtools.ToastUtils;

public class BaseMultipleSelectDialog extends DialogFragment {

    private RecyclerView recyclerView;

    private TextView titleView;

    private TextView confirmView;

    private AdapterBaseMultipleSelect adapter;

    private MultiSelectListener selectCallback;

    public void setSelectCallback(MultiSelectListener selectCallback) {
        this.selectCallback = selectCallback;
    }

    public void setItems(List<BaseMultipleModel> items) {

        // Collects the checked items in list order. For example, with three items where the second
        // and third are checked, the callback receives those two and the dialog closes. With none
        // checked, a toast is shown and the dialog stays open.
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<BaseMultipleModel> mlist = new ArrayList<BaseMultipleModel>();
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).isCheck()) {
                        mlist.add(items.get(i));
                    }
                }
                if (mlist.size() > 0) {
                    selectCallback.onSelectionChanged(mlist);
                    dismiss();
                } else {
                    ToastUtils.show("请选择接收单位");
                }
            }
        });

        adapter.setNewData(items);
        // Flips the flag on the model object itself, then redraws every row so the adapter shows
        // the new state.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                //行点击勾选
                items.get(position).setCheck(!items.get(position).isCheck());
                adapter.notifyDataSetChanged();
            }
        });


    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialog_base_multiple_select, null);
        recyclerView = view.findViewById(R.id.rlv_dialog_select);
        titleView = view.findViewById(R.id.tv_dialog_select_title);
        confirmView = view.findViewById(R.id.tv_multiple_confirm);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        adapter = new AdapterBaseMultipleSelect(new ArrayList());
        recyclerView.setAdapter(adapter);
        selectCallback.onAdapterBound(adapter);
        return view;
    }
}
