/*
 * Fetches dropdown option lists from the server: problem types, handling units and their staff,
 * disease types and names, and bridges, tunnels or ferries. Each public request method checks its
 * arguments, calls callback.onStart, reads the token (and for some calls area_id or user_id) from
 * SpUtils, signs a parameter map with RxHttpTool.getSign and posts the same values with OkGo. The
 * asynchronous StringCallback checks the HTTP result, an empty body and the JSON "code" field in
 * that order, then hands the raw body to doJson or doBridgeJson. Those two parse the list and
 * report through SelectContract.Callback. Apart from final constants the class holds no fields, so
 * one instance can serve several requests at once.
 */
package onemap.guojiao.com.gjonemap.common.model.select;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import tools.guojiao.com.gjtools.StringUtils;

import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import onemap.peldavio.com.gjonemap.ApiUrls;
import onemap.peldavio.com.gjonemap.common.entity.BaseEntity;
import onemap.guojiao.com.gjonemap.request.model.select.SelectContract;
import onemap.peldavio.com.gjonemap.maintain.model.ModelQlSdDk;
import onemap.peldavio.com.gjonemap.tools.JsonParsingManager;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;
import onemap.peldavio.com.gjonemap.tools.RxHttpTool;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.SpUtils;

/**
 * describe：下拉框数据获取model
 */
public class SelectModel {
    /**
     * Tag passed to every LoggerUtils.logD call in this class.
     */
    private final String TAG = "SelectModel";

    /**
     * Prefixes for failure messages; each ends in a space, so appending "报文解析异常" reads "问题类型
     * 报文解析异常". TOAST_00 is used by requestProblemType, TOAST_01 by requestUnit, TOAST_02 by
     * requestUnitPeople, TOAST_03 by requestDiseaseType and TOAST_04 by requestDiseaseName.
     */
    private final String TOAST_00 = "问题类型 ";
    private final String TOAST_01 = "接办单位 ";
    private final String TOAST_02 = "接办人员 ";
    private final String TOAST_03 = "病害类型 ";
    private final String TOAST_04 = "病害名称 ";

    /**
     * No-arg constructor; there is nothing to initialise beyond the constants.
     */
    public SelectModel() {
    }

