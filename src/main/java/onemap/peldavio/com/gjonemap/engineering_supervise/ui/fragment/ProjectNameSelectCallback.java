/*
 * Drives the project-name selection dialog for the fragment. onAdapterBound fills the dialog with
 * gcOptions and a title. onIndexSelected applies the chosen entry to the fragment's text view and
 * to the report model that matches reportType.
 */
package onemap.peldavio.com.gjonemap.engineering_supervise.ui.fragment;

import onemap.peldavio.com.gjonemap.dialog.adapter.AdapterBaseSelect;
import onemap.peldavio.com.gjonemap.dialog.ui.BaseSelectDialog;
import onemap.peldavio.com.gjonemap.dialogcallback.listener.SingleSelectListener;

class ProjectNameSelectCallback implements SingleSelectListener {

    final EngineeringSuperviseMainFragment fragment;

    final BaseSelectDialog dialog;

    ProjectNameSelectCallback(EngineeringSuperviseMainFragment fragment, BaseSelectDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onIndexSelected(int index) {
        // index is used in both gcxxList and gcOptions, so the two lists must hold the same
        // projects in the same order. The entry's gcbm is written as gcbh. Any reportType other
        // than "xj" or "jd" updates only selectedGcxx and the text view.
        this.fragment.selectedGcxx = this.fragment.gcxxList.get(index);
        this.fragment.gcSelectView.setText(this.fragment.gcOptions.get(index).getName());

        if ("xj".equals(this.fragment.reportType)) {
            this.fragment.xjModel.setGcbh(this.fragment.selectedGcxx.getGcbm());
            this.fragment.xjModel.setGcmc(this.fragment.selectedGcxx.getGcmc());

        } else if ("jd".equals(this.fragment.reportType)) {
            this.fragment.jdModel.setGcbh(this.fragment.selectedGcxx.getGcbm());
            this.fragment.jdModel.setGcmc(this.fragment.selectedGcxx.getGcmc());

        }

    }

    @Override
    public void onAdapterBound(AdapterBaseSelect adapter) {
        this.dialog.setItems(fragment.gcOptions);
        this.dialog.setTitle("工程名称");
    }
}
