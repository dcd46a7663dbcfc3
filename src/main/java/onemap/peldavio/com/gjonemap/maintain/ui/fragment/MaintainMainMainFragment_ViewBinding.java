/*
 * Binds a MaintainMainMainFragment to its layout. The constructor looks up every required view in
 * source, assigns typed references to the fragment's fields, and points the click listener of each
 * tappable view at the fragment's single onViewClicked, which receives the tapped view. Tappable
 * views the fragment has no field for are still kept here in private fields, because unbind needs
 * them to detach their listeners. unbind may run only once, and it clears the fragment's fields
 * and every listener so the views stop referring back to the fragment.
 */
package onemap.peldavio.com.gjonemap.maintain.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.maintain.ui.fragment.MaintainMainMainFragment;

public class MaintainMainMainFragment_ViewBinding implements Unbinder {
    /**
     * The constructor sets this and unbind resets it to null, which marks the binding as already
     * cleared.
     */
    private MaintainMainMainFragment target;

    /**
     * Each of these holds one tappable view so that unbind can remove its listener. The
     * constructor fills all of them, so unbind calls them without null checks.
     */
    private View viewIvMapControlGps;
    private View viewIvMapControlTuceng;
    private View viewNoticeClickLayout;
    private View viewRlClose;
    private View viewIvUserWorkStatus;
    private View viewLlPatrolWorkingWenti;
    /**
     * From this field on, the views are bound for clicks only. The constructor never stores them
     * on the fragment, so these fields are the binding's only reference to them.
     */
    private View viewIvMapControlRightbtn1;
    private View viewIvMapControlSuofangJia;
    private View viewIvMapControlSuofangJian;
    private View viewIvMapControlPositions;
    private View viewIvMapControlQuxiao;
    private View viewIvMapControlHuifu;
    private View viewZMapControlRightBtnLarge;
    private View viewLlPatrolWorkingWeilichang;
    private View viewLlPatrolWorkingMaigu;
    private View viewLlPatrolWorkingWenqiWeibao;
    private View viewLlPatrolWorkingQitaanquan;
    private View viewLeftNumberLayout;
    private View viewRightNumberLayout;

