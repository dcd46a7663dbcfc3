/*
 * Result callback, on top of ResultCallback, whose success and failure methods each carry one
 * string.
 */
package onemap.peldavio.com.gjonemap.callback4;

import onemap.peldavio.com.gjonemap.callback2.ResultCallback;

/**
 * 单字符串输出接口。
 */

public interface StringCallback extends ResultCallback {
    public void onSuccess(String s);

    public void onFailure(String s);
}
