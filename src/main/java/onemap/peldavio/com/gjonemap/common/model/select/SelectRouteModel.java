/*
 * Sends route and road-segment queries to the server with OkGo and turns the JSON replies into
 * ModelLx objects, which it hands to a SelectRouteRequest.SelectRouteCallback. Each public request
 * method reads the stored token, and for the four route-list queries also area_id, through
 * SpUtils. It signs a parameter map with RxHttpTool.getSign, then posts the same parameters plus
 * the sign. Every reply goes through the same checks: response success, non-empty body, and a
 * "code" of 200. A reply that passes goes to one of three private parsers: doJson for paged route
 * lists, doRoadJson for unpaged segment lists and doRoadShapeJson for a single segment. A reply
 * that fails at any stage reaches onFailure, in most cases with the TOAST_ prefix for that kind of
 * query.
 */
package onemap.peldavio.com.gjonemap.common.model.select;

import android.content.Context;

import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import tools.guojiao.com.gjtools.StringUtils;
import onemap.peldavio.com.gjonemap.ApiUrls;
import onemap.peldavio.com.gjonemap.common.entity.ModelLx;
import onemap.peldavio.com.gjonemap.request.select.SelectRouteRequest;
import onemap.peldavio.com.gjonemap.tools.JsonParsingManager;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;
import onemap.peldavio.com.gjonemap.tools.RxHttpTool;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.SpUtils;

/**
 * Keeps no per-request state in fields, only constant strings, so one instance can run several
 * queries at once; each call keeps its own callback inside its anonymous StringCallback.
 */
public class SelectRouteModel {
    /**
     * Log tag used by every LoggerUtils.logD call in this class, for error bodies and for parse
     * traces alike.
     */
    private final String TAG = "SelectRouteModel";
    // 路线列表 提示前缀
    private final String TOAST_01 = "路线列表 ";
    // 路段列表 提示前缀
    private final String TOAST_02 = "路段列表 ";
    // 路段详情 提示前缀
    private final String TOAST_03 = "路段详情 ";

    /**
     * 路线列表
     */
    public void requestLxList(Context context, String lxbm, String roadType, int page, int size, final SelectRouteRequest.SelectRouteCallback callback) {
        // With no context or callback the call returns silently, and no callback method, including
        // onStart, is invoked.
        if (context == null || callback == null) {
            return;
        }
        // onStart fires synchronously, before the request is sent, so callers get it ahead of
        // any onSuccess or onFailure. The same holds for every request method in this class.
        callback.onStart();

        // area_id and token are read again on every call, so a changed stored value takes effect
        // on the next request; both go into the signed map and into the posted parameters.
        String areaId = SpUtils.getString(context, "area_id");
        String token = SpUtils.getString(context, "token");

        // The map exists only to compute the sign. Its keys and values have to match what is
        // posted below, or the sign will not describe the sent parameters. A parameter added to
        // the post but not here, or the reverse, breaks that pairing.
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("road_type", roadType);
        params.put("lxbm", lxbm);
        params.put("area_id", areaId);
        // page and size go into the map as text through String.valueOf, while the post below
        // passes them as ints.
        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(size));

