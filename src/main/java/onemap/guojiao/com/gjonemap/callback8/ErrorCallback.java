package onemap.guojiao.com.gjonemap.callback8;

/**
 * Result of a request: onMessage gets the response text of a successful call, onError the
 * failure message.
 */
public interface ErrorCallback {
    void onError(String message);

    void onMessage(String message);
}
