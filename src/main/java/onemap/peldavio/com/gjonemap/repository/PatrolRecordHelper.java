/*
 * Holds static hooks pairing a PatrolRecordCallback with one record of each type. The class is
 * final with only static members, so it keeps no state.
 */
package onemap.peldavio.com.gjonemap.repository;

import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainRecordXc;
import onemap.guojiao.com.gjonemap.road_long.model.ModelRoadLongRecordXc;

/**
 * @desc: 巡查记录请求回调的静态辅助方法
 */
public final class PatrolRecordHelper {

    public static void handleMaintainRecord(PatrolRecordRequest.PatrolRecordCallback callback, ModelMaintainRecordXc recordXc) {
    }

    public static void handleRoadLongRecord(PatrolRecordRequest.PatrolRecordCallback callback, ModelRoadLongRecordXc recordXc) {
    }
}
