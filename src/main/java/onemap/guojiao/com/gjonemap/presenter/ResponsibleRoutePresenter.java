/*
 * Presenter that loads the routes tied to a function id. It passes the context, the id and the
 * caller's ResponsibleRouteCallback straight to its own ResponsibleRouteModel. The callback
 * separates a first load from an update, and error from failure, but the model decides which of
 * these is invoked.
 */
package onemap.guojiao.com.gjonemap.presenter;

import android.content.Context;

import java.util.List;

import onemap.peldavio.com.gjonemap.maintain.entity.ResponsibleRoute;
import onemap.peldavio.com.gjonemap.maintain.model.ResponsibleRouteModel;

/**
 * 负责路线的 Presenter。
 */
public class ResponsibleRoutePresenter {

    /**
     * One model per presenter, created at construction and final.
     */
    private final ResponsibleRouteModel model = new ResponsibleRouteModel();

    /**
     * funId is passed to the model as is; nothing here checks or maps its value.
     */
    public void loadResponsibleRoutes(Context context, int funId, ResponsibleRouteCallback callback) {
        model.getResponsibleRouteList(context, funId, callback);
    }

    /**
     * Lists arrive typed as ResponsibleRoute; both message methods take plain text.
     */
    public interface ResponsibleRouteCallback {
        void onRoutesLoaded(List<ResponsibleRoute> routes);
        void onRoutesUpdated(List<ResponsibleRoute> routes);
        void onError(String error);
        void onFailure(String error);
    }
}
