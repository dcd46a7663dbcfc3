/*
 * Single-select dialog callback for a yes/no question. On binding, it loads the given items into
 * the dialog with a title. On a pick, it shows the chosen name in titleView, stores the chosen id
 * in the fragment's xjModel and toggles detailLayout. The list is raw and each element is cast to
 * BaseModel when read, so elements of any other type fail with a ClassCastException only when a
 * selection is made.
 */
package onemap.peldavio.com.gjonemap.engineering_supervise.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import onemap.peldavio.com.gjonemap.dialogcallback.listener.SingleSelectListener;
import onemap.peldavio.com.gjonemap.dialog.adapter.AdapterBaseSelect;
import onemap.peldavio.com.gjonemap.dialog.model.BaseModel;
import onemap.peldavio.com.gjonemap.dialog.ui.BaseSelectDialog;

class SuperviseYesNoListener implements SingleSelectListener
{
    final BaseSelectDialog dialog;
    final TextView titleView;
    final LinearLayout detailLayout;
    final EngineeringSuperviseMainFragment fragment;
    /**
     * The same list is given to the dialog in onAdapterBound, so a selected index maps straight
     * back into it.
     */
    final List items;
    SuperviseYesNoListener(EngineeringSuperviseMainFragment engineeringSuperviseMainFragment, TextView textView, List list, LinearLayout linearLayout, BaseSelectDialog baseSelectDialog)
    {
        this.fragment= engineeringSuperviseMainFragment;
        this.titleView= textView;
        this.items = list;
        this.detailLayout = linearLayout;
        this.dialog= baseSelectDialog;
    }

    @Override
    public void onIndexSelected(int i)
    {
        this.titleView.setText(((BaseModel)this.items.get(i)).getName());
        // The id, not the display name, is what the model keeps; the visibility test below checks
        // that same id.
        fragment.xjModel.setIs_yesno(((BaseModel)this.items.get(i)).getId());
        // Details are only shown when the answer is "1" (has problems)
        if("1".equals(((BaseModel)this.items.get(i)).getId()))
        {
            this.detailLayout.setVisibility(View.VISIBLE);
        }else{
            this.detailLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAdapterBound(AdapterBaseSelect adapterBaseSelect)
    {
        this.dialog.setItems(this.items);
        this.dialog.setTitle("有无问题");

    }
}
