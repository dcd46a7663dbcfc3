/*
 * Callback that delivers one loaded DkMtInfo model to its listener.
 */
package onemap.peldavio.com.gjonemap.ferry.callback;

import onemap.peldavio.com.gjonemap.ferry_gx.model.DkMtInfo;

public interface FerryMtInfoListener {
    void onMtInfoLoaded(DkMtInfo model);
}
