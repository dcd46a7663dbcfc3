/*
 * Receives forward taps with the record itself, and check-box taps with the row position and the
 * requested check state.
 */
package onemap.peldavio.com.gjonemap.extra_collection.listener;

import onemap.peldavio.com.gjonemap.extra_collection.model.ModelExtraCollectionQlRecord;

public interface RecordActionListener
{
    public void onItemClick(ModelExtraCollectionQlRecord record);

    public void onCheckChanged(int i, Boolean b);
}
