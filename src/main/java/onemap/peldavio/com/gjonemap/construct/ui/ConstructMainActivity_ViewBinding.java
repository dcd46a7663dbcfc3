/*
 * Connects ConstructMainActivity's bound fields and its click handler to views under a given root.
 * The constructor looks up the four panels and three tabs with required, type-checked lookups, and
 * sends clicks on the tabs through debouncing listeners to onViewClicked. unbind clears the target
 * reference, the fields and the listeners, and a second call throws IllegalStateException.
 */
package onemap.peldavio.com.gjonemap.construct.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

public class ConstructMainActivity_ViewBinding implements Unbinder {
  private ConstructMainActivity target;

  /**
   * The tab views are kept here so that unbind can remove their click listeners after the
   * activity's fields have been nulled.
   */
  private View tabWorkView;
  private View tabMailView;
  private View tabMeView;


  @UiThread
  public ConstructMainActivity_ViewBinding(ConstructMainActivity target, View source) {
    this.target = target;

    target.z_fragment_main = Utils.findRequiredViewAsType(source, R.id.z_fragment_main, "field 'z_fragment_main'", LinearLayout.class);
    target.z_fragment_work = Utils.findRequiredViewAsType(source, R.id.z_fragment_work, "field 'z_fragment_work'", LinearLayout.class);
    target.z_fragment_mail = Utils.findRequiredViewAsType(source, R.id.z_fragment_mail, "field 'z_fragment_mail'", LinearLayout.class);
    target.z_fragment_me = Utils.findRequiredViewAsType(source, R.id.z_fragment_me, "field 'z_fragment_me'", LinearLayout.class);

    View view;
    // Each tab view is both a field and a click source. The description string names both in the
    // error raised when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.z_tab_work, "field 'z_tab_work' and method 'onViewClicked'");
    target.z_tab_work = Utils.castView(view, R.id.z_tab_work, "field 'z_tab_work'", LinearLayout.class);
    tabWorkView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });

    view = Utils.findRequiredView(source, R.id.z_tab_mail, "field 'z_tab_mail' and method 'onViewClicked'");
    target.z_tab_mail = Utils.castView(view, R.id.z_tab_mail, "field 'z_tab_mail'", LinearLayout.class);
    tabMailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });

    view = Utils.findRequiredView(source, R.id.z_tab_me, "field 'z_tab_me' and method 'onViewClicked'");
    target.z_tab_me = Utils.castView(view, R.id.z_tab_me, "field 'z_tab_me'", LinearLayout.class);
    tabMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });

  }

  @Override
  @CallSuper
  public void unbind() {
    ConstructMainActivity target = this.target;
    // The target is cleared right after this check, so a repeated unbind call fails here instead
    // of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.z_fragment_main = null;
    target.z_fragment_work = null;
    target.z_fragment_mail = null;
    target.z_fragment_me = null;
    target.z_tab_work = null;
    target.z_tab_mail = null;
    target.z_tab_me = null;

    // Listeners are removed through the saved views, because the target's tab fields were just set
    // to null.
    tabWorkView.setOnClickListener(null);
    tabWorkView = null;

    tabMailView.setOnClickListener(null);
    tabMailView = null;

    tabMeView.setOnClickListener(null);
    tabMeView = null;

  }
}
