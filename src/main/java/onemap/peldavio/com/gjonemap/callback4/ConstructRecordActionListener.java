/*
 * Callback for an action on a ModelConstructRecord, passed with the record's list position.
 */
package onemap.peldavio.com.gjonemap.callback4;

import onemap.peldavio.com.gjonemap.construct.model.ModelConstructRecord;

public interface ConstructRecordActionListener {
    public void onRecordAction(final int position, final ModelConstructRecord record);
}
