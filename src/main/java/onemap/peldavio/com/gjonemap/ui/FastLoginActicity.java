/*
 * Entry screen with two choices: one button goes straight to MainActivity, and another, bound by a
 * numeric resource id, opens the password login screen. Neither choice finishes this screen, so
 * Back returns here.
 */
package onemap.peldavio.com.gjonemap.ui;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import onemap.peldavio.com.gjonemap.Base.ActivityBase;
import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.main.ui.MainActivity;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.StatusBarTool;

public class FastLoginActicity extends ActivityBase {

    private void bindViews() {
        ButterKnife.bind(this);
    }

    private void initView() {
        StatusBarTool.setStatusBarColor2(this, R.color.white);
        setContentView(R.layout.activity_fast_login);
        setTitleTextHideRight("市县一张图采集终端");

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before binding, otherwise ButterKnife cannot find the clickable
        // views.
        initView();
        bindViews();
    }

    /**
     * Both listed views arrive here through the debounced listeners in
     * FastLoginActicity_ViewBinding, and the switch picks the destination by view id.
     */
    @OnClick({R.id.tv_login, 2131297951})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                ActivityUtils.startActivity(this, MainActivity.class);
                break;
            case 2131297951:
                ActivityUtils.startActivity(this, LoginActicity.class);
                break;
        }
    }
}
