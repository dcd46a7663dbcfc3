/*
 * Close-button handler that dismisses the dialog held by the DialogShowerF passed to its
 * constructor.
 */
package onemap.peldavio.com.gjonemap.plan_project.ui.fragment;

import android.view.View;

class DismissListenerF implements View.OnClickListener {
    final DialogShowerF shower;

    DismissListenerF(DialogShowerF shower) {
        this.shower = shower;
    }

    @Override
    public void onClick(View v) {
        shower.dialog.dismiss();
    }
}
