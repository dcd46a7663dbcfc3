/*
 * Declares the callback that reports a chosen disaster-risk record and changes to the selection
 * count and edit state.
 */
package onemap.peldavio.com.gjonemap.common.callback;

import onemap.peldavio.com.gjonemap.disaster_risk.model.ModelDisasterRiskRecord;

public interface RecordCallback {
    public void onRecordSelected(ModelDisasterRiskRecord record);

    public void onSelectionChanged(int size, Boolean editing);
}
