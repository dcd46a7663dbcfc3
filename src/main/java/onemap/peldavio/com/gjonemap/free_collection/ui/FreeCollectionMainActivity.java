/*
 * Shows a two-tab screen in which a tab bar swaps between a work panel and a personal panel and
 * recolours the status bar for each tab. onCreate inflates the layout and then calls
 * setupDefaultTab, which binds the view fields and selects the work tab. onViewClicked applies the
 * same selection, visibility and status bar steps for whichever tab was tapped. In both places a
 * tab's selected state and its panel's visibility change together, so one panel shows at a time.
 */
package onemap.peldavio.com.gjonemap.free_collection.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import onemap.peldavio.com.gjonemap.Base.ActivityBase;
import onemap.peldavio.com.gjonemap.R;

import tools.guojiao.com.gjtools.StatusBarTool;

public class FreeCollectionMainActivity extends ActivityBase {

    /**
     * These two panels are shown or hidden; the two tab views below only carry selected state and
     * take the clicks.
     */
    @BindView(R.id.z_free_collection_work)
    LinearLayout z_free_collection_work;
    @BindView(R.id.z_free_collection_me)
    LinearLayout z_free_collection_me;
    @BindView(R.id.z_tab_work)
    LinearLayout z_tab_work;
    @BindView(R.id.z_tab_me)
    LinearLayout z_tab_me;

    /**
     * ButterKnife.bind must come first, because the fields stay null until the binding fills them.
     * It also needs the layout already inflated, which is why onCreate calls this only after
     * setContentView.
     */
    private void setupDefaultTab() {
        ButterKnife.bind(this);
        z_tab_work.setSelected(true);
        z_tab_me.setSelected(false);
        z_free_collection_work.setVisibility(View.VISIBLE);
        z_free_collection_me.setVisibility(View.GONE);
        // This matches the work branch of onViewClicked, so a change to the work tab's look must
        // be made in both places.
        StatusBarTool.setStatusBarColor2(this, R.color.f4f5f7);
        StatusBarTool.applyStatusBarMode(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.free_collection_main_activity);
        setupDefaultTab();
    }

    /*选项卡点击*/
    @OnClick({R.id.z_tab_work, R.id.z_tab_me})
    public void onViewClicked(View view) {
        // Only the two ids listed in the click annotation reach this switch, so no default branch
        // is needed.
        switch (view.getId()) {
            case R.id.z_tab_work:  //工作
                z_tab_work.setSelected(true);
                z_tab_me.setSelected(false);
                z_free_collection_work.setVisibility(View.VISIBLE);
                z_free_collection_me.setVisibility(View.GONE);
                StatusBarTool.setStatusBarColor2(this, R.color.f4f5f7);
                StatusBarTool.applyStatusBarMode(this);
                break;
            case R.id.z_tab_me:  //我的
                z_tab_work.setSelected(false);
                z_tab_me.setSelected(true);
                z_free_collection_work.setVisibility(View.GONE);
                z_free_collection_me.setVisibility(View.VISIBLE);
                // The personal tab gets its own status bar colour, unlike the colour used by the
                // work tab.
                StatusBarTool.setStatusBarColor2(this, R.color.c3a59);
                StatusBarTool.applyStatusBarMode(this);
                break;
        }
    }
}
