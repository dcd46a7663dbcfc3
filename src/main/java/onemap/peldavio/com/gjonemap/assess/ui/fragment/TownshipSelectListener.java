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
        fragment.townView.setText(fragment.townList.get(index).getName());
        fragment.record.setXz_id(fragment.townList.get(index).getId());
        fragment.record.setXz_name(fragment.townList.get(index).getName());
        // The route code, section and names belong to the old township. They are blanked in the
        // record and views, lxModel is dropped and the route panel is hidden.
        fragment.townCode = "";
        fragment.lxCodeView.setText("");
        fragment.record.setLxbm("");
        fragment.lxLayout.setVisibility(View.GONE);
        fragment.lxModel = null;
        fragment.ldView.setText("");
        fragment.lxView.setText("");
        fragment.record.setLdbm("");
        fragment.record.setLxmc("");
        fragment.ldNameView.setText("");
        fragment.lxNameView.setText("");
    }

    @Override
    public void onAdapterBound(AdapterBaseSelect adapter) {
        // The dialog items must come from townList so that indexes agree with onIndexSelected.
        dialog.setItems(fragment.townList);
        dialog.setTitle("所属乡镇");
    }

}
