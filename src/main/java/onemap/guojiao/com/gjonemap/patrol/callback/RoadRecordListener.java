package onemap.guojiao.com.gjonemap.patrol.callback;

/** The search lists' road listener, under the name the map screen implements. */
public interface RoadRecordListener extends onemap.guojiao.com.gjonemap.outsideroadview.listener.RoadRecordListener {
}
