/*
 * Binds the views of a MaintainWorkJinduAddActivity layout to that activity's fields and sends
 * taps on eight of them to its single onViewClicked method. The constructor looks up each view in
 * the given source by resource id, and ButterKnife's Utils throws if a required view is missing or
 * has the wrong type. Every view that gets a click listener is also kept in a field of this class
 * so that unbind can detach it. Call unbind once, after construction; it clears the activity's
 * fields and the listeners, and a second call throws IllegalStateException.
 */
package onemap.guojiao.com.gjonemap.maintain.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.maintain.ui.MaintainWorkJinduAddActivity;

public class MaintainWorkJinduAddActivity_ViewBinding implements Unbinder {
  /**
   * The activity receiving the views. unbind sets it to null, and that null is also how a second
   * unbind call is detected.
   */
  private MaintainWorkJinduAddActivity target;

  /**
   * Each view* field keeps a view that was given a click listener so unbind can remove it. The
   * last five have no matching field on the activity.
   */
  private View viewMenuArrow;

  private View viewVoiceRecord;

  private View viewVoicePlay;

  private View viewBack;

  private View viewSelect;

  private View viewJbdw;

  private View viewJbdwUser;

  private View viewVoicePlayDialog;

  /**
   * Runs on the UI thread because it touches views and sets listeners. source is the root searched
   * for every id.
   */
  @UiThread
  public MaintainWorkJinduAddActivity_ViewBinding(final MaintainWorkJinduAddActivity target,
      View source) {
    this.target = target;

    View view;
    // If the id is missing, the description string goes into the thrown exception's message and
    // names both the field and the click method.
    view = Utils.findRequiredView(source, 2131296765, "field 'iv_menu_arrow' and method 'onViewClicked'");
    target.iv_menu_arrow = Utils.castView(view, 2131296765, "field 'iv_menu_arrow'", ImageView.class);
    viewMenuArrow = view;
    // Taps pass through ButterKnife's debouncing listener and then reach target.onViewClicked,
    // which tells the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType finds and casts in one step and throws when the view is absent or is
    // not the requested class.
    target.z_assigned_detail = Utils.findRequiredViewAsType(source, 2131298019, "field 'z_assigned_detail'", LinearLayout.class);
    target.tv_ldbm = Utils.findRequiredViewAsType(source, 2131297658, "field 'tv_ldbm'", TextView.class);
    target.tv_zhwz = Utils.findRequiredViewAsType(source, 2131297940, "field 'tv_zhwz'", TextView.class);
    target.tv_wt_type = Utils.findRequiredViewAsType(source, 2131297907, "field 'tv_wt_type'", TextView.class);
    target.tv_bhtype = Utils.findRequiredViewAsType(source, 2131297437, "field 'tv_bhtype'", TextView.class);
    target.tv_bhname = Utils.findRequiredViewAsType(source, 2131297436, "field 'tv_bhname'", TextView.class);
    target.tv_jbdw_name = Utils.findRequiredViewAsType(source, 2131297615, "field 'tv_jbdw_name'", TextView.class);
    target.tv_jb_time = Utils.findRequiredViewAsType(source, 2131297612, "field 'tv_jb_time'", TextView.class);
    target.tv_done_time = Utils.findRequiredViewAsType(source, 2131297515, "field 'tv_done_time'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, 2131297454, "field 'tv_content'", TextView.class);
    target.z_voice_all = Utils.findRequiredViewAsType(source, 2131298192, "field 'z_voice_all'", LinearLayout.class);
    target.tv_voice_length = Utils.findRequiredViewAsType(source, 2131297854, "field 'tv_voice_length'", TextView.class);
    target.recyclerview_img = Utils.findRequiredViewAsType(source, 2131297139, "field 'recyclerview_img'", RecyclerView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, 2131297789, "field 'tv_remark'", TextView.class);
    target.seekbar_rate = Utils.findRequiredViewAsType(source, 2131297259, "field 'seekbar_rate'", SeekBar.class);
    // From here on, some ids are R.id constants instead of literal numbers. Both forms must exist
    // in the layout the activity inflated.
    target.tv_rate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tv_rate'", TextView.class);
    target.et_work_task_jindu_content = Utils.findRequiredViewAsType(source, R.id.et_work_task_jindu_content, "field 'et_work_task_jindu_content'", EditText.class);
    target.tv_jindu_voice_length = Utils.findRequiredViewAsType(source, R.id.tv_jindu_voice_length, "field 'tv_jindu_voice_length'", TextView.class);
    view = Utils.findRequiredView(source, R.id.z_jindu_voice_record, "field 'z_jindu_voice_record' and method 'onViewClicked'");
    target.z_jindu_voice_record = Utils.castView(view, R.id.z_jindu_voice_record, "field 'z_jindu_voice_record'", LinearLayout.class);
    viewVoiceRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.z_jindu_voice_play, "field 'z_jindu_voice_play' and method 'onViewClicked'");
    target.z_jindu_voice_play = Utils.castView(view, R.id.z_jindu_voice_play, "field 'z_jindu_voice_play'", LinearLayout.class);
    viewVoicePlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerview_img_edit = Utils.findRequiredViewAsType(source, R.id.recyclerview_img_edit, "field 'recyclerview_img_edit'", RecyclerView.class);
    // These views are bound only for clicks and have no activity field. The layout must still
    // contain them or construction fails.
    view = Utils.findRequiredView(source, 2131298020, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131298172, "method 'onViewClicked'");
    viewSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297903, "method 'onViewClicked'");
    viewJbdw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297904, "method 'onViewClicked'");
    viewJbdwUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131298193, "method 'onViewClicked'");
    viewVoicePlayDialog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reads target and clears it before anything else, so a repeated call reaches the throw instead
   * of touching fields a second time.
   */
  @Override
  @CallSuper
  public void unbind() {
    MaintainWorkJinduAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references into the view hierarchy once
    // bindings are released.
    target.iv_menu_arrow = null;
    target.z_assigned_detail = null;
    target.tv_ldbm = null;
    target.tv_zhwz = null;
    target.tv_wt_type = null;
    target.tv_bhtype = null;
    target.tv_bhname = null;
    target.tv_jbdw_name = null;
    target.tv_jb_time = null;
    target.tv_done_time = null;
    target.tv_content = null;
    target.z_voice_all = null;
    target.tv_voice_length = null;
    target.recyclerview_img = null;
    target.tv_remark = null;
    target.seekbar_rate = null;
    target.tv_rate = null;
    target.et_work_task_jindu_content = null;
    target.tv_jindu_voice_length = null;
    target.z_jindu_voice_record = null;
    target.z_jindu_voice_play = null;
    target.recyclerview_img_edit = null;

    // Each anonymous listener captures the final target, so listeners are removed before the
    // references are dropped. Otherwise the views would keep the activity reachable.
    viewMenuArrow.setOnClickListener(null);
    viewMenuArrow = null;
    viewVoiceRecord.setOnClickListener(null);
    viewVoiceRecord = null;
    viewVoicePlay.setOnClickListener(null);
    viewVoicePlay = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSelect.setOnClickListener(null);
    viewSelect = null;
    viewJbdw.setOnClickListener(null);
    viewJbdw = null;
    viewJbdwUser.setOnClickListener(null);
    viewJbdwUser = null;
    viewVoicePlayDialog.setOnClickListener(null);
    viewVoicePlayDialog = null;
  }
}
