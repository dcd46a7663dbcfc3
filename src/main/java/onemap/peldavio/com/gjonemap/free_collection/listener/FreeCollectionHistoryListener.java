/*
 * Callback that delivers one loaded ModelFreeCollectionRecordHistory model to its listener.
 */
package onemap.peldavio.com.gjonemap.free_collection.listener;

import onemap.peldavio.com.gjonemap.free_collection.model.ModelFreeCollectionRecordHistory;

public interface FreeCollectionHistoryListener {
    void onHistoryLoaded(ModelFreeCollectionRecordHistory model);
}
