/*
 * Registration screen whose buttons only navigate. Back finishes it, and the register button opens
 * MainActivity and finishes it without sending any form data. The other buttons open password
 * login, SMS login or the agreement page.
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

public class RegisterActicity extends ActivityBase {
    private void bindViews() {
        ButterKnife.bind(this);
    }

    private void initView() {
        StatusBarTool.setStatusBarColor2(this, R.color.white);
        setContentView(R.layout.activity_register);
        setTitleText("注册");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must come before bindViews because binding looks up views in the layout it
        // sets.
        initView();
        bindViews();
    }

    @OnClick({R.id.z_back, 2131297831, R.id.tv_register, 2131297952, R.id.tv_verificationCode_login, R.id.register_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.z_back:
                ActivityUtils.finishActivity(this);
                break;
            case R.id.tv_register:
                ActivityUtils.startActivityAndFinish(this, MainActivity.class);
                break;
            // This numeric-id view opens LoginActicity without finishing, so Back returns to
            // registration.
            case 2131297952:
                ActivityUtils.startActivity(this, LoginActicity.class);
                break;
            case R.id.tv_verificationCode_login:
                ActivityUtils.startActivity(this, SmsLoginActicity.class);
                break;
            case R.id.register_agreement:
                // No bundle is passed, so AgreementActicity falls back to its default "agreement"
                // tag and shows the user agreement.
                ActivityUtils.startActivity(this, AgreementActicity.class);
                break;
        }
    }
}
