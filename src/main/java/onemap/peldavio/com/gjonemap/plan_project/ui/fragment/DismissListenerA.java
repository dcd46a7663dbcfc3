/*
 * Close-button handler that dismisses the dialog held by the DialogShowerA it was built with.
 */
package onemap.peldavio.com.gjonemap.plan_project.ui.fragment;

import android.view.View;

class DismissListenerA implements View.OnClickListener {
    final DialogShowerA shower;

    DismissListenerA(DialogShowerA shower) {
        this.shower = shower;
    }

    @Override
    public void onClick(View v) {
        shower.dialog.dismiss();
    }
}
