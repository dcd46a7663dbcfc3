/*
 * Connects an ExtraCollectionRecordFragment to its layout. The constructor finds four views in
 * source, stores them in the fragment's fields, and sends clicks on one more view to
 * onViewClicked. unbind undoes this and may run only once per binding.
 */
package onemap.guojiao.com.gjonemap.extra_collection.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.extra_collection.ui.fragment.ExtraCollectionRecordFragment;

public class ExtraCollectionRecordFragment_ViewBinding implements Unbinder {
  private ExtraCollectionRecordFragment target;

  private View clickView;

  @UiThread
  public ExtraCollectionRecordFragment_ViewBinding(final ExtraCollectionRecordFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type, so the
    // layout and the fields must match.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_add_record, "field 'mTabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_add_record, "field 'viewPager'", ViewPager.class);
    // Clicks reach the fragment through a debouncing listener, which drops rapid repeat clicks.
    clickView = Utils.findRequiredView(source, 2131298446, "method 'onViewClicked'");
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtraCollectionRecordFragment target = this.target;
    // Clearing target before anything else makes a second unbind call throw instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_right = null;
    target.mTabLayout = null;
    target.viewPager = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
