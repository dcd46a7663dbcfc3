/*
 * Runs a screen made of four stacked panels: a main panel plus the work, mail and me panels, each
 * opened by its tab. Exactly one panel is visible at a time, and at most one tab is selected.
 * Tapping a tab shows its panel. The back key, or a broadcast with action "maintain", returns the
 * screen to the main panel with no tab selected. onCreate must set the layout before initViews
 * runs, because binding needs the inflated views; initViews registers the receiver and onDestroy
 * unregisters it.
 */
package onemap.peldavio.com.gjonemap.maintain_safe.ui;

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

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.StatusBarTool;
import tools.guojiao.com.gjui.view.dialog.ConfirmDialog;

public class MaintainSafeMainActivity extends ActivityBase {
    @BindView(R.id.z_fragment_main)
    LinearLayout z_fragment_main;
    @BindView(R.id.z_fragment_work)
    LinearLayout z_fragment_work;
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


    @Override
    protected String getPageName() {
        // Returns a fixed page name string that is not this class's own name.
        return "SafeHiddenTroubleActivity";
    }

    /**
     * Binds the views, then sets the start state: the main panel is visible and no tab is
     * selected. It must run after setContentView, because ButterKnife.bind looks up views in the
     * current layout.
     */
    private void initViews() {
        ButterKnife.bind(this);
        z_tab_work.setSelected(false);
        z_tab_mail.setSelected(false);
        z_tab_me.setSelected(false);
        z_fragment_main.setVisibility(View.VISIBLE);
        z_fragment_work.setVisibility(View.GONE);
        z_fragment_mail.setVisibility(View.GONE);
        z_fragment_me.setVisibility(View.GONE);

        // From here on, every broadcast with action "maintain" resets the screen through receiver,
        // until onDestroy unregisters it.
        IntentFilter filter= new IntentFilter("maintain");
        registerReceiver(receiver, filter);
    }

    @Override
    public void onBackPressed() {
        // While a tab panel is showing, back returns to the main panel and stops there; the exit
        // logic below runs only when back is pressed on the main panel.
        if(z_fragment_main.getVisibility() != View.VISIBLE){
            z_tab_work.setSelected(false);
            z_tab_mail.setSelected(false);
            z_tab_me.setSelected(false);
            z_fragment_main.setVisibility(View.VISIBLE);
            z_fragment_work.setVisibility(View.GONE);
            z_fragment_mail.setVisibility(View.GONE);
            z_fragment_me.setVisibility(View.GONE);
            return;
        }
        // When the "yh_collect" preference is true, back asks for confirmation instead of leaving.
        // Confirming clears the flag before finishing, so the next entry to this screen starts
        // with a plain back.
        if(SpUtils.getBoolean(instance, "yh_collect")){
            ConfirmDialog confirmDialog = new ConfirmDialog(instance);
            confirmDialog.setSureListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SpUtils.putBoolean(instance, "yh_collect", false);
                    ActivityUtils.finishActivity(instance);
                    confirmDialog.dismiss();
                }
            });
            confirmDialog.setCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confirmDialog.dismiss();
                }
            });
            confirmDialog.setTitleText("温馨提示");
            confirmDialog.setContentText("正在巡查中，确定退出吗？");
            // Non-cancelable, so the back key or a touch outside cannot close the dialog; only its
            // two buttons do.
            confirmDialog.setCancelable(false);
            confirmDialog.show();
            return;
        }
        // The flag is false, so the default back handling applies.
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarTool.setStatusBarColor2(this, R.color.c_1A5298);
        StatusBarTool.applyStatusBarMode(this);
        // The layout must be set before initViews, since binding and the receiver registration
        // happen there.
        setContentView(R.layout.mset_layout_activty_maintain_safe_main);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registerReceiver call in initViews; each created instance registers exactly
        // once and unregisters here.
        unregisterReceiver(receiver);
    }

    /**
     * Resets the screen to the same state that initViews and onBackPressed set: main panel
     * visible, all three tabs unselected.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter admits only this action, so every broadcast delivered here takes this
            // branch.
            if(intent.getAction().equals("maintain")){
                z_tab_work.setSelected(false);
                z_tab_mail.setSelected(false);
                z_tab_me.setSelected(false);
                z_fragment_main.setVisibility(View.VISIBLE);
                z_fragment_work.setVisibility(View.GONE);
                z_fragment_mail.setVisibility(View.GONE);
                z_fragment_me.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Each case selects one tab, shows that tab's panel, and hides the main panel and the other
     * two panels. For example, tapping mail leaves only z_fragment_mail visible and only
     * z_tab_mail selected.
     */
    @OnClick({R.id.z_tab_work, R.id.z_tab_mail, R.id.z_tab_me})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.z_tab_work:
                z_tab_work.setSelected(true);
                z_tab_mail.setSelected(false);
                z_tab_me.setSelected(false);
                z_fragment_main.setVisibility(View.GONE);
                z_fragment_work.setVisibility(View.VISIBLE);
                z_fragment_mail.setVisibility(View.GONE);
                z_fragment_me.setVisibility(View.GONE);
                break;
            case R.id.z_tab_mail:
                z_tab_work.setSelected(false);
                z_tab_mail.setSelected(true);
                z_tab_me.setSelected(false);
                z_fragment_main.setVisibility(View.GONE);
                z_fragment_work.setVisibility(View.GONE);
                z_fragment_mail.setVisibility(View.VISIBLE);
                z_fragment_me.setVisibility(View.GONE);
                break;
            case R.id.z_tab_me:
                z_tab_work.setSelected(false);
                z_tab_mail.setSelected(false);
                z_tab_me.setSelected(true);
                z_fragment_main.setVisibility(View.GONE);
                z_fragment_work.setVisibility(View.GONE);
                z_fragment_mail.setVisibility(View.GONE);
                z_fragment_me.setVisibility(View.VISIBLE);
                break;
        }
    }
}
