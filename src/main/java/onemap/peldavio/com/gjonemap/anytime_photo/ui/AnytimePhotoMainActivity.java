/*
 * Hosts a two-tab screen in which each tab button is paired with a content panel, and only one
 * panel is shown at a time. onCreate styles the status bar, inflates the layout and then calls
 * initTabs. initTabs binds the views, shows the first tab and registers a receiver for the
 * "anytime_photo" action, which onDestroy unregisters. A tab click, that broadcast and Back on the
 * second tab all set the same state: the selected flags on both buttons and the visibility of both
 * panels.
 */
package onemap.peldavio.com.gjonemap.anytime_photo.ui;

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

public class AnytimePhotoMainActivity extends ActivityBase {


    @BindView(R.id.z_tab_work)
    LinearLayout z_tab_work;
    @BindView(R.id.z_tab_me)
    LinearLayout z_tab_me;
    @BindView(R.id.z_fragment_work)
    LinearLayout z_fragment_work;
    @BindView(R.id.z_fragment_me)
    LinearLayout z_fragment_me;




    @Override
    protected String getPageName() {
        return "TakePicturesActivity";
    }

    /**
     * 初始化tab导航按钮
     */
    private void initTabs() {
        // Binding must come after setContentView in onCreate, because the required-view lookups
        // fail if the layout is not yet inflated.
        ButterKnife.bind(this);
        z_tab_work.setSelected(true);
        z_tab_me.setSelected(false);
        z_fragment_work.setVisibility(View.VISIBLE);
        z_fragment_me.setVisibility(View.GONE);

        //注册跳转tab的广播
        IntentFilter intentFilter1 = new IntentFilter();
        // Any broadcast with this action returns the screen to the first tab; the receiver reads
        // only the action, so extras are ignored.
        intentFilter1.addAction("anytime_photo");
        this.registerReceiver(tabSwitchReceiver, intentFilter1);
    }
    /**
     * Created along with the activity, so it already exists when initTabs registers it and when
     * onDestroy unregisters the same instance.
     */
    private BroadcastReceiver tabSwitchReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("anytime_photo".equals(action)) { //切换到第一个tab
                z_tab_work.setSelected(true);
                z_tab_me.setSelected(false);
                z_fragment_work.setVisibility(View.VISIBLE);
                z_fragment_me.setVisibility(View.GONE);
            }
        }
    };

    /**
     * 在第二个tab上按返回时切换到第一个tab，否则正常返回
     */
    @Override
    public void onBackPressed() {
        // Which tab is current is decided by the first panel's visibility, not by the buttons'
        // selected flags.
        if (z_fragment_work.getVisibility() != View.VISIBLE) { //第2个tab切换到第1个
            z_tab_work.setSelected(true);
            z_tab_me.setSelected(false);
            z_fragment_work.setVisibility(View.VISIBLE);
            z_fragment_me.setVisibility(View.GONE);
        }
        else { //在第一个页面上按了返回按钮，正常退出当前activity
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarTool.setStatusBarColor2(this, R.color.peldavio_blue_2073E6);
        StatusBarTool.applyStatusBarMode(this);

        setContentView(R.layout.activity_anytime_photo_main);
        initTabs();
    }


    /**
     * 反注册跳转tab的广播
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initTabs so the receiver does not outlive the activity.
        unregisterReceiver(tabSwitchReceiver);
    }

    @OnClick({R.id.z_tab_work, R.id.z_tab_me})
    public void onViewClicked(View view) {
        // Only these two IDs are wired to this method by the binding; each case sets both buttons
        // and both panels, so no mixed state is left behind.
        switch (view.getId()) {
            case R.id.z_tab_work:
                z_tab_work.setSelected(true);
                z_tab_me.setSelected(false);
                z_fragment_work.setVisibility(View.VISIBLE);
                z_fragment_me.setVisibility(View.GONE);
                break;
            case R.id.z_tab_me:
                z_tab_work.setSelected(false);
                z_tab_me.setSelected(true);
                z_fragment_work.setVisibility(View.GONE);
                z_fragment_me.setVisibility(View.VISIBLE);
                break;
        }
    }
}
