/*
 * Fetches district rankings for a given collection time, from a monthly endpoint and from a yearly
 * one. requestData and requestYearData differ only in URL, log text and message prefix. Each one
 * reads user_id and token from shared preferences, signs token, user_id and collection_time, and
 * posts with OkGo. After checking for a successful response, a non-empty body and code "200", it
 * passes the body to doJson. doJson turns the top-level "data" array into DailyRank objects and
 * reports either the list or an error message through RankListCallback.
 */
package onemap.guojiao.com.gjonemap.statistical.model;

import android.content.Context;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import onemap.peldavio.com.gjonemap.ApiUrls;
import onemap.guojiao.com.gjonemap.statistical.entity.DailyRank;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;
import onemap.peldavio.com.gjonemap.tools.RxHttpTool;
import onemap.guojiao.com.gjonemap.tools.StringUtils;
import onemap.guojiao.com.gjonemap.view.callback.RankCallbacks.RankListCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.SpUtils;

public class RankViewModel {

    // type 1 is the monthly ranking, any other value the yearly one
    private void doJson(String jsonStr, RankListCallback dailyJobCallback, int type) {
        // Unlike the other statistics parsers, this one reads "data" as an array at the top level,
        // not as an object. Each element supplies area_name, score and contrast. optDouble turns a
        // missing or non-numeric score or contrast into NaN rather than 0. A missing "data" array,
        // or one that is not an array, throws and ends in the parse-error message.
        LoggerUtils.logD("RankViewModel", "jsonStr----:" + jsonStr);

        List<DailyRank> dailyRankList = new ArrayList<>();

        boolean isException = false;
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            JSONArray dataArray = jsonObject.getJSONArray("data");

            if (dataArray != null && dataArray.length() > 0) {
                int length = dataArray.length();
                for (int i = 0; i < length; i++) {
                    DailyRank dailyRank = new DailyRank();
                    JSONObject obj = (JSONObject) dataArray.get(i);
                    dailyRank.setArea_name(obj.optString("area_name"));
                    dailyRank.setScore(obj.optDouble("score"));
                    dailyRank.setContrast(obj.optDouble("contrast"));
                    dailyRankList.add(dailyRank);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
            isException = true;
        }

        if (!isException) {
            // Only a non-empty list reaches onSuccess, and an empty array gives the no-data
            // message.
            if (dailyRankList.size() > 0) {
                dailyJobCallback.onSuccess(dailyRankList);
            } else {
                dailyJobCallback.onError((type == 1 ? "区县月度排名 " : "区县年度排名 ") + "暂无数据");
            }
        } else {
            dailyJobCallback.onError((type == 1 ? "区县月度排名 " : "区县年度排名 ") + "报文解析异常");
        }

    }


    /**
     * Monthly ranking request. When date is empty, or context or callback is null, it returns
     * before any request is made and never calls back, so the caller gets no result in that case.
     */
    public void requestData(final Context context, final String date, final RankListCallback dailyJobCallback) {
        if (null == context || StringUtils.isEmpty(date)) {
            return;
        }

        if (null == dailyJobCallback) {
            return;
        }

        String userId = SpUtils.getString(context, "user_id");
        String token = SpUtils.getString(context, "token");

        // collection_time is signed with the same date value that is posted, together with token
        // and user_id.
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("user_id", userId);
        map.put("collection_time", date);

        String sign = RxHttpTool.getSign(map);

        OkGo.<String>post(ApiUrls.RANK_MONTH_URL)
                .cacheTime(3000L)
                .params("token", token)
                .params("user_id", userId)
                .params("collection_time", date)
                .params("sign", sign)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The raw error body is forwarded as the message.
                        dailyJobCallback.onError(response.body());
                        LoggerUtils.logD("RankViewModel", "onError----:" + response.body());
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (null != response && response.isSuccessful()) {
                            String jsonStr = response.body();
                            LoggerUtils.json(jsonStr);

                            // An empty body, a non-200 code and a body that cannot be parsed each
                            // produce a different monthly-prefixed message, and a non-200 code is
                            // appended to its message.
                            if (!TextUtils.isEmpty(jsonStr)) {
                                try {
                                    JSONObject jsonObject = new JSONObject(jsonStr);
                                    String codeStr = jsonObject.optString("code");

                                    if ("200".equals(codeStr)) {
                                        // The third argument must match this endpoint, because
                                        // doJson takes the prefix of its own messages from it.
                                        doJson(jsonStr, dailyJobCallback, 1);

                                    } else {
                                        dailyJobCallback.onError("区县月度排名 报文解析错误码：" + codeStr);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    dailyJobCallback.onError("区县月度排名 报文解析异常");
                                }
                            } else {
                                dailyJobCallback.onError("区县月度排名 报文解析为空");
                            }
                        } else {
                            dailyJobCallback.onError("区县月度排名 报文请求失败");
                        }
                    }
                });
    }

    /**
     * Yearly counterpart of requestData, with the same guards, signed parameters and response
     * checks, posted to RANK_YEAR_URL.
     */
    public void requestYearData(final Context context, final String date, final RankListCallback dailyJobCallback) {
        if (null == context || StringUtils.isEmpty(date)) {
            return;
        }

        if (null == dailyJobCallback) {
            return;
        }

        String userId = SpUtils.getString(context, "user_id");
        String token = SpUtils.getString(context, "token");

        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("user_id", userId);
        map.put("collection_time", date);

        String sign = RxHttpTool.getSign(map);

        OkGo.<String>post(ApiUrls.RANK_YEAR_URL)
                .cacheTime(3000L)
                .params("token", token)
                .params("user_id", userId)
                .params("collection_time", date)
                .params("sign", sign)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The raw error body is forwarded as the message, as in the monthly
                        // request.
                        dailyJobCallback.onError(response.body());
                        LoggerUtils.logD("RankViewModel", "年 onError----:" + response.body());
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (null != response && response.isSuccessful()) {
                            String jsonStr = response.body();
                            LoggerUtils.json(jsonStr);

                            if (!TextUtils.isEmpty(jsonStr)) {
                                try {
                                    JSONObject jsonObject = new JSONObject(jsonStr);
                                    String codeStr = jsonObject.optString("code");

                                    if ("200".equals(codeStr)) {
                                        // Passing 2 makes doJson's messages carry the same yearly
                                        // prefix as the messages below.
                                        doJson(jsonStr, dailyJobCallback, 2);
                                    } else {
                                        dailyJobCallback.onError("区县年度排名 报文解析错误码：" + codeStr);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    dailyJobCallback.onError("区县年度排名 报文解析异常");
                                }
                            } else {
                                dailyJobCallback.onError("区县年度排名 报文解析为空");
                            }
                        } else {
                            dailyJobCallback.onError("区县年度排名 报文请求失败");
                        }
                    }
                });
    }
}
