/*
 * Callback for the school-type picker. When the dialog's adapter is bound, it loads the click
 * listener's list and title into the dialog. When an index is chosen, it writes that item's name
 * into the click listener's label.
 */
package onemap.peldavio.com.gjonemap.separate_collection.ui.fragment;

import onemap.peldavio.com.gjonemap.dialog.adapter.AdapterBaseSelect;
import onemap.peldavio.com.gjonemap.dialog.model.BaseModel;
import onemap.peldavio.com.gjonemap.dialog.ui.BaseSelectDialog;
import onemap.peldavio.com.gjonemap.dialogcallback.listener.SingleSelectListener;

class SchoolTypeSelectListener implements SingleSelectListener {
    final SchoolTypeClickListener clickListener;
    final BaseSelectDialog dialog;

    SchoolTypeSelectListener(SchoolTypeClickListener schoolTypeClickListener, BaseSelectDialog baseSelectDialog) {
        clickListener = schoolTypeClickListener;
        dialog = baseSelectDialog;
    }

    @Override
    public void onIndexSelected(int index) {
        // The index points into the same list given to setItems, so each entry must be a
        // BaseModel. Only the name is shown; showSchoolForm later maps it back to an id.
        clickListener.typeView.setText(((BaseModel) clickListener.list.get(index)).getName());
    }

    @Override
    public void onAdapterBound(AdapterBaseSelect adapterBaseSelect) {
        dialog.setItems(clickListener.list);
        dialog.setTitle("学校类型");
    }
}
