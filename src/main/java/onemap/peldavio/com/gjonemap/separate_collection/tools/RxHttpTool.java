/*
 * Static network helpers for collection data. getXzJzcList downloads township and village
 * reference data for the user's area and saveXzJzc replaces the local greenDAO cache with it.
 * uploadData picks an uploader by record type. uploadZrc fills a ModelZrc from a stored record,
 * its images and the cached names, then posts it as a signed form. getSign and sortMapByKey build
 * the signature over the same token and str_json values that go into the form. The saved "token"
 * and "area_id" preferences must be set before any request.
 */
package onemap.peldavio.com.gjonemap.separate_collection.tools;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import io.github.lizhangqu.coreprogress.ProgressHelper;
import io.github.lizhangqu.coreprogress.ProgressUIListener;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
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
import onemap.guojiao.com.gjonemap.callback6.StringResultListener;
import onemap.guojiao.com.gjonemap.callback7.StringSuccessListener;
import onemap.peldavio.com.gjonemap.dao.GhJzcModelsBeanDao;
import onemap.peldavio.com.gjonemap.dao.ImgModelDao;
import onemap.peldavio.com.gjonemap.dao.XzJzcResponseDao;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.peldavio.com.gjonemap.plan_project.model.GhJzcModelsBean;
import onemap.peldavio.com.gjonemap.plan_project.model.ImgModel;
import onemap.peldavio.com.gjonemap.plan_project.model.XzJzcResponse;
import onemap.peldavio.com.gjonemap.separate_collection.model.ModelSeparateCollectionRecord;
import onemap.peldavio.com.gjonemap.separate_collection.model.ModelZrc;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;
import onemap.peldavio.com.gjonemap.tools.MD5Util;
import onemap.peldavio.com.gjonemap.tools.MapKeyComparator;
import onemap.peldavio.com.gjonemap.tools.RxDialogTool;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.DateUtils;
import tools.guojiao.com.gjtools.NetworkUtils;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjtools.ToastUtils;

public class RxHttpTool {
    /**
     * Builds "key=value&" pairs in sortMapByKey order, skipping empty values, drops the last '&',
     * appends the secret and returns the MD5 of the whole string.
     */
    public static String getSign(Map<String, String> params) {
        String sb = "";
        MD5Util md5Util = new MD5Util();
        try {
            // The size check comes first, so sortMapByKey never returns null here; a null or empty
            // map signs the secret alone.
            if (params != null && params.size() > 0) {
                for (String key : sortMapByKey(params).keySet()) {
                    String values = params.get(key);
                    if (!StringUtils.isEmpty(values)) {
                        sb += key + "=" + values + "&";
                    }
                }
                // Strips the trailing '&', e.g. "a=1&b=2&" becomes "a=1&b=2". If every value was
                // empty, sb is "" and substring(0, -1) throws, and the catch below makes the
                // method return "".
                sb = sb.substring(0, sb.length() - 1);
                return md5Util.createMD5(sb + "SIGN_SECRET_PLACEHOLDER");
            }

            return md5Util.createMD5("" + "SIGN_SECRET_PLACEHOLDER");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception, so the caller gets the unsigned partial string (or "")
        // instead of a hash.
        return sb;
    }


    /**
     * 获取所在区域信息
     */
    public static void getXzJzcList(Context mActivity, final StringResultListener listener) {
        // With no network the user gets a toast, the listener is never called and no loading
        // dialog is shown.
        if (!NetworkUtils.isNetworkAvailable(mActivity)) {
            ToastUtils.showTip("请检查网络");
            return;
        }
        // Every path that reaches the request later calls loadingHttpCancel, on success and on
        // error.
        RxDialogTool.loadingHttp(mActivity);
        // Keeps the first six characters of area_id as the reporting-unit code; a stored value
        // shorter than six characters makes substring throw before any request is sent.
        String areaId = SpUtils.getString(mActivity, "area_id").substring(0, 6);
        OkGo.<String>get(ApiUrls.XZ_JZC_LIST).headers("Accept", "application/json").headers("Content-Type", "application/json").params("tbdwdm", areaId).params("token", SpUtils.getString(mActivity, "token")).execute(new StringCallback() {
            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                super.onError(response);
                ToastUtils.showError("连接服务器异常");
                RxDialogTool.loadingHttpCancel();
            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                LoggerUtils.logD("ActivityCollect", response.body());
                // The listener hears only about success, through saveXzJzc; on an HTTP error or
                // bad JSON the caller gets a toast and no callback.
                if (response.isSuccessful()) {
                    try {
                        saveXzJzc(response.body(), listener);
                    }catch (JsonSyntaxException exception){
                        ToastUtils.showError("获取建制村信息异常");
                    }
                } else {
                    ToastUtils.showError("获取建制村信息异常");
                }
                RxDialogTool.loadingHttpCancel();

            }
        });
    }

