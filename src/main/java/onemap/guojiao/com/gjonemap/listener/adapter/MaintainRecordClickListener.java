/*
 * Each callback gets both the row position and its record, so the host can update or remove the
 * adapter row by position after acting on the record.
 */
package onemap.guojiao.com.gjonemap.listener.adapter;

import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainRecord;

/**
 * 问题记录列表的操作：整行点击（详情）、上报、编辑与删除
 */
public interface MaintainRecordClickListener {
    void onItemClick(int position, ModelMaintainRecord record);

    void onUploadClick(int position, ModelMaintainRecord record);

    void onEditClick(int position, ModelMaintainRecord record);

    void onDeleteClick(int position, ModelMaintainRecord record);
}
