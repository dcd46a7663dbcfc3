package onemap.guojiao.com.gjonemap.listener.adapter;

import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainRecord;

/**
 * 问题记录列表的操作：详情、编辑、删除与整行点击
 */
public interface MaintainRecordClickListener {
    void onDetailClick(int position, ModelMaintainRecord record);

    void onEditClick(int position, ModelMaintainRecord record);

    void onDeleteClick(int position, ModelMaintainRecord record);

    void onItemClick(int position, ModelMaintainRecord record);
}
