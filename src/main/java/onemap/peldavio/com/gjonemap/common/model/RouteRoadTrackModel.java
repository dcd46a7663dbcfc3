/*
 * Fetches a track as a list of map points, keyed either by lxbm (TOAST_01 label) or by ldbm
 * (TOAST_02 label). Both public methods sign the stored token with their key, post the request
 * with OkGo, and after the code check pass the body to the shared doJson along with their label.
 * doJson reads "data" as an array of coordinate strings, drops entries it cannot use, and passes
 * each kept point through MapTools.gpsToGaode. The caller gets onStart, then onSuccess with the
 * points in array order, or onFailure with a labelled message.
 */
package onemap.peldavio.com.gjonemap.common.model;

import android.content.Context;

import tools.guojiao.com.gjtools.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import com.amap.api.maps.model.LatLng;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import onemap.peldavio.com.gjonemap.ApiUrls;
import onemap.peldavio.com.gjonemap.repository.RouteTrackRequest;
import onemap.peldavio.com.gjonemap.tools.JsonParsingManager;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;
import onemap.peldavio.com.gjonemap.tools.MapTools;
import onemap.peldavio.com.gjonemap.tools.RxHttpTool;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.SpUtils;

/**
 * 请求 路线轨迹  路段轨迹
 */
public class RouteRoadTrackModel {

