package onemap.peldavio.com.gjonemap.assess.ui.fragment;

import android.view.View;

import onemap.peldavio.com.gjonemap.dialog.adapter.AdapterBaseSelect;
import onemap.peldavio.com.gjonemap.dialog.ui.BaseSelectDialog;
import onemap.peldavio.com.gjonemap.dialogcallback.listener.SingleSelectListener;

/**
 * Writes the chosen township into the record and clears every route and road section value that
 * depended on the previous township.
 */
class TownshipSelectListener implements SingleSelectListener {

    TownshipSelectListener(AssessMainMainFragment fragment, BaseSelectDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    final AssessMainMainFragment fragment;
    final BaseSelectDialog dialog;

    @Override
    public void onIndexSelected(int index) {
        fragment.townView.setText(fragment.areaModels.get(index).getName());
        fragment.record.setXz_id(fragment.areaModels.get(index).getId());
        fragment.record.setXz_name(fragment.areaModels.get(index).getName());
        // The route code, section and names belong to the old township. They are blanked in the
        // record and views, selectedLx is dropped and the route panel is hidden.
        fragment.lxCode = "";
        fragment.lxCodeView.setText("");
        fragment.record.setLxbm("");
        fragment.lxLayout.setVisibility(View.GONE);
        fragment.selectedLx = null;
        fragment.ldbmView.setText("");
        fragment.lxCodeView.setText("");
        fragment.record.setLdbm("");
        fragment.record.setLxmc("");
        fragment.lxNameView.setText("");
        fragment.lxNameView.setText("");
    }

    @Override
    public void onAdapterBound(AdapterBaseSelect adapter) {
        // The dialog items must come from areaModels so that indexes agree with onIndexSelected.
        dialog.setItems(fragment.areaModels);
        dialog.setTitle("所属乡镇");
    }

}
