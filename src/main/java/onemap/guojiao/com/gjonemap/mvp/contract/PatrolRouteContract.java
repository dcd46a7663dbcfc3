/*
 * Its only member is RouteListener: success carries the route, and failure carries nothing.
 */
package onemap.guojiao.com.gjonemap.mvp.contract;

import onemap.guojiao.com.gjonemap.maintain.model.PatrolRoute;

/**
 * 巡查路线请求的约定
 */
public interface PatrolRouteContract {

    interface RouteListener {
        void onSuccess(PatrolRoute route);

        void onFail();
    }
}
