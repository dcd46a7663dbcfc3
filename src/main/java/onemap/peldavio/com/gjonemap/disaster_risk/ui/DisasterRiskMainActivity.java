/*
 * Hosts the disaster risk home screen with two panes, work and me, switched by two tab views. Only
 * one pane is visible at a time, and the chosen tab gets setSelected(true) so its selected-state
 * styling shows. The status bar colour follows the pane: colorDRContent for work and colorWhite
 * for me. The launch state set in initViews is the same as tapping the work tab.
 */
package onemap.peldavio.com.gjonemap.disaster_risk.ui;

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
 * 隐患诊断上报主页：工作、我的
 */
public class DisasterRiskMainActivity extends ActivityBase {

    @BindView(R.id.z_disaster_risk_work)
    LinearLayout z_disaster_risk_work;
    @BindView(R.id.z_disaster_risk_me)
    LinearLayout z_disaster_risk_me;
    @BindView(R.id.z_tab_work)
    LinearLayout z_tab_work;
    @BindView(R.id.z_tab_me)
    LinearLayout z_tab_me;

    /**
     * Must run after setContentView, because ButterKnife.bind looks the views up in the inflated
     * layout and the fields are null before that.
     */
    private void initViews() {
        ButterKnife.bind(this);
        z_tab_work.setSelected(true);
        z_tab_me.setSelected(false);
        z_disaster_risk_work.setVisibility(View.VISIBLE);
        z_disaster_risk_me.setVisibility(View.GONE);
        // applyStatusBarMode follows each colour change, and both tab branches below keep the same
        // pair in this order.
        StatusBarTool.setStatusBarColor2(this, R.color.colorDRContent);
        StatusBarTool.applyStatusBarMode(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disaster_risk_main);
        initViews();
    }

    @OnClick({R.id.z_tab_work, R.id.z_tab_me})
    public void onViewClicked(View view) {
        // Each case sets all four views outright instead of toggling them, so tapping the tab that
        // is already active leaves the same state.
        switch (view.getId()) {
            case R.id.z_tab_work: {
                z_tab_work.setSelected(true);
                z_tab_me.setSelected(false);
                z_disaster_risk_work.setVisibility(View.VISIBLE);
                z_disaster_risk_me.setVisibility(View.GONE);
                StatusBarTool.setStatusBarColor2(this, R.color.colorDRContent);
                StatusBarTool.applyStatusBarMode(this);
            }
            break;
            case R.id.z_tab_me: {
                z_tab_work.setSelected(false);
                z_tab_me.setSelected(true);
                z_disaster_risk_work.setVisibility(View.GONE);
                z_disaster_risk_me.setVisibility(View.VISIBLE);
                StatusBarTool.setStatusBarColor2(this, R.color.colorWhite);
                StatusBarTool.applyStatusBarMode(this);
            }
            break;
        }
    }
}
