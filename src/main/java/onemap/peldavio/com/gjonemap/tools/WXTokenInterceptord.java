/*
 * OkHttp interceptor that checks response bodies for an expired or cancelled session and sends the
 * user back to the login screen. It forwards the request and returns appinfo paths untouched.
 * Other bodies are read into memory and, if they look like a JSON object, checked for code 402 or
 * 403. On either code it stores a prompt under "loginTip", which LoginActicity shows, and restarts
 * the login screen. Reading consumes the body, so the checked response is rebuilt from the saved
 * bytes.
 */
package onemap.peldavio.com.gjonemap.tools;

import android.content.Context;
import android.content.Intent;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import onemap.peldavio.com.gjonemap.ui.LoginActicity;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjui.view.dialog.ConfirmDialog;

/**
 * Token 过期拦截器
 */
public class WXTokenInterceptord implements Interceptor {
    private final Context mContext;
    private ConfirmDialog rxDialogSureCancel;

    public WXTokenInterceptord(Context context) {
        this.mContext = context;
    }

    /**
     * NEW_TASK lets a non-Activity context start the screen, and CLEAR_TASK empties the existing
     * task so Back cannot return to pages of the ended session.
     */
    private void goToLogin() {
        Intent intent = new Intent(mContext, LoginActicity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mContext.startActivity(intent);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response originalResponse = chain.proceed(request);
        String path = request.url().uri().getPath();
        if (path.contains("appinfo")) {
            // appinfo 接口不做检查
            return originalResponse;
        }
        // bytes() drains the body stream, so it cannot be read again downstream; these same bytes
        // feed the rebuilt body below.
        byte[] bytes = originalResponse.body().bytes();
        //服务端返回串
        String json = new String(bytes);
        try {
            if (json.startsWith("{")) {
                JSONObject jsonObject = new JSONObject(json);
                if (jsonObject.has("code")) {
                    int code = jsonObject.getInt("code");
                    // code 为 402 时登录超时，403 时账号已注销，跳转到登录页面
                    if (402 == code) {
                        String msg = "登录已超时，请重新登录";
                        SpUtils.put(mContext, "loginTip", msg);
                        goToLogin();
                    } else if (403 == code) {
                        String msg = "账号已注销，请联系管理员";
                        SpUtils.put(mContext, "loginTip", msg);
                        goToLogin();
                    }
                }
            }

        } catch (JSONException e) {
            // Malformed JSON or a non-numeric code is only logged, and the response still goes
            // back with its content intact.
            e.printStackTrace();
        }


        // 响应体已被读取，用读出的内容重新构建响应
        MediaType mediaType = originalResponse.body().contentType();

        Response.Builder builder = originalResponse.newBuilder();
        builder.body(ResponseBody.create(mediaType, bytes));
        return builder.build();
    }

}
