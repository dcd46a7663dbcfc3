/*
 * Loads disease proportion data for a given area and builds two parallel lists: Disease rows for
 * display and ChartEntity slices for a chart. requestData takes area_id from the caller, while
 * user_id and token come from SpUtils; all three are signed and posted to ApiUrls.DISEASE_DATA.
 * The response handler checks for transport success, a non-empty body and code "200" before doJson
 * parses the data array. doJson attaches a color to both objects for each entry, then delivers
 * both lists together or one failure message.
 */
package onemap.guojiao.com.gjonemap.statistical.model;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import com.lzy.okgo.model.Response;
import com.garbelix.chart.ChartEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import onemap.peldavio.com.gjonemap.ApiUrls;
import onemap.guojiao.com.gjonemap.common.callback.DiseaseCallbacks;
import onemap.peldavio.com.gjonemap.colors.ColorPalette;
import onemap.guojiao.com.gjonemap.statistical.entity.Disease;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;
import onemap.peldavio.com.gjonemap.tools.RxHttpTool;
import onemap.guojiao.com.gjonemap.tools.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.SpUtils;

public class DiseaseViewModel {

    /**
     * Unlike the city list request, area_id is passed in here rather than read from SpUtils, and
     * it is signed and posted alongside token and user_id.
     */
    public void requestData(final Context context, String area_id, final DiseaseCallbacks.DataCallback callback) {
        if (null == context || null == callback) {
            return;
        }
        String user_id = SpUtils.getString(context, "user_id");
        String token = SpUtils.getString(context, "token");
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("user_id", user_id);
        map.put("area_id", area_id);
        // The signed map holds exactly the posted values apart from sign itself.
        String sign = RxHttpTool.getSign(map);
        OkGo.<String>post(ApiUrls.DISEASE_DATA)
                .cacheTime(3000L)
                .params("token", token)
                .params("user_id", user_id)
                .params("area_id", area_id)
                .params("sign", sign)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Network errors pass the response body to onFail and then log it.
                        callback.onFail(response.body());
                        LoggerUtils.logD("DiseaseViewModel", "onError----:" + response.body());
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (null == response || !response.isSuccessful()) {
                            callback.onFail("病害比例 报文请求失败");
                            return;
                        }
                        String jsonStr = response.body();
                        LoggerUtils.json(jsonStr);
                        if (StringUtils.isEmpty(jsonStr)) {
                            callback.onFail("病害比例 报文解析为空");
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(jsonStr);
                            String code = jsonObject.optString("code");
                            // Only code "200" reaches doJson; other codes are reported with the
                            // code appended to the message.
                            if ("200".equals(code)) {
                                doJson(jsonStr, callback);
                            } else {
                                callback.onFail("病害比例 报文解析错误码：" + code);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callback.onFail("病害比例 报文解析异常");
                        }
                    }
                });
    }

    /**
     * Parses the data array into Disease and ChartEntity objects built side by side, so index i of
     * one list always describes the same entry as index i of the other.
     */
    private void doJson(String jsonStr, DiseaseCallbacks.DataCallback callback) {
        LoggerUtils.logD("DiseaseViewModel", "jsonStr----:" + jsonStr);
        List<Disease> list = new ArrayList<>();
        List<ChartEntity> mList = new ArrayList<>();
        // Delaying the report until after the try keeps a half-filled pair of lists from reaching
        // onSuccess when a later element fails to parse.
        boolean error = false;
        try {
            JSONObject jo = new JSONObject(jsonStr);
            // If data is missing or not an array, getJSONArray throws; the exception is caught
            // below and reported as a parse failure.
            JSONArray jsonArray = jo.getJSONArray("data");
            if (null != jsonArray && jsonArray.length() > 0) {
                int length = jsonArray.length();
                for (int i = 0; i < length; i++) {
                    Disease disease = new Disease();
                    ChartEntity chartEntity = new ChartEntity();
                    JSONObject o = (JSONObject) jsonArray.get(i);
                    disease.setName(o.optString("name"));
                    disease.setBfb(o.optString("bfb"));
                    disease.setSum(o.optString("sum"));
                    disease.setCount(o.optString("count"));
                    // The chart value comes from the count string through
                    // StringUtils.getIntByString, while the Disease keeps the raw string; sum and
                    // bfb play no part in the chart.
                    chartEntity.setData(StringUtils.getIntByString(o.optString("count")));
                    // Colors are assigned by position: entries 0 to 5 get six palette colors
                    // on both objects. From the seventh entry on no color is set, which leaves
                    // Disease.color at 0.
                    if (i == 0) {
                        disease.setColor(ColorPalette.COLOR_BLUE_LIGHT);
                        chartEntity.setColor(ColorPalette.COLOR_BLUE_LIGHT);
                    } else if (i == 1) {
                        disease.setColor(ColorPalette.COLOR_RED);
                        chartEntity.setColor(ColorPalette.COLOR_RED);
                    } else if (i == 2) {
                        disease.setColor(ColorPalette.COLOR_YELLOW);
                        chartEntity.setColor(ColorPalette.COLOR_YELLOW);
                    } else if (i == 3) {
                        disease.setColor(ColorPalette.COLOR_PURPLE);
                        chartEntity.setColor(ColorPalette.COLOR_PURPLE);
                    } else if (i == 4) {
                        disease.setColor(ColorPalette.COLOR_TEAL);
                        chartEntity.setColor(ColorPalette.COLOR_TEAL);
                    } else if (i == 5) {
                        disease.setColor(ColorPalette.COLOR_GREEN_LIGHT);
                        chartEntity.setColor(ColorPalette.COLOR_GREEN_LIGHT);
                    }
                    // Both lists are appended in the same step, so their sizes stay equal.
                    list.add(disease);
                    mList.add(chartEntity);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            error = true;
        }
        if (error) {
            callback.onFail("病害比例 报文解析异常");
            return;
        }
        // Because both lists grow together, either size test alone would give the same result; an
        // empty data array ends in onFail with a no-data message.
        if (list.size() > 0 || mList.size() > 0) {
            callback.onSuccess(list, mList);
        } else {
            callback.onFail("病害比例 暂无数据");
        }
    }

}
