package onemap.guojiao.com.gjonemap.record.listener;

import onemap.peldavio.com.gjonemap.outside_road.model.ModelOutsideRoadRecordLd;

/**
 * A record list's check box: the list reports a tick through onCheckChanged, which the host
 * receives as setItemChecked. The record callbacks are not called by the lists; hosts that keep
 * one leave it empty.
 */
public interface RecordActionListener {
    void setItemChecked(int position, Boolean checked);

    default void onCheckChanged(int position, Boolean checked) {
        setItemChecked(position, checked);
    }

    default void onRecordLoaded(ModelOutsideRoadRecordLd record) {
    }

    default void onRoadRecordLoaded(ModelOutsideRoadRecordLd record) {
    }

    default void onOutsideRoadRecord(ModelOutsideRoadRecordLd record) {
    }
}
