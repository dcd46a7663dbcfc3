/*
 * Looks up CompanyArea records for a phone number and passes them to a
 * CompanyAreaRequest.CompanyAreaCallback. requestData reads the token from SpUtils, signs token
 * and phone with RxHttpTool.getSign and posts them through OkGo. A reply whose JSON code is "200"
 * goes to doJson, which turns its data array into entities. Failures reach onFailure with messages
 * that start with TOAST_01, except in onError, which passes the raw error body on.
 */
package onemap.peldavio.com.gjonemap.common.model;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import onemap.peldavio.com.gjonemap.ApiUrls;
import onemap.peldavio.com.gjonemap.common.entity.CompanyArea;
import onemap.peldavio.com.gjonemap.repository.CompanyAreaRequest;
import onemap.peldavio.com.gjonemap.tools.JsonParsingManager;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;
import onemap.peldavio.com.gjonemap.tools.RxHttpTool;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjtools.SpUtils;

public class MaintenanceCompanyAreaModel {

    private final String TAG = MaintenanceCompanyAreaModel.class.getSimpleName();
    private final String TOAST_01 = "归属地 ";

    public void requestData(Context context, String phone, final CompanyAreaRequest.CompanyAreaCallback callback) {
        // A null context or callback returns at once, with no request and no callback.
        if (context == null) {
            return;
        }
        if (callback == null) {
            return;
        }

        String token = SpUtils.getString(context, "token");

        // The sign map must list exactly the fields posted below, apart from sign itself; adding a
        // posted field without adding it here changes what the sign covers.
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("phone", phone);
        String sign = RxHttpTool.getSign(params);

        OkGo.<String>post(ApiUrls.COMPANY_AREA)
                .cacheTime(3000)
                .params("token", token)
                .params("phone", phone)
                .params("sign", sign)
                .execute(new StringCallback() {
                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        // The raw error body is passed on without the TOAST_01 prefix.
                        callback.onFailure(response.body());
                        LoggerUtils.logD(TAG, "路线轨迹 onError----:" + response.body());
                    }

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        if (response == null) {
                            callback.onFailure(TOAST_01 + "报文请求失败");
                            return;
                        }

                        // An unsuccessful reply gets the same request-failed message as a null
                        // one.
                        if (!response.isSuccessful()) {
                            callback.onFailure(TOAST_01 + "报文请求失败");
                            return;
                        }

                        String jsonStr = response.body();
                        LoggerUtils.json(jsonStr);

                        if (StringUtils.isEmpty(jsonStr)) {
                            callback.onFailure(TOAST_01 + "报文解析为空");
                            return;
                        }

                        try {
                            JSONObject jsonObject = new JSONObject(jsonStr);
                            // optString accepts the code as either a string or a number. A missing
                            // code becomes "", which fails, and the message then ends with an
                            // empty code.
                            String code = jsonObject.optString("code");
                            if ("200".equals(code)) {
                                // doJson parses the same text again; the parse here only checks
                                // the code.
                                doJson(jsonStr, callback);
                            } else {
                                callback.onFailure(TOAST_01 + "报文解析错误码：" + code);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callback.onFailure(TOAST_01 + "报文解析异常");
                        }
                    }
                });
    }

    private void doJson(String jsonStr, CompanyAreaRequest.CompanyAreaCallback callback) {
        LoggerUtils.logD(TAG, "jsonStr----:" + jsonStr);
        boolean flag = true;
        List<CompanyArea> companyAreaList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // getJSONArray throws when data is missing or is not an array. flag then turns false,
            // and the caller gets the parse-exception message.
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            // An empty data array leaves companyAreaList empty, and the result is the no-data
            // failure.
            if (jsonArray != null && jsonArray.length() > 0) {
                String json = jsonArray.toString();
                companyAreaList = JsonParsingManager.fromJson2List(json, CompanyArea.class);
            }
        } catch (JSONException e) {
            flag = false;
            e.printStackTrace();
        }

        if (flag) {
            // A null or empty result from fromJson2List is also reported as no data.
            if ((companyAreaList != null) && (companyAreaList.size() > 0)) {
                callback.onSuccess(companyAreaList);
            } else {
                callback.onFailure(TOAST_01 + "暂无数据");
            }
        } else {
            callback.onFailure(TOAST_01 + "报文解析异常");
        }
    }
}
