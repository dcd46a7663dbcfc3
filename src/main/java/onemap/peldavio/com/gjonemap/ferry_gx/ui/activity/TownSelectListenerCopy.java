/*
 * Fills the town select dialog with the activity's areas under the title "所属乡镇". It copies the
 * picked area's name into the town view's text and its id into the town view's tag.
 */
package onemap.peldavio.com.gjonemap.ferry_gx.ui.activity;

import onemap.peldavio.com.gjonemap.dialog.adapter.AdapterBaseSelect;
import onemap.peldavio.com.gjonemap.dialog.model.BaseModel;
import onemap.peldavio.com.gjonemap.dialog.ui.BaseSelectDialog;
import onemap.peldavio.com.gjonemap.dialogcallback.listener.SingleSelectListener;
import onemap.guojiao.com.gjonemap.ferry_gx.ui.activity.FerryGxDetailActivity;

public class TownSelectListenerCopy implements SingleSelectListener<BaseModel> {
    final FerryGxDetailActivity activity;
    final BaseSelectDialog dialog;

    public TownSelectListenerCopy(FerryGxDetailActivity activity, BaseSelectDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onIndexSelected(int position) {
        // The position must be a valid index into activity.areaList, which is the list handed to
        // the dialog in onAdapterBound. Reading the id later from the tag avoids looking up the
        // list again.
        activity.townView.setText(activity.areaList.get(position).getName());
        activity.townView.setTag(activity.areaList.get(position).getId());
    }

    @Override
    public void onAdapterBound(AdapterBaseSelect<BaseModel> adapter) {
        dialog.setItems(activity.areaList);
        dialog.setTitle("所属乡镇");
    }
}
