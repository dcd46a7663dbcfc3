/*
 * Hosts a work panel and a me panel and switches between them. onCreate sets the layout and calls
 * initViews, which binds the views with ButterKnife and opens on the work tab with a white status
 * bar. Tab clicks reach onViewClicked, which flips the selected state of both tabs, shows one
 * panel, hides the other and sets that tab's status bar colour.
 */
package onemap.peldavio.com.gjonemap.extra_collection;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import onemap.peldavio.com.gjonemap.Base.ActivityBase;
import onemap.peldavio.com.gjonemap.R;

import tools.guojiao.com.gjtools.StatusBarTool;

public class ExtraCollectionMainActivity extends ActivityBase
{

    @BindView(R.id.z_free_collection_work)
    LinearLayout z_free_collection_work;
    @BindView(R.id.z_free_collection_me)
    LinearLayout z_free_collection_me;
    @BindView(R.id.z_tab_work)
    LinearLayout z_tab_work;
    @BindView(R.id.z_tab_me)
    LinearLayout z_tab_me;

    private void initViews()
    {
        // Binding must come after setContentView; before it, the bound fields are null and every
        // call below would throw.
        ButterKnife.bind(this);
        this.z_tab_work.setSelected(true);
        this.z_tab_me.setSelected(false);
        this.z_free_collection_work.setVisibility(View.VISIBLE);
        this.z_free_collection_me.setVisibility(View.GONE);
        StatusBarTool.setStatusBarColor2(this, R.color.color_white);
        StatusBarTool.applyStatusBarMode(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zh_free_collection_main);
        initViews();
    }

    @OnClick({R.id.z_tab_work, R.id.z_tab_me})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.z_tab_work:
                // This repeats the state initViews sets up, so both must change together if the
                // starting tab changes.
                this.z_tab_work.setSelected(true);
                this.z_tab_me.setSelected(false);
                this.z_free_collection_work.setVisibility(View.VISIBLE);
                this.z_free_collection_me.setVisibility(View.GONE);
                StatusBarTool.setStatusBarColor2(this, R.color.color_white);
                StatusBarTool.applyStatusBarMode(this);
                break;
            case R.id.z_tab_me:
                this.z_tab_work.setSelected(false);
                this.z_tab_me.setSelected(true);
                this.z_free_collection_work.setVisibility(View.GONE);
                this.z_free_collection_me.setVisibility(View.VISIBLE);
                // The me tab uses colorPrimary2 instead of white, and applyStatusBarMode is called
                // again after each colour change.
                StatusBarTool.setStatusBarColor2(this, R.color.colorPrimary2);
                StatusBarTool.applyStatusBarMode(this);
                break;
        }
    }
}
