/*
 * Callback that delivers a whole loaded list of DkInfo models at once.
 */
package onemap.peldavio.com.gjonemap.ferry.callback;

import java.util.List;

import onemap.peldavio.com.gjonemap.ferry_gx.model.DkInfo;

public interface FerryInfoListListener {
    void onInfoListLoaded(List<DkInfo> list);
}
