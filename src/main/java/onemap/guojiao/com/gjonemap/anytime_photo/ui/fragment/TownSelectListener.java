/*
 * Callback for the town pick dialog. When the adapter binds, it loads the fragment's areas list
 * and a title into the dialog. On selection, it shows the chosen area's name and copies that
 * area's id and name into the fragment's photo.
 */
package onemap.guojiao.com.gjonemap.anytime_photo.ui.fragment;

import onemap.peldavio.com.gjonemap.dialog.adapter.AdapterBaseSelect;
import onemap.peldavio.com.gjonemap.dialog.ui.BaseSelectDialog;
import onemap.peldavio.com.gjonemap.dialogcallback.listener.SingleSelectListener;
import onemap.peldavio.com.gjonemap.anytime_photo.ui.fragment.AnytimePhotoMainFragment;

public class TownSelectListener implements SingleSelectListener {
    final AnytimePhotoMainFragment fragment;
    final BaseSelectDialog townSelectDialog;

    public TownSelectListener(AnytimePhotoMainFragment fragment, BaseSelectDialog baseSelectDialog) {
        this.fragment = fragment;
        townSelectDialog = baseSelectDialog;
    }

    @Override
    public void onIndexSelected(int index) {
        // Only the town fields change here; every other photo field keeps its value.
        fragment.areaText.setText(fragment.areas.get(index).getName());
        fragment.photo.setXz_id(fragment.areas.get(index).getId());
        fragment.photo.setXz_name(fragment.areas.get(index).getName());
    }

    @Override
    public void onAdapterBound(AdapterBaseSelect adapter) {
        townSelectDialog.setItems(fragment.areas);
        townSelectDialog.setTitle("所属乡镇");
    }
}
