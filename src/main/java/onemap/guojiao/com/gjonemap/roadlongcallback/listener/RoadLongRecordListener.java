package onemap.guojiao.com.gjonemap.roadlongcallback.listener;

import onemap.peldavio.com.gjonemap.road_long.model.ModelRoadLongRecord;

/**
 * The buttons of a problem record row: 修改, 预览, 定位, and the status area of an uploaded row.
 */
public interface RoadLongRecordListener {
    void onFixClick(int position, ModelRoadLongRecord record);

    void onPreviewClick(int position, ModelRoadLongRecord record);

    void onPositionClick(int position, ModelRoadLongRecord record);

    void onStatusClick(int position, ModelRoadLongRecord record);
}
