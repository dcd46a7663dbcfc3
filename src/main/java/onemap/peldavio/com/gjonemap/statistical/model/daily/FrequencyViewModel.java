/*
 * Posts two signed form requests built from the stored user_id and token, and turns their JSON
 * replies into callback calls. One reply yields a pair of month and week counts; the other yields
 * two parallel lists of month/count entries read from the "wt" and "xc" arrays. In each public
 * method, the onSuccess handler checks the HTTP result, the empty body and the "code" field, then
 * hands the raw body to a private parser that parses the string a second time. The count path
 * never reports an error and falls back to (0, 0) on every failure, while the list path calls
 * onStart first and reports each failure through onError with a message. No state is kept between
 * calls.
 */
package onemap.peldavio.com.gjonemap.statistical.model.daily;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tools.guojiao.com.gjtools.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import onemap.peldavio.com.gjonemap.ApiUrls;
import onemap.peldavio.com.gjonemap.data.loader.FrequencyPresenter;
import onemap.peldavio.com.gjonemap.statistical.entity.daily.Frequency;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;
import onemap.peldavio.com.gjonemap.tools.RxHttpTool;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.SpUtils;

/**
 * 巡查频率 view model
 */

public class FrequencyViewModel {
    /**
     * 查询巡查频率（month、week）
     *
     * @param context  context
     * @param callback callback
     */
    public void requestFrequencyData(Context context, final FrequencyPresenter.FrequencyCountCallback callback) {
        // Without a context the stored credentials cannot be read, and without a callback there is
        // nowhere to deliver, so the call is dropped silently with no callback at all.
        if (context == null || callback == null) {
            return;
        }
        String account = SpUtils.getString(context, "user_id");
        String password = SpUtils.getString(context, "token");
        // The count request always sends type "1"; the value goes into both the signature map and
        // the posted fields.
        String type = "1";
        // The map mirrors every posted field except sign, because the sign is computed from it; a
        // field added to the post must be added here too, with the same value.
        Map<String, String> params = new HashMap<>();
        params.put("token", password);
        params.put("user_id", account);
        params.put("type", type);
        String sign = RxHttpTool.getSign(params);

        // The reply arrives asynchronously through the StringCallback; the method itself returns
        // as soon as execute is called.
        OkGo.<String>post(ApiUrls.URL_FREQUENCY_DATA)
                .cacheTime(3 * 1000)
                .params("token", password)
                .params("user_id", account)
                .params("type", type)
                .params("sign", sign)
                .execute(new StringCallback() {
                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        // A failed request is reported as zero counts, the same outcome as an
                        // empty or rejected reply, so the caller cannot tell failure from real
                        // zeros.
                        callback.onCountUpdated(0, 0);
                        LoggerUtils.logD("FrequencyViewModel", "onError----:" + response.body());
                    }

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        // A null response or a false isSuccessful() is handled the same as onError:
                        // zero counts.
                        if (response == null || !response.isSuccessful()) {
                            callback.onCountUpdated(0, 0);
                            return;
                        }
                        String jsonStr = response.body();
                        LoggerUtils.json(jsonStr);

                        if (StringUtils.isEmpty(jsonStr)) {
                            callback.onCountUpdated(0, 0);
                            return;
                        }

                        // Starts false so that both a reply whose code is not "200" and one that
                        // cannot be parsed fall into the zero-count branch.
                        boolean isSucceed = false;
                        try {
                            JSONObject jsonObject = new JSONObject(jsonStr);
                            // optString also turns a numeric 200 into "200", so the code matches
                            // whether it is sent as a number or a string.
                            String code = jsonObject.optString("code");
                            if ("200".equals(code)) {
                                isSucceed = true;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        if (isSucceed) {
                            // The body is parsed again inside doFrequencyJson; the object built
                            // here serves only the code check.
                            doFrequencyJson(jsonStr, callback);
                        } else {
                            callback.onCountUpdated(0, 0);
                        }
                    }
                });
    }

    /**
     * 处理 巡查频率
     *
     * @param jsonStr  jsonStr
     * @param callback callback
     */
    private void doFrequencyJson(String jsonStr, FrequencyPresenter.FrequencyCountCallback callback) {
        LoggerUtils.logD("FrequencyViewModel", "json----:" + jsonStr);

        // The zero defaults stay when "data" is missing or not an object, since getJSONObject then
        // throws and the catch only logs; optInt also yields 0 for a missing or non-numeric key.
        int month = 0;
        int week = 0;
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            JSONObject data = jsonObject.getJSONObject("data");
            month = data.optInt("month");
            week = data.optInt("week");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Negative counts are clamped to 0 independently, e.g. month -2 and week 7 are delivered
        // as (0, 7).
        callback.onCountUpdated(month < 0 ? 0 : month, week < 0 ? 0 : week);
    }

