package onemap.peldavio.com.gjonemap.request.select;

import android.content.Context;

import java.util.List;

import onemap.peldavio.com.gjonemap.common.entity.BaseEntity;
import onemap.guojiao.com.gjonemap.common.model.select.SelectModel;
import onemap.peldavio.com.gjonemap.maintain.model.ModelQlSdDk;

/**
 * @desc: 基础数据选择请求
 */
public class SelectRequest {

    /**
     * 回调接口，用于返回基础数据列表或错误信息
     */
    public interface SelectCallback extends onemap.guojiao.com.gjonemap.request.model.select.SelectContract.Callback {
        void onFailure(String message);
        /**
         * Besides BaseEntity lists, the callback declares onQlSdDkSuccess for ModelQlSdDk items,
         * so an implementer must handle both.
         */
        void onSuccess(List<BaseEntity> list);
        void onQlSdDkSuccess(List<ModelQlSdDk> list);
        void onStart();

        /**
         * SelectModel reports bridges, tunnels and ferries under this name.
         */
        @Override
        default void onBridgeTunnelFerrySuccess(List<ModelQlSdDk> list) {
            onQlSdDkSuccess(list);
        }
    }

    private final SelectModel selectModel = new SelectModel();

    /**
     * 获取问题类型
     *
     * @param context  上下文
     * @param callback 回调接口
     */
    public void fetchProblemTypes(Context context, SelectCallback callback) {
        // Takes no filter. Only context and callback are passed.
        selectModel.requestProblemType(context, callback);
    }

    /**
     * 获取单位人员数据
     *
     * @param context  上下文
     * @param callback 回调接口
     */
    public void fetchUnitPeople(Context context, String gjProjectId, String originalId, String type, SelectCallback callback) {
        // All three strings go to the model in this order. Swapping any two still compiles, since
        // all are String.
        selectModel.requestUnitPeople(context, gjProjectId, originalId, type, callback);
    }

    /**
     * 获取单位数据
     *
     * @param context  上下文
     * @param callback 回调接口
     */
    public void fetchUnits(Context context, String appName, String levelId, String userId, SelectCallback callback) {
        // appName, levelId and userId are all String, so their order must match the model's
        // signature.
        selectModel.requestUnit(context, appName, levelId, userId, callback);
    }

    /**
     * 获取病害类型数据
     *
     * @param context  上下文
     * @param callback 回调接口
     */
    public void fetchDiseaseTypes(Context context, String diseaseName, SelectCallback callback) {
        // Filtered by a disease name. This is the reverse of fetchDiseaseNames, which takes a
        // type.
        selectModel.requestDiseaseType(context, diseaseName, callback);
    }

    /**
     * 获取病害名称数据
     *
     * @param context  上下文
     * @param callback 回调接口
     */
    public void fetchDiseaseNames(Context context, String diseaseType, SelectCallback callback) {
        // diseaseType is passed as given. An empty value is not rejected here.
        selectModel.requestDiseaseName(context, diseaseType, callback);
    }

    /**
     * 获取桥梁、隧道、渡口数据
     *
     * @param context     上下文
     * @param callback 回调接口
     */
    public void fetchBridgeTunnelFerry(Context context, String unitId, String roadNumber, SelectCallback callback) {
        // unitId and roadNumber go through unchanged.
        selectModel.requestBridgeTunnelFerry(context, unitId, roadNumber, callback);
    }
}
