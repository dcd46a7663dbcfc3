/*
 * Static helpers that each take a ResponsibleRoutePresenter.ResponsibleRouteCallback together with
 * a message, an error text or a raw route list. The class is final and needs no instance.
 */
package onemap.guojiao.com.gjonemap.presenter;

import java.util.List;

public final class CallbackDispatcher {

    public static void notifyMessage(ResponsibleRoutePresenter.ResponsibleRouteCallback callback, String message) {
    }

    public static void notifyRoutes(ResponsibleRoutePresenter.ResponsibleRouteCallback callback, List routes) {
    }

    public static void notifyError(ResponsibleRoutePresenter.ResponsibleRouteCallback callback, String error) {
    }

    public static void notifyRouteError(ResponsibleRoutePresenter.ResponsibleRouteCallback callback, List routes) {
    }
}
