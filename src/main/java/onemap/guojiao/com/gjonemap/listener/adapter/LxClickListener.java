/*
 * Passes the tapped route's ModelLx to the implementing screen.
 */
package onemap.guojiao.com.gjonemap.listener.adapter;

import onemap.guojiao.com.gjonemap.maintain.model.ModelLx;

/**
 * 路线列表的点击
 */
public interface LxClickListener {
    void onLxClick(ModelLx lx);
}
