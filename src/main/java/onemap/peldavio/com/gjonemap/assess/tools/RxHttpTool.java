/*
 * Sends the app's signed POST requests to the assessment server. Every request reads the token
 * from SpUtils and puts the fields it sends into a map. getSign turns that map into an MD5
 * signature, and the fields are posted along with it. The map and the posted params must carry the
 * same keys and string values, or the signature will not match what is sent. The read calls use
 * OkGo and pass the raw JSON body to a StringValueCallback only when its "code" is "200".
 * sendRecord builds a multipart upload with OkHttp directly and reports upload progress plus a
 * success or failure result.
 */
package onemap.peldavio.com.gjonemap.assess.tools;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import io.github.lizhangqu.coreprogress.ProgressHelper;
import io.github.lizhangqu.coreprogress.ProgressUIListener;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import onemap.peldavio.com.gjonemap.ApiUrls;
import onemap.peldavio.com.gjonemap.assess.model.ModelAssessRecord;
import onemap.peldavio.com.gjonemap.callback2.ResultCallback;
import onemap.peldavio.com.gjonemap.callback2.StringValueCallback;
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

/**
 * Holds no fields, so each static method builds and sends its own request independently of the
 * others.
 */
public class RxHttpTool {


    /**
     * 获取上传记录列表
     *
     * @param context
     * @param page
     * @param size
     * @param callback
     */
    public static void getUploadRecordList(Context context, int page, int size, StringValueCallback callback) {
        // user_id and token are read from SpUtils at call time; getSign skips blank values, so a
        // blank user_id is still posted but not signed.
        String user_id = SpUtils.getString(context, "user_id");

        Map<String, String> params = new HashMap<>();
        params.put("token", SpUtils.getString(context, "token"));
        params.put("user_id", user_id);
        // type is fixed to "2" and appears both in the sign map and in the posted params, so
        // changing one requires changing the other.
        params.put("type", "2");
        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(size));
        // The sign covers the String.valueOf forms of page and size, so the int values posted
        // below must render the same way, e.g. page 1 as "1".
        String sign = getSign(params);

        // OkGo runs the request asynchronously and delivers the outcome to the StringCallback
        // below; the method itself returns at once.
        OkGo.<String>post(ApiUrls.UPLOAD_RECORD_LIST)
                .cacheTime(3000)

