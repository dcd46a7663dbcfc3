/*
 * Opens a BaseSelectDialog of record types when the type view in the patrol dialog is tapped. It
 * holds that TextView and the type list, and passes itself to RecordTypeSelectListenerC, which
 * reads both.
 */
package onemap.peldavio.com.gjonemap.free_collection.ui.fragment;

import android.view.View;
import android.widget.TextView;

import java.util.List;

import onemap.peldavio.com.gjonemap.dialog.ui.BaseSelectDialog;

class RecordTypeClickListenerC implements View.OnClickListener {
    final TextView view;
    final List list;
    final FreeCollectionMainFragment fragment;

    RecordTypeClickListenerC(FreeCollectionMainFragment fragment, TextView view, List list) {
        this.fragment = fragment;
        this.view = view;
        this.list = list;
    }

    @Override
    public void onClick(View view) {
        BaseSelectDialog selectDialog = new BaseSelectDialog();
        RecordTypeSelectListenerC callback = new RecordTypeSelectListenerC(this, selectDialog);
        selectDialog.setSelectCallback(callback);
        selectDialog.show(fragment.activity.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
    }
}
