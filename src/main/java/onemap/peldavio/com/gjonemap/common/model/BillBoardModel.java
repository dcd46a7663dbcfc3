/*
 * Loads, uploads and deletes billboard photos for a route code (lxbm) and reports through a
 * BillBoardRequest.BillBoardCallback. requestData and deleteData post signed forms through OkGo.
 * uploadData builds a multipart request on its own OkHttp client and attaches image files to it.
 * requestData's reply goes to doJson, which splits the returned photo groups into a start list, an
 * end list and numbered custom lists; any of these with fewer than three photos gets one add-image
 * item appended. Each operation reports success through a different callback method: onSuccess for
 * loading, onComplete for uploading and onFinish for deleting.
 */
package onemap.peldavio.com.gjonemap.common.model;

import android.content.Context;
import android.support.annotation.NonNull;

import tools.guojiao.com.gjtools.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import onemap.peldavio.com.gjonemap.ApiUrls;
import onemap.peldavio.com.gjonemap.common.entity.ImgData;
import onemap.peldavio.com.gjonemap.repository.BillBoardRequest;
import onemap.peldavio.com.gjonemap.util.CommonUtils;
import onemap.peldavio.com.gjonemap.tools.JsonParsingManager;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;
import onemap.peldavio.com.gjonemap.tools.RxHttpTool;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.SpUtils;

public class BillBoardModel {

