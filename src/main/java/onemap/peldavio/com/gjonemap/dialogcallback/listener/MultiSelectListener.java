/*
 * Callbacks for a multiple-select list. One receives a list of BaseMultipleModel items when the
 * selection changes; the other receives the AdapterBaseMultipleSelect once it is bound.
 */
package onemap.peldavio.com.gjonemap.dialogcallback.listener;

import java.util.List;

import onemap.peldavio.com.gjonemap.dialog.adapter.AdapterBaseMultipleSelect;
import onemap.peldavio.com.gjonemap.dialog.model.BaseMultipleModel;

public interface MultiSelectListener {
    public void onSelectionChanged(List<BaseMultipleModel> list);

    public void onAdapterBound(final AdapterBaseMultipleSelect adapter);
}
