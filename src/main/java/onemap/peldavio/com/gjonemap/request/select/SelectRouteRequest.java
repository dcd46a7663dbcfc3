/*
 * Forwards six kinds of route queries to one SelectRouteModel: by keyword, by stake number and
 * name, by project, by route id, by coordinates within a distance, and road lists by company. Each
 * method passes its arguments through unchanged and returns nothing. Results come back only
 * through SelectRouteCallback, whose methods all default to empty bodies.
 */
package onemap.peldavio.com.gjonemap.request.select;

import android.content.Context;

import java.util.List;

import onemap.peldavio.com.gjonemap.common.entity.ModelLx;
import onemap.peldavio.com.gjonemap.common.model.select.SelectRouteModel;

/**
 * @desc: 路线数据选择请求
 */
public class SelectRouteRequest {

    /**
     * 回调接口，用于返回路线数据列表或错误信息
     */
    public interface SelectRouteCallback {
        /**
         * Every callback method has an empty default, so a caller can implement only onFailure and
         * the single success method it expects. Anything else the model reports is ignored.
         */
        default void onStart() {}
        default void onFailure(String message) {}
        default void onSuccess(List<ModelLx> lxList) {}
        default void onPagedSuccess(List<ModelLx> lxList, boolean isLastPage, int currentPage) {}
        default void onLxSuccess(ModelLx lx) {}
    }

    /**
     * This model is built once per request object and reused by every query.
     */
    private final SelectRouteModel selectRouteModel = new SelectRouteModel();

    /**
     * 按关键字查询路线
     *
     * @param context  上下文
     * @param keyword  查询关键字
     * @param callback 回调接口
     */
    public void searchLx(Context context, String keyword, SelectRouteCallback callback) {
        selectRouteModel.requestLxListBySearch(context, keyword, callback);
    }

    /**
     * 按经纬度查询路线
     *
     * @param context   上下文
     * @param callback  回调接口
     */
    public void fetchLxByLatLon(Context context, String stakeNumber, String lxName, int page, int pageSize, SelectRouteCallback callback) {
        // This query takes a stake number and a route name rather than coordinates, plus page and
        // pageSize.
        selectRouteModel.requestLxListByLatLon(context, stakeNumber, lxName, page, pageSize, callback);
    }

    /**
     * 查询路线列表
     *
     * @param context  上下文
     * @param callback 回调接口
     */
    public void fetchLxList(Context context, String projectId, String routeId, int page, int pageSize, SelectRouteCallback callback) {
        // projectId and routeId narrow the list, and the results are paged by page and pageSize.
        selectRouteModel.requestLxList(context, projectId, routeId, page, pageSize, callback);
    }

    /**
     * 查询道路详情
     *
     * @param context  上下文
     * @param callback 回调接口
     */
    public void fetchRoadDetails(Context context, String lxId, SelectRouteCallback callback) {
        // This lookup is keyed by lxId alone and takes no paging.
        selectRouteModel.requestRoadDetails(context, lxId, callback);
    }

    /**
     * 按经纬度和距离查询路线
     *
     * @param context  上下文
     * @param callback 回调接口
     */
    public void fetchLxByLatLonDistance(Context context, String lat, String lng, String roadNumber, int page, int pageSize, int distance, SelectRouteCallback callback) {
        // lat and lng are passed as strings and distance as an int. All of them go to the model
        // unchanged with the paging values.
        selectRouteModel.requestLxListByLatLonDistance(context, lat, lng, roadNumber, page, pageSize, distance, callback);
    }

    /**
     * 查询道路列表
     *
     * @param context  上下文
     * @param callback 回调接口
     */
    public void fetchRoadList(Context context, String companyId, String condition, String appName, SelectRouteCallback callback) {
        // The road list takes filter strings only and has no page or pageSize.
        selectRouteModel.requestRoadList(context, companyId, condition, appName, callback);
    }
}
