package onemap.guojiao.com.gjonemap.plan_report.callback;

import onemap.peldavio.com.gjonemap.plan_report.model.ModelFindLD;

/**
 * The four buttons of a collected road-section record in the record list; each reports the
 * record and its position.
 */
public interface FindLdCallback {
    void onLdChanged(int position, ModelFindLD record);

    void onLdSelected(int position, ModelFindLD record);

    void onLdRemoved(int position, ModelFindLD record);

    void onLdLocated(int position, ModelFindLD record);
}
