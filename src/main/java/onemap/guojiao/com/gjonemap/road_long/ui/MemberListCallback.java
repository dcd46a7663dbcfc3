/*
 * Handles the server reply that lists the members of the chosen unit. The "data" array is parsed
 * as ModelUser objects, and activity.memberList is rebuilt as user_id/user_name BaseModel pairs.
 * What happens next depends on autoSelect. When it is true, the code only fills in a unit with
 * exactly one member. When it is false, it opens a single-select dialog handled by
 * MemberSelectListener. The type field, 1 for report and 2 for assign, picks which member text
 * view is written. The chosen id always goes into the task's jbdw_user_id.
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
import onemap.peldavio.com.gjonemap.model.ModelUser;
import onemap.guojiao.com.gjonemap.road_long.model.ModelRoadLongTask;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.ToastUtils;

class MemberListCallback implements ErrorCallback {

    final RoadLongWorkRecordDetailActivity activity;

    final boolean autoSelect;

    final int type;

    final ModelRoadLongTask task;

    MemberListCallback(RoadLongWorkRecordDetailActivity activity, boolean autoSelect, int type, ModelRoadLongTask task) {
        this.activity = activity;
        this.autoSelect = autoSelect;
        this.type = type;
        this.task = task;
    }

    @Override
    public void onMessage(String msg) {
        try {
            JSONObject object = new JSONObject(msg);

            String data = object.getString("data");
            Gson gson = new Gson();
            Type listType = new TypeToken<List<ModelUser>>() {
            }.getType();
            List<ModelUser> members = gson.fromJson(data, listType);

            // An empty or null reply shows a toast and returns early. In that case memberList
            // keeps its previous contents and no dialog opens.
            if (null == members || members.size() <= 0) {
                ToastUtils.show("暂无数据");
                return;
            }

            activity.memberList = new ArrayList<>();

            for (int i = 0; i < members.size(); i++) {
                // Null entries in the parsed array are skipped, so memberList can be shorter than
                // the reply.
                if (null != members.get(i)) {
                    activity.memberList.add(new BaseModel(String.valueOf(members.get(i).getUser_id()), members.get(i).getUser_name()));
                }
            }

            // With autoSelect, a single member is filled in directly. For example, a unit with 3
            // members fills nothing and opens no dialog, so the user must tap the member row,
            // which calls this again with autoSelect false.
            if (autoSelect) {
                if (1 == activity.memberList.size()) {
                    if (type == 1) {
                        activity.reportMemberText.setText(activity.memberList.get(0).getName());
                        task.setJbdw_user_id(activity.memberList.get(0).getId());
                    } else if (type == 2) {
                        activity.assignMemberText.setText(activity.memberList.get(0).getName());
                        task.setJbdw_user_id(activity.memberList.get(0).getId());
                    }
                }
            } else {
                BaseSelectDialog selectDialog = new BaseSelectDialog<>();
                selectDialog.setSelectCallback(new MemberSelectListener(this, selectDialog));
                selectDialog.show(activity.instance.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
            }

        } catch (JSONException e) {
            // A parse failure is only printed, and onError is empty, so the member row stays as it
            // was.
            e.printStackTrace();
        }

    }

    @Override
    public void onError(String msg) {

    }

}
