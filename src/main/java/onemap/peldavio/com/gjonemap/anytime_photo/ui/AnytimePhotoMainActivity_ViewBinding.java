/*
 * Connects AnytimePhotoMainActivity to its inflated layout: the constructor finds the two panels
 * and the two tab buttons by ID, stores them in the activity's fields, and attaches click
 * listeners that forward to onViewClicked. The tab views are also kept here so that unbind can
 * detach those listeners and clear every field it set.
 */
package onemap.peldavio.com.gjonemap.anytime_photo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

public class AnytimePhotoMainActivity_ViewBinding implements Unbinder {
  private AnytimePhotoMainActivity target;

  private View tabWorkView;

  private View tabMeView;

  @UiThread
  public AnytimePhotoMainActivity_ViewBinding(final AnytimePhotoMainActivity target, View source) {
    this.target = target;

    View view;
    target.z_fragment_work = Utils.findRequiredViewAsType(source, R.id.z_fragment_work, "field 'z_fragment_work'", LinearLayout.class);
    target.z_fragment_me = Utils.findRequiredViewAsType(source, R.id.z_fragment_me, "field 'z_fragment_me'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.z_tab_work, "field 'z_tab_work' and method 'onViewClicked'");
    target.z_tab_work = Utils.castView(view, R.id.z_tab_work, "field 'z_tab_work'", LinearLayout.class);
    tabWorkView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted reset runs, so rapid
    // taps reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.z_tab_me, "field 'z_tab_me' and method 'onViewClicked'");
    target.z_tab_me = Utils.castView(view, R.id.z_tab_me, "field 'z_tab_me'", LinearLayout.class);
    tabMeView = view;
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
    AnytimePhotoMainActivity target = this.target;
    // A second call to unbind throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.z_fragment_work = null;
    target.z_fragment_me = null;
    target.z_tab_work = null;
    target.z_tab_me = null;

    tabWorkView.setOnClickListener(null);
    tabWorkView = null;
    tabMeView.setOnClickListener(null);
    tabMeView = null;
  }
}
