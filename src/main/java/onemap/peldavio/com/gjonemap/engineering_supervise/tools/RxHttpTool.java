/*
 * Wraps the engineering-supervision HTTP calls. Query methods read the token and user fields from
 * SpUtils, sign their parameters with getSign and post them through OkGo; the raw response body
 * goes to the listener only when its JSON code field reads "200". The two upload methods instead
 * build an OkHttp multipart form from a Gson-serialized model plus the voice, image and video
 * files it lists, wrap it for upload progress, and report only success or failure. getSign and
 * sortMapByKey are shared by every request: the signature covers exactly the map passed in, so
 * that map and the posted parameters must carry the same keys and values. Nothing is kept between
 * calls.
 */
package onemap.peldavio.com.gjonemap.engineering_supervise.tools;

import android.content.Context;

import com.lzy.okgo.OkGo;

import com.lzy.okgo.callback.StringCallback;

import io.github.lizhangqu.coreprogress.ProgressHelper;

import io.github.lizhangqu.coreprogress.ProgressUIListener;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import onemap.peldavio.com.gjonemap.ApiUrls;
import onemap.peldavio.com.gjonemap.engineering_supervise.model.ModelGcJd;
import onemap.peldavio.com.gjonemap.engineering_supervise.model.ModelGcXjwt;
import onemap.peldavio.com.gjonemap.supervise.callback.SuperviseSuccessListener;
import onemap.peldavio.com.gjonemap.supervise.callback.SuperviseTextListener;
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
 * 工程监管网络请求
 */
public class RxHttpTool {

