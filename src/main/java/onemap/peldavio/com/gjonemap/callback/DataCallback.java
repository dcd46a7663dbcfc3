/*
 * Single-method callback that hands back a string result on success.
 */
package onemap.peldavio.com.gjonemap.callback;

public interface DataCallback {
    void onSuccess(String result);
}
