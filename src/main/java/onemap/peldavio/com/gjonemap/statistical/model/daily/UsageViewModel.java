/*
 * Fetches usage figures for one area from two HTTP endpoints and hands them to presenter
 * callbacks. requestData posts for a login count and total login time, and requestListData posts
 * for per-area total times that become chart entries. Each call reads user_id and token from
 * SpUtils, signs the fields with RxHttpTool.getSign and posts them through OkGo. It accepts the
 * body only when its "code" equals "200" and then passes it to the matching private parser. The
 * single-value path turns every failure into the pair "0","0", while the list path reports
 * failures as onError messages.
 */
package onemap.peldavio.com.gjonemap.statistical.model.daily;

import android.content.Context;

import tools.guojiao.com.gjtools.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import com.lzy.okgo.model.Response;
import com.garbelix.chart.ChartEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import onemap.peldavio.com.gjonemap.ApiUrls;
import onemap.peldavio.com.gjonemap.data.loader.UsagePresenter.UsageCallback;
import onemap.peldavio.com.gjonemap.data.loader.UsagePresenter.UsageListCallback;
import onemap.peldavio.com.gjonemap.data.util.StatisticalUtils;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;
import onemap.peldavio.com.gjonemap.tools.RxHttpTool;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.SpUtils;

public class UsageViewModel {