    @UiThread
    public MaintainMainMainFragment_ViewBinding(final MaintainMainMainFragment target, View source) {
        this.target = target;

        // This variable is reused for each tappable view in turn. Its value matters only between a
        // lookup and the matching holder and listener assignments.
        View view;
        // The view is looked up once and used twice, as the typed fragment field and as the
        // listener's host. The description names both uses, so a missing id reports which binding
        // failed.
        view = Utils.findRequiredView(source, R.id.iv_map_control_gps, "field 'iv_map_control_gps' and method 'onViewClicked'");
        // castView throws IllegalStateException if the view under this id is not an ImageView, so
        // a layout that swaps the widget type fails at bind time instead of at first use.
        target.iv_map_control_gps = Utils.castView(view, R.id.iv_map_control_gps, "field 'iv_map_control_gps'", ImageView.class);
        viewIvMapControlGps = view;
        // ButterKnife's DebouncingOnClickListener shares one enabled flag across its instances and
        // turns it back on by posting to the main thread. Of two taps that arrive before that post
        // runs, on this or any other bound view, only the first reaches onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Every listener in this class calls the same method. The clicked view is passed
                // through so that onViewClicked can tell which control was tapped, for example by
                // its id.
                target.onViewClicked(clicked);
            }
        });
        // These are display-only views. They get a fragment field but no listener, so nothing for
        // them is kept in this binding, and unbind only nulls the fragment fields.
        target.tv_map_control_gps_bg = Utils.findRequiredViewAsType(source, R.id.tv_map_control_gps_bg, "field 'tv_map_control_gps_bg'", TextView.class);
        target.tv_map_control_gps = Utils.findRequiredViewAsType(source, R.id.tv_map_control_gps, "field 'tv_map_control_gps'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_map_control_tuceng, "field 'iv_map_control_tuceng' and method 'onViewClicked'");
        target.iv_map_control_tuceng = Utils.castView(view, R.id.iv_map_control_tuceng, "field 'iv_map_control_tuceng'", ImageView.class);
        viewIvMapControlTuceng = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.z_title = Utils.findRequiredViewAsType(source, R.id.z_title, "field 'z_title'", LinearLayout.class);
        target.z_map_control = Utils.findRequiredViewAsType(source, R.id.z_map_control, "field 'z_map_control'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.noticeClickLayout, "field 'noticeClickLayout' and method 'onViewClicked'");
        target.noticeClickLayout = Utils.castView(view, R.id.noticeClickLayout, "field 'noticeClickLayout'", RelativeLayout.class);
        viewNoticeClickLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.noticeLayout = Utils.findRequiredViewAsType(source, R.id.noticeLayout, "field 'noticeLayout'", LinearLayout.class);
        // The left and right number, week and month texts are bound as TextViews with fields only.
        // Further down, leftNumberLayout and rightNumberLayout get listeners only, with no fields.
        target.leftNumberTextView = Utils.findRequiredViewAsType(source, R.id.leftNumberTextView, "field 'leftNumberTextView'", TextView.class);
        target.leftWeekTextView = Utils.findRequiredViewAsType(source, R.id.leftWeekTextView, "field 'leftWeekTextView'", TextView.class);
        target.leftMonthTextView = Utils.findRequiredViewAsType(source, R.id.leftMonthTextView, "field 'leftMonthTextView'", TextView.class);
        target.rightNumberTextView = Utils.findRequiredViewAsType(source, R.id.rightNumberTextView, "field 'rightNumberTextView'", TextView.class);
        target.rightWeekTextView = Utils.findRequiredViewAsType(source, R.id.rightWeekTextView, "field 'rightWeekTextView'", TextView.class);
        target.rightMonthTextView = Utils.findRequiredViewAsType(source, R.id.rightMonthTextView, "field 'rightMonthTextView'", TextView.class);
        target.rightUnitTextView = Utils.findRequiredViewAsType(source, R.id.rightUnitTextView, "field 'rightUnitTextView'", TextView.class);
        target.z_patrol_btn = Utils.findRequiredViewAsType(source, R.id.z_patrol_btn, "field 'z_patrol_btn'", LinearLayout.class);
        target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
        target.tv_location_address = Utils.findRequiredViewAsType(source, R.id.tv_location_address, "field 'tv_location_address'", TextView.class);
        target.z_patrol_jinxing = Utils.findRequiredViewAsType(source, R.id.z_patrol_jinxing, "field 'z_patrol_jinxing'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_close, "field 'rl_close' and method 'onViewClicked'");
        target.rl_close = Utils.castView(view, R.id.rl_close, "field 'rl_close'", RelativeLayout.class);
        viewRlClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_user_work_status, "field 'iv_user_work_status' and method 'onViewClicked'");
        target.iv_user_work_status = Utils.castView(view, R.id.iv_user_work_status, "field 'iv_user_work_status'", ImageView.class);
        viewIvUserWorkStatus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tv_lx_name = Utils.findRequiredViewAsType(source, R.id.tv_lx_name, "field 'tv_lx_name'", TextView.class);
        target.tv_lx_code = Utils.findRequiredViewAsType(source, R.id.tv_lx_code, "field 'tv_lx_code'", TextView.class);
        target.tv_user_work_status = Utils.findRequiredViewAsType(source, R.id.tv_user_work_status, "field 'tv_user_work_status'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_patrol_working_wenti, "field 'll_patrol_working_wenti' and method 'onViewClicked'");
        target.ll_patrol_working_wenti = Utils.castView(view, R.id.ll_patrol_working_wenti, "field 'll_patrol_working_wenti'", LinearLayout.class);
        viewLlPatrolWorkingWenti = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.iv_patrol_working_wenti = Utils.findRequiredViewAsType(source, R.id.iv_patrol_working_wenti, "field 'iv_patrol_working_wenti'", ImageView.class);
        // This id is found with findRequiredView alone, so no type is checked, and any View under
        // iv_map_control_rightbtn1 is accepted as long as it exists.
        view = Utils.findRequiredView(source, R.id.iv_map_control_rightbtn1, "method 'onViewClicked'");
        viewIvMapControlRightbtn1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_map_control_suofang_jia, "method 'onViewClicked'");
        viewIvMapControlSuofangJia = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_map_control_suofang_jian, "method 'onViewClicked'");
        viewIvMapControlSuofangJian = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_map_control_positions, "method 'onViewClicked'");
        viewIvMapControlPositions = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_map_control_quxiao, "method 'onViewClicked'");
        viewIvMapControlQuxiao = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_map_control_huifu, "method 'onViewClicked'");
        viewIvMapControlHuifu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.z_map_control_right_btn_large, "method 'onViewClicked'");
        viewZMapControlRightBtnLarge = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_patrol_working_weilichang, "method 'onViewClicked'");
        viewLlPatrolWorkingWeilichang = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_patrol_working_maigu, "method 'onViewClicked'");
        viewLlPatrolWorkingMaigu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_patrol_working_wenqi_weibao, "method 'onViewClicked'");
        viewLlPatrolWorkingWenqiWeibao = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_patrol_working_qitaanquan, "method 'onViewClicked'");
        viewLlPatrolWorkingQitaanquan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Taps on leftNumberLayout and rightNumberLayout go to the same onViewClicked as every
        // other control here. The fragment can tell them apart only through the view it receives.
        view = Utils.findRequiredView(source, R.id.leftNumberLayout, "method 'onViewClicked'");
        viewLeftNumberLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rightNumberLayout, "method 'onViewClicked'");
        viewRightNumberLayout = view;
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
        // target is read into a local before this.target is reset, so the fields below can still
        // be cleared on the same object.
        MaintainMainMainFragment target = this.target;
        // A second call sees null here and throws instead of touching views that were already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every view field drops the fragment's references into the view hierarchy, so
        // those views are not kept reachable through the fragment object.
        target.iv_map_control_gps = null;
        target.tv_map_control_gps_bg = null;
        target.tv_map_control_gps = null;
        target.iv_map_control_tuceng = null;
        target.z_title = null;
        target.z_map_control = null;
        target.noticeClickLayout = null;
        target.noticeLayout = null;
        target.leftNumberTextView = null;
        target.leftWeekTextView = null;
        target.leftMonthTextView = null;
        target.rightNumberTextView = null;
        target.rightWeekTextView = null;
        target.rightMonthTextView = null;
        target.rightUnitTextView = null;
        target.z_patrol_btn = null;
        target.tv_user_name = null;
        target.tv_location_address = null;
        target.z_patrol_jinxing = null;
        target.rl_close = null;
        target.iv_user_work_status = null;
        target.tv_lx_name = null;
        target.tv_lx_code = null;
        target.tv_user_work_status = null;
        target.ll_patrol_working_wenti = null;
        target.iv_patrol_working_wenti = null;

        // Each listener has to be detached because the anonymous listeners capture target. While a
        // listener is still set, its view keeps the fragment reachable, and a late tap would still
        // call onViewClicked.
        viewIvMapControlGps.setOnClickListener(null);
        viewIvMapControlGps = null;
        viewIvMapControlTuceng.setOnClickListener(null);
        viewIvMapControlTuceng = null;
        viewNoticeClickLayout.setOnClickListener(null);
        viewNoticeClickLayout = null;
        viewRlClose.setOnClickListener(null);
        viewRlClose = null;
        viewIvUserWorkStatus.setOnClickListener(null);
        viewIvUserWorkStatus = null;
        viewLlPatrolWorkingWenti.setOnClickListener(null);
        viewLlPatrolWorkingWenti = null;
        // The click-only views are released the same way, even though the fragment never had
        // fields for them.
        viewIvMapControlRightbtn1.setOnClickListener(null);
        viewIvMapControlRightbtn1 = null;
        viewIvMapControlSuofangJia.setOnClickListener(null);
        viewIvMapControlSuofangJia = null;
        viewIvMapControlSuofangJian.setOnClickListener(null);
        viewIvMapControlSuofangJian = null;
        viewIvMapControlPositions.setOnClickListener(null);
        viewIvMapControlPositions = null;
        viewIvMapControlQuxiao.setOnClickListener(null);
        viewIvMapControlQuxiao = null;
        viewIvMapControlHuifu.setOnClickListener(null);
        viewIvMapControlHuifu = null;
        viewZMapControlRightBtnLarge.setOnClickListener(null);
        viewZMapControlRightBtnLarge = null;
        viewLlPatrolWorkingWeilichang.setOnClickListener(null);
        viewLlPatrolWorkingWeilichang = null;
        viewLlPatrolWorkingMaigu.setOnClickListener(null);
        viewLlPatrolWorkingMaigu = null;
        viewLlPatrolWorkingWenqiWeibao.setOnClickListener(null);
        viewLlPatrolWorkingWenqiWeibao = null;
        viewLlPatrolWorkingQitaanquan.setOnClickListener(null);
        viewLlPatrolWorkingQitaanquan = null;
        viewLeftNumberLayout.setOnClickListener(null);
        viewLeftNumberLayout = null;
        // The last holder is cleared too, so after unbind returns this binding keeps no view from
        // the old layout.
        viewRightNumberLayout.setOnClickListener(null);
        viewRightNumberLayout = null;
    }
}
