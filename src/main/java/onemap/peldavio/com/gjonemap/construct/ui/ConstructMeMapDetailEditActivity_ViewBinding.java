/*
 * Looks up views in an inflated layout by resource id, stores them in fields of
 * ConstructMeMapDetailEditActivity, and sends clicks from eight of them to the activity's single
 * onViewClicked method. The constructor does all the binding, and each clickable view is also kept
 * in a field here so that unbind can detach its listener later. unbind clears the activity's
 * fields and the listeners, and a second call to it throws. Clicks pass through a debouncing
 * listener before they reach the activity.
 */
package onemap.peldavio.com.gjonemap.construct.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import onemap.peldavio.com.gjonemap.R;

public class ConstructMeMapDetailEditActivity_ViewBinding implements Unbinder {
  /**
   * Target whose fields are filled in. Nulling it in unbind is how a repeated unbind is detected.
   */
  private ConstructMeMapDetailEditActivity activity;

  /**
   * This and the following View fields exist only so unbind can remove the click listeners. They
   * are kept even when the activity holds the same view under its own field.
   */
  private View bhtypeView;

  private View bhnameView;

  private View jbdwNameView;

  private View voiceRecordView;

  private View voicePlayView;

  private View clickViewOne;

  private View clickViewTwo;

  private View clickViewThree;

  /**
   * Runs on the UI thread. The view argument is the root searched for every id, so all of these
   * ids must be present in it.
   */
  @UiThread
  public ConstructMeMapDetailEditActivity_ViewBinding(ConstructMeMapDetailEditActivity activity,
      View view) {
    this.activity = activity;
    // The quoted string names the field in the exception thrown when the id is missing or the view
    // is not the requested type.
    activity.tv_collect_time = Utils.findRequiredViewAsType(view,
        R.id.tv_collect_time, "field 'tv_collect_time'", TextView.class);
    activity.tv_xz_name = Utils.findRequiredViewAsType(view, R.id.tv_xz_name, "field 'tv_xz_name'",
        TextView.class);
    activity.tv_lxbm = Utils.findRequiredViewAsType(view, R.id.tv_lxbm, "field 'tv_lxbm'", TextView.class);
    activity.tv_wt_type = Utils.findRequiredViewAsType(view, R.id.tv_wt_type, "field 'tv_wt_type'", TextView.class);
    activity.z_zhwz = Utils.findRequiredViewAsType(view,
        R.id.z_zhwz, "field 'z_zhwz'", RelativeLayout.class);
    activity.et_stake_num = Utils.findRequiredViewAsType(view,
        R.id.et_stake_num, "field 'et_stake_num'", EditText.class);
    activity.et_stake_num_small = Utils.findRequiredViewAsType(view,
        R.id.et_stake_num_small, "field 'et_stake_num_small'", EditText.class);
    View view2;
    // The lookup and the cast are separate steps because the same View is needed both as the
    // activity's typed field and as an untyped listener holder here.
    view2 = Utils.findRequiredView(view, R.id.tv_bhtype, "field 'tv_bhtype' and method 'onViewClicked'");
    activity.tv_bhtype = Utils.castView(view2,
        R.id.tv_bhtype, "field 'tv_bhtype'", TextView.class);
    bhtypeView = view2;
    // Debouncing drops a click that arrives while an earlier one is still being handled, so a fast
    // double tap calls onViewClicked once.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every bound view calls this same method, so the activity must tell the clicks apart by
        // v's id. The captured constructor parameter keeps the activity reachable for as long as
        // the listener is attached.
        activity.onViewClicked(v);
      }
    });
    View view3;
    view3 = Utils.findRequiredView(view, R.id.tv_bhname, "field 'tv_bhname' and method 'onViewClicked'");
    activity.tv_bhname = Utils.castView(view3,
        R.id.tv_bhname, "field 'tv_bhname'", TextView.class);
    bhnameView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    View view4;
    view4 = Utils.findRequiredView(view, R.id.tv_jbdw_name, "field 'tv_jbdw_name' and method 'onViewClicked'");
    activity.tv_jbdw_name = Utils.castView(view4,
        R.id.tv_jbdw_name, "field 'tv_jbdw_name'", TextView.class);
    jbdwNameView = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.et_content = Utils.findRequiredViewAsType(view,
        R.id.et_content, "field 'et_content'", EditText.class);
    activity.tv_voice_length = Utils.findRequiredViewAsType(view,
        R.id.tv_voice_length, "field 'tv_voice_length'", TextView.class);
    View view5;
    view5 = Utils.findRequiredView(view, R.id.z_voice_record, "field 'z_voice_record' and method 'onViewClicked'");
    activity.z_voice_record = Utils.castView(view5,
        R.id.z_voice_record, "field 'z_voice_record'", LinearLayout.class);
    voiceRecordView = view5;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    View view6;
    view6 = Utils.findRequiredView(view, R.id.z_voice_play, "field 'z_voice_play' and method 'onViewClicked'");
    activity.z_voice_play = Utils.castView(view6,
        R.id.z_voice_play, "field 'z_voice_play'", LinearLayout.class);
    voicePlayView = view6;
    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.recyclerview_img = Utils.findRequiredViewAsType(view,
        R.id.recyclerview_img, "field 'recyclerview_img'", RecyclerView.class);
    // Views bound only for their click handler, not kept as activity fields
    view6 = Utils.findRequiredView(view, R.id.right_image, "method 'onViewClicked'");
    // view6 is reused safely, because each earlier view was already stored in its own field before
    // the variable is reassigned.
    clickViewOne = view6;
    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view6 = Utils.findRequiredView(view, R.id.bt_delete, "method 'onViewClicked'");
    clickViewTwo = view6;
    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view6 = Utils.findRequiredView(view, R.id.bt_save, "method 'onViewClicked'");
    clickViewThree = view6;
    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is nulled, so its fields can still be
    // cleared below.
    ConstructMeMapDetailEditActivity target = activity;
    // Calling unbind twice, or after a failed construction left the field null, ends up here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    // Dropping these references lets the views be collected even if the activity outlives its
    // layout.
    target.tv_collect_time = null;
    target.tv_xz_name = null;
    target.tv_lxbm = null;
    target.tv_wt_type = null;
    target.z_zhwz = null;
    target.et_stake_num = null;
    target.et_stake_num_small = null;
    target.tv_bhtype = null;
    target.tv_bhname = null;
    target.tv_jbdw_name = null;
    target.et_content = null;
    target.tv_voice_length = null;
    target.z_voice_record = null;
    target.z_voice_play = null;
    target.recyclerview_img = null;

    // The listener is removed before the reference is dropped. Otherwise the view would keep the
    // anonymous listener, and through it the activity, alive.
    bhtypeView.setOnClickListener(null);
    bhtypeView = null;
    bhnameView.setOnClickListener(null);
    bhnameView = null;
    jbdwNameView.setOnClickListener(null);
    jbdwNameView = null;
    voiceRecordView.setOnClickListener(null);
    voiceRecordView = null;
    voicePlayView.setOnClickListener(null);
    voicePlayView = null;
    clickViewOne.setOnClickListener(null);
    clickViewOne = null;
    clickViewTwo.setOnClickListener(null);
    clickViewTwo = null;
    clickViewThree.setOnClickListener(null);
    clickViewThree = null;
  }
}
