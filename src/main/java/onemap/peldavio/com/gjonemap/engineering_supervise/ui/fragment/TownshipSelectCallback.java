/*
 * Drives the township selection dialog. It fills the dialog from townOptions and writes the chosen
 * township's name to townText and its id and name into the xj or jd report model, chosen by
 * reportType.
 */
package onemap.peldavio.com.gjonemap.engineering_supervise.ui.fragment;

import onemap.peldavio.com.gjonemap.dialog.adapter.AdapterBaseSelect;
import onemap.peldavio.com.gjonemap.dialog.ui.BaseSelectDialog;
import onemap.peldavio.com.gjonemap.dialogcallback.listener.SingleSelectListener;

class TownshipSelectCallback implements SingleSelectListener {

    final EngineeringSuperviseMainFragment fragment;

    final BaseSelectDialog dialog;

    TownshipSelectCallback(EngineeringSuperviseMainFragment fragment, BaseSelectDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onIndexSelected(int index) {
        // index selects one townOptions entry, so id and name always come from the same township.
        // Any other reportType changes only the text.
        this.fragment.townText.setText(this.fragment.townOptions.get(index).getName());
        if ("xj".equals(this.fragment.reportType)) {
            this.fragment.xjModel.setXz_id(this.fragment.townOptions.get(index).getId());
            this.fragment.xjModel.setXz_name(this.fragment.townOptions.get(index).getName());

        } else if ("jd".equals(this.fragment.reportType)) {
            this.fragment.jdModel.setXz_id(this.fragment.townOptions.get(index).getId());
            this.fragment.jdModel.setXz_name(this.fragment.townOptions.get(index).getName());

        }
    }

    @Override
    public void onAdapterBound(AdapterBaseSelect adapter) {
        this.dialog.setItems(this.fragment.townOptions);
        this.dialog.setTitle("所属乡镇");
    }
}
