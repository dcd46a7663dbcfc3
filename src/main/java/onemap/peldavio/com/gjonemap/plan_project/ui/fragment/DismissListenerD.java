/*
 * Close-button handler that dismisses the dialog held by the DialogShowerD passed to its
 * constructor.
 */
package onemap.peldavio.com.gjonemap.plan_project.ui.fragment;

import android.view.View;

class DismissListenerD implements View.OnClickListener {
    final DialogShowerD shower;

    DismissListenerD(DialogShowerD shower) {
        this.shower = shower;
    }

    @Override
    public void onClick(View v) {
        shower.dialog.dismiss();
    }
}
