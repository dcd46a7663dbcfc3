/*
 * Hosts the road_long main screen: four tab buttons over four content containers, with one
 * container visible and only its tab selected. Taps, back presses and a "road_long" broadcast
 * switch tabs by setting the selection and visibility of all four tabs and containers together, so
 * every branch must keep them consistent. A receiver registered in initViews and unregistered in
 * onDestroy lets other components bring back the work tab. Login and logout log calls mark the
 * start and end of the activity.
 */
package onemap.guojiao.com.gjonemap.road_long.ui;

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
import onemap.guojiao.com.gjonemap.road_long.tools.RxHttpTool;

import tools.guojiao.com.gjtools.StatusBarTool;
import tools.guojiao.com.gjtools.KeyboardUtils;

public class RoadLongMainActivity extends ActivityBase {
    @BindView(R.id.z_tab_work)
    LinearLayout z_tab_work;
    @BindView(R.id.z_tab_dynamic)
    LinearLayout z_tab_dynamic;
    @BindView(R.id.z_tab_mail)
    LinearLayout z_tab_mail;
    @BindView(R.id.z_tab_me)
    LinearLayout z_tab_me;

    @BindView(R.id.z_fragment_main)
    LinearLayout z_fragment_main;
    @BindView(R.id.z_fragment_dynamic)
    LinearLayout z_fragment_dynamic;
    @BindView(R.id.z_fragment_mail)
    LinearLayout z_fragment_mail;
    @BindView(R.id.z_fragment_me)
    LinearLayout z_fragment_me;

    /**
     * 接收广播的动作
     */
    private BroadcastReceiver tabReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("road_long")) {
                z_tab_work.setSelected(true);
                z_tab_dynamic.setSelected(false);
                z_tab_mail.setSelected(false);
                z_tab_me.setSelected(false);

                StatusBarTool.setStatusBarColor2(instance, R.color.blue_d);
                StatusBarTool.applyStatusBarMode(instance);

                z_fragment_main.setVisibility(View.VISIBLE);
                z_fragment_dynamic.setVisibility(View.GONE);
                z_fragment_mail.setVisibility(View.GONE);
                z_fragment_me.setVisibility(View.GONE);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        StatusBarTool.setStatusBarColor2(this, R.color.blue_d);
        StatusBarTool.applyStatusBarMode(this);
        // setContentView must come before initViews, because the ButterKnife binding there looks
        // up the tab and container views in this layout.
        setContentView(R.layout.activity_road_long_main);
        initViews();
    }

    private void initViews() {
        ButterKnife.bind(this);

        // Starting state is the work tab selected with its container visible; the broadcast and
        // the back press restore the same state.
        z_tab_work.setSelected(true);
        z_tab_dynamic.setSelected(false);
        z_tab_mail.setSelected(false);
        z_tab_me.setSelected(false);

        z_fragment_main.setVisibility(View.VISIBLE);
        z_fragment_dynamic.setVisibility(View.GONE);
        z_fragment_mail.setVisibility(View.GONE);
        z_fragment_me.setVisibility(View.GONE);

        // Only intents with the "road_long" action reach tabReceiver, and it stays registered
        // until onDestroy.
        IntentFilter filter = new IntentFilter("road_long");
        registerReceiver(tabReceiver, filter);

        //添加登录日志
        RxHttpTool.addLoginLog(instance);
    }

    /**
     * Each case selects its tab, shows its container, hides the keyboard and recolors the status
     * bar.
     */
    @OnClick({R.id.z_tab_work, R.id.z_tab_dynamic, R.id.z_tab_mail, R.id.z_tab_me})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.z_tab_work:
                z_tab_work.setSelected(true);
                z_tab_dynamic.setSelected(false);
                z_tab_mail.setSelected(false);
                z_tab_me.setSelected(false);

                z_fragment_main.setVisibility(View.VISIBLE);
                z_fragment_dynamic.setVisibility(View.GONE);
                z_fragment_mail.setVisibility(View.GONE);
                z_fragment_me.setVisibility(View.GONE);
                KeyboardUtils.hideKeyboard(instance);
                StatusBarTool.setStatusBarColor2(this, R.color.blue_d);
                StatusBarTool.applyStatusBarMode(this);
                break;
            case R.id.z_tab_dynamic:
                //动态
                z_tab_work.setSelected(false);
                z_tab_dynamic.setSelected(true);
                z_tab_mail.setSelected(false);
                z_tab_me.setSelected(false);

                z_fragment_main.setVisibility(View.GONE);
                z_fragment_dynamic.setVisibility(View.VISIBLE);
                z_fragment_mail.setVisibility(View.GONE);
                z_fragment_me.setVisibility(View.GONE);
                KeyboardUtils.hideKeyboard(instance);
                StatusBarTool.setStatusBarColor2(this, R.color.blue_d);
                StatusBarTool.applyStatusBarMode(this);
                break;
            case R.id.z_tab_mail:
                z_tab_work.setSelected(false);
                z_tab_dynamic.setSelected(false);
                z_tab_mail.setSelected(true);
                z_tab_me.setSelected(false);

                z_fragment_main.setVisibility(View.GONE);
                z_fragment_dynamic.setVisibility(View.GONE);
                z_fragment_mail.setVisibility(View.VISIBLE);
                z_fragment_me.setVisibility(View.GONE);
                KeyboardUtils.hideKeyboard(instance);
                StatusBarTool.setStatusBarColor2(this, R.color.blue_d);
                StatusBarTool.applyStatusBarMode(this);
                break;
            case R.id.z_tab_me:
                //个人中心
                z_tab_work.setSelected(false);
                z_tab_dynamic.setSelected(false);
                z_tab_mail.setSelected(false);
                z_tab_me.setSelected(true);

                z_fragment_main.setVisibility(View.GONE);
                z_fragment_dynamic.setVisibility(View.GONE);
                z_fragment_mail.setVisibility(View.GONE);
                z_fragment_me.setVisibility(View.VISIBLE);
                KeyboardUtils.hideKeyboard(instance);
                // The personal tab is the only one using blue_c; leaving it by any path sets
                // blue_d again.
                StatusBarTool.setStatusBarColor2(this, R.color.blue_c);
                StatusBarTool.applyStatusBarMode(this);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //添加注销日志
        RxHttpTool.addLogoutLog(instance);
        // Pairs with the single registration in initViews; the logout log is sent first.
        unregisterReceiver(tabReceiver);
    }

    @Override
    public void onBackPressed() {
        // Back from any tab other than work returns to work instead of leaving. For example, on
        // the mail tab the first back shows work, and the second closes the activity.
        if (z_fragment_main.getVisibility() != View.VISIBLE) {
            z_tab_work.setSelected(true);
            z_tab_dynamic.setSelected(false);
            z_tab_mail.setSelected(false);
            z_tab_me.setSelected(false);

            StatusBarTool.setStatusBarColor2(instance, R.color.blue_d);
            StatusBarTool.applyStatusBarMode(instance);

            z_fragment_main.setVisibility(View.VISIBLE);
            z_fragment_dynamic.setVisibility(View.GONE);
            z_fragment_mail.setVisibility(View.GONE);
            z_fragment_me.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected String getPageName() {
        // A constant name for this screen, the same whichever tab is showing.
        return "RoadLongMainActivity";
    }
}
