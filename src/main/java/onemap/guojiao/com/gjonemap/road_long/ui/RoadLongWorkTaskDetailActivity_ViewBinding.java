/*
 * Binds the task detail layout to RoadLongWorkTaskDetailActivity. The constructor looks up each
 * required view in source and stores it in the activity's fields. It also sends clicks from
 * fifteen views to the activity's single onViewClicked(View) method. Each clickable view is also
 * kept in this object's own fields, because unbind() must reach those views later to remove their
 * listeners. unbind() is called once, after the constructor, when the activity drops its views. It
 * nulls every view field it assigned, detaches every listener, and throws if called again.
 */
package onemap.guojiao.com.gjonemap.road_long.ui;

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

/**
 * Holds one activity and fifteen clickable views from construction until unbind().
 */
public class RoadLongWorkTaskDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind() sets it to null, and that null is what marks the binding as
   * already cleared.
   */
  private RoadLongWorkTaskDetailActivity target;

  /**
   * Clickable views are held here and not only on the activity, because most of them (back,
   * refuse, accept and the other action rows) have no activity field at all, yet unbind() still
   * needs them.
   */
  private View viewVoicePlay;

  private View viewRefuseVoicePlay;

  private View viewDoneVoicePlay;

  private View viewDoneRefuserVoicePlay;

  /**
   * Click-only view: no field on the activity points to it, so this is the only reference unbind()
   * has.
   */
  private View viewBack;

  private View viewNewAccept;

  private View viewNewRefuse;

  private View viewAccept;

  private View viewRefuseSuccess;

  private View viewRefuseFailed;

  private View viewRefuseCd;

  private View viewRefuseCdRefuse;

  private View viewCdDone;

  private View viewDoneSuccess;

  private View viewDoneFail;

  /**
   * Must run on the UI thread, with source being a view tree that contains every id below. Each
   * lookup is required, so a missing id or a view of the wrong class throws IllegalStateException
   * whose message carries the quoted field or method text, and no view after that point gets
   * bound.
   */
  @UiThread
  public RoadLongWorkTaskDetailActivity_ViewBinding(final RoadLongWorkTaskDetailActivity target,
      View source) {
    // Kept for unbind(). The listeners below capture the final parameter, not this field, so they
    // keep the activity reachable until they are removed.
    this.target = target;

    // Reused holder for each view that also needs a listener; it is reassigned before every
    // listener block.
    View view;
    // Views that get no listener go through findRequiredViewAsType, which finds and casts in one
    // call.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tv_collect_time = Utils.findRequiredViewAsType(source, R.id.tv_collect_time, "field 'tv_collect_time'", TextView.class);
    target.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", TextView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.tv_xz_name = Utils.findRequiredViewAsType(source, R.id.tv_xz_name, "field 'tv_xz_name'", TextView.class);
    target.tv_level_type = Utils.findRequiredViewAsType(source, R.id.tv_level_type, "field 'tv_level_type'", TextView.class);
    target.tv_jbdw_name = Utils.findRequiredViewAsType(source, R.id.tv_jbdw_name, "field 'tv_jbdw_name'", TextView.class);
    target.tv_ldbm = Utils.findRequiredViewAsType(source, R.id.tv_ldbm, "field 'tv_ldbm'", TextView.class);
    target.tv_zhwz = Utils.findRequiredViewAsType(source, R.id.tv_zhwz, "field 'tv_zhwz'", TextView.class);
    target.tv_done_time = Utils.findRequiredViewAsType(source, R.id.tv_done_time, "field 'tv_done_time'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.z_voice_play = Utils.findRequiredViewAsType(source, R.id.z_voice_play, "field 'z_voice_play'", LinearLayout.class);
    // Found as a plain View first, so the same reference can be cast into the activity's ImageView
    // field and also given a listener.
    view = Utils.findRequiredView(source, R.id.iv_voice_play, "field 'iv_voice_play' and method 'onViewClicked'");
    // castView throws IllegalStateException if the view is not an ImageView.
    target.iv_voice_play = Utils.castView(view, R.id.iv_voice_play, "field 'iv_voice_play'", ImageView.class);
    // Saved so unbind() can call setOnClickListener(null) on it.
    viewVoicePlay = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click has been
    // handled, so a quick double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor forwards the clicked view to this same method, which
        // therefore receives fifteen possible sources.
        target.onViewClicked(v);
      }
    });
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.z_refuse_all = Utils.findRequiredViewAsType(source, R.id.z_refuse_all, "field 'z_refuse_all'", LinearLayout.class);
    target.tv_refuse_reason = Utils.findRequiredViewAsType(source, R.id.tv_refuse_reason, "field 'tv_refuse_reason'", TextView.class);
    target.tv_refuse_dw = Utils.findRequiredViewAsType(source, R.id.tv_refuse_dw, "field 'tv_refuse_dw'", TextView.class);
    target.tv_refuse_time = Utils.findRequiredViewAsType(source, R.id.tv_refuse_time, "field 'tv_refuse_time'", TextView.class);
    target.z_refuse_voice_play = Utils.findRequiredViewAsType(source, R.id.z_refuse_voice_play, "field 'z_refuse_voice_play'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_refuse_voice_play, "field 'iv_refuse_voice_play' and method 'onViewClicked'");
    target.iv_refuse_voice_play = Utils.castView(view, R.id.iv_refuse_voice_play, "field 'iv_refuse_voice_play'", ImageView.class);
    viewRefuseVoicePlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.z_done_all = Utils.findRequiredViewAsType(source, R.id.z_done_all, "field 'z_done_all'", LinearLayout.class);
    target.z_done_content = Utils.findRequiredViewAsType(source, R.id.z_done_content, "field 'z_done_content'", LinearLayout.class);
    target.z_done_img = Utils.findRequiredViewAsType(source, R.id.z_done_img, "field 'z_done_img'", LinearLayout.class);
    target.tv_done_dw = Utils.findRequiredViewAsType(source, R.id.tv_done_dw, "field 'tv_done_dw'", TextView.class);
    target.tv_dw_done_time = Utils.findRequiredViewAsType(source, R.id.tv_dw_done_time, "field 'tv_dw_done_time'", TextView.class);
    target.tv_done_content = Utils.findRequiredViewAsType(source, R.id.tv_done_content, "field 'tv_done_content'", TextView.class);
    target.z_done_voice_play = Utils.findRequiredViewAsType(source, R.id.z_done_voice_play, "field 'z_done_voice_play'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_done_voice_play, "field 'iv_done_voice_play' and method 'onViewClicked'");
    target.iv_done_voice_play = Utils.castView(view, R.id.iv_done_voice_play, "field 'iv_done_voice_play'", ImageView.class);
    viewDoneVoicePlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The done-image list is bound only as a field; its adapter and layout manager are not set
    // here.
    target.recyclerview_done_img = Utils.findRequiredViewAsType(source, R.id.recyclerview_done_img, "field 'recyclerview_done_img'", RecyclerView.class);
    target.z_done_refuser_all = Utils.findRequiredViewAsType(source, R.id.z_done_refuser_all, "field 'z_done_refuser_all'", LinearLayout.class);
    target.z_done_refuser_content = Utils.findRequiredViewAsType(source, R.id.z_done_refuser_content, "field 'z_done_refuser_content'", LinearLayout.class);
    target.tv_done_refuser_dw = Utils.findRequiredViewAsType(source, R.id.tv_done_refuser_dw, "field 'tv_done_refuser_dw'", TextView.class);
    target.tv_done_refuser_time = Utils.findRequiredViewAsType(source, R.id.tv_done_refuser_time, "field 'tv_done_refuser_time'", TextView.class);
    target.tv_done_refuser_content = Utils.findRequiredViewAsType(source, R.id.tv_done_refuser_content, "field 'tv_done_refuser_content'", TextView.class);
    target.z_done_refuser_voice_play = Utils.findRequiredViewAsType(source, R.id.z_done_refuser_voice_play, "field 'z_done_refuser_voice_play'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_done_refuser_voice_play, "field 'iv_done_refuser_voice_play' and method 'onViewClicked'");
    target.iv_done_refuser_voice_play = Utils.castView(view, R.id.iv_done_refuser_voice_play, "field 'iv_done_refuser_voice_play'", ImageView.class);
    viewDoneRefuserVoicePlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These five action rows are bound as fields with no listener.
    target.z_work_task_detail_detail_action = Utils.findRequiredViewAsType(source, R.id.z_work_task_detail_detail_action, "field 'z_work_task_detail_detail_action'", LinearLayout.class);
    target.z_work_task_detail_already_accept = Utils.findRequiredViewAsType(source, R.id.z_work_task_detail_already_accept, "field 'z_work_task_detail_already_accept'", LinearLayout.class);
    target.z_work_task_detail_already_refuse = Utils.findRequiredViewAsType(source, R.id.z_work_task_detail_already_refuse, "field 'z_work_task_detail_already_refuse'", LinearLayout.class);
    target.z_work_task_detail_done = Utils.findRequiredViewAsType(source, R.id.z_work_task_detail_done, "field 'z_work_task_detail_done'", LinearLayout.class);
    target.z_work_task_detail_done_failed = Utils.findRequiredViewAsType(source, R.id.z_work_task_detail_done_failed, "field 'z_work_task_detail_done_failed'", LinearLayout.class);
    // new_accept is the only z_work_task_detail_ row that is both stored on the activity and
    // clickable; every row bound after it is click-only.
    view = Utils.findRequiredView(source, R.id.z_work_task_detail_new_accept, "field 'z_work_task_detail_new_accept' and method 'onViewClicked'");
    target.z_work_task_detail_new_accept = Utils.castView(view, R.id.z_work_task_detail_new_accept, "field 'z_work_task_detail_new_accept'", LinearLayout.class);
    viewNewAccept = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on the description text names only the method, and the found view is kept solely
    // in this object's fields.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.z_work_task_detail_new_refuse, "method 'onViewClicked'");
    viewNewRefuse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.z_work_task_detail_accept, "method 'onViewClicked'");
    viewAccept = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.z_work_task_detail_refuse_success, "method 'onViewClicked'");
    viewRefuseSuccess = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.z_work_task_detail_refuse_failed, "method 'onViewClicked'");
    viewRefuseFailed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.z_work_task_detail_refuse_cd, "method 'onViewClicked'");
    viewRefuseCd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.z_work_task_detail_refuse_cd_refuse, "method 'onViewClicked'");
    viewRefuseCdRefuse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.z_work_task_detail_cd_done, "method 'onViewClicked'");
    viewCdDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.z_work_task_detail_done_success, "method 'onViewClicked'");
    viewDoneSuccess = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.z_work_task_detail_done_fail, "method 'onViewClicked'");
    viewDoneFail = view;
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
    RoadLongWorkTaskDetailActivity target = this.target;
    // A second call finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so this binding stops holding the activity; the local copy is
    // used to null its fields.
    this.target = null;

    // Nulling the activity's view fields lets the view tree be released even while the activity
    // object lives on. Activity code that reads these fields afterwards gets null.
    target.banner = null;
    target.tv_collect_time = null;
    target.tv_position = null;
    target.tv_total = null;
    target.tv_xz_name = null;
    target.tv_level_type = null;
    target.tv_jbdw_name = null;
    target.tv_ldbm = null;
    target.tv_zhwz = null;
    target.tv_done_time = null;
    target.tv_content = null;
    target.z_voice_play = null;
    target.iv_voice_play = null;
    target.tv_remark = null;
    target.z_refuse_all = null;
    target.tv_refuse_reason = null;
    target.tv_refuse_dw = null;
    target.tv_refuse_time = null;
    target.z_refuse_voice_play = null;
    target.iv_refuse_voice_play = null;
    target.z_done_all = null;
    target.z_done_content = null;
    target.z_done_img = null;
    target.tv_done_dw = null;
    target.tv_dw_done_time = null;
    target.tv_done_content = null;
    target.z_done_voice_play = null;
    target.iv_done_voice_play = null;
    target.recyclerview_done_img = null;
    target.z_done_refuser_all = null;
    target.z_done_refuser_content = null;
    target.tv_done_refuser_dw = null;
    target.tv_done_refuser_time = null;
    target.tv_done_refuser_content = null;
    target.z_done_refuser_voice_play = null;
    target.iv_done_refuser_voice_play = null;
    target.z_work_task_detail_detail_action = null;
    target.z_work_task_detail_already_accept = null;
    target.z_work_task_detail_already_refuse = null;
    target.z_work_task_detail_done = null;
    target.z_work_task_detail_done_failed = null;
    target.z_work_task_detail_new_accept = null;

    // Each anonymous listener captures the activity, so removing it cuts the link from the view
    // back to the activity. Clearing the field afterwards drops this object's hold on the view.
    viewVoicePlay.setOnClickListener(null);
    viewVoicePlay = null;
    viewRefuseVoicePlay.setOnClickListener(null);
    viewRefuseVoicePlay = null;
    viewDoneVoicePlay.setOnClickListener(null);
    viewDoneVoicePlay = null;
    viewDoneRefuserVoicePlay.setOnClickListener(null);
    viewDoneRefuserVoicePlay = null;
    viewNewAccept.setOnClickListener(null);
    viewNewAccept = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewNewRefuse.setOnClickListener(null);
    viewNewRefuse = null;
    viewAccept.setOnClickListener(null);
    viewAccept = null;
    viewRefuseSuccess.setOnClickListener(null);
    viewRefuseSuccess = null;
    viewRefuseFailed.setOnClickListener(null);
    viewRefuseFailed = null;
    viewRefuseCd.setOnClickListener(null);
    viewRefuseCd = null;
    viewRefuseCdRefuse.setOnClickListener(null);
    viewRefuseCdRefuse = null;
    viewCdDone.setOnClickListener(null);
    viewCdDone = null;
    viewDoneSuccess.setOnClickListener(null);
    viewDoneSuccess = null;
    viewDoneFail.setOnClickListener(null);
    viewDoneFail = null;
  }
}
