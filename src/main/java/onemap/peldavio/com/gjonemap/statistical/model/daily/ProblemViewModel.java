/*
 * Posts two signed form requests built from the stored user_id and token. One fetches a paged list
 * of per-area rows; the other fetches three summary values read from "yi", "dai" and "jjl". Each
 * public method screens the reply in its onSuccess handler (HTTP result, empty body, "code" equal
 * to "200"), then passes the raw body to a private parser, which parses it again. The list path
 * reports every failure through onError with a message and treats an empty list as an error, while
 * the summary path never errors and falls back to (0, 0, "0"). No state is kept between calls.
 */
package onemap.peldavio.com.gjonemap.statistical.model.daily;

import android.content.Context;

import tools.guojiao.com.gjtools.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import onemap.peldavio.com.gjonemap.ApiUrls;
import onemap.peldavio.com.gjonemap.data.loader.ProblemPresenter;
import onemap.peldavio.com.gjonemap.statistical.entity.daily.ProblemNumber;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;
import onemap.peldavio.com.gjonemap.tools.RxHttpTool;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.SpUtils;

/**
 * 问题数目 view model
 */

public class ProblemViewModel {

    /**
     * 问题数目列表
     *
     * @param context  context
     * @param page     page
     * @param size     size
     * @param type     type
     * @param areaCode areaCode
     * @param callback callback
     */
    public void requestQuestionListData(Context context, int page, int size, String type, String areaCode,
                                        final ProblemPresenter.ProblemListCallback callback) {
        // A missing context or callback drops the request silently, with no callback made.
        if (context == null || callback == null) {
            return;
        }

        String account = SpUtils.getString(context, "user_id");
        String password = SpUtils.getString(context, "token");
        Map<String, String> params = new HashMap<>();
        params.put("token", password);
        params.put("user_id", account);
        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(size));
        // The type argument is sent under the key "time", both in the signature map and in the
        // post.
        params.put("time", type);
        params.put("area_id", areaCode);
        // The sign covers exactly the map entries, which mirror every posted field, so both must
        // be changed together when fields change.
        String sign = RxHttpTool.getSign(params);

