package onemap.guojiao.com.gjonemap.roadlongcallback.listener;

import onemap.guojiao.com.gjonemap.road_long.model.ModelRoadLongRecordXc;

/**
 * The buttons of a patrol record row: 修改, 预览, 定位, and the status area of an uploaded row.
 */
public interface RoadLongRecordXcListener {
    void onFixClick(int position, ModelRoadLongRecordXc record);

    void onPreviewClick(int position, ModelRoadLongRecordXc record);

    void onPositionClick(int position, ModelRoadLongRecordXc record);

    void onStatusClick(int position, ModelRoadLongRecordXc record);
}
