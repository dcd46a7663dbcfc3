/*
 * Receives the outcome of a BaseSelectDialog opened by SelectDialogClickListener. Once the
 * dialog's adapter is bound, it fills the dialog from the listener's items; a chosen index then
 * writes that item's name into the listener's target view.
 */
package onemap.peldavio.com.gjonemap.inside_road.ui.fragment;

import onemap.peldavio.com.gjonemap.dialog.adapter.AdapterBaseSelect;
import onemap.peldavio.com.gjonemap.dialog.model.BaseModel;
import onemap.peldavio.com.gjonemap.dialog.ui.BaseSelectDialog;
import onemap.peldavio.com.gjonemap.dialogcallback.listener.SingleSelectListener;

class SelectDialogCallback implements SingleSelectListener {
        final SelectDialogClickListener clickListener;
        final BaseSelectDialog dialog;

        SelectDialogCallback(SelectDialogClickListener listener, BaseSelectDialog selectDialog) {
            this.clickListener = listener;
            this.dialog = selectDialog;
        }

        @Override
        public void onIndexSelected(int index) {
            // The index points into the same items list the dialog was filled with, and each item
            // is cast to BaseModel.
            clickListener.targetView.setText(((BaseModel) clickListener.items.get(index)).getName());
        }

        @Override
        public void onAdapterBound(AdapterBaseSelect adapterBase) {
            dialog.setItems(clickListener.items);
            dialog.setTitle("附属物类型");
        }
    }
