package onemap.peldavio.com.gjonemap.callback2;

/**
 * Callback interface that reports a result as a String value.
 */
public interface ResultCallback {
    void onSuccess(String value);
    /**
     * Failure also carries a String, so error text reaches the caller the same way a result does.
     */
    void onFailure(String value);
}
