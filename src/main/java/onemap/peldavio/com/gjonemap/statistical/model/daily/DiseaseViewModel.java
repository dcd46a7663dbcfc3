/*
 * Loads the proportions for each disease type in an area and gives the caller two parallel lists:
 * Disease rows and ChartEntity slices for a chart. requestData signs the stored token and user_id
 * together with the chosen area filter, then posts them with OkGo. It checks the reply's HTTP
 * status, body and code before doJson parses the "data" array. doJson gives each entry a palette
 * color by its position, so a row and its chart slice at the same index always share a color.
 */
package onemap.peldavio.com.gjonemap.statistical.model.daily;

import android.content.Context;

import tools.guojiao.com.gjtools.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import com.lzy.okgo.model.Response;
import com.garbelix.chart.ChartEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import onemap.peldavio.com.gjonemap.ApiUrls;
import onemap.peldavio.com.gjonemap.colors.ColorPalette;
import onemap.peldavio.com.gjonemap.data.loader.DiseasePresenter;
import onemap.peldavio.com.gjonemap.statistical.entity.daily.Disease;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;
import onemap.peldavio.com.gjonemap.tools.RxHttpTool;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.SpUtils;

public class DiseaseViewModel {

    /**
     * Builds both lists in one pass, so index i in mList and in mDatas always describes the same
     * JSON element; ends in exactly one callback.
     */
    private void doJson(String result, DiseasePresenter.DiseaseCallback callback) {

        LoggerUtils.logD("DiseaseViewModel", "jsonStr----:" + result);

        List<Disease> mList = new ArrayList<>();

        List<ChartEntity> mDatas = new ArrayList<>();

        boolean isParseSuccess = true;

        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            if (jsonArray != null && jsonArray.length() > 0) {
                int length = jsonArray.length();

                for (int i = 0; i < length; i++) {
                    Disease item = new Disease();

                    ChartEntity chartEntity = new ChartEntity();

                    JSONObject obj = (JSONObject) jsonArray.get(i);

                    item.setName(obj.optString("name"));
                    item.setBfb(obj.optString("bfb"));

                    // count is kept as text on the row and also converted to a number for the
                    // chart slice, so the two lists carry the same value in different forms.
                    String count = obj.optString("count");
                    item.setCount(count);

                    chartEntity.setData(StringUtils.parseNumber(count));
                    // Colors depend only on position, not on name: indices 0 to 5 get six distinct
                    // colors and every later index gets gray. With eight entries, the seventh and
                    // eighth are both gray.
                    if (i == 0) {
                        item.setColor(ColorPalette.COLOR_BLUE_LIGHT);
                        chartEntity.setColor(ColorPalette.COLOR_BLUE_LIGHT);
                    } else if (i == 1) {
                        item.setColor(ColorPalette.COLOR_RED);
                        chartEntity.setColor(ColorPalette.COLOR_RED);
                    } else if (i == 2) {
                        item.setColor(ColorPalette.COLOR_YELLOW);
                        chartEntity.setColor(ColorPalette.COLOR_YELLOW);
                    } else if (i == 3) {
                        item.setColor(ColorPalette.COLOR_PURPLE);
                        chartEntity.setColor(ColorPalette.COLOR_PURPLE);
                    } else if (i == 4) {
                        item.setColor(ColorPalette.COLOR_TEAL);
                        chartEntity.setColor(ColorPalette.COLOR_TEAL);
                    } else if (i == 5) {
                        item.setColor(ColorPalette.COLOR_GREEN_LIGHT);
                        chartEntity.setColor(ColorPalette.COLOR_GREEN_LIGHT);
                    } else {
                        item.setColor(ColorPalette.COLOR_GRAY);
                        chartEntity.setColor(ColorPalette.COLOR_GRAY);
                    }

                    mList.add(item);
                    mDatas.add(chartEntity);
                }
            }
        } catch (JSONException e) {
            isParseSuccess = false;
            e.printStackTrace();
        }

        if (isParseSuccess) {
            // Both lists grow together, so this condition is true exactly when "data" held at
            // least one element; an empty array gives the no-data error.
            if (mList.size() > 0 || mDatas.size() > 0) {
                callback.onDiseaseLoaded(mList, mDatas);
            } else {
                callback.onError("病害比例 暂无数据");
            }
        } else {
            callback.onError("病害比例 报文解析异常");
        }
    }

    /**
     * Posts the request for disease ratios, sending filter as area_id. Unlike the stored user_id
     * and token, filter comes from the caller and also goes into the signed map.
     */
    public void requestData(final Context context, String filter, final DiseasePresenter.DiseaseCallback callback) {
        if (context == null || callback == null) {
            return;
        }

        // onStart is called before the request goes out and only after the null guard passes, so a
        // null argument produces no callbacks.
        callback.onStart();

        String user_id = SpUtils.getString(context, "user_id");

        String token = SpUtils.getString(context, "token");

        // The map mirrors the posted params other than sign, and filter is signed under the same
        // "area_id" key it is posted under.
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("user_id", user_id);
        map.put("area_id", filter);

        String sign = RxHttpTool.getSign(map);

        OkGo
                .<String>post(ApiUrls.DISEASE_RATIO_URL)
                .cacheTime(3000)
                .params("token", token)
                .params("user_id", user_id)
                .params("area_id", filter)
                .params("sign", sign)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                        // The raw response body is forwarded as the error message.
                        callback.onError(response.body());

                        LoggerUtils.logD("DiseaseViewModel", "onError----:" + response.body());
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
                                    // Only a code equal to "200" reaches doJson; any other value,
                                    // including a missing code read as "", gives the error-code
                                    // message with that code appended.
                                    if ("200".equals(code)) {
                                        doJson(jsonStr, callback);
                                    } else {
                                        callback.onError("病害比例 报文解析错误码：" + code);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    callback.onError("病害比例 报文解析异常");
                                }
                            } else {
                                callback.onError("病害比例 报文解析为空");
                            }
                        } else {
                            callback.onError("病害比例 报文请求失败");
                        }
                    }
                });
    }
}
