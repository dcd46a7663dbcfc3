/*
 * Fetches usage statistics for an area over HTTP and passes the parsed results to callbacks
 * supplied by the caller. requestData and requestListData each read user_id and token from
 * SpUtils, sign them together with the area id, and POST those four parameters with OkGo to their
 * own endpoint. A response whose code field is "200" is parsed again by doJson, which yields the
 * login count and total time, or by doListJson, which yields one ChartEntity per list item.
 * Request errors, non-200 codes and unreadable bodies become zeros or failure messages. The class
 * holds no state, so the two requests run independently of each other.
 */
package onemap.guojiao.com.gjonemap.statistical.model;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import com.lzy.okgo.model.Response;
import com.garbelix.chart.ChartEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import onemap.peldavio.com.gjonemap.ApiUrls;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;
import onemap.peldavio.com.gjonemap.tools.RxHttpTool;
import onemap.guojiao.com.gjonemap.tools.StringUtils;
import onemap.guojiao.com.gjonemap.usage.callback.ResultCallbacks;
import onemap.peldavio.com.gjonemap.data.util.StatisticalUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.SpUtils;

public class UsageViewModel {

    /**
     * Parses the data object of a successful summary response and calls onResult exactly once.
     * userCount and time start at "0", so a missing data object leaves zeros. optString yields ""
     * for a missing key, and the final isEmpty check, which is also true for the text "null",
     * turns that back into "0". For example, {"data":{"loginCount":"12"}} reports "12" as the
     * count.
     */
    private void doJson(String jsonStr, ResultCallbacks.UsageCallback callback) {
        LoggerUtils.logD("UsageViewModel", "jsonStr----:" + jsonStr);
        String userCount = "0";
        String time = "0";
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            JSONObject data = jsonObject.getJSONObject("data");
            userCount = data.optString("loginCount");
            time = StatisticalUtils.formatSecondsAsHours(data.optString("loginTotalTime"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callback.onResult(StringUtils.isEmpty(userCount) ? "0" : userCount, StringUtils.isEmpty(time) ? "0" : time);
    }

    /**
     * Builds one ChartEntity per element of data.list, with area_name as the unit and the parsed
     * value of loign_total_time as the data. isJsonArray is set only after the whole array has
     * been read, so a JSONException on any element throws away the partial list and reports a
     * parse failure instead. A well-formed but empty list is reported through onFailure as having
     * no data, so onSuccess never receives an empty list.
     */
    private void doListJson(String jsonStr, ResultCallbacks.UsageListCallback callback) {
        LoggerUtils.logD("UsageViewModel", "总时长 jsonStr----:" + jsonStr);
        boolean isJsonArray = false;
        List<ChartEntity> informantsList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            JSONObject data = jsonObject.getJSONObject("data");
            JSONArray list = data.getJSONArray("list");
            if (list != null && list.length() > 0) {
                int size = list.length();
                for (int i = 0; i < size; i++) {
                    ChartEntity entity = new ChartEntity();
                    JSONObject itemObj = (JSONObject) list.get(i);
                    entity.setUnit(itemObj.optString("area_name"));
                    entity.setData(StatisticalUtils.parseHours(itemObj.optString("loign_total_time")));
                    informantsList.add(entity);
                }
            }
            isJsonArray = true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (isJsonArray) {
            if (informantsList.size() > 0) {
                callback.onSuccess(informantsList);
            } else {
                callback.onFailure("本周使用总时长 暂无数据");
            }
        } else {
            callback.onFailure("本周使用总时长 报文解析异常");
        }
    }

    /**
     * Returns without any callback when context or callback is null. The sign is computed over
     * exactly the token, user_id and area_id values that are posted, so any parameter added to the
     * request must also be added to signMap. Request errors and unsuccessful responses report
     * "0","0", so the caller always gets displayable values once the request has been sent.
     */
    public void requestData(Context context, String areaId, ResultCallbacks.UsageCallback callback) {
        if (context == null) {
            return;
        }
        if (callback == null) {
            return;
        }
        String userId = SpUtils.getString(context, "user_id");
        String token = SpUtils.getString(context, "token");
        Map<String, String> signMap = new HashMap<>();
        signMap.put("token", token);
        signMap.put("user_id", userId);
        signMap.put("area_id", areaId);
        String sign = RxHttpTool.getSign(signMap);
        OkGo.<String>post(ApiUrls.USAGE_URL)
                .cacheTime(3000L)
                .params("token", token)
                .params("user_id", userId)
                .params("area_id", areaId)
                .params("sign", sign)
                .execute(new StringCallback() {

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callback.onResult("0", "0");
                        LoggerUtils.logD("UsageViewModel", "onError----:" + response.body());
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // A null response, or one for which isSuccessful() is false, reports zeros.
                        if (response == null || !response.isSuccessful()) {
                            callback.onResult("0", "0");
                            return;
                        }
                        String body = response.body();
                        LoggerUtils.json(body);
                        if (StringUtils.isEmpty(body)) {
                            callback.onResult("0", "0");
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            // optString turns a numeric code into text, so both "code":200 and
                            // "code":"200" match here; the body is then parsed a second time
                            // inside doJson.
                            String code = jsonObject.optString("code");
                            if ("200".equals(code)) {
                                doJson(body, callback);
                            } else {
                                callback.onResult("0", "0");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callback.onResult("0", "0");
                        }
                    }
                });
    }

    /**
     * Uses the same signing and POST scheme as requestData against the list endpoint, but reports
     * problems through onFailure. The messages distinguish a failed request, an empty body, a
     * non-200 code and a body that cannot be parsed.
     */
    public void requestListData(Context context, String areaId, ResultCallbacks.UsageListCallback callback) {
        if (context == null) {
            return;
        }
        if (callback == null) {
            return;
        }
        String userId = SpUtils.getString(context, "user_id");
        String token = SpUtils.getString(context, "token");
        Map<String, String> signMap = new HashMap<>();
        signMap.put("token", token);
        signMap.put("user_id", userId);
        signMap.put("area_id", areaId);
        String sign = RxHttpTool.getSign(signMap);
        OkGo.<String>post(ApiUrls.USAGE_LIST_URL)
                .cacheTime(3000L)
                .params("token", token)
                .params("user_id", userId)
                .params("area_id", areaId)
                .params("sign", sign)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The failure message is the raw response body, or a request failure
                        // message when there is no body.
                        callback.onFailure(StringUtils.isEmpty(response.body()) ? "本周使用总时长 报文请求失败" : response.body());
                        LoggerUtils.logD("UsageViewModel", "总时长 onError----:" + response.body());
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response == null || !response.isSuccessful()) {
                            callback.onFailure("本周使用总时长 报文请求失败");
                            return;
                        }
                        String body = response.body();
                        LoggerUtils.json(body);
                        if (StringUtils.isEmpty(body)) {
                            callback.onFailure("本周使用总时长 报文解析为空");
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            String code = jsonObject.optString("code");
                            if ("200".equals(code)) {
                                doListJson(body, callback);
                            } else {
                                // The server's code is appended to the message, so a response with
                                // code "500" produces a message ending in 500.
                                callback.onFailure("本周使用总时长 报文解析错误码：" + code);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callback.onFailure("本周使用总时长 报文解析异常");
                        }
                    }
                });
    }
}