        OkGo.<String>post(ApiUrls.URL_QUESTION_LIST)
                .cacheTime(3 * 1000)
                .params("token", password)
                .params("user_id", account)
                .params("page", page)
                .params("size", size)
                .params("time", type)
                .params("area_id", areaCode)
                .params("sign", sign)
                .execute(new StringCallback() {
                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        // The raw error body is forwarded as the message.
                        callback.onError(response.body());
                        LoggerUtils.logD("ProblemViewModel", "列表 onError----:" + response.body());
                    }

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        if (response == null || !response.isSuccessful()) {
                            callback.onError("问题数目 报文请求失败");
                            return;
                        }
                        String jsonStr = response.body();
                        LoggerUtils.json(jsonStr);

                        if (StringUtils.isEmpty(jsonStr)) {
                            callback.onError("问题数目 报文解析为空");
                            return;
                        }

                        // Starts true and is cleared by the code check or by the catch, each of
                        // which has already called onError, so parsing runs only for a "200"
                        // reply.
                        boolean isSucceed = true;
                        try {
                            JSONObject jsonObject = new JSONObject(jsonStr);
                            String code = jsonObject.optString("code");
                            if (!"200".equals(code)) {
                                isSucceed = false;
                                callback.onError("问题数目 报文解析错误码：" + code);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            isSucceed = false;
                            callback.onError("问题数目 报文解析异常");
                        }

                        if (isSucceed) {
                            doQuestionListJson(jsonStr, callback);
                        }
                    }
                });
    }

    /**
     * 处理 问题数目列表
     *
     * @param jsonStr  jsonStr
     * @param callback callback
     */
    private void doQuestionListJson(String jsonStr, ProblemPresenter.ProblemListCallback callback) {
        LoggerUtils.logD("ProblemViewModel", "列表 jsonStr----:" + jsonStr);

        List<ProblemNumber> problemList = new ArrayList<>();
        boolean isSucceed = true;
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            JSONObject data = jsonObject.getJSONObject("data");
            // getJSONArray throws when "data" or "list" is missing, which is reported as a parse
            // error rather than as empty data.
            JSONArray listArray = data.getJSONArray("list");
            if (listArray != null && listArray.length() > 0) {
                int length = listArray.length();
                for (int i = 0; i < length; i++) {
                    ProblemNumber problem = new ProblemNumber();
                    JSONObject wtJson = (JSONObject) listArray.get(i);
                    String city = wtJson.optString("area_name");
                    problem.setRegion(city);

                    // Counts and the time value are kept as strings; a missing key gives "" from
                    // optString, which is replaced by "0".
                    String number = wtJson.optString("mSum");
                    if (StringUtils.isEmpty(number)) {
                        number = "0";
                    }
                    problem.setNumber(number);

                    String processed = wtJson.optString("mCount");
                    if (StringUtils.isEmpty(processed)) {
                        processed = "0";
                    }
                    problem.setDisposal(processed);

                    String rate = wtJson.optString("mCzl");
                    if (StringUtils.isEmpty(rate)) {
                        // A missing rate defaults to "0.00%".
                        rate = "0.00%";
                    }

                    // 没有问题时处置率按 0 显示
                    if (StringUtils.toInt(number) <= 0) {
                        rate = "0.0%";
                    }
                    problem.setRate(rate);

                    String times = wtJson.optString("mTime");
                    if (StringUtils.isEmpty(times)) {
                        times = "0";
                    }
                    problem.setTimes(times);

                    problemList.add(problem);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            isSucceed = false;
            callback.onError("问题数目 报文解析异常");
        }

        if (isSucceed) {
            // An empty "list" array is reported as a "no data" error rather than an empty success,
            // so onProblemsLoaded is only called with at least one row.
            if (problemList.size() > 0) {
                callback.onProblemsLoaded(problemList);
            } else {
                callback.onError("问题数目 暂无数据");
            }
        }
    }

    /**
     * 查询问题数目
     *
     * @param context  context
     * @param callback callback
     */
    public void requestQuestionNumberData(Context context, final ProblemPresenter.ProblemNumberCallback callback) {
        // A missing context or callback drops the request silently, with no callback made.
        if (context == null || callback == null) {
            return;
        }

        String account = SpUtils.getString(context, "user_id");
        String password = SpUtils.getString(context, "token");
        Map<String, String> params = new HashMap<>();
        params.put("token", password);
        params.put("user_id", account);
        // Only token and user_id are signed and sent; this request has no paging or area fields.
        String sign = RxHttpTool.getSign(params);

        OkGo.<String>post(ApiUrls.URL_QUESTION_NUMBER)
                .cacheTime(3 * 1000)
                .params("token", password)
                .params("user_id", account)
                .params("sign", sign)
                .execute(new StringCallback() {
                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        // Every failure of this request produces the same zero result (0, 0, "0"),
                        // which cannot be told apart from a genuine zero reply.
                        callback.onProblemNumberLoaded(0, 0, "0");
                        LoggerUtils.logD("ProblemViewModel", "onError----:" + response.body());
                    }

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        if (response == null || !response.isSuccessful()) {
                            callback.onProblemNumberLoaded(0, 0, "0");
                            return;
                        }
                        String jsonStr = response.body();
                        LoggerUtils.json(jsonStr);

                        if (StringUtils.isEmpty(jsonStr)) {
                            callback.onProblemNumberLoaded(0, 0, "0");
                            return;
                        }

                        // Starts false so that both a non-"200" code and an unparsable body go to
                        // the zero result.
                        boolean isSucceed = false;
                        try {
                            JSONObject jsonObject = new JSONObject(jsonStr);
                            String code = jsonObject.optString("code");
                            if ("200".equals(code)) {
                                isSucceed = true;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        if (isSucceed) {
                            doQuestionNumberJson(jsonStr, callback);
                        } else {
                            callback.onProblemNumberLoaded(0, 0, "0");
                        }
                    }
                });
    }

    /**
     * 处理 问题数目
     *
     * @param jsonStr  jsonStr
     * @param callback callback
     */
    private void doQuestionNumberJson(String jsonStr, ProblemPresenter.ProblemNumberCallback callback) {
        LoggerUtils.logD("ProblemViewModel", "jsonStr----:" + jsonStr);


        // These defaults survive a missing or non-object "data", since the catch only logs; optInt
        // gives 0 for a missing or non-numeric "yi" or "dai".
        int yi = 0;
        int dai = 0;
        String jiangji = "";
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            JSONObject data = jsonObject.getJSONObject("data");
            yi = data.optInt("yi");
            dai = data.optInt("dai");
            jiangji = data.optString("jjl");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // An empty or missing "jjl" is delivered as "0"; e.g. data {"yi":3,"dai":1} gives (3, 1,
        // "0").
        callback.onProblemNumberLoaded(yi, dai, StringUtils.isEmpty(jiangji) ? "0" : jiangji);
    }
}
