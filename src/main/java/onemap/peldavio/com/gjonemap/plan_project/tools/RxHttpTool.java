/*
 * Sends collected records and their photos to the server in two stages. uploadAf, uploadGl and
 * uploadQl each post a multipart form with the stored token, the record as JSON and a sign from
 * getSign, reporting byte progress through a ProgressUIListener; when the reply's JSON code is
 * "200", they call uploadImg with the record's crowid. uploadImg loads the photo rows whose
 * ParentId matches, checks each listed file exists, zips them into img.zip under the export
 * directory, then posts the archive with OkGo. Failures at any stage go to the ResultListener's
 * onFailure; only the final image upload calls onSuccess.
 */
package onemap.peldavio.com.gjonemap.plan_project.tools;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.util.Zip4jConstants;

import io.github.lizhangqu.coreprogress.ProgressHelper;
import io.github.lizhangqu.coreprogress.ProgressUIListener;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import onemap.peldavio.com.gjonemap.ApiUrls;
import onemap.peldavio.com.gjonemap.dao.CjJdpzDao;
import onemap.peldavio.com.gjonemap.extra_collection.listener.ResultListener;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.peldavio.com.gjonemap.plan_project.model.CjAfjd;
import onemap.peldavio.com.gjonemap.plan_project.model.CjJdpz;
import onemap.peldavio.com.gjonemap.plan_project.model.CjQljd;
import onemap.peldavio.com.gjonemap.plan_project.model.CjXmjd;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;
import onemap.peldavio.com.gjonemap.tools.MD5Util;
import onemap.peldavio.com.gjonemap.tools.MapKeyComparator;

import org.json.JSONObject;

import tools.guojiao.com.gjtools.FileUtils;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjtools.ToastUtils;

/**
 * Description : 基于RxJava和OkGo的文件上传
 */
public class RxHttpTool {

    /**
     * Builds the request signature: entries are ordered by sortMapByKey, entries with empty values
     * are skipped, the rest are joined as key=value pairs separated by '&', the fixed secret
     * string is appended, and the result is MD5-hashed. For example, with keys ordered a then b,
     * {a:"1", b:"2"} becomes a=1&b=2 plus the secret before hashing. A null or empty map hashes
     * the secret alone. If every value is empty, sign stays "" and substring(0, -1) throws; the
     * catch prints it and "" is returned.
     */
    public static String getSign(Map<String, String> map) {
        MD5Util md5Util = new MD5Util();
        String sign = "";
        try {
            if (map != null && map.size() > 0) {
                Map<String, String> resultMap = sortMapByKey(map);
                Iterator iterator = resultMap.keySet().iterator();
                while (iterator.hasNext()) {
                    String key = (String) iterator.next();
                    // Values are read from the original map; the sorted copy only supplies key
                    // order, and both hold the same entries.
                    String value = map.get(key);
                    if (StringUtils.isEmpty(value))
                        continue;
                    sign = sign + key + "=" + value + "&";
                }
                // Drops the trailing '&' left by the loop.
                sign = sign.substring(0, sign.length() - 1);
                sign = md5Util.createMD5(sign + "YOUR_APP_SECRET");
            } else {
                sign = md5Util.createMD5("" + "YOUR_APP_SECRET");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sign;
    }

    /*
     * Map排序
     */
    public static Map<String, String> sortMapByKey(Map<String, String> map) {
        // Returns null for a null or empty map; getSign only calls it with a non-empty map, so it
        // never gets null there.
        if (map == null || map.isEmpty()) {
            return null;
        }
        // Copies into a TreeMap ordered by MapKeyComparator, so iteration follows that comparator;
        // keys it treats as equal collapse into one entry.
        Map<String, String> sortMap = new TreeMap<String, String>(
                new MapKeyComparator());
        sortMap.putAll(map);
        return sortMap;
    }

    /**
     * Uploads one CjAfjd record. The form fields token and str_json are the same two entries put
     * into signMap, so the sign covers exactly the values sent; a field added to the form but not
     * to signMap stays outside the sign.
     */
    public static void uploadAf(final Context context, final CjAfjd afjd, final ProgressUIListener callback, final ResultListener listener) {
        final Gson gson = new Gson();
        OkHttpClient client = new OkHttpClient();
        Request.Builder builder = new Request.Builder();
        builder.url(ApiUrls.uploadAfUrl);
        MultipartBody.Builder builder1 = new MultipartBody.Builder();
        builder1.addFormDataPart("token", SpUtils.getString(context, "token"));
        builder1.addFormDataPart("str_json", gson.toJson(afjd));

        Map<String, String> signMap = new HashMap<>();
        signMap.put("token", SpUtils.getString(context, "token"));
        signMap.put("str_json", gson.toJson(afjd));
        // getSign sorts signMap itself, so its insertion order here does not matter.
        String sign = getSign(signMap);
        builder1.addFormDataPart("sign", sign);

        // 请求体定制：上传进度回调
        builder.post(ProgressHelper.withProgress(builder1.build(), callback));
        // enqueue runs the call asynchronously; the callbacks below, and so uploadImg and the
        // listener calls they make, run on an OkHttp worker thread, not the main thread.
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LoggerUtils.logE("TAG", "=============onFailure===============");
                e.printStackTrace();
                // Network or I/O failure before any response; reported with an empty message.
                listener.onFailure("");
            }

            @Override
            public void onResponse(Call call, Response response) {
                LoggerUtils.logE("TAG", "=============onResponse===============");
                LoggerUtils.logE("TAG", "request headers:" + response.request().headers());
                LoggerUtils.logE("TAG", "response headers:" + response.headers());
                // isSuccessful admits any 2xx status, but only exactly 200 proceeds; other 2xx
                // codes fall to onFailure.
                if (response.isSuccessful()) {
                    try {
                        if (200 == response.code()) {
                            JSONObject jsonObject = new JSONObject(response.body()
                                    .string());
                            // getString throws if the reply has no "code" field, and new
                            // JSONObject throws on a non-JSON body; both land in the catch and
                            // report failure.
                            String code = jsonObject.getString("code");
                            if ("200".equals(code)) {
                                // Only after the record itself is accepted are its photos sent,
                                // keyed by the record's crowid, which uploadImg matches against
                                // CjJdpz ParentId.
                                uploadImg(context, afjd.getCrowid(), listener);
                            } else {
                                listener.onFailure("");
                            }
                        } else {
                            listener.onFailure("");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        listener.onFailure("");
                    }

                } else {
                    // Closes the unread body on this path; the success path consumes it through
                    // string().
                    response.close();
                    listener.onFailure("");
                }
            }
        });

    }

