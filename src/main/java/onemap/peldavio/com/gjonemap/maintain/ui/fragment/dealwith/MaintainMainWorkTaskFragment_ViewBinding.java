/*
 * Connects MaintainMainWorkTaskFragment to its layout by resource id and removes those links again
 * when the view is torn down. The constructor stores three required views in the fragment's
 * fields. It also attaches debounced click listeners to three buttons, each forwarding to
 * onViewClicked. unbind clears the fields and detaches the listeners, and it works only once.
 */
package onemap.peldavio.com.gjonemap.maintain.ui.fragment.dealwith;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import onemap.peldavio.com.gjonemap.R;

public class MaintainMainWorkTaskFragment_ViewBinding implements Unbinder {
  private MaintainMainWorkTaskFragment target;

  private View viewBtnSearch;
  private View viewFabWorkTaskChat;
  private View viewFabWorkTaskHistory;

  @UiThread
  public MaintainMainWorkTaskFragment_ViewBinding(final MaintainMainWorkTaskFragment target, View source) {
    this.target = target;

    View view;
    // A view that is missing or of the wrong type makes the lookup fail here, with the quoted
    // field name in the message.
    target.et_search_name = Utils.findRequiredViewAsType(source, R.id.et_search_name, "field 'et_search_name'", EditText.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
    // Each clickable view is kept in a field so unbind can take its listener off later.
    viewBtnSearch = view;
    // The debouncing listener filters rapid repeat taps, so one quick double tap does not start
    // two searches or open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_work_task_chat, "method 'onViewClicked'");
    viewFabWorkTaskChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_work_task_history, "method 'onViewClicked'");
    viewFabWorkTaskHistory = view;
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
    MaintainMainWorkTaskFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws here instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the fragment's references to the destroyed views.
    target.et_search_name = null;
    target.recyclerview = null;
    target.swipeLayout = null;

    viewBtnSearch.setOnClickListener(null);
    viewBtnSearch = null;
    viewFabWorkTaskChat.setOnClickListener(null);
    viewFabWorkTaskChat = null;
    viewFabWorkTaskHistory.setOnClickListener(null);
    viewFabWorkTaskHistory = null;
  }
}
