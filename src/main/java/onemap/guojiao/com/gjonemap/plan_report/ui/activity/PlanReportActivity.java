/*
 * Screen with two bottom tabs, "work" and "me", that switch between two content panels. Selecting
 * a tab marks it selected, shows its panel, hides the other one, and changes the status bar color:
 * green for work, blue for me. The views are bound by ButterKnife from the annotated fields below.
 */
package onemap.guojiao.com.gjonemap.plan_report.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import onemap.peldavio.com.gjonemap.Base.ActivityBase;
import onemap.peldavio.com.gjonemap.R;

import tools.guojiao.com.gjtools.StatusBarTool;

public class PlanReportActivity extends ActivityBase {


    /**
     * Field names must match the binding class, which assigns these fields directly.
     */
    @BindView(R.id.z_plan_work)
    LinearLayout z_plan_work;
    @BindView(R.id.z_plan_me)
    LinearLayout z_plan_me;
    @BindView(R.id.z_tab_work)
    LinearLayout z_tab_work;
    @BindView(R.id.z_tab_me)
    LinearLayout z_tab_me;
    @BindView(R.id.z_title)
    LinearLayout z_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before `initViews`, because binding looks views up in it;
        // before binding, these fields are null.
        setContentView(R.layout.activity_plan_report);
        initViews();
    }

    private void initViews() {
        ButterKnife.bind(this);
        // The starting state repeats the work-tab branch of `onViewClicked`, so the screen opens
        // on the work panel with a green status bar.
        z_tab_work.setSelected(true);
        z_tab_me.setSelected(false);
        z_plan_work.setVisibility(View.VISIBLE);
        z_plan_me.setVisibility(View.GONE);
        StatusBarTool.setStatusBarColor2(this, R.color.tab_green);
        StatusBarTool.applyStatusBarMode(this);
    }


    @Override
    protected String getPageName() {
        // Returns this fixed name string; it does not come from the class name.
        return "ItemsReportedCollectionActivity";
    }

    @OnClick({R.id.z_tab_work, R.id.z_tab_me})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.z_tab_work:
                z_tab_work.setSelected(true);
                z_tab_me.setSelected(false);
                z_plan_work.setVisibility(View.VISIBLE);
                z_plan_me.setVisibility(View.GONE);
                // The color is set first and the bar mode applied after, in the same order in both
                // branches.
                StatusBarTool.setStatusBarColor2(this, R.color.tab_green);
                StatusBarTool.applyStatusBarMode(this);
                break;
            // The "me" branch mirrors the work branch with the states swapped and a blue status
            // bar.
            case R.id.z_tab_me:
                z_tab_work.setSelected(false);
                z_tab_me.setSelected(true);
                z_plan_work.setVisibility(View.GONE);
                z_plan_me.setVisibility(View.VISIBLE);
                StatusBarTool.setStatusBarColor2(this, R.color.tab_blue);
                StatusBarTool.applyStatusBarMode(this);
                break;
        }
    }
}
