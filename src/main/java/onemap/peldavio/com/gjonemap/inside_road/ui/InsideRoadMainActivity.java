/*
 * Shows a two-tab screen: tapping a tab marks it selected, shows its content panel, hides the
 * other panel and recolors the status bar. onCreate sets the layout, then initView binds the view
 * fields and opens on the work tab. Tab clicks reach onViewClicked through the generated binding
 * class, and each branch repeats the same selection, visibility and status bar steps.
 */
package onemap.peldavio.com.gjonemap.inside_road.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import onemap.peldavio.com.gjonemap.Base.ActivityBase;
import onemap.peldavio.com.gjonemap.R;

import tools.guojiao.com.gjtools.StatusBarTool;

public class InsideRoadMainActivity extends ActivityBase {

    @BindView(R.id.z_inside_road_work)
    LinearLayout z_inside_road_work;
    @BindView(R.id.z_inside_road_me)
    LinearLayout z_inside_road_me;
    @BindView(R.id.z_tab_work)
    LinearLayout z_tab_work;
    @BindView(R.id.z_tab_me)
    LinearLayout z_tab_me;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inside_road_main);
        initView();
    }

    private void initView() {
        // Binding must follow setContentView so the layout ids can be found; until this call all
        // four view fields are null.
        ButterKnife.bind(this);
        z_tab_work.setSelected(true);
        z_tab_me.setSelected(false);
        z_inside_road_work.setVisibility(View.VISIBLE);
        z_inside_road_me.setVisibility(View.GONE);
        // The work tab uses colorLandBackground and the me tab uses colorEarthBackground.
        // applyStatusBarMode is called after each color change.
        StatusBarTool.setStatusBarColor2(InsideRoadMainActivity.this, R.color.colorLandBackground);
        StatusBarTool.applyStatusBarMode(InsideRoadMainActivity.this);
    }

    @OnClick({R.id.z_tab_work, R.id.z_tab_me})
    public void onViewClicked(View view) {
        // Only the two tab ids are routed here; any other id matches no case and changes nothing.
        switch (view.getId()) {
            case R.id.z_tab_work:
                z_tab_work.setSelected(true);
                z_tab_me.setSelected(false);
                z_inside_road_work.setVisibility(View.VISIBLE);
                z_inside_road_me.setVisibility(View.GONE);
                StatusBarTool.setStatusBarColor2(InsideRoadMainActivity.this, R.color.colorLandBackground);
                StatusBarTool.applyStatusBarMode(InsideRoadMainActivity.this);
                break;
            case R.id.z_tab_me:
                z_tab_work.setSelected(false);
                z_tab_me.setSelected(true);
                z_inside_road_work.setVisibility(View.GONE);
                z_inside_road_me.setVisibility(View.VISIBLE);
                StatusBarTool.setStatusBarColor2(InsideRoadMainActivity.this, R.color.colorEarthBackground);
                StatusBarTool.applyStatusBarMode(InsideRoadMainActivity.this);
                break;
        }
    }
}
