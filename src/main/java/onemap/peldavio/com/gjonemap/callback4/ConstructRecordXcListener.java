/*
 * Callbacks for the life of a ModelConstructRecordXc: added, updated, deleted and submitted. Each
 * passes the record with its position so the caller can refresh that one row.
 */
package onemap.peldavio.com.gjonemap.callback4;

import onemap.peldavio.com.gjonemap.construct.model.ModelConstructRecordXc;

public interface ConstructRecordXcListener {

    public void onXcAdded(final int position, final ModelConstructRecordXc record);

    public void onXcUpdated(final int position, final ModelConstructRecordXc record);

    public void onXcDeleted(final int position, final ModelConstructRecordXc record);

    public void onXcSubmitted(final int position, final ModelConstructRecordXc record);

}
