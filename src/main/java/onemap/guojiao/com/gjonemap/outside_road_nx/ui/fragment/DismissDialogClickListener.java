/*
 * A debounced click handler whose only effect is to close the one confirmation dialog it was
 * given.
 */
package onemap.guojiao.com.gjonemap.outside_road_nx.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import tools.guojiao.com.gjui.view.dialog.ConfirmDialog;

class DismissDialogClickListener extends DebouncingOnClickListener {
  final ConfirmDialog dialog;

  DismissDialogClickListener(OutSideRoadNxMainFragment target, ConfirmDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void doClick(View v) {
    dialog.dismiss();
  }
}
