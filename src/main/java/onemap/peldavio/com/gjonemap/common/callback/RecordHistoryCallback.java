/*
 * Declares the callback that hands over a disaster-risk record history once it has been loaded.
 */
package onemap.peldavio.com.gjonemap.common.callback;

import onemap.peldavio.com.gjonemap.disaster_risk.model.ModelDisasterRiskRecordHistory;

public interface RecordHistoryCallback {
    public void onHistoryLoaded(ModelDisasterRiskRecordHistory history);
}
