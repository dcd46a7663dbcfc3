/*
 * Callbacks for each state change of a ModelConstructTask: created, updated, started, paused,
 * finished, canceled, reset and archived. Every method receives only the task; unlike the record
 * listeners, no list position is passed.
 */
package onemap.peldavio.com.gjonemap.callback4;

import onemap.peldavio.com.gjonemap.construct.model.ModelConstructTask;

public interface ConstructTaskListener {

    public void onTaskCreated(final ModelConstructTask task);

    public void onTaskUpdated(final ModelConstructTask task);

    public void onTaskStarted(final ModelConstructTask task);

    public void onTaskPaused(final ModelConstructTask task);

    public void onTaskFinished(final ModelConstructTask task);

    public void onTaskCanceled(final ModelConstructTask task);

    public void onTaskReset(final ModelConstructTask task);

    public void onTaskArchived(final ModelConstructTask task);
}
