/*
 * Fetches one problem record's details from the server and reports the outcome through a
 * ProblemRecordListener. requestProblemRecordDetails checks its inputs, calls onStart, then signs
 * and posts token, user_id and id; the OkGo callback screens the response and its top-level code,
 * then hands the body to doProblemRecordJson, which turns the data object into a
 * ModelRoadLongRecord. Each branch of the callbacks ends in a single call to onDetailLoaded or
 * onDetailError.
 */
package onemap.guojiao.com.gjonemap.road_long.model;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import tools.guojiao.com.gjtools.StringUtils;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;
import java.util.Map;

import onemap.peldavio.com.gjonemap.ApiUrls;
import onemap.guojiao.com.gjonemap.request.ProblemRecordPresenter;
import onemap.peldavio.com.gjonemap.tools.JsonParsingManager;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;
import onemap.peldavio.com.gjonemap.tools.RxHttpTool;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.SpUtils;
import onemap.peldavio.com.gjonemap.road_long.model.ModelRoadLongRecord;

public class ProblemRecordModel {

    /**
     * Prefix for every error text built in onSuccess and doProblemRecordJson, so those messages
     * name the details request.
     */
    private final String TOAST_01 = "问题记录详情 ";

    /**
     * 请求问题记录详情
     *
     * @param context
     * @param id
     * @param listener
     */
    public void requestProblemRecordDetails(Context context, final String id, final ProblemRecordPresenter.ProblemRecordListener listener) {
        // Any failed check returns before onStart, so in these three cases the listener hears
        // nothing at all.
        if (context == null)
            return;
        if (StringUtils.isEmpty(id))
            return;
        if (listener == null) {
            return;
        }
        listener.onStart();
        // token and user_id are read from SpUtils under these keys and sent as read, with no check
        // here.
        String userId = SpUtils.get(context, "user_id");
        String token = SpUtils.get(context, "token");
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token", token);
        paramsMap.put("user_id", userId);
        paramsMap.put("id", id);

        // The sign covers exactly token, user_id and id, so the params below must carry the same
        // three values, with sign added after them, or what is sent will differ from what was
        // signed.
        String sign = RxHttpTool.getSign(paramsMap);

        PostRequest postRequest = OkGo.<String>post(ApiUrls.PROBLEM_RECORD_DETAIL_URL);
        postRequest.cacheTime(3000L).params("token", token)
                .params("user_id", userId).params("id", id)
                .params("sign", sign);
        postRequest.execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The raw error body is passed on as the message without the TOAST_01 prefix.
                String resultHtml = response.body();
                listener.onDetailError(resultHtml);
                LoggerUtils.logD(TAG, "onError----:" + resultHtml);
            }

            @Override
            public void onSuccess(Response<String> response) {
                if (response == null || !response.isSuccessful()) {
                    listener.onDetailError(TOAST_01 + "报文请求失败");
                    return;
                }
                String str = response.body();
                LoggerUtils.json(str);
                if (StringUtils.isEmpty(str)) {
                    listener.onDetailError(TOAST_01 + "报文解析为空");
                    return;
                }
                try {
                    JSONObject jsonObjectResult = new JSONObject(str);
                    // optString reads the code as text, so both "code":200 and "code":"200" pass;
                    // any other value, e.g. "500", is reported with that code appended.
                    String code = jsonObjectResult.optString("code");
                    if ("200".equals(code)) {
                        // The body is parsed a second time inside doProblemRecordJson.
                        doProblemRecordJson(str, listener);
                    } else {
                        listener.onDetailError(TOAST_01 + "报文解析错误码：" + code);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.onDetailError(TOAST_01 + "报文解析异常");
                }
            }
        });
    }

    private final String TAG = "ProblemRecordModel";

    /**
     * 处理问题记录 详情
     *
     * @param jsonStr
     * @param listener
     */
    private void doProblemRecordJson(final String jsonStr, final ProblemRecordPresenter.ProblemRecordListener listener) {
        LoggerUtils.logD(TAG, "jsonStr----:" + jsonStr);
        boolean isDate = false;
        ModelRoadLongRecord model = null;
        try {
            JSONObject jsonObjectResult = new JSONObject(jsonStr);
            // getJSONObject throws when data is missing or is not an object; the catch then
            // reports a parse failure rather than empty data.
            JSONObject jsonObjectData = jsonObjectResult.getJSONObject("data");
            String data = jsonObjectData.toString();
            model = JsonParsingManager.fromJson2Bean(data, ModelRoadLongRecord.class);
            isDate = true;
        } catch (JSONException e) {
            e.printStackTrace();
            isDate = false;
            model = null;
        }
        // isDate separates a parse failure from a parse that produced a null model, so the no-data
        // message is sent only in the second case.
        if (isDate) {
            if (model != null) {
                listener.onDetailLoaded(model);
            } else {
                listener.onDetailError(TOAST_01 + "暂无数据");
            }
        } else {
            listener.onDetailError(TOAST_01 + "报文解析异常");
        }

    }
}
