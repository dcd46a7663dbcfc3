/*
 * Callback for the road-section select dialog. When the adapter binds, it loads the click
 * listener's options and sets the title "所属路段". When an option is picked, its name goes into the
 * click listener's text view.
 */
package onemap.peldavio.com.gjonemap.disaster_risk.ui.fragment;

import onemap.peldavio.com.gjonemap.dialog.adapter.AdapterBaseSelect;
import onemap.peldavio.com.gjonemap.dialog.model.BaseModel;
import onemap.peldavio.com.gjonemap.dialog.ui.BaseSelectDialog;
import onemap.peldavio.com.gjonemap.dialogcallback.listener.SingleSelectListener;

class RoadSectionSelectListener implements SingleSelectListener {
    private final RoadSectionClickListener clickListener;
    private final BaseSelectDialog dialog;

    RoadSectionSelectListener(RoadSectionClickListener clickListener, BaseSelectDialog dialog) {
        this.clickListener = clickListener;
        this.dialog = dialog;
    }

    /**
     * index must be a valid position in items, or get throws.
     */
    @Override
    public void onIndexSelected(int index) {
        // The displayed name is what the submit handler stores as the record's road-section value.
        this.clickListener.textView.setText(((BaseModel)this.clickListener.items.get(index)).getName());
    }

    @Override
    public void onAdapterBound(AdapterBaseSelect adapterBaseSelect) {
        // Supplies options only once the adapter is bound, so the list is read when the dialog is
        // displayed.
        this.dialog.setItems(this.clickListener.items);
        this.dialog.setTitle("所属路段");
    }
}
