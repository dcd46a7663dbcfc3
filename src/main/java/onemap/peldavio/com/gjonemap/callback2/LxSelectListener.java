/*
 * Receives the single ModelLx value passed when a selection is reported.
 */
package onemap.peldavio.com.gjonemap.callback2;

import onemap.peldavio.com.gjonemap.assess.model.ModelLx;

public interface LxSelectListener {
    void onLxSelected(ModelLx lx);
}
