/*
 * Drives the project-type selection dialog. It fills the dialog from gclxOptions and writes the
 * chosen type's id and name into the fragment's text view and into the xj or jd report model,
 * chosen by reportType.
 */
package onemap.peldavio.com.gjonemap.engineering_supervise.ui.fragment;

import onemap.peldavio.com.gjonemap.dialog.adapter.AdapterBaseSelect;
import onemap.peldavio.com.gjonemap.dialog.ui.BaseSelectDialog;
import onemap.peldavio.com.gjonemap.dialogcallback.listener.SingleSelectListener;

class ProjectTypeSelectCallback implements SingleSelectListener {

    final EngineeringSuperviseMainFragment fragment;

    final BaseSelectDialog dialog;

    ProjectTypeSelectCallback(EngineeringSuperviseMainFragment fragment, BaseSelectDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onIndexSelected(int index) {
        this.fragment.gclxTypeView.setText(this.fragment.gclxOptions.get(index).getName());
        // A new type invalidates any project chosen under the old one, so the project code, name
        // and name text are cleared. Example: in a jd report where a project and stage were
        // already picked, choosing a type leaves the type set and the project and stage blank,
        // because jd also clears the stage and its text.
        if ("xj".equals(this.fragment.reportType)) {
            this.fragment.xjModel.setGclx(this.fragment.gclxOptions.get(index).getId());
            this.fragment.xjModel.setGclx_name(this.fragment.gclxOptions.get(index).getName());
            this.fragment.xjModel.setGcbh("");
            this.fragment.xjModel.setGcmc("");
            this.fragment.gcSelectView.setText("");
        } else if ("jd".equals(this.fragment.reportType)) {
            this.fragment.jdModel.setGclx(this.fragment.gclxOptions.get(index).getId());
            this.fragment.jdModel.setGclx_name(this.fragment.gclxOptions.get(index).getName());
            this.fragment.jdModel.setGcbh("");
            this.fragment.jdModel.setGcmc("");
            this.fragment.gcSelectView.setText("");
            this.fragment.jdModel.setGcjd("");
            this.fragment.jdModel.setGcjd_name("");
            this.fragment.gclxjdView.setText("");
        }
    }

    @Override
    public void onAdapterBound(AdapterBaseSelect adapter) {
        this.dialog.setItems(this.fragment.gclxOptions);
        this.dialog.setTitle("工程类型");
    }
}