    /**
     * 解析建制村建制村信息
     */
    private static void saveXzJzc(String response, StringResultListener listener) {
        // Parses a JSON array of townships, each with nested villages, flattens the villages into
        // their own list, then swaps both cache tables.
        Gson gson=new Gson();
        List<XzJzcResponse> xzJzcList=new ArrayList<>();
        List<GhJzcModelsBean> ghJzcList=new ArrayList<>();
        try {
            JSONArray arrayJzc = new JSONArray(response);
            for (int i = 0; i < arrayJzc.length(); i++) {
                XzJzcResponse xzJzcResponse = gson.fromJson(arrayJzc.getString(i),XzJzcResponse.class);
                xzJzcList.add(xzJzcResponse);
                for (int j=0;j<xzJzcResponse.getGhJzcModels().size();j++){
                   GhJzcModelsBean gh= xzJzcResponse.getGhJzcModels().get(j);
                   // Copies the parent township code onto each village so the flat village table
                   // keeps its link to the township.
                   gh.setXzbm(xzJzcResponse.getXzbm());
                   ghJzcList.add(gh);
                }
            }
            // Both tables are cleared before inserting, so the cache holds only the latest
            // download. Since parsing finishes first, a JSONException leaves the old cache as it
            // was.
            RxGreenDaoHelper.getDaoSession().getXzJzcResponseDao().deleteAll();
            RxGreenDaoHelper.getDaoSession().getGhJzcModelsBeanDao().deleteAll();
            RxGreenDaoHelper.getDaoSession().getXzJzcResponseDao().insertInTx(xzJzcList);
            RxGreenDaoHelper.getDaoSession().getGhJzcModelsBeanDao().insertInTx(ghJzcList);
            // Called with an empty string once the cache is replaced; callers learn of success
            // only, not of the data.
            listener.onLoaded("");
            } catch (JSONException e) {
            ToastUtils.showError("获取建制村信息异常");
            e.printStackTrace();
        }

    }

    /**
     * 对Map按键值进行排序
     */
    public static Map<String, String> sortMapByKey(Map<String, String> map) {
        // Returns null for null or empty input, so any caller besides getSign must check for it.
        if (map == null || map.isEmpty()) {
            return null;
        }
        // A TreeMap ordered by MapKeyComparator gives a fixed key order, so the client and the
        // server can build the same string to sign.
        Map<String, String> sortMap = new TreeMap<>(
                new MapKeyComparator());
        sortMap.putAll(map);
        return sortMap;
    }

    /**
     * 上传数据
     */
    public static void uploadData(Context context, ModelSeparateCollectionRecord collection, ProgressUIListener callback, StringSuccessListener listener) {
        // Only type "4" is handled; a record of any other type gets no upload, and neither
        // callback is called.
        switch (collection.getSeparate_type()) {
            case "4": //自然村
                uploadZrc(context, collection,callback,listener);
                break;
        }
    }

