/*
 * Connects AssessMainActivity's view fields and tab clicks to the inflated layout, and later
 * releases them. The constructor finds each view by id, casts it to LinearLayout and stores it in
 * the activity's fields. It attaches click listeners to the two tab views, and both forward to
 * onViewClicked. The tab views are also kept here so that unbind can remove their listeners.
 * unbind can run only once per binding.
 */
package onemap.peldavio.com.gjonemap.assess.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

public class AssessMainActivity_ViewBinding implements Unbinder {
  private AssessMainActivity target;

  private View viewTabMail;

  private View viewTabMe;

  @UiThread
  public AssessMainActivity_ViewBinding(final AssessMainActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another type, throws an exception naming the quoted field, so the
    // layout must keep these ids and types.
    target.z_fragment_main = Utils.findRequiredViewAsType(source, R.id.z_fragment_main, "field 'z_fragment_main'", LinearLayout.class);
    target.z_fragment_mail = Utils.findRequiredViewAsType(source, R.id.z_fragment_mail, "field 'z_fragment_mail'", LinearLayout.class);
    target.z_fragment_me = Utils.findRequiredViewAsType(source, R.id.z_fragment_me, "field 'z_fragment_me'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.z_tab_mail, "field 'z_tab_mail' and method 'onViewClicked'");
    target.z_tab_mail = Utils.castView(view, R.id.z_tab_mail, "field 'z_tab_mail'", LinearLayout.class);
    // Kept only so unbind can detach the listener later.
    viewTabMail = view;
    // The debouncing listener drops a repeated click that arrives right after the first, so a
    // quick double tap switches panels once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.z_tab_me, "field 'z_tab_me' and method 'onViewClicked'");
    target.z_tab_me = Utils.castView(view, R.id.z_tab_me, "field 'z_tab_me'", LinearLayout.class);
    viewTabMe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AssessMainActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.z_fragment_main = null;
    target.z_fragment_mail = null;
    target.z_fragment_me = null;
    target.z_tab_mail = null;
    target.z_tab_me = null;

    // Removing the listeners drops the references from the tab views back to the activity through
    // target.
    viewTabMail.setOnClickListener(null);
    viewTabMail = null;
    viewTabMe.setOnClickListener(null);
    viewTabMe = null;
  }
}
