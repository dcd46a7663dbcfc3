/*
 * Passes a single-select dialog's result to the main fragment's crew editor. A chosen DkDcCgInfo
 * goes to editCg, and clearing the choice sends null.
 */
package onemap.peldavio.com.gjonemap.ferry_gx.ui.fragment;

import onemap.guojiao.com.gjonemap.ferry_gx.model.DkDcCgInfo;
import onemap.guojiao.com.gjonemap.ferry_gx.ui.dialog.SingleSelectListDialog;

class DkDcCgSelectHandler implements SingleSelectListDialog.SelectCallback<DkDcCgInfo> {
    final FerryGxMainFragment mainFragment;

    DkDcCgSelectHandler(FerryGxMainFragment fragment) {
        this.mainFragment = fragment;
    }

    @Override
    public void onItemChosen(int i, DkDcCgInfo dkDcInfo) {
        mainFragment.editCg(dkDcInfo);
    }

    @Override
    public void onClear() {
        // Null tells editCg that the selection was cleared.
        mainFragment.editCg(null);
    }
}
