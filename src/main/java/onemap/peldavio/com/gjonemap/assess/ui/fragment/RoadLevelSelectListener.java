/*
 * Fills the road-condition level of the fragment's record from a single-choice dialog.
 * onAdapterBound loads the dialog with roadLevelModels and sets its title. onIndexSelected maps
 * the chosen index back into that same list, shows the name in textView and stores the id and name
 * in fragment.record.
 */
package onemap.peldavio.com.gjonemap.assess.ui.fragment;

import android.widget.TextView;

import onemap.peldavio.com.gjonemap.dialog.adapter.AdapterBaseSelect;
import onemap.peldavio.com.gjonemap.dialog.ui.BaseSelectDialog;
import onemap.peldavio.com.gjonemap.dialogcallback.listener.SingleSelectListener;

class RoadLevelSelectListener implements SingleSelectListener {


    RoadLevelSelectListener(AssessMainMainFragment fragment, TextView textView, BaseSelectDialog dialog) {
        this.fragment = fragment;
        this.textView = textView;
        this.dialog = dialog;
    }

    final AssessMainMainFragment fragment;
    final TextView textView;
    final BaseSelectDialog dialog;

    @Override
    public void onIndexSelected(int index) {
        // The index refers to fragment.roadLevelModels, the same list onAdapterBound gives the
        // dialog.
        textView.setText(fragment.roadLevelModels.get(index).getName());
        // The item's id is stored through setLksp, next to its name in setLksp_name.
        fragment.record.setLksp(fragment.roadLevelModels.get(index).getId());
        fragment.record.setLksp_name(fragment.roadLevelModels.get(index).getName());
    }

    @Override
    public void onAdapterBound(AdapterBaseSelect adapter) {
        // The dialog items must come from roadLevelModels so that indexes agree with
        // onIndexSelected.
        dialog.setItems(fragment.roadLevelModels);
        dialog.setTitle("路况水平");
    }
}
