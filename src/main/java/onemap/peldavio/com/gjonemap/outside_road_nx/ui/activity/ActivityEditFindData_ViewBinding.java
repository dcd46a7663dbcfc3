/*
 * Wires ActivityEditFindData to its layout: the constructor finds each view by id in source,
 * stores it in the matching activity field, and attaches click handlers to four views, the submit
 * button, the audio list button, the text list button and one view with no field. Every handler
 * calls the same onViewClicked, which must tell the views apart by id. unbind clears the fields
 * and detaches the four listeners, so it runs once, after the constructor, when the activity no
 * longer needs its views.
 */
package onemap.peldavio.com.gjonemap.outside_road_nx.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.google.android.flexbox.FlexboxLayout;

import onemap.peldavio.com.gjonemap.R;

import tools.guojiao.com.gjui.view.RxTitle;
import onemap.guojiao.com.gjonemap.outside_road_nx.ui.activity.ActivityEditFindData;

public class ActivityEditFindData_ViewBinding implements Unbinder {
  private ActivityEditFindData target;

  /**
   * Views that received a click listener are kept here only so unbind can remove those listeners;
   * the other bound views are held only by the activity.
   */
  private View viewBtnSumbit;

  private View viewBtnAudioList;

  private View viewBtnTextList;

  /**
   * Holds the one clickable view that has no field on the activity, so this reference is the only
   * handle for clearing its listener.
   */
  private View viewClickable;

