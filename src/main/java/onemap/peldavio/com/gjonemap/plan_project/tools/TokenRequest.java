/*
 * Sends an asynchronous GET through OkGo with the stored token and JSON headers, and routes the
 * response text to a StringSuccessListener. On a transport error it shows a toast and passes the
 * body to onError. On success it logs the body, then sends it to onSuccess or onError depending on
 * isSuccessful.
 */
package onemap.peldavio.com.gjonemap.plan_project.tools;

import android.content.Context;

import com.lzy.okgo.model.Response;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import onemap.peldavio.com.gjonemap.tools.LoggerUtils;

import tools.guojiao.com.gjtools.SpUtils;
import onemap.guojiao.com.gjonemap.callback7.StringSuccessListener;
import tools.guojiao.com.gjtools.ToastUtils;

public class TokenRequest
{
    public static void getWithToken(Context cxt, String url, final StringSuccessListener callback)
    {
        // The token is read from SpUtils under the key "token" on every call, so a token saved
        // later is used by the next request.
        OkGo.<String>get(url).params("token", SpUtils.getString(cxt, "token"))
                .headers("Accept", "application/json")
                .headers("Content-Type", "application/json")
                .execute(new StringCallback()
                {
                    @Override
                    public void onError(Response<String> aResponse)
                    {
                        // The order is the parent handler, then the toast, then the listener's
                        // onError with whatever body the failed response carries.
                        super.onError(aResponse);
                        ToastUtils.show("连接服务器异常");
                        String errorMsg = aResponse.body();
                        callback.onError(errorMsg);
                    }

                    @Override
                    public void onSuccess(Response<String> aResponse)
                    {
                        LoggerUtils.logD("ActivityCollect", aResponse.body());
                        // When aResponse.isSuccessful() is false, the same text goes to onError
                        // instead of onSuccess.
                        if (aResponse.isSuccessful()) {
                            String result = aResponse.body();
                            callback.onSuccess(result);
                        } else {
                            callback.onError(aResponse.body());
                        }
                    }
                });
    }
}
