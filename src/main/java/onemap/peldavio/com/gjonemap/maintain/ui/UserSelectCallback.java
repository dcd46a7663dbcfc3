/*
 * Handles a pick in the member dialog that UserListCallback opens. onAdapterBound fills the dialog
 * with the activity's member list and sets its title, and onIndexSelected shows the chosen
 * member's name and stores its id on the task, reaching both through the list callback.
 */
package onemap.peldavio.com.gjonemap.maintain.ui;

import onemap.peldavio.com.gjonemap.dialog.adapter.AdapterBaseSelect;
import onemap.peldavio.com.gjonemap.dialog.ui.BaseSelectDialog;
import onemap.peldavio.com.gjonemap.dialogcallback.listener.SingleSelectListener;

class UserSelectCallback implements SingleSelectListener {
    @Override
    public void onIndexSelected(int index) {
        // The index is read against jbdwMemberList as it stands when the pick is made.
        listCallback.activity.jbdwUserView.setText(listCallback.activity.jbdwMemberList.get(index).getName());
        listCallback.task.setJbdw_user_id(listCallback.activity.jbdwMemberList.get(index).getId());
    }

    @Override
    public void onAdapterBound(AdapterBaseSelect adapter) {
        dialog.setItems(listCallback.activity.jbdwMemberList);
        dialog.setTitle("接办人员");
    }

    final UserListCallback listCallback;
    final BaseSelectDialog dialog;

    UserSelectCallback(final UserListCallback listCallback, final BaseSelectDialog dialog) {
        this.listCallback = listCallback;
        this.dialog = dialog;
    }
}
