/*
 * Drives the township dialog for the xj report alone. It fills the list from townOptions and
 * writes the chosen entry to townText and xjModel.
 */
package onemap.peldavio.com.gjonemap.engineering_supervise.ui.fragment;

import onemap.peldavio.com.gjonemap.dialog.adapter.AdapterBaseSelect;
import onemap.peldavio.com.gjonemap.dialog.ui.BaseSelectDialog;
import onemap.peldavio.com.gjonemap.dialogcallback.listener.SingleSelectListener;

class TownshipSimpleSelectCallback implements SingleSelectListener {

    final EngineeringSuperviseMainFragment fragment;

    final BaseSelectDialog dialog;

    TownshipSimpleSelectCallback(EngineeringSuperviseMainFragment fragment, BaseSelectDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onIndexSelected(int index) {
        // No reportType check is made, so a choice always updates xjModel and never jdModel.
        this.fragment.townText.setText(this.fragment.townOptions.get(index).getName());
        this.fragment.xjModel.setXz_id(this.fragment.townOptions.get(index).getId());
        this.fragment.xjModel.setXz_name(this.fragment.townOptions.get(index).getName());
    }

    @Override
    public void onAdapterBound(AdapterBaseSelect adapter) {
        this.dialog.setItems(this.fragment.townOptions);
        this.dialog.setTitle("所属乡镇");
    }
}
