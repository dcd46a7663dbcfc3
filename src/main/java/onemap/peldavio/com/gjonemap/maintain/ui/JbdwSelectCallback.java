/*
 * Applies a pick from the unit dialog: the chosen unit's name goes to the screen and its id onto
 * the task, then the earlier member choice is cleared and openJbdwMemberList is called with the
 * updated task. onAdapterBound loads the same jbdwList into the dialog, so the selected index
 * refers to that list.
 */
package onemap.peldavio.com.gjonemap.maintain.ui;

import onemap.peldavio.com.gjonemap.dialog.adapter.AdapterBaseSelect;
import onemap.peldavio.com.gjonemap.dialog.ui.BaseSelectDialog;
import onemap.peldavio.com.gjonemap.dialogcallback.listener.SingleSelectListener;

/**
 * Single-choice handler for the unit dialog opened by JbdwListCallback2. It reads and writes state
 * through that callback's activity and task.
 */
class JbdwSelectCallback implements SingleSelectListener {
    @Override
    public void onIndexSelected(int index) {
        listCallback.activity.jbdwNameView.setText(listCallback.activity.jbdwList.get(index).getName());
        listCallback.task.setJbdw_id(listCallback.activity.jbdwList.get(index).getId());
        // The member view and the task's member id are cleared first, so a member picked for the
        // previous unit does not stay attached to the task.
        listCallback.activity.jbdwUserView.setText("");
        listCallback.task.setJbdw_user_id("");
        listCallback.activity.openJbdwMemberList(listCallback.task, true, false);
    }

    @Override
    public void onAdapterBound(AdapterBaseSelect adapter) {
        dialog.setItems(listCallback.activity.jbdwList);
        dialog.setTitle("接办单位");
    }

    final JbdwListCallback2 listCallback;
    final BaseSelectDialog dialog;

    JbdwSelectCallback(final JbdwListCallback2 listCallback, final BaseSelectDialog dialog) {
        this.listCallback = listCallback;
        this.dialog = dialog;
    }
}
