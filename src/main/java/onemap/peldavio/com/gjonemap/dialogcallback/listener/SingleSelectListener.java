/*
 * Callbacks for a single-select list typed by a BaseModel subtype. One passes the chosen index;
 * the other passes the AdapterBaseSelect of that same type.
 */
package onemap.peldavio.com.gjonemap.dialogcallback.listener;

import onemap.peldavio.com.gjonemap.dialog.adapter.AdapterBaseSelect;
import onemap.peldavio.com.gjonemap.dialog.model.BaseModel;

public interface SingleSelectListener<T extends BaseModel> {

    public void onIndexSelected(int index);

    public void onAdapterBound(final AdapterBaseSelect<T> adapter);

}
