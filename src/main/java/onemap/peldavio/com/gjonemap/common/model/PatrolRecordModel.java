/*
 * Fetches the details of one patrol record through a signed POST, with one public method for each
 * record kind, each paired with its own private parser. Each request method reads user_id and
 * token through SpUtils and signs them together with the record id using RxHttpTool.getSign. It
 * posts the four values with OkGo, and in the async callback it checks the response, the body and
 * the JSON code before passing the body to its parser. The parser turns the "data" object into
 * ModelMaintainRecordXc or ModelRoadLongRecordXc. The caller hears through PatrolRecordCallback:
 * onStart before the request, then a success method or onFailure.
 */
package onemap.peldavio.com.gjonemap.common.model;

import android.content.Context;

import tools.guojiao.com.gjtools.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;
import java.util.Map;

import onemap.peldavio.com.gjonemap.ApiUrls;
import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainRecordXc;
import onemap.peldavio.com.gjonemap.repository.PatrolRecordRequest;
import onemap.guojiao.com.gjonemap.road_long.model.ModelRoadLongRecordXc;
import onemap.peldavio.com.gjonemap.tools.JsonParsingManager;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;
import onemap.peldavio.com.gjonemap.tools.RxHttpTool;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.SpUtils;

/**
 * 巡查记录详情 网络请求
 */
public class PatrolRecordModel {
    private final String TAG = "PatrolRecordModel";
    /**
     * Prefix for the failure messages built in this class; onError passes the raw response body
     * without it.
     */
    private final String TOAST_01 = "巡查记录详情 ";

