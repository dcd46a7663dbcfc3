/*
 * Turns a server response whose "data" field holds an array of users into BaseModel rows (user_id
 * as text, plus user_name) for the current unit. In select mode, called after a unit pick, it
 * fills the person only when there is exactly one member. Otherwise it opens a single-choice
 * dialog handled by MemberSelectListener. dialogType 1 writes to the activity's report fields and
 * 2 to its assign fields.
 */
package onemap.peldavio.com.gjonemap.maintain.ui;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import onemap.peldavio.com.gjonemap.dialog.model.BaseModel;
import onemap.peldavio.com.gjonemap.dialog.ui.BaseSelectDialog;
import onemap.guojiao.com.gjonemap.callback6.StringResultListener;
import onemap.peldavio.com.gjonemap.model.ModelUser;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.ToastUtils;

class MemberListCallback implements StringResultListener {
  final MaintainWorkRecordDetailActivity activity;
  final boolean select;
  /**
   * true means an automatic fill after a unit pick, which never opens a dialog. false means the
   * user asked for the picker.
   */
  final int dialogType;

  MemberListCallback(MaintainWorkRecordDetailActivity activity, boolean select, int dialogType) {
    this.activity = activity;
    this.select = select;
    this.dialogType = dialogType;
  }

  @Override
  public void onLoaded(String result) {
    try {
      JSONObject jsonObject = new JSONObject(result);
      String s = jsonObject.getString("data");
      Gson gson = new Gson();
      Type type = new TypeToken<List<ModelUser>>() {
      }.getType();
      List<ModelUser> member = gson.fromJson(s, type);
      // A null or empty list gets the info toast instead of a dialog.
      if (member != null && member.size() > 0) {
        List<BaseModel> models = new ArrayList<>();
        for (int i = 0; i < member.size(); i++) {
          // Null entries are skipped, so models may be shorter than member.
          if (member.get(i) != null) {
            models.add(new BaseModel(String.valueOf(member.get(i).getUser_id()), member.get(i).getUser_name()));
          }
        }
        if (select) {
          // With two or more members nothing is filled, and the person stays blank as
          // JbdwSelectListener left it.
          if (1 == models.size()) {
            if (dialogType == 1) {
              activity.reportUserText.setText(models.get(0).getName());
              activity.reportTask.setJbdw_user_id(models.get(0).getId());
            } else if (dialogType == 2) {
              activity.assignUserText.setText(models.get(0).getName());
              activity.assignTask.setJbdw_user_id(models.get(0).getId());
            }
          }
          return;
        }
        BaseSelectDialog<BaseModel> baseSelectDialog = new BaseSelectDialog<>();
        // The listener shares the same models list, so a selected index maps to its row.
        baseSelectDialog.setSelectCallback(new MemberSelectListener(this, models, baseSelectDialog));
        baseSelectDialog.show(activity.instance.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
      } else {
        ToastUtils.showInfo("暂无数据");
      }
    } catch (JSONException e) {
      // A response that is not an object or has no "data" field gets the same info toast as an
      // empty list.
      e.printStackTrace();
      ToastUtils.showInfo("暂无数据");
    }
  }

  @Override
  public void onError(String msg) {

  }
}
