/*
 * Shows a screen with two tab buttons that switch between a work panel and a me panel, keeping one
 * panel visible and one tab selected. onCreate inflates the layout, then initViews binds the views
 * and sets the work tab as the starting state. Clicks on either tab reach onViewClicked, which
 * swaps tab selection, panel visibility and status bar color together.
 */
package onemap.peldavio.com.gjonemap.outside_road.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import onemap.peldavio.com.gjonemap.Base.ActivityBase;
import onemap.peldavio.com.gjonemap.R;

import tools.guojiao.com.gjtools.StatusBarTool;

public class OutsideRoadMainActivity extends ActivityBase {


    @BindView(R.id.z_outside_road_work)
    LinearLayout z_outside_road_work;
    @BindView(R.id.z_outside_road_me)
    LinearLayout z_outside_road_me;
    @BindView(R.id.z_tab_work)
    LinearLayout z_tab_work;
    @BindView(R.id.z_tab_me)
    LinearLayout z_tab_me;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outside_road_main);
        initViews();
    }

    private void initViews() {
        // Must run after setContentView so the bound IDs exist in the inflated layout; until then
        // the four view fields are null.
        ButterKnife.bind(this);
        z_tab_work.setSelected(true);
        z_tab_me.setSelected(false);
        z_outside_road_work.setVisibility(View.VISIBLE);
        z_outside_road_me.setVisibility(View.GONE);
        // The starting status bar color is main_color to match the work tab, the same pair of
        // calls the work branch of onViewClicked makes.
        StatusBarTool.setStatusBarColor2(this, R.color.main_color);
        StatusBarTool.applyStatusBarMode(this);
    }


    @OnClick({R.id.z_tab_work, R.id.z_tab_me})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.z_tab_work:
                z_tab_work.setSelected(true);
                z_tab_me.setSelected(false);
                z_outside_road_work.setVisibility(View.VISIBLE);
                z_outside_road_me.setVisibility(View.GONE);
                StatusBarTool.setStatusBarColor2(this, R.color.main_color);
                StatusBarTool.applyStatusBarMode(this);
                break;
            case R.id.z_tab_me:
                z_tab_work.setSelected(false);
                z_tab_me.setSelected(true);
                z_outside_road_work.setVisibility(View.GONE);
                z_outside_road_me.setVisibility(View.VISIBLE);
                // The me tab switches the status bar to white; selecting the work tab again
                // restores main_color.
                StatusBarTool.setStatusBarColor2(this, R.color.white);
                StatusBarTool.applyStatusBarMode(this);
                break;
        }
    }
}
