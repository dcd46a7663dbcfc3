/*
 * Hosts two tabs. A tab click marks that tab selected and shows its content frame while hiding the
 * other frame. The activity opens on the work tab and empties the shared ferry dictionary cache
 * when it is destroyed.
 */
package onemap.peldavio.com.gjonemap.ferry_gx.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import onemap.peldavio.com.gjonemap.Base.ActivityBase;
import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.ferry_gx.tools.DictFerryCache;

import tools.guojiao.com.gjtools.StatusBarTool;

public class FerryGxActivity extends ActivityBase {

    //导航及布局区分
    @BindView(R.id.z_tab_work)
    LinearLayout zTabWork;
    @BindView(R.id.z_tab_me)
    LinearLayout zTabMe;
    @BindView(R.id.z_title)
    LinearLayout zTitle;
    @BindView(R.id.z_outside_road_work)
    FrameLayout zOutsideRoadWork;
    @BindView(R.id.z_outside_road_me)
    FrameLayout zOutsideRoadMe;

    /**
     * Sets the same state as the work branch of onViewClicked; both tabs use the same status bar
     * color.
     */
    private void selectWorkTab() {
        zTabWork.setSelected(true);
        zTabMe.setSelected(false);
        zOutsideRoadWork.setVisibility(View.VISIBLE);
        zOutsideRoadMe.setVisibility(View.GONE);
        StatusBarTool.setStatusBarColor2(this,R.color.BasePassValue);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, which finds the annotated views in the
        // inflated layout. bind must come before selectWorkTab, which uses those fields.
        setContentView(R.layout.ferry_gx_activity);
        ButterKnife.bind(this);
        selectWorkTab();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // DictFerryCache outlives this activity, so clearing it here makes the next name lookups
        // query the database again.
        DictFerryCache.getInstance().clearCache();
    }

    /**
     * After either click exactly one tab is selected and one frame is visible; any other view id
     * leaves the state unchanged.
     */
    @OnClick({R.id.z_tab_work, R.id.z_tab_me})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.z_tab_work:
                zTabWork.setSelected(true);
                zTabMe.setSelected(false);
                zOutsideRoadWork.setVisibility(View.VISIBLE);
                zOutsideRoadMe.setVisibility(View.GONE);
                StatusBarTool.setStatusBarColor2(this,R.color.BasePassValue);
                break;
            case R.id.z_tab_me:
                zTabWork.setSelected(false);
                zTabMe.setSelected(true);
                zOutsideRoadWork.setVisibility(View.GONE);
                zOutsideRoadMe.setVisibility(View.VISIBLE);
                StatusBarTool.setStatusBarColor2(this,R.color.BasePassValue);
                break;

        }
    }
}
