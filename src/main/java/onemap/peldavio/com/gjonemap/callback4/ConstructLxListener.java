/*
 * Callback reporting that the ModelLx in use has changed.
 */
package onemap.peldavio.com.gjonemap.callback4;

import onemap.peldavio.com.gjonemap.construct.model.ModelLx;

public interface ConstructLxListener {
    public void onLxChanged(ModelLx lx);
}
