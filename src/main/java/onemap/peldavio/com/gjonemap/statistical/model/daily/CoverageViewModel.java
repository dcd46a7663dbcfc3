/*
 * Loads patrol coverage figures for the stored user: a single summary value and a paged list of
 * per-area details. Both requests sign the stored token and user_id, plus the month and paging
 * values for the list, and post them with OkGo. The summary path never reports an error and falls
 * back to a zero string instead. The detail path reports failures through onError and parses a
 * nested data.list array into CoverageDetail objects. The two paths share no state; each takes its
 * own CoveragePresenter callback type.
 */
package onemap.peldavio.com.gjonemap.statistical.model.daily;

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
import onemap.peldavio.com.gjonemap.data.loader.CoveragePresenter;
import onemap.peldavio.com.gjonemap.statistical.entity.daily.CoverageDetail;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;
import onemap.peldavio.com.gjonemap.tools.RxHttpTool;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.SpUtils;

public class CoverageViewModel {

    /**
     * Reads "data" as text and always calls onSuccess exactly once, so no outcome of the summary
     * request reaches an error callback.
     */
    private void doCoverageJson(String result, CoveragePresenter.CoverageSuccessCallback callback) {
        LoggerUtils.logD("CoverageViewModel", "jsonStr----:" + result);

        String coverage = "";

        try {
            JSONObject jsonObject = new JSONObject(result);
            // optString returns "" when "data" is absent, and a parse failure leaves coverage at
            // its initial "", so both cases reach the fallback below.
            coverage = jsonObject.optString("data");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // An empty value becomes "0". The failure paths in requestCoverageData send "0%" instead,
        // so the two zero strings differ.
        coverage = StringUtils.isEmpty(coverage) ? "0" : coverage;

        callback.onSuccess(coverage);
    }

    /**
     * Builds CoverageDetail rows from data.list and ends in exactly one callback: onCoverageLoaded
     * for a non-empty list, otherwise onError.
     */
    private void doCoverageListJson(String result, CoveragePresenter.CoverageCallback callback) {
        LoggerUtils.logD("CoverageViewModel", "明细 jsonStr----:" + result);

        List<CoverageDetail> mList = new ArrayList<>();

        boolean isParseSuccess = true;

        try {
            JSONObject jsonObject = new JSONObject(result);

            // "data" must be an object holding a "list" array. If either is missing or has another
            // type, getJSONObject or getJSONArray throws and the reply counts as a parse error.
            JSONObject dataObj = jsonObject.getJSONObject("data");

            JSONArray jsonArray = dataObj.getJSONArray("list");
            if (jsonArray != null && jsonArray.length() > 0) {
                int length = jsonArray.length();

                for (int i = 0; i < length; i++) {
                    CoverageDetail item = new CoverageDetail();

                    JSONObject obj = (JSONObject) jsonArray.get(i);

                    item.setName(obj.optString("area_name"));
                    item.setZFgl(obj.optString("zFgl"));
                    // optDouble yields NaN for a missing or non-numeric sum, while the optString
                    // fields next to it yield "", so a partial row still gets added.
                    item.setZSum(obj.optDouble("zSum"));
                    item.setXFgl(obj.optString("xFgl"));
                    item.setXSum(obj.optDouble("xSum"));
                    item.setYFgl(obj.optString("yFgl"));
                    item.setYSum(obj.optDouble("ySum"));
                    item.setCFgl(obj.optString("cFgl"));
                    item.setCSum(obj.optDouble("cSum"));

                    mList.add(item);
                }
            }
        } catch (JSONException e) {
            isParseSuccess = false;
            e.printStackTrace();
        }

        // An empty "list" array parses fine but ends in the no-data error, which keeps it apart
        // from a malformed reply.
        if (isParseSuccess) {
            if (mList.size() > 0) {
                callback.onCoverageLoaded(mList);
            } else {
                callback.onError("巡查覆盖率明细 暂无数据");
            }
        } else {
            callback.onError("巡查覆盖率明细 报文解析异常");
        }
    }

    /**
     * Posts token, user_id and sign for the coverage summary. Every outcome, including transport
     * errors, non-200 codes and empty bodies, ends in onSuccess with "0%" or the parsed value.
     */
    public void requestCoverageData(final Context context, final CoveragePresenter.CoverageSuccessCallback callback) {
        // Returns without any callback when context or callback is null, and onStart is not called
        // on this path at all.
        if (context == null || callback == null) {
            return;
        }

        String user_id = SpUtils.getString(context, "user_id");

        String token = SpUtils.getString(context, "token");

        // The signed map carries exactly the pairs posted besides sign.
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("user_id", user_id);

        String sign = RxHttpTool.getSign(map);

        OkGo
                .<String>post(ApiUrls.COVERAGE_URL)
                .cacheTime(3000)
                .params("token", token)
                .params("user_id", user_id)
                .params("sign", sign)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                        // Transport failures are turned into a zero coverage value rather than an
                        // error, so the view always gets a value to show.
                        callback.onSuccess("0%");

                        LoggerUtils.logD("CoverageViewModel", "onError----:" + response.body());
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null && response.isSuccessful()) {
                            String jsonStr = response.body();

                            LoggerUtils.json(jsonStr);

                            boolean isNull = StringUtils.isEmpty(jsonStr);
                            if (!isNull) {
                                try {
                                    JSONObject jsonObject = new JSONObject(jsonStr);
                                    String code = jsonObject.optString("code");
                                    // Only a code equal to "200" goes on to parsing; any other
                                    // code, such as "500" or a missing code (""), gives "0%".
                                    if ("200".equals(code)) {
                                        doCoverageJson(jsonStr, callback);
                                    } else {
                                        callback.onSuccess("0%");
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    callback.onSuccess("0%");
                                }
                            } else {
                                callback.onSuccess("0%");
                            }
                        } else {
                            callback.onSuccess("0%");
                        }
                    }
                });
    }

    /**
     * Requests one page of per-area coverage details for monthTime; page and size go to the server
     * as given, and this method does no range checks on them.
     */
    public void requestCoverageListData(final Context context, final String monthTime, int page, int size, final CoveragePresenter.CoverageCallback callback) {
        if (context == null || callback == null) {
            return;
        }

        // onStart fires before the request and is the first callback. It happens only after the
        // null guard has passed, so a null context produces no callbacks at all.
        callback.onStart();

        String user_id = SpUtils.getString(context, "user_id");

        String token = SpUtils.getString(context, "token");

        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("user_id", user_id);
        map.put("monthTime", monthTime);
        // The map needs strings, so page and size are converted here (page 2, size 20 become "2"
        // and "20"), while params below posts them through the int overloads.
        map.put("page", String.valueOf(page));
        map.put("size", String.valueOf(size));

        String sign = RxHttpTool.getSign(map);

        OkGo
                .<String>post(ApiUrls.COVERAGE_LIST_URL)
                .cacheTime(3000)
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

                        // The raw response body is forwarded as the error message.
                        callback.onError(response.body());

                        LoggerUtils.logD("CoverageViewModel", "明细 onError----:" + response.body());
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null && response.isSuccessful()) {
                            String jsonStr = response.body();

                            LoggerUtils.json(jsonStr);

                            boolean isNull = StringUtils.isEmpty(jsonStr);
                            if (!isNull) {
                                try {
                                    JSONObject jsonObject = new JSONObject(jsonStr);
                                    String code = jsonObject.optString("code");
                                    // Any code other than "200" is reported with the code
                                    // appended, so a reply with "code":401 gives the error-code
                                    // message ending in 401.
                                    if ("200".equals(code)) {
                                        doCoverageListJson(jsonStr, callback);
                                    } else {
                                        callback.onError("巡查覆盖率明细 报文解析错误码：" + code);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    callback.onError("巡查覆盖率明细 报文解析异常");
                                }
                            } else {
                                callback.onError("巡查覆盖率明细 报文解析为空");
                            }
                        } else {
                            callback.onError("巡查覆盖率明细 报文请求失败");
                        }
                    }
                });
    }
}
