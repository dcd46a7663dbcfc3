// Stand-in for OkGo 3 (com.lzy.okgo): a request being built; execute sends it through okhttp.
package com.lzy.okgo.request.base;

import android.os.Handler;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected Object tag;
    protected final LinkedHashMap<String, List<String>> params = new LinkedHashMap<>();
    protected final LinkedHashMap<String, String> headers = new LinkedHashMap<>();

    public Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** How long a cached answer stays valid, in ms; there is no cache (CacheMode.NO_CACHE). */
    public R cacheTime(long cacheTime) {
        // The argument is dropped, unlike OkGo, which stores it so its cache modes can judge
        // whether a cached answer is still valid.
        return (R) this;
    }

    public R headers(String key, String value) {
        if (key != null && value != null) {
            headers.put(key, value);
        }
        return (R) this;
    }

    /** Sets a parameter; with isReplace false the value is added beside those already there. */
    public R params(String key, String value, boolean... isReplace) {
        if (key == null || value == null) {
            return (R) this;
        }
        boolean replace = isReplace == null || isReplace.length == 0 || isReplace[0];
        List<String> values = params.get(key);
        if (values == null || replace) {
            values = new ArrayList<>();
            params.put(key, values);
        }
        values.add(value);
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, double value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    /** The okhttp request for this method, url and parameters (headers and tag are added by the caller). */
    protected abstract okhttp3.Request.Builder generateRequest() throws IOException;

    public okhttp3.Request toOkHttpRequest() throws IOException {
        okhttp3.Request.Builder builder = generateRequest();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        if (tag != null) {
            builder.tag(tag);
        }
        return builder.build();
    }

    /** Sends the request on okhttp's threads; the callback hears of it on the main thread. */
    public void execute(final Callback<T> callback) {
        final OkGo okGo = OkGo.getInstance();
        final Handler main = okGo.getDelivery();
        final Request<T, R> self = this;
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onStart(self);
            }
        });
        okhttp3.Request request;
        try {
            request = toOkHttpRequest();
        } catch (final Exception e) {
            deliver(main, callback, Response.<T>error(e, null));
            return;
        }
        final int retryCount = okGo.getRetryCount();
        // Unlike OkGo, which wraps the request body to report upload progress to the callback,
        // this sends the body as built and reports no upload progress.
        okGo.getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            private int attempts;

            @Override
            public void onFailure(Call call, IOException e) {
                if (call.isCanceled()) {
                    return;
                }
                // Every IOException is retried here, up to the retry count, by enqueueing a clone
                // of the call with this same callback; OkGo retries only after a socket timeout.
                if (attempts < retryCount) {
                    attempts++;
                    call.clone().enqueue(this);
                    return;
                }
                deliver(main, callback, Response.<T>error(e, null));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                // Any status outside 200 to 299 becomes an error here, and the body is closed
                // unread; OkGo treats only 404 and codes of 500 and up as errors and converts the
                // rest.
                if (!response.isSuccessful()) {
                    response.close();
                    deliver(main, callback, Response.<T>error(
                            new IOException("HTTP " + response.code() + " " + response.message()), response));
                    return;
                }
                try {
                    T body = callback.convertResponse(response);
                    if (call.isCanceled()) {
                        return;
                    }
                    deliver(main, callback, Response.success(body, response));
                } catch (Throwable t) {
                    if (!call.isCanceled()) {
                        deliver(main, callback, Response.<T>error(t, response));
                    }
                }
            }
        });
    }

    private static <T> void deliver(Handler main, final Callback<T> callback, final Response<T> response) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (response.isSuccessful()) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
                callback.onFinish();
            }
        });
    }
}
