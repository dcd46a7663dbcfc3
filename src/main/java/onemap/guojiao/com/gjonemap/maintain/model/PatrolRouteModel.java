/*
 * Fetches the patrol route over HTTP and reports the result through a
 * PatrolRouteContract.RouteListener. getPatrolRoute reads the stored user_id and token, signs
 * them, and posts them with OkGo. The callback checks the response, the body and code "200" before
 * passing the body to doJson, which fills a PatrolRoute. Each request that gets past the null
 * guard ends in exactly one onSuccess or onFail call.
 */
package onemap.guojiao.com.gjonemap.maintain.model;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

import onemap.peldavio.com.gjonemap.ApiUrls;
import onemap.guojiao.com.gjonemap.mvp.contract.PatrolRouteContract;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;
import onemap.peldavio.com.gjonemap.tools.RxHttpTool;
import onemap.guojiao.com.gjonemap.tools.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.SpUtils;

public class PatrolRouteModel {

    /**
     * Parses the body a second time, apart from the code check, and needs a "data" object. Without
     * it, getJSONObject throws and onFail is called.
     */
    private void doJson(String jsonStr, PatrolRouteContract.RouteListener listener) {
        boolean success = true;
        PatrolRoute route = new PatrolRoute();
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            JSONObject data = jsonObject.getJSONObject("data");
            // optInt returns 0 for a missing or non-numeric key, and optString returns "" for a
            // missing "lcs".
            route.setMonth(data.optInt("month"));
            route.setWeek(data.optInt("week"));
            route.setPatrol(data.optString("lcs"));
        } catch (JSONException e) {
            success = false;
            e.printStackTrace();
        }
        if (success) {
            // A route is rejected only when both counters are zero or negative. For example, month
            // 0 and week 3 still reaches onSuccess, while month 0 and week 0 calls onFail.
            if (route.getMonth() <= 0 && route.getWeek() <= 0) {
                listener.onFail();
            } else {
                listener.onSuccess(route);
            }
        } else {
            listener.onFail();
        }
        LoggerUtils.logD("PatrolRouteModel", "jsonStr----:" + jsonStr);
        LoggerUtils.logD("PatrolRouteModel", "route.toString()----:" + route.toString());
    }

    /**
     * 获取巡查路线
     */
    public void getPatrolRoute(Context context, PatrolRouteContract.RouteListener listener) {
        // With a null context or listener the method returns without any callback, so callers get
        // no result at all.
        if (context == null || listener == null) {
            return;
        }
        String user_id = SpUtils.getString(context, "user_id");
        String token = SpUtils.getString(context, "token");
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("user_id", user_id);
        // The sign covers only token and user_id. The sign itself goes out as a third parameter
        // and is not part of the signed map.
        String sign = RxHttpTool.getSign(params);
        // 3 * 1000L sets a 3000 ms cache time for this request.
        OkGo.<String>post(ApiUrls.PATROL_ROUTE)
                .cacheTime(3 * 1000L)
                .params("token", token)
                .params("user_id", user_id)
                .params("sign", sign)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response == null || !response.isSuccessful()) {
                            listener.onFail();
                            return;
                        }
                        String result = response.body();

                        LoggerUtils.json(result);
                        if (StringUtils.isEmpty(result)) {
                            listener.onFail();
                        } else {
                            try {
                                JSONObject json = new JSONObject(result);
                                String code = json.optString("code");
                                // The code is compared as a string, so a JSON number 200 also
                                // matches, because optString turns it into "200".
                                if ("200".equals(code)) {
                                    doJson(result, listener);
                                } else {
                                    listener.onFail();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                listener.onFail();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        listener.onFail();
                        LoggerUtils.logD("PatrolRouteModel", "onError----:" + response.body());
                    }
                });
    }


}
