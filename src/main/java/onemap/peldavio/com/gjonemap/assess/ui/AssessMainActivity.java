/*
 * Hosts three stacked panels (main, mail, me) and keeps exactly one of them visible. The two tab
 * views switch to the mail or me panel. A back press, or a broadcast with action "assess", returns
 * to the main panel. The tabs are both unselected whenever the main panel is showing. The receiver
 * is registered during view setup and unregistered in onDestroy, so the two must stay paired.
 */
package onemap.peldavio.com.gjonemap.assess.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import onemap.peldavio.com.gjonemap.Base.ActivityBase;
import onemap.peldavio.com.gjonemap.R;

import tools.guojiao.com.gjtools.StatusBarTool;

public class AssessMainActivity extends ActivityBase {
    /**
     * Only one of these three panels is visible at a time; the tab views below show which of the
     * mail or me panels is up.
     */
    @BindView(R.id.z_fragment_main)
    LinearLayout z_fragment_main;
    @BindView(R.id.z_fragment_mail)
    LinearLayout z_fragment_mail;
    @BindView(R.id.z_fragment_me)
    LinearLayout z_fragment_me;
    @BindView(R.id.z_tab_mail)
    LinearLayout z_tab_mail;
    @BindView(R.id.z_tab_me)
    LinearLayout z_tab_me;


    /**
     * Must run after setContentView, because binding looks the views up in the inflated layout. It
     * starts on the main panel with both tabs cleared.
     */
    private void initViews() {
        ButterKnife.bind(this);
        z_tab_mail.setSelected(false);
        z_tab_me.setSelected(false);
        z_fragment_main.setVisibility(View.VISIBLE);
        z_fragment_mail.setVisibility(View.GONE);
        z_fragment_me.setVisibility(View.GONE);

        // 动态注册广播
        IntentFilter intentFilter = new IntentFilter("assess");
        registerReceiver(assessReceiver, intentFilter);
    }

    @Override
    public void onBackPressed() {
        // From the mail or me panel, back only returns to the main panel and keeps the activity
        // open; only a back press on the main panel reaches the default handling.
        if (z_fragment_main.getVisibility() != View.VISIBLE) {
            z_tab_mail.setSelected(false);
            z_tab_me.setSelected(false);
            z_fragment_main.setVisibility(View.VISIBLE);
            z_fragment_mail.setVisibility(View.GONE);
            z_fragment_me.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarTool.setStatusBarColor2(this, R.color.z_all_bg);
        StatusBarTool.applyStatusBarMode(this);

        // The layout has to be set before initViews binds fields from it.
        setContentView(R.layout.activity_assess_main);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 注销广播
        unregisterReceiver(assessReceiver);
    }

    /**
     * Each tab selects itself, deselects the other and shows only its own panel; tapping the tab
     * that is already selected re-applies the same state.
     */
    @OnClick({R.id.z_tab_mail, R.id.z_tab_me})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.z_tab_mail:
                z_tab_mail.setSelected(true);
                z_tab_me.setSelected(false);
                z_fragment_main.setVisibility(View.GONE);
                z_fragment_mail.setVisibility(View.VISIBLE);
                z_fragment_me.setVisibility(View.GONE);

                break;
            case R.id.z_tab_me:
                z_tab_mail.setSelected(false);
                z_tab_me.setSelected(true);
                z_fragment_main.setVisibility(View.GONE);
                z_fragment_mail.setVisibility(View.GONE);
                z_fragment_me.setVisibility(View.VISIBLE);


                break;
        }
    }

    /*------------------广播----------------*/
    private BroadcastReceiver assessReceiver = new BroadcastReceiver() {
        // Any "assess" broadcast performs the same reset as a back press from a tab. The action
        // check repeats the filter set up in initViews.
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("assess")) {
                z_tab_mail.setSelected(false);
                z_tab_me.setSelected(false);
                z_fragment_main.setVisibility(View.VISIBLE);
                z_fragment_mail.setVisibility(View.GONE);
                z_fragment_me.setVisibility(View.GONE);
            }
        }
    };


    @Override
    protected String getPageName() {
        // Returned to ActivityBase as this page's name; the string differs from the class name.
        return "PerformanceAppraisalActivity";
    }
}
