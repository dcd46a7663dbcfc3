/*
 * Uploads three kinds of records to the server as signed form posts. Each upload method loads the
 * PjPoint rows whose ParentId equals the record's crowid from the local greenDAO database,
 * attaches each point's ImgModel rows, stores that list on the record, and serializes the whole
 * record with Gson into the str_json field. The form also carries a token read from SpUtils and a
 * sign field that getSign computes over exactly those two values. The three upload methods are
 * identical except for the model type and the ApiUrls endpoint.
 */
package onemap.peldavio.com.gjonemap.plan_report.tools;

import android.content.Context;
import android.database.sqlite.SQLiteException;

import io.github.lizhangqu.coreprogress.ProgressHelper;
import io.github.lizhangqu.coreprogress.ProgressUIListener;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import onemap.peldavio.com.gjonemap.ApiUrls;
import onemap.peldavio.com.gjonemap.dao.ImgModelDao;
import onemap.peldavio.com.gjonemap.dao.PjPointDao;
import onemap.peldavio.com.gjonemap.extra_collection.listener.ResultListener;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.peldavio.com.gjonemap.plan_report.model.PjAf;
import onemap.peldavio.com.gjonemap.plan_report.model.PjLx;
import onemap.peldavio.com.gjonemap.plan_report.model.PjPoint;
import onemap.peldavio.com.gjonemap.plan_report.model.PjQl;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;
import onemap.peldavio.com.gjonemap.tools.MD5Util;
import onemap.peldavio.com.gjonemap.tools.MapKeyComparator;

import org.json.JSONObject;

import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjtools.SpUtils;

public class RxHttpTool {
    /**
     * Returns a copy ordered by MapKeyComparator, so the signature text is built in a fixed key
     * order rather than the HashMap's iteration order. Null or empty input returns null, not an
     * empty map, which is why getSign checks the size before calling it.
     */
    public static Map<String, String> sortMapByKey(Map<String, String> map) {
        if (map == null || map.isEmpty()) {
            return null;
        }
        Map<String, String> sortMap = new TreeMap<String, String>(
                new MapKeyComparator());
        sortMap.putAll(map);
        return sortMap;
    }

