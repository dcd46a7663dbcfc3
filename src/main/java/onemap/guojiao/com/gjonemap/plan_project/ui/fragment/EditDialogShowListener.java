/*
 * Fills the edit CommonDialog when it reports ready: onDone installs the stored content view and
 * wires the close control to an EditDialogCloseListener that dismisses this same dialog.
 */
package onemap.guojiao.com.gjonemap.plan_project.ui.fragment;

import android.view.View;

import onemap.peldavio.com.gjonemap.view.CommonDialog;
import onemap.peldavio.com.gjonemap.view.DoneListener;

class EditDialogShowListener implements DoneListener {
    final CommonDialog dialog;
    final View view;

    EditDialogShowListener(PlanProjectRecordGlFragment planProjectRecordChildFragment, CommonDialog finalDialog1, View contentView) {
        this.dialog=finalDialog1;
        this.view=contentView;
    }

    @Override
    public void onDone() {
        dialog.setCustomView(view);
        dialog.setCloseClick(new EditDialogCloseListener(this));
    }
}