    /**
     * Runs only on a body whose code was already "200": the "data" object is written back to a
     * string and converted to ModelMaintainRecordXc. If "data" is missing or is not an object, for
     * example {"code":"200","data":null}, getJSONObject throws and the parse-failure message is
     * sent. If the conversion finishes but gives a null bean, the no-data message is sent.
     */
    private void doMainPatrolRecordJson(String jsonStr, final PatrolRecordRequest.PatrolRecordCallback callback) {
        LoggerUtils.logD(TAG,  "jsonStr----:" + jsonStr);
        // Set only after the bean conversion returns, so it separates a body that could not be
        // read from one that was read but held nothing.
        boolean flagJson = false;
        ModelMaintainRecordXc bean = null;
        try {
            // The body is parsed a second time here, because the caller only read its code.
            JSONObject object = new JSONObject(jsonStr);
            JSONObject objectData = object.getJSONObject("data");
            bean = JsonParsingManager.fromJson2Bean(objectData.toString(),
                    ModelMaintainRecordXc.class);
            flagJson = true;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (flagJson) {
            if (null != bean) {
                callback.onMaintainSuccess(bean);
            } else {
                callback.onFailure(TOAST_01 + "暂无数据");
            }
        } else {
            callback.onFailure(TOAST_01 + "报文解析异常");
        }
    }

    /**
     * 主线 获取 巡查记录详情
     */
    public void requestMainPatrolRecordDetails(Context context, String id,
                                               final PatrolRecordRequest.PatrolRecordCallback callback) {
        // A null context, an empty id or a null callback ends the call silently, with no onStart
        // and no onFailure, so the caller gets no signal in those cases.
        if (null != context) {
            if (StringUtils.isEmpty(id)) {
                return;
            }

            if (null == callback) {
                return;
            }

            /**
             * 回调 请求前 动作
             */
            callback.onStart();

            /**
             * 取出用户在配置文件里的数据
             */
            String user_id = SpUtils.getString(context, "user_id");
            // Both values come from local storage; whatever SpUtils returns for them is signed and
            // posted unchanged.
            String token = SpUtils.getString(context, "token");
            /**
             * 准备sign 需要的数据
             */
            Map<String, String> map = new HashMap<String, String>();
            // The signed map holds the same three keys and values that are posted below, and sign
            // is the only extra parameter, so a posted field added here also has to be added to
            // the map.
            map.put("token", token);
            map.put("user_id", user_id);
            map.put("id", id);
            // 获取签名值
            String sign = RxHttpTool.getSign(map);
            /**
             * 请求
             */
            // OkGo cacheTime is in milliseconds, so 3000L means 3 seconds.
            PostRequest request = OkGo.<String>post(ApiUrls.MAIN_PATROL_RECORD_DETAIL)
                    .cacheTime(3000L);
            request.params("token", token);
            request.params("user_id", user_id);
            request.params("id", id);
            request.params("sign", sign);
            // OkGo runs the request asynchronously, so this method returns before either callback
            // method fires.
            request.execute(new StringCallback() {
                @Override
                public void onError(Response<String> response) {
                    // The failure message here is the raw response body, with no TOAST_01 prefix.
                    super.onError(response);
                    String error = response.body();
                    callback.onFailure(error);
                    LoggerUtils.logD(TAG, "onError----:" + error);
                }

                @Override
                public void onSuccess(Response<String> response) {
                    // Three checks in order: a successful response, a non-empty body, then a code
                    // equal to "200"; each failed check sends its own message.
                    if (null != response && response.isSuccessful()) {
                        String result = response.body();
                        LoggerUtils.json(result);
                        if (!StringUtils.isEmpty(result)) {
                            try {
                                JSONObject object = new JSONObject(result);
                                // optString gives "" when code is absent, so such a body gets the
                                // error-code message with an empty code; a numeric 200 also reads
                                // as "200".
                                String code = object.optString("code");
                                if ("200".equals(code)) {
                                    doMainPatrolRecordJson(result, callback);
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
     * Same steps as doMainPatrolRecordJson, except that "data" becomes a ModelRoadLongRecordXc and
     * success goes to onRoadLongSuccess instead of onMaintainSuccess.
     */
    private void doRoadPatrolRecordJson(String jsonStr, final PatrolRecordRequest.PatrolRecordCallback callback) {
        LoggerUtils.logD(TAG,  "jsonStr----:" + jsonStr);
        boolean flagJson = false;
        ModelRoadLongRecordXc bean = null;
        try {
            JSONObject object = new JSONObject(jsonStr);
            JSONObject objectData = object.getJSONObject("data");
            bean = JsonParsingManager.fromJson2Bean(objectData.toString(),
                    ModelRoadLongRecordXc.class);
            flagJson = true;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (flagJson) {
            if (null != bean) {
                callback.onRoadLongSuccess(bean);
            } else {
                callback.onFailure(TOAST_01 + "暂无数据");
            }
        } else {
            callback.onFailure(TOAST_01 + "报文解析异常");
        }
    }

    /**
     * 路长制 获取 巡查记录详情
     */
    public void requestRoadPatrolRecordDetails(Context context, String id,
                                               final PatrolRecordRequest.PatrolRecordCallback callback) {
        // Same silent guards as requestMainPatrolRecordDetails: nothing is reported when the
        // context is null, the id is empty or the callback is null.
        if (null != context) {
            if (StringUtils.isEmpty(id)) {
                return;
            }

            if (null == callback) {
                return;
            }

            /**
             * 回调 请求前 动作
             */
            callback.onStart();

            /**
             * 取出用户在配置文件里的数据
             */
            String user_id = SpUtils.getString(context, "user_id");
            String token = SpUtils.getString(context, "token");
            /**
             * 准备sign 需要的数据
             */
            Map<String, String> map = new HashMap<String, String>();
            map.put("token", token);
            map.put("user_id", user_id);
            map.put("id", id);
            // 获取签名值
            String sign = RxHttpTool.getSign(map);
            /**
             * 请求
             */
            PostRequest request = OkGo.<String>post(ApiUrls.ROAD_PATROL_RECORD_DETAIL)
                    .cacheTime(3000L);
            // Same four parameters as the other request; only the endpoint and the parser differ.
            request.params("token", token);
            request.params("user_id", user_id);
            request.params("id", id);
            request.params("sign", sign);
            request.execute(new StringCallback() {
                @Override
                public void onError(Response<String> response) {
                    // As in the other request, the raw body becomes the failure message without a
                    // prefix.
                    super.onError(response);
                    String error = response.body();
                    callback.onFailure(error);
                    LoggerUtils.logD(TAG, "onError----:" + error);
                }

                @Override
                public void onSuccess(Response<String> response) {
                    if (null != response && response.isSuccessful()) {
                        String result = response.body();
                        LoggerUtils.json(result);
                        if (!StringUtils.isEmpty(result)) {
                            try {
                                JSONObject object = new JSONObject(result);
                                // Same code rule as above: a missing code reads as "" and leads to
                                // the error-code message.
                                String code = object.optString("code");
                                if ("200".equals(code)) {
                                    // Hands the body to the road parser, so success arrives
                                    // through onRoadLongSuccess.
                                    doRoadPatrolRecordJson(result, callback);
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
}
