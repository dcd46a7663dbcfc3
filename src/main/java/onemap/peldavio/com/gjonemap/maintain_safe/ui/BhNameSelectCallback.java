/*
 * Connects a single-choice dialog to the activity's bhNameList. On binding it loads the list and
 * sets the title. On a pick it writes the chosen entry into tv_bhname and the detail model.
 */
package onemap.peldavio.com.gjonemap.maintain_safe.ui;

import onemap.peldavio.com.gjonemap.dialog.adapter.AdapterBaseSelect;
import onemap.peldavio.com.gjonemap.dialog.ui.BaseSelectDialog;
import onemap.peldavio.com.gjonemap.dialogcallback.listener.SingleSelectListener;

class BhNameSelectCallback implements SingleSelectListener {
    final MaintainSafeMeDetailEditActivity activity;
    final BaseSelectDialog dialog;

    BhNameSelectCallback(MaintainSafeMeDetailEditActivity activity, BaseSelectDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onIndexSelected(int index) {
        this.activity.tv_bhname.setText(this.activity.bhNameList.get(index).getName());
        // The model keeps the entry's id in bh_name and its display text in bh_name_str, so the
        // two are set together from the same index.
        this.activity.detailModel.setBh_name(this.activity.bhNameList.get(index).getId());
        this.activity.detailModel.setBh_name_str(this.activity.bhNameList.get(index).getName());
    }

    @Override
    public void onAdapterBound(AdapterBaseSelect adapterBaseSelect) {
        this.dialog.setItems(this.activity.bhNameList);
        this.dialog.setTitle("病害名称");
    }
}
