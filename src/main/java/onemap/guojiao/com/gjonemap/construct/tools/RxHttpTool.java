/*
 * Wraps the construction module's server calls in static helpers. Most methods read the stored
 * token (and often user_id or area_id) from SpUtils, put the values into a map, sign the map with
 * getSign, and post the same keys plus sign. Queries and simple actions go through OkGo with a
 * StringCallback that parses the reply, checks the JSON code field for "200", and hands the raw
 * text to a TextListener or ResultCallback. Uploads with voice, image or file attachments build an
 * OkHttp multipart body by hand and sign only token and str_json. getFile downloads a file and
 * reports progress as a percentage.
 */
package onemap.guojiao.com.gjonemap.construct.tools;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import onemap.peldavio.com.gjonemap.ApiUrls;
import onemap.peldavio.com.gjonemap.construct.model.ModelConstructRecord;
import onemap.peldavio.com.gjonemap.construct.model.ModelConstructRecordXc;
import onemap.peldavio.com.gjonemap.construct.model.ModelConstructTask;
import onemap.peldavio.com.gjonemap.construct.model.ModelConstructTaskJindu;
import onemap.peldavio.com.gjonemap.construct.model.ModelNotice;
import onemap.guojiao.com.gjonemap.download.TransferListener;
import onemap.peldavio.com.gjonemap.callback2.ResultCallback;
import onemap.peldavio.com.gjonemap.callback4.TextListener;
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
 * Has no fields; all methods are static. The state they share is the token, user_id and area_id
 * values in SpUtils, read afresh on each call, and the single LoadingDialog that many methods show
 * and their callbacks dismiss.
 */
public class RxHttpTool {

