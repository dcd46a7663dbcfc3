/*
 * Wires ten buttons in a fragment's layout to one click handler on that fragment. The constructor
 * looks up each required view by id in the given root, keeps it in a field and attaches a
 * debounced listener that hands the clicked view to target.onViewClicked. unbind reverses this: it
 * clears the target, then detaches and drops every stored view so the fragment and its views can
 * be released. unbind is meant to follow the constructor exactly once, because a second call
 * throws.
 */
package onemap.peldavio.com.gjonemap.extra_collection.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.extra_collection.ui.fragment.ExtraCollectionMainFragment;

public class ExtraCollectionMainFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind reads null here as the sign that bindings
   * were already cleared; the listeners capture the constructor parameter, not this field.
   */
  private ExtraCollectionMainFragment target;

  /**
   * viewBQl holds the R.id.btn_gps button, and each later View field holds the next id in
   * constructor order (viewBXzPoint is btn_enlarge, viewBLocker is btn_start), kept only so unbind
   * can remove its listener.
   */
  private View viewBQl;

  private View viewBXzPoint;

  private View viewBXzLine;

  private View viewBXzPolygon;

  private View viewBLabel;

  private View viewBPic;

  private View viewBVoice;

  private View viewBVideo;

  private View viewBUpload;

  private View viewBLocker;

  @UiThread
  public ExtraCollectionMainFragment_ViewBinding(final ExtraCollectionMainFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in source; the description string is what that
    // error message names.
    view = Utils.findRequiredView(source, R.id.btn_gps, "method 'onViewClicked'");
    viewBQl = view;
    // The debouncing listener drops a click that arrives before the previous one has finished
    // posting, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All ten buttons share this handler, so the fragment has to tell them apart by v.getId().
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_enlarge, "method 'onViewClicked'");
    viewBXzPoint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_zoom, "method 'onViewClicked'");
    viewBXzLine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    viewBXzPolygon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_record_resume, "method 'onViewClicked'");
    viewBLabel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_two, "method 'onViewClicked'");
    viewBPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_three, "method 'onViewClicked'");
    viewBVoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_four, "method 'onViewClicked'");
    viewBVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_five, "method 'onViewClicked'");
    viewBUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_start, "method 'onViewClicked'");
    viewBLocker = view;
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
    // Guards against a second unbind, which would otherwise hit null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener breaks the listener's hold on the fragment through its captured
    // target; nulling the field then releases the view itself.
    viewBQl.setOnClickListener(null);
    viewBQl = null;
    viewBXzPoint.setOnClickListener(null);
    viewBXzPoint = null;
    viewBXzLine.setOnClickListener(null);
    viewBXzLine = null;
    viewBXzPolygon.setOnClickListener(null);
    viewBXzPolygon = null;
    viewBLabel.setOnClickListener(null);
    viewBLabel = null;
    viewBPic.setOnClickListener(null);
    viewBPic = null;
    viewBVoice.setOnClickListener(null);
    viewBVoice = null;
    viewBVideo.setOnClickListener(null);
    viewBVideo = null;
    viewBUpload.setOnClickListener(null);
    viewBUpload = null;
    viewBLocker.setOnClickListener(null);
    viewBLocker = null;
  }
}
