/*
 * Closes the photo dialog: a click dismisses the CommonDialog held by the ImageDialogShowListener
 * passed in.
 */
package onemap.guojiao.com.gjonemap.plan_project.ui.fragment;

import android.view.View;

class ImageDialogCloseListener implements View.OnClickListener {
 final ImageDialogShowListener showListener;

    ImageDialogCloseListener(ImageDialogShowListener showListener) {
        this.showListener=showListener;
    }

    @Override
    public void onClick(View v) {
        showListener.dialog.dismiss();
    }
}
