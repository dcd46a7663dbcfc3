/*
 * Loads patrol score details for an area and collection time from two HTTP endpoints and delivers
 * them through a PatrolDetailsCallback. requestData fetches a list of per-area patrol details, and
 * requestScoreData fetches a single score record. Each call reads token and user_id from SpUtils,
 * signs the fields and posts them with OkGo. It checks that "code" is "200" before handing the
 * body to doJson or doScoreJson. The class holds no fields, so calls share nothing but the stored
 * credentials and the callback the caller passes in.
 */
package onemap.peldavio.com.gjonemap.statistical.model.patroldetails;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import onemap.peldavio.com.gjonemap.ApiUrls;
import onemap.peldavio.com.gjonemap.patrol.data.PatrolDetailsPresenter.PatrolDetailsCallback;
import onemap.peldavio.com.gjonemap.statistical.entity.patroldetails.PatrolDetails;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;
import onemap.peldavio.com.gjonemap.tools.RxHttpTool;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjtools.SpUtils;

public class PatrolDetailsModel {

    /**
     * Unlike the other parsers here, this one expects "data" to be an array itself rather than an
     * object holding a list. It maps each element to a PatrolDetails and reports either the list
     * or one of two error messages.
     */
    private void doJson(String jsonStr, PatrolDetailsCallback callback) {
        LoggerUtils.logD("PatrolDetailsModel", "jsonStr----:" + jsonStr);
        List<PatrolDetails> patrolDetailsList = new ArrayList<>();
        boolean isSuc = false;
        try {
            // Throws when "data" is missing or is not an array, which leaves isSuc false and leads
            // to the parse-error message.
            JSONArray jsonArray = new JSONObject(jsonStr).getJSONArray("data");
            if (jsonArray != null && jsonArray.length() > 0) {
                int count = jsonArray.length();
                for (int i = 0; i < count; i++) {
                    PatrolDetails patrolDetails = new PatrolDetails();
                    // Fields are read with optString, so a missing key leaves "" in that property
                    // rather than failing the whole row.
                    JSONObject jsonObj = (JSONObject) jsonArray.get(i);
                    patrolDetails.setAreaId(jsonObj.optString("areaId"));
                    patrolDetails.setAreaName(jsonObj.optString("areaName"));
                    // 总分值
                    patrolDetails.setPatrolScore(jsonObj.optString("zdf"));
                    // 月巡查频次分值
                    patrolDetails.setMonthFrequencyScore(jsonObj.optString("yxcpc"));
                    // 月巡查覆盖率分值
                    patrolDetails.setMonthCoverageScore(jsonObj.optString("yxcfgl"));
                    // 周巡查情况分值
                    patrolDetails.setWeekSituationScore(jsonObj.optString("zxcqk"));
                    // 已巡查数
                    patrolDetails.setHasPatrolTimes(jsonObj.optString("xcSum"));
                    // 未巡查数
                    patrolDetails.setPatrolTimes(jsonObj.optString("wxccs"));
                    // 月巡查覆盖率
                    patrolDetails.setMonthCoverage(jsonObj.optString("cfgl"));
                    // The keys yi, er, san and si feed the first, second, third and fourth week
                    // counts, in that order.
                    patrolDetails.setFirstWeekTimes(jsonObj.optString("yi"));
                    patrolDetails.setSecondWeekTimes(jsonObj.optString("er"));
                    patrolDetails.setThirdWeekTimes(jsonObj.optString("san"));
                    patrolDetails.setFourthWeekTimes(jsonObj.optString("si"));

                    patrolDetailsList.add(patrolDetails);
                }
            }
            // Set only after every row has been built, so a JSONException part way through
            // discards the partial list.
            isSuc = true;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // For example, "data":[] parses cleanly but yields no rows, so the no-data message is
        // sent, not onListLoaded.
        if (isSuc) {
            if (patrolDetailsList.size() > 0) {
                callback.onListLoaded(patrolDetailsList);
            } else {
                callback.onError("巡查详情 暂无数据");
            }
        } else {
            callback.onError("巡查详情 报文解析异常");
        }
    }

    /**
     * Reads only the first element of "data" into one PatrolDetails. It also fills areaLevel and
     * scqxpm, which doJson does not read, and skips the patrol counts and weekly figures.
     */
    private void doScoreJson(String jsonStr, PatrolDetailsCallback callback) {
        LoggerUtils.logD("PatrolDetailsModel", "得分 jsonStr----:" + jsonStr);
        PatrolDetails patrolDetails = new PatrolDetails();

        boolean isSuc = false;
        try {
            JSONArray jsonArray = new JSONObject(jsonStr).getJSONArray("data");
            // With an empty array nothing is copied, yet isSuc still becomes true, so
            // onDetailsLoaded receives a fresh PatrolDetails whose setters never ran.
            if (jsonArray != null && jsonArray.length() > 0) {
                JSONObject jsonObj = (JSONObject) jsonArray.get(0);
                patrolDetails.setAreaId(jsonObj.optString("areaId"));
                patrolDetails.setAreaName(jsonObj.optString("areaName"));
                patrolDetails.setAreaLevel(jsonObj.optString("areaLevel"));
                patrolDetails.setPatrolScore(jsonObj.optString("zdf"));
                patrolDetails.setMonthFrequencyScore(jsonObj.optString("yxcpc"));
                patrolDetails.setMonthCoverageScore(jsonObj.optString("yxcfgl"));
                patrolDetails.setWeekSituationScore(jsonObj.optString("zxcqk"));
                patrolDetails.setScqxpm(jsonObj.optString("scqxpm"));
            }

            isSuc = true;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (isSuc) {
            // Only a JSONException prevents this call; any element beyond the first is ignored.
            callback.onDetailsLoaded(patrolDetails);
        } else {
            callback.onError("得分 报文解析异常");
        }
    }

    /**
     * Returns without any callback when context or callback is null. Otherwise it calls onStart,
     * then the response ends in onListLoaded or onError.
     */
    public void requestData(Context context, String areaId, String collection_time, PatrolDetailsCallback callback) {
        if (context == null || callback == null) return;

        callback.onStart();

        String userId = SpUtils.getString(context, "user_id");
        String token = SpUtils.getString(context, "token");

        // The map carries the same five fields as the post below, so collection_time and area_id
        // are covered by the signature along with the credentials.
        Map<String, String> param = new HashMap<>();
        param.put("token", token);
        param.put("user_id", userId);
        param.put("collection_time", collection_time);
        param.put("area_id", areaId);
        String sign = RxHttpTool.getSign(param);

        OkGo.<String>post(ApiUrls.PATROL_DETAILS_URL)
                .cacheTime(3000)
                .params("token", token)
                .params("user_id", userId)
                .params("collection_time", collection_time)
                .params("area_id", areaId)
                .params("sign", sign)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The raw body from response.body() is passed on unprefixed, unlike the
                        // messages built in onSuccess.
                        callback.onError(response.body());
                        LoggerUtils.logD("PatrolDetailsModel", "onError----:" + response.body());
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // A null or unsuccessful response is reported with the fixed
                        // request-failed text rather than the body.
                        if (response != null && response.isSuccessful()) {
                            String resJson = response.body();
                            LoggerUtils.json(resJson);

                            if (!StringUtils.isEmpty(resJson)) {
                                try {
                                    JSONObject jsonObject = new JSONObject(resJson);
                                    // optString turns a numeric code into text, so 200 and "200"
                                    // both succeed; any other value is appended to the error
                                    // message, for example "500" after the prefix.
                                    String code = jsonObject.optString("code");
                                    if ("200".equals(code)) {
                                        // 报文请求成功
                                        doJson(resJson, callback);
                                    } else {
                                        // 报文请求失败
                                        callback.onError("巡查详情 报文解析错误码：" + code);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    callback.onError("巡查详情 报文解析异常");
                                }
                            } else {
                                // 报文为空
                                callback.onError("巡查详情 报文解析为空");
                            }
                        } else {
                            // 请求异常
                            callback.onError("巡查详情 报文请求失败");
                        }
                    }
                });
    }

