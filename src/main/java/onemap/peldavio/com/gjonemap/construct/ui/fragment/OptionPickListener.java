/*
 * Opens a new single-select dialog for the yes/no option on every tap, and hands itself to
 * OptionPickCallback so the chosen item can update the fragment's record and the target TextView.
 * The dialog is shown through the host activity's support fragment manager, tagged with the dialog
 * class's simple name.
 */
package onemap.peldavio.com.gjonemap.construct.ui.fragment;

import android.view.View;
import android.widget.TextView;

import java.util.List;

import onemap.peldavio.com.gjonemap.dialog.ui.BaseSelectDialog;

class OptionPickListener implements View.OnClickListener {
  OptionPickListener(ConstructMainMainFragment fragment, TextView view, List list) {
    this.fragment = fragment;
    this.view = view;
    this.list = list;
  }

  final ConstructMainMainFragment fragment;

  final TextView view;

  final List list;

  @Override
  public void onClick(View v) {
    // A new dialog and callback are made on each click, with the callback holding this listener
    // for the view and list.
    BaseSelectDialog baseSelectDialog = new BaseSelectDialog<>();
    baseSelectDialog.setSelectCallback(new OptionPickCallback(this, baseSelectDialog));
    // fragment.activity must be available when the click happens.
    baseSelectDialog.show(fragment.activity.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
  }
}
