package onemap.guojiao.com.gjonemap.request.model.select;

import java.util.List;

import onemap.peldavio.com.gjonemap.common.entity.BaseEntity;
import onemap.peldavio.com.gjonemap.maintain.model.ModelQlSdDk;

/**
 * Results of the base-data lookups of SelectModel (problem types, units, people, disease types
 * and names; bridges, tunnels and ferries).
 */
public interface SelectContract {

    interface Callback {
        void onStart();

        void onFailure(String message);

        void onSuccess(List<BaseEntity> list);

        void onBridgeTunnelFerrySuccess(List<ModelQlSdDk> list);
    }
}
