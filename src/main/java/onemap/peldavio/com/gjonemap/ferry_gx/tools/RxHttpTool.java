/*
 * Sends the ferry app's data to a remote server and fetches data back from it. The read calls
 * fetch the area list, the dictionary, the ferry list and a single ferry through OkGo while a
 * loading dialog is shown. Their results go to listener interfaces, except the dictionary, which
 * replaces the local greenDAO table. The upload calls first collect a record's photos from the
 * greenDAO image table by the record's local id and attach them to the model. They then serialize
 * the model to JSON and post it as multipart with the token, the JSON, an MD5 signature from
 * getSign and one file part per photo. Progress goes to a ProgressUIListener and the outcome to a
 * StringSuccessListener.
 */
package onemap.peldavio.com.gjonemap.ferry_gx.tools;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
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
import onemap.guojiao.com.gjonemap.callback6.StringSuccessListener;
import onemap.peldavio.com.gjonemap.dao.DkCjImgDao;
import onemap.peldavio.com.gjonemap.ferry.callback.FerryInfoCallback;
import onemap.peldavio.com.gjonemap.ferry.callback.FerryInfoListListener;
import onemap.guojiao.com.gjonemap.ferry_gx.model.DictFerry;
import onemap.guojiao.com.gjonemap.ferry_gx.model.DkCjImg;
import onemap.guojiao.com.gjonemap.ferry_gx.model.DkDcCgInfo;
import onemap.guojiao.com.gjonemap.ferry_gx.model.DkDcInfo;
import onemap.peldavio.com.gjonemap.ferry_gx.model.DkInfo;
import onemap.peldavio.com.gjonemap.ferry_gx.model.DkMtInfo;
import onemap.peldavio.com.gjonemap.ferry_gx.model.DkMtPbhInfo;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.peldavio.com.gjonemap.model.ModelArea;
import onemap.peldavio.com.gjonemap.model.ModelUser;
import onemap.peldavio.com.gjonemap.supervise.callback.SuperviseTextListener;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;
import onemap.peldavio.com.gjonemap.tools.MD5Util;
import onemap.peldavio.com.gjonemap.tools.MapKeyComparator;
import onemap.peldavio.com.gjonemap.tools.RxDialogTool;

import org.json.JSONException;
import org.json.JSONObject;

import io.github.lizhangqu.coreprogress.ProgressUIListener;
import io.github.lizhangqu.coreprogress.ProgressHelper;

import tools.guojiao.com.gjtools.ToastUtils;
import tools.guojiao.com.gjtools.NetworkUtils;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.StringUtils;

/**
 * OkHttp
 */
public class RxHttpTool {

