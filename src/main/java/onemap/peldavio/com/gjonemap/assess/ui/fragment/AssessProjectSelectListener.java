package onemap.peldavio.com.gjonemap.assess.ui.fragment;

import android.widget.TextView;

import java.util.ArrayList;

import onemap.peldavio.com.gjonemap.dialog.adapter.AdapterBaseSelect;
import onemap.peldavio.com.gjonemap.dialog.ui.BaseSelectDialog;
import onemap.peldavio.com.gjonemap.dialogcallback.listener.SingleSelectListener;

/**
 * Writes the chosen project into the record. Because the content choice depends on the project, it
 * also resets that choice.
 */
class AssessProjectSelectListener implements SingleSelectListener {

    AssessProjectSelectListener(AssessMainMainFragment fragment, TextView projectView, TextView contentView, BaseSelectDialog dialog) {
        this.fragment = fragment;
        this.projectView = projectView;
        this.contentView = contentView;
        this.dialog = dialog;
    }

    final AssessMainMainFragment fragment;
    final TextView projectView;
    final TextView contentView;
    final BaseSelectDialog dialog;

    @Override
    public void onIndexSelected(int index) {
        projectView.setText(fragment.projectModels.get(index).getName());
        fragment.record.setKhxm_id(fragment.projectModels.get(index).getId());
        fragment.record.setKhxm_name(fragment.projectModels.get(index).getName());
        // A new project makes the chosen content invalid, so its id, name, view and list are
        // cleared. contentModels stays empty until it is loaded again.
        fragment.record.setKhnr_id("");
        fragment.record.setKhnr_name("");
        contentView.setText("");
        fragment.contentModels = new ArrayList<>();
    }

    @Override
    public void onAdapterBound(AdapterBaseSelect adapter) {
        // The dialog items must come from projectModels so that indexes agree with onIndexSelected.
        dialog.setItems(fragment.projectModels);
        dialog.setTitle("考核项目");
    }
}
