/*
 * Fetches problem statistics: a resolved/unresolved summary and a paged per-area list. Both public
 * methods read user_id and token from shared preferences, sign their parameters through
 * RxHttpTool.getSign and post with OkGo. In onSuccess they check for a successful response, a
 * non-empty body and a "code" of "200" before handing the body to a private parser that reads the
 * "data" object. The summary path never reports an error, since every failure becomes onSuccess(0,
 * 0, "0"), while the list path reports failures through onError with a message.
 */
package onemap.guojiao.com.gjonemap.statistical.model;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import onemap.peldavio.com.gjonemap.ApiUrls;
import onemap.guojiao.com.gjonemap.statistical.entity.ProblemNumber;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;
import onemap.peldavio.com.gjonemap.tools.RxHttpTool;
import onemap.guojiao.com.gjonemap.tools.StringUtils;
import onemap.guojiao.com.gjonemap.view.callback.ProblemCallbacks.ProblemListCallback;
import onemap.guojiao.com.gjonemap.view.callback.ProblemCallbacks.ProblemNumberCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.SpUtils;

public class ProblemViewModel {
    /**
     * Reads "yi" into resolved, "dai" into unresolved and "jjl" into the rate string. optInt and
     * optString turn missing fields into 0 or "", and a missing "data" object is caught and leaves
     * those defaults. onSuccess is called in every case, with an empty rate replaced by "0": for
     * {"data":{"yi":3,"dai":1}} the callback gets (3, 1, "0").
     */
    private void doQuestionNumberJson(String jsonStr, ProblemNumberCallback callback) {
        LoggerUtils.logD("ProblemViewModel", "jsonStr----:" + jsonStr);
        int resolved = 0, unresolved = 0;
        String rate = "";
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            JSONObject dataObject = jsonObject.getJSONObject("data");
            resolved = dataObject.optInt("yi");
            unresolved = dataObject.optInt("dai");
            rate = dataObject.optString("jjl");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        callback.onSuccess(resolved, unresolved, StringUtils.isEmpty(rate) ? "0" : rate);
    }

    /**
     * Posts only token, user_id and sign, and the map holds the same two values so the sign covers
     * what is sent. When context or callback is null it returns silently and never calls back.
     */
    public void requestQuestionNumberData(final Context context, final ProblemNumberCallback callback) {
        if (null == context || null == callback) {
            return;
        }

        String userId = SpUtils.getString(context, "user_id");
        String token = SpUtils.getString(context, "token");

        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("user_id", userId);

        String sign = RxHttpTool.getSign(map);

        OkGo.<String>post(ApiUrls.QUESTION_NUMBER_URL)
                .cacheTime(3000L)
                .params("token", token)
                .params("user_id", userId)
                .params("sign", sign)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Transport failures, non-200 codes, unparsable bodies and empty bodies
                        // all deliver this same zero summary. Callers therefore cannot tell a
                        // failed request from a real result of all zeros.
                        callback.onSuccess(0, 0, "0");
                        LoggerUtils.logD("ProblemViewModel", "onError----:" + response.body());
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (null != response && response.isSuccessful()) {
                            String jsonStr = response.body();
                            LoggerUtils.json(jsonStr);

                            if (!StringUtils.isEmpty(jsonStr)) {
                                try {
                                    JSONObject jsonObject = new JSONObject(jsonStr);
                                    String codeStr = jsonObject.optString("code");

                                    if ("200".equals(codeStr)) {
                                        doQuestionNumberJson(jsonStr, callback);
                                    } else {
                                        callback.onSuccess(0, 0, "0");
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    callback.onSuccess(0, 0, "0");
                                }
                            } else {
                                callback.onSuccess(0, 0, "0");
                            }
                        } else {
                            callback.onSuccess(0, 0, "0");
                        }
                    }
                });
    }

    /**
     * Turns each element of the "list" array inside "data" into a ProblemNumber. It maps area_name
     * to region, mSum to number, mCount to disposal, mCzl to rate and mTime to times. All of them
     * are kept as strings through optString, so a missing key becomes "". A missing "data" or
     * "list" throws and is reported as a parse error.
     */
    private void doQuestionListJson(String jsonStr, final ProblemListCallback callback) {
        LoggerUtils.logD("ProblemViewModel", "列表 jsonStr----:" + jsonStr);

        List<ProblemNumber> problemNumberList = new ArrayList<>();

        boolean isException = false;
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            JSONObject dataObject = jsonObject.getJSONObject("data");

            JSONArray listArray = dataObject.getJSONArray("list");

            if (listArray != null && listArray.length() > 0) {
                int length = listArray.length();
                for (int i = 0; i < length; i++) {
                    ProblemNumber problemNumber = new ProblemNumber();
                    JSONObject itemObj = (JSONObject) listArray.get(i);
                    problemNumber.setRegion(itemObj.optString("area_name"));
                    problemNumber.setNumber(itemObj.optString("mSum"));
                    problemNumber.setDisposal(itemObj.optString("mCount"));
                    problemNumber.setRate(itemObj.optString("mCzl"));
                    problemNumber.setTimes(itemObj.optString("mTime"));

                    problemNumberList.add(problemNumber);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
            isException = true;
        }

        if (!isException) {
            // An empty list is reported through onError as no data rather than as an empty
            // success, so a caller paging through results gets onError whenever a page comes back
            // empty.
            if (problemNumberList.size() > 0) {
                callback.onSuccess(problemNumberList);
            } else {
                callback.onError("问题数目 暂无数据");
            }
        } else {
            callback.onError("问题数目 报文解析异常");
        }
    }

    /**
     * Requests one page of the per-area list. currentPage and pageSize are signed as strings and
     * posted as ints, and date and areaId are signed and posted as given.
     */
    public void requestQuestionListData(final Context context, int currentPage, int pageSize, String date, String areaId, final ProblemListCallback callback) {
        if (null == context || null == callback) {
            return;
        }

        String userId = SpUtils.getString(context, "user_id");
        String token = SpUtils.getString(context, "token");

        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("user_id", userId);
        map.put("page", String.valueOf(currentPage));
        map.put("size", String.valueOf(pageSize));
        map.put("time", date);
        map.put("area_id", areaId);

        String sign = RxHttpTool.getSign(map);

        OkGo.<String>post(ApiUrls.QUESTION_LIST_URL)
                .cacheTime(3000L)
                .params("token", token)
                .params("user_id", userId)
                .params("page", currentPage)
                .params("size", pageSize)
                .params("time", date)
                .params("area_id", areaId)
                .params("sign", sign)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The raw error body becomes the message.
                        callback.onError(response.body());
                        LoggerUtils.logD("ProblemViewModel", "列表 onError----:" + response.body());
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (null != response && response.isSuccessful()) {
                            String jsonStr = response.body();
                            LoggerUtils.json(jsonStr);

                            if (!StringUtils.isEmpty(jsonStr)) {
                                try {
                                    JSONObject jsonObject = new JSONObject(jsonStr);
                                    String codeStr = jsonObject.optString("code");

                                    // Only code "200" reaches the parser. Any other code,
                                    // including a missing one read as "", is appended to the error
                                    // message below.
                                    if ("200".equals(codeStr)) {
                                        doQuestionListJson(jsonStr, callback);
                                    } else {
                                        callback.onError("问题数目 报文解析错误码：" + codeStr);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    callback.onError("问题数目 报文解析异常");
                                }
                            } else {
                                callback.onError("问题数目 报文解析为空");
                            }
                        } else {
                            callback.onError("问题数目 报文请求失败");
                        }
                    }
                });
    }

}
