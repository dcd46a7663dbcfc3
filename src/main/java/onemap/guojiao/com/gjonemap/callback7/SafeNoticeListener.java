/*
 * Single-method callback that hands over the clicked maintain_safe ModelNotice.
 */
package onemap.guojiao.com.gjonemap.callback7;

import onemap.peldavio.com.gjonemap.maintain_safe.model.ModelNotice;

public interface SafeNoticeListener {
    void onNoticeClick(ModelNotice item);
}
