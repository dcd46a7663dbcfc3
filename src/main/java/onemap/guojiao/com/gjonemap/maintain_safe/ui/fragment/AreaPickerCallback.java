/*
 * Connects a single-select dialog to the fragment's shared town list. When the adapter is bound,
 * it loads the fragment's areaList into the dialog and sets the title. When an index is chosen, it
 * copies that area's name into typeView and its id and name into the fragment's record.
 */
package onemap.guojiao.com.gjonemap.maintain_safe.ui.fragment;

import onemap.peldavio.com.gjonemap.dialog.adapter.AdapterBaseSelect;
import onemap.peldavio.com.gjonemap.dialog.ui.BaseSelectDialog;
import onemap.peldavio.com.gjonemap.dialogcallback.listener.SingleSelectListener;
import onemap.peldavio.com.gjonemap.maintain_safe.ui.fragment.MaintainSafeMainMainFragment;

public class AreaPickerCallback  implements SingleSelectListener {
    final MaintainSafeMainMainFragment fragment;
    final BaseSelectDialog dialog;
    public AreaPickerCallback(MaintainSafeMainMainFragment fragment, BaseSelectDialog dialog) {
        this.fragment=fragment;
        this.dialog=dialog;

    }


    @Override
    public void onIndexSelected(int Index) {
        // Index refers to the same areaList given to the dialog, so the list must not change
        // between binding and selection.
        fragment.typeView.setText(fragment.areaList.get(Index).getName());
        fragment.record.setXz_id(fragment.areaList.get(Index).getId());
        fragment.record.setXz_name(fragment.areaList.get(Index).getName());
    }

    @Override
    public void onAdapterBound(AdapterBaseSelect adapter) {
        dialog.setItems(fragment.areaList);
        dialog.setTitle("所属乡镇");

    }
}
