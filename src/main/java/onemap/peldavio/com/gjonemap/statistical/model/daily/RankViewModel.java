/*
 * Posts one signed form request for per-area rows, filtered by a collection_time keyword and an
 * area id, and maps each element of the top-level "data" array into a DailyRank. requestData calls
 * onStart and screens the reply in onSuccess (HTTP result, empty body, "code" equal to "200"). It
 * then hands the raw body to doJson, which parses it again and delivers either the list or an
 * error message. An empty array counts as an error, and no state is kept between calls.
 */
package onemap.peldavio.com.gjonemap.statistical.model.daily;

import android.content.Context;
import android.text.TextUtils;

import tools.guojiao.com.gjtools.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import onemap.peldavio.com.gjonemap.ApiUrls;
import onemap.peldavio.com.gjonemap.data.loader.RankPresenter;
import onemap.peldavio.com.gjonemap.statistical.entity.daily.DailyRank;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;
import onemap.peldavio.com.gjonemap.tools.RxHttpTool;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.SpUtils;

/**
 * 月度排名 view model
 */

public class RankViewModel {
    public void requestData(Context context, String keyword, String areaCode,
                            final RankPresenter.RankCallback callback) {
        // A null or empty keyword aborts before onStart, so the caller gets no callback at all; an
        // empty areaCode, by contrast, is still sent.
        if (context == null || StringUtils.isEmpty(keyword) || callback == null) {
            return;
        }
        callback.onStart();

        String account = SpUtils.getString(context, "user_id");
        String password = SpUtils.getString(context, "token");
        Map<String, String> params = new HashMap<>();
        params.put("token", password);
        params.put("user_id", account);
        params.put("collection_time", keyword);
        params.put("area_id", areaCode);
        // The sign is computed from the same four entries (token, user_id, collection_time,
        // area_id) that are posted alongside it.
        String sign = RxHttpTool.getSign(params);

        OkGo.<String>post(ApiUrls.URL_RANK)
                .cacheTime(3 * 1000)
                .params("token", password)
                .params("user_id", account)
                .params("collection_time", keyword)
                .params("area_id", areaCode)
                .params("sign", sign)
                .execute(new StringCallback() {
                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        // The raw error body is forwarded as the message.
                        callback.onError(response.body());
                        LoggerUtils.logD("RankViewModel", "onError----:" + response.body());
                    }

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        if (response == null || !response.isSuccessful()) {
                            callback.onError("月度排名 报文请求失败");
                            return;
                        }
                        String jsonStr = response.body();
                        LoggerUtils.json(jsonStr);

                        // A null or zero-length body is reported as an empty-reply error.
                        if (TextUtils.isEmpty(jsonStr)) {
                            callback.onError("月度排名 报文解析为空");
                            return;
                        }

                        // Starts true and is cleared by the code check or by the catch, each of
                        // which has already called onError, so doJson runs only for a "200" reply.
                        boolean isSucceed = true;
                        try {
                            JSONObject jsonObject = new JSONObject(jsonStr);
                            String code = jsonObject.optString("code");
                            if (!"200".equals(code)) {
                                isSucceed = false;
                                callback.onError("月度排名 报文解析错误码：" + code);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            isSucceed = false;
                            callback.onError("月度排名 报文解析异常");
                        }

                        if (isSucceed) {
                            doJson(jsonStr, callback);
                        }
                    }
                });
    }

    private void doJson(String jsonStr, RankPresenter.RankCallback callback) {
        LoggerUtils.logD("RankViewModel", "jsonStr----:" + jsonStr);

        boolean isSucceed = true;
        List<DailyRank> dailyRankList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // Here "data" is itself the array, not an object holding one; a missing or non-array
            // "data" throws and is reported as a parse error.
            JSONArray dataArray = jsonObject.getJSONArray("data");
            if (dataArray != null && dataArray.length() > 0) {
                int length = dataArray.length();
                for (int i = 0; i < length; i++) {
                    DailyRank rank = new DailyRank();
                    JSONObject wtJson = (JSONObject) dataArray.get(i);

                    // Every field is copied as text through optString, so a missing key gives ""
                    // and a numeric score or pre arrives as its text, e.g. 95.5 becomes "95.5".
                    String name = wtJson.optString("areaName");
                    rank.setArea_name(name);

                    String id = wtJson.optString("areaId");
                    rank.setArea_id(id);

                    String level = wtJson.optString("areaLevel");
                    rank.setArea_level(level);

                    String score = wtJson.optString("zdf");
                    rank.setScore(score);

                    String rate = wtJson.optString("pre");
                    rank.setPre(rate);

                    dailyRankList.add(rank);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            isSucceed = false;
            callback.onError("月度排名 报文解析异常");
        }

        if (isSucceed) {
            // An empty array gives the "no data" error, so onRankLoaded is only called with at
            // least one row.
            if (dailyRankList.size() > 0) {
                callback.onRankLoaded(dailyRankList);
            } else {
                callback.onError("月度排名 暂无数据");
            }
        }
    }
}
