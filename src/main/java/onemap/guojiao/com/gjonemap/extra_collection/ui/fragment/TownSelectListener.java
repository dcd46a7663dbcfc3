/*
 * Handles a pick in the town dialog that AreaLoadCallback opens. It writes the town name into that
 * callback's TextView and the town id and name into the fragment's bridgeRecord. When the dialog's
 * adapter is bound, it fills the dialog with townList.
 */
package onemap.guojiao.com.gjonemap.extra_collection.ui.fragment;

import onemap.peldavio.com.gjonemap.dialog.adapter.AdapterBaseSelect;
import onemap.peldavio.com.gjonemap.dialog.ui.BaseSelectDialog;
import onemap.peldavio.com.gjonemap.dialogcallback.listener.SingleSelectListener;

class TownSelectListener implements SingleSelectListener {
    final AreaLoadCallback callback;
    final BaseSelectDialog dialog;

    TownSelectListener(AreaLoadCallback callback, BaseSelectDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onIndexSelected(int index) {
        // index refers to townList, the same list given to the dialog as its items below.
        callback.view.setText(callback.fragment.townList.get(index).getName());
        callback.fragment.bridgeRecord.setTownCode(callback.fragment.townList.get(index).getId());
        callback.fragment.bridgeRecord.setTownName(callback.fragment.townList.get(index).getName());
    }

    @Override
    public void onAdapterBound(AdapterBaseSelect baseSelect) {
        dialog.setItems(callback.fragment.townList);
        dialog.setTitle("所属乡镇");
    }
}
