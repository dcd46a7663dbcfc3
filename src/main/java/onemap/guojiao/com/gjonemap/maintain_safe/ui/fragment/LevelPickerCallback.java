/*
 * Drives the task-level single-select dialog from a list that the caller passes in, not from
 * fragment state. The list shown in onAdapterBound is the same one read in onIndexSelected, so a
 * chosen position maps straight back to the displayed item.
 */
package onemap.guojiao.com.gjonemap.maintain_safe.ui.fragment;

import android.widget.TextView;

import java.util.List;

import onemap.peldavio.com.gjonemap.dialog.adapter.AdapterBaseSelect;
import onemap.peldavio.com.gjonemap.dialog.model.BaseModel;
import onemap.peldavio.com.gjonemap.dialog.ui.BaseSelectDialog;
import onemap.peldavio.com.gjonemap.dialogcallback.listener.SingleSelectListener;
import onemap.peldavio.com.gjonemap.maintain_safe.ui.fragment.MaintainSafeMainMainFragment;

/**
 * Fills the task-level picker from list and writes the chosen item's name to both textView and the
 * fragment's record level.
 */
public class LevelPickerCallback  implements SingleSelectListener {
    final MaintainSafeMainMainFragment fragment;
    final TextView textView;
    final List list;
    final BaseSelectDialog dialog;
    public LevelPickerCallback(MaintainSafeMainMainFragment fragment, TextView textView,List list,BaseSelectDialog dialog) {
        this.fragment=fragment;
        this.textView=textView;
        this.list=list;
        this.dialog=dialog;
    }


    @Override
    public void onIndexSelected(int Index) {
        // Each element is cast to BaseModel, so a list holding anything else throws
        // ClassCastException when that item is picked.
        textView.setText(((BaseModel)list.get(Index)).getName());
        // Only the item's name is stored as the level; no id is recorded.
        fragment.record.setLevel_type(((BaseModel)list.get(Index)).getName());
    }

    @Override
    public void onAdapterBound(AdapterBaseSelect adapter) {
        dialog.setItems(list);
        dialog.setTitle("任务级别");

    }
}