    private final String TAG = "RouteTrackModel";
    /**
     * Labels passed into doJson and put before each failure message, so the caller can tell which
     * request failed.
     */
    private final String TOAST_01 = "路线轨迹 ";
    private final String TOAST_02 = "路段轨迹 ";
    /**
     * "data" must be a JSON array; a missing value or an object throws JSONException and leads to
     * the parse-failure message. A valid array that yields no usable point also ends in that same
     * failure.
     */
    private void doJson(String toast, String jsonStr, final RouteTrackRequest.RouteTrackCallback callback) {
        LoggerUtils.logD(TAG,  "type----:" + toast);
        LoggerUtils.logD(TAG,  "jsonStr----:" + jsonStr);
        boolean flagJson = false;
        // Collects only the points that pass every check below, in the order the array lists them.
        List<LatLng> list = new ArrayList<>();
        try {
            JSONObject object = new JSONObject(jsonStr);
            JSONArray arrayData = object.getJSONArray("data");
            if (null != arrayData && arrayData.length() != 0) {
                // The array is written back to a string and read again as a list of strings.
                List<String> listShape = JsonParsingManager.fromJson2List(arrayData.toString(),
                        String.class);
                LoggerUtils.logD(TAG,  "listShape----:" + listShape);
                if (null != listShape && listShape.size() != 0) {
                    // each entry is "lon lat"
                    for (String shape : listShape) {
                        // Null or empty entries and entries of only spaces are skipped before
                        // splitting.
                        if (StringUtils.isEmpty(shape)) {
                            continue;
                        }
                        String shapeTrim = shape.trim();
                        if (StringUtils.isEmpty(shapeTrim)) {
                            continue;
                        }
                        // Splits on a single space, so "113.25 23.13" gives lon 113.25 and lat
                        // 23.13; an entry with a double space or a comma does not give exactly two
                        // parts and is dropped.
                        String[] latlonArray = shapeTrim.split(" ");
                        if (latlonArray.length == 2) {
                            double lat = StringUtils.parseDouble(latlonArray[1]);
                            double lon = StringUtils.parseDouble(latlonArray[0]);
                            LoggerUtils.logD(TAG,  "lat----:" + lat);
                            LoggerUtils.logD(TAG,  "lon----:" + lon);
                            // A point is dropped if either coordinate equals 0.
                            if (0 != lat && 0 != lon) {
                                // The list stores the output of gpsToGaode, not the raw
                                // coordinates.
                                LatLng latLngAmap = MapTools.gpsToGaode(lat, lon);
                                list.add(latLngAmap);
                            }
                        }
                    }
                }
            }
            // Set even when no point survived; the size check below handles that case.
            flagJson = true;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // An empty track is therefore reported through onFailure, never as onSuccess with an empty
        // list.
        if (flagJson && list.size() != 0) {
            callback.onSuccess(list);
        } else {
            callback.onFailure(toast + "报文解析异常");
        }
    }

    /**
     * 路线轨迹
     */
    public void requestRouteTrack(final Context context, String lxbm, final RouteTrackRequest.RouteTrackCallback callback) {

        // Only context and callback are checked; lxbm goes into the sign map and the params
        // without any check, and a null context or callback means no callback is called.
        if (null != context && null != callback) {

            /**
             * 回调 请求前 动作
             */
            callback.onStart();

            /**
             * 取出用户在配置文件里的数据
             */
            String token = SpUtils.getString(context, "token");
            /**
             * 准备sign 需要的数据
             */
            Map<String, String> map = new HashMap<String, String>();
            // The map matches the posted params except for sign, which is computed from it.
            map.put("token", token);
            map.put("lxbm", lxbm);
            // 获取签名值
            String sign = RxHttpTool.getSign(map);
            /**
             * 请求
             */
            // cacheTime is in milliseconds, so 3000L means 3 seconds.
            PostRequest request = OkGo.<String>post(ApiUrls.ROUTE_TRACK)
                    .cacheTime(3000L);
            request.params("token", token);
            request.params("lxbm", lxbm);
            request.params("sign", sign);
            // Runs asynchronously, so the result reaches the callback after this method returns.
            request.execute(new StringCallback() {
                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    String error = response.body();
                    callback.onFailure(error);
                    // The route label appears only in the log; the failure message is the raw
                    // body.
                    LoggerUtils.logD(TAG, TOAST_01 + "onError----:" + error);
                }

                @Override
                public void onSuccess(Response<String> response) {
                    if (null != response && response.isSuccessful()) {
                        String result = response.body();
                        LoggerUtils.json(result);
                        if (!StringUtils.isEmpty(result)) {
                            try {
                                JSONObject object = new JSONObject(result);
                                // A missing code reads as "" and leads to the error-code message.
                                String code = object.optString("code");
                                if ("200".equals(code)) {
                                    // Passing TOAST_01 makes any doJson failure read as a
                                    // route-track failure.
                                    doJson(TOAST_01, result, callback);
                                } else {
                                    callback.onFailure(TOAST_01 + "报文解析错误码：" + code);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                callback.onFailure(TOAST_01 + "报文解析异常");
                            }
                        } else {
                            callback.onFailure(TOAST_01 + "报文解析为空");
                        }
                    } else {
                        callback.onFailure(TOAST_01 + "报文请求失败");
                    }
                }
            });
        }
    }

    /**
     * 路段轨迹
     */
    public void requestRoadTrack(final Context context, String ldbm, final RouteTrackRequest.RouteTrackCallback callback) {

        // Same gate as requestRouteTrack: ldbm is not checked, and a null context or callback
        // means no callback is called.
        if (null != context && null != callback) {

            /**
             * 回调 请求前 动作
             */
            callback.onStart();

            /**
             * 取出用户在配置文件里的数据
             */
            String token = SpUtils.getString(context, "token");
            /**
             * 准备sign 需要的数据
             */
            Map<String, String> map = new HashMap<String, String>();
            // Signs token and ldbm, the same two values posted below together with sign.
            map.put("token", token);
            map.put("ldbm", ldbm);
            // 获取签名值
            String sign = RxHttpTool.getSign(map);
            /**
             * 请求
             */
            PostRequest request = OkGo.<String>post(ApiUrls.ROAD_TRACK)
                    .cacheTime(3000L);
            request.params("token", token);
            request.params("ldbm", ldbm);
            request.params("sign", sign);
            request.execute(new StringCallback() {
                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    String error = response.body();
                    callback.onFailure(error);
                    // The failure message is the raw body; the road label appears only in this log
                    // line.
                    LoggerUtils.logD(TAG, TOAST_02 + "onError----:" + error);
                }

                @Override
                public void onSuccess(Response<String> response) {
                    if (null != response && response.isSuccessful()) {
                        String result = response.body();
                        LoggerUtils.json(result);
                        if (!StringUtils.isEmpty(result)) {
                            try {
                                JSONObject object = new JSONObject(result);
                                String code = object.optString("code");
                                if ("200".equals(code)) {
                                    // doJson gets TOAST_02, so its failures carry the road-track
                                    // label.
                                    doJson(TOAST_02, result, callback);
                                } else {
                                    callback.onFailure(TOAST_02 + "报文解析错误码：" + code);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                callback.onFailure(TOAST_02 + "报文解析异常");
                            }
                        } else {
                            callback.onFailure(TOAST_02 + "报文解析为空");
                        }
                    } else {
                        callback.onFailure(TOAST_02 + "报文请求失败");
                    }
                }
            });
        }
    }
}
