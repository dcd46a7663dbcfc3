/*
 * Fetches inspection frequency statistics from two endpoints and hands the results to UI
 * callbacks. Each public request method reads user_id and token from shared preferences, builds a
 * sign over its parameters and posts them with OkGo. Its StringCallback checks for a successful
 * response, a non-empty body and a "code" of "200" before passing the raw body to a private
 * parser. The parser re-reads the body and reports through the same callback, so each path through
 * the handlers ends in one callback call. The count request turns every failure into a zero count,
 * while the list request reports failures through onError with a message.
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
import onemap.guojiao.com.gjonemap.statistical.entity.Frequency;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;
import onemap.peldavio.com.gjonemap.tools.RxHttpTool;
import onemap.guojiao.com.gjonemap.tools.StringUtils;
import onemap.guojiao.com.gjonemap.view.callback.FrequencyCallbacks.FrequencyCountCallback;
import onemap.guojiao.com.gjonemap.view.callback.FrequencyCallbacks.FrequencyListCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.SpUtils;

public class FrequencyViewModel {
    /**
     * Reads "month" and "week" from "data" with optInt, so a missing or non-numeric field becomes
     * 0, and a missing "data" object is caught and leaves both at 0. Example: month 5 and week 0
     * give onCount(5); month 0 and week 2 give onMonthWeek(0, 2); both 0, or both negative, give
     * onCount(0).
     */
    private void doFrequencyJson(String jsonStr, final FrequencyCountCallback callback) {
        LoggerUtils.logD("FrequencyViewModel", "json----:" + jsonStr);
        int count = 0, weekCount = 0;
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            JSONObject dataObject = jsonObject.getJSONObject("data");

            count = dataObject.optInt("month");
            weekCount = dataObject.optInt("week");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (count > 0 || weekCount > 0) {
            // A positive week count takes priority, and the month count is passed along with it
            // even when that count is 0.
            if (weekCount > 0) {
                callback.onMonthWeek(count, weekCount);
            } else {
                callback.onCount(count);
            }
        } else {
            callback.onCount(0);
        }

    }

    /**
     * Builds two parallel lists of month/count pairs in array order: entries of "wt" go to
     * maintenanceList and entries of "xc" go to inspectionList. getJSONArray throws when either
     * key is missing or is not an array. That sets isException, so the whole result is reported as
     * a parse error even if "wt" was already read.
     */
    private void doFrequencyListJson(String jsonStr, final FrequencyListCallback callback) {
        LoggerUtils.logD("FrequencyViewModel", "巡查情况 jsonStr----:" + jsonStr);
        List<Frequency> maintenanceList = new ArrayList<>();
        List<Frequency> inspectionList = new ArrayList<>();

        boolean isException = false;
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            JSONObject dataObject = jsonObject.getJSONObject("data");

            JSONArray wtArray = dataObject.getJSONArray("wt");
            if (wtArray != null && wtArray.length() > 0) {
                int length = wtArray.length();
                for (int i = 0; i < length; i++) {
                    Frequency frequency = new Frequency();
                    JSONObject obj = (JSONObject) wtArray.get(i);
                    frequency.setMonth(obj.optString("month"));
                    frequency.setCount(obj.optInt("count"));
                    maintenanceList.add(frequency);
                }
            }

            JSONArray xcArray = dataObject.getJSONArray("xc");
            if (xcArray != null && xcArray.length() > 0) {
                int length = xcArray.length();
                for (int i = 0; i < length; i++) {
                    Frequency frequency = new Frequency();
                    JSONObject obj = (JSONObject) xcArray.get(i);
                    frequency.setMonth(obj.optString("month"));
                    frequency.setCount(obj.optInt("count"));
                    inspectionList.add(frequency);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
            isException = true;
        }

        if (!isException) {
            if (maintenanceList.size() > 0 || inspectionList.size() > 0) {
                // The two lists must line up one-to-one: if "wt" has 3 entries and "xc" has 2,
                // nothing is delivered and the parse-error message is sent instead.
                if (maintenanceList.size() != inspectionList.size()) {
                    callback.onError("巡查情况 报文解析异常");
                } else {
                    callback.onSuccess(maintenanceList, inspectionList);
                }
            } else {
                // Both arrays empty is reported as no data through onError, not as an empty
                // success.
                callback.onError("巡查情况 暂无数据");
            }
        } else {
            callback.onError("巡查情况 报文解析异常");
        }

    }

    /**
     * Requests the summary counts with a fixed "type" of "1". When context or callback is null it
     * returns before sending anything, and no callback is ever called.
     */
    public void requestFrequencyData(final Context context, final FrequencyCountCallback callback) {
        if (null == context || null == callback) {
            return;
        }

        String userId = SpUtils.getString(context, "user_id");
        String token = SpUtils.getString(context, "token");

        // getSign receives only this map, so the sign covers exactly these entries, which match
        // the params posted below apart from sign itself.
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("user_id", userId);
        map.put("type", "1");

        String sign = RxHttpTool.getSign(map);

        OkGo.<String>post(ApiUrls.FREQUENCY_URL)
                .cacheTime(3000L)
                .params("token", token)
                .params("user_id", userId)
                .params("type", "1")
                .params("sign", sign)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A transport failure is reported as a zero count rather than as an error,
                        // so the UI sees it the same way as an empty result.
                        callback.onCount(0);
                        LoggerUtils.logD("FrequencyViewModel", "onError----:" + response.body());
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

                                    // The body is parsed here only to read "code", and
                                    // doFrequencyJson parses the same string again. Any code other
                                    // than "200", including a missing one that optString returns
                                    // as "", gives a zero count.
                                    if ("200".equals(codeStr)) {
                                        doFrequencyJson(jsonStr, callback);
                                    } else {
                                        callback.onCount(0);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    callback.onCount(0);
                                }
                            } else {
                                callback.onCount(0);
                            }
                        } else {
                            callback.onCount(0);
                        }
                    }
                });
    }

    /**
     * Requests the per-month maintenance and inspection counts. type is posted as an int param but
     * signed as its string form, so both carry the same digits.
     */
    public void requestFrequencyListData(final Context context, int type, String areaId, final FrequencyListCallback callback) {
        if (null == context || null == callback) {
            return;
        }

        // types 1 and 2 are requested without an area filter
        if (type == 1 || type == 2) {
            // This runs before the map is built, so the blank area is both signed and sent.
            areaId = "";
        }

        String userId = SpUtils.getString(context, "user_id");
        String token = SpUtils.getString(context, "token");

        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("user_id", userId);
        map.put("type", String.valueOf(type));
        map.put("area_id", areaId);

        String sign = RxHttpTool.getSign(map);

        OkGo.<String>post(ApiUrls.FREQUENCY_LIST_URL)
                .cacheTime(3000L)
                .params("token", token)
                .params("user_id", userId)
                .params("type", type)
                .params("area_id", areaId)
                .params("sign", sign)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The raw error body is passed straight through as the message.
                        callback.onError(response.body());
                        LoggerUtils.logD("FrequencyViewModel", "巡查情况 onError----:" + response.body());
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

                                    // Only "200" reaches the parser. Any other code is appended to
                                    // the message, and an unparsable body, an empty body or an
                                    // unsuccessful response each get their own fixed message.
                                    if ("200".equals(codeStr)) {
                                        doFrequencyListJson(jsonStr, callback);
                                    } else {
                                        callback.onError("巡查情况 报文解析错误码：" + codeStr);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    callback.onError("巡查情况 报文解析异常");
                                }
                            } else {
                                callback.onError("巡查情况 报文解析为空");
                            }
                        } else {
                            callback.onError("巡查情况 报文请求失败");
                        }
                    }
                });
    }

}
