/*
 * Callback reporting actions on a ModelMaintainTask. Its eight methods each take only the task and
 * no list position. They cover plain add, edit and delete as well as the submit, approve, reject,
 * start and finish steps.
 */
package onemap.guojiao.com.gjonemap.callback7;

import onemap.peldavio.com.gjonemap.maintain_safe.model.ModelMaintainTask;

public interface SafeTaskListener {
    void onTaskAdd(ModelMaintainTask item);

    void onTaskEdit(ModelMaintainTask item);

    void onTaskDelete(ModelMaintainTask item);

    void onTaskSubmit(ModelMaintainTask item);

    void onTaskApprove(ModelMaintainTask item);

    void onTaskReject(ModelMaintainTask item);

    void onTaskStart(ModelMaintainTask item);

    void onTaskFinish(ModelMaintainTask item);

}
