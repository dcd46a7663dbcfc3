/*
 * Handles the choice made in the level dialog that LevelPickListener opens. Once the dialog's
 * adapter is bound, the callback fills the dialog with the listener's list and sets its title. A
 * chosen index writes that item's name both to the listener's TextView and to the fragment
 * record's level type.
 */
package onemap.peldavio.com.gjonemap.construct.ui.fragment;

import onemap.peldavio.com.gjonemap.dialog.adapter.AdapterBaseSelect;
import onemap.peldavio.com.gjonemap.dialog.model.BaseModel;
import onemap.peldavio.com.gjonemap.dialog.ui.BaseSelectDialog;
import onemap.peldavio.com.gjonemap.dialogcallback.listener.SingleSelectListener;

class LevelPickCallback implements SingleSelectListener {
  LevelPickCallback(LevelPickListener listener, BaseSelectDialog dialog) {
    this.listener = listener;
    this.dialog = dialog;
  }

  final LevelPickListener listener;

  final BaseSelectDialog dialog;

  @Override
  public void onIndexSelected(int index) {
    listener.view.setText(((BaseModel) listener.list.get(index)).getName());
    listener.fragment.record.setLevel_type(((BaseModel) listener.list.get((index))).getName());
  }

  @Override
  public void onAdapterBound(AdapterBaseSelect adapter) {
    // This is the same list that onIndexSelected indexes into, so positions in the dialog match
    // positions in the list.
    dialog.setItems(listener.list);
    dialog.setTitle("任务级别");
  }
}
