/*
 * Callback with two string-message methods, one for success and one for other messages.
 */
package onemap.peldavio.com.gjonemap.supervise.callback;

public interface SuperviseSuccessListener {
    void onSuccess(String message);

    void onMessage(String message);
}
