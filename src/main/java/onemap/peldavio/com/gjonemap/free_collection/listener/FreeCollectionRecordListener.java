/*
 * Callback for a record's checked state changing at a list position, and for one record being
 * selected.
 */
package onemap.peldavio.com.gjonemap.free_collection.listener;

import onemap.peldavio.com.gjonemap.free_collection.model.ModelFreeCollectionRecord;

public interface FreeCollectionRecordListener {
    void onRecordToggled(int position, Boolean checked);

    void onRecordSelected(ModelFreeCollectionRecord model);
}
