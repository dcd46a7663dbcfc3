/*
 * Callback that hands one error message string to its listener.
 */
package onemap.peldavio.com.gjonemap.navigation.callback;

public interface ErrorCallback {
    void onError(String errorTip);
}