    /**
     * Uses the same fields, signing and code check as requestData, but posts to the score URL,
     * parses with doScoreJson and prefixes its messages differently.
     */
    public void requestScoreData(Context context, String areaId, String collection_time, PatrolDetailsCallback callback) {
        if (context == null || callback == null) return;

        callback.onStart();

        String userId = SpUtils.getString(context, "user_id");
        String token = SpUtils.getString(context, "token");

        Map<String, String> param = new HashMap<>();
        param.put("token", token);
        param.put("user_id", userId);
        param.put("collection_time", collection_time);
        param.put("area_id", areaId);
        String sign = RxHttpTool.getSign(param);

        OkGo.<String>post(ApiUrls.PATROL_SCORE_URL)
                .cacheTime(3000)
                .params("token", token)
                .params("user_id", userId)
                .params("collection_time", collection_time)
                .params("area_id", areaId)
                .params("sign", sign)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // As in requestData, the raw body is forwarded and may be empty when the
                        // request failed before any body was read.
                        callback.onError(response.body());
                        LoggerUtils.logD("PatrolDetailsModel", "得分 onError----:" + response.body());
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
                                        doScoreJson(resJson, callback);
                                    } else {
                                        // 报文请求失败
                                        callback.onError("得分 报文解析错误码：" + code);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    callback.onError("得分 报文解析异常");
                                }
                            } else {
                                // 报文为空
                                callback.onError("得分 报文解析为空");
                            }
                        } else {
                            // 请求异常
                            callback.onError("得分 报文请求失败");
                        }
                    }
                });
    }
}
