/*
 * Opens a BaseSelectDialog when the bound text view is clicked. The dialog gets a select listener
 * that reads the fragment, target view and item list back from this object. It is shown through
 * the fragment's activity's support fragment manager, tagged with the dialog class's simple name.
 */
package onemap.guojiao.com.gjonemap.outside_road.ui.fragment;

import android.view.View;
import android.widget.TextView;

import java.util.List;

import onemap.peldavio.com.gjonemap.dialog.ui.BaseSelectDialog;

/**
 * 附属物类型选择框的点击事件
 */
class AttachmentTypeClickListener implements View.OnClickListener {
    final OutsideRoadMainFragment fragment;

    final TextView textView;

    final List list;

    AttachmentTypeClickListener(final OutsideRoadMainFragment fragment, final TextView textView, final List list) {
        this.fragment = fragment;
        this.list = list;
        this.textView = textView;

    }

    @Override
    public void onClick(View v) {
        // A new dialog is built on every click, so no selection state carries over between
        // openings.
        BaseSelectDialog dialog = new BaseSelectDialog();
        dialog.setSelectCallback(new AttachmentTypeSelectListener(this, dialog));
        dialog.show(
                fragment.activity.getSupportFragmentManager(),
                BaseSelectDialog.class.getSimpleName());
    }
}
