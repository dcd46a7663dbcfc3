/*
 * Close-button handler that dismisses the dialog held by the DialogShowerB passed to its
 * constructor.
 */
package onemap.peldavio.com.gjonemap.plan_project.ui.fragment;

import android.view.View;

class DismissListenerB implements View.OnClickListener {
    final DialogShowerB shower;

    DismissListenerB(DialogShowerB shower) {
        this.shower = shower;
    }

    @Override
    public void onClick(View v) {
        shower.dialog.dismiss();
    }
}