    /**
     * Unlike upload and delete, this call sends the area_id read from SpUtils instead of user_id.
     * The sign covers token, lxbm and area_id.
     */
    public void requestData(Context context, String lxbm, final BillBoardRequest.BillBoardCallback callback) {
        if (context == null) {
            return;
        }
        if (callback == null) {
            return;
        }

        String area_id = SpUtils.getString(context, "area_id");
        String token = SpUtils.getString(context, "token");

        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("lxbm", lxbm);
        params.put("area_id", area_id);
        String sign = RxHttpTool.getSign(params);

        OkGo.<String>post(ApiUrls.BILLBOARD_LIST)
                .cacheTime(3000)
                .params("token", token)
                .params("area_id", area_id)
                .params("lxbm", lxbm)
                .params("sign", sign)
                .execute(new StringCallback() {
                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        // onError passes the raw error body on as the message, without the prefix
                        // used by the other failures in this method.
                        callback.onFailure(response.body());
                        LoggerUtils.logD("BillBoardModel", "获取公式牌 onError----:" + response.body());
                    }

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        // A null response and an unsuccessful response both produce the same
                        // request-failed message.
                        if ((response == null) || !response.isSuccessful()) {
                            callback.onFailure("获取公示牌 " + "报文请求失败");
                            return;
                        }

                        String jsonStr = response.body();
                        LoggerUtils.json(jsonStr);

                        if (StringUtils.isEmpty(jsonStr)) {
                            callback.onFailure("获取公示牌 " + "报文解析为空");
                            return;
                        }

                        try {
                            JSONObject jsonObject = new JSONObject(jsonStr);
                            // optString accepts the code as either a string or a number. A missing
                            // code becomes "" and is reported as an error code.
                            String code = jsonObject.optString("code");
                            if ("200".equals(code)) {
                                doJson(jsonStr, callback);
                            } else {
                                callback.onFailure("获取公示牌 " + "报文解析错误码：" + code);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callback.onFailure("获取公示牌 " + "报文解析异常");
                        }
                    }
                });
    }

    /**
     * Sent as a multipart form through a new OkHttp client rather than OkGo. Its
     * callbacks therefore arrive on OkHttp's worker thread. Success is reported by onComplete.
     * Both the raw imgs JSON and one file part per listed image are sent.
     */
    public void uploadData(Context context, String lxbm, String imgs, final BillBoardRequest.BillBoardCallback callback) {
        if (context == null) {
            return;
        }

        if (callback == null) {
            return;
        }

        String token = SpUtils.getString(context, "token");
        String user_id = SpUtils.getString(context, "user_id");

        // A new client is built on every upload, with a 15-second write timeout and 90-second read
        // and connect timeouts. These settings have no effect on the OkGo calls in this class.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.writeTimeout(15, TimeUnit.SECONDS);
        builder.readTimeout(90, TimeUnit.SECONDS);
        builder.connectTimeout(90, TimeUnit.SECONDS);
        OkHttpClient client = builder.build();

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(ApiUrls.BILLBOARD_UPLOAD);//添加URL地址

        MultipartBody.Builder bodyBuilder = new MultipartBody.Builder()
                .addFormDataPart("token", token)
                .addFormDataPart("user_id", user_id)
                .addFormDataPart("lxbm", lxbm)
                .addFormDataPart("imgs", imgs);

        // The sign covers only token, user_id, lxbm and imgs; the file parts added below are
        // outside it.
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("user_id", user_id);
        params.put("lxbm", lxbm);
        params.put("imgs", imgs);
        String sign = RxHttpTool.getSign(params);
        bodyBuilder.addFormDataPart("sign", sign);

        LoggerUtils.logD("BillBoardModel", "lxbm:" + lxbm);
        LoggerUtils.logD("BillBoardModel", "imgs:" + imgs);

        // imgs is parsed as a list of ImgData. Entries that are null, or that lack either img_name
        // or img_path, add no file part, but they remain in the imgs text that is sent.
        if (!StringUtils.isEmpty(imgs)) {
            List<ImgData> imgDataList = JsonParsingManager.fromJson2List(imgs, ImgData.class);
            if ((imgDataList != null) && (imgDataList.size() > 0)) {
                for (ImgData imgData : imgDataList) {
                    if (imgData == null) {
                        continue;
                    }
                    String name = imgData.img_name;
                    String path = imgData.img_path;
                    if (!StringUtils.isEmpty(name) && !StringUtils.isEmpty(path)) {
                        LoggerUtils.logD("BillBoardModel", "name:" + name);
                        LoggerUtils.logD("BillBoardModel", "path:" + path);
                        File file = new File(path);
                        // Each file is posted with its img_name as both the form field name and
                        // the filename, and with no media type. Two entries with the same name
                        // produce two parts with the same field name.
                        bodyBuilder.addFormDataPart(name, name, RequestBody.create(null, file));
                    }
                }
            }
        }

        requestBuilder.post(bodyBuilder.build());
        client.newCall(requestBuilder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                callback.onFailure(e.getMessage());
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                // isSuccessful accepts any 2xx status, but the nested check accepts only 200. A
                // 204 reply, for example, closes the response and reports an empty failure
                // message.
                if (response.isSuccessful()) {
                    try {
                        if ((200 == response.code()) && (response.body() != null)) {
                            // string() reads the body and closes it, which is why only the other
                            // branches call close.
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            // getString throws when code is missing, and the catch below turns
                            // that into an empty failure message.
                            String code = jsonObject.getString("code");
                            if ("200".equals(code)) {
                                callback.onComplete();
                            } else {
                                // The server's message field becomes the failure text. If the
                                // field is absent, getString throws and the caller gets ""
                                // instead.
                                callback.onFailure(jsonObject.getString("message"));
                            }
                        } else {
                            response.close();
                            callback.onFailure("");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onFailure("");
                    }
                } else {
                    response.close();
                    callback.onFailure("");
                }
            }
        });
    }

    /**
     * Deletes one photo, identified by id and imgname. Success is reported through onFinish, and
     * every failure uses the same fixed delete-failed message.
     */
    public void deleteData(Context context, String id, String imgname, final BillBoardRequest.BillBoardCallback callback) {
        if (context == null) {
            return;
        }
        if (callback == null) {
            return;
        }

        String token = SpUtils.getString(context, "token");

        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("id", id);
        params.put("imgname", imgname);
        String sign = RxHttpTool.getSign(params);

        OkGo.<String>post(ApiUrls.BILLBOARD_DELETE)
                .cacheTime(3000)
                .params("token", token)
                .params("id", id)
                .params("imgname", imgname)
                .params("sign", sign)
                .execute(new StringCallback() {
                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        callback.onFailure("公示牌删除失败");
                    }

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        if ((response == null) || !response.isSuccessful()) {
                            callback.onFailure("公示牌删除失败");
                            return;
                        }
                        LoggerUtils.json(response.body());

                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // code is read with getString here, so a reply without a code fails
                            // through the catch instead of being treated as an empty code.
                            String code = jsonObject.getString("code");
                            if ("200".equals(code)) {
                                callback.onFinish();
                            } else {
                                callback.onFailure("公示牌删除失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callback.onFailure("公示牌删除失败");
                        }
                    }
                });
    }

    /**
     * Turns the data groups into the three structures the callback takes. A group's img_type
     * decides whether its photos join the shared start list, the shared end list, or a new custom
     * list of their own.
     */
    private void doJson(String jsonStr, final BillBoardRequest.BillBoardCallback callback) {
        LoggerUtils.logD("BillBoardModel", "获取公示牌 jsonStr----:" + jsonStr);
        boolean flag = true;
        List<ImgData> imgDataList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // getJSONArray throws when data is missing or is not an array, and the reply then ends
            // in the parse-exception failure.
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            // An empty data array leaves imgDataList empty, and this still ends in onSuccess. The
            // start and end lists then hold one add-image item each, and the custom map is empty.
            if (jsonArray != null && jsonArray.length() > 0) {
                String json = jsonArray.toString();
                LoggerUtils.logD("BillBoardModel", " json----:" + json);
                imgDataList = JsonParsingManager.fromJson2List(json, ImgData.class);
                LoggerUtils.logD("BillBoardModel", " dataList----:" + imgDataList);
            }
        } catch (JSONException e) {
            flag = false;
            e.printStackTrace();
        }

        if (flag) {
            // In this method, only a null result from fromJson2List counts as a parse failure.
            if (imgDataList != null) {
                List<ImgData> leftLabelList = new ArrayList<>();
                List<ImgData> rightLabelList = new ArrayList<>();
                HashMap<Integer, List<ImgData>> customHashMap = new HashMap<>();

                for (ImgData imgData : imgDataList) {
                    if (imgData == null) {
                        continue;
                    }
                    String id = imgData.id;
                    String img_type = imgData.img_type;
                    String imgs = imgData.imgs;
                    // Each group's imgs field is itself a JSON list of ImgData and is parsed a
                    // second time. A group whose inner list comes back null or empty is skipped
                    // and creates no custom entry.
                    List<ImgData> list = JsonParsingManager.fromJson2List(imgs, ImgData.class);
                    if ((list == null) || (list.size() <= 0)) {
                        continue;
                    }

                    // All groups of the start type are merged into one left list, and all groups
                    // of the end type into the right list. Each inner item takes the group's
                    // img_type as its title and the group's id as its id.
                    if ("起点照片".equals(img_type)) {
                        for (ImgData data : list) {
                            if (data == null) {
                                continue;
                            }
                            data.title = img_type;
                            data.id = id;
                            leftLabelList.add(data);
                        }
                    } else if ("终点照片".equals(img_type)) {
                        for (ImgData data : list) {
                            if (data == null) {
                                continue;
                            }
                            data.title = img_type;
                            data.id = id;
                            rightLabelList.add(data);
                        }
                    } else {

                        // Every other group gets its own list, even when two groups share the same
                        // img_type.
                        List<ImgData> customLabelList = new ArrayList<>();

                        for (ImgData data : list) {
                            if (data == null) {
                                continue;
                            }
                            data.title = img_type;
                            data.id = id;
                            customLabelList.add(data);
                        }

                        // Padding is applied to each group separately. A group with two photos
                        // ends with three entries; a group with three or more is left as it is and
                        // is never trimmed.
                        if (customLabelList.size() < 3) {
                            customLabelList.add(CommonUtils.createAddImg());
                        }

                        // Each key is the map's size before the insert, so custom groups are
                        // numbered 0, 1, 2 in the order they appear in data. Skipped groups leave
                        // no gap in the numbering.
                        customHashMap.put(customHashMap.size(), customLabelList);
                    }
                }

                // The start and end lists are padded only after all groups are merged. For
                // example, two start groups of one photo each give two photos plus one add-image
                // item.
                if (leftLabelList.size() < 3) {
                    leftLabelList.add(CommonUtils.createAddImg());
                }

                if (rightLabelList.size() < 3) {
                    rightLabelList.add(CommonUtils.createAddImg());
                }

                // The callback runs before the size logging, so the logged sizes include any
                // add-image item that was appended.
                callback.onSuccess(leftLabelList, rightLabelList, customHashMap);

                LoggerUtils.logD("BillBoardModel", "获取公示牌 startList：" + leftLabelList.size());
                LoggerUtils.logD("BillBoardModel", "获取公示牌 endList：" + rightLabelList.size());
                LoggerUtils.logD("BillBoardModel", "获取公示牌 customHashMap：" + customHashMap.size());
            } else {
                callback.onFailure("获取公示牌 " + "报文解析异常");
            }
        } else {
            callback.onFailure("获取公示牌 " + "报文解析异常");
        }
    }
}
