/*
 * Single-method callback that hands over the ModelMaintainTaskJindu entry that was clicked.
 */
package onemap.guojiao.com.gjonemap.callback6;

import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainTaskJindu;

public interface MaintainTaskProgressListener {
    void onProgressClick(ModelMaintainTaskJindu item);
}
