/*
 * Wraps the app's HTTP calls on OkGo: an update check, three file downloads (APK, offline map
 * database, offline roads database), user info, platform lookup, login, password change and
 * crash-log upload. Every request carries a "sign" parameter from getSign, which hashes the sorted
 * non-empty parameters with a fixed suffix, so the map given to getSign must hold the same values
 * that are sent as params. All calls are asynchronous, and results reach callers through
 * TransferListener or NameSelectListener callbacks, toasts, or shared preferences (saved download
 * paths and the list of uploaded log names). Methods that open the loading dialog close it in both
 * the success and the error callback.
 */
package onemap.peldavio.com.gjonemap.tools;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import onemap.peldavio.com.gjonemap.ApiUrls;
import onemap.guojiao.com.gjonemap.download.NameSelectListener;
import onemap.guojiao.com.gjonemap.download.TransferListener;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.PhoneUtils;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjtools.ToastUtils;

public class RxHttpTool {

    /**
     * Asks the server for the latest version. When its version_no is higher than the installed
     * version code, it opens the download dialog for the APK URL; otherwise it tells the user the
     * app is current. A response whose JSON code is not "200" produces no message at all.
     */
    public static void checkUpdateApp(Activity context) {

        int versionCode = PhoneUtils.getVersionCode(context);

        // No parameters are sent, so getSign takes its empty-map branch and signs only the fixed
        // suffix.
        Map<String, String> map = new HashMap<String, String>();
        String sign = getSign(map);

        // The loading dialog opened here is closed first thing in both callbacks, before any other
        // dialog or toast appears.
        RxDialogTool.loadingHttp(context);

        PostRequest<String> request = OkGo.<String>post(ApiUrls.URL_CHECK_UPDATE)
                .params("sign", sign);

        request.execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                RxDialogTool.loadingHttpCancel();
            }

