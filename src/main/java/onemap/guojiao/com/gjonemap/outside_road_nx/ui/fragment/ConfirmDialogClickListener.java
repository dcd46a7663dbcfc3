/*
 * A debounced click handler that resets the owning fragment's state and then closes the
 * confirmation dialog and the common dialog it was built with.
 */
package onemap.guojiao.com.gjonemap.outside_road_nx.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import onemap.peldavio.com.gjonemap.view.CommonDialog;

import tools.guojiao.com.gjui.view.dialog.ConfirmDialog;

class ConfirmDialogClickListener extends DebouncingOnClickListener {
  final OutSideRoadNxMainFragment fragment;
  final ConfirmDialog dialog;
  final CommonDialog commonDialog;

  ConfirmDialogClickListener(OutSideRoadNxMainFragment fragment, ConfirmDialog dialog,
      CommonDialog commonDialog) {
    this.fragment = fragment;
    this.dialog = dialog;
    this.commonDialog = commonDialog;
  }

  @Override
  public void doClick(View v) {
    // The reset runs before either dialog closes, so the fragment is already back in its starting
    // state when they disappear.
    fragment.resetState();
    dialog.dismiss();
    commonDialog.dismiss();
  }
}
