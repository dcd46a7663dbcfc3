/*
 * Hosts two tabbed panels, a work panel and a personal panel, on one screen. onCreate inflates the
 * layout, binds the views through ButterKnife and selects the work tab; tab clicks then flip which
 * tab is selected, which panel is visible and the status bar color, so the two tab states are
 * mirror images that must be kept in step.
 */
package onemap.peldavio.com.gjonemap.outside_road_nx.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import onemap.peldavio.com.gjonemap.Base.ActivityBase;
import onemap.peldavio.com.gjonemap.R;

import tools.guojiao.com.gjtools.StatusBarTool;

/**
 * 外业页面
 */
public class OutSideRoadNxMainActivity extends ActivityBase {

    @BindView(R.id.zOutsideRoadWork)
    LinearLayout zOutsideRoadWork;
    @BindView(R.id.zOutsideRoadMe)
    LinearLayout zOutsideRoadMe;
    @BindView(R.id.zTabWork)
    LinearLayout zTabWork;
    @BindView(R.id.zTabMe)
    LinearLayout zTabMe;

    @Override
    protected String getPageName() {
        return "RoadCollectActivity";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView has to run before bind, because the bindings look up the tab and panel
        // views in this layout and throw if any is missing.
        setContentView(R.layout.activity_out_side_road_nx_main);

        ButterKnife.bind(this);
        initTabs();
    }

    private void initTabs() {
        ButterKnife.bind(this);
        zTabWork.setSelected(true);
        zTabMe.setSelected(false);

        // The hidden panel uses GONE so it takes no layout space; the work tab with the primary
        // status bar color is the starting state.
        zOutsideRoadWork.setVisibility(View.VISIBLE);
        zOutsideRoadMe.setVisibility(View.GONE);

        StatusBarTool.setStatusBarColor2(this, R.color.primary);
        StatusBarTool.applyStatusBarMode(this);
    }

    @OnClick({R.id.zTabWork, R.id.zTabMe})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.zTabWork:
                zTabWork.setSelected(true);
                zTabMe.setSelected(false);

                zOutsideRoadWork.setVisibility(View.VISIBLE);
                zOutsideRoadMe.setVisibility(View.GONE);
                StatusBarTool.setStatusBarColor2(this, R.color.primary);
                StatusBarTool.applyStatusBarMode(this);
                break;
            case R.id.zTabMe:
                zTabWork.setSelected(false);
                zTabMe.setSelected(true);

                zOutsideRoadWork.setVisibility(View.GONE);
                zOutsideRoadMe.setVisibility(View.VISIBLE);
                // The personal tab switches the status bar to gray; applyStatusBarMode is called
                // again after every color change.
                StatusBarTool.setStatusBarColor2(this, R.color.gray);
                StatusBarTool.applyStatusBarMode(this);
                break;
        }
    }
}
