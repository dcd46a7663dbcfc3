package onemap.guojiao.com.gjonemap.common.listener;

import onemap.guojiao.com.gjonemap.road_long.model.ModelLx;

/**
 * Route search: a searched keyword (a history label) or a route of the list was chosen.
 */
public interface LxSearchListener {
    void onKeywordSelected(String keyword);

    void onLxSelected(ModelLx lx);
}
