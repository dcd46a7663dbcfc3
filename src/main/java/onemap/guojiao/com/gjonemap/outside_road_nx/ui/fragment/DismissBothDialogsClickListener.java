/*
 * A debounced click handler that only closes the two dialogs it holds, the confirmation dialog
 * first, and leaves the fragment's state untouched.
 */
package onemap.guojiao.com.gjonemap.outside_road_nx.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import onemap.peldavio.com.gjonemap.view.CommonDialog;

import tools.guojiao.com.gjui.view.dialog.ConfirmDialog;

class DismissBothDialogsClickListener extends DebouncingOnClickListener {
  final ConfirmDialog dialog;
  final CommonDialog commonDialog;

  DismissBothDialogsClickListener(OutSideRoadNxMainFragment target, ConfirmDialog dialog,
      CommonDialog commonDialog) {
    this.dialog = dialog;
    this.commonDialog = commonDialog;
  }

  @Override
  public void doClick(View v) {
    // Unlike ConfirmDialogClickListener, nothing is reset here.
    dialog.dismiss();
    commonDialog.dismiss();
  }
}
