package onemap.peldavio.com.gjonemap.maintain.ui;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import onemap.peldavio.com.gjonemap.dialog.model.BaseModel;
import onemap.peldavio.com.gjonemap.dialog.ui.BaseSelectDialog;
import onemap.peldavio.com.gjonemap.maintain.model.ModelJbdw;
import onemap.guojiao.com.gjonemap.callback6.StringResultListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Opens the unit picker. Unlike the member list, an empty or missing list still opens the picker,
 * just with no entries.
 */
class JbdwListCallback implements StringResultListener {
  final MaintainWorkRecordDetailActivity activity;
  final int dialogType;

  JbdwListCallback(MaintainWorkRecordDetailActivity activity, int dialogType) {
    this.activity = activity;
    this.dialogType = dialogType;
  }

  @Override
  public void onLoaded(String result) {
    try {
      JSONObject jsonObject = new JSONObject(result);
      String s = jsonObject.getString("data");
      Gson gson = new Gson();
      Type type = new TypeToken<List<ModelJbdw>>() {
      }.getType();
      List<ModelJbdw> jbdws = gson.fromJson(s, type);
      if (jbdws == null || jbdws.size() <= 0) jbdws = new ArrayList<>();
      List<BaseModel> models = new ArrayList<>();
      for (int i = 0; i < jbdws.size(); i++) {
        // Ids are turned into strings to fit BaseModel.
        models.add(new BaseModel(String.valueOf(jbdws.get(i).getId()), jbdws.get(i).getName()));
      }
      BaseSelectDialog<BaseModel> baseSelectDialog = new BaseSelectDialog<>();
      baseSelectDialog.setSelectCallback(new JbdwSelectListener(this, models, baseSelectDialog));
      baseSelectDialog.show(activity.instance.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onError(String msg) {

  }
}
