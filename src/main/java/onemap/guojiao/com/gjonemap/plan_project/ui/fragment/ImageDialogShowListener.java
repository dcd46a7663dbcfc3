/*
 * Fills the photo CommonDialog when it reports ready: onDone installs the stored content view and
 * wires the close control to an ImageDialogCloseListener that dismisses this same dialog.
 */
package onemap.guojiao.com.gjonemap.plan_project.ui.fragment;

import android.view.View;

import onemap.peldavio.com.gjonemap.view.CommonDialog;
import onemap.peldavio.com.gjonemap.view.DoneListener;

 class ImageDialogShowListener implements DoneListener {
    final CommonDialog dialog;
    final View view;

    ImageDialogShowListener(PlanProjectRecordGlFragment planProjectRecordChildFragment, CommonDialog finalDialog, View contentView) {
    this.dialog=finalDialog;
    this.view=contentView;
    }

    @Override
    public void onDone() {
        dialog.setCustomView(view);
        dialog.setCloseClick(new ImageDialogCloseListener(this));
    }
}
