/*
 * Dismisses the dialog held by its owning DialogShowCallback when the close control that callback
 * registers is clicked.
 */
package onemap.guojiao.com.gjonemap.plan_project.ui.fragment;

import android.view.View;

class DialogCloseListener implements View.OnClickListener {
    final DialogShowCallback owner;

    DialogCloseListener(DialogShowCallback callback) {
        owner = callback;
    }

    @Override
    public void onClick(View view) {
        owner.dialog.dismiss();
    }
}
