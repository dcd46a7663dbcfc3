/*
 * Handles the server reply that lists selectable units. The reply's "data" array becomes ModelJbdw
 * objects, and activity.unitList is rebuilt as id/name BaseModel pairs. A single-select dialog
 * then opens, and JbdwSelectListener fills its items and handles the pick. The type field tells
 * the listener which dialog is being edited: 1 for the report dialog and 2 for the assign dialog.
 * The task field is the ModelRoadLongTask that receives the chosen unit id.
 */
package onemap.guojiao.com.gjonemap.road_long.ui;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import onemap.guojiao.com.gjonemap.callback8.ErrorCallback;
import onemap.peldavio.com.gjonemap.dialog.model.BaseModel;
import onemap.peldavio.com.gjonemap.dialog.ui.BaseSelectDialog;
import onemap.peldavio.com.gjonemap.road_long.model.ModelJbdw;
import onemap.guojiao.com.gjonemap.road_long.model.ModelRoadLongTask;

import org.json.JSONException;
import org.json.JSONObject;

class JbdwListCallback implements ErrorCallback {

    final RoadLongWorkRecordDetailActivity activity;

    final int type;

    final ModelRoadLongTask task;

    JbdwListCallback(RoadLongWorkRecordDetailActivity activity, int type, ModelRoadLongTask task) {
        this.activity = activity;
        this.type = type;
        this.task = task;
    }

    @Override
    public void onMessage(String msg) {

        try {
            JSONObject object = new JSONObject(msg);

            String data = object.getString("data");
            Gson gson = new Gson();
            Type type = new TypeToken<List<ModelJbdw>>() {
            }.getType();
            List<ModelJbdw> list = gson.fromJson(data, type);

            // A null or empty reply becomes an empty list, so the dialog still opens, just with no
            // items.
            if (null == list || list.size() <= 0) {
                list = new ArrayList<>();
            }

            // This is a new list, not a cleared one. The selection listener indexes into it by
            // position, so it must match what the dialog shows.
            activity.unitList = new ArrayList<>();

            for (int i = 0; i < list.size(); i++) {
                // The numeric id is stored as a String, because the task's setJbdw_id and the
                // submit checks work with strings.
                activity.unitList.add(new BaseModel(String.valueOf(list.get(i).getId()), list.get(i).getJbdw_name()));
            }

            BaseSelectDialog selectDialog = new BaseSelectDialog<>();
            selectDialog.setSelectCallback(new JbdwSelectListener(this, selectDialog));
            selectDialog.show(activity.instance.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());

        } catch (JSONException e) {
            // A malformed reply is only printed, and no dialog opens. onError below also does
            // nothing.
            e.printStackTrace();
        }

    }

    @Override
    public void onError(String msg) {

    }
}
