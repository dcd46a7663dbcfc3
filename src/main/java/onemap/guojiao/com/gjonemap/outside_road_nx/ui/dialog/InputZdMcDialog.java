/*
 * Dialog that asks for a name and a road surface health choice, then passes both to the caller's
 * ResultCallback as a BaseModel holding the entered name and the chosen option's id as text. The
 * caller sets the initial name and the callback before the view is built. onCreateView fills the
 * name field, fills the spinner from the option list and checks both inputs on submit. onResume
 * makes the window background transparent and stops back presses and outside touches from closing
 * it, so only the two buttons dismiss it.
 */
package onemap.guojiao.com.gjonemap.outside_road_nx.ui.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import onemap.peldavio.com.gjonemap.ApiUrls;
import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.plan_report.callback.ResultCallback;
import onemap.peldavio.com.gjonemap.dialog.model.BaseModel;
import onemap.guojiao.com.gjonemap.plan_project.adapter.BaseModelSpinnerAdapter;
import onemap.peldavio.com.gjonemap.plan_project.tools.PlanOptionLists;
import onemap.peldavio.com.gjonemap.view.DoneListener;

import tools.guojiao.com.gjtools.ToastUtils;

public class InputZdMcDialog extends DialogFragment {
    private Button                           confirmButton;
    private ResultCallback<BaseModel>        callback;
    private Spinner                          healthSpinner;
    private EditText                         nameEdit;
    private DoneListener                     dismissListener;
    private String                           initialName;

    /**
     * Must be called before onCreateView, which copies the value into the field; later calls do
     * not update the shown text.
     */
    public void setInitialName(String name) {
        this.initialName = name;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_input_zd_mc, null, false);
        nameEdit = root.findViewById(R.id.et_name);

        healthSpinner = root.findViewById(R.id.Spinner_health);
        healthSpinner.setAdapter(new BaseModelSpinnerAdapter(getActivity(), healthSpinner, PlanOptionLists.createOptionsCodes0to4(), true));

        // Input passes through the shared name filter and is cut to at most 15 characters.
        nameEdit.setFilters(new InputFilter[]{
                ApiUrls.nameFilter,
                new InputFilter.LengthFilter(15)
        });
        nameEdit.setText(initialName);

        confirmButton = root.findViewById(R.id.btn_dialog_submit);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (nameEdit.getText().toString().isEmpty()) {
                    ToastUtils.show("请输入终点名称");
                    return;
                }
                // Position 0 is treated as the no-choice entry, so the user has to pick one of the
                // later options.
                if (healthSpinner.getSelectedItemPosition() == 0) {
                    ToastUtils.show("请选择路面健康状况");
                    return;
                }

                // The selected spinner item is cast to the plan_project BaseModel to read its id,
                // which is turned into a string; the object passed to the callback is the dialog
                // package's BaseModel.
                callback.handleResult(new BaseModel(nameEdit.getText().toString(),
                        "" + ((onemap.peldavio.com.gjonemap.plan_project.model.BaseModel) healthSpinner.getSelectedItem()).getId()));
                InputZdMcDialog.this.dismiss();
            }
        });

        root.findViewById(R.id.btn_dialog_cancel).setOnClickListener(view -> dismiss());

        if (dismissListener != null) {
            dismissListener.onDone();
        }

        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // Window settings are applied in onResume, when getDialog() already has a window.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        super.onResume();
    }

    public void setCallback(ResultCallback<BaseModel> callback) {
        this.callback = callback;
    }
}
