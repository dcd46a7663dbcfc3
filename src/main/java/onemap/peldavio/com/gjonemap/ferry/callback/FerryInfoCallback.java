/*
 * Callback that hands over one DkInfo result through onInfoReceive.
 */
package onemap.peldavio.com.gjonemap.ferry.callback;

import onemap.peldavio.com.gjonemap.ferry_gx.model.DkInfo;

public interface FerryInfoCallback {

    void onInfoReceive(DkInfo data);

}
