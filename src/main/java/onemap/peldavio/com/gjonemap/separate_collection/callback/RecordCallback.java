/*
 * Callback interface whose methods hand over a ModelSeparateCollectionRecord for a click or a
 * delete, or a position and a Boolean to setChecked.
 */
package onemap.peldavio.com.gjonemap.separate_collection.callback;

import onemap.peldavio.com.gjonemap.separate_collection.model.ModelSeparateCollectionRecord;

public interface RecordCallback {
    void onRecordClick(ModelSeparateCollectionRecord separate);
    void setChecked(int position, Boolean isClick);
    void onRecordDelete(ModelSeparateCollectionRecord separate);
}