                .params("token", SpUtils.getString(context, "token"))
                .params("user_id", user_id)
                .params("type", "2")
                .params("page", page)
                .params("size", size)
                .params("sign", sign)

                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // When code is "200" the unparsed body text is forwarded, not the
                        // JSONObject; e.g. {"code":"200","data":[]} reaches onStringValue
                        // verbatim, while {"code":"500"} only shows a toast.
                        if (response.isSuccessful()) {
                            LoggerUtils.json(response.body());
                            try {
                                JSONObject jo = new JSONObject(response.body());
                                if ("200".equals(jo.getString("code"))) {
                                    callback.onStringValue(response.body());
                                } else {
                                    ToastUtils.showMessage("未获取到数据");
                                }
                            } catch (JSONException e) {
                                // A non-JSON body or a body without a code key ends here and is
                                // only logged, so neither the callback nor a toast fires.
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * 获取评估记录
     *
     * @param context
     * @param id
     * @param callback
     */
    public static void getRecordDetail(Context context, String id, StringValueCallback callback) {
        // Same sign-then-post flow as getUploadRecordList, with id in place of the paging and type
        // fields.
        String user_id = SpUtils.getString(context, "user_id");

        Map<String, String> params = new HashMap<>();
        params.put("token", SpUtils.getString(context, "token"));
        params.put("user_id", user_id);
        params.put("id", id);
        String sign = getSign(params);

        OkGo.<String>post(ApiUrls.RECORD_DETAIL)
                .cacheTime(3000)

                .params("token", SpUtils.getString(context, "token"))
                .params("user_id", user_id)
                .params("id", id)
                .params("sign", sign)

                .execute(new StringCallback() {
                    // As in the other OkGo calls, failures go only to the superclass handler and
                    // the callback stays silent.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LoggerUtils.json(response.body());
                            try {
                                JSONObject jo = new JSONObject(response.body());
                                if ("200".equals(jo.getString("code"))) {
                                    callback.onStringValue(response.body());
                                } else {
                                    ToastUtils.showMessage("未获取到数据");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * 上传评估记录
     *
     * @param context
     * @param recordModel
     * @param progressCallback
     * @param resultCallback
     */
    public static void sendRecord(Context context, ModelAssessRecord recordModel, ProgressUIListener progressCallback,
                                  ResultCallback resultCallback) {

        // One Gson instance serializes the record twice, once for the form field and once for the
        // sign map; both outputs must be identical for the signature to match.
        Gson gson = new Gson();

        // A new OkHttpClient is built for each upload, so it shares no connection pool or settings
        // with OkGo's client.
        OkHttpClient mOkHttpClient = new OkHttpClient();
        Request.Builder builder = new Request.Builder();
        builder.url(ApiUrls.SEND_RECORD);

        // Parts are added in this order: token, str_json, sign, then the optional voice file, then
        // each image file.
        MultipartBody.Builder body = new MultipartBody.Builder();

        body.addFormDataPart("token", SpUtils.getString(context, "token"));

        body.addFormDataPart(
                "str_json",
                gson.toJson(recordModel));

        Map<String, String> params = new HashMap<>();

        params.put("token", SpUtils.getString(context, "token"));
        params.put("str_json", gson.toJson(recordModel));

        // Only token and str_json are signed; the voice and image file parts are not part of the
        // signature.
        String sign = getSign(params);
        body.addFormDataPart("sign", sign);

        // 语音
        if (!StringUtils.isEmpty(recordModel.getVoice_path())) {
            // The voice name serves as both the form field name and the filename; a null media
            // type means the part carries the file bytes without a Content-Type header.
            body.addFormDataPart(recordModel.getVoice_name(), recordModel.getVoice_name(),
                    RequestBody.create(null, new File(recordModel.getVoice_path())));
        }
        // 图片
        if (!StringUtils.isEmpty(recordModel.getImgs())) {
            // getImgs holds a JSON array of objects with img_name and img_path keys; e.g.
            // [{"img_name":"a.jpg","img_path":"/x/a.jpg"}] adds one part named a.jpg read from
            // /x/a.jpg.
            List<Map<String, String>> imgs = gson.fromJson(recordModel.getImgs(), new TypeToken<List<Map<String, String>>>() {
            }.getType());

            // fromJson yields null for a JSON null literal, hence the null check; an empty array
            // adds no image parts.
            if (imgs != null && imgs.size() > 0) {
                for (int i = 0; i < imgs.size(); i++) {
                    Map<String, String> img = imgs.get(i);

                    body.addFormDataPart(img.get("img_name"), img.get("img_name"),
                            RequestBody.create(null, new File(img.get("img_path"))));
                }
            }
        }

        // 包装请求体以回调上传进度
        builder.post(ProgressHelper.withProgress(body.build(), progressCallback));

        // The body set on the builder above is wrapped by ProgressHelper, which reports bytes
        // written to progressCallback while the upload is in progress.
        Request request = builder.build();
        // enqueue runs the call on OkHttp's dispatcher thread, so both callbacks below run off the
        // main thread; resultCallback code must switch threads before touching views.
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

                LoggerUtils.logE("TAG", "=============onFailure===============");
                e.printStackTrace();
                resultCallback.onFailure("");
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                LoggerUtils.logE("TAG", "=============onResponse===============");

                // Logs both header sets to help diagnose signing or auth problems on the server
                // side.
                LoggerUtils.logE("TAG", "request headers:" + response.request().headers());
                LoggerUtils.logE("TAG", "response headers:" + response.headers());

                // isSuccessful accepts any 2xx status, but only exactly 200 goes on to parse the
                // body; e.g. a 201 response is reported through onFailure.
                if (response.isSuccessful()) {
                    try {
                        if (200 == response.code()) {

                            // string() reads the whole body and closes it, so the body can be
                            // consumed only once here.
                            JSONObject jo = new JSONObject(response.body().string());
                            if ("200".equals(jo.getString("code"))) {
                                resultCallback.onSuccess("");
                            } else {
                                resultCallback.onFailure("");
                            }

                        } else {

                            resultCallback.onFailure("");
                        }
                    } catch (Exception e) {
                        // Body read errors and JSON errors, such as a missing code key, are turned
                        // into a failure result instead of escaping the callback.
                        e.printStackTrace();
                        resultCallback.onFailure("");
                    }
                } else {

                    // Closes the unread body of a non-2xx response so its connection is released
                    // before failure is reported.
                    response.close();
                    resultCallback.onFailure("");
                }
            }
        });
    }

    /**
     * 获取项目列表
     *
     * @param context
     * @param callback
     */
    public static void getAssessProjectList(Context context, StringValueCallback callback) {

        // Signs only user_id and token; these two keys plus sign are everything that is posted.
        String user_id = SpUtils.getString(context, "user_id");
        String token = SpUtils.getString(context, "token");

        Map<String, String> params = new HashMap<>();
        params.put("user_id", user_id);
        params.put("token", token);
        String sign = getSign(params);

        // No network check or loading dialog here, so the request is attempted even offline and
        // fails through onError.
        OkGo.<String>post(ApiUrls.ASSESS_PROJECT_LIST)
                .cacheTime(3000)

                .params("user_id", user_id)
                .params("token", token)

                .params("sign", sign)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // Same response handling as the other read calls: only a JSON code of
                        // "200" reaches the callback.
                        if (response.isSuccessful()) {
                            LoggerUtils.json(response.body());
                            try {
                                JSONObject jo = new JSONObject(response.body());
                                if ("200".equals(jo.getString("code"))) {
                                    callback.onStringValue(response.body());
                                } else {
                                    ToastUtils.showMessage("未获取到数据");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * 获取指标
     *
     * @param context
     * @param szxxm_id
     * @param callback
     */
    public static void getAssessScoreList(Context context, String szxxm_id, StringValueCallback callback) {

        String user_id = SpUtils.getString(context, "user_id");
        String token = SpUtils.getString(context, "token");

        Map<String, String> params = new HashMap<>();
        params.put("user_id", user_id);
        // The szxxm_id argument travels under the key project_id in both the sign map and the
        // request.
        params.put("project_id", szxxm_id);
        params.put("token", token);
        String sign = getSign(params);

        OkGo.<String>post(ApiUrls.ASSESS_SCORE_LIST)
                .cacheTime(3000)

                .params("user_id", user_id)
                .params("project_id", szxxm_id)
                .params("token", token)
                .params("sign", sign)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LoggerUtils.json(response.body());
                            try {
                                JSONObject jo = new JSONObject(response.body());
                                if ("200".equals(jo.getString("code"))) {
                                    callback.onStringValue(response.body());
                                } else {
                                    ToastUtils.showMessage("未获取到数据");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * 获取乡镇列表
     *
     * @param context
     * @param callback
     */
    public static void getAssessZqList(Context context, StringValueCallback callback) {
        // Signs and posts the same two fields as getAssessProjectList, differing only in the
        // target URL.
        String user_id = SpUtils.getString(context, "user_id");
        String token = SpUtils.getString(context, "token");
        Map<String, String> params = new HashMap<>();
        params.put("user_id", user_id);
        params.put("token", token);

        String sign = getSign(params);
        OkGo.<String>post(ApiUrls.ASSESS_ZQ_LIST)
                .cacheTime(3000)

                .params("user_id", user_id)
                .params("token", token)
                .params("sign", sign)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LoggerUtils.json(response.body());
                            try {
                                JSONObject jo = new JSONObject(response.body());
                                if ("200".equals(jo.getString("code"))) {
                                    callback.onStringValue(response.body());
                                } else {
                                    ToastUtils.showMessage("未获取到数据");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * 获取评估目标列表
     *
     * @param context
     * @param callback
     */
    public static void getAssessMbList(Context context, StringValueCallback callback) {
        String user_id = SpUtils.getString(context, "user_id");
        // area_id comes from SpUtils rather than an argument, so it reflects whatever value was
        // last stored under that key.
        String area_id = SpUtils.getString(context, "area_id");
        String token = SpUtils.getString(context, "token");

        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("user_id", user_id);
        params.put("area_id", area_id);
        String sign = getSign(params);

        OkGo.<String>post(ApiUrls.ASSESS_MB_LIST)
                .cacheTime(3000)

                .params("token", token)
                .params("user_id", user_id)
                .params("area_id", area_id)
                .params("sign", sign)

                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LoggerUtils.json(response.body());
                            try {
                                JSONObject jo = new JSONObject(response.body());
                                if ("200".equals(jo.getString("code"))) {
                                    callback.onStringValue(response.body());
                                } else {
                                    ToastUtils.showMessage("未获取到数据");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }


    /**
     * 获取通知
     *
     * @param context
     * @param page
     * @param size
     * @param callback
     */
    public static void getMailList(Context context, int page, int size, StringValueCallback callback) {
        // Uses the same paging fields as getUploadRecordList but omits the fixed type field, so
        // the signed string differs accordingly.
        String user_id = SpUtils.getString(context, "user_id");

        Map<String, String> params = new HashMap<>();
        params.put("token", SpUtils.getString(context, "token"));
        params.put("user_id", user_id);
        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(size));
        String sign = getSign(params);

        OkGo.<String>post(ApiUrls.MAIL_LIST)
                .cacheTime(3000)

                .params("token", SpUtils.getString(context, "token"))
                .params("user_id", user_id)
                .params("page", page)
                .params("size", size)
                .params("sign", sign)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LoggerUtils.json(response.body());
                            try {
                                JSONObject jo = new JSONObject(response.body());
                                if ("200".equals(jo.getString("code"))) {
                                    callback.onStringValue(response.body());
                                } else {
                                    ToastUtils.showMessage("未获取到数据");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * 评估记录详情
     *
     * @param context
     * @param ldbm
     * @param callback
     */
    public static void getLdDetail(Context context, String ldbm, StringValueCallback callback) {
        // Returns early with a warning when there is no network; no request is made and the
        // callback is not called.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.showWarning("请检查网络");
            return;
        }
        // The dialog shown here is dismissed in both onError and onSuccess; onSuccess dismisses it
        // first, so it closes even when parsing fails.
        LoadingDialog.show(context);

        Map<String, String> params = new HashMap<>();
        params.put("token", SpUtils.getString(context, "token"));
        // The key is spelled LDBM in upper case; keys are part of the signed string, so the sign
        // map and the request must use the same spelling.
        params.put("LDBM", ldbm);
        String sign = getSign(params);

        OkGo.<String>post(ApiUrls.LD_DETAIL)
                .cacheTime(3000)

                .params("token", SpUtils.getString(context, "token"))
                .params("LDBM", ldbm)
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
                                JSONObject jo = new JSONObject(response.body());
                                if ("200".equals(jo.getString("code"))) {
                                    callback.onStringValue(response.body());
                                } else {
                                    ToastUtils.showMessage("未获取到数据");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * 获取评估记录列表
     *
     * @param context
     * @param lxbm
     * @param wd
     * @param jd
     * @param callback
     */
    public static void getLdList(Context context, String lxbm, String wd, String jd, StringValueCallback callback) {
        // Same network guard and loading-dialog lifecycle as getLdDetail.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.showWarning("请检查网络");
            return;
        }
        LoadingDialog.show(context);

        Map<String, String> params = new HashMap<>();
        params.put("token", SpUtils.getString(context, "token"));
        params.put("LXBM", lxbm);
        // wd and jd are posted under QDWZ_WD and QDWZ_JD exactly as passed; any reformatting of
        // one copy but not the other breaks the sign.
        params.put("QDWZ_WD", wd);
        params.put("QDWZ_JD", jd);
        String sign = getSign(params);

        OkGo.<String>post(ApiUrls.LD_LIST)
                .cacheTime(3000)

                .params("token", SpUtils.getString(context, "token"))
                .params("LXBM", lxbm)
                .params("QDWZ_WD", wd)
                .params("QDWZ_JD", jd)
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
                                JSONObject jo = new JSONObject(response.body());
                                if ("200".equals(jo.getString("code"))) {
                                    callback.onStringValue(response.body());
                                } else {
                                    ToastUtils.showMessage("未获取到数据");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * 获取乡镇列表
     *
     * @param context
     * @param areaId
     * @param wd
     * @param jd
     * @param isMy
     * @param distance
     * @param callback
     */
    public static void getLxTownList(Context context,String areaId, String wd, String jd, String isMy, int distance, StringValueCallback callback) {
        // Checks the network before anything else, so the dialog is shown only when a request will
        // actually be sent.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.showWarning("请检查网络");
            return;
        }
        LoadingDialog.show(context);

        Map<String, String> params = new HashMap<>();
        params.put("token", SpUtils.getString(context, "token"));
        params.put("area_id", areaId);
        params.put("QDWZ_WD", wd);
        params.put("QDWZ_JD", jd);
        // isMy is sent under isShowAll, and distance goes through String.valueOf for both the sign
        // and the request, e.g. 500 becomes "500" in each.
        params.put("isShowAll", isMy);
        params.put("distance", String.valueOf(distance));
        String sign = getSign(params);

        OkGo.<String>post(ApiUrls.LX_TOWN_LIST)
                .cacheTime(3000)

                .params("token", SpUtils.getString(context, "token"))
                .params("area_id", areaId)
                .params("QDWZ_WD", wd)
                .params("QDWZ_JD", jd)
                .params("isShowAll", isMy)
                .params("distance", String.valueOf(distance))
                .params("sign", sign)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LoadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // Dismisses the dialog before inspecting the response, so every successful
                        // delivery closes it whatever the body contains.
                        LoadingDialog.dismiss();
                        if (response.isSuccessful()) {
                            LoggerUtils.json(response.body());
                            try {
                                JSONObject jo = new JSONObject(response.body());
                                if ("200".equals(jo.getString("code"))) {
                                    callback.onStringValue(response.body());
                                } else {
                                    ToastUtils.showMessage("未获取到数据");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * 获取指定坐标附近的评估记录列表
     *
     * @param context
     * @param xzqh
     * @param wd
     * @param jd
     * @param callback
     */
    public static void getLdNearList(Context context, String xzqh, String wd, String jd, final StringValueCallback callback) {
        // Unlike the other network-checked calls, no loading dialog is shown before this request.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.showWarning("请检查网络");
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("token", SpUtils.getString(context, "token"));
        params.put("TOWN_CODE", xzqh);
        params.put("QDWZ_WD", wd);
        params.put("QDWZ_JD", jd);
        String sign = getSign(params);

        OkGo.<String>post(ApiUrls.LD_NEAR_LIST)
                .cacheTime(3000)

                .params("token", SpUtils.getString(context, "token"))
                .params("TOWN_CODE", xzqh)
                .params("QDWZ_WD", wd)
                .params("QDWZ_JD", jd)
                .params("sign", sign)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LoadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LoggerUtils.json(response.body());
                            try {
                                JSONObject jo = new JSONObject(response.body());
                                // A code other than "200" is ignored here with no toast and no
                                // callback.
                                if ("200".equals(jo.getString("code"))) {
                                    callback.onStringValue(response.body());
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * 获取乡镇区域列表
     *
     * @param context
     * @param page
     * @param size
     * @param callback
     */
    public static void getAreaList(Context context, int page, int size, final StringValueCallback callback) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.showWarning("请检查网络");
            return;
        }
        String user_id = SpUtils.getString(context, "user_id");
        // The dialog is shown only after the network check passes, and both callbacks below
        // dismiss it.
        LoadingDialog.show(context);
        Map<String, String> params = new HashMap<>();
        params.put("token", SpUtils.getString(context, "token"));
        params.put("user_id", user_id);
        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(size));
        String sign = getSign(params);
        OkGo.<String>post(ApiUrls.AREA_LIST)
                .cacheTime(3000)

                .params("token", SpUtils.getString(context, "token"))
                .params("user_id", user_id)
                .params("page", page)
                .params("size", size)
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
                                JSONObject jo = new JSONObject(response.body());
                                if ("200".equals(jo.getString("code"))) {
                                    callback.onStringValue(response.body());
                                } else {
                                    ToastUtils.showMessage("未获取到数据");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // Parse errors also show a toast here, whereas the other read
                                // calls only log them.
                                ToastUtils.showMessage("未获取到数据");
                            }
                        }
                    }
                });
    }

    /**
     * 获取签名
     *
     * @param params
     * @return
     */
    public static String getSign(Map<String, String> params) {

        // Declared outside the try block so the catch can return the joined string built so far.
        String value = "";
        String value2 = "";

        MD5Util md5Util = new MD5Util();

        try {
            String sign;
            // Null or empty params skip the loop; the digest then covers only the fixed suffix.
            if (params != null && params.size() > 0) {

                // The cast holds because sortMapByKey returns a TreeMap for any non-empty map,
                // which the check above guarantees.
                TreeMap<String, String> sortParams = (TreeMap<String, String>) sortMapByKey(params);
                Set<String> keys = sortParams.keySet();
                for (String key : keys) {
                    // Values come from the original params map; the sorted copy only fixes the key
                    // order, which MapKeyComparator defines.
                    value = params.get(key);
                    // Keys with empty values are left out of the signed string entirely, so the
                    // signature covers only non-empty fields.
                    if (StringUtils.isEmpty(value)) {
                        continue;
                    } else {
                        value2 += key + "=" + value + "&";
                    }
                }
                // Drops the trailing '&'; e.g. if the comparator orders the keys page, token,
                // user_id with values 1, t and 7, value2 becomes page=1&token=t&user_id=7.
                if (value2.length() > 0) {
                    value2 = value2.substring(0, value2.length() - 1);
                }

                // The fixed suffix is appended directly, with no separator, before the MD5 digest
                // is taken.
                sign = md5Util.createMD5(value2 + "YOUR_SIGN_KEY");
            } else {
                sign = md5Util.createMD5(value2 + "YOUR_SIGN_KEY");
            }
            return sign;
        } catch (Exception e) {
            // If anything in the try block throws, the unhashed joined string is returned in place
            // of a digest.
            e.printStackTrace();
            return value2;
        }
    }

    /**
     * 使用 Map按key进行排序
     *
     * @param map
     * @return
     */
    public static Map<String, String> sortMapByKey(Map<String, String> map) {
        // Returns null rather than an empty map for null or empty input; getSign calls it only
        // with a non-empty map.
        if (map == null || map.isEmpty()) {
            return null;
        }

        // Key order comes from MapKeyComparator; if it ranks two keys as equal, putAll keeps a
        // single entry holding the later value.
        Map<String, String> sortMap = new TreeMap<String, String>(new MapKeyComparator());

        sortMap.putAll(map);

        return sortMap;
    }
}
