/*
 * A two-tab home screen: tapping the work or me tab shows that tab's panel, hides the other, marks
 * the tab as selected and sets the matching status-bar colour. initViews puts the screen in the
 * work-tab state on creation, and the click handler switches between the two states.
 */
package onemap.peldavio.com.gjonemap.separate_collection.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import onemap.peldavio.com.gjonemap.Base.ActivityBase;
import onemap.peldavio.com.gjonemap.R;

import tools.guojiao.com.gjtools.StatusBarTool;

public class SeparateCollectionMainActivity extends ActivityBase {

    @BindView(R.id.z_separate_collection_work)
    LinearLayout z_separate_collection_work;
    @BindView(R.id.z_separate_collection_me)
    LinearLayout z_separate_collection_me;

    @BindView(R.id.z_tab_work)
    LinearLayout z_tab_work;
    @BindView(R.id.z_tab_me)
    LinearLayout z_tab_me;

    private void initViews(){
        // Must run after setContentView, because binding looks up the tab and panel views in the
        // inflated layout; every field below is null until then.
        ButterKnife.bind(this);
        // Starts in the work state, matching the work branch of onViewClicked.
        z_tab_work.setSelected(true);
        z_tab_me.setSelected(false);
        z_separate_collection_work.setVisibility(View.VISIBLE);
        z_separate_collection_me.setVisibility(View.GONE);
        StatusBarTool.setStatusBarColor2(this,R.color.white_bg);
        // Applied after the colour is set, here and in both tab branches, so each status-bar
        // change is followed by a mode update.
        StatusBarTool.applyStatusBarMode(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_separate_collection_main);
        initViews();
    }

    @OnClick({R.id.z_tab_work,R.id.z_tab_me})
    public void onViewClicked(View view) {
        // Clicking the tab that is already selected just applies the same state again.
        switch (view.getId()) {
            case R.id.z_tab_work:
                z_tab_work.setSelected(true);
                z_tab_me.setSelected(false);
                z_separate_collection_work.setVisibility(View.VISIBLE);
                z_separate_collection_me.setVisibility(View.GONE);
                StatusBarTool.setStatusBarColor2(this,R.color.white_bg);
                StatusBarTool.applyStatusBarMode(this);
                break;
            case R.id.z_tab_me:
                z_tab_work.setSelected(false);
                z_tab_me.setSelected(true);
                z_separate_collection_work.setVisibility(View.GONE);
                z_separate_collection_me.setVisibility(View.VISIBLE);
                // The me tab alone uses the dark grey status bar; the work tab and the starting
                // state use white.
                StatusBarTool.setStatusBarColor2(this,R.color.darkGrey);
                StatusBarTool.applyStatusBarMode(this);
                break;
        }
    }
}
