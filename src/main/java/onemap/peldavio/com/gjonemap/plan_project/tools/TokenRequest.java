package onemap.peldavio.com.gjonemap.plan_project.tools;

import android.content.Context;

import com.lzy.okgo.model.Response;

import b.c.a.a_2;
import b.c.a.c.d_2;

import onemap.peldavio.com.gjonemap.tools.LoggerUtils;

import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.callback.StringResultCallback;
import tools.guojiao.com.gjtools.ToastUtils;

public class TokenRequest
{
    /**
     * Sends a GET with the stored "token" as a query parameter plus JSON headers, and reports to
     * callback through either onError or onSuccess.
     */
    public static void getWithToken(Context cxt, String url, final StringResultCallback callback)
    {
        a_2.<String>a(url).params("token", SpUtils.getString(cxt, "token"))
                .headers("Accept", "application/json")
                .headers("Content-Type", "application/json")
                .execute(new d_2()
                {
                    @Override
                    public void a(Response<String> aResponse)
                    {
                        super.a(aResponse);
                        // On this path a toast is shown before the response text is handed to
                        // onError.
                        ToastUtils.show("连接服务器异常");
                        String errorMsg = aResponse.a();
                        callback.onError(errorMsg);
                    }

                    @Override
                    public void b(Response<String> aResponse)
                    {
                        LoggerUtils.logD("ActivityCollect", aResponse.a());
                        // When aResponse.g() is false, the same text goes to onError instead of
                        // onSuccess.
                        if (aResponse.g()) {
                            String result = aResponse.a();
                            callback.onSuccess(result);
                        } else {
                            callback.onError(aResponse.a());
                        }
                    }
                });
    }
}