    /**
     * 获取区域列表
     *
     * @param context
     */
    public static void getAreaList(Context context, int page, int pageSize, final SuperviseTextListener listener) {
        // The check comes before the dialog opens or any preference is read, so with no network
        // the caller gets only a tip toast and the listener is never called.
        if (!NetworkUtils.isNetworkConnected(context)) {
            ToastUtils.showTip("\u8bf7\u68c0\u67e5\u7f51\u7edc");
            return;
        }
        String userId = SpUtils.getString(context, "user_id");
        // Every path through the callback below reaches loadingHttpCancel, so this dialog is
        // closed whether the request fails, succeeds or returns bad JSON.
        RxDialogTool.loadingHttp(context);
        String sign = "";
        // The signed map must hold the same values that are sent as params below, as strings. For
        // example, page 2 and size 20 become "2" and "20", which is what OkGo sends for the int
        // params. A param added to the request but not to this map stays out of the signature.
        Map<String, String> map = new HashMap<>();
        map.put("token", SpUtils.getString(context, "token"));
        map.put("user_id", userId);
        map.put("page", String.valueOf(page));
        map.put("size", String.valueOf(pageSize));
        // getSign skips empty values, so an empty token or user id is left out of the signed text
        // even though it is still sent as an empty param.
        sign = getSign(map);
        OkGo.<String>post(ApiUrls.AREA_LIST_URL).cacheTime(3000)
                .params("token", SpUtils.getString(context, "token"))
                .params("user_id", userId)
                .params("page", page)
                .params("size", pageSize)
                .params("sign", sign)
                .execute(new StringCallback() {
                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        // Only the dialog is closed here, so a failed request shows no tip of its
                        // own and the listener is not told.
                        super.onError(response);
                        RxDialogTool.loadingHttpCancel();
                    }

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        RxDialogTool.loadingHttpCancel();
                        // A response that is not successful closes the dialog and then ends
                        // silently, with no toast and no listener call.
                        if (response.isSuccessful()) {
                            LoggerUtils.json(response.body());
                            JSONObject jsonObject;
                            try {
                                jsonObject = new JSONObject(response.body());
                                // Android's JSONObject.getString turns a numeric 200 into "200",
                                // so the check passes whether the server sends the code as a
                                // number or as a string. The whole raw body, not just its data
                                // field, goes to onText, so the caller parses it again.
                                if ("200".equals(jsonObject.getString("code"))) {
                                    listener.onText(response.body());
                                } else {
                                    ToastUtils.show("\u672a\u83b7\u53d6\u5230\u6570\u636e");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                ToastUtils.show("\u672a\u83b7\u53d6\u5230\u6570\u636e");
                            }

                        }
                    }
                });
    }

    //获取字典
    public static void getDict(Context context, ModelUser user) {
        // This pair is loading/loadingCancel, not the loadingHttp pair used by getAreaList. Each
        // branch of the callback closes it separately.
        RxDialogTool.loading(context, "\u521d\u59cb\u5316\u4e2d...");
        // The first six characters of the area id become tbdwdm, so "450103001" gives "450103". A
        // shorter area id throws StringIndexOutOfBoundsException before any request is sent.
        String tbdwdm = user.getArea_id().substring(0, 6);
        // This GET is not signed. It carries only tbdwdm and the token as query parameters.
        OkGo.<String>get(
                ApiUrls.DICT_URL).headers("Accept", "application/json").headers("Content-Type", "application/json")
                .params("tbdwdm", tbdwdm)
                .params("token", SpUtils.getString(context, "token"))
                .execute(new StringCallback() {
                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        ToastUtils.show("\u8fde\u63a5\u670d\u52a1\u5668\u5f02\u5e38");
                        RxDialogTool.loadingCancel();
                    }

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        if (response.isSuccessful()) {
                            try {
                                String returnJson = response.body();
                                JSONObject jsonObject = new JSONObject(returnJson);
                                // getInt accepts a number or a numeric string. Any other value
                                // throws JSONException and ends in the catch below.
                                int code = jsonObject.getInt("code");
                                if (code == 200) {//获取数据成功
                                    String data = returnJson;
                                    // getString returns the text form of a JSON array, and Gson
                                    // then parses that text into the typed list.
                                    if (jsonObject.has("data")) {
                                        data = jsonObject.getString("data");
                                    }
                                    List<DictFerry> list = new Gson().fromJson(data, new TypeToken<List<DictFerry>>() {
                                    }.getType());
                                    // The table is cleared and refilled only when the server sent
                                    // entries, so an empty list leaves the cached dictionary as it
                                    // was. insertInTx writes all new rows in one transaction, but
                                    // deleteAll runs separately before it.
                                    if (!list.isEmpty()) {
                                        RxGreenDaoHelper.getDaoSession().getDictFerryDao().deleteAll();
                                        RxGreenDaoHelper.getDaoSession().getDictFerryDao().insertInTx(list);
                                    }
                                } else {
                                    // When the code is not 200, the server's message field is
                                    // shown. If that field is missing, getString throws and the
                                    // catch handles it.
                                    ToastUtils.show(jsonObject.getString("message"));
                                }
                                RxDialogTool.loadingCancel();
                            } catch (JSONException e) {
                                ToastUtils.show("\u83b7\u53d6\u5b57\u5178\u4fe1\u606f\u5f02\u5e38");
                                RxDialogTool.loadingCancel();
                            }
                        } else {
                            ToastUtils.show("\u83b7\u53d6\u5b57\u5178\u4fe1\u606f\u5931\u8d25");
                            RxDialogTool.loadingCancel();
                        }
                    }
                });
    }

    //获取渡口基本信息列表
    public static void getDkList(Context context, ModelUser user, FerryInfoListListener listener) {
        RxDialogTool.loading(context, "\u52a0\u8f7d\u4e2d...");
        // This uses the same six-character tbdwdm rule as getDict, with the same failure when the
        // area id is shorter.
        String tbdwdm = user.getArea_id().substring(0, 6);
        OkGo.<String>get(
                ApiUrls.DK_LIST_URL).headers("Accept", "application/json").headers("Content-Type", "application/json")
                .params("tbdwdm", tbdwdm)
                .params("token", SpUtils.getString(context, "token"))
                .execute(new StringCallback() {
                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        ToastUtils.show("\u8fde\u63a5\u670d\u52a1\u5668\u5f02\u5e38");
                        RxDialogTool.loadingCancel();
                    }

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        if (response.isSuccessful()) {
                            try {
                                String returnJson = response.body();
                                JSONObject jsonObject = new JSONObject(returnJson);
                                String data = returnJson;
                                if (jsonObject.has("data")) {
                                    data = jsonObject.getString("data");
                                }
                                // No code field is read on this path. Whatever data holds is
                                // parsed as a DkInfo list and handed on.
                                List<DkInfo> list = new Gson().fromJson(data, new TypeToken<List<DkInfo>>() {
                                }.getType());
                                // The listener runs before the dialog closes, so a screen opened
                                // from onInfoListLoaded appears while the dialog is still up.
                                listener.onInfoListLoaded(list);
                                RxDialogTool.loadingCancel();
                            } catch (JSONException e) {
                                // These toasts reuse the same strings as getDict's error branches.
                                ToastUtils.show("\u83b7\u53d6\u5b57\u5178\u4fe1\u606f\u5f02\u5e38");
                                RxDialogTool.loadingCancel();
                            }
                        } else {
                            ToastUtils.show("\u83b7\u53d6\u5b57\u5178\u4fe1\u606f\u5931\u8d25");
                            RxDialogTool.loadingCancel();
                        }
                    }
                });
    }

    //获取渡口基本信息
    public static void getDkInfo(Context context, String crowid, FerryInfoCallback callback) {
        RxDialogTool.loading(context, "\u52a0\u8f7d\u4e2d...");
        // Fetches a single record by crowid instead of by area code. The headers and token
        // handling are the same as in getDkList.
        OkGo.<String>get(
                ApiUrls.DK_INFO_URL).headers("Accept", "application/json").headers("Content-Type", "application/json")
                .params("crowid", crowid)
                .params("token", SpUtils.getString(context, "token"))
                .execute(new StringCallback() {
                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        ToastUtils.show("\u8fde\u63a5\u670d\u52a1\u5668\u5f02\u5e38");
                        RxDialogTool.loadingCancel();
                    }

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        if (response.isSuccessful()) {
                            try {
                                String returnJson = response.body();
                                JSONObject jsonObject = new JSONObject(returnJson);
                                String data = returnJson;
                                if (jsonObject.has("data")) {
                                    data = jsonObject.getString("data");
                                }
                                // Gson maps data into one DkInfo. Top-level JSON fields that
                                // DkInfo lacks are ignored rather than rejected.
                                DkInfo info = new Gson().fromJson(data, DkInfo.class);
                                callback.onInfoReceive(info);
                                RxDialogTool.loadingCancel();
                            } catch (JSONException e) {
                                ToastUtils.show("\u83b7\u53d6\u5b57\u5178\u4fe1\u606f\u5f02\u5e38");
                                RxDialogTool.loadingCancel();
                            }
                        } else {
                            ToastUtils.show("\u83b7\u53d6\u5b57\u5178\u4fe1\u606f\u5931\u8d25");
                            RxDialogTool.loadingCancel();
                        }
                    }
                });
    }

    /**
     * 生成签名
     *
     * @return
     */
    public static String getSign(Map<String, String> map) {
        // Builds the signature in four steps. It sorts the entries with MapKeyComparator, joins
        // the non-empty ones as key=value pairs separated by &, appends a fixed suffix and takes
        // the MD5. For example, {page:"1", size:"20"} in that sorted order joins to
        // "page=1&size=20&", trims to "page=1&size=20" and is hashed with the suffix.
        MD5Util md5Util = new MD5Util();
        String sign = "";
        try {
            // A null or empty map skips the joining and hashes the suffix alone.
            if (null != map && map.size() > 0) {
                map = sortMapByKey(map);
                // The text is joined in the comparator's order. Changing MapKeyComparator or the
                // skip rule below changes every signature this class produces.
                for (String key : map.keySet()) {
                    String value = map.get(key);
                    // An empty value drops its key as well, so {a:"1", b:""} contributes only
                    // "a=1&".
                    if (StringUtils.isEmpty(value)) {
                        continue;
                    }
                    sign += (key + "=" + value + "&");
                }
                // Cuts the trailing ampersand, so "a=1&b=2&" becomes "a=1&b=2".
                sign = sign.substring(0, sign.length() - 1);
                // The result is exactly what MD5Util.createMD5 returns for the joined text plus
                // the fixed suffix.
                sign = md5Util.createMD5(sign + "YOUR_SIGN_SALT");
            } else {
                sign = "";
                sign = md5Util.createMD5(sign + "YOUR_SIGN_SALT");
            }
        } catch (Exception e) {
            // Any exception is printed, and the current value of sign is returned instead of the
            // exception being thrown.
            e.printStackTrace();
            return sign;
        }
        return sign;
    }

    /**
     * 使用 Map按key进行排序
     *
     * @param map
     * @return
     */
    public static Map<String, String> sortMapByKey(Map<String, String> map) {
        // Returns null for a null or empty map, so callers must check. getSign only calls this
        // when the size is above zero.
        if (map == null || map.isEmpty()) {
            return null;
        }
        // Keys that the comparator ranks as equal collapse into one entry during putAll, and the
        // value inserted later wins.
        Map<String, String> sortMap = new TreeMap<>(new MapKeyComparator());
        sortMap.putAll(map);
        return sortMap;
    }

    //提交基本信息
    public static void uploadDkInfo(Context context, DkInfo info, ProgressUIListener callback, final StringSuccessListener listener) {
        // Uploads a whole ferry in one request: the ferry, its docks with their pbh entries, and
        // its ships with their cg entries, together with every photo found for them. Validation
        // runs before any network work. The first rule that fails calls listener.onError
        // synchronously on the caller's thread and returns without sending.
        Gson gson = new Gson();
        //解析渡口下所有图片
        List<DkCjImg> allImgList = new ArrayList<>();
        //渡口
        List<DkCjImg> dkImgList = RxGreenDaoHelper.getDaoSession().getDkCjImgDao().queryBuilder().where(DkCjImgDao.Properties.ParentId.eq(info.getLocalId())).list();
        // The ferry itself must have at least one photo stored under its local id.
        if (dkImgList.isEmpty()) {
            listener.onError("\u7f3a\u5931\u6e21\u53e3\u6279\u590d\u6587\u4ef6\u626b\u63cf\u4ef6\u7167\u7247");
            return;
        }
        // The image lists are set on the models before gson.toJson below, so whatever these
        // setters store is serialized into str_json along with the file parts.
        info.setImgPath(dkImgList);
        allImgList.addAll(dkImgList);
        // Each dock's photos are split by MtType, with 1 going to imgPath and 2 to zmssImgPath.
        // Docks and their pbh entries have no minimum photo count.
        for (DkMtInfo mtInfo : info.getMtList()) {
            //码头图片list
            List<DkCjImg> mtImgList = RxGreenDaoHelper.getDaoSession().getDkCjImgDao().queryBuilder().where(DkCjImgDao.Properties.ParentId.eq(mtInfo.getLocalId()), DkCjImgDao.Properties.MtType.eq(1)).list();
            //码头Zmss图片list
            List<DkCjImg> dcImgList = RxGreenDaoHelper.getDaoSession().getDkCjImgDao().queryBuilder().where(DkCjImgDao.Properties.ParentId.eq(mtInfo.getLocalId()), DkCjImgDao.Properties.MtType.eq(2)).list();
            mtInfo.setImgPath(mtImgList);
            mtInfo.setZmssImgPath(dcImgList);
            allImgList.addAll(mtImgList);
            allImgList.addAll(dcImgList);
            for (DkMtPbhInfo pbhinfo : mtInfo.getPbhList()) {
                // Pbh photos are matched only by parent local id, with no type filter.
                List<DkCjImg> pbhImgList = RxGreenDaoHelper.getDaoSession().getDkCjImgDao().queryBuilder().where(DkCjImgDao.Properties.ParentId.eq(pbhinfo.getLocalId())).list();
                pbhinfo.setImgPath(pbhImgList);
                allImgList.addAll(pbhImgList);
            }
        }
        // Each ship must have at least one photo, and the first ship without any aborts the whole
        // upload.
        for (DkDcInfo dcInfo : info.getDcList()) {
            List<DkCjImg> list = RxGreenDaoHelper.getDaoSession().getDkCjImgDao().queryBuilder().where(DkCjImgDao.Properties.ParentId.eq(dcInfo.getLocalId())).list();
            if (list.isEmpty()) {
                listener.onError("\u7f3a\u5931\u6e21\u8239\u7167\u7247");
                return;
            }
            dcInfo.setImgPath(list);
            allImgList.addAll(list);
            for (DkDcCgInfo dcCgInfo : dcInfo.getCgList()) {
                // A cg entry needs at least one photo only when sfHt is "0". Any other value
                // allows an empty list.
                List<DkCjImg> dcCgImgList = RxGreenDaoHelper.getDaoSession().getDkCjImgDao().queryBuilder().where(DkCjImgDao.Properties.ParentId.eq(dcCgInfo.getLocalId())).list();
                //劳务合同扫描件照片
                if ("0".equals(dcCgInfo.getSfHt()) && dcCgImgList.size() < 1) {
                    listener.onError("\u7f3a\u5931\u52b3\u52a1\u5408\u540c\u626b\u63cf\u4ef6\u7167\u7247");
                    return;
                }
                dcCgInfo.setImgPath(dcCgImgList);
                allImgList.addAll(dcCgImgList);
            }
        }
        //获取OkHttpClient对象
        OkHttpClient mOkHttpClient = OkGo.getInstance().getOkHttpClient();
        Request.Builder builder = new Request.Builder();
        builder.url(ApiUrls.UPLOAD_DK_INFO_URL);
        // This runs after every setImgPath call. Serializing earlier would leave the attached
        // image lists out of str_json.
        String resultstr = gson.toJson(info);
        MultipartBody.Builder multiBuilder = new MultipartBody.Builder();
        //post方式提交的数据
        multiBuilder.addFormDataPart("token", SpUtils.getString(context, "token"))
                .addFormDataPart("str_json", resultstr);
        // token str_json
        Map<String, String> map = new HashMap<>();
        // The signed map holds the same token and JSON text as the form parts. Image parts are not
        // signed.
        map.put("token", SpUtils.getString(context, "token"));
        map.put("str_json", resultstr);

        // The sign part is added after token and str_json and before the image parts.
        multiBuilder.addFormDataPart("sign", getSign(map));
        /**
         *循环设置图片
         */
        for (DkCjImg imgBean : allImgList) {
            // The body reads the file only when the request is written. A path that no longer
            // exists therefore surfaces later as an IOException in onFailure, not here.
            File file = new File(imgBean.getImgPath());
            RequestBody imgBody = RequestBody.create(null, file);
            String filename = imgBean.getImgName();
            // The image name serves as both the form field name and the filename, so two photos
            // with the same name produce two parts under the same field.
            multiBuilder.addFormDataPart(filename, filename, imgBody);
        }
        //构建请求体
        builder.post(ProgressHelper.withProgress(multiBuilder.build(), callback));
        // enqueue returns at once, and the callbacks run on OkHttp's worker threads. A listener
        // that touches views must switch to the main thread itself.
        mOkHttpClient.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LoggerUtils.logE("TAG", "=============onFailure===============");
                e.printStackTrace();
                // This covers connection failures and any file read errors while the body is
                // written.
                listener.onError("\u7f51\u7edc\u8bf7\u6c42\u5f02\u5e38");
            }

            @Override
            public void onResponse(Call call, Response response) {
                LoggerUtils.logE("TAG", "=============onResponse===============");
                LoggerUtils.logE("TAG", "request headers:" + response.request().headers());
                LoggerUtils.logE("TAG", "response headers:" + response.headers());
                // isSuccessful accepts any 2xx, but only 200 is parsed. A 204, for example,
                // reports an error with 204 appended after the comma.
                if (response.isSuccessful()) {
                    try {
                        if (HttpURLConnection.HTTP_OK == response.code()) {
                            // string() reads the whole body and closes it, so no separate close is
                            // needed on this branch.
                            JSONObject jobj = new JSONObject(response.body().string());
                            if ("200".equals(jobj.getString("code"))) {
                                listener.onSuccess("");
                            } else {
                                // The server's own code is appended after the comma, so the caller
                                // can tell server rejections from HTTP failures.
                                listener.onError("\u8bf7\u6c42\u5931\u8d251," + jobj.getString("code"));
                            }
                        } else {
                            listener.onError("\u8bf7\u6c42\u5931\u8d252," + response.code());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Parse failures pass the exception's message, which may be null.
                        listener.onError(e.getMessage());
                    }
                } else {
                    // Closes the response so its connection can be released, since the body is
                    // never read on this branch.
                    response.close();
                    listener.onError("\u8bf7\u6c42\u5931\u8d25");
                }
            }
        });
    }

    //提交码头信息
    public static void uploadMtInfo(Context context, DkMtInfo info, ProgressUIListener callback, final StringSuccessListener listener) {
        // Uploads one dock on its own with its two photo lists. There is no required-photo check,
        // and the stored user's area codes are added to the request.
        Gson gson = new Gson();
        //解析码头下所有图片
        List<DkCjImg> allImgList = new ArrayList<>();
        //码头图片list
        List<DkCjImg> mtImgList = RxGreenDaoHelper.getDaoSession().getDkCjImgDao().queryBuilder().where(DkCjImgDao.Properties.ParentId.eq(info.getLocalId()), DkCjImgDao.Properties.MtType.eq(1)).list();
        //码头Zmss图片list
        List<DkCjImg> dcImgList = RxGreenDaoHelper.getDaoSession().getDkCjImgDao().queryBuilder().where(DkCjImgDao.Properties.ParentId.eq(info.getLocalId()), DkCjImgDao.Properties.MtType.eq(2)).list();
        // Photos use the same MtType split as in uploadDkInfo: 1 goes to imgPath and 2 to
        // zmssImgPath.
        info.setImgPath(mtImgList);
        info.setZmssImgPath(dcImgList);
        allImgList.addAll(mtImgList);
        allImgList.addAll(dcImgList);
        //获取OkHttpClient对象
        OkHttpClient mOkHttpClient = OkGo.getInstance().getOkHttpClient();
        Request.Builder builder = new Request.Builder();
        builder.url(ApiUrls.UPLOAD_MT_INFO_URL);
        String resultstr = gson.toJson(info);
        MultipartBody.Builder multiBuilder = new MultipartBody.Builder();
        //post方式提交的数据
        multiBuilder.addFormDataPart("token", SpUtils.getString(context, "token"))
                .addFormDataPart("str_json", resultstr);
        // token str_json
        Map<String, String> map = new HashMap<>();
        map.put("token", SpUtils.getString(context, "token"));
        map.put("str_json", resultstr);

        /**
         *循环设置图片
         */
        for (DkCjImg imgBean : allImgList) {
            File file = new File(imgBean.getImgPath());
            RequestBody imgBody = RequestBody.create(null, file);
            String filename = imgBean.getImgName();
            multiBuilder.addFormDataPart(filename, filename, imgBody);
        }
        //构建请求体
        String userJson = SpUtils.getJson(context,"user");
        // The user is read from the JSON stored under "user". If nothing is stored, user stays
        // null and the area fields are left out.
        ModelUser user = null;
        if(!StringUtils.isEmpty(userJson)){
            user = gson.fromJson(userJson,new TypeToken<ModelUser>(){}.getType());
        }
        if(null != user){
            // A stored user whose area is null throws NullPointerException here, before the
            // request is sent.
            ModelArea area = user.getArea();
            // The area's parent_id is sent as city_code and its area_id as county_code. Only
            // county_code enters the signed map, so the signature covers token, str_json and
            // county_code.
            multiBuilder.addFormDataPart("city_code",area.getParent_id());
            multiBuilder.addFormDataPart("county_code",area.getArea_id());
            map.put("county_code",area.getArea_id());
            map.put("county_code",area.getArea_id());
        }
        // Signed after the area fields join the map, so county_code is part of the signed text
        // when a user is stored.
        multiBuilder.addFormDataPart("sign", getSign(map));
        builder.post(ProgressHelper.withProgress(multiBuilder.build(), callback));
        // Responses are handled as in uploadDkInfo: the outcome goes to the listener on OkHttp's
        // worker thread.
        mOkHttpClient.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LoggerUtils.logE("TAG", "=============onFailure===============");
                e.printStackTrace();
                listener.onError("\u7f51\u7edc\u8bf7\u6c42\u5f02\u5e38");
            }

            @Override
            public void onResponse(Call call, Response response) {
                LoggerUtils.logE("TAG", "=============onResponse===============");
                LoggerUtils.logE("TAG", "request headers:" + response.request().headers());
                LoggerUtils.logE("TAG", "response headers:" + response.headers());
                if (response.isSuccessful()) {
                    try {
                        if (HttpURLConnection.HTTP_OK == response.code()) {
                            JSONObject jobj = new JSONObject(response.body().string());
                            if ("200".equals(jobj.getString("code"))) {
                                listener.onSuccess("");
                            } else {
                                listener.onError("\u8bf7\u6c42\u5931\u8d251," + jobj.getString("code"));
                            }
                        } else {
                            listener.onError("\u8bf7\u6c42\u5931\u8d252," + response.code());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        listener.onError(e.getMessage());
                    }
                } else {
                    response.close();
                    listener.onError("\u8bf7\u6c42\u5931\u8d25");
                }
            }
        });
    }

    //提交渡船信息
    public static void uploadDcInfo(Context context, DkDcInfo info, ProgressUIListener callback, final StringSuccessListener listener) {
        // Uploads one ship with its photos and the stored user's area codes. At least one photo is
        // required, checked before any request is built.
        Gson gson = new Gson();
        //渡船图片
        List<DkCjImg> list = RxGreenDaoHelper.getDaoSession().getDkCjImgDao().queryBuilder().where(DkCjImgDao.Properties.ParentId.eq(info.getLocalId())).list();
        if (list.isEmpty()) {
            listener.onError("\u7f3a\u5931\u6e21\u8239\u7167\u7247");
            return;
        }
        // Set before serialization so the photo list is part of str_json.
        info.setImgPath(list);
        //获取OkHttpClient对象
        OkHttpClient mOkHttpClient = OkGo.getInstance().getOkHttpClient();
        Request.Builder builder = new Request.Builder();
        builder.url(ApiUrls.UPLOAD_DC_INFO_URL);
        String resultstr = gson.toJson(info);
        MultipartBody.Builder multiBuilder = new MultipartBody.Builder();
        //post方式提交的数据
        multiBuilder.addFormDataPart("token", SpUtils.getString(context, "token"))
                .addFormDataPart("str_json", resultstr);
        // token str_json
        Map<String, String> map = new HashMap<>();
        map.put("token", SpUtils.getString(context, "token"));
        map.put("str_json", resultstr);
        /**
         *循环设置图片
         */
        for (DkCjImg imgBean : list) {
            // Each photo becomes one file part named after its image name, as in the other
            // uploads.
            File file = new File(imgBean.getImgPath());
            RequestBody imgBody = RequestBody.create(null, file);
            String filename = imgBean.getImgName();
            multiBuilder.addFormDataPart(filename, filename, imgBody);
        }
        //构建请求体
        String userJson = SpUtils.getJson(context,"user");
        // The stored user and area handling matches uploadMtInfo, including the null-area failure.
        ModelUser user = null;
        if(!StringUtils.isEmpty(userJson)){
            user = gson.fromJson(userJson,new TypeToken<ModelUser>(){}.getType());
        }
        if(null != user){
            ModelArea area = user.getArea();
            multiBuilder.addFormDataPart("city_code",area.getParent_id());
            multiBuilder.addFormDataPart("county_code",area.getArea_id());
            map.put("county_code",area.getArea_id());
            map.put("county_code",area.getArea_id());
        }
        // Signs token, str_json and county_code when a user is stored, or only the first two
        // otherwise.
        multiBuilder.addFormDataPart("sign", getSign(map));
        builder.post(ProgressHelper.withProgress(multiBuilder.build(), callback));
        // The outcome is reported as in the other uploads, from OkHttp's worker thread.
        mOkHttpClient.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LoggerUtils.logE("TAG", "=============onFailure===============");
                e.printStackTrace();
                listener.onError("\u7f51\u7edc\u8bf7\u6c42\u5f02\u5e38");
            }

            @Override
            public void onResponse(Call call, Response response) {
                LoggerUtils.logE("TAG", "=============onResponse===============");
                LoggerUtils.logE("TAG", "request headers:" + response.request().headers());
                LoggerUtils.logE("TAG", "response headers:" + response.headers());
                if (response.isSuccessful()) {
                    try {
                        if (HttpURLConnection.HTTP_OK == response.code()) {
                            JSONObject jobj = new JSONObject(response.body().string());
                            if ("200".equals(jobj.getString("code"))) {
                                listener.onSuccess("");
                            } else {
                                listener.onError("\u8bf7\u6c42\u5931\u8d251," + jobj.getString("code"));
                            }
                        } else {
                            listener.onError("\u8bf7\u6c42\u5931\u8d252," + response.code());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        listener.onError(e.getMessage());
                    }
                } else {
                    response.close();
                    listener.onError("\u8bf7\u6c42\u5931\u8d25");
                }
            }
        });
    }

    //提交Cg信息
    public static void uploadCgInfo(Context context, DkDcCgInfo info, ProgressUIListener callback, final StringSuccessListener listener) {
        // Uploads one cg entry. Photos are required only when sfHt is "0", and the stored user's
        // area codes are added as in the other single-record uploads.
        Gson gson = new Gson();
        //Cg图片
        List<DkCjImg> list = RxGreenDaoHelper.getDaoSession().getDkCjImgDao().queryBuilder().where(DkCjImgDao.Properties.ParentId.eq(info.getLocalId())).list();
        // sfHt is compared as the string "0", so a null sfHt skips the photo check.
        if ("0".equals(info.getSfHt()) && list.size() < 1) {
            listener.onError("\u7f3a\u5931\u52b3\u52a1\u5408\u540c\u626b\u63cf\u4ef6\u7167\u7247");
            return;
        }
        // Set before serialization so the photo list is part of str_json.
        info.setImgPath(list);
        //获取OkHttpClient对象
        OkHttpClient mOkHttpClient = OkGo.getInstance().getOkHttpClient();
        Request.Builder builder = new Request.Builder();
        builder.url(ApiUrls.UPLOAD_CG_INFO_URL);
        String resultstr = gson.toJson(info);
        MultipartBody.Builder multiBuilder = new MultipartBody.Builder();
        //post方式提交的数据
        multiBuilder.addFormDataPart("token", SpUtils.getString(context, "token"))
                .addFormDataPart("str_json", resultstr);
        // token str_json
        Map<String, String> map = new HashMap<>();
        map.put("token", SpUtils.getString(context, "token"));
        map.put("str_json", resultstr);
        /**
         *循环设置图片
         */
        for (DkCjImg imgBean : list) {
            File file = new File(imgBean.getImgPath());
            RequestBody imgBody = RequestBody.create(null, file);
            String filename = imgBean.getImgName();
            multiBuilder.addFormDataPart(filename, filename, imgBody);
        }
        //构建请求体
        String userJson = SpUtils.getJson(context,"user");
        ModelUser user = null;
        if(!StringUtils.isEmpty(userJson)){
            user = gson.fromJson(userJson,new TypeToken<ModelUser>(){}.getType());
        }
        if(null != user){
            ModelArea area = user.getArea();
            multiBuilder.addFormDataPart("city_code",area.getParent_id());
            multiBuilder.addFormDataPart("county_code",area.getArea_id());
            map.put("county_code",area.getArea_id());
            map.put("county_code",area.getArea_id());
        }
        // The signature is computed after the optional county_code, as in uploadMtInfo.
        multiBuilder.addFormDataPart("sign", getSign(map));
        builder.post(ProgressHelper.withProgress(multiBuilder.build(), callback));
        mOkHttpClient.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LoggerUtils.logE("TAG", "=============onFailure===============");
                e.printStackTrace();
                listener.onError("\u7f51\u7edc\u8bf7\u6c42\u5f02\u5e38");
            }

            @Override
            public void onResponse(Call call, Response response) {
                LoggerUtils.logE("TAG", "=============onResponse===============");
                LoggerUtils.logE("TAG", "request headers:" + response.request().headers());
                LoggerUtils.logE("TAG", "response headers:" + response.headers());
                if (response.isSuccessful()) {
                    try {
                        if (HttpURLConnection.HTTP_OK == response.code()) {
                            JSONObject jobj = new JSONObject(response.body().string());
                            if ("200".equals(jobj.getString("code"))) {
                                listener.onSuccess("");
                            } else {
                                listener.onError("\u8bf7\u6c42\u5931\u8d251," + jobj.getString("code"));
                            }
                        } else {
                            listener.onError("\u8bf7\u6c42\u5931\u8d252," + response.code());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        listener.onError(e.getMessage());
                    }
                } else {
                    response.close();
                    listener.onError("\u8bf7\u6c42\u5931\u8d25");
                }
            }
        });
    }

    //提交Pbh信息
    public static void uploadPbhInfo(Context context, DkMtPbhInfo info, ProgressUIListener callback, final StringSuccessListener listener) {
        // Uploads one pbh entry. There is no photo check, so an empty list still sends a request
        // with no file parts.
        Gson gson = new Gson();
        //Pbh图片
        List<DkCjImg> list = RxGreenDaoHelper.getDaoSession().getDkCjImgDao().queryBuilder().where(DkCjImgDao.Properties.ParentId.eq(info.getLocalId())).list();
        // Set before gson.toJson so the photo list appears in str_json, even when it is empty.
        info.setImgPath(list);
        //获取OkHttpClient对象
        OkHttpClient mOkHttpClient = OkGo.getInstance().getOkHttpClient();
        Request.Builder builder = new Request.Builder();
        builder.url(ApiUrls.UPLOAD_PBH_INFO_URL);
        String resultstr = gson.toJson(info);
        MultipartBody.Builder multiBuilder = new MultipartBody.Builder();
        //post方式提交的数据
        multiBuilder.addFormDataPart("token", SpUtils.getString(context, "token"))
                .addFormDataPart("str_json", resultstr);
        // token str_json
        Map<String, String> map = new HashMap<>();
        map.put("token", SpUtils.getString(context, "token"));
        map.put("str_json", resultstr);
        /**
         *循环设置图片
         */
        for (DkCjImg imgBean : list) {
            File file = new File(imgBean.getImgPath());
            RequestBody imgBody = RequestBody.create(null, file);
            String filename = imgBean.getImgName();
            multiBuilder.addFormDataPart(filename, filename, imgBody);
        }
        //构建请求体
        String userJson = SpUtils.getJson(context,"user");
        ModelUser user = null;
        if(!StringUtils.isEmpty(userJson)){
            user = gson.fromJson(userJson,new TypeToken<ModelUser>(){}.getType());
        }
        if(null != user){
            ModelArea area = user.getArea();
            multiBuilder.addFormDataPart("city_code",area.getParent_id());
            multiBuilder.addFormDataPart("county_code",area.getArea_id());
            map.put("county_code",area.getArea_id());
            map.put("county_code",area.getArea_id());
        }
        // Signed after the area fields are added, matching the other single-record uploads.
        multiBuilder.addFormDataPart("sign", getSign(map));
        builder.post(ProgressHelper.withProgress(multiBuilder.build(), callback));
        // The callbacks run on OkHttp's worker thread and report the outcome as in uploadDkInfo.
        mOkHttpClient.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LoggerUtils.logE("TAG", "=============onFailure===============");
                e.printStackTrace();
                listener.onError("\u7f51\u7edc\u8bf7\u6c42\u5f02\u5e38");
            }

            @Override
            public void onResponse(Call call, Response response) {
                LoggerUtils.logE("TAG", "=============onResponse===============");
                LoggerUtils.logE("TAG", "request headers:" + response.request().headers());
                LoggerUtils.logE("TAG", "response headers:" + response.headers());
                if (response.isSuccessful()) {
                    try {
                        if (HttpURLConnection.HTTP_OK == response.code()) {
                            JSONObject jobj = new JSONObject(response.body().string());
                            if ("200".equals(jobj.getString("code"))) {
                                listener.onSuccess("");
                            } else {
                                listener.onError("\u8bf7\u6c42\u5931\u8d251," + jobj.getString("code"));
                            }
                        } else {
                            listener.onError("\u8bf7\u6c42\u5931\u8d252," + response.code());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        listener.onError(e.getMessage());
                    }
                } else {
                    response.close();
                    listener.onError("\u8bf7\u6c42\u5931\u8d25");
                }
            }
        });
    }

}
