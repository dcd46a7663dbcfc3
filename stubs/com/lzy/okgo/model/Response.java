// Stand-in for OkGo 3 (com.lzy.okgo): the outcome of one request, converted body or exception.
package com.lzy.okgo.model;

import okhttp3.Headers;

public final class Response<T> {
    private T body;
    private Throwable exception;
    private okhttp3.Response rawResponse;

    public static <T> Response<T> success(T body, okhttp3.Response rawResponse) {
        Response<T> response = new Response<>();
        response.body = body;
        response.rawResponse = rawResponse;
        return response;
    }

    public static <T> Response<T> error(Throwable exception, okhttp3.Response rawResponse) {
        Response<T> response = new Response<>();
        response.exception = exception;
        response.rawResponse = rawResponse;
        return response;
    }

    public T body() {
        return body;
    }

    /** True when the request got an answer that was converted without error. */
    public boolean isSuccessful() {
        return exception == null;
    }

    public Headers headers() {
        return rawResponse == null ? null : rawResponse.headers();
    }

    public Throwable getException() {
        return exception;
    }
}
