/*
 * Callbacks for selecting a ModelLx and for a changed name string.
 */
package onemap.peldavio.com.gjonemap.callback4;

import onemap.peldavio.com.gjonemap.construct.model.ModelLx;

public interface LxListener {
    public void onLxSelected(ModelLx lx);

    public void onLxNameChanged(String name);
}
