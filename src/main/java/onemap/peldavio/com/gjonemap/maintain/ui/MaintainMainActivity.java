/*
 * Main workbench that switches among three panels (main, mail, me) by toggling their visibility.
 * Three tab views mark the active panel through their selected state. Tab taps come in through
 * onViewClicked, and both a "maintain" broadcast and the back key bring the main panel back. The
 * status bar is yellow for main and mail and blue for me. The screen is kept on while the activity
 * is shown, and a login log is written on create and a logout log on destroy.
 */
package onemap.peldavio.com.gjonemap.maintain.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import onemap.peldavio.com.gjonemap.Base.ActivityBase;
import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.maintain.tools.RxHttpTool;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.StatusBarTool;
import tools.guojiao.com.gjui.view.dialog.ConfirmDialog;

/**
 * 主工作台
 */
public class MaintainMainActivity extends ActivityBase {

    @BindView(R.id.z_fragment_main)
    LinearLayout z_fragment_main;
    @BindView(R.id.z_fragment_mail)
    LinearLayout z_fragment_mail;
    @BindView(R.id.z_fragment_me)
    LinearLayout z_fragment_me;
    @BindView(R.id.z_tab_work)
    LinearLayout z_tab_work;
    @BindView(R.id.z_tab_mail)
    LinearLayout z_tab_mail;
    @BindView(R.id.z_tab_me)
    LinearLayout z_tab_me;

    /**
     * Resets the screen to the main panel and yellow status bar, but leaves all three tabs
     * unselected.
     */
    private BroadcastReceiver mainReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only the "maintain" action is handled; the receiver is registered with that same
            // filter in initView.
            if ("maintain".equals(action)) {

                z_tab_work.setSelected(false);
                z_tab_mail.setSelected(false);
                z_tab_me.setSelected(false);
                StatusBarTool.setStatusBarColor2(instance, R.color.yellow_color);
                StatusBarTool.applyStatusBarMode(instance);
                z_fragment_main.setVisibility(View.VISIBLE);
                z_fragment_mail.setVisibility(View.GONE);
                z_fragment_me.setVisibility(View.GONE);

            }
        }
    };

    /**
     * Must run after setContentView so that ButterKnife can find the bound views in the inflated
     * layout.
     */
    private void initView() {
        ButterKnife.bind(this);

        z_tab_work.setSelected(true);
        z_tab_mail.setSelected(false);
        z_tab_me.setSelected(false);
        z_fragment_main.setVisibility(View.VISIBLE);
        z_fragment_mail.setVisibility(View.GONE);
        z_fragment_me.setVisibility(View.GONE);

        // Registered here and unregistered in onDestroy, so each create is matched by exactly one
        // unregister.
        IntentFilter intentFilter = new IntentFilter("maintain");
        registerReceiver(mainReceiver, intentFilter);

        //记录日志
        RxHttpTool.addLoginLog(instance);
    }

    /**
     * The first back press from the mail or me panel only returns to the main panel. On the main
     * panel, a set "yh_collect" flag asks for confirmation before exiting the app; otherwise the
     * default back handling runs.
     */
    @Override
    public void onBackPressed() {

        if (z_fragment_main.getVisibility() != View.VISIBLE) {
            z_tab_work.setSelected(false);
            z_tab_mail.setSelected(false);
            z_tab_me.setSelected(false);
            StatusBarTool.setStatusBarColor2(instance, R.color.yellow_color);
            StatusBarTool.applyStatusBarMode(instance);
            z_fragment_main.setVisibility(View.VISIBLE);
            z_fragment_mail.setVisibility(View.GONE);
            z_fragment_me.setVisibility(View.GONE);
            return;
        }

        if (SpUtils.getBoolean(instance, "yh_collect")) {
            ConfirmDialog confirmFragment = new ConfirmDialog(instance);
            confirmFragment.setSureListener(vsure -> {
                // The flag is cleared before exiting, so a later back press on the main panel no
                // longer shows this dialog.
                SpUtils.putBoolean(instance, "yh_collect", false);
                ActivityUtils.exitApp(instance);
                confirmFragment.dismiss();
            });
            confirmFragment.setCancelListener(vcancel -> confirmFragment.dismiss());
            confirmFragment.setTitleText("温馨提示");
            confirmFragment.setContentText("正在巡查中，确定退出吗？");
            // The dialog cannot be dismissed by touch or back, so the user must pick one of the
            // two buttons.
            confirmFragment.setCancelable(false);
            confirmFragment.show();

            return;
        }

        super.onBackPressed();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        //使activity保持亮屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        StatusBarTool.setStatusBarColor2(this, R.color.yellow_color);
        StatusBarTool.applyStatusBarMode(this);
        // The layout has to be set before initView binds and uses the views.
        setContentView(R.layout.activity_maintain_main);
        initView();

    }


    @Override
    protected void onDestroy() {
        // Besides the logout log, the receiver is unregistered here to balance the register in
        // initView.
        super.onDestroy();
        RxHttpTool.addLogoutLog(instance);

        unregisterReceiver(mainReceiver);
    }

    @Override
    protected String getPageName() {
        return "MaintainMainActivity";
    }

    /**
     * Selects the tapped tab and shows its panel. The me tab switches to the blue status bar after
     * changing visibility, while the other two use yellow before it.
     */
    @OnClick({R.id.z_tab_work, R.id.z_tab_mail, R.id.z_tab_me})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.z_tab_work:
                StatusBarTool.setStatusBarColor2(this, R.color.yellow_color);
                StatusBarTool.applyStatusBarMode(this);
                z_tab_work.setSelected(true);
                z_tab_mail.setSelected(false);
                z_tab_me.setSelected(false);
                z_fragment_main.setVisibility(View.VISIBLE);
                z_fragment_mail.setVisibility(View.GONE);
                z_fragment_me.setVisibility(View.GONE);
                break;
            case R.id.z_tab_mail:
                StatusBarTool.setStatusBarColor2(this, R.color.yellow_color);
                StatusBarTool.applyStatusBarMode(this);
                z_tab_work.setSelected(false);
                z_tab_mail.setSelected(true);
                z_tab_me.setSelected(false);
                z_fragment_main.setVisibility(View.GONE);
                z_fragment_mail.setVisibility(View.VISIBLE);
                z_fragment_me.setVisibility(View.GONE);
                break;
            case R.id.z_tab_me:
                z_tab_work.setSelected(false);
                z_tab_mail.setSelected(false);
                z_tab_me.setSelected(true);
                z_fragment_main.setVisibility(View.GONE);
                z_fragment_mail.setVisibility(View.GONE);
                z_fragment_me.setVisibility(View.VISIBLE);
                StatusBarTool.setStatusBarColor2(this, R.color.blue_color);
                StatusBarTool.applyStatusBarMode(this);
                break;
            default:
                break;
        }
    }
}
