/*
 * Binds an editable maintenance-record screen to its layout: text labels, edit boxes for stake
 * numbers, content and remark, voice-recording containers, a voice-play image and an image list.
 * The constructor fills the activity's 28 view fields and attaches one debounced click listener to
 * each of 15 views. All of those listeners call the activity's single onViewClicked handler. The
 * binder keeps the activity and those clicked views so that unbind() can later null the fields and
 * detach every listener. The constructor runs once, and unbind() may follow once.
 */
package onemap.peldavio.com.gjonemap.maintain.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import onemap.guojiao.com.gjonemap.maintain.ui.MaintainMeDetailEditActivity;
import onemap.peldavio.com.gjonemap.R;

/**
 * Used by the activity as an Unbinder, so its view references and listeners can be released
 * together when the screen's views go away.
 */
public class MaintainMeDetailEditActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between the constructor and unbind(), and checked there to reject a repeated
   * unbind.
   */
  private MaintainMeDetailEditActivity target;

  /**
   * The voice-play view is both a bound field and a click target. Its own reference is kept here
   * so its listener can be removed even after the activity's field is nulled.
   */
  private View voicePlayView;

  /**
   * This and the following view fields exist only so that unbind() can detach their listeners.
   * None of them is stored on the activity.
   */
  private View clickView2131298020;

  private View clickView2131297184;

  private View clickView2131297179;

  private View clickView2131297178;

  private View clickView2131297190;

  private View clickView2131297171;

  private View clickView2131297170;

  private View clickView2131297187;

  private View clickView2131296779;

  private View clickView2131296782;

  private View clickView2131296780;

  private View clickView2131296781;

  private View clickView2131297690;

  private View clickView2131297691;

  @UiThread
  public MaintainMeDetailEditActivity_ViewBinding(final MaintainMeDetailEditActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_collect_time = Utils.findRequiredViewAsType(source, 2131297452, "field 'tv_collect_time'", TextView.class);
    target.tv_xz_name = Utils.findRequiredViewAsType(source, 2131297931, "field 'tv_xz_name'", TextView.class);
    target.tv_lxbm = Utils.findRequiredViewAsType(source, 2131297684, "field 'tv_lxbm'", TextView.class);
    target.tv_record_ldbm = Utils.findRequiredViewAsType(source, R.id.tv_record_ldbm, "field 'tv_record_ldbm'", TextView.class);
    target.z_zhwz = Utils.findRequiredViewAsType(source, 2131298256, "field 'z_zhwz'", LinearLayout.class);
    // The two stake-number boxes are bound as EditText, so the layout must declare editable views
    // for both ids or the typed lookup fails.
    target.et_stake_num = Utils.findRequiredViewAsType(source, 2131296640, "field 'et_stake_num'", EditText.class);
    target.et_stake_num_small = Utils.findRequiredViewAsType(source, 2131296641, "field 'et_stake_num_small'", EditText.class);
    target.tv_bhtype = Utils.findRequiredViewAsType(source, 2131297437, "field 'tv_bhtype'", TextView.class);
    target.tv_bhname = Utils.findRequiredViewAsType(source, 2131297436, "field 'tv_bhname'", TextView.class);
    target.tv_wt_type = Utils.findRequiredViewAsType(source, 2131297907, "field 'tv_wt_type'", TextView.class);
    target.ll_record_report_type = Utils.findRequiredViewAsType(source, 2131296942, "field 'll_record_report_type'", LinearLayout.class);
    target.tv_label_record_report_type = Utils.findRequiredViewAsType(source, R.id.tv_label_record_report_type, "field 'tv_label_record_report_type'", TextView.class);
    target.tv_record_report_type = Utils.findRequiredViewAsType(source, R.id.tv_record_report_type, "field 'tv_record_report_type'", TextView.class);
    target.tv_jbdw_name_desc = Utils.findRequiredViewAsType(source, 2131297616, "field 'tv_jbdw_name_desc'", TextView.class);
    target.tv_jbdw_name = Utils.findRequiredViewAsType(source, 2131297615, "field 'tv_jbdw_name'", TextView.class);
    target.z_jbdw_member = Utils.findRequiredViewAsType(source, R.id.z_jbdw_member, "field 'z_jbdw_member'", LinearLayout.class);
    target.tv_jbdw_member = Utils.findRequiredViewAsType(source, 2131297614, "field 'tv_jbdw_member'", TextView.class);
    target.tv_level_type = Utils.findRequiredViewAsType(source, 2131297665, "field 'tv_level_type'", TextView.class);
    target.z_done_time = Utils.findRequiredViewAsType(source, 2131298054, "field 'z_done_time'", LinearLayout.class);
    target.tv_done_time = Utils.findRequiredViewAsType(source, 2131297515, "field 'tv_done_time'", TextView.class);
    target.et_content = Utils.findRequiredViewAsType(source, 2131296574, "field 'et_content'", EditText.class);
    target.z_remark = Utils.findRequiredViewAsType(source, 2131298171, "field 'z_remark'", LinearLayout.class);
    target.et_remark = Utils.findRequiredViewAsType(source, 2131296635, "field 'et_remark'", EditText.class);
    target.ll_record_voice = Utils.findRequiredViewAsType(source, 2131296943, "field 'll_record_voice'", LinearLayout.class);
    // Fetched untyped first so the same view object can serve both the typed field and the click
    // listener. The description string names both uses and appears in the error if the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.iv_voice_play, "field 'iv_voice_play' and method 'onViewClicked'");
    // castView checks the view is an ImageView before it is stored in the field, and throws rather
    // than assigning a view of another type.
    target.iv_voice_play = Utils.castView(view, R.id.iv_voice_play, "field 'iv_voice_play'", ImageView.class);
    voicePlayView = view;
    // Debounced like the other targets: a repeat tap that arrives before the previous click's
    // re-enable runs on the main thread is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener passes the tapped view to the same handler, so onViewClicked must branch
        // on the view, for example its id, to choose an action.
        target.onViewClicked(v);
      }
    });
    // Field binding resumes after the voice-play view. Lookup order does not matter, because each
    // call searches the whole source tree.
    target.ll_record_voice_start = Utils.findRequiredViewAsType(source, 2131296945, "field 'll_record_voice_start'", LinearLayout.class);
    target.ll_record_voice_finish = Utils.findRequiredViewAsType(source, 2131296944, "field 'll_record_voice_finish'", LinearLayout.class);
    target.recyclerview_img = Utils.findRequiredViewAsType(source, 2131297139, "field 'recyclerview_img'", RecyclerView.class);
    // From here on each of the 14 remaining click targets follows the same three steps: a required
    // lookup, a saved reference, and a debounced listener.
    view = Utils.findRequiredView(source, 2131298020, "method 'onViewClicked'");
    clickView2131298020 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297184, "method 'onViewClicked'");
    clickView2131297184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297179, "method 'onViewClicked'");
    clickView2131297179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297178, "method 'onViewClicked'");
    clickView2131297178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297190, "method 'onViewClicked'");
    clickView2131297190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297171, "method 'onViewClicked'");
    clickView2131297171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297170, "method 'onViewClicked'");
    clickView2131297170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297187, "method 'onViewClicked'");
    clickView2131297187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These listener views are required too: if any id is missing, binding stops with an
    // exception, and the earlier listeners stay attached to views the binder still holds.
    view = Utils.findRequiredView(source, 2131296779, "method 'onViewClicked'");
    clickView2131296779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296782, "method 'onViewClicked'");
    clickView2131296782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296780, "method 'onViewClicked'");
    clickView2131296780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296781, "method 'onViewClicked'");
    clickView2131296781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297690, "method 'onViewClicked'");
    clickView2131297690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the last click target. After this point every one of the 15 views holds a listener
    // that captured target.
    view = Utils.findRequiredView(source, 2131297691, "method 'onViewClicked'");
    clickView2131297691 = view;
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
    MaintainMeDetailEditActivity target = this.target;
    // Guards against a second call: once target has been cleared, any later unbind() throws
    // instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binder stops holding the activity before the individual references are
    // released.
    this.target = null;

    // Nulling all 28 fields lets the activity outlive its views without keeping them, or anything
    // they reference, in memory.
    target.tv_collect_time = null;
    target.tv_xz_name = null;
    target.tv_lxbm = null;
    target.tv_record_ldbm = null;
    target.z_zhwz = null;
    target.et_stake_num = null;
    target.et_stake_num_small = null;
    target.tv_bhtype = null;
    target.tv_bhname = null;
    target.tv_wt_type = null;
    target.ll_record_report_type = null;
    target.tv_label_record_report_type = null;
    target.tv_record_report_type = null;
    target.tv_jbdw_name_desc = null;
    target.tv_jbdw_name = null;
    target.z_jbdw_member = null;
    target.tv_jbdw_member = null;
    target.tv_level_type = null;
    target.z_done_time = null;
    target.tv_done_time = null;
    target.et_content = null;
    target.z_remark = null;
    target.et_remark = null;
    target.ll_record_voice = null;
    target.iv_voice_play = null;
    target.ll_record_voice_start = null;
    target.ll_record_voice_finish = null;
    target.recyclerview_img = null;

    // Each listener captured target, so removing it breaks the path from the view back to the
    // activity. Nulling the saved reference then drops the binder's hold on the view.
    voicePlayView.setOnClickListener(null);
    voicePlayView = null;
    // The remaining 14 views are released in the same order they were bound.
    clickView2131298020.setOnClickListener(null);
    clickView2131298020 = null;
    clickView2131297184.setOnClickListener(null);
    clickView2131297184 = null;
    clickView2131297179.setOnClickListener(null);
    clickView2131297179 = null;
    clickView2131297178.setOnClickListener(null);
    clickView2131297178 = null;
    clickView2131297190.setOnClickListener(null);
    clickView2131297190 = null;
    clickView2131297171.setOnClickListener(null);
    clickView2131297171 = null;
    clickView2131297170.setOnClickListener(null);
    clickView2131297170 = null;
    clickView2131297187.setOnClickListener(null);
    clickView2131297187 = null;
    clickView2131296779.setOnClickListener(null);
    clickView2131296779 = null;
    clickView2131296782.setOnClickListener(null);
    clickView2131296782 = null;
    clickView2131296780.setOnClickListener(null);
    clickView2131296780 = null;
    clickView2131296781.setOnClickListener(null);
    clickView2131296781 = null;
    clickView2131297690.setOnClickListener(null);
    clickView2131297690 = null;
    // After this line the binder holds no views and no activity. Only the exception on a repeated
    // unbind() remains.
    clickView2131297691.setOnClickListener(null);
    clickView2131297691 = null;
  }
}
