/*
 * Handles the choice made in the yes/no dialog that OptionPickListener opens. Once the dialog's
 * adapter is bound, the callback fills the dialog with the listener's list and sets its title. A
 * chosen index puts that item's name in the listener's TextView and stores its id in the fragment
 * record.
 */
package onemap.peldavio.com.gjonemap.construct.ui.fragment;

import onemap.peldavio.com.gjonemap.dialog.adapter.AdapterBaseSelect;
import onemap.peldavio.com.gjonemap.dialog.model.BaseModel;
import onemap.peldavio.com.gjonemap.dialog.ui.BaseSelectDialog;
import onemap.peldavio.com.gjonemap.dialogcallback.listener.SingleSelectListener;

class OptionPickCallback implements SingleSelectListener {
  OptionPickCallback(OptionPickListener listener, BaseSelectDialog dialog) {
    this.listener = listener;
    this.dialog = dialog;
  }

  final OptionPickListener listener;

  final BaseSelectDialog dialog;

  @Override
  public void onIndexSelected(int index) {
    listener.view.setText(((BaseModel) listener.list.get(index)).getName());
    // The record gets the id rather than the name, unlike the level picker, so the view shows the
    // label while the record keeps the option's id.
    listener.fragment.record.setIs_yesno(((BaseModel) listener.list.get((index))).getId());
  }

  @Override
  public void onAdapterBound(AdapterBaseSelect adapter) {
    dialog.setItems(listener.list);
    dialog.setTitle("有无问题");
  }
}