    /**
     * 获取属地监管列表
     *
     * @param mContext context
     * @param page     页码
     * @param size     每页个数
     * @param listener 回调
     */
    public static void getAreaList(Context mContext, int page, int size, final SuperviseTextListener listener) {
        // Without a connection the method only shows a toast and returns, so no dialog appears and
        // the listener is never called.
        if (!NetworkUtils.isNetworkConnected(mContext)) {
            ToastUtils.showNetworkError("请检查网络");
            return;
        }
        final String userId = SpUtils.getString(mContext, "user_id");
        // Shown before the request goes out; both onError and onSuccess below dismiss it, so a new
        // callback path added here must dismiss it too.
        LoadingDialog.show(mContext);
        // The sign is computed over exactly these entries. Any parameter added to the post below
        // must also be put here with the same text; page and size are signed in their decimal
        // string form.
        Map<String, String> params = new HashMap<>();
        params.put("token", SpUtils.getString(mContext, "token"));
        params.put("user_id", userId);
        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(size));
        String sign = getSign(params);
        OkGo
                .<String>post(ApiUrls.AREA_LIST)
                .cacheTime(3000L)
                .params("token", SpUtils.getString(mContext, "token"))
                .params("user_id", userId)
                .params("page", page)
                .params("size", size)
                .params("sign", sign)
                .execute(new StringCallback() {
                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        // After an error the listener is not called, so the caller gets no signal
                        // beyond what the superclass does.
                        super.onError(response);
                        LoadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        LoadingDialog.dismiss();
                        // Only a successful response whose JSON code field is "200" reaches the
                        // listener. Any other code, a body that is not JSON, or one without a code
                        // field only shows the no-data toast.
                        if (response.isSuccessful()) {
                            LoggerUtils.json(response.body());
                            try {
                                JSONObject jsonObject = new JSONObject(response.body());
                                // getString also turns a numeric 200 into "200", so the server may
                                // send the code as a number or a string.
                                String code = jsonObject.getString("code");
                                if ("200".equals(code)) {
                                    // The listener gets the whole raw body, not just its data
                                    // part, and must parse it itself.
                                    listener.onText(response.body());
                                } else {
                                    ToastUtils.showNoData("未获取到数据");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                ToastUtils.showNoData("未获取到数据");
                            }
                        }
                    }
                });
    }

    /**
     * 获取工程类型列表
     *
     * @param mContext context
     * @param listener 回调
     */
    public static void getGclxList(Context mContext, final SuperviseTextListener listener) {
        // Same flow as getAreaList, but only token and user_id are signed and posted, with no
        // paging.
        if (!NetworkUtils.isNetworkConnected(mContext)) {
            ToastUtils.showNetworkError("请检查网络");
            return;
        }
        LoadingDialog.show(mContext);
        final String userId = SpUtils.getString(mContext, "user_id");
        Map<String, String> params = new HashMap<>();
        params.put("token", SpUtils.getString(mContext, "token"));
        params.put("user_id", userId);
        String sign = getSign(params);
        OkGo
                .<String>post(ApiUrls.GCLX_LIST)
                .cacheTime(3000L)
                .params("token", SpUtils.getString(mContext, "token"))
                .params("user_id", userId)
                .params("sign", sign)
                .execute(new StringCallback() {
                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        LoadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        LoadingDialog.dismiss();
                        if (response.isSuccessful()) {
                            LoggerUtils.json(response.body());
                            try {
                                JSONObject jsonObject = new JSONObject(response.body());
                                String code = jsonObject.getString("code");
                                if ("200".equals(code)) {
                                    listener.onText(response.body());
                                } else {
                                    ToastUtils.showNoData("未获取到数据");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                ToastUtils.showNoData("未获取到数据");
                            }
                        }
                    }
                });
    }

    /**
     * 根据工程类型id获取列表
     *
     * @param mContext context
     * @param gcLxId   工程类型id
     * @param listener 回调
     */
    public static void getGclxjdList(Context mContext, String gcLxId, final SuperviseTextListener listener) {
        if (!NetworkUtils.isNetworkConnected(mContext)) {
            ToastUtils.showNetworkError("请检查网络");
            return;
        }
        LoadingDialog.show(mContext);
        // The value read here is not kept; only token and gc_lx_id are signed and posted below.
        SpUtils.getString(mContext, "user_id");
        Map<String, String> params = new HashMap<>();
        params.put("token", SpUtils.getString(mContext, "token"));
        // gcLxId goes into the sign as given. If it is null or empty, getSign skips it, so the
        // sign then covers the token alone.
        params.put("gc_lx_id", gcLxId);
        String sign = getSign(params);
        OkGo
                .<String>post(ApiUrls.GCLXJD_LIST)
                .cacheTime(3000L)
                .params("token", SpUtils.getString(mContext, "token"))
                .params("gc_lx_id", gcLxId)
                .params("sign", sign)
                .execute(new StringCallback() {
                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        LoadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        LoadingDialog.dismiss();
                        if (response.isSuccessful()) {
                            LoggerUtils.json(response.body());
                            try {
                                JSONObject jsonObject = new JSONObject(response.body());
                                String code = jsonObject.getString("code");
                                if ("200".equals(code)) {
                                    listener.onText(response.body());
                                } else {
                                    ToastUtils.showNoData("未获取到数据");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                ToastUtils.showNoData("未获取到数据");
                            }
                        }
                    }
                });
    }

    /**
     * 根据类型获取工地列表
     */
    public static void getSearchGcList(Context mContext, String gclx, int page, int size, final SuperviseTextListener listener) {
        if (!NetworkUtils.isNetworkConnected(mContext)) {
            ToastUtils.showNetworkError("请检查网络");
            return;
        }
        LoadingDialog.show(mContext);
        // The area id comes from the stored preferences, not from a parameter, so a search is
        // always limited to the signed-in user's area.
        final String userId = SpUtils.getString(mContext, "user_id");
        final String areaId = SpUtils.getString(mContext, "area_id");
        Map<String, String> params = new HashMap<>();
        params.put("token", SpUtils.getString(mContext, "token"));
        // This endpoint takes the user id under the key userId rather than user_id. The sign map
        // and the posted form use the same key, so both must change together.
        params.put("userId", userId);
        params.put("area_id", areaId);
        params.put("gclx", gclx);
        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(size));
        String sign = getSign(params);
        OkGo
                .<String>post(ApiUrls.SEARCH_GC_LIST)
                .cacheTime(3000L)
                .params("token", SpUtils.getString(mContext, "token"))
                .params("userId", userId)
                .params("area_id", areaId)
                .params("gclx", gclx)
                .params("page", page)
                .params("size", size)
                .params("sign", sign)
                .execute(new StringCallback() {
                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        LoadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        LoadingDialog.dismiss();
                        if (response.isSuccessful()) {
                            LoggerUtils.json(response.body());
                            try {
                                JSONObject jsonObject = new JSONObject(response.body());
                                String code = jsonObject.getString("code");
                                if ("200".equals(code)) {
                                    listener.onText(response.body());
                                } else {
                                    ToastUtils.showNoData("未获取到数据");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                ToastUtils.showNoData("未获取到数据");
                            }
                        }
                    }
                });
    }

    /**
     * 工程进度上传提交
     */
    public static void sendJindu(Context mContext, ModelGcJd mModelGcJd, ProgressUIListener uploadProgressCallback, final SuperviseSuccessListener listener) {
        // Unlike the query methods, this runs no connectivity check and shows no dialog. An
        // offline device surfaces only through onFailure.
        Gson gson = new Gson();
        // A new client is built on every call, with OkHttp's default timeouts applying to the
        // whole upload.
        OkHttpClient okHttpClient = new OkHttpClient();
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(ApiUrls.SEND_JINDU);
        MultipartBody.Builder formBody = new MultipartBody.Builder();
        formBody.addFormDataPart("token", SpUtils.getString(mContext, "token"));
        // The whole model, including its imgs and videos JSON strings and its file paths, is sent
        // as one str_json text field. The files themselves are attached as separate parts below.
        formBody.addFormDataPart("str_json", gson.toJson(mModelGcJd));

        // The sign covers only token and str_json, so the file parts are not part of the
        // signature.
        Map<String, String> map = new HashMap<>();
        map.put("token", SpUtils.getString(mContext, "token"));
        map.put("str_json", gson.toJson(mModelGcJd));

        formBody.addFormDataPart("sign", getSign(map));
        // The voice file is added only when a path is set. Its part name and its filename are both
        // the model's voice_name.
        if (!StringUtils.isEmpty(mModelGcJd.getVoice_path())) {
            formBody.addFormDataPart(mModelGcJd.getVoice_name(), mModelGcJd.getVoice_name(), RequestBody.create(null, new File(mModelGcJd.getVoice_path())));
        }
        //循环添加文件 组装数据
        if (!StringUtils.isEmpty(mModelGcJd.getImgs())) {
            List<Map<String, String>> list = gson.fromJson(mModelGcJd.getImgs(), new TypeToken<List<Map<String, String>>>() {
            }.getType());

            // A JSON null or an empty array adds no image parts, and the request still goes out
            // with the text fields.
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    Map<String, String> map1 = list.get(i);
                    // RequestBody.create with a null media type sends the file bytes without a
                    // part content type. The file is read only when the body is written during the
                    // upload.
                    formBody.addFormDataPart(map1.get("img_name"), map1.get("img_name"), RequestBody.create(null, new File(map1.get("img_path"))));
                }
            }
        }
        // Videos follow the same shape as images, using the video_name and video_path keys.
        if (!StringUtils.isEmpty(mModelGcJd.getVideos())) {
            List<Map<String, String>> list = gson.fromJson(mModelGcJd.getVideos(), new TypeToken<List<Map<String, String>>>() {
            }.getType());
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    Map<String, String> map1 = list.get(i);
                    formBody.addFormDataPart(map1.get("video_name"), map1.get("video_name"), RequestBody.create(null, new File(map1.get("video_path"))));
                }
            }
        }
        // ProgressHelper wraps the finished multipart body so that uploadProgressCallback is told
        // of progress as the body is written.
        requestBuilder.post(ProgressHelper.withProgress(formBody.build(), uploadProgressCallback));
        // enqueue runs the call asynchronously, and OkHttp delivers both callbacks on its
        // background thread. The listener must therefore switch to the main thread before touching
        // views.
        okHttpClient.newCall(requestBuilder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LoggerUtils.logE("TAG", "=============onFailure===============");
                e.printStackTrace();
                // onMessage("") is the only failure signal on every path, so the caller cannot
                // tell a network error from a rejected upload.
                listener.onMessage("");
            }

            @Override
            public void onResponse(Call call, final Response response) {
                LoggerUtils.logE("TAG", "=============onResponse===============");
                LoggerUtils.logE("TAG", "request headers:" + response.request().headers());
                LoggerUtils.logE("TAG", "response headers:" + response.headers());
                // isSuccessful accepts any 2xx status, but the inner check narrows it to exactly
                // 200. A 201 or 204 is therefore reported through onMessage.
                if (response.isSuccessful()) {
                    try {
                        if (200 == response.code()) {
                            // string() reads the body fully and closes it. A body that is not JSON
                            // or lacks code throws into the catch below, which reports failure.
                            JSONObject j = new JSONObject(response.body().string());
                            String code = j.getString("code");
                            if ("200".equals(code)) {
                                // Success requires both HTTP status 200 and a JSON code of "200".
                                listener.onSuccess("");
                            } else {
                                listener.onMessage("");
                            }
                        } else {
                            listener.onMessage("");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        listener.onMessage("");
                    }
                } else {
                    // On a non-2xx status the body is never read, so the response is closed here
                    // to release the connection.
                    response.close();
                    listener.onMessage("");
                }
            }
        });
    }

    /**
     * 巡检记录上传提交
     */
    public static void sendRecord(Context mContext, ModelGcXjwt mModelGcXjwt, ProgressUIListener uploadProgressCallback, final SuperviseSuccessListener listener) {
        // Same flow as sendJindu, but it serializes the inspection model and posts it to the
        // record endpoint. The sign and file parts are built the same way.
        Gson gson = new Gson();
        OkHttpClient okHttpClient = new OkHttpClient();
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(ApiUrls.SEND_RECORD);
        MultipartBody.Builder formBody = new MultipartBody.Builder();
        formBody.addFormDataPart("token", SpUtils.getString(mContext, "token"));
        formBody.addFormDataPart("str_json", gson.toJson(mModelGcXjwt));

        Map<String, String> map = new HashMap<>();
        map.put("token", SpUtils.getString(mContext, "token"));
        map.put("str_json", gson.toJson(mModelGcXjwt));

        // The sign again covers only token and str_json, so the attached files are outside the
        // signature.
        formBody.addFormDataPart("sign", getSign(map));
        if (!StringUtils.isEmpty(mModelGcXjwt.getVoice_path())) {
            formBody.addFormDataPart(mModelGcXjwt.getVoice_name(), mModelGcXjwt.getVoice_name(), RequestBody.create(null, new File(mModelGcXjwt.getVoice_path())));
        }
        //循环添加文件 组装数据
        if (!StringUtils.isEmpty(mModelGcXjwt.getImgs())) {
            List<Map<String, String>> list = gson.fromJson(mModelGcXjwt.getImgs(), new TypeToken<List<Map<String, String>>>() {
            }.getType());

            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    Map<String, String> map1 = list.get(i);
                    formBody.addFormDataPart(map1.get("img_name"), map1.get("img_name"), RequestBody.create(null, new File(map1.get("img_path"))));
                }
            }
        }
        if (!StringUtils.isEmpty(mModelGcXjwt.getVideos())) {
            List<Map<String, String>> list = gson.fromJson(mModelGcXjwt.getVideos(), new TypeToken<List<Map<String, String>>>() {
            }.getType());
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    Map<String, String> map1 = list.get(i);
                    formBody.addFormDataPart(map1.get("video_name"), map1.get("video_name"), RequestBody.create(null, new File(map1.get("video_path"))));
                }
            }
        }
        // Progress is reported through the same ProgressHelper wrapper, so a caller can share one
        // progress UI between both uploads.
        requestBuilder.post(ProgressHelper.withProgress(formBody.build(), uploadProgressCallback));
        okHttpClient.newCall(requestBuilder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LoggerUtils.logE("TAG", "=============onFailure===============");
                e.printStackTrace();
                listener.onMessage("");
            }

            @Override
            public void onResponse(Call call, final Response response) {
                LoggerUtils.logE("TAG", "=============onResponse===============");
                LoggerUtils.logE("TAG", "request headers:" + response.request().headers());
                LoggerUtils.logE("TAG", "response headers:" + response.headers());
                // The result rules match sendJindu: onSuccess only for status 200 with code "200",
                // and onMessage("") in every other case.
                if (response.isSuccessful()) {
                    try {
                        if (200 == response.code()) {
                            JSONObject j = new JSONObject(response.body().string());
                            String code = j.getString("code");
                            if ("200".equals(code)) {
                                listener.onSuccess("");
                            } else {
                                listener.onMessage("");
                            }
                        } else {
                            listener.onMessage("");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        listener.onMessage("");
                    }
                } else {
                    response.close();
                    listener.onMessage("");
                }
            }
        });
    }

    /**
     * 获取工程进度日志详情
     */
    public static void getJinduDetail(Context mContext, String id, final SuperviseTextListener listener) {
        // Fetches one progress log by id, with token, user_id and id signed. The result handling
        // matches the other query methods.
        if (!NetworkUtils.isNetworkConnected(mContext)) {
            ToastUtils.showNetworkError("请检查网络");
            return;
        }
        final String userId = SpUtils.getString(mContext, "user_id");
        LoadingDialog.show(mContext);
        Map<String, String> params = new HashMap<>();
        params.put("token", SpUtils.getString(mContext, "token"));
        params.put("user_id", userId);
        // A null or empty id is skipped by getSign and so falls out of the signature.
        params.put("id", id);
        String sign = getSign(params);
        OkGo
                .<String>post(ApiUrls.JINDU_DETAIL)
                .cacheTime(3000L)
                .params("token", SpUtils.getString(mContext, "token"))
                .params("user_id", userId)
                .params("id", id)
                .params("sign", sign)
                .execute(new StringCallback() {
                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        LoadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        LoadingDialog.dismiss();
                        if (response.isSuccessful()) {
                            LoggerUtils.json(response.body());
                            try {
                                JSONObject jsonObject = new JSONObject(response.body());
                                String code = jsonObject.getString("code");
                                if ("200".equals(code)) {
                                    listener.onText(response.body());
                                } else {
                                    ToastUtils.showNoData("未获取到数据");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                ToastUtils.showNoData("未获取到数据");
                            }
                        }
                    }
                });
    }

    /**
     * 获取工程巡检日志详情
     */
    public static void getXjDetail(Context mContext, String id, final SuperviseTextListener listener) {
        // Same request shape as getJinduDetail, posted to the inspection detail endpoint instead.
        if (!NetworkUtils.isNetworkConnected(mContext)) {
            ToastUtils.showNetworkError("请检查网络");
            return;
        }
        final String userId = SpUtils.getString(mContext, "user_id");
        LoadingDialog.show(mContext);
        Map<String, String> params = new HashMap<>();
        params.put("token", SpUtils.getString(mContext, "token"));
        params.put("user_id", userId);
        params.put("id", id);
        String sign = getSign(params);
        OkGo
                .<String>post(ApiUrls.XJ_DETAIL)
                .cacheTime(3000L)
                .params("token", SpUtils.getString(mContext, "token"))
                .params("user_id", userId)
                .params("id", id)
                .params("sign", sign)
                .execute(new StringCallback() {
                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        LoadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        LoadingDialog.dismiss();
                        if (response.isSuccessful()) {
                            LoggerUtils.json(response.body());
                            try {
                                JSONObject jsonObject = new JSONObject(response.body());
                                String code = jsonObject.getString("code");
                                if ("200".equals(code)) {
                                    listener.onText(response.body());
                                } else {
                                    ToastUtils.showNoData("未获取到数据");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                ToastUtils.showNoData("未获取到数据");
                            }
                        }
                    }
                });
    }

    /**
     * 获取本人上传的巡检列表
     */
    public static void getMeUploadXjList(Context mContext, int page, int size, final SuperviseTextListener listener) {
        // There is no connectivity check and no loading dialog here, so this call can run in the
        // background, for example while a list is paging.
        final String userId = SpUtils.getString(mContext, "user_id");
        Map<String, String> params = new HashMap<>();
        params.put("token", SpUtils.getString(mContext, "token"));
        params.put("user_id", userId);
        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(size));
        String sign = getSign(params);
        OkGo
                .<String>post(ApiUrls.ME_UPLOAD_XJ_LIST)
                .cacheTime(3000L)
                .params("token", SpUtils.getString(mContext, "token"))
                .params("user_id", userId)
                .params("page", page)
                .params("size", size)
                .params("sign", sign)
                .execute(new StringCallback() {
                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        // An error is silent: no toast and no listener call, so a list waiting on
                        // this callback simply gets nothing.
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        if (response.isSuccessful()) {
                            LoggerUtils.json(response.body());
                            try {
                                JSONObject jsonObject = new JSONObject(response.body());
                                String code = jsonObject.getString("code");
                                // Any code other than "200", or a body that is not JSON, is
                                // dropped without a toast or a listener call.
                                if ("200".equals(code)) {
                                    listener.onText(response.body());
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * 获取本人上传的进度列表
     */
    public static void getMeUploadJinduList(Context mContext, int page, int size, final SuperviseTextListener listener) {
        // Mirrors getMeUploadXjList for the uploaded progress list, with the same silent handling
        // of errors and non-200 codes.
        final String userId = SpUtils.getString(mContext, "user_id");
        Map<String, String> params = new HashMap<>();
        params.put("token", SpUtils.getString(mContext, "token"));
        params.put("user_id", userId);
        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(size));
        String sign = getSign(params);
        OkGo
                .<String>post(ApiUrls.ME_UPLOAD_JINDU_LIST)
                .cacheTime(3000L)
                .params("token", SpUtils.getString(mContext, "token"))
                .params("user_id", userId)
                .params("page", page)
                .params("size", size)
                .params("sign", sign)
                .execute(new StringCallback() {
                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        if (response.isSuccessful()) {
                            LoggerUtils.json(response.body());
                            try {
                                JSONObject jsonObject = new JSONObject(response.body());
                                String code = jsonObject.getString("code");
                                // The listener fires only for code "200", so the caller must not
                                // rely on a callback to end a refresh state.
                                if ("200".equals(code)) {
                                    listener.onText(response.body());
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * 根据LDBM获取详情
     *
     * @param mContext context
     * @param ldbm     编码
     * @param listener 回调
     */
    public static void getLdDetail(Context mContext, String ldbm, final SuperviseTextListener listener) {
        if (!NetworkUtils.isNetworkConnected(mContext)) {
            ToastUtils.showNetworkError("请检查网络");
            return;
        }
        LoadingDialog.show(mContext);
        Map<String, String> params = new HashMap<>();
        params.put("token", SpUtils.getString(mContext, "token"));
        // The key is the upper-case LDBM in both the sign map and the form. Because getSign sorts
        // by key with MapKeyComparator, its case can change where the pair lands in the signed
        // string.
        params.put("LDBM", ldbm);
        String sign = getSign(params);
        OkGo
                .<String>post(ApiUrls.LD_DETAIL)
                .cacheTime(3000L)
                .params("token", SpUtils.getString(mContext, "token"))
                .params("LDBM", ldbm)
                .params("sign", sign)
                .execute(new StringCallback() {
                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        LoadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        LoadingDialog.dismiss();
                        if (response.isSuccessful()) {
                            LoggerUtils.json(response.body());
                            try {
                                JSONObject jsonObject = new JSONObject(response.body());
                                String code = jsonObject.getString("code");
                                if ("200".equals(code)) {
                                    listener.onText(response.body());
                                } else {
                                    ToastUtils.showNoData("未获取到数据");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                ToastUtils.showNoData("未获取到数据");
                            }
                        }
                    }
                });
    }

    /**
     * 获取排序后的sign
     */
    public static String getSign(Map<String, String> mParams) {
        // Builds key=value pairs, skipping null or empty values, joins them with & in sorted key
        // order, appends a fixed suffix, and returns the result of MD5Util.createMD5.
        MD5Util m = new MD5Util();
        String url = "";
        try {
            // The null or empty check also guards sortMapByKey, which returns null for an empty
            // map.
            if (mParams != null && mParams.size() > 0) {
                //先排序key字段
                Map<String, String> map = sortMapByKey(mParams);
                for (String key : map.keySet()) {
                    String value = map.get(key);
                    // Empty values are left out of the string entirely, neither as key= nor as a
                    // separator.
                    if (StringUtils.isEmpty(value)) {
                        continue;
                    }
                    // For example, if the comparator puts page before token, {token:"t", page:"1",
                    // user_id:""} gives "page=1&token=t&" at this point.
                    url += (key + "=" + value + "&");
                }
                // This drops the trailing & left by the loop, so "page=1&token=t&" becomes
                // "page=1&token=t" before the suffix is appended.
                url = url.substring(0, url.length() - 1);
                return m.createMD5(url + "SIGN_SECRET_PLACEHOLDER");
            } else {
                // For a null or empty map, the hash covers the suffix alone.
                return m.createMD5(url + "SIGN_SECRET_PLACEHOLDER");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return url;
    }

    //实现map的key字段排序
    public static Map<String, String> sortMapByKey(Map<String, String> map) {
        // Returns null rather than an empty map, so callers must check the map's size first, as
        // getSign does.
        if (map == null || map.isEmpty()) {
            return null;
        }
        // The TreeMap iterates in MapKeyComparator order. Keys that the comparator treats as equal
        // collapse into one entry, with the later putAll value kept.
        Map<String, String> sortMap = new TreeMap<>(new MapKeyComparator());
        sortMap.putAll(map);
        return sortMap;
    }

}
