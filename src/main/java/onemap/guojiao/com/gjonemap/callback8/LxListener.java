package onemap.guojiao.com.gjonemap.callback8;

import onemap.guojiao.com.gjonemap.road_long.model.ModelLx;

/**
 * A route (路线) of the list was chosen.
 */
public interface LxListener {
    void onLxChanged(ModelLx lx);
}
