package onemap.guojiao.com.gjonemap.ferry_gx.ui.dialog;

import onemap.peldavio.com.gjonemap.dialog.adapter.AdapterBaseSelect;
import onemap.peldavio.com.gjonemap.dialog.model.BaseModel;
import onemap.peldavio.com.gjonemap.dialog.ui.BaseSelectDialog;
import onemap.peldavio.com.gjonemap.dialogcallback.listener.SingleSelectListener;

/**
 * Fills the town picker from ferryDialog.areaItems. On a choice, it writes the town's name as
 * townView's text and its id as townView's tag.
 */
class TownPickAdapterListener implements SingleSelectListener<BaseModel> {

    final FerryGxDkCollectDialog ferryDialog;
    final BaseSelectDialog baseDialog;

    TownPickAdapterListener(FerryGxDkCollectDialog ferryDialog, BaseSelectDialog baseDialog) {
        this.ferryDialog = ferryDialog;
        this.baseDialog = baseDialog;
    }

    @Override
    public void onIndexSelected(int index) {
        // index must fall within areaItems, the list handed to the picker in onAdapterBound.
        ferryDialog.townView.setText(ferryDialog.areaItems.get(index).getName());
        ferryDialog.townView.setTag(ferryDialog.areaItems.get(index).getId());
    }

    @Override
    public void onAdapterBound(AdapterBaseSelect<BaseModel> adapter) {
        baseDialog.setItems(ferryDialog.areaItems);
        baseDialog.setTitle("所属乡镇");
    }
}
