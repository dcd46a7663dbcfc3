/*
 * Callback for adding, editing or deleting a ModelMaintainTask; each method receives the task
 * itself rather than a list index.
 */
package onemap.guojiao.com.gjonemap.callback6;

import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainTask;

public interface MaintainTaskListener {
    void onTaskAdd(ModelMaintainTask item);

    void onTaskEdit(ModelMaintainTask item);

    void onTaskDelete(ModelMaintainTask item);

}
