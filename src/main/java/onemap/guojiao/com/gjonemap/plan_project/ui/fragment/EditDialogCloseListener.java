/*
 * Dismisses the dialog held by the EditDialogShowListener it was created with when the close view
 * is clicked.
 */
package onemap.guojiao.com.gjonemap.plan_project.ui.fragment;

import android.view.View;

class EditDialogCloseListener implements View.OnClickListener {
    final EditDialogShowListener showListener;

    EditDialogCloseListener(EditDialogShowListener showListener){
      this.showListener=showListener;
    }

    @Override
    public void onClick(View v) {
        showListener.dialog.dismiss();
    }
}
