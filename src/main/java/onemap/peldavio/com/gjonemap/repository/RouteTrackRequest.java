package onemap.peldavio.com.gjonemap.repository;

import android.content.Context;

import com.amap.api.maps.model.LatLng;

import java.util.List;

import onemap.peldavio.com.gjonemap.common.model.RouteRoadTrackModel;

/**
 * @desc: 路线轨迹数据请求
 */
public class RouteTrackRequest {

    /**
     * 回调接口，用于返回路线轨迹数据或错误信息
     */
    public interface RouteTrackCallback {
        /**
         * onStart is declared separately from onSuccess and onFailure.
         */
        void onStart();
        void onFailure(String message);
        /**
         * Points use the AMap LatLng type.
         */
        void onSuccess(List<LatLng> points);
    }

    private final RouteRoadTrackModel routeRoadTrackModel = new RouteRoadTrackModel();

    /**
     * 获取轨迹数据（道路）
     *
     * @param context    上下文
     * @param callback   回调接口
     */
    public void fetchRoadTrack(Context context, String stakeNumber, RouteTrackCallback callback) {
        // The road track is keyed by stake number and the route track by xltId. Neither key is
        // checked here.
        routeRoadTrackModel.requestRoadTrack(context, stakeNumber, callback);
    }

    /**
     * 获取轨迹数据（路线）
     *
     * @param context    上下文
     * @param callback   回调接口
     */
    public void fetchRouteTrack(Context context, String xltId, RouteTrackCallback callback) {
        routeRoadTrackModel.requestRouteTrack(context, xltId, callback);
    }
}
