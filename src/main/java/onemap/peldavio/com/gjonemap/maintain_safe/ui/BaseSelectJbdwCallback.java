/*
 * Connects a single-choice dialog to the activity's jbdwList. When the dialog's adapter is bound,
 * it fills the dialog with that list and picks a title. When a row is chosen, it copies that row's
 * name and id into the activity's label and detail model.
 */
package onemap.peldavio.com.gjonemap.maintain_safe.ui;

import onemap.peldavio.com.gjonemap.dialog.adapter.AdapterBaseSelect;
import onemap.peldavio.com.gjonemap.dialog.ui.BaseSelectDialog;
import onemap.peldavio.com.gjonemap.dialogcallback.listener.SingleSelectListener;

class BaseSelectJbdwCallback implements SingleSelectListener {
    final MaintainSafeMeDetailEditActivity activity;
    final BaseSelectDialog dialog;
    /**
     * The jbdw id captured at construction; onAdapterBound compares the model's current id against
     * it.
     */
    final String originalJbdwId;

    BaseSelectJbdwCallback(MaintainSafeMeDetailEditActivity activity, BaseSelectDialog dialog, String jbdwId) {
        this.activity = activity;
        this.dialog = dialog;
        this.originalJbdwId = jbdwId;
    }

    @Override
    public void onIndexSelected(int index) {
        // index goes straight into jbdwList, so it must fall within the list given to the dialog;
        // one entry feeds the label, the id and the name.
        this.activity.tv_jbdw_name.setText(this.activity.jbdwList.get(index).getName());
        this.activity.detailModel.setJbdw_id(this.activity.jbdwList.get(index).getId());
        this.activity.detailModel.setJbdw_name(this.activity.jbdwList.get(index).getName());
    }

    @Override
    public void onAdapterBound(AdapterBaseSelect adapterBaseSelect) {
        this.dialog.setItems(this.activity.jbdwList);
        //是否是当前上报单位
        if (!this.activity.detailModel.getJbdw_id().equals(this.originalJbdwId)) {
            this.dialog.setTitle("接办单位");
            return;
        }
        this.dialog.setTitle("上报单位");
    }
}
