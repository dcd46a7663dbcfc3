package onemap.guojiao.com.gjonemap.anytime_photo.ui.fragment;

import onemap.peldavio.com.gjonemap.dialog.adapter.AdapterBaseSelect;
import onemap.peldavio.com.gjonemap.dialog.model.BaseModel;
import onemap.peldavio.com.gjonemap.dialog.ui.BaseSelectDialog;
import onemap.peldavio.com.gjonemap.dialogcallback.listener.SingleSelectListener;
import onemap.peldavio.com.gjonemap.anytime_photo.ui.fragment.AnytimePhotoMainFragment;

class TownSelectListener implements SingleSelectListener {
    final AnytimePhotoMainFragment fragment;
    final BaseSelectDialog townSelectDialog;

    TownSelectListener(AnytimePhotoMainFragment fragment, BaseSelectDialog baseSelectDialog) {
        this.fragment = fragment;
        townSelectDialog = baseSelectDialog;
    }

    @Override
    public void onIndexSelected(int index) {
        fragment.townText.setText(((BaseModel) fragment.townList.get(index)).getName());
        fragment.photoModel.setXz_id(((BaseModel) fragment.townList.get(index)).getId());
        fragment.photoModel.setXz_name(((BaseModel) fragment.townList.get(index)).getName());
    }

    @Override
    public void onAdapterBound(AdapterBaseSelect adapter) {
        townSelectDialog.setItems(fragment.townList);
        townSelectDialog.setTitle("所属乡镇");
    }
}
