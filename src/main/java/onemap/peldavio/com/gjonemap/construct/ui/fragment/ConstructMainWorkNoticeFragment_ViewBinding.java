/*
 * Wires ConstructMainWorkNoticeFragment to its layout. The constructor finds each required view by
 * id, casts it to the field's declared type, stores it in the fragment, and attaches a debouncing
 * click listener to thirteen of them. Every listener forwards to the fragment's single
 * onViewClicked. Each clicked view is also kept in a holder field here so unbind can detach its
 * listener. Five of them (tabs 1 and 2, tv_annex_add, tv_work_notice_submit, iv_annex_delete)
 * exist only in these holders, because the fragment has no field for them.
 */
package onemap.peldavio.com.gjonemap.construct.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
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

public class ConstructMainWorkNoticeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind nulls it and uses that to reject a second call.
   */
  private ConstructMainWorkNoticeFragment target;

  /**
   * Each holder below keeps one clicked view only for unbind; the constructor assigns it and
   * unbind clears it together with its listener.
   */
  private View zWorkNoticeTab3View;

  private View zJbdwType1View;

  private View zJbdwType2View;

  private View zJbdwCunType1View;

  private View zJbdwCunType2View;

  private View tvWorkNoticeAddCompanyView;

  private View zVoiceRecordView;

  private View zVoicePlayView;

  private View zWorkNoticeTab1View;

  private View zWorkNoticeTab2View;

  private View tvWorkNoticeAddResetView;

  private View tvAnnexSubmitView;

  private View btnTimekeepingSubmitView;

  @UiThread
  public ConstructMainWorkNoticeFragment_ViewBinding(
      final ConstructMainWorkNoticeFragment target, View source) {
    this.target = target;

    View view;
    // The tab container and the three indicators are fields with no listener. findRequiredView
    // throws when an id is absent, so the layout must contain every id bound here.
    target.z_work_notice_tab = Utils.findRequiredViewAsType(source, R.id.z_work_notice_tab, "field 'z_work_notice_tab'", LinearLayout.class);
    target.v_work_notice_tab_1 = Utils.findRequiredView(source, R.id.v_work_notice_tab_1, "field 'v_work_notice_tab_1'");
    target.v_work_notice_tab_2 = Utils.findRequiredView(source, R.id.v_work_notice_tab_2, "field 'v_work_notice_tab_2'");
    target.v_work_notice_tab_3 = Utils.findRequiredView(source, R.id.v_work_notice_tab_3, "field 'v_work_notice_tab_3'");
    // Tab 3 is both a fragment field and a click target, while tabs 1 and 2 further down are click
    // targets only.
    view = Utils.findRequiredView(source, R.id.z_work_notice_tab_3, "field 'z_work_notice_tab_3' and method 'onViewClicked'");
    target.z_work_notice_tab_3 = view;
    zWorkNoticeTab3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.z_work_notice_add = Utils.findRequiredViewAsType(source, R.id.z_work_notice_add, "field 'z_work_notice_add'", LinearLayout.class);
    target.tv_work_notice_add_time = Utils.findRequiredViewAsType(source, R.id.tv_work_notice_add_time, "field 'tv_work_notice_add_time'", TextView.class);
    // For clickable views with a typed field, findRequiredView is followed by castView, which
    // throws with the quoted description if the view is not a LinearLayout. The uncast view is
    // what goes into the holder.
    view = Utils.findRequiredView(source, R.id.z_jbdw_type_1, "field 'z_jbdw_type_1' and method 'onViewClicked'");
    target.z_jbdw_type_1 = Utils.castView(view, R.id.z_jbdw_type_1, "field 'z_jbdw_type_1'", LinearLayout.class);
    zJbdwType1View = view;
    // The listener captures the fragment, so this view keeps a path to it until unbind removes the
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.z_jbdw_type_2, "field 'z_jbdw_type_2' and method 'onViewClicked'");
    target.z_jbdw_type_2 = Utils.castView(view, R.id.z_jbdw_type_2, "field 'z_jbdw_type_2'", LinearLayout.class);
    zJbdwType2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The z_jbdw_cun_type pair is wired the same way as the z_jbdw_type pair; onViewClicked
    // receives the view and can tell all four apart only by id.
    view = Utils.findRequiredView(source, R.id.z_jbdw_cun_type_1, "field 'z_jbdw_cun_type_1' and method 'onViewClicked'");
    target.z_jbdw_cun_type_1 = Utils.castView(view, R.id.z_jbdw_cun_type_1, "field 'z_jbdw_cun_type_1'", LinearLayout.class);
    zJbdwCunType1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.z_jbdw_cun_type_2, "field 'z_jbdw_cun_type_2' and method 'onViewClicked'");
    target.z_jbdw_cun_type_2 = Utils.castView(view, R.id.z_jbdw_cun_type_2, "field 'z_jbdw_cun_type_2'", LinearLayout.class);
    zJbdwCunType2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The container z_work_notice_add_company is a plain field, while the TextView found next is
    // both a field and a click target.
    target.z_work_notice_add_company = Utils.findRequiredViewAsType(source, R.id.z_work_notice_add_company, "field 'z_work_notice_add_company'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_work_notice_add_company, "field 'tv_work_notice_add_company' and method 'onViewClicked'");
    target.tv_work_notice_add_company = Utils.castView(view, R.id.tv_work_notice_add_company, "field 'tv_work_notice_add_company'", TextView.class);
    tvWorkNoticeAddCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The content input and the voice length label get no listener; only the record and play
    // containers that follow are clickable.
    target.et_work_notice_add_content = Utils.findRequiredViewAsType(source, R.id.et_work_notice_add_content, "field 'et_work_notice_add_content'", EditText.class);
    target.tv_voice_length = Utils.findRequiredViewAsType(source, R.id.tv_voice_length, "field 'tv_voice_length'", TextView.class);
    view = Utils.findRequiredView(source, R.id.z_voice_record, "field 'z_voice_record' and method 'onViewClicked'");
    target.z_voice_record = Utils.castView(view, R.id.z_voice_record, "field 'z_voice_record'", LinearLayout.class);
    zVoiceRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.z_voice_play, "field 'z_voice_play' and method 'onViewClicked'");
    target.z_voice_play = Utils.castView(view, R.id.z_voice_play, "field 'z_voice_play'", LinearLayout.class);
    zVoicePlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Two RecyclerViews, the annex views and the SwipeRefreshLayout are bound with no listener;
    // nothing here sets adapters or refresh listeners on them.
    target.recyclerview_img = Utils.findRequiredViewAsType(source, R.id.recyclerview_img, "field 'recyclerview_img'", RecyclerView.class);
    target.z_annex = Utils.findRequiredViewAsType(source, R.id.z_annex, "field 'z_annex'", RelativeLayout.class);
    target.tv_annex_name = Utils.findRequiredViewAsType(source, R.id.tv_annex_name, "field 'tv_annex_name'", TextView.class);
    target.recyclerview_list = Utils.findRequiredViewAsType(source, R.id.recyclerview_list, "field 'recyclerview_list'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    // From here on the clicked views have no fragment field, so the description names only the
    // method and the view is reachable only through its holder.
    view = Utils.findRequiredView(source, R.id.z_work_notice_tab_1, "method 'onViewClicked'");
    zWorkNoticeTab1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.z_work_notice_tab_2, "method 'onViewClicked'");
    zWorkNoticeTab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Holders in this block pair with ids as follows: tvWorkNoticeAddResetView takes tv_annex_add,
    // tvAnnexSubmitView takes tv_work_notice_submit, and btnTimekeepingSubmitView takes
    // iv_annex_delete. unbind detaches by holder, so these pairings decide which listener each
    // holder removes.
    view = Utils.findRequiredView(source, R.id.tv_annex_add, "method 'onViewClicked'");
    tvWorkNoticeAddResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_work_notice_submit, "method 'onViewClicked'");
    tvAnnexSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_annex_delete, "method 'onViewClicked'");
    btnTimekeepingSubmitView = view;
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
    ConstructMainWorkNoticeFragment target = this.target;
    // target is copied to a local first, so the null check and the field clearing below still work
    // after this.target is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-two fields the constructor set on the fragment are nulled, the RecyclerViews and
    // swipeLayout included, so the fragment holds no views from a torn-down layout; code using
    // them after unbind gets null.
    target.z_work_notice_tab = null;
    target.v_work_notice_tab_1 = null;
    target.v_work_notice_tab_2 = null;
    target.v_work_notice_tab_3 = null;
    target.z_work_notice_tab_3 = null;
    target.z_work_notice_add = null;
    target.tv_work_notice_add_time = null;
    target.z_jbdw_type_1 = null;
    target.z_jbdw_type_2 = null;
    target.z_jbdw_cun_type_1 = null;
    target.z_jbdw_cun_type_2 = null;
    target.z_work_notice_add_company = null;
    target.tv_work_notice_add_company = null;
    target.et_work_notice_add_content = null;
    target.tv_voice_length = null;
    target.z_voice_record = null;
    target.z_voice_play = null;
    target.recyclerview_img = null;
    target.z_annex = null;
    target.tv_annex_name = null;
    target.recyclerview_list = null;
    target.swipeLayout = null;

    // Each holder has its listener removed and is then nulled. All thirteen are non-null here,
    // because the constructor assigns every one or throws before any unbind can be called.
    zWorkNoticeTab3View.setOnClickListener(null);
    zWorkNoticeTab3View = null;
    zJbdwType1View.setOnClickListener(null);
    zJbdwType1View = null;
    zJbdwType2View.setOnClickListener(null);
    zJbdwType2View = null;
    zJbdwCunType1View.setOnClickListener(null);
    zJbdwCunType1View = null;
    zJbdwCunType2View.setOnClickListener(null);
    zJbdwCunType2View = null;
    tvWorkNoticeAddCompanyView.setOnClickListener(null);
    tvWorkNoticeAddCompanyView = null;
    zVoiceRecordView.setOnClickListener(null);
    zVoiceRecordView = null;
    zVoicePlayView.setOnClickListener(null);
    zVoicePlayView = null;
    zWorkNoticeTab1View.setOnClickListener(null);
    zWorkNoticeTab1View = null;
    zWorkNoticeTab2View.setOnClickListener(null);
    zWorkNoticeTab2View = null;
    tvWorkNoticeAddResetView.setOnClickListener(null);
    tvWorkNoticeAddResetView = null;
    tvAnnexSubmitView.setOnClickListener(null);
    tvAnnexSubmitView = null;
    btnTimekeepingSubmitView.setOnClickListener(null);
    btnTimekeepingSubmitView = null;
  }
}
