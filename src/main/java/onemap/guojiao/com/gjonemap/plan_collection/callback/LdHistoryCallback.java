package onemap.guojiao.com.gjonemap.plan_collection.callback;

import onemap.guojiao.com.gjonemap.plan_collection.model.ModelRecordLdHistory;

/** An entry of a record's audit history tapped (its contact phone). */
public interface LdHistoryCallback {
    void onHistoryLoaded(ModelRecordLdHistory history);
}
