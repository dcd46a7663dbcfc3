/*
 * Callback that reports an upload outcome as a success or failure string.
 */
package onemap.peldavio.com.gjonemap.callback;

public interface UploadCallback {
    void onSuccess(String result);

    void onFailure(String result);
}