  @UiThread
  public ActivityEditFindData_ViewBinding(final ActivityEditFindData target, View source) {
    this.target = target;

    View view;
    // Each lookup throws at bind time when the id is missing from the layout or the view has
    // another type, so every view listed here must exist in the inflated layout; a failing lookup
    // stops all those after it.
    target.mRxTitle = Utils.findRequiredViewAsType(source, R.id.rx_title, "field 'mRxTitle'", RxTitle.class);
    // Binding only assigns the map view to its field and calls none of its lifecycle methods,
    // which stay the activity's job.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapView'", MapView.class);
    target.mTextView8 = Utils.findRequiredViewAsType(source, R.id.textView8, "field 'mTextView8'", TextView.class);
    target.mIvSlide1 = Utils.findRequiredViewAsType(source, R.id.iv_slide1, "field 'mIvSlide1'", ImageView.class);
    target.mHandle = Utils.findRequiredViewAsType(source, R.id.handle, "field 'mHandle'", LinearLayout.class);
    target.ll_submit = Utils.findRequiredViewAsType(source, R.id.ll_submit, "field 'll_submit'", LinearLayout.class);
    target.mTextView14 = Utils.findRequiredViewAsType(source, R.id.textView14, "field 'mTextView14'", TextView.class);
    target.mEdRoadName = Utils.findRequiredViewAsType(source, R.id.ed_road_name, "field 'mEdRoadName'", EditText.class);
    target.mEdRoadCode = Utils.findRequiredViewAsType(source, R.id.ed_road_code, "field 'mEdRoadCode'", EditText.class);
    // These two are checked only as TextView, so any TextView, an EditText included, is accepted
    // for them.
    target.mEdLdBm = Utils.findRequiredViewAsType(source, R.id.ed_ld_bm, "field 'mEdLdBm'", TextView.class);
    target.mEdLdxlh = Utils.findRequiredViewAsType(source, R.id.ed_ldxlh, "field 'mEdLdxlh'", TextView.class);
    target.mEdLjkd = Utils.findRequiredViewAsType(source, R.id.ed_ljkd, "field 'mEdLjkd'", EditText.class);
    target.mSpinnerLdlmlx = Utils.findRequiredViewAsType(source, R.id.spinner_ldlmlx, "field 'mSpinnerLdlmlx'", Spinner.class);
    target.mSpinnerLdjsdj = Utils.findRequiredViewAsType(source, R.id.spinner_ldjsdj, "field 'mSpinnerLdjsdj'", Spinner.class);
    target.mEdTcsj = Utils.findRequiredViewAsType(source, R.id.ed_tcsj, "field 'mEdTcsj'", EditText.class);
    target.mEdZjgjsj = Utils.findRequiredViewAsType(source, R.id.ed_zjgjsj, "field 'mEdZjgjsj'", EditText.class);
    target.mEdLdlc = Utils.findRequiredViewAsType(source, R.id.ed_ldlc, "field 'mEdLdlc'", EditText.class);
    target.mFlexboxLayout = Utils.findRequiredViewAsType(source, R.id.flexboxLayout, "field 'mFlexboxLayout'", FlexboxLayout.class);
    // For views that have both a field and a click handler, findRequiredView and castView are
    // split so the same View reference can be cast into the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_sumbit, "field 'mBtnSumbit' and method 'onViewClicked'");
    target.mBtnSumbit = Utils.castView(view, R.id.btn_sumbit, "field 'mBtnSumbit'", Button.class);
    viewBtnSumbit = view;
    // The clicked view is passed to onViewClicked, and DebouncingOnClickListener drops a repeat
    // click arriving before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nsv_layout, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", LinearLayout.class);
    target.mSlidingdrawer = Utils.findRequiredViewAsType(source, R.id.slidingdrawer, "field 'mSlidingdrawer'", SlidingDrawer.class);
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mRootLayout'", RelativeLayout.class);
    target.llLdlmlx = Utils.findRequiredViewAsType(source, R.id.ll_ldlmlx, "field 'llLdlmlx'", LinearLayout.class);
    target.llLdjsdj = Utils.findRequiredViewAsType(source, R.id.ll_ldjsdj, "field 'llLdjsdj'", LinearLayout.class);
    target.edBz = Utils.findRequiredViewAsType(source, R.id.ed_bz, "field 'edBz'", EditText.class);
    target.mTvSzxzqhdm = Utils.findRequiredViewAsType(source, R.id.tv_szxzqhdm, "field 'mTvSzxzqhdm'", TextView.class);
    target.ed_qdmc = Utils.findRequiredViewAsType(source, R.id.ed_qdmc, "field 'ed_qdmc'", EditText.class);
    target.ed_zdmc = Utils.findRequiredViewAsType(source, R.id.ed_zdmc, "field 'ed_zdmc'", EditText.class);
    target.mEtCdsl = Utils.findRequiredViewAsType(source, R.id.et_cdsl, "field 'mEtCdsl'", EditText.class);
    target.mEdLmkd = Utils.findRequiredViewAsType(source, R.id.ed_lmkd, "field 'mEdLmkd'", EditText.class);
    target.mSpinnerSfcgld = Utils.findRequiredViewAsType(source, R.id.spinner_sfcgld, "field 'mSpinnerSfcgld'", Spinner.class);
    target.mSpinnerSjcrk = Utils.findRequiredViewAsType(source, R.id.spinner_sjcrk, "field 'mSpinnerSjcrk'", Spinner.class);
    target.sp_lmjkzk = Utils.findRequiredViewAsType(source, R.id.sp_lmjkzk, "field 'sp_lmjkzk'", Spinner.class);
    // ll_lmjkzk is fetched with no type check, so any View with that id is accepted and the
    // activity field only needs to accept a plain View.
    target.ll_lmjkzk = Utils.findRequiredView(source, R.id.ll_lmjkzk, "field 'll_lmjkzk'");
    target.sp_xz = Utils.findRequiredViewAsType(source, R.id.sp_xz, "field 'sp_xz'", Spinner.class);
    target.sp_jzc = Utils.findRequiredViewAsType(source, R.id.sp_jzc, "field 'sp_jzc'", Spinner.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_audio_list, "field 'mBtnAudioList' and method 'onViewClicked'");
    target.mBtnAudioList = Utils.castView(view, R.id.btn_audio_list, "field 'mBtnAudioList'", Button.class);
    viewBtnAudioList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The text list button is wired exactly like submit and the audio list button, each with its
    // own listener object.
    view = Utils.findRequiredView(source, R.id.btn_text_list, "field 'mBtnTextList' and method 'onViewClicked'");
    target.mBtnTextList = Utils.castView(view, R.id.btn_text_list, "field 'mBtnTextList'", Button.class);
    viewBtnTextList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The row containers from here on are bound only for direct use by the activity; none of them
    // gets a listener.
    target.mLlItemLayout = Utils.findRequiredViewAsType(source, R.id.ll_item_layout, "field 'mLlItemLayout'", LinearLayout.class);
    target.mLlDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'mLlDetail'", LinearLayout.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll3, "field 'll3'", LinearLayout.class);
    target.ll4 = Utils.findRequiredViewAsType(source, R.id.ll4, "field 'll4'", LinearLayout.class);
    target.ll5 = Utils.findRequiredViewAsType(source, R.id.ll5, "field 'll5'", LinearLayout.class);
    target.ll6 = Utils.findRequiredViewAsType(source, R.id.ll6, "field 'll6'", LinearLayout.class);
    target.ll7 = Utils.findRequiredViewAsType(source, R.id.ll7, "field 'll7'", LinearLayout.class);
    target.ll8 = Utils.findRequiredViewAsType(source, R.id.ll8, "field 'll8'", LinearLayout.class);
    target.ll9 = Utils.findRequiredViewAsType(source, R.id.ll9, "field 'll9'", LinearLayout.class);
    target.ll10 = Utils.findRequiredViewAsType(source, R.id.ll10, "field 'll10'", LinearLayout.class);
    target.ll11 = Utils.findRequiredViewAsType(source, R.id.ll11, "field 'll11'", LinearLayout.class);
    target.ll12 = Utils.findRequiredViewAsType(source, R.id.ll12, "field 'll12'", LinearLayout.class);
    target.ll15 = Utils.findRequiredViewAsType(source, R.id.ll15, "field 'll15'", LinearLayout.class);
    target.ll16 = Utils.findRequiredViewAsType(source, R.id.ll16, "field 'll16'", LinearLayout.class);
    target.ll_xz = Utils.findRequiredViewAsType(source, R.id.ll_xz, "field 'll_xz'", LinearLayout.class);
    target.ll_jzc = Utils.findRequiredViewAsType(source, R.id.ll_jzc, "field 'll_jzc'", LinearLayout.class);
    target.mLL1 = Utils.findRequiredViewAsType(source, 2131296964, "field 'mLL1'", LinearLayout.class);
    target.mLL2 = Utils.findRequiredViewAsType(source, 2131296965, "field 'mLL2'", LinearLayout.class);
    target.ll_sfghl = Utils.findRequiredViewAsType(source, R.id.ll_sfghl, "field 'll_sfghl'", LinearLayout.class);
    target.tv_sfghl = Utils.findRequiredViewAsType(source, R.id.tv_sfghl, "field 'tv_sfghl'", TextView.class);
    target.mSpLxgndw = Utils.findRequiredViewAsType(source, R.id.sp_lxgndw, "field 'mSpLxgndw'", Spinner.class);
    target.mSpSfjtbz = Utils.findRequiredViewAsType(source, R.id.sp_sfjtbz, "field 'mSpSfjtbz'", Spinner.class);
    // This view is looked up only to receive a click; findRequiredView still throws if it is
    // absent, and its description names only the method.
    view = Utils.findRequiredView(source, 2131296451, "method 'onViewClicked'");
    viewClickable = view;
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
    // Reading target into a local and clearing the field first makes a second unbind throw
    // IllegalStateException instead of running twice.
    ActivityEditFindData target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the view tree; activity code that
    // touches these fields after unbind gets null.
    target.mRxTitle = null;
    target.mMapView = null;
    target.mTextView8 = null;
    target.mIvSlide1 = null;
    target.mHandle = null;
    target.ll_submit = null;
    target.mTextView14 = null;
    target.mEdRoadName = null;
    target.mEdRoadCode = null;
    target.mEdLdBm = null;
    target.mEdLdxlh = null;
    target.mEdLjkd = null;
    target.mSpinnerLdlmlx = null;
    target.mSpinnerLdjsdj = null;
    target.mEdTcsj = null;
    target.mEdZjgjsj = null;
    target.mEdLdlc = null;
    target.mFlexboxLayout = null;
    // The three buttons are nulled here as fields; their listeners are cleared separately through
    // the stored references below.
    target.mBtnSumbit = null;
    target.mNestedScrollView = null;
    target.mContent = null;
    target.mSlidingdrawer = null;
    target.mRootLayout = null;
    target.llLdlmlx = null;
    target.llLdjsdj = null;
    target.edBz = null;
    target.mTvSzxzqhdm = null;
    target.ed_qdmc = null;
    target.ed_zdmc = null;
    target.mEtCdsl = null;
    target.mEdLmkd = null;
    target.mSpinnerSfcgld = null;
    target.mSpinnerSjcrk = null;
    target.sp_lmjkzk = null;
    target.ll_lmjkzk = null;
    target.sp_xz = null;
    target.sp_jzc = null;
    target.mRecyclerview = null;
    target.mBtnAudioList = null;
    target.mBtnTextList = null;
    target.mLlItemLayout = null;
    target.mLlDetail = null;
    target.ll1 = null;
    target.ll2 = null;
    target.ll3 = null;
    target.ll4 = null;
    target.ll5 = null;
    target.ll6 = null;
    target.ll7 = null;
    target.ll8 = null;
    target.ll9 = null;
    target.ll10 = null;
    target.ll11 = null;
    target.ll12 = null;
    target.ll15 = null;
    target.ll16 = null;
    target.ll_xz = null;
    target.ll_jzc = null;
    target.mLL1 = null;
    target.mLL2 = null;
    target.ll_sfghl = null;
    target.tv_sfghl = null;
    target.mSpLxgndw = null;
    target.mSpSfjtbz = null;

    // Listeners are removed through the stored views, not the activity fields, because those
    // fields are already null here and viewClickable has no field at all.
    viewBtnSumbit.setOnClickListener(null);
    viewBtnSumbit = null;
    viewBtnAudioList.setOnClickListener(null);
    viewBtnAudioList = null;
    viewBtnTextList.setOnClickListener(null);
    viewBtnTextList = null;
    // Clearing the listener stops the anonymous handler, which captures target, from keeping the
    // activity reachable through this view.
    viewClickable.setOnClickListener(null);
    viewClickable = null;
  }
}
