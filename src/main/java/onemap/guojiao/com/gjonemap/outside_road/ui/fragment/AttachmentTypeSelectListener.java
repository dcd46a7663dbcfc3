/*
 * Callback for the attachment-type select dialog. When the dialog binds its adapter, this fills it
 * with the click listener's list and sets the title. When an index is picked, the name of the item
 * at that index is written into the click listener's text view.
 */
package onemap.guojiao.com.gjonemap.outside_road.ui.fragment;

import onemap.peldavio.com.gjonemap.dialog.adapter.AdapterBaseSelect;
import onemap.peldavio.com.gjonemap.dialog.model.BaseModel;
import onemap.peldavio.com.gjonemap.dialog.ui.BaseSelectDialog;
import onemap.peldavio.com.gjonemap.dialogcallback.listener.SingleSelectListener;

class AttachmentTypeSelectListener implements SingleSelectListener {

    final AttachmentTypeClickListener clickListener;

    final BaseSelectDialog dialog;

    AttachmentTypeSelectListener(final AttachmentTypeClickListener clickListener, final BaseSelectDialog dialog) {
        this.clickListener = clickListener;
        this.dialog = dialog;
    }

    @Override
    public void onIndexSelected(int index) {
        // Each list element must be a BaseModel, or this cast throws ClassCastException.
        clickListener.textView.setText(
                ((BaseModel) clickListener.list.get(index)).getName());
    }

    @Override
    public void onAdapterBound(AdapterBaseSelect adapterBaseSelect) {
        dialog.setItems(clickListener.list);
        dialog.setTitle("附属物类型");
    }
}
