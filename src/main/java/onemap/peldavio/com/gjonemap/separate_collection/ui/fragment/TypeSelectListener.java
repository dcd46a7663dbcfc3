/*
 * Callback for the point-type picker. Binding loads the list and title into the dialog. Selecting
 * writes the item's name into the label, then picks the form by the item's id.
 */
package onemap.peldavio.com.gjonemap.separate_collection.ui.fragment;

import onemap.peldavio.com.gjonemap.dialog.adapter.AdapterBaseSelect;
import onemap.peldavio.com.gjonemap.dialog.model.BaseModel;
import onemap.peldavio.com.gjonemap.dialog.ui.BaseSelectDialog;
import onemap.peldavio.com.gjonemap.dialogcallback.listener.SingleSelectListener;

class TypeSelectListener implements SingleSelectListener {
    final TypeSelectClickListener clickListener;
    final BaseSelectDialog dialog;

    TypeSelectListener(TypeSelectClickListener typeSelectClickListener, BaseSelectDialog baseSelectDialog) {
        clickListener = typeSelectClickListener;
        dialog = baseSelectDialog;
    }

    @Override
    public void onIndexSelected(int index) {
        // The name is written before the form switch; showSchoolForm later maps this same name
        // back to an id.
        clickListener.typeView.setText(((BaseModel) clickListener.list.get(index)).getName());
        // 类型"4"为自然村，其余按学校表单显示
        if (((BaseModel) clickListener.list.get(index)).getId().equals("4")) {
            // Each pick installs a new save handler, so switching type also switches what the save
            // checks.
            clickListener.fragment.showVillageForm(clickListener.dialogView);
        } else {
            clickListener.fragment.showSchoolForm(clickListener.dialogView);
        }
    }

    @Override
    public void onAdapterBound(AdapterBaseSelect adapterBaseSelect) {
        dialog.setItems(clickListener.list);
        dialog.setTitle("离散点类型");
    }
}
