/*
 * Connects the fragment's annotated fields and click handler to its inflated layout. The
 * constructor looks up each required view by id, casts it to the field's type and assigns it into
 * the fragment. It also gives six clickable views a debouncing listener that forwards to
 * onViewClicked, and keeps its own references to them. unbind nulls every bound field and detaches
 * those listeners, and it may run only once.
 */
package onemap.guojiao.com.gjonemap.road_long.ui.fragment.dealwith;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

public class RoadLongMainWorkRizhiFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so its state also records whether unbind has already run.
   */
  private RoadLongMainWorkRizhiFragment target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View viewTab1;

  private View viewTab2;

  private View viewSubmit;

  private View viewCreateTime;

  private View viewVoiceRecord;

  private View viewVoicePlay;

  /**
   * Runs on the UI thread. Every lookup is required, and a missing id fails with an error that
   * names the field or method given in the description string.
   */
  @UiThread
  public RoadLongMainWorkRizhiFragment_ViewBinding(final RoadLongMainWorkRizhiFragment target,
      View source) {
    this.target = target;

    View view;
    target.v_work_rizhi_tab_1 = Utils.findRequiredView(source, R.id.v_work_rizhi_tab_1, "field 'v_work_rizhi_tab_1'");
    target.v_work_rizhi_tab_2 = Utils.findRequiredView(source, R.id.v_work_rizhi_tab_2, "field 'v_work_rizhi_tab_2'");
    target.z_work_rizhi_add = Utils.findRequiredViewAsType(source, R.id.z_work_rizhi_add, "field 'z_work_rizhi_add'", LinearLayout.class);
    // Views that are both a field and a click target are found once, cast to the field type,
    // stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_work_rizhi_add_create_time, "field 'tv_work_rizhi_add_create_time' and method 'onViewClicked'");
    target.tv_work_rizhi_add_create_time = Utils.castView(view, R.id.tv_work_rizhi_add_create_time, "field 'tv_work_rizhi_add_create_time'", TextView.class);
    viewCreateTime = view;
    // A debouncing listener ignores further clicks until it re-enables itself, so a quick double
    // tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.et_work_rizhi_add_content = Utils.findRequiredViewAsType(source, R.id.et_work_rizhi_add_content, "field 'et_work_rizhi_add_content'", EditText.class);
    target.tv_voice_length = Utils.findRequiredViewAsType(source, R.id.tv_voice_length, "field 'tv_voice_length'", TextView.class);
    view = Utils.findRequiredView(source, R.id.z_voice_record, "field 'z_voice_record' and method 'onViewClicked'");
    target.z_voice_record = Utils.castView(view, R.id.z_voice_record, "field 'z_voice_record'", LinearLayout.class);
    viewVoiceRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.z_voice_play, "field 'z_voice_play' and method 'onViewClicked'");
    target.z_voice_play = Utils.castView(view, R.id.z_voice_play, "field 'z_voice_play'", LinearLayout.class);
    viewVoicePlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerview_img = Utils.findRequiredViewAsType(source, R.id.recyclerview_img, "field 'recyclerview_img'", RecyclerView.class);
    target.recyclerview_list = Utils.findRequiredViewAsType(source, R.id.recyclerview_list, "field 'recyclerview_list'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    // The two tab headers and the submit button are click targets only, so they get a listener but
    // no field.
    view = Utils.findRequiredView(source, R.id.z_work_rizhi_tab_1, "method 'onViewClicked'");
    viewTab1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.z_work_rizhi_tab_2, "method 'onViewClicked'");
    viewTab2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_work_rizhi_add_submit, "method 'onViewClicked'");
    viewSubmit = view;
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
    RoadLongMainWorkRizhiFragment target = this.target;
    // A second call throws IllegalStateException, because the target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the fragment's references to the views. setupList checks
    // swipeLayout for null to detect this state.
    target.v_work_rizhi_tab_1 = null;
    target.v_work_rizhi_tab_2 = null;
    target.z_work_rizhi_add = null;
    target.tv_work_rizhi_add_create_time = null;
    target.et_work_rizhi_add_content = null;
    target.tv_voice_length = null;
    target.z_voice_record = null;
    target.z_voice_play = null;
    target.recyclerview_img = null;
    target.recyclerview_list = null;
    target.swipeLayout = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // fragment through onViewClicked.
    viewCreateTime.setOnClickListener(null);
    viewCreateTime = null;
    viewVoiceRecord.setOnClickListener(null);
    viewVoiceRecord = null;
    viewVoicePlay.setOnClickListener(null);
    viewVoicePlay = null;
    viewTab1.setOnClickListener(null);
    viewTab1 = null;
    viewTab2.setOnClickListener(null);
    viewTab2 = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
