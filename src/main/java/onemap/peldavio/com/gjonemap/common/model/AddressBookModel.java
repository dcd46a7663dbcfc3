/*
 * Sends signed page requests to two address-book endpoints and passes the parsed AddressBook lists
 * to an AddressBookRequest.AddressBookCallback. Both request methods read the token and user_id
 * from SpUtils, sign the posted fields with RxHttpTool.getSign and post through OkGo. A reply
 * whose JSON code is "200" goes to doJson, which turns its data array into entities. Every failure
 * reaches the caller as onFailure with a message that starts with TOAST_01. A null context or
 * callback ends the call before any request is sent, and no callback is made.
 */
package onemap.peldavio.com.gjonemap.common.model;

import android.content.Context;

import tools.guojiao.com.gjtools.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import onemap.peldavio.com.gjonemap.ApiUrls;
import onemap.peldavio.com.gjonemap.common.entity.AddressBook;
import onemap.peldavio.com.gjonemap.repository.AddressBookRequest;
import onemap.peldavio.com.gjonemap.tools.JsonParsingManager;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;
import onemap.peldavio.com.gjonemap.tools.RxHttpTool;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.SpUtils;

public class AddressBookModel {

    private final String TAG = AddressBookModel.class.getSimpleName();
    /**
     * Every failure message this class passes to onFailure starts with this prefix.
     */
    private final String TOAST_01 = "通讯录 ";

    /**
     * Posts page and size to the road address-book endpoint. The result arrives later through
     * callback, either as onSuccess with a non-empty list or as onFailure.
     */
    public void requestRoadAddressBook(Context context, int page, int size, final AddressBookRequest.AddressBookCallback callback) {
        // A null context or callback returns without a request and without any callback, so the
        // caller gets no signal in either case.
        if (context == null) {
            return;
        }
        if (callback == null) {
            return;
        }

        String user_id = SpUtils.getString(context, "user_id");
        String token = SpUtils.getString(context, "token");

        // The sign map must hold the same key/value pairs that are posted below, apart from sign
        // itself. page and size go in as their decimal text; for example, page 2 becomes "2".
        // Adding or renaming a posted field without updating this map changes what the sign
        // covers.
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("user_id", user_id);
        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(size));
        String sign = RxHttpTool.getSign(params);

        // OkGo takes cacheTime in milliseconds, so 3000 is three seconds.
        OkGo.<String>post(ApiUrls.ROAD_ADDRESS_BOOK)
                .cacheTime(3000)
                .params("token", token)
                .params("user_id", user_id)
                .params("page", page)
                .params("size", size)
                .params("sign", sign)
                .execute(new StringCallback() {
                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        // Network and HTTP errors all produce the same request-failed message; the
                        // error body is only logged.
                        callback.onFailure(TOAST_01 + "报文请求失败");
                        LoggerUtils.logD(TAG, "onError----:" + response.body());
                    }

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        if (response == null) {
                            callback.onFailure(TOAST_01 + "报文请求失败");
                            return;
                        }

                        // A reply that OkGo hands to onSuccess but that is not successful gets the
                        // same failure message as onError.
                        if (!response.isSuccessful()) {
                            callback.onFailure(TOAST_01 + "报文请求失败");
                            return;
                        }

                        String jsonStr = response.body();
                        LoggerUtils.json(jsonStr);

                        // An empty body gets its own message, separate from the message for a
                        // parse error.
                        if (StringUtils.isEmpty(jsonStr)) {
                            callback.onFailure(TOAST_01 + "报文解析为空");
                            return;
                        }

                        try {
                            JSONObject jsonObject = new JSONObject(jsonStr);
                            // optString turns a missing code into "" and a numeric 200 into "200",
                            // so either a string or a number code passes. A reply with no code
                            // fails, and the message then ends with an empty code.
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

    /**
     * Uses the same steps as requestRoadAddressBook but posts to ApiUrls.MAIN_ADDRESS_BOOK, so any
     * change to the request or the reply handling has to be made in both methods.
     */
    public void requestMainAddressBook(Context context, int page, int size, final AddressBookRequest.AddressBookCallback callback) {
        if (context == null) {
            return;
        }
        if (callback == null) {
            return;
        }

        String user_id = SpUtils.getString(context, "user_id");
        String token = SpUtils.getString(context, "token");

        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("user_id", user_id);
        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(size));
        String sign = RxHttpTool.getSign(params);

        OkGo.<String>post(ApiUrls.MAIN_ADDRESS_BOOK)
                .cacheTime(3000)
                .params("token", token)
                .params("user_id", user_id)
                .params("page", page)
                .params("size", size)
                .params("sign", sign)
                .execute(new StringCallback() {
                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        callback.onFailure(TOAST_01 + "报文请求失败");
                        LoggerUtils.logD(TAG, "onError----:" + response.body());
                    }

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        if (response == null) {
                            callback.onFailure(TOAST_01 + "报文请求失败");
                            return;
                        }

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
                            String code = jsonObject.optString("code");
                            if ("200".equals(code)) {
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

    /**
     * Converts the data array into AddressBook objects and reports exactly one outcome: onSuccess
     * for a non-empty list, onFailure in every other case.
     */
    private void doJson(String jsonStr, AddressBookRequest.AddressBookCallback callback) {
        LoggerUtils.logD(TAG, "jsonStr----:" + jsonStr);
        boolean flag = true;
        List<AddressBook> addressBooks = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // getJSONArray throws when data is missing or is not an array. flag is then set to
            // false, and the caller gets the parse-exception message instead of the no-data
            // message.
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            // An empty data array leaves addressBooks as the empty list created above, so it ends
            // in the no-data failure.
            if (jsonArray != null && jsonArray.length() > 0) {
                String json = jsonArray.toString();
                LoggerUtils.logD(TAG, " json----:" + json);
                addressBooks = JsonParsingManager.fromJson2List(json, AddressBook.class);
            }
        } catch (JSONException e) {
            flag = false;
            e.printStackTrace();
        }

        if (flag) {
            // If fromJson2List returns null or an empty list, that is also reported as no data.
            if ((addressBooks != null) && (addressBooks.size() > 0)) {
                callback.onSuccess(addressBooks);
            } else {
                callback.onFailure(TOAST_01 + "暂无数据");
            }
        } else {
            callback.onFailure(TOAST_01 + "报文解析异常");
        }
    }
}
