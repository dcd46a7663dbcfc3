/*
 * Butter Knife-style binding: the constructor finds the tab layout and view pager in the
 * fragment's root view and routes back-layout clicks to onViewClicked. unbind() undoes this and
 * may run once; a second call throws.
 */
package onemap.guojiao.com.gjonemap.anytime_photo.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.anytime_photo.ui.fragment.AnytimePhotoMeFragment;

public class AnytimePhotoMeFragment_ViewBinding implements Unbinder {
  private AnytimePhotoMeFragment target;

  /**
   * Kept so unbind() can detach the click listener set on it.
   */
  private View backView;

  @UiThread
  public AnytimePhotoMeFragment_ViewBinding(final AnytimePhotoMeFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is absent or the view has a different type.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout_main_sub, "field 'mTabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_me_main, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.layout_anytime_photo_back, "method 'onViewClicked'");
    backView = view;
    // Debouncing keeps a burst of taps from reaching onViewClicked more than once.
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
    AnytimePhotoMeFragment target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of touching fields already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.viewPager = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
