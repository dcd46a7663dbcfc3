package onemap.guojiao.com.gjonemap.callback6;

/**
 * Unlike the callback7 interface of the same name, this one pairs onSuccess with onStarted instead
 * of onError.
 */
public interface StringSuccessListener {
    void onSuccess(String msg);     // 成功回调，带字符串参数

    void onStarted(String keyword);
}
