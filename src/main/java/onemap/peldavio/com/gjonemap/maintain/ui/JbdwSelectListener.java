/*
 * Handles a pick in the unit dialog that JbdwListCallback opens. The pick is written into the
 * report or assign fields of MaintainWorkRecordDetailActivity, chosen by the callback's
 * dialogType. The person already chosen is cleared, and a member load starts for the new unit.
 */
package onemap.peldavio.com.gjonemap.maintain.ui;

import java.util.List;

import onemap.peldavio.com.gjonemap.dialog.adapter.AdapterBaseSelect;
import onemap.peldavio.com.gjonemap.dialog.model.BaseModel;
import onemap.peldavio.com.gjonemap.dialog.ui.BaseSelectDialog;
import onemap.peldavio.com.gjonemap.dialogcallback.listener.SingleSelectListener;

class JbdwSelectListener implements SingleSelectListener {
  final JbdwListCallback callback;
  final List models;
  final BaseSelectDialog dialog;

  JbdwSelectListener(JbdwListCallback callback, List models, BaseSelectDialog dialog) {
    this.callback = callback;
    this.models = models;
    this.dialog = dialog;
  }

  /**
   * index is a position in models, the list the dialog was given in onAdapterBound, so the cast to
   * BaseModel matches what JbdwListCallback built.
   */
  @Override
  public void onIndexSelected(int index) {
    if (1 == callback.dialogType) {
      callback.activity.reportUnitText.setText(((BaseModel) models.get(index)).getName());
      callback.activity.reportUserText.setText("");
      callback.activity.reportTask.setJbdw_id(((BaseModel) models.get(index)).getId());
      // The person is cleared because it belonged to the previous unit. The submit checks then
      // require a new person choice.
      callback.activity.reportTask.setJbdw_user_id("");
    } else if (2 == callback.dialogType) {
      callback.activity.assignUnitText.setText(((BaseModel) models.get(index)).getName());
      callback.activity.assignUserText.setText("");
      callback.activity.assignTask.setJbdw_id(((BaseModel) models.get(index)).getId());
      callback.activity.assignTask.setJbdw_user_id("");
    }
    // select is true, so MemberListCallback fills the person only when the unit has exactly one
    // member, and otherwise leaves it blank without opening a dialog.
    callback.activity.loadMemberList(((BaseModel) models.get(index)).getId(), true, callback.dialogType);
  }

  @Override
  public void onAdapterBound(AdapterBaseSelect adapterBaseSelect) {
    dialog.setItems(models);
    dialog.setTitle("接办单位");
  }
}
