package onemap.guojiao.com.gjonemap.callback8;

import onemap.peldavio.com.gjonemap.road_long.model.ModelDynamic;

/**
 * A dynamic (动态) of the list was chosen.
 */
public interface DynamicCallback {
    void onDynamicLoaded(ModelDynamic dynamic);
}
