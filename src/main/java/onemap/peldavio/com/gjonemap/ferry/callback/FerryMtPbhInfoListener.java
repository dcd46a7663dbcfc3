/*
 * Callback that delivers one loaded DkMtPbhInfo model to its listener.
 */
package onemap.peldavio.com.gjonemap.ferry.callback;

import onemap.peldavio.com.gjonemap.ferry_gx.model.DkMtPbhInfo;

public interface FerryMtPbhInfoListener {
    void onMtPbhInfoLoaded(DkMtPbhInfo model);
}
