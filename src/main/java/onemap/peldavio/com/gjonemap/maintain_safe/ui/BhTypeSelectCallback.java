/*
 * Wires a single-choice dialog to the activity's bhTypeList in the same way as the name picker,
 * except that choosing a type also clears any chosen name.
 */
package onemap.peldavio.com.gjonemap.maintain_safe.ui;

import onemap.peldavio.com.gjonemap.dialog.adapter.AdapterBaseSelect;
import onemap.peldavio.com.gjonemap.dialog.ui.BaseSelectDialog;
import onemap.peldavio.com.gjonemap.dialogcallback.listener.SingleSelectListener;

class BhTypeSelectCallback implements SingleSelectListener {
    final MaintainSafeMeDetailEditActivity activity;
    final BaseSelectDialog dialog;

    BhTypeSelectCallback(MaintainSafeMeDetailEditActivity activity, BaseSelectDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onIndexSelected(int index) {
        this.activity.tv_bhtype.setText(this.activity.bhTypeList.get(index).getName());
        // The id goes to bh_type and the display text to bh_type_str, both read from the same
        // entry.
        this.activity.detailModel.setBh_type(this.activity.bhTypeList.get(index).getId());
        this.activity.detailModel.setBh_type_str(this.activity.bhTypeList.get(index).getName());
        // A new type empties the name label and both name fields, so a name chosen under the
        // previous type is not carried over and must be picked again.
        this.activity.tv_bhname.setText("");
        this.activity.detailModel.setBh_name("");
        this.activity.detailModel.setBh_name_str("");
    }

    @Override
    public void onAdapterBound(AdapterBaseSelect adapterBaseSelect) {
        this.dialog.setItems(this.activity.bhTypeList);
        this.dialog.setTitle("病害类型");
    }
}
