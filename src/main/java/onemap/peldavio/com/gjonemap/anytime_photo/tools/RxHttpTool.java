/*
 * Sends the app's signed HTTP requests. Each fetch method reads the token (and sometimes user_id)
 * from SpUtils and puts the same parameters into a map for getSign. It then posts them through
 * OkGo with the resulting sign. The raw body reaches the DataCallback only when its JSON "code" is
 * "200". getSign orders keys through sortMapByKey, so both must match the server's signing rule.
 * All fetch methods except getUploadRecordList check connectivity first and show a LoadingDialog
 * that their callbacks dismiss. sendRecord instead builds a multipart upload with plain OkHttp and
 * reports progress and outcome through listeners.
 */
package onemap.peldavio.com.gjonemap.anytime_photo.tools;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import onemap.peldavio.com.gjonemap.ApiUrls;
import onemap.peldavio.com.gjonemap.anytime_photo.model.ModelAnytimePhoto;
import onemap.peldavio.com.gjonemap.callback.DataCallback;
import onemap.peldavio.com.gjonemap.callback.UploadCallback;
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
import io.github.lizhangqu.coreprogress.ProgressHelper;
import io.github.lizhangqu.coreprogress.ProgressUIListener;

public class RxHttpTool {

    /**
     * 获取辖区列表
     */
    public static void getAreaList(Context context, int page, int size, final DataCallback callback) {
        // With no connection the method returns after the toast, so no dialog appears and the
        // callback is never called.
        if (!NetworkUtils.isNetworkConnected(context)) {
            ToastUtils.showToast("请检查网络");
            return;
        }
        String user_id = SpUtils.getString(context, "user_id");
        LoadingDialog.show(context);
        // This map must hold exactly the keys and values sent as params below. getSign hashes only
        // the map, so a parameter added to one side and not the other makes the sign disagree with
        // the request.
        Map<String, String> map = new HashMap<>();
        map.put("token", SpUtils.getString(context, "token"));
        map.put("user_id", user_id);
        // The map needs strings, so page 2 is signed as "2", the same text the int param sends.
        map.put("page", String.valueOf(page));
        map.put("size", String.valueOf(size));
        String sign = getSign(map);
        // The sign is attached as one more param alongside the values it was computed from.
        PostRequest request = OkGo
                .<String>post(ApiUrls.AREA_LIST).cacheTime(3000)
                .params("token", SpUtils.getString(context, "token"))
                .params("user_id", user_id)
                .params("page", page)
                .params("size", size).params("sign", sign);
        request.execute(new StringCallback() {
            @Override
            public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> response) {
                super.onStart(response);
            }

            // OkGo calls onFinish after both success and error, so this dismiss is what hides the
            // dialog when the request fails. On success the dismiss in onSuccess has already run.
            @Override
            public void onFinish() {
                LoadingDialog.dismiss();
            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                LoadingDialog.dismiss();
                // Only an HTTP success is examined; other responses end here with no callback and
                // no toast.
                if (response.isSuccessful()) {
                    LoggerUtils.json(response.body());
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        // The server's "code" is compared as text; Android's JSONObject.getString
                        // also turns a numeric 200 into "200". A body without "code" throws and
                        // lands in the catch.
                        if ("200".equals(jsonObject.getString("code"))) {
                            // The callback gets the whole unparsed body, so the caller must parse
                            // it again to reach the data.
                            callback.onSuccess(response.body());
                        } else {
                            ToastUtils.showInfo("未获取到数据");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Here a body that is not valid JSON shows the same toast as a non-200
                        // code. In the other fetch methods it is only printed.
                        ToastUtils.showInfo("未获取到数据");
                    }
                }
            }
        });
    }

    /**
     * Fetches detail for one ldbm, sent and signed under the key LDBM. Unlike getAreaList, no
     * user_id is included.
     */
    public static void getLdDetail(Context context, String ldbm, final DataCallback callback) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            ToastUtils.showToast("请检查网络");
            return;
        }
        LoadingDialog.show(context);
        Map<String, String> map = new HashMap<>();
        map.put("token", SpUtils.getString(context, "token"));
        map.put("LDBM", ldbm);
        // Only token and LDBM are signed, matching the two data params below.
        String sign = getSign(map);
        PostRequest request = OkGo
                .<String>post(ApiUrls.LD_DETAIL).cacheTime(3000)
                .params("token", SpUtils.getString(context, "token"))
                .params("LDBM", ldbm).params("sign", sign);
        request.execute(new StringCallback() {
            @Override
            public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> response) {
                super.onStart(response);
            }

            @Override
            public void onFinish() {
                LoadingDialog.dismiss();
            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                LoadingDialog.dismiss();
                if (response.isSuccessful()) {
                    LoggerUtils.json(response.body());
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        if ("200".equals(jsonObject.getString("code"))) {
                            callback.onSuccess(response.body());
                        } else {
                            ToastUtils.showInfo("未获取到数据");
                        }
                    } catch (JSONException e) {
                        // Invalid JSON or a missing "code" ends here silently: no toast, no
                        // callback.
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Signs and posts LXBM with the two coordinate strings exactly as passed in, so their text
     * must match what the server expects character for character.
     */
    public static void getLdList(Context context, String lxbm, String qdwz_wd, String qdwz_jd, final DataCallback callback) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            ToastUtils.showToast("请检查网络");
            return;
        }
        LoadingDialog.show(context);
        Map<String, String> map = new HashMap<>();
        map.put("token", SpUtils.getString(context, "token"));
        map.put("LXBM", lxbm);
        map.put("QDWZ_WD", qdwz_wd);
        map.put("QDWZ_JD", qdwz_jd);
        // An empty coordinate or LXBM is dropped from the sign by getSign but still sent as a
        // param.
        String sign = getSign(map);
        PostRequest request = OkGo
                .<String>post(ApiUrls.LD_LIST).cacheTime(3000)
                .params("token", SpUtils.getString(context, "token"))
                .params("LXBM", lxbm)
                .params("QDWZ_WD", qdwz_wd)
                .params("QDWZ_JD", qdwz_jd).params("sign", sign);
        request.execute(new StringCallback() {
            @Override
            public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> response) {
                super.onStart(response);
            }

            @Override
            public void onFinish() {
                LoadingDialog.dismiss();
            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                LoadingDialog.dismiss();
                if (response.isSuccessful()) {
                    LoggerUtils.json(response.body());
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        if ("200".equals(jsonObject.getString("code"))) {
                            callback.onSuccess(response.body());
                        } else {
                            ToastUtils.showInfo("未获取到数据");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 根据路线获取街道
     */
    public static void getLxTownList(Context context, String area_id, String qdwz_wd, String qdwz_jd, String isShowAll, int distance, final DataCallback callback) {
        // isShowAll is passed through as a string, and distance is converted with String.valueOf
        // for both the sign and the param.
        if (!NetworkUtils.isNetworkConnected(context)) {
            ToastUtils.showToast("请检查网络");
            return;
        }
        LoadingDialog.show(context);
        Map<String, String> map = new HashMap<>();
        map.put("token", SpUtils.getString(context, "token"));
        map.put("area_id", area_id);
        map.put("QDWZ_WD", qdwz_wd);
        map.put("QDWZ_JD", qdwz_jd);
        map.put("isShowAll", isShowAll);
        // The same String.valueOf text is sent below, so for distance 500 both sides carry "500".
        map.put("distance", String.valueOf(distance));
        String sign = getSign(map);
        PostRequest request = OkGo
                .<String>post(ApiUrls.LX_TOWN_LIST).cacheTime(3000)
                .params("token", SpUtils.getString(context, "token"))
                .params("area_id", area_id)
                .params("QDWZ_WD", qdwz_wd)
                .params("QDWZ_JD", qdwz_jd)
                .params("isShowAll", isShowAll)
                .params("distance", String.valueOf(distance)).params("sign", sign);
        request.execute(new StringCallback() {
            @Override
            public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> response) {
                super.onStart(response);
            }

            @Override
            public void onFinish() {
                LoadingDialog.dismiss();
            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                LoadingDialog.dismiss();
                if (response.isSuccessful()) {
                    LoggerUtils.json(response.body());
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        if ("200".equals(jsonObject.getString("code"))) {
                            callback.onSuccess(response.body());
                        } else {
                            ToastUtils.showInfo("未获取到数据");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 获取上报记录详情
     */
    public static void getRecordDetail(Context context, String id, final DataCallback callback) {
        // Fetches one report record by id for the stored user.
        if (!NetworkUtils.isNetworkConnected(context)) {
            ToastUtils.showToast("请检查网络");
            return;
        }
        String user_id = SpUtils.getString(context, "user_id");
        LoadingDialog.show(context);
        Map<String, String> map = new HashMap<>();
        map.put("token", SpUtils.getString(context, "token"));
        map.put("user_id", user_id);
        map.put("id", id);
        // Signs token, user_id and id, the same three values posted below.
        String sign = getSign(map);
        PostRequest request = OkGo
                .<String>post(ApiUrls.RECORD_DETAIL).cacheTime(3000)
                .params("token", SpUtils.getString(context, "token"))
                .params("user_id", user_id)
                .params("id", id)
                .params("sign", sign);
        request.execute(new StringCallback() {
            @Override
            public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> response) {
                super.onStart(response);
            }

            @Override
            public void onFinish() {
                LoadingDialog.dismiss();
            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                LoadingDialog.dismiss();
                if (response.isSuccessful()) {
                    LoggerUtils.json(response.body());
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        if ("200".equals(jsonObject.getString("code"))) {
                            callback.onSuccess(response.body());
                        } else {
                            ToastUtils.showInfo("未获取到数据");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 按键排序拼接非空参数，加上密钥后做 MD5 得到签名；出错时返回已拼接的字符串
     */
    private static String getSign(Map<String, String> map) {
        MD5Util md5Util = new MD5Util();
        String sign = "";
        try {
            // A null or empty map skips sorting, because sortMapByKey returns null for those. The
            // MD5 then covers only the fixed suffix.
            if (map != null && map.size() > 0) {
                Iterator<String> it = sortMapByKey(map).keySet().iterator();
                while (it.hasNext()) {
                    String key = it.next();
                    String value = map.get(key);
                    // Keys with empty values are left out of the string, though the request still
                    // sends them.
                    if (StringUtils.isEmpty(value)) continue;
                    // Values are looked up in the unsorted original map; only the key order comes
                    // from the sorted copy.
                    sign += key + "=" + value + "&";
                }
                // Drops the trailing "&". Say the comparator orders keys as a, b, c, with values
                // a=1, b=2 and empty c. The loop builds "a=1&b=2&", which becomes "a=1&b=2".
                sign = sign.substring(0, sign.length() - 1);
                // The joined string with the fixed suffix appended is what gets hashed, so the
                // server must append the same suffix.
                sign = md5Util.createMD5(sign + "SIGN_SECRET_PLACEHOLDER");
            } else {
                sign = md5Util.createMD5("" + "SIGN_SECRET_PLACEHOLDER");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return sign;
    }

    /**
     * Unlike the other fetch methods, this one does no connectivity check and shows no
     * LoadingDialog, so nothing needs dismissing and onFinish is not overridden.
     */
    public static void getUploadRecordList(Context context, int page, int size, final DataCallback callback) {
        String user_id = SpUtils.getString(context, "user_id");
        Map<String, String> map = new HashMap<>();
        map.put("token", SpUtils.getString(context, "token"));
        map.put("user_id", user_id);
        map.put("page", String.valueOf(page));
        map.put("size", String.valueOf(size));
        // Same four signed values as getAreaList, with the page and size strings matching the int
        // params.
        String sign = getSign(map);
        PostRequest request = OkGo
                .<String>post(ApiUrls.UPLOAD_RECORD_LIST).cacheTime(3000)
                .params("token", SpUtils.getString(context, "token"))
                .params("user_id", user_id)
                .params("page", page)
                .params("size", size).params("sign", sign);
        request.execute(new StringCallback() {
            @Override
            public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> response) {
                super.onStart(response);
            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                // Failures and non-200 codes produce no callback; only a non-200 code shows a
                // toast.
                if (response.isSuccessful()) {
                    LoggerUtils.json(response.body());
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        if ("200".equals(jsonObject.getString("code"))) {
                            callback.onSuccess(response.body());
                        } else {
                            ToastUtils.showInfo("未获取到数据");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 上传数据
     */
    public static void sendRecord(Context context, ModelAnytimePhoto modelAnytimePhoto, ProgressUIListener uploadProgressCallback, final UploadCallback uploadCallback) {
        // A new OkHttpClient is created per upload, and the call does not go through OkGo.
        Gson gson = new Gson();
        OkHttpClient client = new OkHttpClient();
        Request.Builder request = new Request.Builder();
        request.url(ApiUrls.SEND_RECORD);
        MultipartBody.Builder requestBody = new MultipartBody.Builder();
        requestBody.addFormDataPart("token", SpUtils.getString(context, "token"));
        // str_json carries the whole model as Gson JSON. The same Gson and the same object give
        // identical text in the form part and in the signed map below.
        requestBody.addFormDataPart("str_json", gson.toJson(modelAnytimePhoto));
        Map<String, String> map = new HashMap<>();
        map.put("token", SpUtils.getString(context, "token"));
        map.put("str_json", gson.toJson(modelAnytimePhoto));
        // Only token and str_json are signed; the file parts that follow are not covered by the
        // sign.
        requestBody.addFormDataPart("sign", getSign(map));
        //上传语音
        if (!StringUtils.isEmpty(modelAnytimePhoto.getVoice_path())) {
            // The voice file is added only when a path is set. Its part name and filename are both
            // voice_name, and the null media type sends it without a declared content type.
            requestBody.addFormDataPart(modelAnytimePhoto.getVoice_name(), modelAnytimePhoto.getVoice_name(), RequestBody.create(null, new File(modelAnytimePhoto.getVoice_path())));
        }
        //上传图片
        if (!StringUtils.isEmpty(modelAnytimePhoto.getImgs())) {
            // getImgs holds a JSON array of objects, each read for "img_name" and "img_path"; an
            // empty array or null parse adds no image parts.
            List<Map<String, String>> imgs = gson.fromJson(modelAnytimePhoto.getImgs(), new TypeToken<List<Map<String, String>>>() {
            }.getType());
            if (imgs != null && imgs.size() > 0) {
                for (int i = 0; i < imgs.size(); i++) {
                    Map<String, String> hashMap = imgs.get(i);
                    // Each image becomes its own part, named by img_name, with the file at
                    // img_path as content.
                    requestBody.addFormDataPart(hashMap.get("img_name"), hashMap.get("img_name"), RequestBody.create(null, new File(hashMap.get("img_path"))));
                }
            }
        }
        // ProgressHelper wraps the built body so the listener receives upload progress as the
        // bytes are written.
        request.post(ProgressHelper.withProgress(requestBody.build(), uploadProgressCallback));
        // enqueue runs the request asynchronously, and OkHttp calls this Callback on its own
        // worker thread. uploadCallback is therefore invoked off the main thread.
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LoggerUtils.logE("TAG", "=============onFailure===============");
                e.printStackTrace();
                // Every outcome passes an empty string, so callers can tell only success from
                // failure.
                uploadCallback.onFailure("");
            }

            @Override
            public void onResponse(Call call, Response response) {
                LoggerUtils.logE("TAG", "=============onResponse===============");
                LoggerUtils.logE("TAG", "request headers:" + response.request().headers());
                LoggerUtils.logE("TAG", "response headers:" + response.headers());
                if (response.isSuccessful()) {
                    try {
                        // isSuccessful accepts any 2xx status, but only exactly 200 is parsed. A
                        // 204, for example, is reported as failure.
                        if (200 == response.code()) {
                            // string() reads the whole body and closes it, so no separate close is
                            // needed on this path.
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            if ("200".equals(jsonObject.getString("code"))) {
                                uploadCallback.onSuccess("");
                            } else {
                                uploadCallback.onFailure("");
                            }
                        } else {
                            uploadCallback.onFailure("");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Invalid JSON, a missing "code" or a read error all end as a plain
                        // failure.
                        uploadCallback.onFailure("");
                    }
                } else {
                    // The unread body is closed so its connection is released before failure is
                    // reported.
                    response.body().close();
                    uploadCallback.onFailure("");
                }
            }
        });
    }

    /**
     * Returns null rather than an empty map for null or empty input, which is why getSign checks
     * the size before calling. Keys are ordered by MapKeyComparator through a TreeMap. Keys that
     * the comparator treats as equal collapse into one entry.
     */
    private static Map<String, String> sortMapByKey(Map<String, String> map) {
        if (map == null || map.isEmpty()) {
            return null;
        }
        Map<String, String> sortMap = new TreeMap<>(new MapKeyComparator());
        sortMap.putAll(map);
        return sortMap;
    }
}
