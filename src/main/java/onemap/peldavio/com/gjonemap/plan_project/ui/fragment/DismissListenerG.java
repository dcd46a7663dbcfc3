/*
 * Close-button handler that dismisses the dialog held by the DialogShowerG it was built with.
 */
package onemap.peldavio.com.gjonemap.plan_project.ui.fragment;

import android.view.View;

class DismissListenerG implements View.OnClickListener {
    final DialogShowerG shower;

    DismissListenerG(DialogShowerG shower) {
        this.shower = shower;
    }

    @Override
    public void onClick(View v) {
        shower.dialog.dismiss();
    }
}