    /**
     * Computes the signature as an MD5 from MD5Util over "key=value" pairs joined by "&" in sorted
     * key order, followed by a fixed suffix string. Pairs whose value StringUtils.isEmpty reports
     * as empty are left out, so an empty token does not appear in the signed text. For example,
     * with token "t1" and str_json "{}", and MapKeyComparator placing str_json first, the hashed
     * text is "str_json={}&token=t1" plus the suffix.
     */
    public static String getSign(Map<String, String> paramMap) {
        MD5Util md5Util = new MD5Util();
        String content = "";
        String RES = "";
        try {
            if (paramMap != null && paramMap.size() > 0) {
                // Keys come from the sorted copy, while values are read from the original map,
                // which holds the same entries.
                for (String key : sortMapByKey(paramMap).keySet()) {
                    String value = paramMap.get(key);
                    if (StringUtils.isEmpty(value)) {
                        continue;
                    }
                    content += key + "=" + value + "&";
                }
                // If every value was empty, content is still "" here, substring(0, -1) throws, and
                // the catch below returns that empty content instead of a hash.
                content = content.substring(0, content.length() - 1);/**去掉最后一个&*/
                RES = content + "YOUR_SIGN_KEY";
                RES = md5Util.createMD5(RES);
            } else {
                // With a null or empty map, the hash covers only the suffix string.
                RES = "";
                RES = md5Util.createMD5(RES + "YOUR_SIGN_KEY");
            }
            return RES;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after a caught exception; returns the unhashed content built so far, which
        // may be empty.
        return content;
    }

    public static void uploadAf(final Context context, PjAf pjAf, ProgressUIListener callback, final ResultListener resultListener) {
        Gson gson = new Gson();

        try {
            // Points belong to a record through ParentId equal to the record's crowid, and images
            // belong to a point through ParentId equal to the point's crowid. One image query runs
            // per point.
            List<PjPoint> list = RxGreenDaoHelper.getDaoSession().getPjPointDao().queryBuilder().where(PjPointDao.Properties.ParentId.eq(pjAf.getCrowid())).list();
            for (PjPoint pjPoint : list) {
                pjPoint.setImgList(RxGreenDaoHelper.getDaoSession().getImgModelDao().queryBuilder().where(ImgModelDao.Properties.ParentId.eq(pjPoint.getCrowid())).list());
            }
            pjAf.setPointList(list);
        } catch (SQLiteException e) {
            e.printStackTrace();
        }

        // A new OkHttpClient is built on every call, so uploads share no client settings or
        // connection pool.
        OkHttpClient mOkHttpClient = new OkHttpClient();
        final Request.Builder builder = new Request.Builder();
        builder.url(ApiUrls.UPLOAD_AF_URL);
        // POST请求参数构造
        final String jsonParams = gson.toJson(pjAf);
        FormBody.Builder bodyBuilder = new FormBody.Builder()
                .add("token", SpUtils.getString(context, "token")).
                        add("str_json", jsonParams);
        // The signing map repeats the two form fields, so sign covers the same values the body
        // sends. Any field added to the form must also be added here.
        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("token", SpUtils.getString(context, "token"));
        mapParams.put("str_json", jsonParams);
        bodyBuilder.add("sign", getSign(mapParams));
        /**构造RequestBody*/
        FormBody body = bodyBuilder.build();
        // ProgressHelper.withProgress wraps the body so the callback receives upload progress
        // while OkHttp writes it.
        builder.post(ProgressHelper.withProgress(body, callback));/**用builder将body传入*/
        Request request = builder.build();
        // enqueue runs the request asynchronously. OkHttp invokes these callbacks on a background
        // thread, so resultListener is not called on the UI thread.
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LoggerUtils.logE("TAG", "=============onFailure===============");
                e.printStackTrace();
                // Connection errors, timeouts and cancellations end here. Every failure path
                // passes an empty message.
                resultListener.onFailure("");
            }

            @Override
            public void onResponse(Call call, Response response) {
                LoggerUtils.logE("TAG", "=============onResponse===============");
                LoggerUtils.logE("TAG", "request headers:" + response.request().headers());
                LoggerUtils.logE("TAG", "response headers:" + response.headers());
                // Success needs three checks in order: a 2xx response, an HTTP status of exactly
                // 200, and a JSON body whose "code" value equals the string "200". A 201 or 204
                // reply is therefore reported as a failure.
                if (response.isSuccessful()) {
                    try {
                        int code = response.code();
                        if (200 == code) {
                            // string() reads the whole body and closes it. A body that is not
                            // JSON, or has no "code" key, throws and is reported as a failure by
                            // the catch below.
                            String res = response.body().string();
                            JSONObject jsonObject = new JSONObject(res);
                            if ("200".equals(jsonObject.getString("code"))) {
                                resultListener.onSuccess("");
                            } else {
                                resultListener.onFailure("");
                            }
                        } else {
                            resultListener.onFailure("");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        resultListener.onFailure("");
                    }
                } else {
                    // The body of a non-2xx response is never read, so the response is closed here
                    // explicitly.
                    response.close();
                    resultListener.onFailure("");
                }
            }
        });
    }

    /**
     * Same flow as uploadAf, but for a PjLx record posted to ApiUrls.UPLOAD_GL_URL.
     */
    public static void uploadGl(final Context context, PjLx pjLx, ProgressUIListener callback, final ResultListener resultListener) {
        Gson gson = new Gson();

        try {
            List<PjPoint> list = RxGreenDaoHelper.getDaoSession().getPjPointDao().queryBuilder().where(PjPointDao.Properties.ParentId.eq(pjLx.getCrowid())).list();
            for (PjPoint pjPoint : list) {
                pjPoint.setImgList(RxGreenDaoHelper.getDaoSession().getImgModelDao().queryBuilder().where(ImgModelDao.Properties.ParentId.eq(pjPoint.getCrowid())).list());
            }
            pjLx.setPointList(list);
        } catch (SQLiteException e) {
            e.printStackTrace();
        }


        OkHttpClient mOkHttpClient = new OkHttpClient();
        final Request.Builder builder = new Request.Builder();
        builder.url(ApiUrls.UPLOAD_GL_URL);
        // POST请求参数构造
        final String jsonParams = gson.toJson(pjLx);
        FormBody.Builder bodyBuilder = new FormBody.Builder()
                .add("token", SpUtils.getString(context, "token")).
                        add("str_json", jsonParams);
        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("token", SpUtils.getString(context, "token"));
        mapParams.put("str_json", jsonParams);
        bodyBuilder.add("sign", getSign(mapParams));

        /**构造RequestBody*/
        FormBody body = bodyBuilder.build();
        builder.post(ProgressHelper.withProgress(body, callback));/**用builder将body传入*/
        Request request = builder.build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LoggerUtils.logE("TAG", "=============onFailure===============");
                e.printStackTrace();
                resultListener.onFailure("");
            }

            @Override
            public void onResponse(Call call, Response response) {
                LoggerUtils.logE("TAG", "=============onResponse===============");
                LoggerUtils.logE("TAG", "request headers:" + response.request().headers());
                LoggerUtils.logE("TAG", "response headers:" + response.headers());
                // Same three success checks as in uploadAf: a 2xx response, HTTP status 200, and a
                // JSON "code" of "200".
                if (response.isSuccessful()) {
                    try {
                        int code = response.code();
                        if (200 == code) {
                            String res = response.body().string();
                            JSONObject jsonObject = new JSONObject(res);
                            if ("200".equals(jsonObject.getString("code"))) {
                                resultListener.onSuccess("");
                            } else {
                                resultListener.onFailure("");
                            }
                        } else {
                            resultListener.onFailure("");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        resultListener.onFailure("");
                    }
                } else {
                    response.close();
                    resultListener.onFailure("");
                }
            }
        });
    }


    /**
     * Same flow as uploadAf, but for a PjQl record posted to ApiUrls.UPLOAD_QL_URL. Gson also
     * writes PjQl's isCheck flag into str_json.
     */
    public static void uploadQl(final Context context, PjQl pjQl, ProgressUIListener callback, final ResultListener resultListener) {
        Gson gson = new Gson();

        try {
            List<PjPoint> list = RxGreenDaoHelper.getDaoSession().getPjPointDao().queryBuilder().where(PjPointDao.Properties.ParentId.eq(pjQl.getCrowid())).list();
            for (PjPoint pjPoint : list) {
                pjPoint.setImgList(RxGreenDaoHelper.getDaoSession().getImgModelDao().queryBuilder().where(ImgModelDao.Properties.ParentId.eq(pjPoint.getCrowid())).list());
            }
            pjQl.setPointList(list);
        } catch (SQLiteException e) {
            e.printStackTrace();
        }

        OkHttpClient mOkHttpClient = new OkHttpClient();
        final Request.Builder builder = new Request.Builder();
        builder.url(ApiUrls.UPLOAD_QL_URL);
        // POST请求参数构造
        final String jsonParams = gson.toJson(pjQl);
        FormBody.Builder bodyBuilder = new FormBody.Builder()
                .add("token", SpUtils.getString(context, "token")).
                        add("str_json", jsonParams);
        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("token", SpUtils.getString(context, "token"));
        mapParams.put("str_json", jsonParams);
        bodyBuilder.add("sign", getSign(mapParams));

        /**构造RequestBody*/
        FormBody body = bodyBuilder.build();
        builder.post(ProgressHelper.withProgress(body, callback));/**用builder将body传入*/
        Request request = builder.build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LoggerUtils.logE("TAG", "=============onFailure===============");
                e.printStackTrace();
                resultListener.onFailure("");
            }

            @Override
            public void onResponse(Call call, Response response) {
                LoggerUtils.logE("TAG", "=============onResponse===============");
                LoggerUtils.logE("TAG", "request headers:" + response.request().headers());
                LoggerUtils.logE("TAG", "response headers:" + response.headers());
                // Same three success checks as in uploadAf. Any exception while reading or parsing
                // the body is reported through onFailure.
                if (response.isSuccessful()) {
                    try {
                        int code = response.code();
                        if (200 == code) {
                            String res = response.body().string();
                            JSONObject jsonObject = new JSONObject(res);
                            if ("200".equals(jsonObject.getString("code"))) {
                                resultListener.onSuccess("");
                            } else {
                                resultListener.onFailure("");
                            }
                        } else {
                            resultListener.onFailure("");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        resultListener.onFailure("");
                    }
                } else {
                    response.close();
                    resultListener.onFailure("");
                }
            }
        });
    }



}
