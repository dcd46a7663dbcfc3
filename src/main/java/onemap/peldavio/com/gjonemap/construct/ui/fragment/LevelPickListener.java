/*
 * Opens a new single-select level dialog on every tap, and hands itself to LevelPickCallback so
 * the selection can reach the fragment, the target TextView and the option list. The dialog is
 * shown through the host activity's support fragment manager, tagged with the dialog class's
 * simple name.
 */
package onemap.peldavio.com.gjonemap.construct.ui.fragment;

import android.view.View;
import android.widget.TextView;

import java.util.List;

import onemap.peldavio.com.gjonemap.dialog.ui.BaseSelectDialog;

class LevelPickListener implements View.OnClickListener {
  LevelPickListener(ConstructMainMainFragment fragment, TextView view, List list) {
    this.fragment = fragment;
    this.view = view;
    this.list = list;
  }

  final ConstructMainMainFragment fragment;

  final TextView view;

  final List list;

  @Override
  public void onClick(View v) {
    BaseSelectDialog s = new BaseSelectDialog<>();
    s.setSelectCallback(new LevelPickCallback(this, s));
    s.show(fragment.activity.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
  }
}
