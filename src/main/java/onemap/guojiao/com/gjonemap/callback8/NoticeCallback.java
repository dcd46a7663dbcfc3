package onemap.guojiao.com.gjonemap.callback8;

import onemap.peldavio.com.gjonemap.road_long.model.ModelNotice;

/**
 * A notice of the list was chosen.
 */
public interface NoticeCallback {
    void onNoticeLoaded(ModelNotice notice);
}
