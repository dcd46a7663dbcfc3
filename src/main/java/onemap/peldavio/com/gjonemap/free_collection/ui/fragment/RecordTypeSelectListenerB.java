/*
 * Fills the select dialog with RecordTypeClickListenerB's type list and title once its adapter is
 * bound. On a selection it writes the chosen BaseModel's name into that listener's TextView, so
 * position indexes the list given to setItems.
 */
package onemap.peldavio.com.gjonemap.free_collection.ui.fragment;

import onemap.peldavio.com.gjonemap.dialog.adapter.AdapterBaseSelect;
import onemap.peldavio.com.gjonemap.dialog.model.BaseModel;
import onemap.peldavio.com.gjonemap.dialog.ui.BaseSelectDialog;
import onemap.peldavio.com.gjonemap.dialogcallback.listener.SingleSelectListener;

class RecordTypeSelectListenerB implements SingleSelectListener {

    final BaseSelectDialog dialog;

    final RecordTypeClickListenerB clickListener;

    RecordTypeSelectListenerB(RecordTypeClickListenerB clickListener, BaseSelectDialog dialog) {
        this.clickListener = clickListener;
        this.dialog = dialog;
    }

    @Override
    public void onIndexSelected(int position) {
        clickListener.view.setText(((BaseModel) clickListener.list.get(position)).getName());
    }

    @Override
    public void onAdapterBound(AdapterBaseSelect adapter) {
        dialog.setItems(clickListener.list);
        dialog.setTitle("记录类型");
    }
}
