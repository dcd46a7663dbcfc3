/*
 * Callback interface with one method, onHistoryClick, that hands a
 * ModelSeparateCollectionRecordHistory to the implementer.
 */
package onemap.peldavio.com.gjonemap.separate_collection.callback;

import onemap.peldavio.com.gjonemap.separate_collection.model.ModelSeparateCollectionRecordHistory;

public interface HistoryCallback {
    void onHistoryClick(ModelSeparateCollectionRecordHistory history);
}
