/*
 * Sends two signed OkGo POST requests to ApiUrls endpoints and hands the raw body to a
 * CoveragePresenter callback when the JSON code field is "200". Each request checks connectivity,
 * shows a LoadingDialog, builds a parameter map from SpUtils values and arguments, and signs it
 * with getSign, which orders the keys through sortMapByKey before hashing. Both OkGo callbacks
 * dismiss the dialog, so it closes whether the call succeeds or fails.
 */
package onemap.guojiao.com.gjonemap.navigation.tools;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import onemap.peldavio.com.gjonemap.ApiUrls;
import onemap.peldavio.com.gjonemap.data.loader.CoveragePresenter;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;
import onemap.peldavio.com.gjonemap.tools.MD5Util;
import onemap.peldavio.com.gjonemap.tools.MapKeyComparator;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.NetworkUtils;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjtools.ToastUtils;
import tools.guojiao.com.gjui.view.dialog.LoadingDialog;

public class RxHttpTool {

    public static void getLdSearchList(final Context context, final String LDBM, final CoveragePresenter.CoverageSuccessCallback callback) {

        // The network check runs before LoadingDialog.show, so returning here leaves no dialog
        // open.
        if (!NetworkUtils.isNetConnected(context)) {
            ToastUtils.showError("请检查网络");
            return;
        }
        LoadingDialog.show(context);
        String area_id = SpUtils.getString(context, "area_id");

        // This map must hold exactly the values passed to .params below, because the sign is
        // computed from the map alone; a parameter added to the request but not to the map goes
        // unsigned.
        final Map<String, String> params = new HashMap<>();
        params.put("token", SpUtils.getString(context, "token"));
        params.put("area_id", area_id);
        params.put("LDBM", LDBM);
        String sign = getSign(params);
        OkGo.<String>post(ApiUrls.LD_SEARCH_LIST)
                .cacheTime(3000)
                .params("token", SpUtils.getString(context, "token"))
                .params("area_id", area_id)
                .params("LDBM", LDBM)
                .params("sign", sign)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                        LoadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        LoadingDialog.dismiss();
                        // When isSuccessful is false, nothing happens beyond the dismiss above,
                        // and the callback is not called.
                        if (response.isSuccessful()) {
                            LoggerUtils.json(response.body());
                            try {
                                // The body is parsed only to read code. getString throws
                                // JSONException if the body is not a JSON object or has no code
                                // key, which lands in the catch and shows the same toast as a
                                // non-200 code.
                                JSONObject jsonObject = new JSONObject(response.body());
                                if ("200".equals(jsonObject.getString("code"))) {
                                    // The callback gets the unparsed body string, so the caller
                                    // has to parse it again.
                                    callback.onSuccess(response.body());
                                } else {
                                    ToastUtils.showInfo("未获取到数据");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                ToastUtils.showInfo("未获取到数据");
                            }


                        }
                    }

                });
    }

    /**
     * Follows the same flow as getLdSearchList, with TOWN_CODE and the two QDWZ values in place of
     * area_id and LDBM; token, TOWN_CODE, QDWZ_WD and QDWZ_JD all go into the sign.
     */
    public static void getLdNearList(Context context, final String TOWN_CODE, String QDWZ_WD, final String QDWZ_JD, final CoveragePresenter.CoverageSuccessCallback callback) {

        if (!NetworkUtils.isNetConnected(context)) {
            ToastUtils.showError("请检查网络");
            return;
        }
        LoadingDialog.show(context);

        Map<String, String> params = new HashMap<>();
        params.put("token", SpUtils.getString(context, "token"));
        params.put("TOWN_CODE", TOWN_CODE);
        params.put("QDWZ_WD", QDWZ_WD);
        params.put("QDWZ_JD", QDWZ_JD);
        String sign = RxHttpTool.getSign(params);
        OkGo.<String>post(ApiUrls.LD_NEAR_LIST)
                .cacheTime(3000)
                .params("token", SpUtils.getString(context, "token"))
                .params("TOWN_CODE", TOWN_CODE)
                .params("QDWZ_WD", QDWZ_WD)
                .params("QDWZ_JD", QDWZ_JD)
                .params("sign", sign)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                        LoadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        LoadingDialog.dismiss();
                        if (response.isSuccessful()) {

                            LoggerUtils.json(response.body());
                            try {
                                JSONObject jsonObject = new JSONObject(response.body());
                                // Unlike getLdSearchList there is no else branch, so a parsed
                                // response whose code is not "200" shows no toast and calls
                                // nothing.
                                if ("200".equals(jsonObject.getString("code"))) {
                                    callback.onSuccess(response.body());
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                ToastUtils.showInfo("未获取到数据");
                            }

                        }
                    }

                });

    }


    /**
     * Joins the non-empty parameters as key=value pairs sorted by key, separated by '&',
     * appends the signing key and returns the MD5 of the result.
     * On failure the unsigned parameter string is returned.
     */
    public static String getSign(Map<String, String> paramsMap) {
        MD5Util md5 = new MD5Util();
        String string = "";
        try {
            String sign;
            // A null or empty map goes to the else branch, which hashes the fixed suffix alone.
            if (paramsMap != null && paramsMap.size() > 0) {
                Iterator<String> it = sortMapByKey(paramsMap).keySet().iterator();
                while (it.hasNext()) {
                    String key = it.next();
                    String value = paramsMap.get(key);
                    // Values that StringUtils.isEmpty reports as empty are left out of the signed
                    // string. For example, {a=1, b=, c=3}, with a ordered before c, builds
                    // a=1&c=3&.
                    if (StringUtils.isEmpty(value)) continue;
                    string += key + "=" + value + "&";
                }
                // Strips the trailing '&', giving a=1&c=3 in that example. If every value was
                // empty the string is still "", so substring(0, -1) throws and the catch returns
                // "" as the sign.
                string = string.substring(0, string.length() - 1);
                // The fixed suffix goes after the joined pairs, and MD5Util.createMD5 then
                // produces the sign.
                sign = md5.createMD5(string + "YOUR_SIGN_KEY");

            } else {
                sign = md5.createMD5("" + "YOUR_SIGN_KEY");
            }
            return sign;

        } catch (Exception e) {
            e.printStackTrace();
            // Any exception returns the partly built parameter string instead of a hash, and the
            // request methods send it as sign unchanged.
            return string;
        }
    }

    /**
     * Returns a TreeMap ordered by MapKeyComparator, or null for a null or empty map. getSign
     * calls it only after its own non-empty check, so that null never reaches keySet there.
     */
    public static Map<String, String> sortMapByKey(Map<String, String> map) {
        if (map == null || map.isEmpty()) {
            return null;
        }
        Map<String, String> sortMap = new TreeMap<>(new MapKeyComparator());

        sortMap.putAll(map);

        return sortMap;
    }


}
