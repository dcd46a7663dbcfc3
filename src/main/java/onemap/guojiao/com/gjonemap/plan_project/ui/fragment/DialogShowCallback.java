/*
 * Once its CommonDialog reports done, installs the inflated record form view as the dialog's
 * content and wires the dialog's close control to a DialogCloseListener that dismisses it.
 */
package onemap.guojiao.com.gjonemap.plan_project.ui.fragment;

import android.view.View;

import onemap.peldavio.com.gjonemap.view.CommonDialog;
import onemap.peldavio.com.gjonemap.view.DoneListener;

class DialogShowCallback implements DoneListener {
    final CommonDialog dialog;
    final View view;

    DialogShowCallback(PlanProjectRecordQlFragment fragment, CommonDialog commonDialog, View view) {
        dialog = commonDialog;
        this.view = view;
    }

    @Override
    public void onDone() {
        dialog.setContentView(view);
        dialog.setCloseClick( new DialogCloseListener(this));
    }
}