    /**
     * 自然村上传
     */
    public static void uploadZrc(Context context, ModelSeparateCollectionRecord collection, final ProgressUIListener callback, final StringSuccessListener listener) {
        Gson gson = new Gson();
        // Images belong to the record through ParentId equal to the record's crowid.
        List<ImgModel> imageList = RxGreenDaoHelper.getDaoSession().getImgModelDao().queryBuilder().where(ImgModelDao.Properties.ParentId.eq(collection.getCrowid())).list();
        String xzjc = collection.getCountry_type();
        String jzc = collection.getVillage_type();

        // The codes stored on the record are used to look up display names in the cache; either
        // lookup can return null if the cache was never filled, and the null checks below then
        // leave the name unset.
        XzJzcResponse xzJzcResponse = RxGreenDaoHelper.getDaoSession().getXzJzcResponseDao().queryBuilder().where(XzJzcResponseDao.Properties.Xzbm.eq(xzjc)).unique();
        GhJzcModelsBean ghJzcResponse = RxGreenDaoHelper.getDaoSession().getGhJzcModelsBeanDao().queryBuilder().where(GhJzcModelsBeanDao.Properties.Jzcbm.eq(jzc)).unique();
        ModelZrc zrc = new ModelZrc();
        zrc.setCrowid(collection.getCrowid());
        zrc.setCrowid(collection.getCrowid());
        // Builds WKT with longitude first, e.g. lon 112.5 and lat 28.1 give "POINT(112.5 28.1)".
        zrc.setShape("POINT(" + collection.getLon() + " " + collection.getLat() + ")");
        zrc.setCjsj(DateUtils.formatDate(collection.getCollectDate()));
        zrc.setTbdw(collection.getTbdw());
        zrc.setTbdwdm(collection.getTbdwdm());
        zrc.setTbr(collection.getTbr());
        zrc.setZrcbh(collection.getPoint_code());
        zrc.setZrcmc(collection.getPoint_name());
        zrc.setZrczbJd(collection.getLon());
        zrc.setZrczbWd(collection.getLat());
        zrc.setBz(collection.getRemark());
        zrc.setXzbm(xzjc);
        zrc.setJzcbm(jzc);
        if (xzJzcResponse!=null)
            zrc.setXzmc(xzJzcResponse.getXzmc());
        if (ghJzcResponse!=null)
            zrc.setJzcmc(ghJzcResponse.getJzcmc());
        zrc.setImgList(imageList);

        // Reuses OkGo's shared OkHttpClient, so its settings also apply to this plain OkHttp call.
        OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        Request.Builder builder = new Request.Builder();
        builder.url(ApiUrls.UPLOAD_ZRC);

        String json = gson.toJson(zrc);

        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("token", SpUtils.getString(context, "token"));
        formBuilder.add("str_json", json);
        // The map repeats the exact form values so the sign matches them; sign itself is left out
        // of the signed data.
        Map<String, String> params = new HashMap<>();
        params.put("token", SpUtils.getString(context, "token"));
        params.put("str_json", json);

        formBuilder.add("sign", getSign(params));
        //包装请求体
        builder.post(ProgressHelper.withProgress(formBuilder.build(), callback));
        Request req = builder.build();
        //进行网络请求
        Call call = client.newCall(req);
        // enqueue runs the call asynchronously and OkHttp calls back on a background thread, so
        // listener methods are not on the UI thread.
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                LoggerUtils.logE("TAG", "=============onFailure===============");
                //上传失败
                e.printStackTrace();
                listener.onError("网络异常");
            }

            @Override
            public void onResponse(Call call, Response response) {
                LoggerUtils.logE("TAG", "=============onResponse===============");
                LoggerUtils.logE("TAG", "request headers:" + response.request().headers());
                LoggerUtils.logE("TAG", "response headers:" + response.headers());
                if (response.isSuccessful()) {
                    try {
                        String result = "";

                        // isSuccessful covers any 2xx, but only 200 has its body parsed; 201 or
                        // 204, for example, are reported as "上传失败".
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            // Success is judged by the business "code" field in the JSON, not by
                            // the HTTP status; any other code is passed on in the error text.
                            result = jsonObject.getString("code");
                            if ("200".equals(result)) {
                                listener.onSuccess("");
                            } else {
                                listener.onError("上传失败," + result);
                            }
                        } else {
                            listener.onError("上传失败");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        listener.onError("数据异常");
                    }
                } else {
                    // Closes the unread response to release its connection; on the success path
                    // body().string() reads and closes the body.
                    response.close();
                    listener.onError("请求失败");
                }
            }
        });
    }

}
