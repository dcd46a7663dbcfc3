package onemap.guojiao.com.gjonemap.callback7;

/**
 * Pairs onSuccess with onError, as the callback6 interface of this name does.
 */
public interface StringSuccessListener {
    void onSuccess(String msg);

    void onError(String message);
}
