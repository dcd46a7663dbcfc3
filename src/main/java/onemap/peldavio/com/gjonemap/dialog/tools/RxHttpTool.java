/*
 * Sends signed POST requests through OkGo for road-section data and passes successful responses
 * back through a StringValueListener. Each request builds a map of the token, LDBM and, for the
 * search, area_id values it also posts, signs that map with getSign and adds the result as the
 * sign parameter. A loading dialog is shown before the call and dismissed on both error and
 * success. Only a JSON body whose code reads "200" reaches the listener; other codes and
 * unparsable bodies produce a toast.
 */
package onemap.peldavio.com.gjonemap.dialog.tools;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import onemap.peldavio.com.gjonemap.ApiUrls;
import onemap.peldavio.com.gjonemap.dialogcallback.listener.StringValueListener;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;
import onemap.peldavio.com.gjonemap.tools.MD5Util;
import onemap.peldavio.com.gjonemap.tools.MapKeyComparator;
import onemap.peldavio.com.gjonemap.tools.RxDialogTool;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.NetworkUtils;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjtools.ToastUtils;

public class RxHttpTool {

    /**
     * 根据路段编码获取坐标
     */
    public static void getCoordinateByLdbm(final Context context, String ldbm, final StringValueListener listener){
        Map<String, String> paramMap= new HashMap<>();
        paramMap.put("token", SpUtils.getString(context,"token"));
        paramMap.put("LDBM", ldbm);
        // The signature covers only the map entries, so a parameter added to the request but not
        // to this map is left out of the sign.
        String sign=getSign(paramMap);

        RxDialogTool.loadingHttp(context);
        OkGo.<String>post(ApiUrls.LD_COORDINATE_URL)
        .cacheTime(3000)
        .params("token",SpUtils.getString(context,"token"))
        .params("LDBM", ldbm)
        .params("sign", sign)
        .execute(new StringCallback(){
            @Override
            public void onError(Response<String> response) {
                // Dismissing the dialog here as well as in onSuccess keeps it from staying on
                // screen when the request fails.
                super.onError(response);
                RxDialogTool.loadingHttpCancel();
            }

            @Override
            public void onSuccess(Response<String> response) {
                RxDialogTool.loadingHttpCancel();
                // A response that is not successful ends here with no toast and no listener call.
                if(response.isSuccessful()) {
                    LoggerUtils.json(response.body());
                    try
                    {
                        JSONObject responseData = new JSONObject(response.body());
                        // getString throws JSONException when code is absent, which lands in the
                        // catch and shows the same toast; a numeric 200 also passes because
                        // org.json's getString converts numbers to text.
                        String code=responseData.getString("code");
                        if("200".equals(code)){
                            // The listener receives the raw body string, not the parsed object,
                            // and must parse it again if it needs fields.
                            listener.onValueChanged(response.body());
                        }else{
                            ToastUtils.showMessage("未获取到数据");
                        }

                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                        ToastUtils.showMessage("未获取到数据");
                    }
                }
            }
        });
    }

    /**
     * 查询路段列表
     */
    public static void getLdSearchList(final Context context, String ldbm, final StringValueListener listener){
        // The network check comes before the dialog is shown, so an offline call returns with only
        // a warning toast and no dialog to dismiss.
        if(!NetworkUtils.isNetworkAvailable(context)){
            ToastUtils.showWarning("请检查网络");
            return;
        }
        RxDialogTool.loadingHttp(context);
        String areaId=SpUtils.getString(context,"area_id");
        Map<String, String> paramMap= new HashMap<>();
        paramMap.put("token", SpUtils.getString(context,"token"));
        paramMap.put("area_id", areaId);
        paramMap.put("LDBM", ldbm);
        // If areaId is a value StringUtils.isEmpty treats as empty, getSign leaves it out of the
        // signed string while it is still posted below.
        String sign=getSign(paramMap);

        OkGo.<String>post(ApiUrls.LD_SEARCH_URL)
        .cacheTime(3000)
        .params("token",SpUtils.getString(context,"token"))
        .params("area_id", areaId)
        .params("LDBM", ldbm)
        .params("sign", sign)
        .execute(new StringCallback(){
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                RxDialogTool.loadingHttpCancel();
            }

            @Override
            public void onSuccess(Response<String> response) {
                RxDialogTool.loadingHttpCancel();
                if(response.isSuccessful()) {
                    LoggerUtils.json(response.body());
                    try
                    {
                        JSONObject responseData = new JSONObject(response.body());
                        String code=responseData.getString("code");
                        if("200".equals(code)){
                            listener.onValueChanged(response.body());
                        }else{
                            ToastUtils.showMessage("未获取到数据");
                        }

                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                        ToastUtils.showMessage("未获取到数据");
                    }
                }
            }
        });
    }

    /**
     * 签名 将map转为签名字符串
     */
    public static String getSign(Map<String, String> paramMap) {
        String sign = "";
        MD5Util md5Util = new MD5Util();
        try {
            // A null or empty map skips sorting, so the null return of sortMapByKey is never
            // reached from here, and the hash is taken over the fixed suffix alone.
            if (paramMap != null && paramMap.size() > 0) {
                Map<String, String> orderMap = sortMapByKey(paramMap);
                Set<String> keys = orderMap.keySet();
                for (String key : keys) {
                    String value = paramMap.get(key);
                    // Entries that StringUtils.isEmpty rejects are left out entirely, key
                    // included; keys are visited in MapKeyComparator order.
                    if (StringUtils.isEmpty(value)) {
                        continue;
                    }
                    sign = sign + key + "=" + value + "&";
                }

                // Pairs are joined as key=value& and the last character is cut, e.g. a=1 and b=2
                // in that order give a=1&b=2. If every value was skipped, the string is still
                // empty, substring(0, -1) throws, and the catch leaves sign as "".
                sign = sign.substring(0, sign.length() - 1);
                // The fixed suffix is appended after the joined pairs, then the whole string is
                // hashed by MD5Util.createMD5.
                sign = md5Util.createMD5(sign + "YOUR_SIGN_SECRET");

            } else {
                sign = md5Util.createMD5("" + "YOUR_SIGN_SECRET");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return sign;

    }

    /**
     * 使用 Map按key进行排序
     */
    public static Map<String, String> sortMapByKey(Map<String, String> map) {
        // Returns null rather than an empty map for null or empty input, so callers must check
        // before iterating.
        if (map == null || map.isEmpty()) {
            return null;
        }
        // The TreeMap keeps keys in MapKeyComparator order, so getSign gets the same key order
        // whatever the HashMap's iteration order; keys the comparator treats as equal would merge
        // into one entry.
        Map<String, String> sortMap = new TreeMap<String, String>(
                new MapKeyComparator());
        sortMap.putAll(map);
        return sortMap;
    }

}
