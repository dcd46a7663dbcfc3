/*
 * Reacts to a pick in the unit dialog opened by JbdwListCallback. It reads the shared
 * activity.unitList by index, writes the name and id into the report or assign fields chosen by
 * callback.type, and then asks for that unit's member list.
 */
package onemap.guojiao.com.gjonemap.road_long.ui;

import onemap.peldavio.com.gjonemap.dialog.adapter.AdapterBaseSelect;
import onemap.peldavio.com.gjonemap.dialog.ui.BaseSelectDialog;
import onemap.peldavio.com.gjonemap.dialogcallback.listener.SingleSelectListener;

class JbdwSelectListener implements SingleSelectListener {

    final JbdwListCallback callback;

    final BaseSelectDialog dialog;

    JbdwSelectListener(JbdwListCallback callback, BaseSelectDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onIndexSelected(int index) {

        if (callback.type == 1) {
            callback.activity.reportUnitText.setText(callback.activity.unitList.get(index).getName());
            // Changing the unit clears the member text and jbdw_user_id, so a member chosen under
            // the old unit is not kept.
            callback.task.setJbdw_id(callback.activity.unitList.get(index).getId());
            callback.activity.reportMemberText.setText("");
            callback.task.setJbdw_user_id("");
        } else if (callback.type == 2) {

            callback.activity.assignUnitText.setText(callback.activity.unitList.get(index).getName());
            callback.task.setJbdw_id(callback.activity.unitList.get(index).getId());

            callback.activity.assignMemberText.setText("");
            callback.task.setJbdw_user_id("");

        }

        // autoSelect is true here, so if the new unit has exactly one member, MemberListCallback
        // fills that member in without opening a dialog.
        callback.activity.loadReportMemberList(callback.task, true, callback.type);

    }

    @Override
    public void onAdapterBound(AdapterBaseSelect adapter) {

        // Items are supplied when the adapter is bound, which is why unitList must already be
        // filled before show is called.
        dialog.setItems(callback.activity.unitList);
        dialog.setTitle("接办单位");

    }
}
