/*
 * Turns a server response whose "data" field holds a JSON array of units into BaseModel rows (the
 * id as text, plus the name) and opens a single-choice dialog. JbdwListCallback serves
 * MaintainWorkRecordDetailActivity and passes the rows and its dialogType to JbdwSelectListener.
 * JbdwListCallback2 serves MaintainWorkTaskDetailActivity, stores the rows in that activity's
 * jbdwList, and opens the dialog only when silent is false.
 */
package onemap.peldavio.com.gjonemap.maintain.ui;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import onemap.peldavio.com.gjonemap.dialog.model.BaseModel;
import onemap.peldavio.com.gjonemap.dialog.ui.BaseSelectDialog;
import onemap.peldavio.com.gjonemap.maintain.model.ModelJbdw;
import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainTask;
import onemap.guojiao.com.gjonemap.callback6.StringResultListener;

import org.json.JSONException;
import org.json.JSONObject;

class JbdwListCallback implements StringResultListener {
  final MaintainWorkRecordDetailActivity activity;
  /**
   * 1 sends the pick to the activity's report fields and 2 to its assign fields. loadJbdwList
   * passes the same number it sends to the server.
   */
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
      // A null or empty parse becomes an empty list, so the dialog still opens, with no rows.
      if (jbdws == null || jbdws.size() <= 0) jbdws = new ArrayList<>();
      List<BaseModel> models = new ArrayList<>();
      for (int i = 0; i < jbdws.size(); i++) {
        models.add(new BaseModel(String.valueOf(jbdws.get(i).getId()), jbdws.get(i).getName()));
      }
      BaseSelectDialog<BaseModel> baseSelectDialog = new BaseSelectDialog<>();
      // The listener gets the same models list the dialog will show, so a selected index maps
      // straight back to its row.
      baseSelectDialog.setSelectCallback(new JbdwSelectListener(this, models, baseSelectDialog));
      baseSelectDialog.show(activity.instance.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
    } catch (JSONException e) {
      // If the response is not a JSON object or has no "data" field, only the stack trace is
      // printed and no dialog opens.
      e.printStackTrace();
    }
  }

  @Override
  public void onError(String msg) {

  }
}

/**
 * Same parsing as JbdwListCallback. Here the rows are cached on the task activity, and the task
 * passed in is kept as a field.
 */
class JbdwListCallback2 implements StringResultListener {
    @Override
    public void onLoaded(String loadResult) {
        try {
            JSONObject obj = new JSONObject(loadResult);
            String data = obj.getString("data");
            Gson gson = new Gson();
            List<ModelJbdw> list = gson.fromJson(data, new TypeToken<List<ModelJbdw>>() {
            }.getType());
            // An empty or null parse still leads to an empty jbdwList, not a stale one.
            if (list == null || list.size() <= 0) {
                list = new ArrayList<>();
            }
            // jbdwList is replaced on each load, so a silent load refreshes the cached rows
            // without showing anything.
            activity.jbdwList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                activity.jbdwList.add(new BaseModel(String.valueOf(list.get(i).getId()), list.get(i).getName()));
            }
            if (!silent) {
                BaseSelectDialog dialog = new BaseSelectDialog();
                // Unlike JbdwListCallback, the rows are not handed to the select callback; they
                // stay in activity.jbdwList.
                dialog.setSelectCallback(new JbdwSelectCallback(this, dialog));
                dialog.show(activity.instance.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String errorInfo) {

    }

    final MaintainWorkTaskDetailActivity activity;
    final boolean silent;
    final ModelMaintainTask task;

    JbdwListCallback2(final MaintainWorkTaskDetailActivity activity, final boolean silent, final ModelMaintainTask task) {
        this.activity = activity;
        this.silent = silent;
        this.task = task;
    }
}
