/*
 * Hosts two tabs, a work panel and a personal panel, and switches between them on tab clicks. Each
 * switch marks the clicked tab selected, shows its panel and hides the other. It then recolours
 * the status bar (lan for work, white for me) and reapplies the status bar mode. initView sets the
 * work tab as the start state, so the activity opens on it.
 */
package onemap.peldavio.com.gjonemap.plan_project.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import onemap.peldavio.com.gjonemap.Base.ActivityBase;
import onemap.peldavio.com.gjonemap.R;

import tools.guojiao.com.gjtools.StatusBarTool;

public class PlanProjectActivity extends ActivityBase
{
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


    private void initView()
    {
        ButterKnife.bind(this);

        // These steps mirror the z_tab_work branch of onViewClicked; change both together so the
        // start state and a work-tab click stay the same.
        z_tab_work.setSelected(true);
        z_tab_me.setSelected(false);
        z_plan_work.setVisibility(View.VISIBLE);
        z_plan_me.setVisibility(View.GONE);
        StatusBarTool.setStatusBarColor2(PlanProjectActivity.this, R.color.lan);
        StatusBarTool.applyStatusBarMode(PlanProjectActivity.this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_project);
        // setContentView must come before binding, because binding looks up these ids in the
        // inflated layout.
        ButterKnife.bind(this);

        initView();
    }

    @OnClick({
            R.id.z_tab_work,
            R.id.z_tab_me,

    })
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.z_tab_work:
                z_tab_work.setSelected(true);
                z_tab_me.setSelected(false);
                z_plan_work.setVisibility(View.VISIBLE);
                z_plan_me.setVisibility(View.GONE);
                StatusBarTool.setStatusBarColor2(PlanProjectActivity.this, R.color.lan);
                StatusBarTool.applyStatusBarMode(PlanProjectActivity.this);
                break;

            case R.id.z_tab_me:
                z_tab_work.setSelected(false);
                z_tab_me.setSelected(true);
                z_plan_work.setVisibility(View.GONE);
                z_plan_me.setVisibility(View.VISIBLE);
                // The me tab gets a white status bar, and applyStatusBarMode runs after every
                // colour change, on both tabs.
                StatusBarTool.setStatusBarColor2(PlanProjectActivity.this, R.color.white);
                StatusBarTool.applyStatusBarMode(PlanProjectActivity.this);
                break;

            default:
                break;
        }
    }

    @Override
    protected String getPageName()
    {
        return "ScheduleCollectionActivity";
    }
}
