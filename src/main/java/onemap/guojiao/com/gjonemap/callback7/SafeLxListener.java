/*
 * Single-method callback that hands over the chosen maintain_safe ModelLx.
 */
package onemap.guojiao.com.gjonemap.callback7;

import onemap.peldavio.com.gjonemap.maintain_safe.model.ModelLx;

public interface SafeLxListener {
    void onLxSelected(ModelLx item);
}
