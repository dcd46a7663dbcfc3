package onemap.guojiao.com.gjonemap.listener.outside_road;

import onemap.peldavio.com.gjonemap.outside_road.model.ModelRecordLdHistory;

/** The audit history list's listener under the name its host implements. */
public interface AuditHistoryListener extends onemap.guojiao.com.gjonemap.outsideroadview.listener.AuditHistoryListener {
    void onHistoryCall(ModelRecordLdHistory history);

    @Override
    default void onPhoneClicked(ModelRecordLdHistory history) {
        onHistoryCall(history);
    }
}
