package onemap.peldavio.com.gjonemap.navigation.callback;

import onemap.guojiao.com.gjonemap.navigation.model.ModelLx;

/**
 * 功能:获取路由规划的回调
 */
public interface NavigationCallback {

    //获取路由规划结果
    void onSuccess(ModelLx modelLx);

    //获取路由规划失败
    void onFailure(String msg);
}
