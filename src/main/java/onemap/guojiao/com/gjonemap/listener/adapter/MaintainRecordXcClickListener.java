/*
 * The same four actions as the issue-record listener, for ModelMaintainRecordXc rows. Position and
 * record arrive together, so the host does not need to look the record up by index.
 */
package onemap.guojiao.com.gjonemap.listener.adapter;

import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainRecordXc;

/**
 * 巡查记录列表的操作：上报、编辑、删除与整行点击
 */
public interface MaintainRecordXcClickListener {
    void onReportClick(int position, ModelMaintainRecordXc record);

    void onEditClick(int position, ModelMaintainRecordXc record);

    void onDeleteClick(int position, ModelMaintainRecordXc record);

    void onItemClick(int position, ModelMaintainRecordXc record);
}
