package onemap.guojiao.com.gjonemap.listener.outside_road;

import onemap.peldavio.com.gjonemap.outside_road.model.ModelOutsideRoadRecordLd;

/** The record list's row listener under the names its host implements. */
public interface RecordActionListener extends onemap.guojiao.com.gjonemap.outsideroadview.listener.RecordActionListener {
    void setItemChecked(int position, Boolean checked);

    void onAuditClick(ModelOutsideRoadRecordLd record);

    @Override
    default void onItemChecked(int position, Boolean checked) {
        setItemChecked(position, checked);
    }

    @Override
    default void onRecordClicked(ModelOutsideRoadRecordLd record) {
        onAuditClick(record);
    }
}
