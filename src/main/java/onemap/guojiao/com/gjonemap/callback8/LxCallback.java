package onemap.guojiao.com.gjonemap.callback8;

import onemap.peldavio.com.gjonemap.common.entity.ModelLx;

/**
 * A segment (路段) of the list was chosen.
 */
public interface LxCallback {
    void onLxLoaded(ModelLx lx);
}