            @Override
            public void onSuccess(Response<String> response) {
                RxDialogTool.loadingHttpCancel();
                if (response.isSuccessful()) {
                    LoggerUtils.json(response.body()); {
                        try {
                            JSONObject object = new JSONObject(response.body());
                            String code = object.getString("code");
                            // The server reports status in a string "code" field, so HTTP success
                            // alone is not enough. "data" holds a nested JSON object serialized as
                            // a string, hence the second parse.
                            if ("200".equals(code)) {
                                String data = object.getString("data");
                                JSONObject dataObject = new JSONObject(data);
                                //比较大小
                                int version_no = StringUtils.toInt(dataObject.getString("version_no"));
                                // For example, version_no "12" against an installed 11 opens the
                                // update dialog, while equal values count as up to date.
                                if (version_no > versionCode) {
                                    RxDialogTool.initDialogCheckNew(context, ApiUrls.URL_DOWNLOAD_APK,
                                            dataObject.getString("type"));
                                } else {
                                    ToastUtils.showMessage("当前为最新版本!");
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.show("检查更新失败!");
                        }
                    }
                } else {
                    ToastUtils.showMessage("检查更新失败!");
                }
            }
        });
    }

    /**
     * Downloads the APK from url into a file named gjonemap.apk and reports through the listener.
     * It calls onStart with the file on success, onFinish when the server answered with an error
     * code header, onError on a transport failure, and onProgress with a percentage.
     */
    public static void getAPK(final String url,
                              final TransferListener listener) {

        // Start time for the elapsed-milliseconds log written when the download succeeds.
        final long start = SystemClock.elapsedRealtime();

        Map<String, String> map = new HashMap<String, String>();
        String sign = getSign(map);

        GetRequest<File> request = OkGo.<File>get(url)
                .params("sign", sign);
        // The tag names this download so OkGo can cancel it by tag, and the FileCallback argument
        // fixes the saved file name.
        request.tag("DOWN_APK").execute(new FileCallback("gjonemap.apk") {
            @Override
            public void onSuccess(Response<File> response) {
                // The server signals failure with a "code" response header rather than an HTTP
                // error, so an empty header list means the body is the requested file.
                List<String> datas = response.headers().values("code");
                File file = response.body();
                if (datas.isEmpty()) {
                    final long end = SystemClock.elapsedRealtime();
                    LoggerUtils.log("" + (end - start));
                    listener.onStart(file);
                } else {
                    String string = datas.get(0);
                    // The first switch maps header values "-1", "-2" and "-3" to 0, 1 and 2, and
                    // the second picks the matching toast. Any other value stays -1 and shows
                    // nothing.
                    int number = -1;
                    switch (string) {
                        case "-1":
                            number = 0;
                            break;
                        case "-2":
                            number = 1;
                            break;
                        case "-3":
                            number = 2;
                            break;
                        default:
                            break;
                    }
                    switch (number) {
                        case 0:
                            ToastUtils.show("传入的参数为空！");
                            break;
                        case 1:
                            ToastUtils.show("查不到对应的记录！");
                            break;
                        case 2:
                            ToastUtils.show("找不到指定的路径");
                            break;
                        default:
                            break;
                    }
                    // Reached for every header value, including unknown ones, so the listener
                    // always hears back in the error-header case.
                    listener.onFinish(file);
                }
            }

            @Override
            public void onError(Response<File> response) {
                super.onError(response);
                listener.onError(response.body());
            }

            @Override
            public void downloadProgress(Progress progress) {
                super.downloadProgress(progress);
                // Turns OkGo's 0..1 fraction into a percentage, formats it with
                // ApiUrls.DECIMAL_FORMAT and parses it back. For example, fraction 0.5 becomes 50
                // before formatting, and the listener gets the formatted value as a float.
                String progressString = ApiUrls.DECIMAL_FORMAT.format(progress.fraction * 100f);
                LoggerUtils.logE("下载apk进度：", String.valueOf(progress.fraction));
                listener.onProgress((float) StringUtils.toDouble(progressString));
            }
        });
    }

    /**
     * Downloads the offline map database for the current area into "<areaId>.sqlitedb". On success
     * it saves the file's absolute path in shared preferences under "map_" plus the area id, then
     * calls listener.onStart. Error-header, error and progress handling match getAPK.
     */
    public static void getMap(final Activity context, final String url,
                              final TransferListener listener) {

        final long start = SystemClock.elapsedRealtime();

        // The stored area_id is cut to its first six characters, and this short id is what gets
        // sent, signed and used as the file name. An empty stored value is sent as is, and getSign
        // then leaves it out of the signature.
        String areaId = SpUtils.getString(context, "area_id");
        if (!StringUtils.isEmpty(areaId)) {
            areaId = areaId.substring(0, 6);
        }

        Map<String, String> map = new HashMap<>();
        map.put("area_id", areaId);
        // getSign receives the same area id that goes out as a parameter, so the signature matches
        // the request.
        String sign = getSign(map);

        GetRequest<File> request = OkGo.<File>get(url)
                .params("area_id", areaId)
                .params("sign", sign);

        request.tag("DOWN_MAP").execute(new FileCallback(areaId + ".sqlitedb") {
            @Override
            public void onSuccess(Response<File> response) {

                List<String> datas = response.headers().values("code");
                File file = response.body();
                if (datas.isEmpty()) {
                    final long end = SystemClock.elapsedRealtime();
                    LoggerUtils.log("" + (end - start));

                    // Rebuilds the six-character id from preferences to form the key, so a lookup
                    // of "map_" plus that id finds this file's path.
                    String areaId = SpUtils.getString(context, "area_id");
                    if (!StringUtils.isEmpty(areaId)) {
                        areaId = areaId.substring(0, 6);
                    }

                    SpUtils.putString(context, "map_" + areaId,
                            file.getAbsolutePath());
                    listener.onStart(file);

                } else {

                    // Same two-step mapping as in getAPK: only "-1", "-2" and "-3" show a toast,
                    // but onFinish is called for any header value.
                    String string = datas.get(0);
                    int number = -1;
                    switch (string) {
                        case "-1":
                            number = 0;
                            break;
                        case "-2":
                            number = 1;
                            break;
                        case "-3":
                            number = 2;
                            break;
                        default:
                            break;
                    }
                    switch (number) {
                        case 0:
                            ToastUtils.show("传入的参数为空！");
                            break;
                        case 1:
                            ToastUtils.show("查不到对应的记录！");
                            break;
                        case 2:
                            ToastUtils.show("找不到指定的路径");
                            break;
                        default:
                            break;
                    }
                    listener.onFinish(file);
                }
            }

            @Override
            public void onError(Response<File> response) {
                super.onError(response);
                listener.onError(response.body());
            }

            @Override
            public void downloadProgress(Progress progress) {
                super.downloadProgress(progress);
                String progressString = ApiUrls.DECIMAL_FORMAT.format(progress.fraction * 100f);
                listener.onProgress((float) StringUtils.toDouble(progressString));
            }
        });
    }

    /**
     * Follows the same flow as getMap for the offline roads database. The file is
     * "<areaId>.sqlite", the tag is DOWN_OFFINER_ROADS, and the path is saved under
     * "offiner_roads_" plus the six-character area id.
     */
    public static void getOffinerRoads(final Activity context, final String url,
                                       final TransferListener listener) {

        final long start = SystemClock.elapsedRealtime();

        String areaId = SpUtils.getString(context, "area_id");
        if (!StringUtils.isEmpty(areaId)) {
            areaId = areaId.substring(0, 6);
        }

        Map<String, String> map = new HashMap<>();
        map.put("area_id", areaId);
        String sign = getSign(map);

        GetRequest<File> request = OkGo.<File>get(url)
                .params("area_id", areaId)
                .params("sign", sign);

        request.tag("DOWN_OFFINER_ROADS").execute(new FileCallback(areaId + ".sqlite") {
            @Override
            public void onSuccess(Response<File> response) {

                List<String> datas = response.headers().values("code");
                File file = response.body();
                if (datas.isEmpty()) {
                    final long end = SystemClock.elapsedRealtime();
                    LoggerUtils.log("" + (end - start));

                    String areaId = SpUtils.getString(context, "area_id");
                    if (!StringUtils.isEmpty(areaId)) {
                        areaId = areaId.substring(0, 6);
                    }

                    // This preference key pairs with the area id, so each area keeps its own saved
                    // roads path.
                    SpUtils.putString(context, "offiner_roads_" + areaId,
                            file.getAbsolutePath());
                    listener.onStart(file);

                } else {

                    String string = datas.get(0);
                    int number = -1;
                    switch (string) {
                        case "-1":
                            number = 0;
                            break;
                        case "-2":
                            number = 1;
                            break;
                        case "-3":
                            number = 2;
                            break;
                        default:
                            break;
                    }
                    switch (number) {
                        case 0:
                            ToastUtils.show("传入的参数为空！");
                            break;
                        case 1:
                            ToastUtils.show("查不到对应的记录！");
                            break;
                        case 2:
                            ToastUtils.show("找不到指定的路径");
                            break;
                        default:
                            break;
                    }
                    listener.onFinish(file);
                }
            }

            @Override
            public void onError(Response<File> response) {
                super.onError(response);
                listener.onError(response.body());
            }

            @Override
            public void downloadProgress(Progress progress) {
                super.downloadProgress(progress);
                // Same percentage conversion as in getAPK, without the progress log line.
                String progressString = ApiUrls.DECIMAL_FORMAT.format(progress.fraction * 100f);
                listener.onProgress((float) StringUtils.toDouble(progressString));
            }
        });
    }
    
    /**
     * Builds the request signature. Non-empty values are joined as key=value pairs with '&' in the
     * key order of sortMapByKey, the fixed suffix is appended with no separator, and the whole
     * string is MD5-hashed. For example, pairs a=1 and b=2 in that order hash "a=1&b=2" followed
     * by the suffix.
     */
    public static String getSign(Map<String, String> map) {

        MD5Util md5 = new MD5Util();
        String result = "";
        try {
            // A null or empty map skips sorting, which matters because sortMapByKey returns null
            // for those cases.
            if (null != map && map.size() > 0) {
                // The comparator's order decides the order of pairs in the signed string, so
                // changing it changes every signature.
                Map<String, String> sortedMap = sortMapByKey(map);
                Set<String> keysSet = sortedMap.keySet();
                for (String key : keysSet) {
                    // The value is read from the original map, and an empty value drops its key as
                    // well, not only the value.
                    String value = map.get(key);
                    if (!StringUtils.isEmpty(value)) {
                        result += key + "=" + value + "&";
                    }
                }
                // Removes the trailing '&', so "a=1&b=2&" becomes "a=1&b=2". When every value was
                // empty, result is still "" and nothing is trimmed.
                if (result.length() > 0) {
                    result = result.substring(0, result.length() - 1);
                }
                result = md5.createMD5(result + "SIGN_SECRET_PLACEHOLDER");
            } else {
                result = md5.createMD5("" + "SIGN_SECRET_PLACEHOLDER");
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Posts the token and user id. On code "200" it hands the whole raw response body to
     * listener.onNameSelected. Other codes, HTTP failures and parse errors end without any
     * listener call or toast.
     */
    public static void getUserInfo(final Context context, String token, String userId,
                                   final NameSelectListener listener) {

        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("user_id", userId);
        String sign = getSign(map);

        PostRequest<String> request = OkGo.<String>post(ApiUrls.URL_USER_INFO)
                .cacheTime(3000L)
                .params("token", token)
                .params("user_id", userId)
                .params("sign", sign);

        request.execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<String> response) {

                if (response.isSuccessful()) {
                    LoggerUtils.json(response.body()); {

                        try {
                            JSONObject object = new JSONObject(response.body());
                            String code = object.getString("code");
                            if ("200".equals(code)) {
                                listener.onNameSelected(response.body());
                            } else {
                                object.getString("message");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();

                        }
                    }
                }
            }
        });
    }

    /**
     * Posts platform_id and passes the raw body to the listener only on code "200". Every other
     * outcome is silent.
     */
    public static void getUserPlatform(final Context context, String platform_id,
                                       final NameSelectListener listener) {

        Map<String, String> map = new HashMap<>();
        map.put("platform_id", platform_id);
        String sign = getSign(map);

        PostRequest<String> request = OkGo.<String>post(ApiUrls.URL_USER_PLATFORM)
                .cacheTime(3000L)
                .params("platform_id", platform_id)
                .params("sign", sign);

        request.execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<String> response) {

                if (response.isSuccessful()) {
                    LoggerUtils.json(response.body()); {

                        try {
                            JSONObject object = new JSONObject(response.body());
                            String code = object.getString("code");
                            if ("200".equals(code)) {
                                listener.onNameSelected(response.body());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * Logs in with the phone number and the MD5 hash of the password, so the plain password is
     * neither signed nor sent. Code "200" gives the raw body to the listener, other codes toast
     * the server's message, and HTTP or parse failures show a generic login-error toast.
     */
    public static void login(final Context context, String phone, String pass, final NameSelectListener listener) {

        RxDialogTool.loadingHttp(context);

        String passENCODE = "";
        MD5Util md5 = new MD5Util();
        try {
            // If hashing throws, passENCODE stays empty. getSign then omits the password pair
            // while the request still sends an empty password.
            passENCODE = md5.createMD5(pass);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("password", passENCODE);
        String sign = getSign(map);

        PostRequest<String> request = OkGo.<String>post(ApiUrls.URL_LOGIN)
                .cacheTime(3000L)
                .params("phone", phone)
                .params("password", passENCODE)
                .params("sign", sign);

        request.execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                RxDialogTool.loadingHttpCancel();
                ToastUtils.show("登录异常，请稍后尝试");
            }

            @Override
            public void onSuccess(Response<String> response) {
                RxDialogTool.loadingHttpCancel();
                if (response.isSuccessful()) {
                    LoggerUtils.json(response.body()); {

                        try {
                            JSONObject object = new JSONObject(response.body());
                            String code = object.getString("code");
                            if ("200".equals(code)) {
                                listener.onNameSelected(response.body());
                            } else {
                                ToastUtils.show(object.getString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.show("登录异常，请稍后尝试");
                        }
                    }
                } else {
                    ToastUtils.show("登录异常，请稍后尝试");
                }
            }
        });
    }

    /**
     * Returns null for a null or empty map, so callers must check for it. Otherwise it copies the
     * entries into a TreeMap ordered by MapKeyComparator. Keys that the comparator treats as equal
     * collapse into one entry.
     */
    public static Map<String, String> sortMapByKey(Map<String, String> oriMap) {

        if (null == oriMap || oriMap.isEmpty()) {
            return null;
        }
        Map<String, String> sortedMap = new TreeMap<String, String>(new MapKeyComparator());
        sortedMap.putAll(oriMap);
        return sortedMap;
    }

    /**
     * Changes the password using user_id and token from preferences and MD5 hashes of the old and
     * new passwords, all four of which are signed. Code "200" gives the body to the listener,
     * other codes toast the server's message, and parse failures are silent.
     */
    public static void updatePass(final Context context, final String pass, final String newPass,
                                  final NameSelectListener listener) {

        RxDialogTool.loadingHttp(context);

        String user_id = SpUtils.getString(context, "user_id");
        String oldPassENCODE = "";
        String newPassENCODE = "";
        MD5Util md5 = new MD5Util();
        // If a hash throws, that value and any not yet computed stay empty, and getSign leaves
        // those pairs out.
        try {
            oldPassENCODE = md5.createMD5(pass);
            newPassENCODE = md5.createMD5(newPass);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Map<String, String> map = new HashMap<>();
        // The token is read here and again for the params, so both reads must return the same
        // value for the signature to match.
        map.put("token", SpUtils.getString(context, "token"));
        map.put("user_id", user_id);
        map.put("old_pass", oldPassENCODE);
        map.put("new_pass", newPassENCODE);
        String sign = getSign(map);

        PostRequest<String> request = OkGo.<String>post(ApiUrls.URL_UPDATE_PASS)
                .cacheTime(3000L)
                .params("token", SpUtils.getString(context, "token"))
                .params("user_id", user_id)
                .params("old_pass", oldPassENCODE)
                .params("new_pass", newPassENCODE)
                .params("sign", sign);

        request.execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                RxDialogTool.loadingHttpCancel();
            }

            @Override
            public void onSuccess(Response<String> response) {
                RxDialogTool.loadingHttpCancel();
                if (response.isSuccessful()) {
                    LoggerUtils.json(response.body()); {

                        try {
                            JSONObject object = new JSONObject(response.body());
                            String code = object.getString("code");
                            if ("200".equals(code)) {
                                listener.onNameSelected(response.body());
                            } else {
                                ToastUtils.show(object.getString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * Posts one log file as the multipart "logs" part, with a signature built from an empty map,
     * so the file is not covered by it. On HTTP success it appends the file name to the "LOGS"
     * preference, which initUploadLogs reads to skip files already uploaded.
     */
    public static synchronized void uploadUrl(final Context context, final File file) {

        String url = ApiUrls.URL_UPLOAD_LOGS;
        Map<String, String> map = new HashMap<>();
        String sign = getSign(map);

        PostRequest<String> request = OkGo.<String>post(url)
                .params("logs", file)
                .params("sign", sign);

        request.execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<String> response) {

                LoggerUtils.logD("URL_UPLOAD_LOGS", response.body());
                if (response.isSuccessful()) {
                    // remember uploaded log files, separated by ';'
                    String logs = SpUtils.readString(context, "LOGS");
                    // The first name gets no leading ';', so the stored string grows as "x.txt",
                    // then "x.txt;y.txt".
                    if (StringUtils.isEmpty(logs)) {
                        logs += file.getName();
                    } else {
                        logs += ";" + file.getName();
                    }
                    SpUtils.writeString(context, "LOGS", logs);
                }
            }
        });
    }
}