    /**
     * 桥梁，隧道渡口解析
     */
    private void doBridgeJson(String type, String json, SelectContract.Callback callback) {
        LoggerUtils.logD(TAG, "type----:" + type);
        LoggerUtils.logD(TAG, "jsonStr----:" + json);

        // l starts as an empty list, not null, so when data.list has no elements l stays empty and
        // still reaches onBridgeTunnelFerrySuccess. The "暂无数据" branch is taken only if
        // fromJson2List itself returns null.
        List<ModelQlSdDk> l = new ArrayList<>();
        boolean isSuccess = true;
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(json);

            // Expects the shape {"data":{"list":[...]}}. getJSONObject and getJSONArray throw
            // JSONException when "data" or "list" is missing or of another type, which lands in
            // the catch and yields "报文解析异常", not "暂无数据".
            JSONArray jsonArrayList = jsonObject.getJSONObject("data").getJSONArray("list");
            if (jsonArrayList != null && jsonArrayList.length() > 0) {
                // The array is turned back into JSON text because fromJson2List takes a string and
                // maps each element to ModelQlSdDk.
                String j = jsonArrayList.toString();
                LoggerUtils.logD(TAG, " json----:" + j);
                l = JsonParsingManager.fromJson2List(j, ModelQlSdDk.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            isSuccess = false;
        }

        // isSuccess keeps a parse failure apart from a null result so the caller sees distinct
        // messages, e.g. type "桥梁 " gives "桥梁 报文解析异常" versus "桥梁 暂无数据".
        if (isSuccess) {
            if (l != null) {
                callback.onBridgeTunnelFerrySuccess(l);
            } else {
                callback.onFailure(type + "暂无数据");
            }
        } else {
            callback.onFailure(type + "报文解析异常");
        }
    }

    /**
     * 一般解析
     */
    private void doJson(String type, String json, SelectContract.Callback callback) {
        LoggerUtils.logD(TAG, "type----:" + type);
        LoggerUtils.logD(TAG, "jsonStr----:" + json);

        // Same empty-list start as doBridgeJson: an empty "data" array leads to onSuccess with an
        // empty list, and only a null return from fromJson2List gives "暂无数据".
        List<BaseEntity> l = new ArrayList<>();
        boolean isSuccess = true;
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(json);

            // Unlike doBridgeJson, "data" must itself be the array, {"data":[...]}; a data object
            // here throws JSONException and is reported as a parse error.
            JSONArray jsonArrayList = jsonObject.getJSONArray("data");
            if (jsonArrayList != null && jsonArrayList.length() > 0) {
                String j = jsonArrayList.toString();
                LoggerUtils.logD(TAG, " json----:" + j);
                l = JsonParsingManager.fromJson2List(j, BaseEntity.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            isSuccess = false;
        }

        if (isSuccess) {
            if (l != null) {
                // Generic lists go to onSuccess with BaseEntity items; only the bridge path uses
                // onBridgeTunnelFerrySuccess.
                callback.onSuccess(l);
            } else {
                callback.onFailure(type + "暂无数据");
            }
        } else {
            callback.onFailure(type + "报文解析异常");
        }
    }

    /**
     * 获取桥梁渡口隧道
     */
    public void requestBridgeTunnelFerry(Context context, String lxbm, String title,
                                         SelectContract.Callback callback) {
        // Returns before onStart, so a null context or callback, or an empty title below, produces
        // no callback at all; callers must not wait for one in these cases.
        if (context == null || callback == null) {
            return;
        }
        if (StringUtils.isEmpty(title)) {
            return;
        }
        // onStart fires before the preference read and network call; every path after it ends in
        // onFailure or a success call from the response handlers or the parser.
        callback.onStart();

        String type = "";
        // Checked in order 桥梁, 隧道, 渡口 and the first match wins, so a title "桥梁隧道" gives "2". If
        // the title contains none of them, type stays empty and is still sent and signed.
        if (title.contains("桥梁")) {
            type = "2";
        } else if (title.contains("隧道")) {
            type = "3";
        } else if (title.contains("渡口")) {
            type = "4";
        }

        // Token comes from shared preferences under "token"; its value is not checked before
        // sending.
        String token = SpUtils.getString(context, "token");

        // The map mirrors the POST parameters and is the only input to getSign; "sign" itself is
        // not in it. A parameter added to the request below must be added here too, or the
        // signature will not cover it.
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("lxbm", lxbm);
        map.put("type", type);
        // page 1 with size 9999 asks for every row in a single page; the map holds the strings "1"
        // and "9999" matching the int values passed to params.
        map.put("page", String.valueOf(1));
        map.put("size", String.valueOf(9999));
        String sign = RxHttpTool.getSign(map);

        // OkGo posts with a 3000 ms cache time; execute returns at once and the StringCallback
        // runs when the response arrives, so this method returns before any result is known.
        OkGo.<String>post(ApiUrls.BRIDGE_TUNNEL_FERRY_URL)
                .cacheTime(3000L)
                .params("token", token)
                .params("lxbm", lxbm)
                .params("type", type)
                .params("page", 1)
                .params("size", 9999)
                .params("sign", sign)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Three gates run before list parsing: HTTP success, non-empty body, then
                        // code "200". Each failure gets its own message prefixed with the title,
                        // e.g. code "401" gives "桥梁 报文解析错误码：401".
                        if (response != null && response.isSuccessful()) {
                            String json = response.body();
                            LoggerUtils.json(json);

                            // 报文校验
                            if (!StringUtils.isEmpty(json)) {
                                try {
                                    JSONObject object = new JSONObject(json);
                                    // optString returns an empty string when "code" is absent, so
                                    // such a body takes the error-code branch with nothing after
                                    // the colon instead of throwing.
                                    String code = object.optString("code");

                                    if ("200".equals(code)) {
                                        // The body is parsed a second time inside doBridgeJson;
                                        // the title plus a space serves as its message prefix.
                                        doBridgeJson(title + " ", json, callback);
                                    } else {
                                        callback.onFailure(title + " 报文解析错误码：" + code);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    callback.onFailure(title + " 报文解析异常");
                                }
                            } else {
                                callback.onFailure(title + " 报文解析为空");
                            }
                        } else {
                            callback.onFailure(title + " 报文请求失败");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // The raw response body is forwarded as the failure message, without the
                        // title prefix used on the other failure paths, and then logged.
                        super.onError(response);
                        callback.onFailure(response.body());
                        LoggerUtils.logD(TAG, "onError----:" + response.body());
                    }
                });
    }

    /**
     * 病害名称
     */
    public void requestDiseaseName(Context context, String id, SelectContract.Callback callback) {
        // Same guard as the other requests: without context or callback nothing is sent and no
        // callback fires.
        if (context == null || callback == null) {
            return;
        }
        callback.onStart();

        String token = SpUtils.getString(context, "token");

        // Only token and id are signed, matching the three params posted below.
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("id", id);
        String sign = RxHttpTool.getSign(map);

        OkGo.<String>post(ApiUrls.DISEASE_NAME_URL)
                .cacheTime(3000L)
                .params("token", token)
                .params("id", id)
                .params("sign", sign)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callback.onFailure(response.body());
                        LoggerUtils.logD(TAG, "onError----:" + response.body());
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null && response.isSuccessful()) {
                            String json = response.body();
                            LoggerUtils.json(json);

                            // 报文校验
                            if (!StringUtils.isEmpty(json)) {
                                try {
                                    JSONObject object = new JSONObject(json);
                                    String code = object.optString("code");

                                    // Any code other than "200" fails with the TOAST_04 prefix,
                                    // e.g. "病害名称 报文解析错误码：500"; a "200" body is parsed by doJson as
                                    // a top-level data array.
                                    if ("200".equals(code)) {
                                        doJson(TOAST_04, json, callback);
                                    } else {
                                        callback.onFailure(TOAST_04 + "报文解析错误码：" + code);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    callback.onFailure(TOAST_04 + "报文解析异常");
                                }
                            } else {
                                callback.onFailure(TOAST_04 + "报文解析为空");
                            }
                        } else {
                            callback.onFailure(TOAST_04 + "报文请求失败");
                        }
                    }
                });
    }

    /**
     * 病害类型
     */
    public void requestDiseaseType(Context context, String FixedSortCode,
                                   SelectContract.Callback callback) {
        if (context == null || callback == null) {
            return;
        }
        callback.onStart();

        // Both area_id and token come from preferences; FixedSortCode is passed through as given,
        // under the same key in the map and in params so the signature matches what is posted.
        String areaId = SpUtils.getString(context, "area_id");
        String token = SpUtils.getString(context, "token");

        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("FixedSortCode", FixedSortCode);
        map.put("area_id", areaId);
        String sign = RxHttpTool.getSign(map);

        OkGo.<String>post(ApiUrls.DISEASE_TYPE_URL)
                .cacheTime(3000L)
                .params("token", token)
                .params("FixedSortCode", FixedSortCode)
                .params("area_id", areaId)
                .params("sign", sign)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        // Same error handling as the other requests: the raw body becomes the
                        // failure message.
                        super.onError(response);
                        callback.onFailure(response.body());
                        LoggerUtils.logD(TAG, "onError----:" + response.body());
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null && response.isSuccessful()) {
                            String json = response.body();
                            LoggerUtils.json(json);

                            // 报文校验
                            if (!StringUtils.isEmpty(json)) {
                                try {
                                    JSONObject object = new JSONObject(json);
                                    String code = object.optString("code");

                                    if ("200".equals(code)) {
                                        // Disease types share the generic parser, so the server
                                        // must return "data" as an array.
                                        doJson(TOAST_03, json, callback);
                                    } else {
                                        callback.onFailure(TOAST_03 + "报文解析错误码：" + code);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    callback.onFailure(TOAST_03 + "报文解析异常");
                                }
                            } else {
                                callback.onFailure(TOAST_03 + "报文解析为空");
                            }
                        } else {
                            callback.onFailure(TOAST_03 + "报文请求失败");
                        }
                    }
                });
    }

    /**
     * 问题类型
     */
    public void requestProblemType(Context context, SelectContract.Callback callback) {
        if (context == null || callback == null) {
            return;
        }
        callback.onStart();

        // Problem types need no caller argument; the request is scoped only by the stored area_id
        // and token.
        String areaId = SpUtils.getString(context, "area_id");
        String token = SpUtils.getString(context, "token");

        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("area_id", areaId);
        String sign = RxHttpTool.getSign(map);

        OkGo.<String>post(ApiUrls.PROBLEM_TYPE_URL)
                .cacheTime(3000L)
                .params("token", token)
                .params("area_id", areaId)
                .params("sign", sign)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callback.onFailure(response.body());
                        LoggerUtils.logD(TAG, "onError----:" + response.body());
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null && response.isSuccessful()) {
                            String json = response.body();
                            LoggerUtils.json(json);

                            // 报文校验
                            if (!StringUtils.isEmpty(json)) {
                                try {
                                    JSONObject object = new JSONObject(json);
                                    String code = object.optString("code");

                                    if ("200".equals(code)) {
                                        // A successful body is parsed with the TOAST_00 prefix, so
                                        // its failures read "问题类型 ...".
                                        doJson(TOAST_00, json, callback);
                                    } else {
                                        callback.onFailure(TOAST_00 + "报文解析错误码：" + code);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    callback.onFailure(TOAST_00 + "报文解析异常");
                                }
                            } else {
                                callback.onFailure(TOAST_00 + "报文解析为空");
                            }
                        } else {
                            callback.onFailure(TOAST_00 + "报文请求失败");
                        }
                    }
                });
    }

    /**
     * 接办单位
     */
    public void requestUnit(Context context, String type, String reportType,
                            String isSelf, SelectContract.Callback callback) {
        if (context == null || callback == null) {
            return;
        }

        // type only chooses the endpoint: "road" selects ROAD_UNIT_URL, any other value including
        // null keeps UNIT_URL, since "road".equals(null) is false. type itself is never posted.
        String url = ApiUrls.UNIT_URL;
        if ("road".equals(type)) {
            url = ApiUrls.ROAD_UNIT_URL;
        }
        LoggerUtils.logD(TAG, "接办单位type：" + type);
        LoggerUtils.logD(TAG, "接办单位report_type：" + reportType);
        LoggerUtils.logD(TAG, "接办单位url：" + url);

        // Logging happens before onStart, so the chosen URL is recorded even though the request
        // runs asynchronously.
        callback.onStart();

        String userId = SpUtils.getString(context, "user_id");
        String token = SpUtils.getString(context, "token");

        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("user_id", userId);
        // reportType is sent under the key "type" here, whereas requestUnitPeople sends it as
        // "report_type"; map and params must use the same key for the signature to match.
        map.put("type", reportType);
        map.put("isSelf", isSelf);
        // As in the bridge request, page 1 and size 9999 fetch all units in one page.
        map.put("page", String.valueOf(1));
        map.put("size", String.valueOf(9999));
        String sign = RxHttpTool.getSign(map);

        OkGo.<String>post(url)
                .cacheTime(3000L)
                .params("token", token)
                .params("user_id", userId)
                .params("type", reportType)
                .params("isSelf", isSelf)
                .params("page", 1)
                .params("size", 9999)
                .params("sign", sign)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callback.onFailure(response.body());
                        LoggerUtils.logD(TAG, "onError----:" + response.body());
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null && response.isSuccessful()) {
                            String json = response.body();
                            LoggerUtils.json(json);

                            // 报文校验
                            if (!StringUtils.isEmpty(json)) {
                                try {
                                    JSONObject object = new JSONObject(json);
                                    String code = object.optString("code");

                                    if ("200".equals(code)) {
                                        // Units are parsed by doJson, so failures carry the
                                        // TOAST_01 prefix, e.g. "接办单位 报文解析异常".
                                        doJson(TOAST_01, json, callback);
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

    /**
     * 接办人员
     */
    public void requestUnitPeople(Context context, String type, String reportType,
                                  String jbdwId, SelectContract.Callback callback) {
        if (context == null || callback == null) {
            return;
        }

        // Same "road" switch as requestUnit, choosing between the two staff endpoints.
        String url = ApiUrls.UNIT_PEOPLE_URL;
        if ("road".equals(type)) {
            url = ApiUrls.ROAD_UNIT_PEOPLE_URL;
        }

        callback.onStart();

        String userId = SpUtils.getString(context, "user_id");
        String token = SpUtils.getString(context, "token");

        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("user_id", userId);
        // jbdwId is passed through unchecked; the signed map holds token, user_id, report_type and
        // jbdw_id, the four values posted below.
        map.put("report_type", reportType);
        map.put("jbdw_id", jbdwId);
        String sign = RxHttpTool.getSign(map);

        OkGo.<String>post(url)
                .cacheTime(3000L)
                .params("token", token)
                .params("user_id", userId)
                .params("report_type", reportType)
                .params("jbdw_id", jbdwId)
                .params("sign", sign)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callback.onFailure(response.body());
                        LoggerUtils.logD(TAG, "onError----:" + response.body());
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null && response.isSuccessful()) {
                            String json = response.body();
                            LoggerUtils.json(json);

                            // 报文校验
                            if (!StringUtils.isEmpty(json)) {
                                try {
                                    JSONObject object = new JSONObject(json);
                                    String code = object.optString("code");

                                    if ("200".equals(code)) {
                                        // Staff lists are parsed by doJson with the TOAST_02
                                        // prefix.
                                        doJson(TOAST_02, json, callback);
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
                            // A null or unsuccessful response reaching onSuccess is reported as
                            // "接办人员 报文请求失败".
                            callback.onFailure(TOAST_02 + "报文请求失败");
                        }
                    }
                });
    }

}
