/*
 * Handles the main fragment's ferry picker. A chosen DkInfo is reloaded through loadDkById using
 * its getCrowid value, not its local id.
 */
package onemap.peldavio.com.gjonemap.ferry_gx.ui.fragment;

import onemap.peldavio.com.gjonemap.ferry_gx.model.DkInfo;
import onemap.guojiao.com.gjonemap.ferry_gx.ui.dialog.SingleSelectListDialog;

class DkInfoSelectHandler implements SingleSelectListDialog.SelectCallback<DkInfo> {
    final FerryGxMainFragment mainFragment;

    DkInfoSelectHandler(FerryGxMainFragment fragment) {
        this.mainFragment = fragment;
    }

    @Override
    public void onItemChosen(int i, DkInfo dkInfo) {
        // Only the getCrowid key is handed on, and the rest of the chosen object is not passed to
        // the fragment.
        mainFragment.loadDkById(dkInfo.getCrowid());
    }

    @Override
    public void onClear() {
        // Clearing the selection opens an empty ferry form: a new ferry is collected.
        FerryGxMainFragment.callShowDkDialog(mainFragment, null);
    }
}
