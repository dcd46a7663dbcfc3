/*
 * Fetches the list of cities and counties for the area stored in preferences, and turns the JSON
 * reply into CityCounty objects for a CityCountyPresenter callback. Both public methods read the
 * stored token and area_id, sign them, and post to their own endpoint through OkGo. The replies go
 * through the same checks: an HTTP failure, an empty body, a non-200 code or bad JSON each becomes
 * an onError call. A reply with code 200 is handed to doJson, which builds the list and makes the
 * final callback. The two public methods share no state and can be called in any order.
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
import onemap.peldavio.com.gjonemap.data.loader.CityCountyPresenter;
import onemap.peldavio.com.gjonemap.statistical.entity.daily.CityCounty;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;
import onemap.peldavio.com.gjonemap.tools.RxHttpTool;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.SpUtils;

public class CityCountyModel {

    /**
     * Parses the already-vetted reply a second time and ends in exactly one callback:
     * onCityCountyLoaded with a non-empty list, or onError with a fixed message.
     */
    private void doJson(String result, CityCountyPresenter.CityCountyCallback callback) {

        LoggerUtils.logD("CityCountyModel", "jsonStr----:" + result);

        List<CityCounty> mList = new ArrayList<>();

        boolean isParseSuccess = true;

        try {
            // The caller parsed this string once already to read the code; only the raw string is
            // passed in, so it is parsed again here.
            JSONObject jsonObject = new JSONObject(result);
            // getJSONArray throws when "data" is absent or is not an array, so such a reply falls
            // into the catch and is reported as a parse error rather than as "no data".
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            if (jsonArray != null && jsonArray.length() > 0) {
                int length = jsonArray.length();

                for (int i = 0; i < length; i++) {
                    CityCounty cityCounty = new CityCounty();

                    JSONObject loc = (JSONObject) jsonArray.get(i);

                    // optString returns "" for a missing key, so an element lacking a field still
                    // yields a CityCounty with that field empty instead of failing the whole list.
                    cityCounty.setArea_name(loc.optString("area_name"));
                    cityCounty.setParent_name(loc.optString("parent_name"));
                    cityCounty.setParent_id(loc.optString("parent_id"));
                    cityCounty.setArea_id(loc.optString("area_id"));
                    cityCounty.setArea_level(loc.optString("area_level"));
                    cityCounty.setChild(loc.optString("child"));

                    mList.add(cityCounty);
                }
            }
        } catch (JSONException e) {
            isParseSuccess = false;
            e.printStackTrace();
        }

        // Three outcomes: a parse error, a valid but empty "data" array (for example "data":[]
        // gives size 0 and the no-data message), or at least one entry passed to
        // onCityCountyLoaded.
        if (isParseSuccess) {
            if (mList.size() > 0) {
                callback.onCityCountyLoaded(mList);
            } else {
                callback.onError("市县列表 暂无数据");
            }
        } else {
            callback.onError("市县列表 报文解析异常");
        }
    }

    /**
     * Posts token, area_id and sign to the city/county list endpoint and reports the outcome
     * through the callback, asynchronously on OkGo's callback.
     */
    public void getCityCountyList(Context context, final CityCountyPresenter.CityCountyCallback callback) {
        // With a null context or callback the method returns silently, so the caller gets neither
        // onCityCountyLoaded nor onError.
        if (context == null || callback == null) {
            return;
        }
        // area_id and token come from values saved earlier through SpUtils; if nothing is stored
        // they are sent as whatever SpUtils returns by default.
        String area_id = SpUtils.getString(context, "area_id");

        LoggerUtils.logD("CityCountyModel", "获取市县列表 不包括乡镇 area_id----:" + area_id);

        String token = SpUtils.getString(context, "token");

        // The map holds the same pairs as the posted params other than sign itself, so a new
        // parameter belongs in both places for the signature to match what is posted.
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("area_id", area_id);

        String sign = RxHttpTool.getSign(map);

        OkGo
                .<String>post(ApiUrls.CITY_COUNTY_LIST_URL)
                .cacheTime(3000)
                .params("token", token)
                .params("area_id", area_id)
                .params("sign", sign)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        // The raw response body is forwarded as the error message, so the text the
                        // callback sees is whatever the server or transport supplied.
                        super.onError(response);
                        callback.onError(response.body());

                        LoggerUtils.logD("CityCountyModel", "onError----:" + response.body());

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
                                    // optString turns a numeric code into text, so both "code":200
                                    // and "code":"200" equal "200"; a missing code gives "" and
                                    // the message ends with an empty code.
                                    String code = jsonObject.optString("code");
                                    if ("200".equals(code)) {
                                        doJson(jsonStr, callback);
                                    } else {
                                        callback.onError("市县列表 报文解析错误码：" + code);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    callback.onError("市县列表 报文解析异常");
                                }
                            } else {
                                callback.onError("市县列表 报文解析为空");
                            }
                        } else {
                            callback.onError("市县列表 报文请求失败");
                        }
                    }
                });
    }

    /**
     * Same flow as getCityCountyList, including the same error messages and the same doJson
     * parsing; only the endpoint URL differs.
     */
    public void getCityCountyWithList(Context context, final CityCountyPresenter.CityCountyCallback callback) {
        if (context == null || callback == null) {
            return;
        }

        String area_id = SpUtils.getString(context, "area_id");

        LoggerUtils.logD("CityCountyModel", "获取市县列表 包括乡镇 area_id----:" + area_id);

        String token = SpUtils.getString(context, "token");

        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("area_id", area_id);

        String sign = RxHttpTool.getSign(map);

        // The only difference from the other list request is this URL constant.
        OkGo
                .<String>post(ApiUrls.CITY_COUNTY_WITH_TOWN_LIST_URL)
                .cacheTime(3000)
                .params("token", token)
                .params("area_id", area_id)
                .params("sign", sign)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callback.onError(response.body());

                        LoggerUtils.logD("CityCountyModel", "onError----:" + response.body());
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
                                    if ("200".equals(code)) {
                                        doJson(jsonStr, callback);
                                    } else {
                                        callback.onError("市县列表 报文解析错误码：" + code);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    callback.onError("市县列表 报文解析异常");
                                }
                            } else {
                                callback.onError("市县列表 报文解析为空");
                            }
                        } else {
                            callback.onError("市县列表 报文请求失败");
                        }
                    }
                });
    }
}
