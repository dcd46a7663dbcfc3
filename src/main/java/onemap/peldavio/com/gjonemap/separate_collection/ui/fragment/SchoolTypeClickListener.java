/*
 * Opens a single-choice dialog when the school-type label is tapped, using the fragment's activity
 * for the fragment manager. The SchoolTypeSelectListener it installs fills the dialog from list
 * and writes the picked name back into typeView. A fresh dialog and callback are built on every
 * tap.
 */
package onemap.peldavio.com.gjonemap.separate_collection.ui.fragment;

import android.view.View;
import android.widget.TextView;

import java.util.List;

import onemap.peldavio.com.gjonemap.dialog.ui.BaseSelectDialog;

class SchoolTypeClickListener implements View.OnClickListener {
    final SeparateCollectionMainFragment fragment;
    final TextView typeView;

    /**
     * Holds the BaseModel items offered in the dialog; the select callback reads names from it by
     * index.
     */
    final List list;

    SchoolTypeClickListener(SeparateCollectionMainFragment separateCollectionMainFragment, TextView schoolTypeText1, List list) {
        fragment = separateCollectionMainFragment;
        typeView = schoolTypeText1;
        this.list = list;
    }

    @Override
    public void onClick(View view) {
        BaseSelectDialog baseSelectDialog1 = new BaseSelectDialog<>();
        baseSelectDialog1.setSelectCallback(new SchoolTypeSelectListener(this, baseSelectDialog1));
        baseSelectDialog1.show(fragment.activity.getSupportFragmentManager(),
                BaseSelectDialog.class.getSimpleName());
    }
}
