/*
 * Callbacks for a user opening, editing or removing a ModelConstructTask, each passed only the
 * task itself.
 */
package onemap.peldavio.com.gjonemap.callback4;

import onemap.peldavio.com.gjonemap.construct.model.ModelConstructTask;

public interface ConstructTaskActionListener {
    public void onTaskOpened(ModelConstructTask task);

    public void onTaskEdited(ModelConstructTask task);

    public void onTaskRemoved(ModelConstructTask task);
}
