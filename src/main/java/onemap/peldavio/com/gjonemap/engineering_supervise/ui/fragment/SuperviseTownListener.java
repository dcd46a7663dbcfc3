/*
 * Single-select dialog callback for picking a town. On binding, it fills the dialog with the
 * fragment's townOptions and a title. On a pick, it copies that option's name to townText and its
 * id and name into jdModel. It reads the fragment's fields directly, so townOptions must be filled
 * before the dialog binds.
 */
package onemap.peldavio.com.gjonemap.engineering_supervise.ui.fragment;

import onemap.peldavio.com.gjonemap.dialogcallback.listener.SingleSelectListener;
import onemap.peldavio.com.gjonemap.dialog.adapter.AdapterBaseSelect;
import onemap.peldavio.com.gjonemap.dialog.model.BaseModel;
import onemap.peldavio.com.gjonemap.dialog.ui.BaseSelectDialog;

class SuperviseTownListener implements SingleSelectListener
{
    final BaseSelectDialog dialog;
    final EngineeringSuperviseMainFragment fragment;
    SuperviseTownListener(EngineeringSuperviseMainFragment engineeringSuperviseMainFragment, BaseSelectDialog baseSelectDialog)
    {
        this.fragment = engineeringSuperviseMainFragment;
        this.dialog = baseSelectDialog;
    }

    @Override
    public void onIndexSelected(int i)
    {
        // The index i refers to townOptions as handed to the dialog at bind time, so reordering
        // that list in between would map i to a different town.
        this.fragment.townText.setText(this.fragment.townOptions.get(i).getName());
        this.fragment.jdModel.setXz_id(this.fragment.townOptions.get(i).getId());
        this.fragment.jdModel.setXz_name(this.fragment.townOptions.get(i).getName());
    }

    @Override
    public void onAdapterBound(AdapterBaseSelect adapterBaseSelect)
    {
        this.dialog.setItems(this.fragment.townOptions);
        this.dialog.setTitle("所属乡镇");
    }
}
