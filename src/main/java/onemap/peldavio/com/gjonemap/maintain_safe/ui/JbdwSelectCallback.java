/*
 * Handles a single-select dialog over the activity's jbdwList: on adapter binding it fills the
 * dialog and sets its title, and on selection it copies the chosen entry's name into tv_jbdw_name
 * and its id and name into detailModel.
 */
package onemap.peldavio.com.gjonemap.maintain_safe.ui;

import onemap.peldavio.com.gjonemap.dialog.adapter.AdapterBaseSelect;
import onemap.peldavio.com.gjonemap.dialog.ui.BaseSelectDialog;
import onemap.peldavio.com.gjonemap.dialogcallback.listener.SingleSelectListener;

import tools.guojiao.com.gjtools.SpUtils;

class JbdwSelectCallback implements SingleSelectListener {

    final MaintainSafeMeDetailEditActivity activity;
    final BaseSelectDialog dialog;

    JbdwSelectCallback(MaintainSafeMeDetailEditActivity activity, BaseSelectDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onIndexSelected(int index) {
        activity.tv_jbdw_name.setText(activity.jbdwList.get(index).getName());//把返回的名称赋值给对应的控件
        activity.detailModel.setJbdw_id(activity.jbdwList.get(index).getId());
        activity.detailModel.setJbdw_name(activity.jbdwList.get(index).getName());
    }

    @Override
    public void onAdapterBound(AdapterBaseSelect adapter) {
        dialog.setItems(activity.jbdwList);
        String safe_id = SpUtils.getString(activity.instance, "yh_safe_id");
        // The title depends on whether the model's current jbdw id equals the yh_safe_id saved in
        // preferences: a match gives 接办单位, anything else gives 上报单位.
        if(!activity.detailModel.getJbdw_id().equals(safe_id)) {
            dialog.setTitle("上报单位");
        }else{
            dialog.setTitle("接办单位");
        }
    }
}
