package onemap.guojiao.com.gjonemap.callback8;

import onemap.guojiao.com.gjonemap.road_long.model.ModelRoadLongTask;

/**
 * The three task actions of a road-chief task list item.
 */
public interface RoadLongTaskCallback {
    void onTaskAdded(ModelRoadLongTask task);

    void onTaskRemoved(ModelRoadLongTask task);

    void onTaskUpdated(ModelRoadLongTask task);
}
