/*
 * Callback that delivers one loaded DkInfo model through onInfoLoaded.
 */
package onemap.peldavio.com.gjonemap.ferry.callback;

import onemap.peldavio.com.gjonemap.ferry_gx.model.DkInfo;

public interface FerryInfoListener {
    void onInfoLoaded(DkInfo model);
}
