/*
 * Declares the four actions on an assess record, each passed an int position and the record it
 * concerns.
 */
package onemap.peldavio.com.gjonemap.callback2;

import onemap.peldavio.com.gjonemap.assess.model.ModelAssessRecord;

public interface AssessRecordListener {
    void onDetailClick(int position, ModelAssessRecord record);
    void onViewClick(int position, ModelAssessRecord record);
    void onEditClick(int position, ModelAssessRecord record);
    void onDeleteClick(int position, ModelAssessRecord record);
}
