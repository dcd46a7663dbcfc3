package onemap.guojiao.com.gjonemap.listener.outside_road;

import onemap.peldavio.com.gjonemap.outside_road.model.ModelOutsideRoadRecordLd;

/**
 * What a row of the old road-collection record list reports, its check box and its audit entry:
 * the list calls onItemChecked and onRecordClicked, the host implements setItemChecked and onAuditClick.
 */
public interface RecordActionListener {
    void setItemChecked(int position, Boolean checked);

    void onAuditClick(ModelOutsideRoadRecordLd record);

    default void onItemChecked(int position, Boolean checked) {
        setItemChecked(position, checked);
    }

    default void onRecordClicked(ModelOutsideRoadRecordLd record) {
        onAuditClick(record);
    }
}
