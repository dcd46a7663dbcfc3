/*
 * Callback for view, edit, delete and submit actions on a ModelMaintainSafeRecordXc. Each method
 * takes the list position and the record object; the record parameter is named callback, but its
 * type is the record model itself.
 */
package onemap.guojiao.com.gjonemap.callback7;

import onemap.peldavio.com.gjonemap.maintain_safe.model.ModelMaintainSafeRecordXc;

public interface SafeRecordXcActionListener {
    void onViewRecordXc(int position, ModelMaintainSafeRecordXc callback);

    void onEditRecordXc(int position, ModelMaintainSafeRecordXc callback);

    void onDeleteRecordXc(int position, ModelMaintainSafeRecordXc callback);

    void onSubmitRecordXc(int position, ModelMaintainSafeRecordXc callback);
}
