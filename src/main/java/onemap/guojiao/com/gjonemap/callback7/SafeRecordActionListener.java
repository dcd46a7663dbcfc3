/*
 * Callback for four actions on a ModelMaintainSafeRecord: view, edit, delete and submit. Each
 * action passes both the list position and the record, so the caller can locate the row without
 * searching for it.
 */
package onemap.guojiao.com.gjonemap.callback7;

import onemap.peldavio.com.gjonemap.maintain_safe.model.ModelMaintainSafeRecord;

public interface SafeRecordActionListener {
    void onViewRecord(int position, ModelMaintainSafeRecord record);

    void onEditRecord(int position, ModelMaintainSafeRecord record);

    void onDeleteRecord(int position, ModelMaintainSafeRecord record);
    void onSubmitRecord(int position, ModelMaintainSafeRecord record);
}
