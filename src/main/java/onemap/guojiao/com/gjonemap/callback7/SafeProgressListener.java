/*
 * Callback for a ModelMaintainTaskJindu entry: a plain click passes only the entry, while an
 * update also passes its list position.
 */
package onemap.guojiao.com.gjonemap.callback7;

import onemap.peldavio.com.gjonemap.maintain_safe.model.ModelMaintainTaskJindu;

public interface SafeProgressListener {
    void onProgressClick(ModelMaintainTaskJindu item);

    void onProgressUpdate(ModelMaintainTaskJindu item, int position);
}
