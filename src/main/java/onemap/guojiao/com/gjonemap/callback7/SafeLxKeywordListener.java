/*
 * Callback that reports a chosen maintain_safe ModelLx and changes to a search keyword.
 */
package onemap.guojiao.com.gjonemap.callback7;

import onemap.peldavio.com.gjonemap.maintain_safe.model.ModelLx;

public interface SafeLxKeywordListener {
    void onLxSelected(ModelLx item);
    void onKeywordChanged(String keyword);
}
