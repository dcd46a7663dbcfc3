/*
 * Forwards a pick from a single-select list of DkDcInfo records to the activity's showDcDialog and
 * ignores the position.
 */
package onemap.peldavio.com.gjonemap.ferry_gx.ui.activity;

import onemap.guojiao.com.gjonemap.ferry_gx.model.DkDcInfo;
import onemap.guojiao.com.gjonemap.ferry_gx.ui.dialog.SingleSelectListDialog;
import onemap.guojiao.com.gjonemap.ferry_gx.ui.activity.FerryGxDetailActivity;

public class DkDcSelectListener implements SingleSelectListDialog.SelectCallback<DkDcInfo> {
    final FerryGxDetailActivity activity;

    public DkDcSelectListener(FerryGxDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChosen(int position, DkDcInfo item) {
        activity.showDcDialog(item);
    }

    /**
     * Clearing the selection calls showDcDialog with null, so that method must handle a missing
     * record.
     */
    @Override
    public void onClear() {
        activity.showDcDialog(null);
    }
}
