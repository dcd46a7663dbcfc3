/*
 * Single-select listener for a village-picking dialog. When the dialog's adapter is bound it fills
 * the dialog with the fragment's jzcList and sets the title. When an index is chosen it writes
 * that entry's name into the given text view. The chosen positions index that same list, so it has
 * to be unchanged between the two calls.
 */
package onemap.peldavio.com.gjonemap.separate_collection.ui.fragment;

import android.widget.TextView;

import onemap.peldavio.com.gjonemap.dialog.adapter.AdapterBaseSelect;
import onemap.peldavio.com.gjonemap.dialog.ui.BaseSelectDialog;
import onemap.peldavio.com.gjonemap.dialogcallback.listener.SingleSelectListener;
import onemap.peldavio.com.gjonemap.plan_project.model.GhJzcModelsBean;

class VillageSelectCallback implements SingleSelectListener<GhJzcModelsBean> {
    final SeparateCollectionMainFragment fragment;
    final TextView nameView;
    final BaseSelectDialog dialog;

    VillageSelectCallback(SeparateCollectionMainFragment fragment, TextView nameView, BaseSelectDialog dialog) {
        this.fragment = fragment;
        this.nameView = nameView;
        this.dialog = dialog;
    }

    @Override
    public void onIndexSelected(int position) {
        nameView.setText(fragment.jzcList.get(position).getName());
    }

    @Override
    public void onAdapterBound(AdapterBaseSelect<GhJzcModelsBean> adapter) {
        dialog.setItems(fragment.jzcList);
        dialog.setTitle("所属建制村");
    }
}
