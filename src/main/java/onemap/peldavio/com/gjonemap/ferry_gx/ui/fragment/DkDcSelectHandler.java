/*
 * Forwards the DkDcInfo picked in a single-select dialog to the main fragment's editDc, or null
 * when the user clears the selection.
 */
package onemap.peldavio.com.gjonemap.ferry_gx.ui.fragment;

import onemap.guojiao.com.gjonemap.ferry_gx.model.DkDcInfo;
import onemap.guojiao.com.gjonemap.ferry_gx.ui.dialog.SingleSelectListDialog;

class DkDcSelectHandler implements SingleSelectListDialog.SelectCallback<DkDcInfo> {
    final FerryGxMainFragment mainFragment;

    DkDcSelectHandler(FerryGxMainFragment fragment) {
        this.mainFragment = fragment;
    }

    @Override
    public void onItemChosen(int i, DkDcInfo dkDcInfo) {
        // The list index i is unused, so only the chosen item reaches editDc.
        mainFragment.editDc(dkDcInfo);
    }

    @Override
    public void onClear() {
        mainFragment.editDc(null);
    }
}
