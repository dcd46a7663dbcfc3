/*
 * Opens a fresh BaseSelectDialog on each click of the risk-type field. A RiskTypeSelectListener is
 * attached to supply the options and to write the chosen name back into the field.
 */
package onemap.peldavio.com.gjonemap.disaster_risk.ui.fragment;

import android.view.View;
import android.widget.TextView;

import java.util.List;

import onemap.peldavio.com.gjonemap.dialog.ui.BaseSelectDialog;

/**
 * The fields are package-visible so RiskTypeSelectListener can read the target view and the option
 * list.
 */
class RiskTypeClickListener implements View.OnClickListener {
    final DisasterRiskMainFragment fragment;
    final TextView textView;
    /**
     * Raw list whose elements must be BaseModel, since the select listener casts each chosen
     * element.
     */
    final List items;

    RiskTypeClickListener(DisasterRiskMainFragment fragment, TextView textView, List items) {
        this.fragment = fragment;
        this.textView = textView;
        this.items = items;
    }

    @Override
    public void onClick(View view) {
        // A new dialog each time, so no selection state carries over between clicks.
        BaseSelectDialog dialog = new BaseSelectDialog();
        dialog.setSelectCallback(new RiskTypeSelectListener(this, dialog));
        // Shown through the activity's support fragment manager, tagged with the dialog class's
        // simple name.
        dialog.show(this.fragment.activity.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
    }
}
