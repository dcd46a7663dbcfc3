/*
 * Callback that delivers one loaded DkDcCgInfo model to its listener.
 */
package onemap.peldavio.com.gjonemap.ferry.callback;

import onemap.guojiao.com.gjonemap.ferry_gx.model.DkDcCgInfo;

public interface FerryDcCgListener {
    void onDcCgLoaded(DkDcCgInfo model);
}
