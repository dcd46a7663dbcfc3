package onemap.guojiao.com.gjonemap.anytime_photo.ui.fragment;

import android.view.View;

import onemap.peldavio.com.gjonemap.dialog.adapter.AdapterBaseSelect;
import onemap.peldavio.com.gjonemap.dialog.model.BaseModel;
import onemap.peldavio.com.gjonemap.dialog.ui.BaseSelectDialog;
import onemap.peldavio.com.gjonemap.dialogcallback.listener.SingleSelectListener;
import onemap.peldavio.com.gjonemap.anytime_photo.ui.fragment.AnytimePhotoMainFragment;

/**
 * Town picker that also clears the route, section and stake fields in both the views and
 * photoModel. This leaves nothing from the previous town on the form.
 */
class TownSelectResetListener implements SingleSelectListener {
    final AnytimePhotoMainFragment fragment;
    final BaseSelectDialog townSelectDialog;

    TownSelectResetListener(AnytimePhotoMainFragment fragment, BaseSelectDialog baseSelectDialog) {
        this.fragment = fragment;
        townSelectDialog = baseSelectDialog;
    }

    @Override
    public void onIndexSelected(int index) {
        // index must be a valid position in townList, or get() throws.
        fragment.townText.setText(((BaseModel) fragment.townList.get(index)).getName());
        fragment.photoModel.setXz_id(((BaseModel) fragment.townList.get(index)).getId());
        fragment.photoModel.setXz_name(((BaseModel) fragment.townList.get(index)).getName());
        fragment.selectedRouteCode = "";
        fragment.routeText.setText("");
        fragment.photoModel.setLxbm("");
        // The section row is hidden because selectedRoute is set to null just below.
        fragment.sectionLayout.setVisibility(View.GONE);
        fragment.selectedRoute = null;
        fragment.sectionCodeText.setText("");
        fragment.sectionNameText.setText("");
        fragment.photoModel.setLdbm("");
        fragment.photoModel.setLxmc("");
        fragment.startStakeText.setText("");
        fragment.endStakeText.setText("");
    }

    @Override
    public void onAdapterBound(AdapterBaseSelect adapter) {
        // The items are read from fragment.townList each time the adapter binds, so the dialog
        // shows that list's current contents.
        townSelectDialog.setItems(fragment.townList);
        townSelectDialog.setTitle("所属乡镇");
    }
}
