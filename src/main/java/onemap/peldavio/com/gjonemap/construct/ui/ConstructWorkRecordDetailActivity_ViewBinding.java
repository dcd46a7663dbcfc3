/*
 * Wires the detail activity's fields and click handler to its inflated views. The constructor
 * looks up each bound id in the source view, stores the typed view in the matching activity field,
 * and attaches a debouncing listener that forwards clicks to onViewClicked. unbind reverses this
 * and clears the target, so a second unbind fails.
 */
package onemap.peldavio.com.gjonemap.construct.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

/**
 * Keeps the target plus every clicked view in its own field so unbind can detach the listeners
 * later.
 */
public class ConstructWorkRecordDetailActivity_ViewBinding implements Unbinder {
  private ConstructWorkRecordDetailActivity target;

  /**
   * Clickable views with no matching activity field (nav back and voice play) exist only here.
   */
  private View viewNavBack;

  private View viewBack;

  private View viewReport;

  private View viewAssigned;

  private View viewDazx;

  private View viewDazxCancel;

  private View viewVoicePlay;

  @UiThread
  public ConstructWorkRecordDetailActivity_ViewBinding(final ConstructWorkRecordDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field when the id is absent from
    // the layout or the view has another type, so the layout must contain all these ids.
    target.tv_collect_time = Utils.findRequiredViewAsType(source, R.id.tv_collect_time, "field 'tv_collect_time'", TextView.class);
    target.tv_xz_name = Utils.findRequiredViewAsType(source, R.id.tv_xz_name, "field 'tv_xz_name'", TextView.class);
    target.tv_lxbm = Utils.findRequiredViewAsType(source, R.id.tv_lxbm, "field 'tv_lxbm'", TextView.class);
    target.tv_ldbm = Utils.findRequiredViewAsType(source, R.id.tv_ldbm, "field 'tv_ldbm'", TextView.class);
    target.tv_zhwz = Utils.findRequiredViewAsType(source, R.id.tv_zhwz, "field 'tv_zhwz'", TextView.class);
    target.tv_bhtype = Utils.findRequiredViewAsType(source, R.id.tv_bhtype, "field 'tv_bhtype'", TextView.class);
    target.tv_bhname = Utils.findRequiredViewAsType(source, R.id.tv_bhname, "field 'tv_bhname'", TextView.class);
    target.tv_wt_type = Utils.findRequiredViewAsType(source, R.id.tv_wt_type, "field 'tv_wt_type'", TextView.class);
    target.tv_jbdw_name = Utils.findRequiredViewAsType(source, R.id.tv_jbdw_name, "field 'tv_jbdw_name'", TextView.class);
    target.tv_done_time = Utils.findRequiredViewAsType(source, R.id.tv_done_time, "field 'tv_done_time'", TextView.class);
    target.z_done_time = Utils.findRequiredViewAsType(source, R.id.z_done_time, "field 'z_done_time'", LinearLayout.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.z_voice_all = Utils.findRequiredViewAsType(source, R.id.z_voice_all, "field 'z_voice_all'", LinearLayout.class);
    target.tv_voice_length = Utils.findRequiredViewAsType(source, R.id.tv_voice_length, "field 'tv_voice_length'", TextView.class);
    target.z_img_all = Utils.findRequiredViewAsType(source, R.id.z_img_all, "field 'z_img_all'", LinearLayout.class);
    target.z_remark = Utils.findRequiredViewAsType(source, R.id.z_remark, "field 'z_remark'", LinearLayout.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.recyclerview_img = Utils.findRequiredViewAsType(source, R.id.recyclerview_img, "field 'recyclerview_img'", RecyclerView.class);
    // For views that are both fields and click targets, the plain view is looked up once, then
    // cast for the field and also given the listener.
    view = Utils.findRequiredView(source, R.id.tv_work_record_detaiil_back, "field 'tv_work_record_detaiil_back' and method 'onViewClicked'");
    target.tv_work_record_detaiil_back = Utils.castView(view, R.id.tv_work_record_detaiil_back, "field 'tv_work_record_detaiil_back'", TextView.class);
    viewBack = view;
    // ButterKnife's DebouncingOnClickListener drops repeated clicks that arrive before the
    // previous one has been handled, then calls the shared onViewClicked, which switches on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_work_record_detaiil_report, "field 'tv_work_record_detaiil_report' and method 'onViewClicked'");
    target.tv_work_record_detaiil_report = Utils.castView(view, R.id.tv_work_record_detaiil_report, "field 'tv_work_record_detaiil_report'", TextView.class);
    viewReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_work_record_detaiil_already_report = Utils.findRequiredViewAsType(source, R.id.tv_work_record_detaiil_already_report, "field 'tv_work_record_detaiil_already_report'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_work_record_detaiil_assigned, "field 'tv_work_record_detaiil_assigned' and method 'onViewClicked'");
    target.tv_work_record_detaiil_assigned = Utils.castView(view, R.id.tv_work_record_detaiil_assigned, "field 'tv_work_record_detaiil_assigned'", TextView.class);
    viewAssigned = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_work_record_detaiil_dazx, "field 'tv_work_record_detaiil_dazx' and method 'onViewClicked'");
    target.tv_work_record_detaiil_dazx = Utils.castView(view, R.id.tv_work_record_detaiil_dazx, "field 'tv_work_record_detaiil_dazx'", TextView.class);
    viewDazx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_work_record_detaiil_dazx_cancel, "field 'tv_work_record_detaiil_dazx_cancel' and method 'onViewClicked'");
    target.tv_work_record_detaiil_dazx_cancel = Utils.castView(view, R.id.tv_work_record_detaiil_dazx_cancel, "field 'tv_work_record_detaiil_dazx_cancel'", TextView.class);
    viewDazxCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description string mentions only the method because nav_back has no field in the
    // activity.
    view = Utils.findRequiredView(source, R.id.nav_back, "method 'onViewClicked'");
    viewNavBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The voice play view is likewise bound only for its click, which onViewClicked turns into the
    // voice dialog when a voice path exists.
    view = Utils.findRequiredView(source, R.id.voice_play, "method 'onViewClicked'");
    viewVoicePlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConstructWorkRecordDetailActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call fail at the check above.
    this.target = null;

    // Nulling the activity's view fields drops its references to the layout's views.
    target.tv_collect_time = null;
    target.tv_xz_name = null;
    target.tv_lxbm = null;
    target.tv_ldbm = null;
    target.tv_zhwz = null;
    target.tv_bhtype = null;
    target.tv_bhname = null;
    target.tv_wt_type = null;
    target.tv_jbdw_name = null;
    target.tv_done_time = null;
    target.z_done_time = null;
    target.tv_content = null;
    target.z_voice_all = null;
    target.tv_voice_length = null;
    target.z_img_all = null;
    target.z_remark = null;
    target.tv_remark = null;
    target.recyclerview_img = null;
    target.tv_work_record_detaiil_back = null;
    target.tv_work_record_detaiil_report = null;
    target.tv_work_record_detaiil_already_report = null;
    target.tv_work_record_detaiil_assigned = null;
    target.tv_work_record_detaiil_dazx = null;
    target.tv_work_record_detaiil_dazx_cancel = null;

    // Removing each listener drops the anonymous listeners that hold the target, then the stored
    // view reference is cleared.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewReport.setOnClickListener(null);
    viewReport = null;
    viewAssigned.setOnClickListener(null);
    viewAssigned = null;
    viewDazx.setOnClickListener(null);
    viewDazx = null;
    viewDazxCancel.setOnClickListener(null);
    viewDazxCancel = null;
    viewNavBack.setOnClickListener(null);
    viewNavBack = null;
    viewVoicePlay.setOnClickListener(null);
    viewVoicePlay = null;
  }
}
