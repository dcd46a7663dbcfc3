/*
 * Parses a JSON reply whose "data" field holds a user array into the activity's member list of id
 * and name pairs. It then either fills in the member automatically when exactly one exists, or,
 * unless silent is set, opens a member dialog handled by UserSelectCallback.
 */
package onemap.peldavio.com.gjonemap.maintain.ui;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import onemap.guojiao.com.gjonemap.callback6.StringResultListener;
import onemap.peldavio.com.gjonemap.dialog.model.BaseModel;
import onemap.peldavio.com.gjonemap.dialog.ui.BaseSelectDialog;
import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainTask;
import onemap.peldavio.com.gjonemap.model.ModelUser;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.ToastUtils;

class UserListCallback implements StringResultListener {
    @Override
    public void onLoaded(String loadResult) {
        try {
            JSONObject obj = new JSONObject(loadResult);
            // getString throws JSONException when "data" is absent; that case lands in the catch
            // and shows the parse-failure toast.
            String data = obj.getString("data");
            Gson gson = new Gson();
            List<ModelUser> list = gson.fromJson(data, new TypeToken<List<ModelUser>>() {
            }.getType());
            // On a null or empty list the method returns before replacing jbdwMemberList, so the
            // activity keeps whatever member list it had before.
            if (list == null || list.size() <= 0) {
                ToastUtils.show("暂无数据");
                return;
            }
            activity.jbdwMemberList = new ArrayList();
            for (int i = 0; i < list.size(); i++) {
                // Null entries are skipped, and ids become strings, e.g. user_id 42 becomes "42".
                if (list.get(i) != null) {
                    activity.jbdwMemberList.add(new BaseModel(String.valueOf(list.get(i).getUser_id()), list.get(i).getUser_name()));
                }
            }
            // With autoSelect set, no dialog ever opens; with two or more members, both the view
            // and the task are left unchanged.
            if (autoSelect) {
                // Fill in the member directly when there is only one to choose from
                if (1 == activity.jbdwMemberList.size()) {
                    activity.jbdwUserView.setText(activity.jbdwMemberList.get(0).getName());
                    task.setJbdw_user_id(activity.jbdwMemberList.get(0).getId());
                }
            } else {
                if (!silent) {
                    BaseSelectDialog dialog = new BaseSelectDialog();
                    dialog.setSelectCallback(new UserSelectCallback(this, dialog));
                    dialog.show(activity.instance.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.show("数据解析失败");
        }
    }

    /**
     * Load errors are ignored here: no toast is shown and no state changes.
     */
    @Override
    public void onError(String errorInfo) {

    }

    final MaintainWorkTaskDetailActivity activity;
    final boolean autoSelect;
    final ModelMaintainTask task;
    final boolean silent;

    UserListCallback(final MaintainWorkTaskDetailActivity activity, final boolean autoSelect,
                     final ModelMaintainTask task, final boolean silent) {
        this.activity = activity;
        this.autoSelect = autoSelect;
        this.task = task;
        this.silent = silent;
    }
}
