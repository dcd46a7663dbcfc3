package onemap.guojiao.com.gjonemap.callback7;

/**
 * Pairs onSuccess with onError; the callback6 interface of this name has onStarted instead.
 */
public interface StringSuccessListener {
    void onSuccess(String msg);

    void onError(String message);
}
