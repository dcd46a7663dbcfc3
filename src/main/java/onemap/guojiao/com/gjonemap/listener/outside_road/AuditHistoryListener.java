package onemap.guojiao.com.gjonemap.listener.outside_road;

import onemap.peldavio.com.gjonemap.outside_road.model.ModelRecordLdHistory;

/** An audit history entry's phone tapped: the list calls onPhoneClicked, the host implements onHistoryCall. */
public interface AuditHistoryListener {
    void onHistoryCall(ModelRecordLdHistory history);

    default void onPhoneClicked(ModelRecordLdHistory history) {
        onHistoryCall(history);
    }
}
