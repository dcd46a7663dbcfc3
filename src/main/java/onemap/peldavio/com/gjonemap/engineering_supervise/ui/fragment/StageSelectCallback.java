/*
 * Drives the stage selection dialog. It fills the dialog from gclxjdOptions and writes the chosen
 * stage's name to gclxjdView and its id and name into jdModel.
 */
package onemap.peldavio.com.gjonemap.engineering_supervise.ui.fragment;

import onemap.peldavio.com.gjonemap.dialog.adapter.AdapterBaseSelect;
import onemap.peldavio.com.gjonemap.dialog.ui.BaseSelectDialog;
import onemap.peldavio.com.gjonemap.dialogcallback.listener.SingleSelectListener;

class StageSelectCallback implements SingleSelectListener {

    final EngineeringSuperviseMainFragment fragment;

    final BaseSelectDialog dialog;

    StageSelectCallback(EngineeringSuperviseMainFragment fragment, BaseSelectDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onIndexSelected(int index) {
        // Unlike the other pickers it does not check reportType, so a choice always changes
        // jdModel.
        this.fragment.gclxjdView.setText(this.fragment.gclxjdOptions.get(index).getName());
        this.fragment.jdModel.setGcjd(this.fragment.gclxjdOptions.get(index).getId());
        this.fragment.jdModel.setGcjd_name(this.fragment.gclxjdOptions.get(index).getName());
    }

    @Override
    public void onAdapterBound(AdapterBaseSelect adapter) {
        this.dialog.setItems(this.fragment.gclxjdOptions);
        this.dialog.setTitle("工程阶段");
    }
}
