/*
 * Single-choice callback for the stage picker on EngineeringSuperviseMeJinduDetailEditActivity.
 * When the dialog's adapter is bound, it fills the dialog from the activity's gclxOptions list and
 * sets the title "工程阶段". When the user picks an entry, it copies that entry's name into tv_gcjd
 * and its id and name into the activity's detailCopy. Both callbacks read and write the activity's
 * fields directly.
 */
package onemap.peldavio.com.gjonemap.engineering_supervise.ui;

import onemap.peldavio.com.gjonemap.dialog.adapter.AdapterBaseSelect;
import onemap.peldavio.com.gjonemap.dialog.ui.BaseSelectDialog;
import onemap.peldavio.com.gjonemap.dialogcallback.listener.SingleSelectListener;

class GcjdSelectListener implements SingleSelectListener {
    final EngineeringSuperviseMeJinduDetailEditActivity activity;
    final BaseSelectDialog dialog;

    GcjdSelectListener(EngineeringSuperviseMeJinduDetailEditActivity engineeringSuperviseMeJinduDetailEditActivity, BaseSelectDialog baseSelectDialog) {
        this.activity = engineeringSuperviseMeJinduDetailEditActivity;
        this.dialog = baseSelectDialog;
    }

    @Override
    public void onIndexSelected(int index) {
        // The index points into the list handed to the dialog in onAdapterBound. It only matches
        // the right option if gclxOptions is not replaced or reordered between binding and
        // selection.
        this.activity.tv_gcjd.setText(this.activity.gclxOptions.get(index).getName());
        this.activity.detailCopy.setGcjd(this.activity.gclxOptions.get(index).getId());
        this.activity.detailCopy.setGcjd_name(this.activity.gclxOptions.get(index).getName());
    }

    @Override
    public void onAdapterBound(AdapterBaseSelect nameBaseSelect) {
        this.dialog.setItems(this.activity.gclxOptions);
        this.dialog.setTitle("工程阶段");
    }
}
