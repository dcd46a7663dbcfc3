/*
 * Segments are delivered as ModelLx, the same type that routes use.
 */
package onemap.guojiao.com.gjonemap.listener.adapter;

import onemap.guojiao.com.gjonemap.maintain.model.ModelLx;

/**
 * 路段列表的点击
 */
public interface LdClickListener {
    void onLdClick(ModelLx ld);
}
