/*
 * Callback that receives the chosen ModelLx item through onItemClick.
 */
package onemap.peldavio.com.gjonemap.callback;

import onemap.peldavio.com.gjonemap.anytime_photo.model.ModelLx;

public interface LxCallback {
    void onItemClick(ModelLx lx);
}
