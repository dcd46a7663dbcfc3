/*
 * Callback pairing a loaded string result, passed as keyword, with an error message.
 */
package onemap.guojiao.com.gjonemap.callback6;

public interface StringResultListener {
    void onLoaded(String keyword);

    void onError(String message);
}
