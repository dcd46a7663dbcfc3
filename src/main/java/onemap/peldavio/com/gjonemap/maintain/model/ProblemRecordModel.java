/*
 * Fetches the details of one problem record from the server and reports the outcome to a
 * ProblemRecordCallback. requestProblemRecordDetails checks its inputs, calls onStart, reads the
 * stored user id and token, signs the three request parameters and posts them. The response
 * handler requires HTTP success, a non-empty body and a "code" of "200" before passing the body to
 * doProblemRecordJson, which maps the "data" object into a ModelMaintainRecord. Each failure path
 * ends in callback.onError with a message that starts with TOAST_01.
 */
package onemap.peldavio.com.gjonemap.maintain.model;

import android.content.Context;

import tools.guojiao.com.gjtools.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

import onemap.peldavio.com.gjonemap.ApiUrls;
import onemap.guojiao.com.gjonemap.presenter.ProblemRecordPresenter.ProblemRecordCallback;
import onemap.peldavio.com.gjonemap.tools.JsonParsingManager;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;
import onemap.peldavio.com.gjonemap.tools.RxHttpTool;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.SpUtils;

/**
 * 问题记录Model 问题记录详情
 */

public class ProblemRecordModel {
    /**
     * Log tag used by every LoggerUtils.logD call in this class.
     */
    private final String TAG = "ProblemRecordModel";
    /**
     * Prefix for every error message sent to callback.onError.
     */
    private final String TOAST_01 = "问题记录详情 ";

    /**
     * 文档成功回调
     * @param jsonStr 文档内容
     * @param callback 监听器
     */
    private void doProblemRecordJson(String jsonStr, ProblemRecordCallback callback) {
        LoggerUtils.logD(TAG, "jsonStr----:" + jsonStr);
        // Keeps a JSON parse failure ("报文解析异常") apart from parsed but empty data ("暂无数据").
        boolean isParsed = true;
        ModelMaintainRecord modelData = null;
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // getJSONObject throws when "data" is missing or is not an object, so that case
            // reports a parse error; only a null result from fromJson2Bean leads to "暂无数据".
            modelData = JsonParsingManager.fromJson2Bean(jsonObject.getJSONObject("data").toString(), ModelMaintainRecord.class);
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
            isParsed = false;
        }
        if (isParsed) {
            if (modelData != null) {
                callback.onSuccess(modelData);
            } else {
                callback.onError(TOAST_01 + "暂无数据");
            }
        } else {
            callback.onError(TOAST_01 + "报文解析异常");
        }
    }

    /**
     * 请求问题记录数据
     * @param context
     * @param lz_problem_record_id 问题记录id
     * @param callback
     */
    public void requestProblemRecordDetails(final Context context, String lz_problem_record_id, final ProblemRecordCallback callback) {
        // Returns without calling any callback method, so for these inputs the caller gets neither
        // onStart nor a result.
        if (context == null || StringUtils.isEmpty(lz_problem_record_id) || callback == null) {
            return;
        }
        // Called before the request is built, so the callback sees onStart ahead of the single
        // onSuccess or onError.
        callback.onStart();
        final String userId = SpUtils.getString(context, "user_id");
        final String token = SpUtils.getString(context, "token");
        Map<String, String> postParams = new HashMap<>();
        postParams.put("token", token);
        postParams.put("user_id", userId);
        postParams.put("id", lz_problem_record_id);
        // The sign covers exactly the map's three entries, so any parameter added to the post
        // below must also be put into postParams, or the sign will not match.
        String sign = RxHttpTool.getSign(postParams);
        OkGo.<String>post(ApiUrls.PROBLEM_RECORD_DETAILS)
                .cacheTime(3000)
                .params("token", token)
                .params("user_id", userId)
                .params("id", lz_problem_record_id)
                .params("sign", sign)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Read only for logging; the callback gets a fixed message rather than the
                        // body.
                        String body = response.body();
                        callback.onError(TOAST_01 + "报文请求失败");
                        LoggerUtils.logD(TAG, "onError----:" + body);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // Guards the null or non-2xx case before the body is read.
                        if (response == null || !response.isSuccessful()) {
                            callback.onError(TOAST_01 + "报文请求失败");
                            return;
                        }
                        String body = response.body();
                        LoggerUtils.json(body);
                        if (StringUtils.isEmpty(body)) {
                            callback.onError(TOAST_01 + "报文解析为空");
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            String codeStr = jsonObject.optString("code");
                            // optString turns a numeric code into text, so both 200 and "200"
                            // pass; a missing code gives "" and is reported as "报文解析错误码：" with
                            // nothing after it.
                            if ("200".equals(codeStr)) {
                                //获取报文成功
                                doProblemRecordJson(body, callback);
                            } else {
                                //获取报文失败
                                callback.onError(TOAST_01 + "报文解析错误码：" + codeStr);
                            }
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                            callback.onError(TOAST_01 + "报文解析异常");
                        }
                    }
                });
    }

}
