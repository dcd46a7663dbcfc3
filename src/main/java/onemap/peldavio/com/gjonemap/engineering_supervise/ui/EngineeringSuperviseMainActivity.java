/*
 * Hosts two tabs, work and me, each made of a header and a content panel. One panel is VISIBLE
 * while the other is GONE, and the header of the visible panel is marked with setSelected.
 * onCreate inflates the layout, then initViews binds the views, starts on the work tab and
 * registers a receiver so an "engineering_supervise" broadcast switches back to work. Tab clicks
 * also repaint the status bar with a color per tab, while the broadcast path changes only the
 * views.
 */
package onemap.peldavio.com.gjonemap.engineering_supervise.ui;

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

public class EngineeringSuperviseMainActivity extends ActivityBase {

    @BindView(R.id.z_tab_work)
    LinearLayout z_tab_work;
    @BindView(R.id.z_tab_me)
    LinearLayout z_tab_me;
    @BindView(R.id.z_engineering_supervise_work)
    LinearLayout z_engineering_supervise_work;
    @BindView(R.id.z_engineering_supervise_me)
    LinearLayout z_engineering_supervise_me;

    // Switches back to the work tab when the "engineering_supervise" broadcast arrives
    private BroadcastReceiver tabReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter registered in initViews admits only this action, so this check passes for
            // every broadcast delivered here.
            if (intent.getAction().equals("engineering_supervise")) {
                z_tab_work.setSelected(true);
                z_tab_me.setSelected(false);
                z_engineering_supervise_work.setVisibility(View.VISIBLE);
                z_engineering_supervise_me.setVisibility(View.GONE);
            }
        }
    };


    private void initViews() {
        // Every bound field is null until ButterKnife.bind fills it from the inflated layout, so
        // initViews must run after setContentView.
        ButterKnife.bind(this);
        z_tab_work.setSelected(true);
        z_tab_me.setSelected(false);
        z_engineering_supervise_work.setVisibility(View.VISIBLE);
        z_engineering_supervise_me.setVisibility(View.GONE);
        // The work tab's click branch uses this same numeric color id, so the first screen looks
        // the same as a manual switch to work.
        StatusBarTool.setStatusBarColor2(this, 2131099765);
        StatusBarTool.applyStatusBarMode(this);

        IntentFilter intentFilter = new IntentFilter("engineering_supervise");
        // Registered here and unregistered in onDestroy, so the receiver stays active for the
        // activity's whole lifetime, not only while it is in the foreground.
        registerReceiver(tabReceiver, intentFilter);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_engineering_supervise_main);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != tabReceiver) {
            // Pairs with registerReceiver in initViews, which onCreate always reaches; Android
            // throws IllegalArgumentException when unregistering a receiver that was never
            // registered.
            unregisterReceiver(tabReceiver);
        }
    }

    /**
     * Each branch sets the selected flags, panel visibility and status bar color together, so
     * these never disagree after a click.
     */
    @OnClick({R.id.z_tab_work, R.id.z_tab_me})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.z_tab_work:
                z_tab_work.setSelected(true);
                z_tab_me.setSelected(false);
                z_engineering_supervise_work.setVisibility(View.VISIBLE);
                z_engineering_supervise_me.setVisibility(View.GONE);
                StatusBarTool.setStatusBarColor2(this, 2131099765);
                StatusBarTool.applyStatusBarMode(this);

                break;
            case R.id.z_tab_me:
                z_tab_work.setSelected(false);
                z_tab_me.setSelected(true);
                z_engineering_supervise_work.setVisibility(View.GONE);
                z_engineering_supervise_me.setVisibility(View.VISIBLE);
                // The me tab uses a different color id from the work tab, and applyStatusBarMode
                // is reapplied after each color change.
                StatusBarTool.setStatusBarColor2(this, 2131099747);
                StatusBarTool.applyStatusBarMode(this);
                break;
        }
    }

    @Override
    protected String getPageName() {
        // This label differs from the class name, so anything that matches on it must use this
        // exact string.
        return "EngineeringSupervisionActivity";
    }
}
