/*
 * Forwards patrol record detail lookups, keyed by originalId, to a single PatrolRecordModel. Main
 * and road lookups share one PatrolRecordCallback, which has a separate success method for each
 * record type. An implementer must therefore supply both success methods, plus onStart and
 * onFailure.
 */
package onemap.peldavio.com.gjonemap.repository;

import android.content.Context;

import onemap.peldavio.com.gjonemap.common.model.PatrolRecordModel;
import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainRecordXc;
import onemap.guojiao.com.gjonemap.road_long.model.ModelRoadLongRecordXc;

/**
 * @desc: 巡查记录数据请求
 */
public class PatrolRecordRequest {

    /**
     * 回调接口，用于返回巡查记录详情数据
     */
    public interface PatrolRecordCallback {
        void onFailure(String message);
        /**
         * This receives ModelMaintainRecordXc, the record type that pairs with the main lookup in
         * the helper.
         */
        void onMaintainSuccess(ModelMaintainRecordXc recordXc);
        void onRoadLongSuccess(ModelRoadLongRecordXc recordXc);
        void onStart();
    }

    /**
     * The same model instance serves both the main and the road lookups.
     */
    private final PatrolRecordModel patrolRecordModel = new PatrolRecordModel();

    /**
     * 获取主巡查记录详细信息
     *
     * @param context        上下文
     * @param callback       回调
     */
    public void fetchMainDetails(Context context, String originalId, PatrolRecordCallback callback) {
        patrolRecordModel.requestMainPatrolRecordDetails(context, originalId, callback);
    }

    /**
     * 获取道路巡查记录详细信息
     *
     * @param context        上下文
     * @param callback       回调
     */
    public void fetchRoadDetails(Context context, String originalId, PatrolRecordCallback callback) {
        patrolRecordModel.requestRoadPatrolRecordDetails(context, originalId, callback);
    }
}
