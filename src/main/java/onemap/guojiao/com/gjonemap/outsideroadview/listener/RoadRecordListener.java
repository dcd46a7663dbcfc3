package onemap.guojiao.com.gjonemap.outsideroadview.listener;

import onemap.peldavio.com.gjonemap.outside_road.model.ModelLd;

/** A road chosen from the near or history list of the search panel. */
public interface RoadRecordListener {
    void onRoadSelected(ModelLd road);
}
