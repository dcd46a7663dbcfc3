/*
 * Fetches one page of routes still awaiting patrol for an area, collection time and type, then
 * passes the rows and paging data to an UnfinishedPatrolCallback. requestData signs the page, size
 * and filter fields with the stored token and posts them with OkGo. When the body's code is "200"
 * it hands the body to doJson. That method reads data.isLastPage, data.total and data.list, then
 * reports either the route list with its paging flags or an error message.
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
import onemap.peldavio.com.gjonemap.patrol.data.UnfinishedPatrolPresenter.UnfinishedPatrolCallback;
import onemap.peldavio.com.gjonemap.statistical.entity.patroldetails.UnFinishedPatrol;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;
import onemap.peldavio.com.gjonemap.tools.RxHttpTool;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjtools.SpUtils;

public class PatrolUnFinishModel {

    /**
     * Builds one UnFinishedPatrol per row of data.list, filling only the road name and road code.
     * It forwards isLastPage and total so the caller can decide whether to request the next page.
     */
    private void doJson(String jsonStr, UnfinishedPatrolCallback callback) {
        LoggerUtils.logD("PatrolUnFinishModel", "jsonStr----:" + jsonStr);
        List<UnFinishedPatrol> unFinishedPatrolList = new ArrayList<>();
        // These starting values never reach the callback: if "data" cannot be read, isSuc stays
        // false and only onError is called.
        boolean isLastPage = true;
        int total = 0;
        boolean isSuc = false;
        try {
            JSONObject jsonObject = new JSONObject(jsonStr).getJSONObject("data");
            // optBoolean gives false and optInt gives 0 when a key is missing, so a "data" object
            // without paging keys reports a page that is not the last, with a total of 0.
            isLastPage = jsonObject.optBoolean("isLastPage");
            total = jsonObject.optInt("total");
            LoggerUtils.logD("PatrolUnFinishModel", "isLastPage----:" + isLastPage);
            LoggerUtils.logD("PatrolUnFinishModel", "total----:" + total);
            JSONArray jsonArray = jsonObject.getJSONArray("list");
            if (jsonArray != null && jsonArray.length() > 0) {
                int count = jsonArray.length();
                for (int i = 0; i < count; i++) {
                    UnFinishedPatrol unFinishedPatrol = new UnFinishedPatrol();
                    JSONObject jsonObj = (JSONObject) jsonArray.get(i);
                    unFinishedPatrol.setRoadName(jsonObj.optString("lxmc"));
                    unFinishedPatrol.setRoadCode(jsonObj.optString("lxbm"));

                    unFinishedPatrolList.add(unFinishedPatrol);
                }
            }

            isSuc = true;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // For example, data {"isLastPage":false,"total":25,"list":[two rows]} gives
        // onUnfinishedLoaded(two routes, false, 25), while an empty list gives the no-data
        // message.
        if (isSuc) {
            if (unFinishedPatrolList.size() > 0) {
                callback.onUnfinishedLoaded(unFinishedPatrolList, isLastPage, total);
            } else {
                callback.onError("未巡查路线 暂无数据");
            }
        } else {
            callback.onError("未巡查路线 报文解析异常");
        }
    }

    /**
     * Returns without any callback when context or callback is null. Unlike the other request
     * methods, it makes no onStart call and sends no user_id, only the token.
     */
    public void requestData(Context context, int page, int size, String collection_time, String areaId, String type, UnfinishedPatrolCallback callback) {
        if (context == null || callback == null) return;

        String token = SpUtils.getString(context, "token");

        // page and size go into the map as decimal strings, while the post below uses the int
        // overloads, so the signed map holds the string forms of the same numbers.
        Map<String, String> param = new HashMap<>();
        param.put("token", token);
        param.put("page", String.valueOf(page));
        param.put("size", String.valueOf(size));
        param.put("collection_time", collection_time);
        param.put("area_id", areaId);
        param.put("type", type);
        String sign = RxHttpTool.getSign(param);

        OkGo.<String>post(ApiUrls.UNFINISHED_PATROL_URL)
                .cacheTime(3000)
                .params("token", token)
                .params("page", page)
                .params("size", size)
                .params("collection_time", collection_time)
                .params("area_id", areaId)
                .params("type", type)
                .params("sign", sign)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The raw response body is forwarded as the error text and can be empty on
                        // a transport failure.
                        callback.onError(response.body());
                        LoggerUtils.logD("PatrolUnFinishModel", "onError----:" + response.body());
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
                                    // optString yields "200" for both a numeric and a string code,
                                    // so either form leads to doJson.
                                    if ("200".equals(code)) {
                                        // 报文请求成功
                                        doJson(resJson, callback);
                                    } else {
                                        // 报文请求失败
                                        callback.onError("未巡查路线 报文解析错误码：" + code);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    callback.onError("未巡查路线 报文解析异常");
                                }
                            } else {
                                // 报文为空
                                callback.onError("未巡查路线 报文解析为空");
                            }
                        } else {
                            // 请求异常
                            callback.onError("未巡查路线 报文请求失败");
                        }
                    }
                });
    }
}
