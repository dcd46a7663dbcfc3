package onemap.guojiao.com.gjonemap.anytime_photo.ui.fragment;

import android.view.View;

import onemap.peldavio.com.gjonemap.dialog.adapter.AdapterBaseSelect;
import onemap.peldavio.com.gjonemap.dialog.ui.BaseSelectDialog;
import onemap.peldavio.com.gjonemap.dialogcallback.listener.SingleSelectListener;
import onemap.peldavio.com.gjonemap.anytime_photo.ui.fragment.AnytimePhotoMainFragment;

/**
 * Town picker that also clears the route, section and stake fields in both the views and
 * photo. This leaves nothing from the previous town on the form.
 */
public class TownSelectResetListener implements SingleSelectListener {
    final AnytimePhotoMainFragment fragment;
    final BaseSelectDialog townSelectDialog;

    public TownSelectResetListener(AnytimePhotoMainFragment fragment, BaseSelectDialog baseSelectDialog) {
        this.fragment = fragment;
        townSelectDialog = baseSelectDialog;
    }

    @Override
    public void onIndexSelected(int index) {
        // index must be a valid position in areas, or get() throws.
        fragment.areaText.setText(fragment.areas.get(index).getName());
        fragment.photo.setXz_id(fragment.areas.get(index).getId());
        fragment.photo.setXz_name(fragment.areas.get(index).getName());
        fragment.lineCode = "";
        fragment.lineCodeText.setText("");
        fragment.photo.setLxbm("");
        // The section row is hidden because selectedLd is set to null just below.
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
    public void onAdapterBound(AdapterBaseSelect adapter) {
        // The items are read from fragment.areas each time the adapter binds, so the dialog
        // shows that list's current contents.
        townSelectDialog.setItems(fragment.areas);
        townSelectDialog.setTitle("所属乡镇");
    }
}
