/*
 * Reacts to a pick in the member dialog opened by MemberListCallback. It takes the picked entry of
 * the shared activity.memberList by index and writes its name and id into the report or assign
 * fields, as chosen by callback.type.
 */
package onemap.guojiao.com.gjonemap.road_long.ui;

import onemap.peldavio.com.gjonemap.dialog.adapter.AdapterBaseSelect;
import onemap.peldavio.com.gjonemap.dialog.ui.BaseSelectDialog;
import onemap.peldavio.com.gjonemap.dialogcallback.listener.SingleSelectListener;

class MemberSelectListener implements SingleSelectListener {

    final MemberListCallback callback;
    final BaseSelectDialog dialog;

    MemberSelectListener(MemberListCallback callback, BaseSelectDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onIndexSelected(int index) {

        if (callback.type == 1) {
            callback.activity.reportMemberText.setText(callback.activity.memberList.get(index).getName());
            callback.task.setJbdw_user_id(callback.activity.memberList.get(index).getId());
        } else if (callback.type == 2) {
            callback.activity.assignMemberText.setText(callback.activity.memberList.get(index).getName());
            callback.task.setJbdw_user_id(callback.activity.memberList.get(index).getId());
        }

    }

    @Override
    public void onAdapterBound(AdapterBaseSelect adapter) {

        // The items come from memberList as it was when MemberListCallback opened this dialog.
        dialog.setItems(callback.activity.memberList);
        dialog.setTitle("接办人员");

    }

}