    /**
     * Same flow as uploadAf for a CjXmjd record, posting to uploadGlUrl and then sending photos
     * whose ParentId equals xmjd's crowid.
     */
    public static void uploadGl(final Context context, final CjXmjd xmjd, final ProgressUIListener callback, final ResultListener listener) {

        Gson gson = new Gson();

        OkHttpClient client = new OkHttpClient();
        Request.Builder builder = new Request.Builder();
        builder.url(ApiUrls.uploadGlUrl);
        MultipartBody.Builder builder1 = new MultipartBody.Builder();
        builder1.addFormDataPart("token", SpUtils.getString(context, "token"));
        builder1.addFormDataPart("str_json", gson.toJson(xmjd));
        Map<String, String> signMap = new HashMap<String, String>();
        signMap.put("token", SpUtils.getString(context, "token"));
        signMap.put("str_json", gson.toJson(xmjd));
        String sign = getSign(signMap);
        builder1.addFormDataPart("sign", sign);
        // 请求体定制：上传进度回调
        builder.post(ProgressHelper.withProgress(builder1.build(), callback));
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LoggerUtils.logE("TAG", "=============onFailure===============");
                e.printStackTrace();
                listener.onFailure("");
            }

            @Override
            public void onResponse(Call call, Response response) {
                LoggerUtils.logE("TAG", "=============onResponse===============");
                LoggerUtils.logE("TAG", "request headers:" + response.request().headers());
                LoggerUtils.logE("TAG", "response headers:" + response.headers());
                if (response.isSuccessful()) {
                    try {
                        if (200 == response.code()) {
                            JSONObject jsonObject = new JSONObject(response.body()
                                    .string());
                            String code = jsonObject.getString("code");
                            if ("200".equals(code)) {
                                uploadImg(context, xmjd.getCrowid(), listener);
                            } else {
                                listener.onFailure("");
                            }
                        } else {
                            listener.onFailure("");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        listener.onFailure("");
                    }
                } else {
                    response.close();
                    listener.onFailure("");
                }
            }
        });

    }

    /**
     * Same flow as uploadAf for a CjQljd record, posting to uploadQlUrl; on a "200" reply, photos
     * tied to qljd's crowid follow.
     */
    public static void uploadQl(final Context context, final CjQljd qljd, final ProgressUIListener callback, final ResultListener listener) {
        Gson gson = new Gson();
        OkHttpClient client = new OkHttpClient();
        Request.Builder builder = new Request.Builder();
        builder.url(ApiUrls.uploadQlUrl);
        MultipartBody.Builder builder1 = new MultipartBody.Builder();
        builder1.addFormDataPart("token", SpUtils.getString(context, "token"));
        builder1.addFormDataPart("str_json", gson.toJson(qljd));
        Map<String, String> signMap = new HashMap<>();
        signMap.put("token", SpUtils.getString(context, "token"));
        signMap.put("str_json", gson.toJson(qljd));
        String sign = getSign(signMap);
        builder1.addFormDataPart("sign", sign);

        // 请求体定制：上传进度回调
        builder.post(ProgressHelper.withProgress(builder1.build(), callback));
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LoggerUtils.logE("TAG", "=============onFailure===============");
                e.printStackTrace();
                listener.onFailure("");
            }

            @Override
            public void onResponse(Call call, Response response) {
                LoggerUtils.logE("TAG", "=============onResponse===============");
                LoggerUtils.logE("TAG", "request headers:" + response.request().headers());
                LoggerUtils.logE("TAG", "response headers:" + response.headers());
                if (response.isSuccessful()) {
                    try {
                        if (200 == response.code()) {
                            JSONObject jsonObject = new JSONObject(response.body()
                                    .string());
                            String code = jsonObject.getString("code");
                            if ("200".equals(code)) {
                                uploadImg(context, qljd.getCrowid(), listener);
                            } else {
                                listener.onFailure("");
                            }
                        } else {
                            listener.onFailure("");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        listener.onFailure("");
                    }

                } else {
                    response.close();
                    listener.onFailure("");
                }
            }
        });
    }


    /**
     * Second stage of each record upload. Up to the zip step it runs on the caller's thread, which
     * is the OkHttp callback thread when reached from the three record uploads.
     */
    private static void uploadImg(final Context context, String jdid, final ResultListener listener) {
        // Loads every CjJdpz row whose ParentId equals jdid; each row holds up to five photo
        // paths.
        final List<CjJdpz> cjJdpzs = RxGreenDaoHelper.getDaoSession().getCjJdpzDao().queryBuilder().where(CjJdpzDao.Properties.ParentId.eq(jdid)).list();
        final ArrayList<File> files = new ArrayList<>();
        for (CjJdpz cjJdpz : cjJdpzs) {
            // Each of path1 to path5 is optional: an empty path is skipped, but a non-empty path
            // whose file is gone aborts the whole upload with a toast and onFailure, before
            // anything is zipped or sent.
            if (!TextUtils.isEmpty(cjJdpz.getPath1())) {
                File file = new File(cjJdpz.getPath1());
                if (file.exists()) {
                    files.add(file);
                } else {
                    ToastUtils.Companion.show("图片丢失请重新采集");
                    listener.onFailure("图片丢失请重新采集");
                    return;
                }
            }
            if (!TextUtils.isEmpty(cjJdpz.getPath2())) {
                File file = new File(cjJdpz.getPath2());
                if (file.exists()) {
                    files.add(file);
                } else {
                    ToastUtils.Companion.show("图片丢失请重新采集");
                    listener.onFailure("图片丢失请重新采集");
                    return;
                }
            }
            if (!TextUtils.isEmpty(cjJdpz.getPath3())) {
                File file = new File(cjJdpz.getPath3());
                if (file.exists()) {
                    files.add(file);
                } else {
                    ToastUtils.Companion.show("图片丢失请重新采集");
                    listener.onFailure("图片丢失请重新采集");
                    return;
                }
            }
            if (!TextUtils.isEmpty(cjJdpz.getPath4())) {
                File file = new File(cjJdpz.getPath4());
                if (file.exists()) {
                    files.add(file);
                } else {
                    ToastUtils.Companion.show("图片丢失请重新采集");
                    listener.onFailure("图片丢失请重新采集");
                    return;
                }
            }
            if (!TextUtils.isEmpty(cjJdpz.getPath5())) {
                File file = new File(cjJdpz.getPath5());
                if (file.exists()) {
                    files.add(file);
                } else {
                    ToastUtils.Companion.show("图片丢失请重新采集");
                    listener.onFailure("图片丢失请重新采集");
                    return;
                }
            }
        }

        // Creates the export directory if needed so the archive can be written there.
        File file = new File(ApiUrls.getExportDir());
        if (!file.exists()) {
            file.mkdirs();
        }
        // Every call writes to the same img.zip path, so the archive from an earlier upload is
        // replaced.
        final File zipFile = new File(ApiUrls.getExportDir() + File.separator + "img.zip");

        // 后台线程打包图片，主线程上传
        Observable.create(new ObservableOnSubscribe<Integer>() {
            // Runs on Schedulers.io(); a ZipException thrown here reaches the error consumer
            // below.
            @Override
            public void subscribe(ObservableEmitter<Integer> e) throws ZipException {
                // Removes the archive left by an earlier call so only this call's photos go into
                // it.
                if (zipFile.exists()) {
                    FileUtils.deleteFile(zipFile);
                    LoggerUtils.log("导出文件已存在，将之删除");
                }
                ZipFile zipFile1 = new ZipFile(zipFile);
                ZipParameters parameters = new ZipParameters();
                // Compresses with deflate at the normal level.
                parameters.setCompressionMethod(Zip4jConstants.COMP_DEFLATE);
                parameters.setCompressionLevel(Zip4jConstants.DEFLATE_LEVEL_NORMAL);
                zipFile1.addFiles(files, parameters);
                // The emitted 1 only signals that zipping finished; accept does not read it.
                e.onNext(1);
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) {
                        PostRequest request = OkGo.post(ApiUrls.uploadImgUrl);
                        Gson gson = new Gson();
                        OkHttpClient client = new OkHttpClient();
                        Request.Builder builder = new Request.Builder();
                        builder.url(ApiUrls.uploadGlUrl);
                        MultipartBody.Builder builder1 = new MultipartBody.Builder();
                        builder1.addFormDataPart("token", SpUtils.getString(context, "token"));
                        builder1.addFormDataPart("imgList", gson.toJson(cjJdpzs));

                        // The sign covers only token and imgList; the zip file part is not part of
                        // it.
                        Map<String, String> signMap = new HashMap<String, String>();
                        signMap.put("token", SpUtils.getString(context, "token"));
                        signMap.put("imgList", gson.toJson(cjJdpzs));
                        String sign = getSign(signMap);
                        builder1.addFormDataPart("sign", sign);
                        builder1.addFormDataPart(zipFile.getName(), zipFile.getName(), RequestBody.create(null, zipFile));
                        builder.post(builder1.build());
                        client.newCall(builder.build());

                        // The OkGo request sends the photo rows as JSON under imgList, the archive
                        // as a file part named img.zip, plus token and the sign computed above.
                        request.params("imgList", new Gson().toJson(cjJdpzs));
                        request.params(zipFile.getName(), zipFile);
                        request.params("token", SpUtils.getString(context, "token"));
                        request.params("sign", sign);
                        // execute runs asynchronously; its callbacks deliver the final result to
                        // the listener.
                        request.execute(new StringCallback() {
                            @Override
                            public void onError(com.lzy.okgo.model.Response<String> response) {
                                super.onError(response);
                                listener.onFailure("图片上传失败,网络错误");
                            }

                            @Override
                            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                                // Success here is judged by the JSON message field equal to
                                // "SUCCESS", unlike the record uploads, which check code equal to
                                // "200".
                                if (response.isSuccessful()) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(response.body());

                                        String status = jsonObject.getString("message");
                                        if ("SUCCESS".equals(status)) {
                                            listener.onSuccess(status);
                                        } else {
                                            listener.onFailure("图片上传失败，服务器内部逻辑错误");
                                        }
                                    } catch (Exception e) {
                                        listener.onFailure("图片上传失败，服务器返回失败");
                                    }
                                } else {
                                    listener.onFailure("图片上传失败，服务器返回失败");
                                }
                            }
                        });
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                        listener.onFailure("图片上传失败");
                    }
                });
    }
}