    /**
     * Posts bhMc as id to BH_NAME_LIST and passes the raw reply to listener only when its code is
     * "200". Any other code shows the no-data toast, and a body that is not JSON is only printed.
     * With no network it warns and returns before the dialog appears, so nothing has to be
     * dismissed on that path.
     */
    public static void getBhNameList(Context context, String bhMc, final TextListener listener) {
        if(!NetworkUtils.isNetworkAvailable(context)){
            ToastUtils.showWarning("请检查网络");
            return;
        }
        // Both onError and onSuccess dismiss this dialog, so it closes whichever way the request
        // ends. Any early return added between here and execute would leave it on screen.
        LoadingDialog.show(context);
        Map<String,String> params=new HashMap<>();
        params.put("token", SpUtils.getString(context,"token"));
        params.put("id",bhMc);
        // The sign is computed from the same key/value pairs sent below. A parameter added to the
        // request but not to params is not covered by the sign.
        String sign=getSign(params);

        // The token is read from SpUtils again here rather than reused from the map. Both reads
        // must yield the same value for the signed and the sent token to agree.
        OkGo.<String>post(ApiUrls.BH_NAME_LIST)
                .cacheTime(3000)
                .params("token",SpUtils.getString(context,"token"))
                .params("id",bhMc)
                .params("sign",sign)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        // Only the base callback handling runs besides the dismiss. The listener
                        // is not called on error, so a caller waiting for data gets no signal.
                        super.onError(response);
                        LoadingDialog.dismiss();

                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        LoadingDialog.dismiss();
                        // When isSuccessful() is false the body is ignored and the listener is not
                        // called, but the dialog has already been dismissed above.
                        if(response.isSuccessful()){
                            LoggerUtils.json(response.body());
                            try {
                                JSONObject jsonObject=new JSONObject(response.body());
                                // getString throws JSONException when code is absent, which lands
                                // in the catch below. On Android, org.json coerces a numeric code,
                                // so a code of 200 sent as a number still reads as "200".
                                String code=jsonObject.getString("code");
                                if("200".equals(code)){
                                    // The listener receives the whole JSON text, not a parsed
                                    // object, so each caller extracts its own data from it.
                                    listener.onTextSubmitted(response.body());
                                }else{

                                    ToastUtils.show("未获取到数据");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }


    /**
     * 通知信列表
     */
    public static void getNoticeList(Context context, String type, int page,int size, final TextListener listener) {
        // Lists notices of a given type for the stored user, page by page. There is no network
        // check and no dialog, so an offline call goes straight to OkGo and ends in onError, which
        // does not call the listener. page and size are signed as decimal strings and sent as
        // ints, so page 2 and size 10 give the signed pairs page=2 and size=10, the same text OkGo
        // sends.
        String userId= SpUtils.getString(context,"user_id");
        Map<String,String> params=new HashMap<>();
        params.put("token", SpUtils.getString(context,"token"));
        params.put("user_id",userId);
        params.put("type",type);
        params.put("page",String.valueOf(page));
        params.put("size",String.valueOf(size));
        // user_id may be empty if nothing was stored. getSign then leaves it out of the sign while
        // the request still carries it as an empty field.
        String sign=getSign(params);

        OkGo.<String>post(ApiUrls.CONSTRUCT_NOTICE_LIST)
                .cacheTime(3000)
                .params("token",SpUtils.getString(context,"token"))
                .params("user_id",userId )
                .params("type",type)
                .params("page",page)
                .params("size",size)
                .params("sign",sign)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        // No dialog was shown, so there is nothing to dismiss here. The failure is
                        // not reported to the caller.
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {

                        if(response.isSuccessful()){
                            LoggerUtils.json(response.body());
                            try {
                                JSONObject jsonObject=new JSONObject(response.body());
                                String code=jsonObject.getString("code");
                                if("200".equals(code)){
                                    listener.onTextSubmitted(response.body());
                                }else{
                                    // Shown when the server answers with any code other than
                                    // "200". The listener is not called, so a list screen keeps
                                    // whatever it showed before.
                                    ToastUtils.show("未获取到数据");

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * 通知信详情
     */
    public static void getNoticeDetail(Context context, String noticeId, final TextListener listener) {
        // Fetches one notice by id from NOTICE_DETAIL for the stored user. The reply reaches
        // listener only with code "200", and the dialog opened below is closed on both success and
        // error.
        if(!NetworkUtils.isNetworkAvailable(context)){
            ToastUtils.showWarning("请检查网络");
            return;
        }
        // user_id is read once into a local and reused for both the sign map and the request,
        // while the token is read separately for each.
        String userId= SpUtils.getString(context,"user_id");
        LoadingDialog.show(context);
        Map<String,String> params=new HashMap<>();

        params.put("token",SpUtils.getString(context,"token"));
        params.put("user_id",userId);
        params.put("id",noticeId);
        String sign=getSign(params);

        OkGo.<String>post(ApiUrls.NOTICE_DETAIL)
                .cacheTime(3000)
                .params("token",SpUtils.getString(context,"token"))
                .params("user_id",userId)
                .params("id",noticeId)
                .params("sign",sign)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LoadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // Dismissed before any parsing, so neither a JSONException nor a non-200
                        // code can leave the dialog open.
                        LoadingDialog.dismiss();

                        if(response.isSuccessful()){
                            LoggerUtils.json(response.body());
                            try {
                                JSONObject jsonObject=new JSONObject(response.body());
                                String code=jsonObject.getString("code");
                                if("200".equals(code)){
                                    listener.onTextSubmitted(response.body());
                                }else{
                                    ToastUtils.show("未获取到数据");

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Sends the same parameters as getNoticeDetail (token, user_id, id, sign) to LZ_NOTICE_DETAIL.
     * The two method bodies differ only in the endpoint.
     */
    public static void getLzNoticeDetail(Context context, String noticeId, final TextListener listener) {
        if(!NetworkUtils.isNetworkAvailable(context)){
            ToastUtils.showWarning("请检查网络");
            return;
        }
        String userId= SpUtils.getString(context,"user_id");
        LoadingDialog.show(context);
        Map<String,String> params=new HashMap<>();
        params.put("token",SpUtils.getString(context,"token"));
        params.put("user_id",userId);
        params.put("id",noticeId);
        String sign=getSign(params);
        OkGo.<String>post(ApiUrls.LZ_NOTICE_DETAIL)
                .cacheTime(3000)
                .params("token",SpUtils.getString(context,"token"))
                .params("user_id",userId)
                .params("id",noticeId)
                .params("sign",sign)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LoadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // Dismissed first, ahead of the success check, so an unsuccessful response
                        // also closes the dialog.
                        LoadingDialog.dismiss();

                        if(response.isSuccessful()){
                            LoggerUtils.json(response.body());
                            try {
                                JSONObject jsonObject=new JSONObject(response.body());
                                String code=jsonObject.getString("code");
                                if("200".equals(code)){
                                    listener.onTextSubmitted(response.body());
                                }else{
                                    ToastUtils.show("未获取到数据");

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Marks a notice confirmed by posting it as notice_id to NOTICE_CONFIRM. It has no network
     * check and no dialog. The ResultCallback only ever receives onSuccess with an empty string,
     * when code is "200". A non-200 code, an HTTP error or an unparsable body calls neither
     * onSuccess nor onFailure.
     */
    public static void setNoticeConfirm(Context context, String id, final ResultCallback listener) {
        String userId= SpUtils.getString(context,"user_id");

        Map<String,String> params=new HashMap<>();
        params.put("token",SpUtils.getString(context,"token"));
        params.put("user_id",userId);
        // The key is notice_id here, not id as in the detail requests. The sign map and the
        // request must use the same key name.
        params.put("notice_id",id);
        String sign=getSign(params);
        OkGo.<String>post(ApiUrls.NOTICE_CONFIRM)
                .cacheTime(3000)
                .params("token",SpUtils.getString(context,"token"))
                .params("user_id",userId)
                .params("notice_id",id)
                .params("sign",sign)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {

                        if(response.isSuccessful()){
                            LoggerUtils.json(response.body());
                            try {
                                JSONObject jsonObject=new JSONObject(response.body());
                                String code=jsonObject.getString("code");
                                if("200".equals(code)){
                                    // The reply text is not passed on; onSuccess always receives
                                    // an empty string.
                                    listener.onSuccess("");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Same flow as setNoticeConfirm, including the notice_id key and the one-sided callback, but
     * posted to ZX_NOTICE_CONFIRM.
     */
    public static void setZxNoticeConfirm(Context context, String id, final ResultCallback listener) {
        String userId= SpUtils.getString(context,"user_id");

        Map<String,String> params=new HashMap<>();
        params.put("token",SpUtils.getString(context,"token"));
        params.put("user_id",userId);
        params.put("notice_id",id);
        String sign=getSign(params);

        OkGo.<String>post(ApiUrls.ZX_NOTICE_CONFIRM)
                .cacheTime(3000)
                .params("token",SpUtils.getString(context,"token"))
                .params("user_id",userId)
                .params("notice_id",id)
                .params("sign",sign)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {

                        if(response.isSuccessful()){
                            LoggerUtils.json(response.body());
                            try {
                                JSONObject jsonObject=new JSONObject(response.body());
                                String code=jsonObject.getString("code");
                                if("200".equals(code)){
                                    // As in setNoticeConfirm, this is the only place the callback
                                    // is used. No branch here calls onFailure.
                                    listener.onSuccess("");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }


    /**
     * Uploads a notice with attachments as a hand-built multipart request through a new
     * OkHttpClient instead of OkGo. str_json holds the Gson form of modelNotice, and voice, image
     * and file parts follow, each named after its own file name. Results come back through
     * ResultCallback with an empty string. The dialog is dismissed before either callback on every
     * path.
     */
    public static void sendNotice(Context context, ModelNotice modelNotice,final ResultCallback listener) {
        if(!NetworkUtils.isNetworkAvailable(context)){
            ToastUtils.showWarning("请检查网络");
            return;
        }
        Gson gson=new Gson();
        LoadingDialog.show(context);

        // A fresh client is built on every call, so settings made on any shared client do not
        // apply to this request.
        OkHttpClient client = new OkHttpClient();
        final Request.Builder builder = new Request.Builder();
        builder.url(ApiUrls.SEND_NOTICE);
        MultipartBody.Builder requestBuilder = new MultipartBody.Builder();

        //添加 "multipart/form-data" 参数：
        requestBuilder.addFormDataPart("token", SpUtils.getString(context,"token"));
        // modelNotice is serialised twice, here and for the sign map below. Both calls see the
        // same object state, so the signed str_json and the sent str_json are the same text.
        requestBuilder.addFormDataPart("str_json",  gson.toJson(modelNotice));

        //生成sign
        Map<String,String> params=new HashMap<>();
        // Only token and str_json go into the sign. The sign part and the file parts added later
        // are not covered by it.
        params.put("token",SpUtils.getString(context,"token"));
        params.put("str_json",gson.toJson(modelNotice));

        requestBuilder.addFormDataPart("sign",getSign(params));

        //添加语音参数
        if(!StringUtils.isEmpty(modelNotice.getVoice_path())){
            // The part name and the file name are both the voice name. RequestBody.create(null,
            // File) gives the part no content type and reads the file only when the body is
            // written. A path that does not exist therefore surfaces as an IOException in
            // onFailure, not here.
            requestBuilder.addFormDataPart(
                    modelNotice.getVoice_name(),
                    modelNotice.getVoice_name(),
                    RequestBody.create(null, new File(modelNotice.getVoice_path())));
        }

        //添加图片参数
        List<Map<String,String>> imgs=gson.fromJson(modelNotice.getImgs(),new TypeToken<List<Map<String,String>>>(){}.getType());
        // getImgs() is parsed without an emptiness check. Gson returns null for a null or empty
        // string, and this null check catches that. Each entry must have img_path, because new
        // File(null) throws NullPointerException before the request is sent.
        if(imgs!=null && imgs.size()>0){
            for (int i=0;i<imgs.size();i++){
                // Each entry adds one part named after its img_name. A list of three images adds
                // three parts, in list order.
                Map<String,String> img=imgs.get(i);
                requestBuilder.addFormDataPart(
                        img.get("img_name"),
                        img.get("img_name"),
                        RequestBody.create(null, new File(img.get("img_path"))));
            }

        }

        //添加文件
        if(!StringUtils.isEmpty(modelNotice.getFile_path())){
            // The general file attachment follows the same naming rule as the voice part:
            // getFile_name() is both the part name and the file name.
            requestBuilder.addFormDataPart(
                    modelNotice.getFile_name(),
                    modelNotice.getFile_name(),
                    RequestBody.create(null, new File(modelNotice.getFile_path())));
        }


        //Post方式提交的数据
        builder.post(requestBuilder.build());
        //获取Call对象
        client.newCall(builder.build()).enqueue(new Callback() {
            // OkHttp runs this on its own worker thread, not the main thread. The dialog dismiss
            // and listener.onFailure both run there, so callers must move to the main thread
            // before touching views.
            @Override
            public void onFailure(Call call, IOException e) {
                LoggerUtils.logE("TAG","=============onFailure===============");
                e.printStackTrace();
                LoadingDialog.dismiss();
                // Every IOException, whether no connection, a timeout or an unreadable attachment,
                // reaches the caller as the same empty-string failure.
                listener.onFailure("");
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {

                LoggerUtils.logE("TAG","=============onResponse===============");
                LoggerUtils.logE("TAG","request headers:"+response.request().headers());
                LoggerUtils.logE("TAG","response headers:"+response.headers());
                // Dismissed before the status is checked, so each branch below finds the dialog
                // already closed.
                LoadingDialog.dismiss();

                // isSuccessful() is true for any 2xx status, but only exactly 200 goes on to read
                // the body. A 204, for example, reaches onFailure through the inner else without
                // the body being read.
                if(response.isSuccessful()){
                    try {
                        if(200==response.code()){
                            // string() reads the entire body and closes it, and can be called only
                            // once per response.
                            JSONObject jsonObject=new JSONObject(response.body().string());
                            String code=jsonObject.getString("code");
                            if("200".equals(code)){
                                listener.onSuccess("");
                            }else{
                                listener.onFailure("");
                            }
                        }else{
                            listener.onFailure("");
                        }

                    } catch (Exception e) {
                        // Any exception in the block, including a body that is not JSON or has no
                        // code field, ends in the same empty-string onFailure.
                        e.printStackTrace();
                        listener.onFailure("");
                    }
                }else{
                    // On this path the body is never read, so the response is closed here
                    // explicitly before the failure is reported.
                    response.close();
                    listener.onFailure("");
                }
            }
        });
    }


    /**
     * Maps the numeric bhType to a fixed sort code and asks BH_TYPE_LIST for the entries of that
     * type in the stored area. For bhType "3" the request carries FixedSortCode=sdbh. A value
     * outside "1" to "6" leaves sortCode empty: getSign skips it, but it is still sent as an empty
     * parameter.
     */
    public static void getBhTypeList(Context context,String bhType, final TextListener listener) {
        if(!NetworkUtils.isNetworkAvailable(context)){
            ToastUtils.showWarning("请检查网络");
            return;
        }
        LoadingDialog.show(context);
        // area_id comes from SpUtils, not from the caller, so the result follows whichever area
        // was stored last.
        String areaId=SpUtils.getString(context,"area_id");
        String sortCode="";
        // The comparison is on strings, so a value such as "01" or " 1" matches no branch and
        // takes the empty-code path.
        if("1".equals(bhType)){
            sortCode="ljlmbh";
        }else if("2".equals(bhType)){
            sortCode="qlbh";
        }else if("3".equals(bhType)){
            sortCode="sdbh";
        }else if("4".equals(bhType)){
            sortCode="dkbh";
        }else if("5".equals(bhType)){
            sortCode="rcyh";
        }else if("6".equals(bhType)){
            sortCode="afss";
        }
        Map<String,String> params=new HashMap<>();
        params.put("token",SpUtils.getString(context,"token"));
        params.put("FixedSortCode",sortCode);
        params.put("area_id",areaId);
        // The map key FixedSortCode keeps its capitals. Whatever order MapKeyComparator gives it
        // among the lowercase keys decides where it falls in the signed string.
        String sign=getSign(params);

        OkGo.<String>post(ApiUrls.BH_TYPE_LIST)
                .cacheTime(3000)
                .params("token",SpUtils.getString(context,"token"))
                .params("FixedSortCode",sortCode)
                .params("area_id",areaId)
                .params("sign",sign)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LoadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        LoadingDialog.dismiss();
                        if(response.isSuccessful()){
                            LoggerUtils.json(response.body());
                            try {
                                JSONObject jsonObject=new JSONObject(response.body());
                                String code=jsonObject.getString("code");
                                if("200".equals(code)){
                                    listener.onTextSubmitted(response.body());
                                }else{

                                    ToastUtils.show("未获取到数据");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Queries LX_TOWN_LIST for one area around a point, passing distance and the isShowAll flag as
     * given. The caller's qdwzYd is sent under the key QDWZ_JD. distance is converted to its
     * decimal string for both the sign and the request, so 500 is signed and sent as 500.
     */
    public static void getLxTownList(Context context, String areaId,String qdwzWd, String qdwzYd, String isShowAll, int distance,final TextListener listener) {
        if(!NetworkUtils.isNetworkAvailable(context)){
            ToastUtils.showWarning("请检查网络");
            return;
        }
        LoadingDialog.show(context);
        Map<String,String> params=new HashMap<>();
        params.put("token", SpUtils.getString(context,"token"));
        // Unlike getBhTypeList, the area comes from the caller here, not from SpUtils.
        params.put("area_id", areaId);
        params.put("QDWZ_WD", qdwzWd);
        params.put("QDWZ_JD", qdwzYd);
        params.put("isShowAll", isShowAll);
        params.put("distance",String.valueOf(distance));
        // Every parameter goes into the sign. If qdwzWd or qdwzYd is empty, that coordinate drops
        // out of the sign while still being sent.
        String sign=getSign(params);
        OkGo.<String>post(ApiUrls.LX_TOWN_LIST)
                .cacheTime(3000)
                .params("token",SpUtils.getString(context,"token"))
                .params("area_id", areaId)
                .params("QDWZ_WD",qdwzWd)
                .params("QDWZ_JD",qdwzYd)
                .params("isShowAll",isShowAll)
                .params("distance",String.valueOf(distance))
                .params("sign",sign)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LoadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        LoadingDialog.dismiss();
                        if(response.isSuccessful()){
                            LoggerUtils.json(response.body());
                            try {
                                JSONObject jsonObject=new JSONObject(response.body());
                                String code=jsonObject.getString("code");
                                if("200".equals(code)){
                                    listener.onTextSubmitted(response.body());
                                }else{
                                    ToastUtils.show("未获取到数据");

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Looks up LD_LIST by route code LXBM and a point, with the qsdwzYd argument sent as QDWZ_JD.
     * Besides the non-200 toast, a body that fails to parse also shows the no-data toast here.
     * Only onError and an unsuccessful response end without a message.
     */
    public static void getLdList(Context context, String lxbm,String qdwzWd, String qsdwzYd, final TextListener listener) {
        if(!NetworkUtils.isNetworkAvailable(context)){
            ToastUtils.showWarning("请检查网络");
            return;
        }
        LoadingDialog.show(context);
        Map<String,String> params=new HashMap<>();
        params.put("token", SpUtils.getString(context,"token"));
        params.put("LXBM", lxbm);
        params.put("QDWZ_WD",qdwzWd);
        params.put("QDWZ_JD",qsdwzYd);
        String sign=getSign(params);

        OkGo.<String>post(ApiUrls.LD_LIST)
                .cacheTime(3000)
                .params("token",SpUtils.getString(context,"token"))
                .params("LXBM", lxbm)
                .params("QDWZ_WD",qdwzWd)
                .params("QDWZ_JD",qsdwzYd)
                .params("sign",sign)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LoadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        LoadingDialog.dismiss();
                        if(response.isSuccessful()){
                            LoggerUtils.json(response.body());
                            try {
                                JSONObject jsonObject=new JSONObject(response.body());
                                String code=jsonObject.getString("code");
                                if("200".equals(code)){
                                    listener.onTextSubmitted(response.body());
                                }else{
                                    ToastUtils.show("未获取到数据");

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // A parse failure is shown to the user as "no data", the same
                                // message as a rejected request.
                                ToastUtils.show("未获取到数据");
                            }
                        }
                    }
                });
    }

    /**
     * Asks LD_NEAR_LIST for entries near a point within a town. A code other than "200" is dropped
     * with no toast, while a parse failure does toast. In both cases the listener is not called.
     */
    public static void getLdNearList(Context context, String townCode,String qdwzWd, String qdwzJd, final TextListener listener) {
        if(!NetworkUtils.isNetworkAvailable(context)){
            ToastUtils.showWarning("请检查网络");
            return;
        }
        LoadingDialog.show(context);
        Map<String,String> params=new HashMap<>();
        params.put("token", SpUtils.getString(context,"token"));
        params.put("TOWN_CODE", townCode);
        params.put("QDWZ_WD",qdwzWd);
        params.put("QDWZ_JD",qdwzJd);
        String sign=getSign(params);

        OkGo.<String>post(ApiUrls.LD_NEAR_LIST)
                .cacheTime(3000)
                .params("token",SpUtils.getString(context,"token"))
                .params("TOWN_CODE", townCode)
                .params("QDWZ_WD",qdwzWd)
                .params("QDWZ_JD",qdwzJd)
                .params("sign",sign)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LoadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        LoadingDialog.dismiss();
                        if(response.isSuccessful()){
                            LoggerUtils.json(response.body());
                            try {
                                JSONObject jsonObject=new JSONObject(response.body());
                                String code=jsonObject.getString("code");
                                if("200".equals(code)){
                                    // There is no else branch here, so a non-200 code ends
                                    // silently after the dialog has been dismissed.
                                    listener.onTextSubmitted(response.body());
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                ToastUtils.show("未获取到数据");
                            }
                        }
                    }
                });
    }

    /**
     * Searches LD_SEARCH_LIST by LDBM within the stored area_id. A non-200 code and an unparsable
     * body both show the no-data toast.
     */
    public static void getLdSearchList(Context context, String ldbm,final TextListener listener) {
        if(!NetworkUtils.isNetworkAvailable(context)){
            ToastUtils.showWarning("请检查网络");
            return;
        }
        LoadingDialog.show(context);
        // As in getBhTypeList, the area is the one last stored in SpUtils, not an argument.
        String areaId=SpUtils.getString(context,"area_id");
        Map<String,String> params=new HashMap<>();
        params.put("token", SpUtils.getString(context,"token"));
        params.put("area_id", areaId);
        params.put("LDBM", ldbm);
        String sign=getSign(params);

        OkGo.<String>post(ApiUrls.LD_SEARCH_LIST)
                .cacheTime(3000)
                .params("token",SpUtils.getString(context,"token"))
                .params("area_id", areaId)
                .params("LDBM",ldbm)
                .params("sign",sign)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LoadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        LoadingDialog.dismiss();
                        if(response.isSuccessful()){
                            LoggerUtils.json(response.body());
                            try {
                                JSONObject jsonObject=new JSONObject(response.body());
                                String code=jsonObject.getString("code");
                                if("200".equals(code)){
                                    listener.onTextSubmitted(response.body());
                                }else{
                                    ToastUtils.show("未获取到数据");

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                ToastUtils.show("未获取到数据");
                            }
                        }
                    }
                });
    }

    /**
     * Fetches a single entry from LD_DETAIL by LDBM. Only token and LDBM are signed, so with an
     * empty LDBM the sign covers the token alone while LDBM is still sent.
     */
    public static void getLdDetail(Context context, String ldbm, final TextListener listener) {
        if(!NetworkUtils.isNetworkAvailable(context)){
            ToastUtils.showWarning("请检查网络");
            return;
        }
        LoadingDialog.show(context);
        Map<String,String> params=new HashMap<>();
        params.put("token", SpUtils.getString(context,"token"));
        params.put("LDBM", ldbm);
        String sign=getSign(params);

        OkGo.<String>post(ApiUrls.LD_DETAIL)
                .cacheTime(3000)
                .params("token",SpUtils.getString(context,"token"))
                .params("LDBM", ldbm)
                .params("sign",sign)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LoadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        LoadingDialog.dismiss();
                        if(response.isSuccessful()){
                            LoggerUtils.json(response.body());
                            try {
                                JSONObject jsonObject=new JSONObject(response.body());
                                String code=jsonObject.getString("code");
                                if("200".equals(code)){
                                    listener.onTextSubmitted(response.body());
                                }else{
                                    ToastUtils.show("未获取到数据");

                                }
                            } catch (JSONException e) {
                                // Unlike getLdList and getLdSearchList, a parse failure here is
                                // only printed, with no toast.
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Pages through AREA_LIST for the stored user, with page and size signed as strings and sent
     * as ints. A non-200 code and a parse failure both toast. The dialog is shown for every page,
     * including later ones.
     */
    public static void getAreaList(Context context, int page, int size, final TextListener listener) {
        if(!NetworkUtils.isNetworkAvailable(context)){
            ToastUtils.showWarning("请检查网络");
            return;
        }
        String userId= SpUtils.getString(context,"user_id");
        LoadingDialog.show(context);
        Map<String,String> params=new HashMap<>();
        params.put("token", SpUtils.getString(context,"token"));
        params.put("user_id", userId);
        params.put("page",String.valueOf(page));
        params.put("size",String.valueOf(size));
        String sign=getSign(params);

        OkGo.<String>post(ApiUrls.AREA_LIST)
                .cacheTime(3000)
                .params("token",SpUtils.getString(context,"token"))
                .params("user_id", userId)
                .params("page",page)
                .params("size",size)
                .params("sign",sign)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LoadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        LoadingDialog.dismiss();
                        if(response.isSuccessful()){
                            LoggerUtils.json(response.body());
                            try {
                                JSONObject jsonObject=new JSONObject(response.body());
                                String code=jsonObject.getString("code");
                                if("200".equals(code)){
                                    listener.onTextSubmitted(response.body());
                                }else{
                                    ToastUtils.show("未获取到数据");

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                ToastUtils.show("未获取到数据");
                            }
                        }
                    }
                });
    }


    /**
     * Uploads one construction record to SEND_RECORD as a multipart body wrapped by
     * ProgressHelper.withProgress, so progressCallback sees upload progress as the body is
     * written. Unlike sendNotice it has no network check and shows no dialog. Being offline shows
     * up only as callback.onFailure. Voice and image parts are added only when their fields are
     * not empty.
     */
    public static void sendRecord(Context context, ModelConstructRecord modelConstructRecord, io.github.lizhangqu.coreprogress.ProgressUIListener progressCallback,final ResultCallback callback) {
        Gson gson=new Gson();
        OkHttpClient client = new OkHttpClient();
        final Request.Builder builder = new Request.Builder();
        builder.url(ApiUrls.SEND_RECORD);
        MultipartBody.Builder requestBuilder = new MultipartBody.Builder();

        //添加 "multipart/form-data" 参数：
        requestBuilder.addFormDataPart("token", SpUtils.getString(context,"token"));
        // The record is serialised before any file part is added. The server gets the paths and
        // names inside str_json as well as the files themselves.
        requestBuilder.addFormDataPart("str_json", gson.toJson(modelConstructRecord));

        //生成sign
        Map<String,String> params=new HashMap<>();
        params.put("token",SpUtils.getString(context,"token"));
        params.put("str_json",gson.toJson(modelConstructRecord));
        requestBuilder.addFormDataPart("sign",getSign(params));

        //添加语音参数
        if(!StringUtils.isEmpty(modelConstructRecord.getVoice_path())){
            // Voice part: the name comes from getVoice_name(), the bytes from getVoice_path(). The
            // file is read when the body is written, not here.
            requestBuilder.addFormDataPart(
                    modelConstructRecord.getVoice_name(),
                    modelConstructRecord.getVoice_name(),
                    RequestBody.create(null, new File(modelConstructRecord.getVoice_path())));
        }

        //添加图片参数
        if(!StringUtils.isEmpty(modelConstructRecord.getImgs())){
            // Images are parsed only when getImgs() is not empty. Each entry must carry img_path,
            // since new File(null) throws NullPointerException out of this method before anything
            // is sent.
            List<Map<String,String>> imgs=gson.fromJson(modelConstructRecord.getImgs(),new TypeToken<List<Map<String,String>>>(){}.getType());
            if(imgs!=null && imgs.size()>0){
                for (int i=0;i<imgs.size();i++){
                    Map<String,String> img=imgs.get(i);
                    requestBuilder.addFormDataPart(
                            img.get("img_name"),
                            img.get("img_name"),
                            RequestBody.create(null, new File(img.get("img_path"))));
                }
            }
        }

        //Post方式提交的数据
        builder.post(io.github.lizhangqu.coreprogress.ProgressHelper.withProgress(requestBuilder.build(), progressCallback));
        //获取Call对象
        client.newCall(builder.build()).enqueue(new Callback() {
            // Runs on OkHttp's worker thread. There is no dialog to close, so only the callback is
            // notified, with an empty string whatever the cause.
            @Override
            public void onFailure(Call call, IOException e) {
                LoggerUtils.logE("TAG","=============onFailure===============");
                e.printStackTrace();
                callback.onFailure("");
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {

                LoggerUtils.logE("TAG","=============onResponse===============");
                LoggerUtils.logE("TAG","request headers:"+response.request().headers());
                LoggerUtils.logE("TAG","response headers:"+response.headers());

                // Reply handling matches sendNotice: HTTP 200 with a JSON code of "200" gives
                // onSuccess, and every other outcome gives onFailure. Because no dialog is shown,
                // the caller has to clear any progress UI itself.
                if(response.isSuccessful()){
                    try {

                        if(200==response.code()){
                            JSONObject jsonObject=new JSONObject(response.body().string());
                            String code=jsonObject.getString("code");
                            if("200".equals(code)){
                                callback.onSuccess("");
                            }else{
                                callback.onFailure("");
                            }
                        }else{
                            callback.onFailure("");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onFailure("");
                    }
                }else{
                    // The body is unread on this branch, so the response is closed before the
                    // failure is reported.
                    response.close();
                    callback.onFailure("");
                }
            }
        });
    }

    /**
     * Same multipart upload as sendRecord, with identical parts, sign, progress wrapping and reply
     * handling, but sent to SEND_RECORD_DISPATCH.
     */
    public static void sendRecordDispatch(Context context, ModelConstructRecord modelConstructRecord, io.github.lizhangqu.coreprogress.ProgressUIListener progressCallback,final ResultCallback callback) {
        Gson gson=new Gson();
        OkHttpClient client = new OkHttpClient();
        final Request.Builder builder = new Request.Builder();
        builder.url(ApiUrls.SEND_RECORD_DISPATCH);
        MultipartBody.Builder requestBuilder = new MultipartBody.Builder();

        //添加 "multipart/form-data" 参数：
        requestBuilder.addFormDataPart("token", SpUtils.getString(context,"token"));
        requestBuilder.addFormDataPart("str_json", gson.toJson(modelConstructRecord));

        //生成sign
        Map<String,String> params=new HashMap<>();
        params.put("token",SpUtils.getString(context,"token"));
        params.put("str_json",gson.toJson(modelConstructRecord));
        // The sign covers token and the record JSON only, as in sendRecord. The record's file
        // parts can change without changing the sign.
        requestBuilder.addFormDataPart("sign",getSign(params));

        //添加语音参数
        if(!StringUtils.isEmpty(modelConstructRecord.getVoice_path())){
            requestBuilder.addFormDataPart(
                    modelConstructRecord.getVoice_name(),
                    modelConstructRecord.getVoice_name(),
                    RequestBody.create(null, new File(modelConstructRecord.getVoice_path())));
        }

        //添加图片参数
        if(!StringUtils.isEmpty(modelConstructRecord.getImgs())){
            // Same parsing rule as sendRecord: the image list is read only for non-empty
            // getImgs(), and each entry needs img_name and img_path.
            List<Map<String,String>> imgs=gson.fromJson(modelConstructRecord.getImgs(),new TypeToken<List<Map<String,String>>>(){}.getType());
            if(imgs!=null && imgs.size()>0){
                for (int i=0;i<imgs.size();i++){
                    Map<String,String> img=imgs.get(i);
                    requestBuilder.addFormDataPart(
                            img.get("img_name"),
                            img.get("img_name"),
                            RequestBody.create(null, new File(img.get("img_path"))));
                }
            }
        }

        //Post方式提交的数据
        builder.post(io.github.lizhangqu.coreprogress.ProgressHelper.withProgress(requestBuilder.build(), progressCallback));
        //获取Call对象
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LoggerUtils.logE("TAG","=============onFailure===============");
                e.printStackTrace();
                callback.onFailure("");
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {

                LoggerUtils.logE("TAG","=============onResponse===============");
                LoggerUtils.logE("TAG","request headers:"+response.request().headers());
                LoggerUtils.logE("TAG","response headers:"+response.headers());

                // As in sendRecord, only an HTTP 200 whose JSON code is "200" counts as success.
                // Other 2xx statuses fall to onFailure.
                if(response.isSuccessful()){
                    try {

                        if(200==response.code()){
                            JSONObject jsonObject=new JSONObject(response.body().string());
                            String code=jsonObject.getString("code");
                            if("200".equals(code)){
                                callback.onSuccess("");
                            }else{
                                callback.onFailure("");
                            }
                        }else{
                            callback.onFailure("");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onFailure("");
                    }
                }else{
                    response.close();
                    callback.onFailure("");
                }
            }
        });
    }

    /**
     * Third copy of the record upload, posting to SEND_RECORD_ACCEPT. Parts, sign, progress
     * wrapping and callback rules are the same as in sendRecord.
     */
    public static void sendRecordAccept(Context context, ModelConstructRecord modelConstructRecord, io.github.lizhangqu.coreprogress.ProgressUIListener progressCallback,final ResultCallback callback) {
        Gson gson=new Gson();
        OkHttpClient client = new OkHttpClient();
        final Request.Builder builder = new Request.Builder();
        builder.url(ApiUrls.SEND_RECORD_ACCEPT);
        MultipartBody.Builder requestBuilder = new MultipartBody.Builder();

        //添加 "multipart/form-data" 参数：
        requestBuilder.addFormDataPart("token", SpUtils.getString(context,"token"));
        requestBuilder.addFormDataPart("str_json", gson.toJson(modelConstructRecord));

        //生成sign
        Map<String,String> params=new HashMap<>();
        params.put("token",SpUtils.getString(context,"token"));
        params.put("str_json",gson.toJson(modelConstructRecord));
        requestBuilder.addFormDataPart("sign",getSign(params));

        //添加语音参数
        if(!StringUtils.isEmpty(modelConstructRecord.getVoice_path())){
            requestBuilder.addFormDataPart(
                    modelConstructRecord.getVoice_name(),
                    modelConstructRecord.getVoice_name(),
                    RequestBody.create(null, new File(modelConstructRecord.getVoice_path())));
        }

        //添加图片参数
        if(!StringUtils.isEmpty(modelConstructRecord.getImgs())){
            // The ordering of image parts follows the JSON list, so the server receives them in
            // the order they were recorded in imgs.
            List<Map<String,String>> imgs=gson.fromJson(modelConstructRecord.getImgs(),new TypeToken<List<Map<String,String>>>(){}.getType());
            if(imgs!=null && imgs.size()>0){
                for (int i=0;i<imgs.size();i++){
                    Map<String,String> img=imgs.get(i);
                    requestBuilder.addFormDataPart(
                            img.get("img_name"),
                            img.get("img_name"),
                            RequestBody.create(null, new File(img.get("img_path"))));
                }
            }
        }

        //Post方式提交的数据
        builder.post(io.github.lizhangqu.coreprogress.ProgressHelper.withProgress(requestBuilder.build(), progressCallback));
        //获取Call对象
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LoggerUtils.logE("TAG","=============onFailure===============");
                e.printStackTrace();
                callback.onFailure("");
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {

                LoggerUtils.logE("TAG","=============onResponse===============");
                LoggerUtils.logE("TAG","request headers:"+response.request().headers());
                LoggerUtils.logE("TAG","response headers:"+response.headers());

                // A non-2xx status closes the response in the else branch below. A 2xx other than
                // 200 reaches onFailure without the body being read.
                if(response.isSuccessful()){
                    try {

                        if(200==response.code()){
                            JSONObject jsonObject=new JSONObject(response.body().string());
                            String code=jsonObject.getString("code");
                            if("200".equals(code)){
                                callback.onSuccess("");
                            }else{
                                callback.onFailure("");
                            }
                        }else{
                            callback.onFailure("");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onFailure("");
                    }
                }else{
                    response.close();
                    callback.onFailure("");
                }
            }
        });
    }

    /**
     * Uploads a record whose question field holds a JSON list of ModelConstructRecord items.
     * str_json carries the whole outer object, and the voice and image files of every inner item
     * become parts. With two inner items, one with a voice file and two images and one with a
     * single image, the body gets token, str_json, sign and four file parts.
     */
    public static void sendRecordXc(Context context, ModelConstructRecordXc modelConstructRecordXc, io.github.lizhangqu.coreprogress.ProgressUIListener progressCallback,final ResultCallback callback) {
        Gson gson=new Gson();
        OkHttpClient client = new OkHttpClient();
        final Request.Builder builder = new Request.Builder();
        builder.url(ApiUrls.SEND_RECORD_XC);
        MultipartBody.Builder requestBuilder = new MultipartBody.Builder();

        //添加 "multipart/form-data" 参数：
        requestBuilder.addFormDataPart("token", SpUtils.getString(context,"token"));
        requestBuilder.addFormDataPart("str_json", gson.toJson(modelConstructRecordXc));

        //生成sign
        Map<String,String> params=new HashMap<>();
        params.put("token",SpUtils.getString(context,"token"));
        params.put("str_json",gson.toJson(modelConstructRecordXc));
        // The sign covers the outer JSON, which embeds the question string, so it reflects the
        // inner items' names and paths but not the file bytes.
        requestBuilder.addFormDataPart("sign",getSign(params));

        // Files come only from the inner items; nothing on the outer object is uploaded as a file.
        String question=modelConstructRecordXc.getQuestion();
        if(!StringUtils.isEmpty(question)){
            // The question string must be a JSON array of records. A malformed string makes Gson
            // throw JsonSyntaxException out of this method before any request starts.
            List<ModelConstructRecord> modelConstructRecords=gson.fromJson(question,new TypeToken<List<ModelConstructRecord>>(){}.getType());
            if(modelConstructRecords!=null && modelConstructRecords.size()>0){
                for (int j=0;j<modelConstructRecords.size();j++){
                    // Parts from every item share one body. Two items using the same voice or
                    // image name therefore produce two parts with the same name.
                    ModelConstructRecord modelConstructRecord=modelConstructRecords.get(j);

                    //添加语音参数
                    if(!StringUtils.isEmpty(modelConstructRecord.getVoice_path())){
                        requestBuilder.addFormDataPart(
                                modelConstructRecord.getVoice_name(),
                                modelConstructRecord.getVoice_name(),
                                RequestBody.create(null, new File(modelConstructRecord.getVoice_path())));
                    }

                    //添加图片参数
                    if(!StringUtils.isEmpty(modelConstructRecord.getImgs())){
                        // Each inner item's images are parsed from its own imgs string, with the
                        // same img_name/img_path keys as the single-record uploads.
                        List<Map<String,String>> imgs=gson.fromJson(modelConstructRecord.getImgs(),new TypeToken<List<Map<String,String>>>(){}.getType());
                        if(imgs!=null && imgs.size()>0){
                            for (int i=0;i<imgs.size();i++){
                                Map<String,String> img=imgs.get(i);
                                requestBuilder.addFormDataPart(
                                        img.get("img_name"),
                                        img.get("img_name"),
                                        RequestBody.create(null, new File(img.get("img_path"))));
                            }
                        }
                    }
                }
            }
        }

        //Post方式提交的数据
        builder.post(io.github.lizhangqu.coreprogress.ProgressHelper.withProgress(requestBuilder.build(), progressCallback));
        //获取Call对象
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LoggerUtils.logE("TAG","=============onFailure===============");
                e.printStackTrace();
                callback.onFailure("");
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {

                LoggerUtils.logE("TAG","=============onResponse===============");
                LoggerUtils.logE("TAG","request headers:"+response.request().headers());
                LoggerUtils.logE("TAG","response headers:"+response.headers());

                if(response.isSuccessful()){
                    try {

                        if(200==response.code()){
                            JSONObject jsonObject=new JSONObject(response.body().string());
                            String code=jsonObject.getString("code");
                            if("200".equals(code)){
                                callback.onSuccess("");
                            }else{
                                callback.onFailure("");
                            }
                        }else{
                            callback.onFailure("");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onFailure("");
                    }
                }else{
                    response.close();
                    callback.onFailure("");
                }
            }
        });
    }


    /**
     * Lists received records of a type for the stored user, without a network check or dialog.
     * Only a code of "200" does anything: other codes, HTTP errors and parse failures end with no
     * toast and no callback.
     */
    public static void getReceiveRecordList(Context context, String type, int page,int size, final TextListener listener) {
        String userId= SpUtils.getString(context,"user_id");

        Map<String,String> params=new HashMap<>();
        params.put("token", SpUtils.getString(context,"token"));
        params.put("user_id", userId);
        params.put("type", type);
        params.put("page",String.valueOf(page));
        params.put("size",String.valueOf(size));
        // type goes into the sign as given. An empty type drops out of the sign but is still sent.
        String sign=getSign(params);

        OkGo.<String>post(ApiUrls.CONSTRUCT_RECEIVE_RECORD_LIST)
                .cacheTime(3000)
                .params("token",SpUtils.getString(context,"token"))
                .params("user_id", userId)
                .params("type", type)
                .params("page",page)
                .params("size",size)
                .params("sign",sign)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {

                        if(response.isSuccessful()){
                            LoggerUtils.json(response.body());
                            try {
                                JSONObject jsonObject=new JSONObject(response.body());
                                String code=jsonObject.getString("code");
                                if("200".equals(code)){
                                    listener.onTextSubmitted(response.body());
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Lists tasks for the stored user. The type argument is sent and signed under the key
     * handleType, not type. A non-200 code toasts, other failures are silent, and there is no
     * dialog or network check.
     */
    public static void getTaskList(Context context, String type, int page,int size, final TextListener listener) {
        String userId= SpUtils.getString(context,"user_id");
        Map<String,String> params=new HashMap<>();
        params.put("token", SpUtils.getString(context,"token"));
        params.put("user_id", userId);
        // The map key must match the request key below (handleType). Signing it as type while
        // sending handleType would give a different sign.
        params.put("handleType", type);
        params.put("page",String.valueOf(page));
        params.put("size",String.valueOf(size));
        String sign=getSign(params);

        OkGo.<String>post(ApiUrls.CONSTRUCT_TASK_LIST)
                .cacheTime(3000)
                .params("token",SpUtils.getString(context,"token"))
                .params("user_id", userId)
                .params("handleType", type)
                .params("page",page)
                .params("size",size)
                .params("sign",sign)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {

                        if(response.isSuccessful()){
                            LoggerUtils.json(response.body());
                            try {
                                JSONObject jsonObject=new JSONObject(response.body());
                                String code=jsonObject.getString("code");
                                if("200".equals(code)){
                                    listener.onTextSubmitted(response.body());
                                }else{
                                    ToastUtils.show("未获取到数据");

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Same as getTaskList, including the handleType key and the toast on a non-200 code, but
     * against LZ_TASK_LIST.
     */
    public static void getLzTaskList(Context context, String type, int page,int size, final TextListener listener) {
        String userId= SpUtils.getString(context,"user_id");
        Map<String,String> params=new HashMap<>();
        params.put("token", SpUtils.getString(context,"token"));
        params.put("user_id", userId);
        params.put("handleType", type);
        params.put("page",String.valueOf(page));
        params.put("size",String.valueOf(size));
        String sign=getSign(params);

        OkGo.<String>post(ApiUrls.LZ_TASK_LIST)
                .cacheTime(3000)
                .params("token",SpUtils.getString(context,"token"))
                .params("user_id", userId)
                .params("handleType", type)
                .params("page",page)
                .params("size",size)
                .params("sign",sign)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {

                        if(response.isSuccessful()){
                            LoggerUtils.json(response.body());
                            try {
                                JSONObject jsonObject=new JSONObject(response.body());
                                String code=jsonObject.getString("code");
                                if("200".equals(code)){
                                    listener.onTextSubmitted(response.body());
                                }else{
                                    ToastUtils.show("未获取到数据");

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Pages CONSTRUCT_MAIL_LIST for the stored user. Besides token, user_id and the sign, only
     * page and size are sent.
     */
    public static void getMailList(Context context, int page,int size, final TextListener listener) {
        String userId= SpUtils.getString(context,"user_id");
        Map<String,String> params=new HashMap<>();
        params.put("token", SpUtils.getString(context,"token"));
        params.put("user_id", userId);
        params.put("page",String.valueOf(page));
        params.put("size",String.valueOf(size));
        String sign=getSign(params);

        OkGo.<String>post(ApiUrls.CONSTRUCT_MAIL_LIST)
                .cacheTime(3000)
                .params("token",SpUtils.getString(context,"token"))
                .params("user_id", userId)
                .params("page",page)
                .params("size",size)
                .params("sign",sign)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {

                        if(response.isSuccessful()){
                            LoggerUtils.json(response.body());
                            try {
                                JSONObject jsonObject=new JSONObject(response.body());
                                String code=jsonObject.getString("code");
                                if("200".equals(code)){
                                    // Each page is handed over as raw JSON. The caller decides
                                    // whether to append it or replace the list.
                                    listener.onTextSubmitted(response.body());
                                }else{
                                    ToastUtils.show("未获取到数据");

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Fetches one record by id from RECORD_DETAIL for the stored user, behind a network check and
     * the loading dialog.
     */
    public static void getRecordDetail(Context context, String id, final TextListener listener) {
        if(!NetworkUtils.isNetworkAvailable(context)){
            ToastUtils.showWarning("请检查网络");
            return;
        }
        String userId= SpUtils.getString(context,"user_id");
        LoadingDialog.show(context);
        Map<String,String> params=new HashMap<>();
        params.put("token", SpUtils.getString(context,"token"));
        params.put("user_id", userId);
        params.put("id", id);
        String sign=getSign(params);

        OkGo.<String>post(ApiUrls.RECORD_DETAIL)
                .cacheTime(3000)
                .params("token",SpUtils.getString(context,"token"))
                .params("user_id", userId)
                .params("id",id)
                .params("sign",sign)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LoadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // Dismissed before the success check, so every onSuccess path closes the
                        // dialog, including a failed parse.
                        LoadingDialog.dismiss();
                        if(response.isSuccessful()){
                            LoggerUtils.json(response.body());
                            try {
                                JSONObject jsonObject=new JSONObject(response.body());
                                String code=jsonObject.getString("code");
                                if("200".equals(code)){
                                    listener.onTextSubmitted(response.body());
                                }else{
                                    ToastUtils.show("未获取到数据");

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Same request as getRecordDetail (token, user_id, id, sign) but against RECORD_XC_DETAIL.
     */
    public static void getRecordXcDetail(Context context, String id, final TextListener listener) {
        if(!NetworkUtils.isNetworkAvailable(context)){
            ToastUtils.showWarning("请检查网络");
            return;
        }
        String userId= SpUtils.getString(context,"user_id");
        LoadingDialog.show(context);
        Map<String,String> params=new HashMap<>();
        params.put("token", SpUtils.getString(context,"token"));
        params.put("user_id", userId);
        params.put("id", id);
        String sign=getSign(params);

        OkGo.<String>post(ApiUrls.RECORD_XC_DETAIL)
                .cacheTime(3000)
                .params("token",SpUtils.getString(context,"token"))
                .params("user_id", userId)
                .params("id",id)
                .params("sign",sign)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LoadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        LoadingDialog.dismiss();
                        if(response.isSuccessful()){
                            LoggerUtils.json(response.body());
                            try {
                                JSONObject jsonObject=new JSONObject(response.body());
                                String code=jsonObject.getString("code");
                                if("200".equals(code)){
                                    listener.onTextSubmitted(response.body());
                                }else{
                                    ToastUtils.show("未获取到数据");

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }


    /**
     * Pages CONSTRUCT_UPLOAD_RECORD_LIST for the stored user, without a network check or dialog. A
     * non-200 code toasts and the listener is not called.
     */
    public static void getUploadRecordList(Context context, int page,int size, final TextListener listener) {
        String userId= SpUtils.getString(context,"user_id");

        Map<String,String> params=new HashMap<>();
        params.put("token", SpUtils.getString(context,"token"));
        params.put("user_id", userId);
        params.put("page",String.valueOf(page));
        params.put("size",String.valueOf(size));
        String sign=getSign(params);

        OkGo.<String>post(ApiUrls.CONSTRUCT_UPLOAD_RECORD_LIST)
                .cacheTime(3000)
                .params("token",SpUtils.getString(context,"token"))
                .params("user_id", userId)
                .params("page",page)
                .params("size",size)
                .params("sign",sign)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {

                        if(response.isSuccessful()){
                            LoggerUtils.json(response.body());
                            try {
                                JSONObject jsonObject=new JSONObject(response.body());
                                String code=jsonObject.getString("code");
                                if("200".equals(code)){
                                    listener.onTextSubmitted(response.body());
                                }else{
                                    ToastUtils.show("未获取到数据");

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Same paging request as getUploadRecordList, sent to UPLOAD_RECORD_XC_LIST.
     */
    public static void getUploadRecordXcList(Context context, int page,int size, final TextListener listener) {
        // This is the only method with a null check on context. A null context returns here
        // without reading SpUtils or calling the listener.
        if(context==null){
            return;
        }
        String userId= SpUtils.getString(context,"user_id");
        Map<String,String> params=new HashMap<>();
        params.put("token", SpUtils.getString(context,"token"));
        params.put("user_id", userId);
        params.put("page",String.valueOf(page));
        params.put("size",String.valueOf(size));
        String sign=getSign(params);

        OkGo.<String>post(ApiUrls.UPLOAD_RECORD_XC_LIST)
                .cacheTime(3000)
                .params("token",SpUtils.getString(context,"token"))
                .params("user_id", userId)
                .params("page",page)
                .params("size",size)
                .params("sign",sign)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {

                        if(response.isSuccessful()){
                            LoggerUtils.json(response.body());
                            try {
                                JSONObject jsonObject=new JSONObject(response.body());
                                String code=jsonObject.getString("code");
                                if("200".equals(code)){
                                    listener.onTextSubmitted(response.body());
                                }else{
                                    ToastUtils.show("未获取到数据");

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Pages CONSTRUCT_YHZX_RECEIVE for the stored user with page and size. It behaves like the
     * other background list calls: no dialog, and a toast only on a non-200 code.
     */
    public static void getYhzxReceive(Context context,int page,int size, final TextListener listener) {
        String userId= SpUtils.getString(context,"user_id");
        Map<String,String> params=new HashMap<>();
        params.put("token", SpUtils.getString(context,"token"));
        params.put("user_id", userId);
        params.put("page",String.valueOf(page));
        params.put("size",String.valueOf(size));
        String sign=getSign(params);

        OkGo.<String>post(ApiUrls.CONSTRUCT_YHZX_RECEIVE)
                .cacheTime(3000)
                .params("token",SpUtils.getString(context,"token"))
                .params("user_id", userId)
                .params("page",page)
                .params("size",size)
                .params("sign",sign)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {

                        if(response.isSuccessful()){
                            LoggerUtils.json(response.body());
                            try {
                                JSONObject jsonObject=new JSONObject(response.body());
                                String code=jsonObject.getString("code");
                                if("200".equals(code)){
                                    listener.onTextSubmitted(response.body());
                                }else{
                                    ToastUtils.show("未获取到数据");

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }



    /**
     * Sends a task as str_json to RECORD_ACCEPT after stamping it with the stored user_id.
     * setUser_id changes the caller's object, so the user_id stays on modelTask after the call
     * returns.
     */
    public static void recordAccept(Context context, ModelConstructTask modelTask,final TextListener listener) {
        if(!NetworkUtils.isNetworkAvailable(context)){
            ToastUtils.showWarning("请检查网络");
            return;
        }
        String userId= SpUtils.getString(context,"user_id");
        // This must run before serialising. Both the signed and the sent str_json are produced
        // after it, so both include the user_id.
        modelTask.setUser_id(userId);
        Gson gson=new Gson();
        LoadingDialog.show(context);
        Map<String,String> params=new HashMap<>();
        params.put("token",SpUtils.getString(context,"token"));
        // The JSON is built twice, once here and once for the request. Nothing changes modelTask
        // in between, so the two strings match and the sign holds.
        params.put("str_json",gson.toJson(modelTask));
        String sign=getSign(params);


        OkGo.<String>post(ApiUrls.RECORD_ACCEPT)
                .cacheTime(3000)
                .params("token",SpUtils.getString(context,"token"))
                .params("str_json",gson.toJson(modelTask))
                .params("sign",sign)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LoadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        LoadingDialog.dismiss();

                        if(response.isSuccessful()){
                            LoggerUtils.json(response.body());
                            try {
                                JSONObject jsonObject=new JSONObject(response.body());
                                String code=jsonObject.getString("code");
                                if("200".equals(code)){
                                    listener.onTextSubmitted(response.body());
                                }else{
                                    ToastUtils.show("未获取到数据");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();

                            }
                        }
                    }
                });
    }

    /**
     * Same flow as recordAccept, stamping user_id on modelTask and posting it as str_json, but to
     * RECORD_ASSIGNED.
     */
    public static void recordAssigned(Context context, ModelConstructTask modelTask,final TextListener listener) {
        if(!NetworkUtils.isNetworkAvailable(context)){
            ToastUtils.showWarning("请检查网络");
            return;
        }
        String userId= SpUtils.getString(context,"user_id");
        // Like recordAccept, this overwrites any user_id already on the task with the stored one.
        modelTask.setUser_id(userId);
        Gson gson=new Gson();
        LoadingDialog.show(context);
        Map<String,String> params=new HashMap<>();
        params.put("token",SpUtils.getString(context,"token"));
        params.put("str_json",gson.toJson(modelTask));
        String sign=getSign(params);


        OkGo.<String>post(ApiUrls.RECORD_ASSIGNED)
                .cacheTime(3000)
                .params("token",SpUtils.getString(context,"token"))
                .params("str_json",gson.toJson(modelTask))
                .params("sign",sign)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LoadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        LoadingDialog.dismiss();

                        if(response.isSuccessful()){
                            LoggerUtils.json(response.body());
                            try {
                                JSONObject jsonObject=new JSONObject(response.body());
                                String code=jsonObject.getString("code");
                                if("200".equals(code)){
                                    listener.onTextSubmitted(response.body());
                                }else{
                                    ToastUtils.show("未获取到数据");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();

                            }
                        }
                    }
                });
    }

    /**
     * Posts the record id with the stored user_id to RECORD_DAZX behind a network check and
     * dialog. The reply text goes to listener on code "200".
     */
    public static void recordDazx(Context context,String id,final TextListener listener) {
        if(!NetworkUtils.isNetworkAvailable(context)){
            ToastUtils.showWarning("请检查网络");
            return;
        }
        String userId= SpUtils.getString(context,"user_id");
        LoadingDialog.show(context);
        Map<String,String> params=new HashMap<>();
        params.put("token",SpUtils.getString(context,"token"));
        params.put("user_id",userId);
        params.put("id",id);
        String sign=getSign(params);

        OkGo.<String>post(ApiUrls.RECORD_DAZX)
                .cacheTime(3000)
                .params("token",SpUtils.getString(context,"token"))
                .params("user_id",userId)
                .params("id",id)
                .params("sign",sign)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LoadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        LoadingDialog.dismiss();

                        if(response.isSuccessful()){
                            LoggerUtils.json(response.body());
                            try {
                                JSONObject jsonObject=new JSONObject(response.body());
                                String code=jsonObject.getString("code");
                                if("200".equals(code)){
                                    listener.onTextSubmitted(response.body());
                                }else{
                                    ToastUtils.show("未获取到数据");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();

                            }
                        }
                    }
                });
    }

    /**
     * Counterpart of recordDazx with the same three signed values, sent to RECORD_DAZX_CANCEL.
     */
    public static void recordDazxCancel(Context context,String id,final TextListener listener) {
        if(!NetworkUtils.isNetworkAvailable(context)){
            ToastUtils.showWarning("请检查网络");
            return;
        }
        String userId= SpUtils.getString(context,"user_id");
        LoadingDialog.show(context);
        Map<String,String> params=new HashMap<>();
        params.put("token",SpUtils.getString(context,"token"));
        params.put("user_id",userId);
        params.put("id",id);
        String sign=getSign(params);

        OkGo.<String>post(ApiUrls.RECORD_DAZX_CANCEL)
                .cacheTime(3000)
                .params("token",SpUtils.getString(context,"token"))
                .params("user_id",userId)
                .params("id",id)
                .params("sign",sign)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LoadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        LoadingDialog.dismiss();

                        if(response.isSuccessful()){
                            LoggerUtils.json(response.body());
                            try {
                                JSONObject jsonObject=new JSONObject(response.body());
                                String code=jsonObject.getString("code");
                                if("200".equals(code)){
                                    listener.onTextSubmitted(response.body());
                                }else{
                                    ToastUtils.show("未获取到数据");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();

                            }
                        }
                    }
                });
    }

    /**
     * Posts a record id to RECORD_REPORT with the same parameter set and reply handling as
     * recordDazx.
     */
    public static void recordReport(Context context,String id,final TextListener listener) {
        if(!NetworkUtils.isNetworkAvailable(context)){
            ToastUtils.showWarning("请检查网络");
            return;
        }
        String userId= SpUtils.getString(context,"user_id");
        LoadingDialog.show(context);
        Map<String,String> params=new HashMap<>();
        params.put("token",SpUtils.getString(context,"token"));
        params.put("user_id",userId);
        params.put("id",id);
        String sign=getSign(params);

        OkGo.<String>post(ApiUrls.RECORD_REPORT)
                .cacheTime(3000)
                .params("token",SpUtils.getString(context,"token"))
                .params("user_id",userId)
                .params("id",id)
                .params("sign",sign)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LoadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        LoadingDialog.dismiss();

                        if(response.isSuccessful()){
                            LoggerUtils.json(response.body());
                            try {
                                JSONObject jsonObject=new JSONObject(response.body());
                                String code=jsonObject.getString("code");
                                if("200".equals(code)){
                                    listener.onTextSubmitted(response.body());
                                }else{
                                    ToastUtils.show("未获取到数据");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();

                            }
                        }
                    }
                });
    }

    /**
     * Requests NEXT_JBDW_LIST with only token and user_id. No argument varies the request, so
     * repeated calls by the same user send identical parameters.
     */
    public static void getNextJbdwList(Context context,final TextListener listener) {
        if(!NetworkUtils.isNetworkAvailable(context)){
            ToastUtils.showWarning("请检查网络");
            return;
        }
        String userId= SpUtils.getString(context,"user_id");
        LoadingDialog.show(context);
        Map<String,String> params=new HashMap<>();
        params.put("token",SpUtils.getString(context,"token"));
        params.put("user_id",userId);
        String sign=getSign(params);

        OkGo.<String>post(ApiUrls.NEXT_JBDW_LIST)
                .cacheTime(3000)
                .params("token",SpUtils.getString(context,"token"))
                .params("user_id",userId)
                .params("sign",sign)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LoadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        LoadingDialog.dismiss();

                        if(response.isSuccessful()){
                            LoggerUtils.json(response.body());
                            try {
                                JSONObject jsonObject=new JSONObject(response.body());
                                String code=jsonObject.getString("code");
                                if("200".equals(code)){
                                    listener.onTextSubmitted(response.body());
                                }else{
                                    ToastUtils.show("未获取到数据");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();

                            }
                        }
                    }
                });
    }

    /**
     * Lists CONSTRUCT_REPORT_JBDW_LIST entries for the stored user, optionally filtered by type,
     * behind a network check and dialog.
     */
    public static void getReportJbdwList(Context context, String type, int page, int size, final TextListener listener) {
        if(!NetworkUtils.isNetworkAvailable(context)){
            ToastUtils.showWarning("请检查网络");
            return;
        }
        String userId= SpUtils.getString(context,"user_id");
        LoadingDialog.show(context);
        Map<String,String> params=new HashMap<>();
        params.put("token",SpUtils.getString(context,"token"));
        params.put("user_id",userId);
        //为空的type不参与签名
        if(!StringUtils.isEmpty(type)){
            // getSign applies the same emptiness test to each value, so an empty type would drop
            // out either way. Leaving it out of the map also avoids storing a null value.
            params.put("type",type);
        }
        params.put("page",String.valueOf(page));
        params.put("size",String.valueOf(size));
        String sign=getSign(params);

        OkGo.<String>post(ApiUrls.CONSTRUCT_REPORT_JBDW_LIST)
                .cacheTime(3000)
                .params("token",SpUtils.getString(context,"token"))
                .params("user_id",userId)
                .params("type",type)
                .params("page",page)
                .params("size",size)
                .params("sign",sign)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LoadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        LoadingDialog.dismiss();

                        if(response.isSuccessful()){
                            LoggerUtils.json(response.body());
                            try {
                                JSONObject jsonObject=new JSONObject(response.body());
                                String code=jsonObject.getString("code");
                                if("200".equals(code)){
                                    listener.onTextSubmitted(response.body());
                                }else{
                                    ToastUtils.show("未获取到数据");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Lists QLSDDK_LIST entries by route and type, page by page. The route key here is lowercase
     * lxbm, unlike LXBM in getLdList, and the sign map uses the same lowercase key.
     */
    public static void getQLSDDKList(Context context, String lxbm,String type,int page,int size,final TextListener listener) {
        if(!NetworkUtils.isNetworkAvailable(context)){
            ToastUtils.showWarning("请检查网络");
            return;
        }
        LoadingDialog.show(context);
        Map<String,String> params=new HashMap<>();
        params.put("token",SpUtils.getString(context,"token"));
        params.put("lxbm",lxbm);
        params.put("type",type);
        params.put("page",String.valueOf(page));
        params.put("size",String.valueOf(size));
        String sign=getSign(params);

        OkGo.<String>post(ApiUrls.QLSDDK_LIST)
                .cacheTime(3000)
                .params("token",SpUtils.getString(context,"token"))
                .params("lxbm",lxbm)
                .params("type",type)
                .params("page",page)
                .params("size",size)
                .params("sign",sign)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LoadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        LoadingDialog.dismiss();

                        if(response.isSuccessful()){
                            LoggerUtils.json(response.body());
                            try {
                                JSONObject jsonObject=new JSONObject(response.body());
                                String code=jsonObject.getString("code");
                                if("200".equals(code)){
                                    listener.onTextSubmitted(response.body());
                                }else{
                                    ToastUtils.show("未获取到数据");

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Fetches one task by id from TASK_DETAIL for the stored user. The raw JSON reaches listener
     * only on code "200".
     */
    public static void getTaskDetail(Context context, String id, final TextListener listener) {
        if(!NetworkUtils.isNetworkAvailable(context)){
            ToastUtils.showWarning("请检查网络");
            return;
        }
        String userId= SpUtils.getString(context,"user_id");
        LoadingDialog.show(context);
        Map<String,String> params=new HashMap<>();
        params.put("token", SpUtils.getString(context,"token"));
        params.put("user_id",userId);
        params.put("id",id);
        String sign=getSign(params);

        OkGo.<String>post(ApiUrls.TASK_DETAIL)
                .cacheTime(3000)
                .params("token",SpUtils.getString(context,"token"))
                .params("user_id",userId)
                .params("id",id)
                .params("sign",sign)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LoadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        LoadingDialog.dismiss();
                        if(response.isSuccessful()){
                            LoggerUtils.json(response.body());
                            try {
                                JSONObject jsonObject=new JSONObject(response.body());
                                String code=jsonObject.getString("code");
                                if("200".equals(code)){
                                    listener.onTextSubmitted(response.body());
                                }else{
                                    ToastUtils.show("未获取到数据");

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Posts the task id with the stored user_id to TASK_ACCEPT. On code "200" the raw reply text,
     * not just a flag, is passed to listener.
     */
    public static void taskAccept(Context context, String id, final TextListener listener) {
        if(!NetworkUtils.isNetworkAvailable(context)){
            ToastUtils.showWarning("请检查网络");
            return;
        }
        String userId= SpUtils.getString(context,"user_id");
        LoadingDialog.show(context);
        Map<String,String> params=new HashMap<>();
        params.put("token",SpUtils.getString(context,"token"));
        params.put("user_id",userId);
        params.put("id",id);
        String sign=getSign(params);

        OkGo.<String>post(ApiUrls.TASK_ACCEPT)
                .cacheTime(3000)
                .params("token",SpUtils.getString(context,"token"))
                .params("user_id",userId)
                .params("id",id)
                .params("sign",sign)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LoadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        LoadingDialog.dismiss();
                        if(response.isSuccessful()){
                            LoggerUtils.json(response.body());
                            try {
                                JSONObject jsonObject=new JSONObject(response.body());
                                String code=jsonObject.getString("code");
                                if("200".equals(code)){
                                    listener.onTextSubmitted(response.body());
                                }else{
                                    ToastUtils.show("未获取到数据");

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Same id-and-user request as taskAccept, sent to TASK_RETURN.
     */
    public static void taskReturn(Context context, String id, final TextListener listener) {
        if(!NetworkUtils.isNetworkAvailable(context)){
            ToastUtils.showWarning("请检查网络");
            return;
        }
        String userId= SpUtils.getString(context,"user_id");
        LoadingDialog.show(context);
        Map<String,String> params=new HashMap<>();
        params.put("token",SpUtils.getString(context,"token"));
        params.put("user_id",userId);
        params.put("id",id);
        String sign=getSign(params);

        OkGo.<String>post(ApiUrls.TASK_RETURN)
                .cacheTime(3000)
                .params("token",SpUtils.getString(context,"token"))
                .params("user_id",userId)
                .params("id",id)
                .params("sign",sign)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LoadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        LoadingDialog.dismiss();
                        if(response.isSuccessful()){
                            LoggerUtils.json(response.body());
                            try {
                                JSONObject jsonObject=new JSONObject(response.body());
                                String code=jsonObject.getString("code");
                                if("200".equals(code)){
                                    listener.onTextSubmitted(response.body());
                                }else{
                                    ToastUtils.show("未获取到数据");

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Same id-and-user request as taskAccept, sent to TASK_REMIND. Sending it again sends the same
     * parameters.
     */
    public static void taskRemind(Context context, String id, final TextListener listener) {
        if(!NetworkUtils.isNetworkAvailable(context)){
            ToastUtils.showWarning("请检查网络");
            return;
        }
        String userId= SpUtils.getString(context,"user_id");
        LoadingDialog.show(context);
        Map<String,String> params=new HashMap<>();
        params.put("token",SpUtils.getString(context,"token"));
        params.put("user_id",userId);
        params.put("id",id);
        String sign=getSign(params);

        OkGo.<String>post(ApiUrls.TASK_REMIND)
                .cacheTime(3000)
                .params("token",SpUtils.getString(context,"token"))
                .params("user_id",userId)
                .params("id",id)
                .params("sign",sign)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LoadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        LoadingDialog.dismiss();
                        if(response.isSuccessful()){
                            LoggerUtils.json(response.body());
                            try {
                                JSONObject jsonObject=new JSONObject(response.body());
                                String code=jsonObject.getString("code");
                                if("200".equals(code)){
                                    listener.onTextSubmitted(response.body());
                                }else{
                                    ToastUtils.show("未获取到数据");

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Same id-and-user request as taskAccept, sent to TASK_DONE.
     */
    public static void taskDone(Context context, String id, final TextListener listener) {
        if(!NetworkUtils.isNetworkAvailable(context)){
            ToastUtils.showWarning("请检查网络");
            return;
        }
        String userId= SpUtils.getString(context,"user_id");
        LoadingDialog.show(context);
        Map<String,String> params=new HashMap<>();
        params.put("token",SpUtils.getString(context,"token"));
        params.put("user_id",userId);
        params.put("id",id);
        String sign=getSign(params);

        OkGo.<String>post(ApiUrls.TASK_DONE)
                .cacheTime(3000)
                .params("token",SpUtils.getString(context,"token"))
                .params("user_id",userId)
                .params("id",id)
                .params("sign",sign)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LoadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        LoadingDialog.dismiss();
                        if(response.isSuccessful()){
                            LoggerUtils.json(response.body());
                            try {
                                JSONObject jsonObject=new JSONObject(response.body());
                                String code=jsonObject.getString("code");
                                if("200".equals(code)){
                                    listener.onTextSubmitted(response.body());
                                }else{
                                    ToastUtils.show("未获取到数据");

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Assigns a task with nine signed values plus the sign. The argument order (doneTime before
     * jbTime) differs from the order of the put calls. That does not affect the sign, because
     * getSign sorts the keys first. A non-200 code shows an operation-failed toast instead of the
     * no-data one.
     */
    public static void taskZxAssigned(Context context, String id,String jbdwId, String bhType, String bhName,String doneTime, String jbTime, String remark, final TextListener listener) {
        if(!NetworkUtils.isNetworkAvailable(context)){
            ToastUtils.showWarning("请检查网络");
            return;
        }
        String userId= SpUtils.getString(context,"user_id");
        LoadingDialog.show(context);
        Map<String,String> params=new HashMap<>();
        params.put("token",SpUtils.getString(context,"token"));
        params.put("user_id",userId);
        params.put("id",id);
        params.put("jbdw_id",jbdwId);
        params.put("bh_type",bhType);
        params.put("bh_name",bhName);
        params.put("jb_time",jbTime);
        params.put("done_time",doneTime);
        params.put("remark",remark);
        // Any optional value that is empty, such as a blank remark, drops out of the sign but is
        // still sent as an empty field.
        String sign=getSign(params);

        OkGo.<String>post(ApiUrls.TASK_ZX_ASSIGNED)
                .cacheTime(3000)
                .params("token",SpUtils.getString(context,"token"))
                .params("user_id",userId)
                .params("id",id)
                .params("jbdw_id",jbdwId)
                .params("bh_type",bhType)
                .params("bh_name",bhName)
                .params("jb_time",jbTime)
                .params("done_time",doneTime)
                .params("remark",remark)
                .params("sign",sign)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LoadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        LoadingDialog.dismiss();
                        if(response.isSuccessful()){
                            LoggerUtils.json(response.body());
                            try {
                                JSONObject jsonObject=new JSONObject(response.body());
                                String code=jsonObject.getString("code");
                                if("200".equals(code)){
                                    listener.onTextSubmitted(response.body());
                                }else{
                                    // This is the only method here whose non-200 toast reports a
                                    // failed operation rather than missing data.
                                    ToastUtils.show("操作失败,请稍后尝试");

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Uploads a task's completion feedback. The voice comes from the done_voice fields and the
     * images from done_imgs, with the same sign and reply rules as sendNotice but no progress
     * wrapping. It uses the done_ getters, not the plain voice and image fields the record uploads
     * use.
     */
    public static void taskFeedback(Context context, ModelConstructTask modelTask, final ResultCallback callback) {
        if(!NetworkUtils.isNetworkAvailable(context)){
            ToastUtils.showWarning("请检查网络");
            return;
        }
        Gson gson=new Gson();
        LoadingDialog.show(context);

        OkHttpClient client = new OkHttpClient();
        final Request.Builder builder = new Request.Builder();
        builder.url(ApiUrls.TASK_FEEDBACK);
        MultipartBody.Builder requestBuilder = new MultipartBody.Builder();

        //添加 "multipart/form-data" 参数：
        requestBuilder.addFormDataPart("token", SpUtils.getString(context,"token"));
        // The whole task object goes into str_json, including the local done_ paths, alongside the
        // files themselves.
        requestBuilder.addFormDataPart("str_json",  gson.toJson(modelTask));

        //生成sign
        Map<String,String> params=new HashMap<>();
        params.put("token",SpUtils.getString(context,"token"));
        params.put("str_json",gson.toJson(modelTask));

        requestBuilder.addFormDataPart("sign",getSign(params));

        //添加语音参数
        if(!StringUtils.isEmpty(modelTask.getDone_voice_path())){
            requestBuilder.addFormDataPart(
                    modelTask.getDone_voice_name(),
                    modelTask.getDone_voice_name(),
                    RequestBody.create(null, new File(modelTask.getDone_voice_path())));
        }

        //添加图片参数
        if(!StringUtils.isEmpty(modelTask.getDone_imgs())){
            // Images are read from the done_imgs JSON with the same img_name and img_path keys as
            // the record uploads.
            List<Map<String,String>> imgs=gson.fromJson(modelTask.getDone_imgs(),new TypeToken<List<Map<String,String>>>(){}.getType());
            if(imgs!=null && imgs.size()>0){
                for (int i=0;i<imgs.size();i++){
                    Map<String,String> img=imgs.get(i);
                    requestBuilder.addFormDataPart(
                            img.get("img_name"),
                            img.get("img_name"),
                            RequestBody.create(null, new File(img.get("img_path"))));
                }
            }
        }
        //Post方式提交的数据
        builder.post(requestBuilder.build());
        //获取Call对象
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LoggerUtils.logE("TAG","=============onFailure===============");
                e.printStackTrace();
                // In this method's onFailure the callback runs before the dialog is dismissed, the
                // reverse of onResponse. Code in the callback may still find the dialog open.
                callback.onFailure("");
                LoadingDialog.dismiss();
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {

                LoggerUtils.logE("TAG","=============onResponse===============");
                LoggerUtils.logE("TAG","request headers:"+response.request().headers());
                LoggerUtils.logE("TAG","response headers:"+response.headers());
                // Dismissed before any branch, so every response path has closed the dialog by the
                // time callback runs.
                LoadingDialog.dismiss();

                if(response.isSuccessful()){
                    try {
                        if(200==response.code()){
                            JSONObject jsonObject=new JSONObject(response.body().string());
                            String code=jsonObject.getString("code");
                            if("200".equals(code)){
                                callback.onSuccess("");
                            }else{
                                callback.onFailure("");
                            }
                        }else{
                            callback.onFailure("");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onFailure("");
                    }
                }else{
                    response.close();
                    callback.onFailure("");
                }
            }
        });
    }



    /**
     * Sends an audit refusal for a task: str_json of the task plus at most one voice part from the
     * done_refuse_voice fields. There are no image parts, and the reply handling is the same as
     * taskFeedback.
     */
    public static void taskAuditRefuse(Context context, ModelConstructTask modelTask, final ResultCallback callback) {
        if(!NetworkUtils.isNetworkAvailable(context)){
            ToastUtils.showWarning("请检查网络");
            return;
        }
        Gson gson=new Gson();
        LoadingDialog.show(context);

        OkHttpClient client = new OkHttpClient();
        final Request.Builder builder = new Request.Builder();
        builder.url(ApiUrls.TASK_AUDIT_REFUSE);
        MultipartBody.Builder requestBuilder = new MultipartBody.Builder();

        //添加 "multipart/form-data" 参数：
        requestBuilder.addFormDataPart("token", SpUtils.getString(context,"token"));
        requestBuilder.addFormDataPart("str_json",  gson.toJson(modelTask));

        //生成sign
        Map<String,String> params=new HashMap<>();
        params.put("token",SpUtils.getString(context,"token"));
        params.put("str_json",gson.toJson(modelTask));

        requestBuilder.addFormDataPart("sign",getSign(params));

        //添加语音参数
        if(!StringUtils.isEmpty(modelTask.getDone_refuse_voice_path())){
            requestBuilder.addFormDataPart(
                    modelTask.getDone_refuse_voice_name(),
                    modelTask.getDone_refuse_voice_name(),
                    RequestBody.create(null, new File(modelTask.getDone_refuse_voice_path())));
        }

        //Post方式提交的数据
        builder.post(requestBuilder.build());
        //获取Call对象
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LoggerUtils.logE("TAG","=============onFailure===============");
                e.printStackTrace();
                callback.onFailure("");
                LoadingDialog.dismiss();
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {

                LoggerUtils.logE("TAG","=============onResponse===============");
                LoggerUtils.logE("TAG","request headers:"+response.request().headers());
                LoggerUtils.logE("TAG","response headers:"+response.headers());
                LoadingDialog.dismiss();

                if(response.isSuccessful()){
                    try {
                        if(200==response.code()){
                            JSONObject jsonObject=new JSONObject(response.body().string());
                            String code=jsonObject.getString("code");
                            if("200".equals(code)){
                                callback.onSuccess("");
                            }else{
                                callback.onFailure("");
                            }
                        }else{
                            callback.onFailure("");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onFailure("");
                    }
                }else{
                    response.close();
                    callback.onFailure("");
                }
            }
        });
    }

    /**
     * Sends a task refusal with one optional voice part from the refuse_voice fields. The sign,
     * dialog and callback order are the same as taskAuditRefuse.
     */
    public static void taskRefuse(Context context, ModelConstructTask modelTask, final ResultCallback callback) {
        if(!NetworkUtils.isNetworkAvailable(context)){
            ToastUtils.showWarning("请检查网络");
            return;
        }
        Gson gson=new Gson();
        LoadingDialog.show(context);
        OkHttpClient client = new OkHttpClient();
        final Request.Builder builder = new Request.Builder();
        builder.url(ApiUrls.TASK_REFUSE);
        MultipartBody.Builder requestBuilder = new MultipartBody.Builder();

        //添加 "multipart/form-data" 参数：
        requestBuilder.addFormDataPart("token", SpUtils.getString(context,"token"));
        requestBuilder.addFormDataPart("str_json",  gson.toJson(modelTask));

        //生成sign
        Map<String,String> params=new HashMap<>();
        params.put("token",SpUtils.getString(context,"token"));
        params.put("str_json",gson.toJson(modelTask));

        requestBuilder.addFormDataPart("sign",getSign(params));

        //添加语音参数
        if(!StringUtils.isEmpty(modelTask.getRefuse_voice_path())){
            requestBuilder.addFormDataPart(
                    modelTask.getRefuse_voice_name(),
                    modelTask.getRefuse_voice_name(),
                    RequestBody.create(null, new File(modelTask.getRefuse_voice_path())));
        }

        //Post方式提交的数据
        builder.post(requestBuilder.build());
        //获取Call对象
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LoggerUtils.logE("TAG","=============onFailure===============");
                e.printStackTrace();
                callback.onFailure("");
                LoadingDialog.dismiss();
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {

                LoggerUtils.logE("TAG","=============onResponse===============");
                LoggerUtils.logE("TAG","request headers:"+response.request().headers());
                LoggerUtils.logE("TAG","response headers:"+response.headers());
                LoadingDialog.dismiss();

                if(response.isSuccessful()){
                    try {
                        if(200==response.code()){
                            JSONObject jsonObject=new JSONObject(response.body().string());
                            String code=jsonObject.getString("code");
                            if("200".equals(code)){
                                callback.onSuccess("");
                            }else{
                                callback.onFailure("");
                            }
                        }else{
                            callback.onFailure("");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onFailure("");
                    }
                }else{
                    response.close();
                    callback.onFailure("");
                }
            }
        });
    }


    /**
     * Uploads a progress entry: str_json of ModelConstructTaskJindu with its optional voice and
     * image parts, posted to ADD_TASK_JINDU behind a network check and dialog.
     */
    public static void addTaskJindu(Context context, ModelConstructTaskJindu modelConstructTaskJindu, final ResultCallback callback) {
        if(!NetworkUtils.isNetworkAvailable(context)){
            ToastUtils.showWarning("请检查网络");
            return;
        }
        Gson gson=new Gson();
        LoadingDialog.show(context);

        OkHttpClient client = new OkHttpClient();
        final Request.Builder builder = new Request.Builder();
        builder.url(ApiUrls.ADD_TASK_JINDU);
        MultipartBody.Builder requestBuilder = new MultipartBody.Builder();

        //添加 "multipart/form-data" 参数：
        requestBuilder.addFormDataPart("token", SpUtils.getString(context,"token"));
        requestBuilder.addFormDataPart("str_json",  gson.toJson(modelConstructTaskJindu));

        //生成sign
        Map<String,String> params=new HashMap<>();
        params.put("token",SpUtils.getString(context,"token"));
        params.put("str_json",gson.toJson(modelConstructTaskJindu));

        requestBuilder.addFormDataPart("sign",getSign(params));

        //添加语音参数
        if(!StringUtils.isEmpty(modelConstructTaskJindu.getVoice_path())){
            requestBuilder.addFormDataPart(
                    modelConstructTaskJindu.getVoice_name(),
                    modelConstructTaskJindu.getVoice_name(),
                    RequestBody.create(null, new File(modelConstructTaskJindu.getVoice_path())));
        }

        //添加图片参数
        if(!StringUtils.isEmpty(modelConstructTaskJindu.getImgs())){
            // Same entry format as the other image lists: each map supplies img_name for the part
            // and img_path for the file.
            List<Map<String,String>> imgs=gson.fromJson(modelConstructTaskJindu.getImgs(),new TypeToken<List<Map<String,String>>>(){}.getType());
            if(imgs!=null && imgs.size()>0){
                for (int i=0;i<imgs.size();i++){
                    Map<String,String> img=imgs.get(i);
                    requestBuilder.addFormDataPart(
                            img.get("img_name"),
                            img.get("img_name"),
                            RequestBody.create(null, new File(img.get("img_path"))));
                }
            }
        }
        //Post方式提交的数据
        builder.post(requestBuilder.build());
        //获取Call对象
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LoggerUtils.logE("TAG","=============onFailure===============");
                e.printStackTrace();
                // As in taskFeedback, the callback runs before the dialog is dismissed on a
                // connection failure.
                callback.onFailure("");
                LoadingDialog.dismiss();
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {

                LoggerUtils.logE("TAG","=============onResponse===============");
                LoggerUtils.logE("TAG","request headers:"+response.request().headers());
                LoggerUtils.logE("TAG","response headers:"+response.headers());
                LoadingDialog.dismiss();

                if(response.isSuccessful()){
                    try {
                        if(200==response.code()){
                            JSONObject jsonObject=new JSONObject(response.body().string());
                            String code=jsonObject.getString("code");
                            if("200".equals(code)){
                                callback.onSuccess("");
                            }else{
                                callback.onFailure("");
                            }
                        }else{
                            callback.onFailure("");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onFailure("");
                    }
                }else{
                    response.close();
                    callback.onFailure("");
                }
            }
        });
    }

    /**
     * Lists the progress entries of one task, sending taskId under the key jbjl_id. There is no
     * network check or dialog, and a non-200 code is dropped without a toast.
     */
    public static void getTaskJinduList(Context context, String taskId, final TextListener listener) {
        String userId= SpUtils.getString(context,"user_id");
        Map<String,String> params=new HashMap<>();
        params.put("token",SpUtils.getString(context,"token"));
        params.put("user_id",userId);
        params.put("jbjl_id",taskId);
        String sign=getSign(params);

        OkGo.<String>post(ApiUrls.TASK_JINDU_LIST)
                .cacheTime(3000)
                .params("token",SpUtils.getString(context,"token"))
                .params("user_id",userId)
                .params("jbjl_id",taskId)
                .params("sign",sign)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        if(response.isSuccessful()){
                            LoggerUtils.json(response.body());
                            try {
                                JSONObject jsonObject=new JSONObject(response.body());
                                String code=jsonObject.getString("code");
                                if("200".equals(code)){
                                    listener.onTextSubmitted(response.body());
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }


    //所有参数按键排序
    public static Map<String,String> sortMapByKey(Map<String,String> oriMap) {
        // Returns null for a null or empty map instead of an empty one, so callers must check the
        // size first, as getSign does.
        if (oriMap == null || oriMap.isEmpty()) {
            return null;
        }
        // The TreeMap orders keys with MapKeyComparator and keeps a single entry for keys the
        // comparator treats as equal.
        Map<String,String> sortedMap = new TreeMap<String,String>(new MapKeyComparator());
        sortedMap.putAll(oriMap);
        return sortedMap;
    }

    /**
     * 生成sign签名
     */
    public static String getSign(Map<String,String> params){
        // Joins key=value pairs in sorted key order, skipping empty values, separates them with &,
        // appends a fixed suffix, and returns the MD5 from MD5Util. For token=t, page=2 and
        // type="" with keys ordered page then token, the hashed text is page=2&token=t followed by
        // the suffix.
        MD5Util md5Util=new MD5Util();
        String str="";
        String str2="";
        try {
            if(params!=null && params.size()>0){

                // map cannot be null here, because the size check above keeps null and empty maps
                // out of sortMapByKey.
                Map<String, String> map = sortMapByKey(params);
                Set<String> kset = map.keySet();
                for (String key : kset) {
                    String value = map.get(key);
                    // Empty values are skipped, so sending a parameter empty and leaving it out
                    // give the same sign.
                    if (!StringUtils.isEmpty(value)) {
                        str += key + "=" + value + "&";
                    }
                }
                // Removes the trailing &. If every value was empty, str is still empty and
                // substring(0, -1) throws. The catch below then returns that empty str instead of
                // a hash.
                str = str.substring(0, str.length() - 1);
                // The suffix is appended to the joined text, not added as another key=value pair.
                str2 = md5Util.createMD5(str + "YOUR_SIGN_SECRET");
            }else{
                // With a null or empty map, as getFile passes, str is still empty and the hash
                // covers the suffix alone.
                str2 = md5Util.createMD5(str + "YOUR_SIGN_SECRET");
            }

        } catch (Exception e) {
            e.printStackTrace();
            // On any exception the unhashed joined text is returned in place of an MD5 value.
            return str;
        }
        return str2;
    }

    /**
     * Downloads url with OkGo's FileCallback under the tag DOWN_FILE, which lets OkGo cancel it by
     * that tag. The only parameter is a sign over an empty map. On success the saved File goes to
     * listener.onStart; on error a toast shows and response.body() goes to onError.
     */
    public static void getFile(String url, final TransferListener listener) {
        Map<String,String> params=new HashMap<>();
        // The map is empty, so this takes getSign's no-parameter branch and gives the same sign
        // for every download.
        String sign=getSign(params);
        OkGo.<File>get(url)
                .params("sign",sign)
                .tag("DOWN_FILE")
                .execute(new FileCallback() {
                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        ToastUtils.show("连接服务器异常");
                        // response.body() is what OkGo delivers with the error response and may
                        // hold no file. The listener receives it as is.
                        listener.onError(response.body());
                    }

                    @Override
                    public void onSuccess(Response<File> response) {
                        File file=response.body();
                        // onStart receives the finished file, after the download has completed.
                        listener.onStart(file);
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        super.downloadProgress(progress);
                        listener.onProgress((float) StringUtils.toDouble(ApiUrls.NUMBER_FORMAT.format(progress.fraction*100.0F)));
                    }
                });
    }

}
