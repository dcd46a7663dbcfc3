/*
 * Callback that delivers one loaded DkDcInfo model to its listener.
 */
package onemap.peldavio.com.gjonemap.ferry.callback;

import onemap.guojiao.com.gjonemap.ferry_gx.model.DkDcInfo;

public interface FerryDcListener {
    void onDcLoaded(DkDcInfo model);
}
