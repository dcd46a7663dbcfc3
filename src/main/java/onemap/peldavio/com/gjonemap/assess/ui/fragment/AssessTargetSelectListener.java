package onemap.peldavio.com.gjonemap.assess.ui.fragment;

import android.widget.TextView;

import onemap.peldavio.com.gjonemap.dialog.adapter.AdapterBaseSelect;
import onemap.peldavio.com.gjonemap.dialog.ui.BaseSelectDialog;
import onemap.peldavio.com.gjonemap.dialogcallback.listener.SingleSelectListener;

/**
 * Writes the chosen assessment target's id and name into the fragment's record and shows the name.
 */
class AssessTargetSelectListener implements SingleSelectListener {

    AssessTargetSelectListener(AssessMainMainFragment fragment, TextView textView, BaseSelectDialog dialog) {
        this.fragment = fragment;
        this.textView = textView;
        this.dialog = dialog;
    }

    final AssessMainMainFragment fragment;
    final TextView textView;
    final BaseSelectDialog dialog;

    @Override
    public void onIndexSelected(int index) {
        // The index refers to fragment.targetModels, the same list onAdapterBound gives the dialog,
        // so it must be in range for it.
        textView.setText(fragment.targetModels.get(index).getName());
        fragment.record.setKhmb_id(fragment.targetModels.get(index).getId());
        fragment.record.setKhmb_name(fragment.targetModels.get(index).getName());
    }

    @Override
    public void onAdapterBound(AdapterBaseSelect adapter) {
        // The dialog items must come from targetModels so that indexes agree with onIndexSelected.
        dialog.setItems(fragment.targetModels);
        dialog.setTitle("考核目标");
    }
}
