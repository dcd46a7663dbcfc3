/*
 * Close-button handler that dismisses the dialog held by the DialogShowerE it was built with.
 */
package onemap.peldavio.com.gjonemap.plan_project.ui.fragment;

import android.view.View;

class DismissListenerE implements View.OnClickListener {
    final DialogShowerE shower;

    DismissListenerE(DialogShowerE shower) {
        this.shower = shower;
    }

    @Override
    public void onClick(View v) {
        shower.dialog.dismiss();
    }
}
