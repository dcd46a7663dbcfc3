package onemap.peldavio.com.gjonemap.anytime_photo.ui.fragment;

import android.view.View;

import onemap.peldavio.com.gjonemap.dialog.adapter.AdapterBaseSelect;
import onemap.peldavio.com.gjonemap.dialog.model.BaseModel;
import onemap.peldavio.com.gjonemap.dialog.ui.BaseSelectDialog;
import onemap.peldavio.com.gjonemap.dialogcallback.listener.SingleSelectListener;

/**
 * Town picker of the report dialog, opened once the towns are loaded. Choosing a town also
 * clears the route, section and stake chosen for the previous town, in the views and in photo.
 */
class AreaSelectListener implements SingleSelectListener<BaseModel> {
    final AnytimePhotoMainFragment fragment;
    final BaseSelectDialog dialog;

    AreaSelectListener(AnytimePhotoMainFragment fragment, BaseSelectDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onIndexSelected(int index) {
        BaseModel area = fragment.areas.get(index);
        fragment.areaText.setText(area.getName());
        fragment.photo.setXz_id(area.getId());
        fragment.photo.setXz_name(area.getName());
        fragment.lineCode = "";
        fragment.lineCodeText.setText("");
        fragment.photo.setLxbm("");
        fragment.infoLayout.setVisibility(View.GONE);
        fragment.selectedLd = null;
        fragment.ldCodeText.setText("");
        fragment.lineNameText.setText("");
        fragment.photo.setLdbm("");
        fragment.photo.setLxmc("");
        fragment.kmEdit.setText("");
        fragment.meterEdit.setText("");
    }

    @Override
    public void onAdapterBound(AdapterBaseSelect<BaseModel> adapter) {
        dialog.setItems(fragment.areas);
        dialog.setTitle("所属乡镇");
    }
}
