package onemap.peldavio.com.gjonemap.assess.ui.fragment;

import android.widget.TextView;

import onemap.peldavio.com.gjonemap.dialog.adapter.AdapterBaseSelect;
import onemap.peldavio.com.gjonemap.dialog.ui.BaseSelectDialog;
import onemap.peldavio.com.gjonemap.dialogcallback.listener.SingleSelectListener;

/**
 * Writes the chosen assessment content's id and name into the fragment's record and shows the
 * name.
 */
class AssessContentSelectListener implements SingleSelectListener {


    AssessContentSelectListener(AssessMainMainFragment fragment, TextView textView, BaseSelectDialog dialog) {
        this.fragment = fragment;
        this.textView = textView;
        this.dialog = dialog;
    }

    final AssessMainMainFragment fragment;
    final TextView textView;
    final BaseSelectDialog dialog;

    @Override
    public void onIndexSelected(int index) {
        // The index refers to fragment.contentModels, which is empty after a project change until
        // it is loaded again.
        textView.setText(fragment.contentModels.get(index).getName());
        fragment.record.setKhnr_id(fragment.contentModels.get(index).getId());
        fragment.record.setKhnr_name(fragment.contentModels.get(index).getName());
    }

    @Override
    public void onAdapterBound(AdapterBaseSelect adapter) {
        // The dialog items must come from contentModels so that indexes agree with onIndexSelected.
        dialog.setItems(fragment.contentModels);
        dialog.setTitle("考核内容");
    }
}
