/*
 * Sends one bridge record to the server as an asynchronous multipart POST and reports the outcome
 * through a ResultListener. upload gathers a token read through SpUtils, the record serialized by
 * Gson, and a signature over those two values, then adds one file part per image listed in the
 * record's imgs JSON. The body is wrapped so the ProgressUIListener receives upload progress, and
 * the enqueued OkHttp callback reports a 200 status carrying a JSON code of "200" as onSuccess and
 * every other outcome as onFailure, always with an empty message. createSign orders the parameters
 * through sortByKey, joins the non-empty ones as key=value pairs, appends a fixed suffix and
 * hashes the result with MD5Util.
 */
package onemap.peldavio.com.gjonemap.extra_collection.upload;

import android.content.Context;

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
import onemap.peldavio.com.gjonemap.extra_collection.listener.ResultListener;
import onemap.peldavio.com.gjonemap.extra_collection.model.ModelExtraCollectionQlRecord;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;
import onemap.peldavio.com.gjonemap.tools.MD5Util;
import onemap.peldavio.com.gjonemap.tools.MapKeyComparator;

import org.json.JSONObject;

import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjtools.SpUtils;

/**
 * 附属采集的接口上传
 */
public class RecordUploader {

    /**
     * 上传数据
     */
    public static void upload(final Context context, final ModelExtraCollectionQlRecord record, final ProgressUIListener callback, final ResultListener listener) {
        Gson gson = new Gson();
        // A new client is made per call; upload returns at once and the result arrives later on an
        // OkHttp background thread.
        OkHttpClient client = new OkHttpClient(); // 实例化okhttpClient
        Request.Builder builder = new Request.Builder();
        builder.url(ApiUrls.UPLOAD_QL_RECORD);
        MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
        bodyBuilder.addFormDataPart("token", SpUtils.getString(context, "token"));
        bodyBuilder.addFormDataPart("str_json", gson.toJson(record));
        // The signature map must carry the same token and str_json strings as the form parts; the
        // record is serialized a second time here, so it must not change while upload builds the
        // request.
        Map<String, String> mapForSign = new HashMap<>();
        mapForSign.put("token", SpUtils.getString(context, "token"));
        mapForSign.put("str_json", gson.toJson(record));
        bodyBuilder.addFormDataPart("sign", createSign(mapForSign));

        // 添加图片的配置
        if (!StringUtils.isEmpty(record.getImgs())) {
            // Text that is not a JSON array of string maps makes fromJson throw out of upload
            // before any request is sent.
            List<Map<String, String>> imgList = gson.fromJson(record.getImgs(), new TypeToken<List<Map<String, String>>>() {
            }.getType());
            if (imgList != null && imgList.size() > 0) {
                for (int i = 0; i < imgList.size(); i++) {
                    Map<String, String> test = imgList.get(i);
                    // Both the form name and the file name are img_name, and no media type is set;
                    // the file at img_path is read only when the body is written, so a missing
                    // file shows up as onFailure rather than here.
                    bodyBuilder.addFormDataPart(test.get("img_name"), test.get("img_name"), RequestBody.create(null, new File(test.get("img_path"))));
                }
            }

        }
        // 包装请求体以回调上传进度
        builder.post(io.github.lizhangqu.coreprogress.ProgressHelper.withProgress(bodyBuilder.build(), callback));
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
                // 请求的头部
                LoggerUtils.logE("TAG", "request headers:" + response.request().headers());
                // 响应的头部
                LoggerUtils.logE("TAG", "response headers:" + response.headers());

                // isSuccessful accepts any 2xx status, but the inner check needs exactly 200, so a
                // 204 response is reported as a failure.
                if (response.isSuccessful()) {
                    try {
                        if (200 == response.code()) {
                            String data = response.body().string();
                            JSONObject jsonObject = new JSONObject(data);
                            // getString also returns a numeric code as text, so both "code":200
                            // and "code":"200" succeed; a missing code or a non-JSON body throws
                            // and ends in onFailure through the catch.
                            if ("200".equals(jsonObject.getString("code"))) {
                                listener.onSuccess("");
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
     * 排序
     */
    public static Map<String, String> sortByKey(Map<String, String> params) {
        // Null or empty input returns null instead of an empty map; createSign only calls this
        // with at least one entry.
        Map<String, String> maps = null;
        if (params != null && !params.isEmpty()) {
            // 利用Map的key自动排序的特性
            maps = new TreeMap<>(new MapKeyComparator());
            maps.putAll(params);
        }
        return maps;
    }

    /**
     * 生成签名
     */
    public static String createSign(Map<String, String> params) {
        MD5Util md5Util = new MD5Util();
        String sign = "";
        try {
            // 进行排序，然后进行md5加密
            if (params != null && params.size() > 0) {
                sign = "";
                // Keys come from the sorted copy but values are read from params; a key whose
                // value is null or empty is left out entirely.
                for (String key : sortByKey(params).keySet()) {
                    String value = params.get(key);
                    if (StringUtils.isEmpty(value)) {
                        continue;
                    }

                    // With keys ordered a then b and values 1 and 2, this builds "a=1&b=2&", and
                    // the next step drops the final &.
                    sign = sign + key + "=" + value + "&";
                }
                sign = sign.substring(0, sign.length() - 1);
                sign = md5Util.createMD5(sign + "SIGN_SECRET_PLACEHOLDER");
            } else {
                // A null or empty map hashes the suffix alone.
                sign = "";
                sign = md5Util.createMD5(sign + "SIGN_SECRET_PLACEHOLDER");
            }
        } catch (Exception e) {
            // On an exception the method returns whatever sign held at that moment instead of
            // throwing.
            e.printStackTrace();
        }
        return sign;
    }
}
