/*
 * Loads the current user's responsible routes for this week (type 1) or this month (type 2) and
 * reports them to a ResponsibleRouteCallback. getResponsibleRouteList signs and posts the stored
 * token and user id together with type. The response handler checks HTTP success, a non-empty body
 * and a code of "200", then doJson turns the "data" array into ResponsibleRoute objects. type
 * chooses the callback method on each path: 1 goes to onRoutesUpdated or onError, 2 goes to
 * onRoutesLoaded or onFailure, and any other value produces no callback at all.
 */
package onemap.peldavio.com.gjonemap.maintain.model;

import android.content.Context;

import tools.guojiao.com.gjtools.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import onemap.peldavio.com.gjonemap.ApiUrls;
import onemap.peldavio.com.gjonemap.maintain.entity.ResponsibleRoute;
import onemap.guojiao.com.gjonemap.presenter.ResponsibleRoutePresenter.ResponsibleRouteCallback;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;
import onemap.peldavio.com.gjonemap.tools.RxHttpTool;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.SpUtils;

/**
 * 负责路线Model 负责本周/本月路线
 */

public class ResponsibleRouteModel {

    /**
     * 报文成功回调
     * @param jsonStr  报文内容
     * @param type  本周工作1 本月工作2
     * @param callback 监听器
     */
    private void doJson(String jsonStr, int type, ResponsibleRouteCallback callback) {
        // Separates a parse failure from an empty result so that failedToast gets the right
        // message.
        boolean isParsed = true;
        List<ResponsibleRoute> dataList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // Throws when "data" is missing or is not an array, which the catch below reports as
            // "报文解析异常".
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            if (jsonArray != null && jsonArray.length() > 0) {
                int size = jsonArray.length();
                for (int i = 0; i < size; i++) {
                    ResponsibleRoute responsibleRoute = new ResponsibleRoute();
                    JSONObject json = (JSONObject) jsonArray.get(i);
                    // Joins name and code with a newline; optString gives "" for a missing key, so
                    // lxmc "A" with lxbm "B" gives "A\nB", and a missing lxbm gives "A\n".
                    responsibleRoute.setRouteName(json.optString("lxmc") + "\n" + json.optString("lxbm"));
                    // Counts and mileage are copied as strings without any numeric check.
                    responsibleRoute.setTaskTimes(json.optString("rwcs"));
                    responsibleRoute.setPatrolTimes(json.optString("wxccs"));
                    responsibleRoute.setPatrolMileage(json.optString("wsclc"));
                    dataList.add(responsibleRoute);
                }
            }
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
            isParsed = false;
        }
        if (isParsed) {
            // An empty or absent array is reported through failedToast as "暂无数据", not as an empty
            // list.
            if (dataList.size() > 0) {
                if (1 == type) {
                    //更新本周负责路线
                    callback.onRoutesUpdated(dataList);
                } else if (2 == type) {
                    //加载本月负责路线
                    callback.onRoutesLoaded(dataList);
                }
            } else {
                failedToast(type, callback, "暂无数据");
            }
        } else {
            failedToast(type, callback, "报文解析异常");
        }
        // Logged after the callback has run, so it happens on both success and failure.
        LoggerUtils.logD("ResponsibleRouteModel", "jsonStr----:" + jsonStr);
    }

    /**
     * 访问失败回调
     * @param type
     * @param callback
     * @param errorInfo
     */
    private void failedToast(int type, ResponsibleRouteCallback callback, String errorInfo) {
        // Same type switch as doJson: 1 calls onError and 2 calls onFailure, each with a week or
        // month prefix; any other type is dropped silently.
        if (1 == type) {
            callback.onError("本周负责路线 " + errorInfo);
        } else if (2 == type) {
            callback.onFailure("本月负责路线 " + errorInfo);
        }
    }

    /**
     * 请求本周/本月负责路线
     * @param context
     * @param type 判断请求 本周负责路线1  本月负责路线 2
     * @param callback
     */
    public void getResponsibleRouteList(final Context context, final int type, final ResponsibleRouteCallback callback) {
        // Unlike the success paths, there is no onStart call here, and no check that type is 1 or
        // 2.
        if (context == null || callback == null) {
            return;
        }
        final String userId = SpUtils.getString(context, "user_id");
        final String token = SpUtils.getString(context, "token");
        Map<String, String> postParams = new HashMap<>();
        postParams.put("token", token);
        postParams.put("user_id", userId);
        // Signed as text, so for type 1 the sign covers "1", matching the value sent below.
        postParams.put("type", String.valueOf(type));
        String sign = RxHttpTool.getSign(postParams);
        OkGo.<String>post(ApiUrls.RESPONSIBLE_ROUTE_LIST)
                .cacheTime(3000)
                .params("token", token)
                .params("user_id", userId)
                .params("type", type)
                .params("sign", sign)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        String body = response.body();
                        // Uses the raw error body as the message; a null body becomes "本周负责路线
                        // null" for type 1 through string concatenation.
                        failedToast(type, callback, body);
                        LoggerUtils.logD("ResponsibleRouteModel", "onError----:" + body);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // A null response or a non-2xx status is reported before the body is read.
                        if (response == null || !response.isSuccessful()) {
                            failedToast(type, callback, "报文请求失败");
                            return;
                        }
                        String body = response.body();
                        LoggerUtils.json(body);
                        if (StringUtils.isEmpty(body)) {
                            failedToast(type, callback, "报文解析为空");
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            String codeStr = jsonObject.optString("code");
                            // optString lets a numeric 200 match "200"; any other code is passed
                            // on in the failure message.
                            if ("200".equals(codeStr)) {
                                //获取报文成功
                                doJson(body, type, callback);
                            } else {
                                //获取报文失败
                                failedToast(type, callback, "报文解析错误码：" + codeStr);
                            }
                        } catch (JSONException jsonException) {
                            // Catches a body that is not a JSON object, for example an HTML error
                            // page, and reports it as a parse error.
                            jsonException.printStackTrace();
                            failedToast(type, callback, "报文解析异常");
                        }
                    }
                });
    }

}
