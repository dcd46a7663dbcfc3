/*
 * Two overloads share one name and are told apart by argument type: a route or a label.
 */
package onemap.guojiao.com.gjonemap.interfaces.callback;

import onemap.guojiao.com.gjonemap.maintain.model.ModelLx;

/**
 * 巡查路线搜索的点击：附近路线列表的一条路线，或搜索历史的一个标签
 */
public interface ItemClickListener {
    void onItemClick(ModelLx lx);

    void onItemClick(String label);
}
