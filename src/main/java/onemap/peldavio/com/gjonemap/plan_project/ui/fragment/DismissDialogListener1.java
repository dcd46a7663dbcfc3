/*
 * Click handler that only closes the ConfirmDialog it was given. It leaves every record and view
 * unchanged, and rapid repeat clicks are debounced.
 */
package onemap.peldavio.com.gjonemap.plan_project.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import tools.guojiao.com.gjui.view.dialog.ConfirmDialog;

class DismissDialogListener1 extends DebouncingOnClickListener {
  final ConfirmDialog dialog;

  DismissDialogListener1(PlanProjectMainFragment target, ConfirmDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void doClick(View v) {
    this.dialog.dismiss();
  }
}
