/*
 * Opens the point-type picker for the add dialog, making a fresh dialog and callback on each tap.
 * The TypeSelectListener it installs fills the dialog from list. On a pick, it writes the name
 * into typeView and has the fragment reshape dialogView into the village or school form.
 */
package onemap.peldavio.com.gjonemap.separate_collection.ui.fragment;

import android.view.View;
import android.widget.TextView;

import java.util.List;

import onemap.peldavio.com.gjonemap.dialog.ui.BaseSelectDialog;

class TypeSelectClickListener implements View.OnClickListener {
    final SeparateCollectionMainFragment fragment;
    final TextView typeView;
    final List list;
    /**
     * The whole add-dialog view, not just the label, so the chosen form can find its rows.
     */
    final View dialogView;

    TypeSelectClickListener(SeparateCollectionMainFragment separateCollectionMainFragment, TextView classTypeText1, List list, View view) {
        fragment = separateCollectionMainFragment;
        typeView = classTypeText1;
        this.list = list;
        dialogView = view;
    }

    @Override
    public void onClick(View view) {
        BaseSelectDialog baseSelectDialog = new BaseSelectDialog<>();
        baseSelectDialog.setSelectCallback(new TypeSelectListener(this, baseSelectDialog));
        baseSelectDialog.show(fragment.activity.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
    }
}
