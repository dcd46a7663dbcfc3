package onemap.guojiao.com.gjonemap.callback8;

import onemap.peldavio.com.gjonemap.road_long.model.ModelRoadLongRecord;

/**
 * The three record actions of a road-chief record list item.
 */
public interface RoadLongRecordCallback {
    void onRecordAdded(ModelRoadLongRecord record);

    void onRecordRemoved(ModelRoadLongRecord record);

    void onRecordUpdated(ModelRoadLongRecord record);
}
