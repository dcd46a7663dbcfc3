/*
 * Fetches the city and county list for the stored area and turns it into CityCounty objects.
 * getCityCountyList reads area_id and token via SpUtils, signs them and posts them to
 * ApiUrls.CITY_COUNTY_LIST. The response handler checks for transport success, a non-empty body
 * and a code of "200" before it passes the raw string to doJson. doJson parses the data array and
 * reports one outcome through the callback: either a non-empty list or a failure message. The
 * class holds no fields.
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
import onemap.guojiao.com.gjonemap.common.callback.CityCountyCallbacks;
import onemap.guojiao.com.gjonemap.statistical.entity.CityCounty;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;
import onemap.peldavio.com.gjonemap.tools.RxHttpTool;
import onemap.guojiao.com.gjonemap.tools.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.SpUtils;

public class CityCountyModel {

    /**
     * Returns silently, with no callback, when context or callback is null, so the caller gets no
     * failure notice in that case.
     */
    public void getCityCountyList(final Context context, final CityCountyCallbacks.ListCallback callback) {
        if (null == context || null == callback) {
            return;
        }
        String area_id = SpUtils.getString(context, "area_id");
        String token = SpUtils.getString(context, "token");
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("area_id", area_id);
        // The signed map holds the same token and area_id that are posted, without sign itself, so
        // any new request parameter has to be added to both.
        String sign = RxHttpTool.getSign(map);
        OkGo.<String>post(ApiUrls.CITY_COUNTY_LIST)
                .cacheTime(3000L)
                .params("token", token)
                .params("area_id", area_id)
                .params("sign", sign)
                .execute(new StringCallback() {
                    // Network or HTTP errors pass the response body on as the failure message and
                    // then log it.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callback.onFail(response.body());
                        LoggerUtils.logD("CityCountyModel", "onError----:" + response.body());
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (null == response || !response.isSuccessful()) {
                            callback.onFail("市县列表 报文请求失败");
                            return;
                        }
                        String jsonStr = response.body();
                        LoggerUtils.json(jsonStr);
                        // An empty body counts as a failure before any JSON parsing is tried.
                        if (StringUtils.isEmpty(jsonStr)) {
                            callback.onFail("市县列表 报文解析为空");
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(jsonStr);
                            String code = jsonObject.optString("code");
                            // The code is compared as a string, so a numeric 200 in the JSON also
                            // matches because optString converts it to "200".
                            if ("200".equals(code)) {
                                doJson(jsonStr, callback);
                            } else {
                                callback.onFail("市县列表 报文解析错误码：" + code);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callback.onFail("市县列表 报文解析异常");
                        }
                    }
                });
    }

    /**
     * Parses the full body again and reads data as an array; if data is missing or not an array,
     * getJSONArray throws and the error branch handles it.
     */
    private void doJson(String jsonStr, CityCountyCallbacks.ListCallback callback) {
        LoggerUtils.logD("CityCountyModel", "jsonStr----:" + jsonStr);
        List<CityCounty> list = new ArrayList<>();
        // The flag delays reporting until after the try block, so a parse error never also reaches
        // onSuccess with a partly filled list.
        boolean error = false;
        try {
            JSONObject jo = new JSONObject(jsonStr);
            JSONArray jsonArray = jo.getJSONArray("data");
            if (null != jsonArray && jsonArray.length() > 0) {
                int length = jsonArray.length();
                for (int i = 0; i < length; i++) {
                    CityCounty cityCounty = new CityCounty();
                    JSONObject o = (JSONObject) jsonArray.get(i);
                    cityCounty.setArea_name(o.optString("area_name"));
                    String parent_name = o.optString("parent_name");
                    cityCounty.setParent_name(parent_name);
                    String parent_id = o.optString("parent_id");
                    cityCounty.setParent_id(parent_id);
                    String area_id = o.optString("area_id");
                    cityCounty.setArea_id(area_id);
                    cityCounty.setArea_level(o.optString("area_level"));
                    cityCounty.setChild(o.optString("child"));
                    list.add(cityCounty);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            error = true;
        }
        if (error) {
            callback.onFail("市县列表 报文解析异常");
            return;
        }
        // An empty data array is reported through onFail as no data, not as an empty successful
        // list.
        if (list.size() > 0) {
            callback.onSuccess(list);
        } else {
            callback.onFail("市县列表 暂无数据");
        }
    }

}
