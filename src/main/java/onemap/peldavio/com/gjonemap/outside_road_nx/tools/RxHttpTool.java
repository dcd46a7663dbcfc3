/*
 * Builds MD5 request signatures and uploads a road record with its photos as a multipart POST.
 * uploadRoad normalises the shape to LINESTRING text and loads the record's images from greenDAO.
 * It then serialises the record to JSON, signs the token and JSON with getSign, and attaches each
 * image file. The request is posted asynchronously through OkGo's shared OkHttpClient with upload
 * progress reporting. Every outcome reaches the StringSuccessListener with an empty string.
 */
package onemap.peldavio.com.gjonemap.outside_road_nx.tools;

import android.content.Context;
import android.database.sqlite.SQLiteException;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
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

import com.lzy.okgo.OkGo;
import onemap.peldavio.com.gjonemap.ApiUrls;
import onemap.guojiao.com.gjonemap.callback6.StringSuccessListener;
import onemap.peldavio.com.gjonemap.dao.ImgModelDao;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.peldavio.com.gjonemap.plan_project.model.ImgModel;
import onemap.peldavio.com.gjonemap.plan_report.model.ModelFindLD;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;
import onemap.peldavio.com.gjonemap.tools.MD5Util;
import onemap.peldavio.com.gjonemap.tools.MapKeyComparator;

import org.json.JSONObject;

import io.github.lizhangqu.coreprogress.ProgressHelper;
import io.github.lizhangqu.coreprogress.ProgressUIListener;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.StringUtils;

public class RxHttpTool {
    /***
     * 获取sign
     *
     * @param params
     * 与服务器约定好的参数，值为空的参数不参与签名
     *
     * @return 参数按key排序拼接并加盐后的MD5签名
     */
    public static String getSign(Map<String, String> params) {
        MD5Util md5 = new MD5Util();
        String result = "";
        try {
            if(params != null && params.size()>0){
                // Keys are ordered by MapKeyComparator, so the signed text has a stable order, and
                // empty values are skipped. For example, a=1, b="", c=3 in that order gives
                // "a=1&c=3" before the salt is appended.
                params = sortMapByKey(params);
                Iterator iter = params.keySet().iterator();
                while (iter.hasNext()) {
                    String key = iter.next().toString();
                    String val = params.get(key);
                    if (StringUtils.isEmpty(val)) {
                        continue;
                    }
                    result += key + "=" + val + "&";
                }
                // Removes the trailing "&" left by the loop.
                result = result.substring(0, result.length() - 1);
                return md5.createMD5(result + "SIGN_SALT_PLACEHOLDER");
            }else{
                // A null or empty map signs the salt alone.
                return md5.createMD5(result + "SIGN_SALT_PLACEHOLDER");
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On any exception, the unsigned joined text built so far is returned instead of a
            // hash.
            return result;
        }
    }
    /**
     * 使用 Map按key进行排序
     * @param map 要排序的map
     * @return 按key排序后的map，map为空时返回null
     */
    public static Map<String, String> sortMapByKey(Map<String, String> map) {
        if (map == null || map.isEmpty()) {
            return null;
        }

        // Returns a new TreeMap that keeps entries sorted by the comparator; the caller's map is
        // only read.
        Map<String, String> sortMap = new TreeMap<String, String>(new MapKeyComparator());

        sortMap.putAll(map);

        return sortMap;
    }
    public static void uploadRoad(Context context, ModelFindLD ld, ProgressUIListener uploadProgressCallback, final StringSuccessListener listener){
        Gson gson = new Gson();
        // For example, "1 2,3 4" becomes "LINESTRING(1 2,3 4)", and a shape already containing
        // LINESTRING is sent unchanged.
        if(!ld.getShape().contains("LINESTRING")){
            ld.setShape("LINESTRING("+ld.getShape()+")");
        }
        try {
            // Images belong to the record through a ParentId equal to its crowid. If the query
            // throws SQLiteException, the record keeps whatever image list it already had.
            List<ImgModel> imgModelList = RxGreenDaoHelper.getDaoSession().getImgModelDao().queryBuilder()
                    .where(ImgModelDao.Properties.ParentId.eq(ld.getCrowid()))
                    .list();
            ld.setImgList(imgModelList);
        }catch (SQLiteException e){
            e.printStackTrace();
        }
        OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        Request.Builder actionRequest = new Request.Builder();
        actionRequest.url(ApiUrls.s3);
        String reportListStr = gson.toJson(ld);
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder()
                .addFormDataPart("token", SpUtils.getString(context, "token"))
                .addFormDataPart("str_json", reportListStr);
        // The sign covers exactly the token and str_json values sent as form parts, so both must
        // come from the same strings; the image parts are not signed.
        Map<String,String> params = new HashMap<>();
        params.put("token", SpUtils.getString(context, "token"));
        params.put("str_json", reportListStr);
        multipartBuilder.addFormDataPart("sign",RxHttpTool.getSign(params));
        if(ld.getImgList() != null){
            for(ImgModel imgModel :ld.getImgList()){
                // Each image becomes a file part whose field name and file name are both its image
                // name, read from its stored path with no media type.
                multipartBuilder.addFormDataPart(imgModel.getImgName(), imgModel.getImgName(), RequestBody.create(null, new File(imgModel.getImgPath())));
            }
        }
        // ProgressHelper wraps the body so that uploadProgressCallback receives byte progress
        // while the body is written.
        actionRequest.post(ProgressHelper.withProgress(multipartBuilder.build(),uploadProgressCallback));
        // enqueue returns at once, and the callbacks below run on an OkHttp background thread, not
        // the UI thread.
        client.newCall(actionRequest.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LoggerUtils.logE("TAG", "=============onFailure===============");
                e.printStackTrace();
                listener.onError("");
            }

            @Override
            public void onResponse(Call call, Response response) {
                LoggerUtils.logE("TAG","=============onResponse===============");
                LoggerUtils.logE("TAG","request headers:" + response.request().headers());
                LoggerUtils.logE("TAG","response headers:" + response.headers());
                // Success needs all three of these: a 2xx response, a status of exactly 200, and a
                // JSON body whose "code" field is the string "200". Anything else, including an
                // unparsable body, reports onError.
                if (response.isSuccessful()) {
                    try {
                        if (200 == response.code()) {
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            if("200".equals(jsonObject.getString("code"))){
                                listener.onSuccess("");
                            }else {
                                listener.onError("");
                            }
                        }else{
                            listener.onError("");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        listener.onError("");
                    }
                }else{
                    // The body is closed here because this branch never reads it.
                    response.close();
                    listener.onError("");
                }
            }
        });
    }
}