        // Computed once the map is complete; the sign is not itself part of the map it is computed
        // from.
        String sign = RxHttpTool.getSign(params);
        // cacheTime is given in milliseconds, so 3000 here means three seconds.
        OkGo.<String>post(ApiUrls.URL_LX_LIST)
                .cacheTime(3000)
                .params("token", token)
                .params("area_id", areaId)
                .params("page", page)
                .params("size", size)
                .params("road_type", roadType)
                .params("lxbm", lxbm)
                .params("sign", sign)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On network or HTTP errors, onFailure receives the raw response body with
                        // no TOAST_01 prefix, unlike every other failure path in this method.
                        callback.onFailure(response.body());
                        LoggerUtils.logD(TAG, "onError----:" + response.body());
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // A null or unsuccessful response is reported with the route-list prefix,
                        // as "路线列表 报文请求失败".
                        if (response == null || !response.isSuccessful()) {
                            callback.onFailure(TOAST_01 + "报文请求失败");
                            return;
                        }
                        String str = response.body();
                        LoggerUtils.json(str);
                        // An empty body is rejected before parsing, so new JSONObject never sees
                        // an empty string.
                        if (StringUtils.isEmpty(str)) {
                            callback.onFailure(TOAST_01 + "报文解析为空");
                            return;
                        }
                        try {
                            JSONObject mJSONObject = new JSONObject(str);
                            // optString also turns a numeric code into text, so {"code":200} and
                            // {"code":"200"} both pass. A missing code yields "", and the failure
                            // message then ends right after "报文解析错误码：".
                            String code = mJSONObject.optString("code");
                            if ("200".equals(code)) {
                                // This first parse only reads code; doJson parses the body again
                                // from the string.
                                doJson(str, callback);
                            } else {
                                callback.onFailure(TOAST_01 + "报文解析错误码：" + code);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Reached when the body is not a JSON object, for example plain text
                            // or an HTML error page.
                            callback.onFailure(TOAST_01 + "报文解析异常");
                        }
                    }
                });
    }

    /**
     * 按经纬度查询路线列表
     */
    public void requestLxListByLatLon(Context context, String qdwzWd, String qdwzJd, int page, int size, final SelectRouteRequest.SelectRouteCallback callback) {
        if (context == null || callback == null) {
            return;
        }
        callback.onStart();

        // The stored area_id is sent here under the key TOWN_CODE, both in the signed map and in
        // the post, rather than as area_id.
        String townCode = SpUtils.getString(context, "area_id");
        String token = SpUtils.getString(context, "token");

        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("TOWN_CODE", townCode);
        // Coordinates are passed on as the caller's strings, with no range or format checks.
        params.put("QDWZ_WD", qdwzWd);
        params.put("QDWZ_JD", qdwzJd);
        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(size));

        String sign = RxHttpTool.getSign(params);
        OkGo.<String>post(ApiUrls.URL_LX_LIST_BY_LAT_LON)
                .cacheTime(3000)
                .params("token", token)
                .params("TOWN_CODE", townCode)
                .params("QDWZ_WD", qdwzWd)
                .params("QDWZ_JD", qdwzJd)
                .params("page", page)
                .params("size", size)
                .params("sign", sign)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // As in requestLxList, transport errors pass the bare body to onFailure
                        // without a prefix.
                        callback.onFailure(response.body());
                        LoggerUtils.logD(TAG, "onError----:" + response.body());
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response == null || !response.isSuccessful()) {
                            callback.onFailure(TOAST_01 + "报文请求失败");
                            return;
                        }
                        String str = response.body();
                        LoggerUtils.json(str);
                        if (StringUtils.isEmpty(str)) {
                            callback.onFailure(TOAST_01 + "报文解析为空");
                            return;
                        }
                        try {
                            JSONObject mJSONObject = new JSONObject(str);
                            String code = mJSONObject.optString("code");
                            if ("200".equals(code)) {
                                // Shares doJson with requestLxList, so this reply needs the same
                                // data object with list, isLastPage and total.
                                doJson(str, callback);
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
     * 按经纬度和距离查询路线列表
     */
    public void requestLxListByLatLonDistance(Context context, String qdwzWd, String qdwzJd, String isShowAll, int distance, int page, int size, final SelectRouteRequest.SelectRouteCallback callback) {
        if (context == null || callback == null) {
            return;
        }
        callback.onStart();

        String areaId = SpUtils.getString(context, "area_id");
        String token = SpUtils.getString(context, "token");

        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("area_id", areaId);
        params.put("QDWZ_WD", qdwzWd);
        params.put("QDWZ_JD", qdwzJd);
        // isShowAll and distance are signed and sent as text. Unlike page and size, distance is
        // also posted as text.
        params.put("isShowAll", isShowAll);
        params.put("distance", String.valueOf(distance));
        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(size));

        String sign = RxHttpTool.getSign(params);
        OkGo.<String>post(ApiUrls.URL_LX_LIST_BY_LAT_LON_DISTANCE)
                .cacheTime(3000)
                .params("token", token)
                .params("area_id", areaId)
                .params("QDWZ_WD", qdwzWd)
                .params("QDWZ_JD", qdwzJd)
                .params("isShowAll", isShowAll)
                .params("distance", String.valueOf(distance))
                .params("page", page)
                .params("size", size)
                .params("sign", sign)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callback.onFailure(response.body());
                        LoggerUtils.logD(TAG, "onError----:" + response.body());
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response == null || !response.isSuccessful()) {
                            callback.onFailure(TOAST_01 + "报文请求失败");
                            return;
                        }
                        String str = response.body();
                        LoggerUtils.json(str);
                        if (StringUtils.isEmpty(str)) {
                            callback.onFailure(TOAST_01 + "报文解析为空");
                            return;
                        }
                        try {
                            JSONObject mJSONObject = new JSONObject(str);
                            String code = mJSONObject.optString("code");
                            if ("200".equals(code)) {
                                // Same paged parser as the other route-list queries, so the
                                // failure messages also carry the 路线列表 prefix.
                                doJson(str, callback);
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
     * 路线搜索接口（无分页）
     *
     * @param context
     * @param lxbm     要素编码
     * @param callback
     */
    public void requestLxListBySearch(Context context, String lxbm, final SelectRouteRequest.SelectRouteCallback callback) {
        if (context == null || callback == null) {
            return;
        }
        callback.onStart();

        String areaId = SpUtils.getString(context, "area_id");
        String token = SpUtils.getString(context, "token");

        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("area_id", areaId);
        // The key here is upper-case LXBM, whereas requestLxList sends lower-case lxbm.
        params.put("LXBM", lxbm);

        String sign = RxHttpTool.getSign(params);
        // No page or size is sent, yet the reply still goes through doJson. doJson requires
        // data.list and reads isLastPage and total from data, so this unpaged reply is delivered
        // through onPagedSuccess.
        OkGo.<String>post(ApiUrls.URL_LX_LIST_BY_SEARCH)
                .cacheTime(3000)
                .params("token", token)
                .params("area_id", areaId)
                .params("LXBM", lxbm)
                .params("sign", sign)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callback.onFailure(response.body());
                        LoggerUtils.logD(TAG, "onError----:" + response.body());
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response == null || !response.isSuccessful()) {
                            callback.onFailure(TOAST_01 + "报文请求失败");
                            return;
                        }
                        String str = response.body();
                        LoggerUtils.json(str);
                        if (StringUtils.isEmpty(str)) {
                            callback.onFailure(TOAST_01 + "报文解析为空");
                            return;
                        }
                        try {
                            JSONObject mJSONObject = new JSONObject(str);
                            String code = mJSONObject.optString("code");
                            if ("200".equals(code)) {
                                // An unpaged search result is still delivered through
                                // onPagedSuccess, carrying whatever isLastPage and total the
                                // server returns.
                                doJson(str, callback);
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
     * 路段列表
     */
    public void requestRoadList(Context context, String lxbm, String qdwzWd, String qdwzJd, final SelectRouteRequest.SelectRouteCallback callback) {
        if (context == null || callback == null) {
            return;
        }
        callback.onStart();

        // Only the token is read; unlike the route-list queries, this query sends no area_id.
        String token = SpUtils.getString(context, "token");

        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("LXBM", lxbm);
        params.put("QDWZ_WD", qdwzWd);
        params.put("QDWZ_JD", qdwzJd);

        String sign = RxHttpTool.getSign(params);
        OkGo.<String>post(ApiUrls.URL_ROAD_LIST)
                .cacheTime(3000)
                .params("token", token)
                .params("LXBM", lxbm)
                .params("QDWZ_WD", qdwzWd)
                .params("QDWZ_JD", qdwzJd)
                .params("sign", sign)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callback.onFailure(response.body());
                        LoggerUtils.logD(TAG, "onError----:" + response.body());
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response == null || !response.isSuccessful()) {
                            // Road-list failures use the TOAST_02 prefix, for example "路段列表
                            // 报文请求失败".
                            callback.onFailure(TOAST_02 + "报文请求失败");
                            return;
                        }
                        String str = response.body();
                        LoggerUtils.json(str);
                        if (StringUtils.isEmpty(str)) {
                            callback.onFailure(TOAST_02 + "报文解析为空");
                            return;
                        }
                        try {
                            JSONObject mJSONObject = new JSONObject(str);
                            String code = mJSONObject.optString("code");
                            if ("200".equals(code)) {
                                // Routed to doRoadJson, which expects data to be an array itself
                                // rather than a paged object.
                                doRoadJson(str, callback);
                            } else {
                                callback.onFailure(TOAST_02 + "报文解析错误码：" + code);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callback.onFailure(TOAST_02 + "报文解析异常");
                        }
                    }
                });
    }

    /**
     * 查看路段详情
     */
    public void requestRoadDetails(Context context, String ldbm, final SelectRouteRequest.SelectRouteCallback callback) {
        if (context == null || callback == null) {
            return;
        }
        callback.onStart();

        String token = SpUtils.getString(context, "token");

        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        // LDBM is the only query parameter apart from token and sign.
        params.put("LDBM", ldbm);

        String sign = RxHttpTool.getSign(params);
        OkGo.<String>post(ApiUrls.URL_ROAD_DETAILS)
                .cacheTime(3000)
                .params("token", token)
                .params("LDBM", ldbm)
                .params("sign", sign)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callback.onFailure(response.body());
                        LoggerUtils.logD(TAG, "onError----:" + response.body());
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response == null || !response.isSuccessful()) {
                            // Detail failures use the TOAST_03 prefix, for example "路段详情 报文请求失败".
                            callback.onFailure(TOAST_03 + "报文请求失败");
                            return;
                        }
                        String str = response.body();
                        LoggerUtils.json(str);
                        if (StringUtils.isEmpty(str)) {
                            callback.onFailure(TOAST_03 + "报文解析为空");
                            return;
                        }
                        try {
                            JSONObject mJSONObject = new JSONObject(str);
                            String code = mJSONObject.optString("code");
                            if ("200".equals(code)) {
                                // doRoadShapeJson expects data to be one object describing a
                                // single segment.
                                doRoadShapeJson(str, callback);
                            } else {
                                callback.onFailure(TOAST_03 + "报文解析错误码：" + code);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callback.onFailure(TOAST_03 + "报文解析异常");
                        }
                    }
                });
    }

    /**
     * 解析  json 数据
     */
    private void doJson(String jsonStr, final SelectRouteRequest.SelectRouteCallback callback) {
        LoggerUtils.logD(TAG, "jsonStr----:" + jsonStr);
        boolean isSuccess = false;
        // Starts as true but is overwritten by optBoolean, which yields false when isLastPage is
        // absent. The true value only survives if reading data throws, and then it is never used.
        boolean isLastPage = true;
        int total = 0;
        List<ModelLx> mModelList = new ArrayList<>();
        try {
            JSONObject mJSONObject = new JSONObject(jsonStr);
            // getJSONObject throws when data is missing or is not an object. Control then skips to
            // the catch, and the reply is reported as 路线列表 报文解析异常.
            JSONObject dataObject = mJSONObject.getJSONObject("data");
            isLastPage = dataObject.optBoolean("isLastPage");
            // optInt gives 0 when total is missing or not numeric.
            total = dataObject.optInt("total");
            LoggerUtils.logD(TAG, "isLastPage----:" + isLastPage);
            LoggerUtils.logD(TAG, "total----:" + total);
            // getJSONArray throws when list is missing, so a paged reply has to carry list even
            // when it is empty.
            JSONArray jSONArray = dataObject.getJSONArray("list");
            // An empty list is not parsed and leaves mModelList empty. The branch below then
            // reports that as 暂无数据 rather than as an empty page.
            if (jSONArray != null && jSONArray.length() > 0) {
                String json = jSONArray.toString();
                LoggerUtils.logD(TAG, " json----:" + json);
                // The whole array is re-serialized and mapped to ModelLx items in one call; the
                // null check below also covers a null result from fromJson2List.
                mModelList = JsonParsingManager.fromJson2List(json, ModelLx.class);
            }
            // Set only after every required key was read, so false here always means one of the
            // get calls threw.
            isSuccess = true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (isSuccess) {
            // Example: data {isLastPage:true,total:3,list:[three items]} leads to
            // onPagedSuccess(list of 3, true, 3). Data {isLastPage:true,total:0,list:[]} leads to
            // onFailure("路线列表 暂无数据"), so a caller paging past the end receives a failure, not an
            // empty page.
            if (mModelList != null && mModelList.size() > 0) {
                callback.onPagedSuccess(mModelList, isLastPage, total);
            } else {
                callback.onFailure(TOAST_01 + "暂无数据");
            }
        } else {
            // Covers a missing data object or a missing list, both reported with the same message
            // as a malformed body.
            callback.onFailure(TOAST_01 + "报文解析异常");
        }
    }

    /**
     * 解析  json 数据
     */
    private void doRoadJson(String jsonStr, final SelectRouteRequest.SelectRouteCallback callback) {
        LoggerUtils.logD(TAG, "jsonStr----:" + jsonStr);
        boolean isSuccess = false;
        // Starts empty so that an empty data array falls through to 暂无数据 below.
        List<ModelLx> mModelList = new ArrayList<>();
        try {
            JSONObject mJSONObject = new JSONObject(jsonStr);
            // Here data is the array itself, with no paging fields. A data object in its place
            // throws and is reported as 路段列表 报文解析异常.
            JSONArray jSONArray = mJSONObject.getJSONArray("data");
            if (jSONArray != null && jSONArray.length() > 0) {
                String json = jSONArray.toString();
                LoggerUtils.logD(TAG, " json----:" + json);
                mModelList = JsonParsingManager.fromJson2List(json, ModelLx.class);
            }

            isSuccess = true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (isSuccess) {
            // A null or empty result becomes onFailure("路段列表 暂无数据"), so an empty segment list is
            // never delivered as a success.
            if (mModelList != null && mModelList.size() > 0) {
                // Unpaged segment lists go to onSuccess rather than onPagedSuccess, so callers
                // must handle both callback methods.
                callback.onSuccess(mModelList);
            } else {
                callback.onFailure(TOAST_02 + "暂无数据");
            }
        } else {
            // Reached only when data is missing or is not an array.
            callback.onFailure(TOAST_02 + "报文解析异常");
        }
    }


    /**
     * 解析  json 数据
     */
    private void doRoadShapeJson(String jsonStr, final SelectRouteRequest.SelectRouteCallback callback) {
        LoggerUtils.logD(TAG, "jsonStr----:" + jsonStr);
        boolean isSuccess = false;
        // Stays null if an exception is thrown before fromJson2Bean runs.
        ModelLx mModelLx = null;
        try {
            JSONObject mJSONObject = new JSONObject(jsonStr);
            // data has to be an object; a missing data field or an array throws into the catch.
            JSONObject dataObject = mJSONObject.getJSONObject("data");
            String json = dataObject.toString();
            LoggerUtils.logD(TAG, " json----:" + json);
            // The whole data object is mapped onto a single ModelLx, with no list or paging
            // involved.
            mModelLx = JsonParsingManager.fromJson2Bean(json, ModelLx.class);
            isSuccess = true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (isSuccess) {
            // A null bean from fromJson2Bean is reported as 路段详情 暂无数据, separately from a JSON
            // structure failure.
            if (mModelLx != null) {
                // The single-segment result goes to onLxSuccess, the third success method on the
                // callback.
                callback.onLxSuccess(mModelLx);
            } else {
                callback.onFailure(TOAST_03 + "暂无数据");
            }
        } else {
            // Reached only when data is missing or is not an object.
            callback.onFailure(TOAST_03 + "报文解析异常");
        }
    }

}
