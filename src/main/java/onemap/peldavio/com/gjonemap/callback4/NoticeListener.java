/*
 * Callback reporting a click on a ModelNotice.
 */
package onemap.peldavio.com.gjonemap.callback4;

import onemap.peldavio.com.gjonemap.construct.model.ModelNotice;

public interface NoticeListener {
    public void onNoticeClicked(ModelNotice record);
}
