/*
 * Dismisses the dialog held by its owning PhotoDialogShowCallback when the close control that
 * callback registers is clicked.
 */
package onemap.guojiao.com.gjonemap.plan_project.ui.fragment;

import android.view.View;

class PhotoDialogCloseListener implements View.OnClickListener {
    final PhotoDialogShowCallback owner;

    PhotoDialogCloseListener(PhotoDialogShowCallback callback) {
        owner = callback;
    }

    @Override
    public void onClick(View view) {
        owner.dialog.dismiss();
    }
}
