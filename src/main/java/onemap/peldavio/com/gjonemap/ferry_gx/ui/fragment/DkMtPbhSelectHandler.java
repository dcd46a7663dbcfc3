/*
 * Passes the DkMtPbhInfo chosen in a single-select dialog to the main fragment's editPbh, and
 * passes null there when the user clears the choice.
 */
package onemap.peldavio.com.gjonemap.ferry_gx.ui.fragment;

import onemap.peldavio.com.gjonemap.ferry_gx.model.DkMtPbhInfo;
import onemap.guojiao.com.gjonemap.ferry_gx.ui.dialog.SingleSelectListDialog;

class DkMtPbhSelectHandler implements SingleSelectListDialog.SelectCallback<DkMtPbhInfo> {
    final FerryGxMainFragment mainFragment;

    DkMtPbhSelectHandler(FerryGxMainFragment fragment) {
        this.mainFragment = fragment;
    }

    @Override
    public void onItemChosen(int i, DkMtPbhInfo dkMtPbhInfo) {
        mainFragment.editPbh(dkMtPbhInfo);
    }

    @Override
    public void onClear() {
        // Clearing sends null, so editPbh has to accept it.
        mainFragment.editPbh(null);
    }
}
