/*
 * Callbacks for the life of a ModelConstructRecord: added, updated, deleted and submitted. Each
 * passes the record with its position so the caller can refresh that one row.
 */
package onemap.peldavio.com.gjonemap.callback4;

import onemap.peldavio.com.gjonemap.construct.model.ModelConstructRecord;

public interface ConstructRecordListener {

    public void onRecordAdded(final int position, final ModelConstructRecord record);

    public void onRecordUpdated(final int position, final ModelConstructRecord record);

    public void onRecordDeleted(final int position, final ModelConstructRecord record);

    public void onRecordSubmitted(final int position, final ModelConstructRecord record);
}
