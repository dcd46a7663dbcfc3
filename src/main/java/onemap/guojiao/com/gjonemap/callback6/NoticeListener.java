/*
 * Single-method callback that hands over the ModelNotice entry that was clicked.
 */
package onemap.guojiao.com.gjonemap.callback6;

import onemap.peldavio.com.gjonemap.maintain.model.ModelNotice;

public interface NoticeListener {
    void onNoticeClick(ModelNotice item);
}
