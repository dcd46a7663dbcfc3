/*
 * Confirm-button handler for the third photo slot: it nulls path3 on the CjJdpz record, reloads
 * R.drawable.zhaoji into the image view, and closes the dialog.
 */
package onemap.peldavio.com.gjonemap.plan_project.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;

import com.bumptech.glide.Glide;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.plan_project.model.CjJdpz;

import tools.guojiao.com.gjui.view.dialog.ConfirmDialog;

class ClearPath3Listener extends DebouncingOnClickListener {
  final CjJdpz planPathRecord;

  final ImageView photoView;

  final ConfirmDialog dialog;

  ClearPath3Listener(PlanProjectMainFragment target, CjJdpz planPathRecord,
      ImageView photoView, ConfirmDialog dialog) {
    this.planPathRecord = planPathRecord;
    this.photoView = photoView;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View v) {
    this.planPathRecord.setPath3(null);
    // The record is cleared before the image is swapped, so the record no longer holds the old
    // path once the view shows R.drawable.zhaoji.
    Glide.with(v).load(Integer.valueOf(R.drawable.zhaoji)).into(photoView);
    this.dialog.dismiss();
  }
}
