/*
 * Callback through which a push message arrives as a PushMsgBean.
 */
package onemap.peldavio.com.gjonemap.jpush.callback;

import onemap.peldavio.com.gjonemap.jpush.PushMsgBean;

/**
 * description：推送消息监听
 */

public interface PushMsgListener {
    void onPushMessage(PushMsgBean messageBean);
}
