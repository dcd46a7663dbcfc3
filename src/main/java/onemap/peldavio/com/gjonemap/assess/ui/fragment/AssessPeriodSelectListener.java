package onemap.peldavio.com.gjonemap.assess.ui.fragment;

import android.widget.TextView;

import onemap.peldavio.com.gjonemap.dialog.adapter.AdapterBaseSelect;
import onemap.peldavio.com.gjonemap.dialog.ui.BaseSelectDialog;
import onemap.peldavio.com.gjonemap.dialogcallback.listener.SingleSelectListener;

/**
 * Writes the chosen assessment period's id and name into the fragment's record and shows the name.
 */
class AssessPeriodSelectListener implements SingleSelectListener {

    AssessPeriodSelectListener(AssessMainMainFragment fragment, TextView textView, BaseSelectDialog dialog) {
        this.fragment = fragment;
        this.textView = textView;
        this.dialog = dialog;
    }

    final AssessMainMainFragment fragment;
    final TextView textView;
    final BaseSelectDialog dialog;

    @Override
    public void onIndexSelected(int index) {
        // The index refers to fragment.periodModels, the same list onAdapterBound gives the dialog.
        textView.setText(fragment.periodModels.get(index).getName());
        fragment.record.setKhzq_id(fragment.periodModels.get(index).getId());
        fragment.record.setKhzq_name(fragment.periodModels.get(index).getName());
    }

    @Override
    public void onAdapterBound(AdapterBaseSelect adapter) {
        // The dialog items must come from periodModels so that indexes agree with onIndexSelected.
        dialog.setItems(fragment.periodModels);
        dialog.setTitle("考核周期");
    }
}
