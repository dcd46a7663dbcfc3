/*
 * Callback that reports a chosen ModelLx and any change to a search keyword.
 */
package onemap.guojiao.com.gjonemap.callback6;

import onemap.peldavio.com.gjonemap.common.entity.ModelLx;

public interface LxListener {
    void onLxSelected(ModelLx item);

    void onKeywordChanged(String keyword);
}