    /**
     * Parses the body a second time, after requestData has already checked its code, and reads the
     * "data" object. Both values start at "0", so a parse failure still reaches the callback with
     * zeros.
     */
    private void doJson(String jsonStr, UsageCallback callback) {
        LoggerUtils.logD("UsageViewModel", "jsonStr----:" + jsonStr);
        String loginCount = "0";
        String loginTotalTime = "0";
        try {
            // getJSONObject throws when "data" is missing or is not an object, which skips both
            // reads and keeps the "0" defaults.
            JSONObject jsonObject = new JSONObject(jsonStr).getJSONObject("data");
            // 使用登录次数
            loginCount = jsonObject.optString("loginCount");
            // 使用总时长
            loginTotalTime = StatisticalUtils.formatSecondsAsHours(jsonObject.optString("loginTotalTime"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // optString returns "" for a missing key, so the empty checks turn an absent field into
        // "0"; for example, data {"loginTotalTime":"3600"} with no loginCount yields count "0".
        callback.onUsageLoaded(StringUtils.isEmpty(loginCount) ? "0" : loginCount,
                StringUtils.isEmpty(loginTotalTime) ? "0" : loginTotalTime);
    }

    /**
     * Builds one ChartEntity per element of data.list. isSuc separates a body that could not be
     * parsed from one that parsed but held no rows, and the two cases produce different onError
     * texts.
     */
    private void doListJson(String jsonStr, UsageListCallback callback) {
        LoggerUtils.logD("UsageViewModel", "总时长 jsonStr----:" + jsonStr);
        List<ChartEntity> entities = new ArrayList<>();
        boolean isSuc = false;
        try {
            JSONObject jsonObject = new JSONObject(jsonStr).getJSONObject("data");
            // getJSONArray throws when "list" is missing, so isSuc stays false and the parse-error
            // message is sent.
            JSONArray jsonArray = jsonObject.getJSONArray("list");
            if (jsonArray != null && jsonArray.length() > 0) {
                int count = jsonArray.length();
                for (int i = 0; i < count; i++) {
                    ChartEntity entity = new ChartEntity();
                    // The area name becomes the entry's unit, and the time string is converted to
                    // a number by StatisticalUtils.parseHours for the chart value.
                    JSONObject jsonObj = (JSONObject) jsonArray.get(i);
                    entity.setUnit(jsonObj.optString("area_name"));
                    entity.setData(StatisticalUtils.parseHours(jsonObj.optString("loign_total_time")));

                    entities.add(entity);
                }
            }
            // Reached only when every element has been converted without a JSONException.
            isSuc = true;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // For example, "list":[] leaves isSuc true and the list empty, which gives the no-data
        // message, while a missing "list" gives the parse-error message.
        if (isSuc) {
            if (entities.size() > 0) {
                // 开始展示列表
                callback.onUsageListLoaded(entities);
            } else {
                callback.onError("本周使用总时长 暂无数据");
            }
        } else {
            callback.onError("本周使用总时长 报文解析异常");
        }
    }

    /**
     * Returns without any callback when context or callback is null. Otherwise it calls onStart at
     * once, and the asynchronous response later ends in onUsageLoaded on every branch, never in an
     * error callback.
     */
    public void requestData(Context context, String areaId, UsageCallback callback) {
        if (context == null || callback == null) return;

        callback.onStart();

        // Credentials are read from preferences on each call, so the request uses whatever values
        // are stored at that moment.
        String userId = SpUtils.getString(context, "user_id");
        String token = SpUtils.getString(context, "token");

        // This map holds the same fields as the post below, except sign itself, so the signature
        // covers exactly the values that are sent.
        Map<String, String> param = new HashMap<>();
        param.put("token", token);
        param.put("user_id", userId);
        param.put("area_id", areaId);
        String sign = RxHttpTool.getSign(param);

        OkGo.<String>post(ApiUrls.USAGE_STATISTICS_URL)
                .cacheTime(3000)
                .params("token", token)
                .params("user_id", userId)
                .params("area_id", areaId)
                .params("sign", sign)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // 请求异常，则展示默认值0
                        callback.onUsageLoaded("0", "0");
                        LoggerUtils.logD("UsageViewModel", "onError----:" + response.body());
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // A null or unsuccessful response falls back to the zero pair, the same as
                        // a transport error.
                        if (response != null && response.isSuccessful()) {
                            String resJson = response.body();
                            LoggerUtils.json(resJson);

                            if (!StringUtils.isEmpty(resJson)) {
                                try {
                                    JSONObject jsonObject = new JSONObject(resJson);
                                    // optString gives the text form of a number, so both
                                    // "code":200 and "code":"200" pass; a missing code gives ""
                                    // and takes the zero path.
                                    String code = jsonObject.optString("code");
                                    if ("200".equals(code)) {
                                        // 报文请求成功
                                        doJson(resJson, callback);
                                    } else {
                                        // 报文请求失败
                                        callback.onUsageLoaded("0", "0");
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    callback.onUsageLoaded("0", "0");
                                }
                            } else {
                                // 报文为空
                                callback.onUsageLoaded("0", "0");
                            }
                        } else {
                            // 请求异常
                            callback.onUsageLoaded("0", "0");
                        }
                    }
                });
    }

    /**
     * Follows the same sequence as requestData against the list URL. Every failure goes to onError
     * with a descriptive message instead of default values.
     */
    public void requestListData(Context context, String areaId, UsageListCallback callback) {
        if (context == null || callback == null) return;

        callback.onStart();

        String userId = SpUtils.getString(context, "user_id");
        String token = SpUtils.getString(context, "token");

        Map<String, String> param = new HashMap<>();
        param.put("token", token);
        param.put("user_id", userId);
        param.put("area_id", areaId);
        String sign = RxHttpTool.getSign(param);

        OkGo.<String>post(ApiUrls.USAGE_TIME_LIST_URL)
                .cacheTime(3000)
                .params("token", token)
                .params("user_id", userId)
                .params("area_id", areaId)
                .params("sign", sign)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On a transport failure the body can be empty; in that case a fixed
                        // request-failed message is sent instead of the body.
                        callback.onError(StringUtils.isEmpty(response.body()) ? "本周使用总时长 报文请求失败" : response.body());
                        LoggerUtils.logD("UsageViewModel", "总时长 onError----:" + response.body());
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null && response.isSuccessful()) {
                            String resJson = response.body();
                            LoggerUtils.json(resJson);

                            if (!StringUtils.isEmpty(resJson)) {
                                try {
                                    JSONObject jsonObject = new JSONObject(resJson);
                                    String code = jsonObject.optString("code");
                                    if ("200".equals(code)) {
                                        // 报文请求成功
                                        doListJson(resJson, callback);
                                    } else {
                                        // 报文请求失败
                                        callback.onError("本周使用总时长 报文解析错误码：" + code);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    callback.onError("本周使用总时长 报文解析异常");
                                }
                            } else {
                                // 报文为空
                                callback.onError("本周使用总时长 报文解析为空");
                            }
                        } else {
                            // 请求异常
                            callback.onError("本周使用总时长 报文请求失败");
                        }
                    }
                });
    }
}
