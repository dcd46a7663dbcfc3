/*
 * Loads coverage figures: an overall rate string and a paged list of CoverageDetail rows. Both
 * requests read user_id and token via SpUtils, sign them together with any extra parameters
 * through RxHttpTool.getSign, and post with OkGo. Each handler checks for transport success, a
 * non-empty body and code "200" before a private parser reads the body again. The two requests
 * handle failure differently: requestCoverageData never calls a failure method and answers "0%"
 * instead, while requestCoverageListData reports every failure through onFail. The class holds no
 * fields.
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
import onemap.guojiao.com.gjonemap.common.callback.CoverageCallbacks;
import onemap.guojiao.com.gjonemap.statistical.entity.CoverageDetail;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;
import onemap.peldavio.com.gjonemap.tools.RxHttpTool;
import onemap.guojiao.com.gjonemap.tools.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.SpUtils;

public class CoverageViewModel {

    /**
     * Every failure path, from a network error to a non-200 code or bad JSON, gives the callback
     * "0%", so the caller cannot tell a real zero rate from a failed request.
     */
    public void requestCoverageData(final Context context, final CoverageCallbacks.RateCallback callback) {
        if (null == context || null == callback) {
            return;
        }
        String user_id = SpUtils.getString(context, "user_id");
        String token = SpUtils.getString(context, "token");
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("user_id", user_id);
        String sign = RxHttpTool.getSign(map);
        OkGo.<String>post(ApiUrls.COVERAGE_DATA)
                .cacheTime(3000L)
                .params("token", token)
                .params("user_id", user_id)
                .params("sign", sign)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callback.onSuccess("0%");
                        LoggerUtils.logD("CoverageViewModel", "onError----:" + response.body());
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (null == response || !response.isSuccessful()) { // 接口出错，使用默认返回数据
                            callback.onSuccess("0%");
                            return;
                        }
                        String jsonStr = response.body();
                        LoggerUtils.json(jsonStr);
                        if (StringUtils.isEmpty(jsonStr)) {
                            callback.onSuccess("0%");
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(jsonStr);
                            String code = jsonObject.optString("code");
                            // Only code "200" goes on to parsing; any other code is treated as a
                            // failure and yields "0%".
                            if ("200".equals(code)) {
                                doCoverageJson(jsonStr, callback);
                            } else {
                                callback.onSuccess("0%");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callback.onSuccess("0%");
                        }
                    }
                });
    }

    /**
     * Passes the data field through as text, so data of "12.5" arrives as "12.5". When data is
     * missing or empty the callback gets "0" with no percent sign, unlike the "0%" that the
     * failure paths deliver.
     */
    private void doCoverageJson(String jsonStr, CoverageCallbacks.RateCallback callback) {
        LoggerUtils.logD("CoverageViewModel", "jsonStr----:" + jsonStr);
        // Starts empty so that a parse failure falls through to the "0" answer instead of
        // throwing.
        String data = "";
        try {
            JSONObject jo = new JSONObject(jsonStr);
            data = jo.optString("data");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callback.onSuccess(StringUtils.isEmpty(data) ? "0" : data);
    }

    /**
     * page and size are signed as decimal strings but posted as ints, so the two forms have to
     * match; for example, page 2 is signed as "2" and sent as 2.
     */
    public void requestCoverageListData(final Context context, final String monthTime, final int page, final int size, final CoverageCallbacks.DetailCallback callback) {
        if (null == context || null == callback) {
            return;
        }
        String user_id = SpUtils.getString(context, "user_id");
        String token = SpUtils.getString(context, "token");
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("user_id", user_id);
        map.put("monthTime", monthTime);
        map.put("page", String.valueOf(page));
        map.put("size", String.valueOf(size));
        // The sign covers token, user_id, monthTime, page and size, and is posted itself but not
        // included in the signing.
        String sign = RxHttpTool.getSign(map);
        OkGo.<String>post(ApiUrls.COVERAGE_LIST)
                .cacheTime(3000L)
                .params("token", token)
                .params("user_id", user_id)
                .params("sign", sign)
                .params("monthTime", monthTime)
                .params("page", page)
                .params("size", size)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Unlike the rate request, detail errors reach the caller through onFail,
                        // carrying the response body.
                        callback.onFail(response.body());
                        LoggerUtils.logD("CoverageViewModel", "明细 onError----:" + response.body());
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (null == response || !response.isSuccessful()) {
                            callback.onFail("巡查覆盖率明细 报文请求失败");
                            return;
                        }
                        String jsonStr = response.body();
                        LoggerUtils.json(jsonStr);
                        if (StringUtils.isEmpty(jsonStr)) {
                            callback.onFail("巡查覆盖率明细 报文解析为空");
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(jsonStr);
                            String code = jsonObject.optString("code");
                            // A non-200 code is reported with the code appended to the message, so
                            // code 401 gives a message ending in 401.
                            if ("200".equals(code)) {
                                doCoverageListJson(jsonStr, callback);
                            } else {
                                callback.onFail("巡查覆盖率明细 报文解析错误码：" + code);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callback.onFail("巡查覆盖率明细 报文解析异常");
                        }
                    }
                });
    }

    /**
     * Expects data to be an object whose list key holds the rows. If either is missing or has the
     * wrong type, getJSONObject or getJSONArray throws and the error branch reports a parse
     * failure.
     */
    private void doCoverageListJson(String jsonStr, CoverageCallbacks.DetailCallback callback) {
        LoggerUtils.logD("CoverageViewModel", "明细 jsonStr----:" + jsonStr);
        List<CoverageDetail> list = new ArrayList<>();
        boolean error = false;
        try {
            JSONObject jo = new JSONObject(jsonStr);
            JSONObject data = jo.getJSONObject("data");
            JSONArray jsonArray = data.getJSONArray("list");
            if (null != jsonArray && jsonArray.length() > 0) {
                int length = jsonArray.length();
                for (int i = 0; i < length; i++) {
                    // Each row maps area_name to name and copies the four string and double pairs;
                    // optDouble turns a missing sum into NaN.
                    CoverageDetail disease = new CoverageDetail();
                    JSONObject o = (JSONObject) jsonArray.get(i);
                    disease.setName(o.optString("area_name"));
                    disease.setZFgl(o.optString("zFgl"));
                    disease.setZSum(o.optDouble("zSum"));
                    disease.setXFgl(o.optString("xFgl"));
                    disease.setXSum(o.optDouble("xSum"));
                    disease.setYFgl(o.optString("yFgl"));
                    disease.setYSum(o.optDouble("ySum"));
                    disease.setCFgl(o.optString("cFgl"));
                    disease.setCSum(o.optDouble("cSum"));
                    list.add(disease);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            error = true;
        }
        if (error) {
            callback.onFail("巡查覆盖率明细 报文解析异常");
            return;
        }
        // An empty page is reported through onFail as no data, so a caller paging forward sees the
        // end of the list as a failure.
        if (list.size() > 0) {
            callback.onSuccess(list);
        } else {
            callback.onFail("巡查覆盖率明细 暂无数据");
        }
    }

}
