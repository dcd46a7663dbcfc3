/*
 * Wires MaintainWorkRecordDetailActivity's view fields and its onViewClicked handler to a root
 * view. The constructor resolves each field by id and puts a debounced click listener on seven
 * views: the two voice-play icons, the daiban, report, assigned and jieban blocks, and the back
 * image. A view that is both a field and a click target is looked up once and then cast. Every
 * clickable view is also kept here so unbind can remove its listener. unbind nulls each activity
 * field and each listener, and it fails if called twice.
 */
package onemap.peldavio.com.gjonemap.maintain.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import onemap.peldavio.com.gjonemap.R;

public class MaintainWorkRecordDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the binding as released.
   */
  private MaintainWorkRecordDetailActivity target;

  /**
   * Each of these seven views holds one click listener that unbind must detach; footerView is the
   * img_back view.
   */
  private View voicePlayView;

  private View jiebanVoicePlayView;

  private View daibanView;

  private View reportView;

  private View assignedView;

  private View jiebanView;

  private View footerView;

  /**
   * Runs on the UI thread. source must be the inflated layout containing every id below, because
   * each lookup is required and throws IllegalStateException if the id is missing.
   */
  @UiThread
  public MaintainWorkRecordDetailActivity_ViewBinding(final MaintainWorkRecordDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Banner comes from the com.youth.banner library; the lookup also checks that the view has
    // that class.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tv_collect_time = Utils.findRequiredViewAsType(source, R.id.tv_collect_time, "field 'tv_collect_time'", TextView.class);
    target.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", TextView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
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
    target.z_voice_play = Utils.findRequiredViewAsType(source, R.id.z_voice_play, "field 'z_voice_play'", LinearLayout.class);
    // A view that is both a field and a click target is fetched once with findRequiredView.
    // castView then checks it is an ImageView, and the same reference is stored for listener
    // removal. The description names both uses, so an error for a missing id reports both.
    view = Utils.findRequiredView(source, R.id.iv_voice_play, "field 'iv_voice_play' and method 'onViewClicked'");
    target.iv_voice_play = Utils.castView(view, R.id.iv_voice_play, "field 'iv_voice_play'", ImageView.class);
    voicePlayView = view;
    // All seven listeners call the same onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.z_remark = Utils.findRequiredViewAsType(source, R.id.z_remark, "field 'z_remark'", LinearLayout.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.z_jieban_all = Utils.findRequiredViewAsType(source, R.id.z_jieban_all, "field 'z_jieban_all'", LinearLayout.class);
    target.z_jieban_content = Utils.findRequiredViewAsType(source, R.id.z_jieban_content, "field 'z_jieban_content'", LinearLayout.class);
    target.z_jieban_img = Utils.findRequiredViewAsType(source, R.id.z_jieban_img, "field 'z_jieban_img'", LinearLayout.class);
    target.tv_jieban_content = Utils.findRequiredViewAsType(source, R.id.tv_jieban_content, "field 'tv_jieban_content'", TextView.class);
    target.z_jieban_voice = Utils.findRequiredViewAsType(source, R.id.z_jieban_voice, "field 'z_jieban_voice'", LinearLayout.class);
    // The jieban voice icon is bound the same way as the first voice icon: one lookup, a cast to
    // ImageView, and a kept reference.
    view = Utils.findRequiredView(source, R.id.iv_jieban_voice_play, "field 'iv_jieban_voice_play' and method 'onViewClicked'");
    target.iv_jieban_voice_play = Utils.castView(view, R.id.iv_jieban_voice_play, "field 'iv_jieban_voice_play'", ImageView.class);
    jiebanVoicePlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerview_jieban_img = Utils.findRequiredViewAsType(source, R.id.recyclerview_jieban_img, "field 'recyclerview_jieban_img'", RecyclerView.class);
    target.ll_work_record_detail = Utils.findRequiredViewAsType(source, R.id.ll_work_record_detail, "field 'll_work_record_detail'", LinearLayout.class);
    // The daiban, report, assigned and jieban blocks are LinearLayouts that act as buttons;
    // castView throws if the layout gives them another type.
    view = Utils.findRequiredView(source, R.id.z_work_record_detail_daiban, "field 'z_work_record_detail_daiban' and method 'onViewClicked'");
    target.z_work_record_detail_daiban = Utils.castView(view, R.id.z_work_record_detail_daiban, "field 'z_work_record_detail_daiban'", LinearLayout.class);
    daibanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.z_work_record_detail_report, "field 'z_work_record_detail_report' and method 'onViewClicked'");
    target.z_work_record_detail_report = Utils.castView(view, R.id.z_work_record_detail_report, "field 'z_work_record_detail_report'", LinearLayout.class);
    reportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.z_work_record_detail_assigned, "field 'z_work_record_detail_assigned' and method 'onViewClicked'");
    target.z_work_record_detail_assigned = Utils.castView(view, R.id.z_work_record_detail_assigned, "field 'z_work_record_detail_assigned'", LinearLayout.class);
    assignedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.z_work_record_detail_jieban, "field 'z_work_record_detail_jieban' and method 'onViewClicked'");
    target.z_work_record_detail_jieban = Utils.castView(view, R.id.z_work_record_detail_jieban, "field 'z_work_record_detail_jieban'", LinearLayout.class);
    jiebanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // img_back is click-only: no activity field receives it, so the reference kept here is the
    // only way to clear its listener.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    footerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintainWorkRecordDetailActivity target = this.target;
    // A second release throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the activity's references to views of the released layout.
    target.banner = null;
    target.tv_collect_time = null;
    target.tv_position = null;
    target.tv_total = null;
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
    target.z_voice_play = null;
    target.iv_voice_play = null;
    target.z_remark = null;
    target.tv_remark = null;
    target.z_jieban_all = null;
    target.z_jieban_content = null;
    target.z_jieban_img = null;
    target.tv_jieban_content = null;
    target.z_jieban_voice = null;
    target.iv_jieban_voice_play = null;
    target.recyclerview_jieban_img = null;
    target.ll_work_record_detail = null;
    target.z_work_record_detail_daiban = null;
    target.z_work_record_detail_report = null;
    target.z_work_record_detail_assigned = null;
    target.z_work_record_detail_jieban = null;

    // Detaching the listeners removes the path from each view back to target through
    // onViewClicked.
    voicePlayView.setOnClickListener(null);
    voicePlayView = null;
    jiebanVoicePlayView.setOnClickListener(null);
    jiebanVoicePlayView = null;
    daibanView.setOnClickListener(null);
    daibanView = null;
    reportView.setOnClickListener(null);
    reportView = null;
    assignedView.setOnClickListener(null);
    assignedView = null;
    jiebanView.setOnClickListener(null);
    jiebanView = null;
    footerView.setOnClickListener(null);
    footerView = null;
  }
}
