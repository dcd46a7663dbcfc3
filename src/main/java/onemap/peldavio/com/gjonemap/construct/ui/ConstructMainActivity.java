/*
 * Runs a screen with a home panel and three tab panels (work, mail, me) that share one layout,
 * with one panel visible at a time. Tapping a tab marks it selected and shows its panel. Pressing
 * back, or receiving a "maintain" broadcast, returns to the home panel with no tab selected.
 * Pressing back on the home panel leaves at once, or asks for confirmation first when the
 * "yh_collect" preference flag is set. The broadcast receiver is registered from initView during
 * onCreate and unregistered in onDestroy.
 */
package onemap.peldavio.com.gjonemap.construct.ui;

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

public class ConstructMainActivity extends ActivityBase
{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarTool.setStatusBarColor2(this, R.color.app_theme_1);
        StatusBarTool.applyStatusBarMode(this);
        setContentView(R.layout.act_construct_main);

        // initView must run after setContentView, because ButterKnife.bind looks up the bound
        // fields in the inflated layout.
        initView();
    }

    /**
     * These are the four panels, and the state changes below keep exactly one of them VISIBLE; the
     * main panel is the home panel and has no matching tab.
     */
    @BindView(R.id.z_fragment_main)
    LinearLayout z_fragment_main;
    @BindView(R.id.z_fragment_work)
    LinearLayout z_fragment_work;
    @BindView(R.id.z_fragment_mail)
    LinearLayout z_fragment_mail;
    @BindView(R.id.z_fragment_me)
    LinearLayout z_fragment_me;
    /**
     * These are the tab buttons, and the selected one matches the visible panel. The home panel
     * has no tab, so showing it deselects all three.
     */
    @BindView(R.id.z_tab_work)
    LinearLayout z_tab_work;
    @BindView(R.id.z_tab_mail)
    LinearLayout z_tab_mail;
    @BindView(R.id.z_tab_me)
    LinearLayout z_tab_me;

    private void initView() {
        ButterKnife.bind(this);

        // The screen starts on the home panel. The same reset is repeated in the receiver and in
        // onBackPressed, so all three copies must change together.
        z_tab_work.setSelected(false);
        z_tab_mail.setSelected(false);
        z_tab_me.setSelected(false);
        z_fragment_main.setVisibility(View.VISIBLE);
        z_fragment_work.setVisibility(View.GONE);
        z_fragment_mail.setVisibility(View.GONE);
        z_fragment_me.setVisibility(View.GONE);

        // The filter lets other components send this screen back to its home panel with a
        // "maintain" broadcast. It is paired with unregisterReceiver in onDestroy.
        IntentFilter intentFilter = new IntentFilter("maintain");
        registerReceiver(maintainReceiver, intentFilter);
    }

    /**
     * The field initializer runs before onCreate, so the receiver already exists when initView
     * registers it.
     */
    private BroadcastReceiver maintainReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // This re-checks the action that the filter already restricts to "maintain".
            if (intent.getAction().equals("maintain")) {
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

    @Override
    public void onBackPressed() {
        // From any tab panel, back returns to the home panel instead of leaving the activity.
        if (z_fragment_main.getVisibility() != View.VISIBLE) {
            z_tab_work.setSelected(false);
            z_tab_mail.setSelected(false);
            z_tab_me.setSelected(false);
            z_fragment_main.setVisibility(View.VISIBLE);
            z_fragment_work.setVisibility(View.GONE);
            z_fragment_mail.setVisibility(View.GONE);
            z_fragment_me.setVisibility(View.GONE);
        } else {
            // When the flag is true, leaving needs confirmation. The dialog warns that an
            // inspection is in progress.
            boolean isCollect = SpUtils.getBoolean(instance, "yh_collect");
            if (isCollect) {
                final ConfirmDialog dialog = new ConfirmDialog(instance);
                dialog.setSureListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Confirming clears the flag before finishing, so later back presses on a
                        // new instance do not prompt. Cancelling only dismisses the dialog and
                        // leaves the flag set.
                        SpUtils.putBoolean(instance, "yh_collect", false);
                        ActivityUtils.finishActivity(instance);
                        dialog.dismiss();
                    }
                });
                dialog.setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.setDialogTitle("温馨提示");
                dialog.setDialogMessage("正在巡查中，确定退出吗？");
                dialog.setCancelable(false); //不让点屏幕外时消失
                dialog.show();
            } else {
                // With no flag set, back uses the default behaviour and leaves the activity.
                super.onBackPressed();
            }
        }
    }


    /**
     * Each case selects one tab, deselects the other two, hides the home panel and shows only that
     * tab's panel. Only these three ids are wired to this handler.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This is paired with registerReceiver in initView. Unregistering a receiver that was
        // never registered throws IllegalArgumentException, so these two calls must stay matched.
        unregisterReceiver(maintainReceiver);
    }

}
