/*
 * Handles a pick in the member dialog that MemberListCallback opens. The person's name and id go
 * to the report or assign fields of MaintainWorkRecordDetailActivity, chosen by the callback's
 * dialogType.
 */
package onemap.peldavio.com.gjonemap.maintain.ui;

import java.util.List;

import onemap.peldavio.com.gjonemap.dialog.adapter.AdapterBaseSelect;
import onemap.peldavio.com.gjonemap.dialog.model.BaseModel;
import onemap.peldavio.com.gjonemap.dialog.ui.BaseSelectDialog;
import onemap.peldavio.com.gjonemap.dialogcallback.listener.SingleSelectListener;

class MemberSelectListener implements SingleSelectListener {
  final MemberListCallback callback;
  final List models;
  final BaseSelectDialog dialog;

  MemberSelectListener(MemberListCallback callback, List models, BaseSelectDialog dialog) {
    this.callback = callback;
    this.models = models;
    this.dialog = dialog;
  }

  /**
   * index is a position in models, the list given to the dialog in onAdapterBound. Any dialogType
   * other than 1 or 2 changes nothing.
   */
  @Override
  public void onIndexSelected(int index) {
    if (callback.dialogType == 1) {
      callback.activity.reportUserText.setText(((BaseModel) models.get(index)).getName());
      callback.activity.reportTask.setJbdw_user_id(((BaseModel) models.get(index)).getId());
    } else if (callback.dialogType == 2) {
      callback.activity.assignUserText.setText(((BaseModel) models.get(index)).getName());
      callback.activity.assignTask.setJbdw_user_id(((BaseModel) models.get(index)).getId());
    }
  }

  /**
   * The member rows and the title are set when the dialog binds its adapter.
   */
  @Override
  public void onAdapterBound(AdapterBaseSelect adapterBaseSelect) {
    dialog.setItems(models);
    dialog.setTitle("接办人员");
  }
}
