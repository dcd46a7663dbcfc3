/*
 * Binds the notice fragment's views to its fields and wires their clicks, then undoes both in
 * unbind. The constructor looks up each id in the source view, casting where the field has a
 * specific type. For each clickable view it also keeps a reference in a private field so that
 * unbind can detach the listener later. Every clickable view routes to the fragment's single
 * onViewClicked, so that method must tell views apart by id. unbind can run once only: it clears
 * target first, and a second call finds it null and throws.
 */
package onemap.peldavio.com.gjonemap.maintain.ui.fragment.dealwith;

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

public class MaintainMainWorkNoticeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards marks this binding as cleared.
   */
  private MaintainMainWorkNoticeFragment target;

  /**
   * This field and the View fields below keep each click source only so unbind can remove its
   * listener. They match the listeners set in the constructor one to one.
   */
  private View viewWorkNoticeTab3;

  private View viewJbdwType1;

  private View viewJbdwType2;

  private View viewJbdwCunType1;

  private View viewJbdwCunType2;

  private View viewWorkNoticeAddCompany;

  private View viewVoiceRecord;

  private View viewVoicePlay;

  private View viewWorkNoticeTab1;

  private View viewWorkNoticeTab2;

  private View viewNoticeAddAction;

  private View viewAnnex;

  private View viewNoticeAction;

  /**
   * Touches views, so it must run on the UI thread. Each findRequiredView call throws if source
   * has no view with that id, and the description string names the field or method in the error. A
   * layout missing any of these ids therefore fails here instead of leaving a null field to fail
   * later.
   */
  @UiThread
  public MaintainMainWorkNoticeFragment_ViewBinding(final MaintainMainWorkNoticeFragment target,
      View source) {
    this.target = target;

    View view;
    target.z_work_notice_tab = Utils.findRequiredViewAsType(source, R.id.z_work_notice_tab, "field 'z_work_notice_tab'", LinearLayout.class);
    target.v_work_notice_tab_1 = Utils.findRequiredView(source, R.id.v_work_notice_tab_1, "field 'v_work_notice_tab_1'");
    target.v_work_notice_tab_2 = Utils.findRequiredView(source, R.id.v_work_notice_tab_2, "field 'v_work_notice_tab_2'");
    target.v_work_notice_tab_3 = Utils.findRequiredView(source, R.id.v_work_notice_tab_3, "field 'v_work_notice_tab_3'");
    // z_work_notice_tab_3 is stored as a plain View, so no cast is needed; the same object serves
    // as both field and click source.
    view = Utils.findRequiredView(source, R.id.z_work_notice_tab_3, "field 'z_work_notice_tab_3' and method 'onViewClicked'");
    target.z_work_notice_tab_3 = view;
    viewWorkNoticeTab3 = view;
    // ButterKnife's DebouncingOnClickListener ignores a second click delivered before the main
    // thread runs again, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.z_work_notice_add = Utils.findRequiredViewAsType(source, R.id.z_work_notice_add, "field 'z_work_notice_add'", LinearLayout.class);
    target.tv_work_notice_add_time = Utils.findRequiredViewAsType(source, R.id.tv_work_notice_add_time, "field 'tv_work_notice_add_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.z_jbdw_type_1, "field 'z_jbdw_type_1' and method 'onViewClicked'");
    // castView checks the type and throws with the field description on a mismatch. The uncast
    // view is kept for the listener and the cast one goes into the field.
    target.z_jbdw_type_1 = Utils.castView(view, R.id.z_jbdw_type_1, "field 'z_jbdw_type_1'", LinearLayout.class);
    viewJbdwType1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.z_jbdw_type_2, "field 'z_jbdw_type_2' and method 'onViewClicked'");
    target.z_jbdw_type_2 = Utils.castView(view, R.id.z_jbdw_type_2, "field 'z_jbdw_type_2'", LinearLayout.class);
    viewJbdwType2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.z_jbdw_cun_type_1, "field 'z_jbdw_cun_type_1' and method 'onViewClicked'");
    target.z_jbdw_cun_type_1 = Utils.castView(view, R.id.z_jbdw_cun_type_1, "field 'z_jbdw_cun_type_1'", LinearLayout.class);
    viewJbdwCunType1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.z_jbdw_cun_type_2, "field 'z_jbdw_cun_type_2' and method 'onViewClicked'");
    target.z_jbdw_cun_type_2 = Utils.castView(view, R.id.z_jbdw_cun_type_2, "field 'z_jbdw_cun_type_2'", LinearLayout.class);
    viewJbdwCunType2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The company container is only bound as a field, with no listener; the text view inside it,
    // bound next, is the one that is clickable.
    target.z_work_notice_add_company = Utils.findRequiredViewAsType(source, R.id.z_work_notice_add_company, "field 'z_work_notice_add_company'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_work_notice_add_company, "field 'tv_work_notice_add_company' and method 'onViewClicked'");
    target.tv_work_notice_add_company = Utils.castView(view, R.id.tv_work_notice_add_company, "field 'tv_work_notice_add_company'", TextView.class);
    viewWorkNoticeAddCompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.et_work_notice_add_content = Utils.findRequiredViewAsType(source, R.id.et_work_notice_add_content, "field 'et_work_notice_add_content'", EditText.class);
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
    // These views, down to swipeLayout, are plain fields with no click handling.
    target.recyclerview_img = Utils.findRequiredViewAsType(source, R.id.recyclerview_img, "field 'recyclerview_img'", RecyclerView.class);
    target.z_annex = Utils.findRequiredViewAsType(source, R.id.z_annex, "field 'z_annex'", RelativeLayout.class);
    target.tv_annex_name = Utils.findRequiredViewAsType(source, R.id.tv_annex_name, "field 'tv_annex_name'", TextView.class);
    target.recyclerview_list = Utils.findRequiredViewAsType(source, R.id.recyclerview_list, "field 'recyclerview_list'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    // Tabs 1 and 2 have no field on the fragment and exist here only as click sources, unlike tab
    // 3, which is both.
    view = Utils.findRequiredView(source, R.id.z_work_notice_tab_1, "method 'onViewClicked'");
    viewWorkNoticeTab1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.z_work_notice_tab_2, "method 'onViewClicked'");
    viewWorkNoticeTab2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound by a numeric id literal rather than an R.id constant; findRequiredView still throws if
    // source has no view with that id.
    view = Utils.findRequiredView(source, 2131298110, "method 'onViewClicked'");
    viewNoticeAddAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_annex, "method 'onViewClicked'");
    viewAnnex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The listener on iv_annex_delete is tracked in viewNoticeAction, and unbind clears it under
    // that name.
    view = Utils.findRequiredView(source, R.id.iv_annex_delete, "method 'onViewClicked'");
    viewNoticeAction = view;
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
    // Copies target to a local before nulling the field. The clearing below still reaches the
    // fragment while this binding already counts as cleared.
    MaintainMainWorkNoticeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment's view fields are null, so fragment code that runs
    // after unbind must not dereference them.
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

    // The anonymous listeners capture target, so removing them breaks the path from the views back
    // to the fragment. Each private field is then nulled as well.
    viewWorkNoticeTab3.setOnClickListener(null);
    viewWorkNoticeTab3 = null;
    viewJbdwType1.setOnClickListener(null);
    viewJbdwType1 = null;
    viewJbdwType2.setOnClickListener(null);
    viewJbdwType2 = null;
    viewJbdwCunType1.setOnClickListener(null);
    viewJbdwCunType1 = null;
    viewJbdwCunType2.setOnClickListener(null);
    viewJbdwCunType2 = null;
    viewWorkNoticeAddCompany.setOnClickListener(null);
    viewWorkNoticeAddCompany = null;
    viewVoiceRecord.setOnClickListener(null);
    viewVoiceRecord = null;
    viewVoicePlay.setOnClickListener(null);
    viewVoicePlay = null;
    viewWorkNoticeTab1.setOnClickListener(null);
    viewWorkNoticeTab1 = null;
    viewWorkNoticeTab2.setOnClickListener(null);
    viewWorkNoticeTab2 = null;
    viewNoticeAddAction.setOnClickListener(null);
    viewNoticeAddAction = null;
    viewAnnex.setOnClickListener(null);
    viewAnnex = null;
    viewNoticeAction.setOnClickListener(null);
    viewNoticeAction = null;
  }
}