    /**
     * 巡查情况列表
     *
     * @param context  context
     * @param type     type
     * @param areaCode areaCode
     * @param callback callback
     */
    public void requestFrequencyListData(Context context, int type, String areaCode,
                                         final FrequencyPresenter.FrequencyCallback callback) {
        if (context == null || callback == null) {
            return;
        }
        // onStart is signalled before the reply is checked, so every request that passes the null
        // checks gets a start, later followed by onError or onFrequencyLoaded.
        callback.onStart();

        // type 为 1 或 2 时不传区域
        if (type == 1 || type == 2) {
            // The blank area_id is set before the signature map is built, so the sign and the
            // posted field agree.
            areaCode = "";
        }

        String account = SpUtils.getString(context, "user_id");
        String password = SpUtils.getString(context, "token");
        Map<String, String> params = new HashMap<>();
        params.put("token", password);
        params.put("user_id", account);
        params.put("type", String.valueOf(type));
        params.put("area_id", areaCode);
        String sign = RxHttpTool.getSign(params);

        OkGo.<String>post(ApiUrls.URL_FREQUENCY_LIST)
                .cacheTime(3 * 1000)
                .params("token", password)
                .params("user_id", account)
                .params("type", type)
                .params("area_id", areaCode)
                .params("sign", sign)
                .execute(new StringCallback() {
                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        // Unlike the count path, the list path forwards the raw error body as the
                        // message.
                        callback.onError(response.body());
                        LoggerUtils.logD("FrequencyViewModel", "巡查情况 onError----:" + response.body());
                    }

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        if (response == null || !response.isSuccessful()) {
                            callback.onError("巡查情况 报文请求失败");
                            return;
                        }
                        String jsonStr = response.body();
                        LoggerUtils.json(jsonStr);

                        if (StringUtils.isEmpty(jsonStr)) {
                            callback.onError("巡查情况 报文解析为空");
                            return;
                        }

                        // Starts true and is cleared by the code check or by the catch, each of
                        // which has already called onError, so the parser runs only for a "200"
                        // reply.
                        boolean isSucceed = true;
                        try {
                            JSONObject jsonObject = new JSONObject(jsonStr);
                            String code = jsonObject.optString("code");
                            if (!"200".equals(code)) {
                                isSucceed = false;
                                callback.onError("巡查情况 报文解析错误码：" + code);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            isSucceed = false;
                            callback.onError("巡查情况 报文解析异常");
                        }

                        if (isSucceed) {
                            doFrequencyListJson(jsonStr, callback);
                        }
                    }
                });
    }

    /**
     * 处理 巡查情况列表
     *
     * @param jsonStr  jsonStr
     * @param callback callback
     */
    private void doFrequencyListJson(String jsonStr, FrequencyPresenter.FrequencyCallback callback) {
        LoggerUtils.logD("FrequencyViewModel", "巡查情况 jsonStr----:" + jsonStr);

        // frequencyList collects the "wt" entries and reportList the "xc" entries; entry i of one
        // list pairs with entry i of the other, which is why the sizes are compared at the end.
        List<Frequency> frequencyList = new ArrayList<>();
        List<Frequency> reportList = new ArrayList<>();
        boolean isSucceed = true;
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            JSONObject data = jsonObject.getJSONObject("data");
            // getJSONArray throws when "wt" (or later "xc") is missing, which ends in the catch
            // with a parse-error message even if the other array was read.
            JSONArray wtArray = data.getJSONArray("wt");
            if (wtArray != null && wtArray.length() > 0) {
                int length = wtArray.length();
                for (int i = 0; i < length; i++) {
                    Frequency frequency = new Frequency();
                    JSONObject wtJson = (JSONObject) wtArray.get(i);
                    // optString and optInt give "" and 0 when month or count is missing.
                    String month = wtJson.optString("month");
                    frequency.setMonth(month);
                    int count = wtJson.optInt("count");
                    frequency.setCount(count);
                    frequencyList.add(frequency);
                }
            }

            JSONArray xcArray = data.getJSONArray("xc");
            if (xcArray != null && xcArray.length() > 0) {
                int length = xcArray.length();
                for (int i = 0; i < length; i++) {
                    Frequency frequency = new Frequency();
                    JSONObject wtJson = (JSONObject) xcArray.get(i);
                    String month = wtJson.optString("month");
                    frequency.setMonth(month);
                    int count = wtJson.optInt("count");
                    frequency.setCount(count);
                    reportList.add(frequency);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            isSucceed = false;
            callback.onError("巡查情况 报文解析异常");
        }

        if (isSucceed) {
            // Both lists empty gives the "no data" error; e.g. 6 "wt" entries and 6 "xc" entries
            // give onFrequencyLoaded, while 6 and 5 give a parse-error message instead of partial
            // data.
            if (frequencyList.size() > 0 || reportList.size() > 0) {
                if (frequencyList.size() == reportList.size()) {
                    callback.onFrequencyLoaded(frequencyList, reportList);
                } else {
                    callback.onError("巡查情况 报文解析异常");
                }
            } else {
                callback.onError("巡查情况 暂无数据");
            }
        }
    }
}
