package onemap.guojiao.com.gjonemap.callback6;

/**
 * Same two callbacks as the callback7 interface of the same name: onSuccess and onError.
 */
public interface StringSuccessListener {
    void onSuccess(String msg);     // 成功回调，带字符串参数

    void onError(String message);
}
