// Stand-in for OkGo 3 (com.lzy.okgo): what a request reports to; all but convertResponse run on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public interface Callback<T> {
    void onStart(Request<T, ? extends Request> request);

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();

    void downloadProgress(Progress progress);

    /** Turns the HTTP answer into T; runs on the network thread. */
    T convertResponse(okhttp3.Response response) throws Throwable;
}
