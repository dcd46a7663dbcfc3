/*
 * Callback for the problem-type pick dialog. When the adapter binds, it loads the type list and
 * title into the dialog. When a row is chosen, it shows that type's name, stores its id on the
 * fragment's photo, and then shows or hides a layout depending on that id.
 */
package onemap.guojiao.com.gjonemap.anytime_photo.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import onemap.peldavio.com.gjonemap.dialog.adapter.AdapterBaseSelect;
import onemap.peldavio.com.gjonemap.dialog.model.BaseModel;
import onemap.peldavio.com.gjonemap.dialog.ui.BaseSelectDialog;
import onemap.peldavio.com.gjonemap.dialogcallback.listener.SingleSelectListener;
import onemap.peldavio.com.gjonemap.anytime_photo.ui.fragment.AnytimePhotoMainFragment;

public class ProblemTypeSelectListener implements SingleSelectListener {
    final AnytimePhotoMainFragment fragment;
    final TextView typeSelect;
    /**
     * Raw list; each element is cast to BaseModel when read, so any other element type throws
     * ClassCastException.
     */
    final List types;
    final RelativeLayout lxbZhLayout;
    final BaseSelectDialog typeSelectDialog;

    public ProblemTypeSelectListener(AnytimePhotoMainFragment fragment, TextView textView, List list, RelativeLayout relativeLayout, BaseSelectDialog baseSelectDialog) {
        this.fragment = fragment;
        typeSelect = textView;
        types = list;
        lxbZhLayout = relativeLayout;
        typeSelectDialog = baseSelectDialog;
    }

    @Override
    public void onIndexSelected(int index) {
        typeSelect.setText(((BaseModel) types.get(index)).getName());
        fragment.photo.setType(((BaseModel) types.get(index)).getId());
        // Ids "1", "5" and "6" show the layout; any other id, null included, hides it. Picking id
        // "5" gives VISIBLE, id "2" gives GONE.
        if ("1".equals(fragment.photo.getType())
                || "5".equals(fragment.photo.getType()) || "6".equals(fragment.photo.getType()))
            lxbZhLayout.setVisibility(View.VISIBLE);
        else
            lxbZhLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAdapterBound(AdapterBaseSelect adapter) {
        typeSelectDialog.setItems(types);
        typeSelectDialog.setTitle("问题类型");
    }
}
