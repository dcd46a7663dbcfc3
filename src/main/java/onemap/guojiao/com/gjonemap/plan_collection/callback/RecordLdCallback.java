package onemap.guojiao.com.gjonemap.plan_collection.callback;

import onemap.guojiao.com.gjonemap.plan_collection.model.ModelPlanCollectionRecordLd;

/** A row of the record list: its check box toggled, or its audit entry opened. */
public interface RecordLdCallback {
    void onRecordFlagged(int position, Boolean flagged);

    void onRecordLoaded(ModelPlanCollectionRecordLd record);
}
