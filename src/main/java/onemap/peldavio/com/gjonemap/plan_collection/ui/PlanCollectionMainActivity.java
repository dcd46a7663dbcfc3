/*
 * Runs a two-tab screen in which one tab shows the work panel and the other shows the "me" panel.
 * Choosing a tab marks it selected, shows its panel, hides the other panel and sets a status bar
 * colour for that tab. initViews binds the views and opens on the work tab. onViewClicked then
 * switches between the two states.
 */
package onemap.peldavio.com.gjonemap.plan_collection.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import onemap.peldavio.com.gjonemap.Base.ActivityBase;
import onemap.peldavio.com.gjonemap.R;

import tools.guojiao.com.gjtools.StatusBarTool;

public class PlanCollectionMainActivity extends ActivityBase {

    @BindView(R.id.z_tab_work)
    LinearLayout z_tab_work;
    @BindView(R.id.z_tab_me)
    LinearLayout z_tab_me;
    @BindView(R.id.z_plan_collection_work)
    LinearLayout z_plan_collection_work;
    @BindView(R.id.z_plan_collection_me)
    LinearLayout z_plan_collection_me;
    /**
     * ButterKnife.bind looks up the annotated views in the inflated layout, so this must run after
     * setContentView. The screen then starts on the work tab.
     */
    private void initViews(){
        ButterKnife.bind(this);

        z_tab_work.setSelected(true);
        z_tab_me.setSelected(false);

        z_plan_collection_work.setVisibility(View.VISIBLE);
        z_plan_collection_me.setVisibility(View.GONE);

        // This uses the same colour as the work-tab branch of onViewClicked, so the first screen
        // matches a click on the work tab.
        StatusBarTool.setStatusBarColor2(this ,R.color.color_status_plan_collection);
        StatusBarTool.applyStatusBarMode(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, or the bind step finds no views to assign.
        setContentView(R.layout.activity_plan_collection_main);
        initViews();
    }

    /**
     * Both tabs route here, and the branch is chosen by the clicked view's id.
     */
    @OnClick({R.id.z_tab_work, R.id.z_tab_me})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.z_tab_work:
                z_tab_work.setSelected(true);
                z_tab_me.setSelected(false);

                z_plan_collection_work.setVisibility(View.VISIBLE);
                z_plan_collection_me.setVisibility(View.GONE);

                StatusBarTool.setStatusBarColor2(this ,R.color.color_status_plan_collection);
                StatusBarTool.applyStatusBarMode(this);
                break;
            // The "me" branch mirrors the work branch: it flips the selected flags, swaps which
            // panel is visible and uses the "me" status bar colour.
            case R.id.z_tab_me:
                z_tab_work.setSelected(false);
                z_tab_me.setSelected(true);

                z_plan_collection_work.setVisibility(View.GONE);
                z_plan_collection_me.setVisibility(View.VISIBLE);

                StatusBarTool.setStatusBarColor2(this ,R.color.color_status_plan_collection_me);
                StatusBarTool.applyStatusBarMode(this);
                break;
        }
    }
}
