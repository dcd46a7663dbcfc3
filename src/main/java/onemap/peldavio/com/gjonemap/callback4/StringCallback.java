package onemap.peldavio.com.gjonemap.callback4;

/**
 * 单字符串输出接口。
 */

public interface StringCallback {
    /**
     * Both outcomes carry one String, so only the method called tells them apart.
     */
    public void onSuccess(String s);

    public void onFailure(String s);
}
