/*
 * Callback interface that receives a chosen ModelLd through onSelected.
 */
package onemap.peldavio.com.gjonemap.callback5;

import onemap.peldavio.com.gjonemap.inside_road.model.ModelLd;

public interface ModelLdCallback {
    void onSelected(ModelLd model);
}
