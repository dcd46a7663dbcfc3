/*
 * Loads the full list of villages and towns in one signed POST request and reports the result
 * through a SelectVillagesTownsRequest callback. requestList reads the user id and token from
 * SpUtils, signs them together with the paging values and posts them. The HTTP success handler
 * checks the response and the top-level "code" field before handing the raw JSON to doJson. doJson
 * extracts the page data and calls either onSuccess with the list or onFailure with a Chinese
 * message prefixed by TOAST_01.
 */
package onemap.peldavio.com.gjonemap.common.model.select;

import android.content.Context;

import tools.guojiao.com.gjtools.StringUtils;
import com.lzy.okgo.callback.StringCallback;

import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import onemap.peldavio.com.gjonemap.ApiUrls;
import onemap.peldavio.com.gjonemap.common.entity.VillagesTowns;
import onemap.peldavio.com.gjonemap.request.select.SelectVillagesTownsRequest;
import onemap.peldavio.com.gjonemap.tools.JsonParsingManager;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;
import onemap.peldavio.com.gjonemap.tools.RxHttpTool;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.SpUtils;

public class SelectVillagesTownsModel {

    private final String TAG = "SelectVillagesTownsModel";
    private final String TOAST_01 = "乡镇列表 ";

    /**
     * Parses the "data" object of an already validated response. A missing "data" object throws
     * JSONException, which becomes the "报文解析异常" failure. A missing or empty "list" leaves mDList
     * empty and gives the "暂无数据" failure, so onSuccess is only reached with at least one item.
     */
    private void doJson(String json, SelectVillagesTownsRequest.SelectVillagesTownsCallback callback) {
        LoggerUtils.logD(TAG, "jsonStr----:" + json);
        JSONObject jsonObject;
        List<VillagesTowns> mDList = new ArrayList<>();
        boolean isLastPage=true;
        int total=0;
        boolean isSuccess = false;
        try {
            jsonObject = new JSONObject(json);
            jsonObject = jsonObject.getJSONObject("data");
            isLastPage = jsonObject.optBoolean("isLastPage");
            total = jsonObject.optInt("total");
            LoggerUtils.logD(TAG, "isLastPage----:" + isLastPage);
            LoggerUtils.logD(TAG, "total----:" + total);
            JSONArray data = jsonObject.optJSONArray("list");
            if (data != null && data.length() > 0) {
                String json2 = data.toString();
                LoggerUtils.logD(TAG, " json----:" + json2);
                mDList = JsonParsingManager.fromJson2List(json2, VillagesTowns.class);
            }
            // Reached only if every parse step above succeeded; a null list from fromJson2List is
            // still caught by the null check below.
            isSuccess = true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (isSuccess) {
            if (mDList != null && mDList.size() > 0) {
                callback.onSuccess(mDList, isLastPage, total);
            } else {
                callback.onFailure(TOAST_01 + "暂无数据");
            }
        } else {
            callback.onFailure(TOAST_01 + "报文解析异常");
        }
    }

    /**
     * Returns silently, without calling onStart or onFailure, when context or callback is null;
     * otherwise onStart is called before the request is sent.
     */
    public void requestList(Context context, SelectVillagesTownsRequest.SelectVillagesTownsCallback callback) {
        if (context == null) {
            return;
        }
        if (callback == null) {
            return;
        }
        callback.onStart();
        String userid = SpUtils.get(context, "user_id");
        String token = SpUtils.get(context, "token");
        // Page 1 with a size of 9999 asks for the whole list in a single page, so no paging is
        // done here.
        String page = "1";
        String size = "9999";

        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("user_id", userid);
        map.put("page", page);
        map.put("size", size);
        // The sign covers exactly the four values posted below, not the sign itself; changing a
        // posted parameter means changing this map the same way.
        String signs = RxHttpTool.getSign(map);

        com.lzy.okgo.OkGo.<String>post(ApiUrls.VILLAGES_TOWNS_LIST_URL)
                .cacheTime(3000)
                .params("token", token)
                .params("user_id", userid)
                .params("page", page)
                .params("size", size)
                .params("sign", signs)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The raw error body is passed to the caller as the failure message,
                        // without the TOAST_01 prefix.
                        callback.onFailure(response.body());
                        LoggerUtils.logD(TAG, "onError----:" + response.body());
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null && response.isSuccessful()) {
                            String jsonStr = response.body();
                            LoggerUtils.json(jsonStr);
                            if (!StringUtils.isEmpty(jsonStr)) {
                                try {
                                    JSONObject jsonObject = new JSONObject(jsonStr);
                                    String ok = jsonObject.optString("code");
                                    // optString turns a numeric code into text, so both 200 and
                                    // "200" pass; doJson then parses the whole string again.
                                    if ("200".equals(ok)) {
                                        doJson(jsonStr, callback);
                                    } else {
                                        callback.onFailure(TOAST_01 + "报文解析错误码：" + ok);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    callback.onFailure(TOAST_01 + "报文解析异常");
                                }
                            } else {
                                callback.onFailure(TOAST_01 + "报文解析为空");
                            }
                        } else {
                            callback.onFailure(TOAST_01 + "报文请求失败");
                        }
                    }

                });
    }
}
