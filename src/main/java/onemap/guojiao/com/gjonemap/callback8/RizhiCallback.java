package onemap.guojiao.com.gjonemap.callback8;

import onemap.peldavio.com.gjonemap.road_long.model.ModelRizhi;

/**
 * A diary entry (日志) of the list was chosen.
 */
public interface RizhiCallback {
    void onRizhiLoaded(ModelRizhi rizhi);
}
