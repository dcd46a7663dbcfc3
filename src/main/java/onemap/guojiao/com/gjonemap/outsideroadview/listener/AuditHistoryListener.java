package onemap.guojiao.com.gjonemap.outsideroadview.listener;

import onemap.peldavio.com.gjonemap.outside_road.model.ModelRecordLdHistory;

/** An audit history entry's phone tapped. */
public interface AuditHistoryListener {
    void onPhoneClicked(ModelRecordLdHistory history);
}
