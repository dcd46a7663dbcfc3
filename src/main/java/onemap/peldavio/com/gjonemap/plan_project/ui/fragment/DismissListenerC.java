/*
 * Close-button handler that dismisses the dialog held by the DialogShowerC it was built with.
 */
package onemap.peldavio.com.gjonemap.plan_project.ui.fragment;

import android.view.View;

class DismissListenerC implements View.OnClickListener {
    final DialogShowerC shower;

    DismissListenerC(DialogShowerC shower) {
        this.shower = shower;
    }

    @Override
    public void onClick(View v) {
        shower.dialog.dismiss();
    }
}
