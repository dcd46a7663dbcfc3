/*
 * Opens a new single-choice BaseSelectDialog on each click and pairs it with a
 * SelectDialogCallback, which reads this listener's items and target view.
 */
package onemap.peldavio.com.gjonemap.inside_road.ui.fragment;

import android.view.View;
import android.widget.TextView;

import java.util.List;

import onemap.peldavio.com.gjonemap.dialog.ui.BaseSelectDialog;

class SelectDialogClickListener implements View.OnClickListener {
        final InsideRoadMainFragment fragment;
        final TextView targetView;
        final List items;

        SelectDialogClickListener(InsideRoadMainFragment fragment, TextView textView, List list) {
            this.fragment = fragment;
            this.targetView = textView;
            this.items = list;
        }

        @Override
        public void onClick(View view) {
            BaseSelectDialog selectDialog = new BaseSelectDialog<>();
            selectDialog.setSelectCallback(new SelectDialogCallback(this,selectDialog));
            // Shown through the support fragment manager of the fragment's activity, tagged with
            // the dialog class's simple name.
            selectDialog.show(fragment.activity.getSupportFragmentManager(),BaseSelectDialog.class.getSimpleName());

        }
    }
