/*
 * Screen whose only behaviour is routing taps. onCreate sets the layout and title, then binds
 * ButterKnife. onViewClicked maps each bound id either to closing this screen or to opening
 * another one.
 */
package onemap.peldavio.com.gjonemap.ui;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import onemap.peldavio.com.gjonemap.Base.ActivityBase;
import onemap.peldavio.com.gjonemap.main.ui.MainActivity;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.StatusBarTool;

/**
 * <p>短信登入</p>
 **/
public class SmsLoginActicity extends ActivityBase {

    private void bindButterKnife() {
        ButterKnife.bind(this);
    }

    private void initWindow() {
        StatusBarTool.setStatusBarColor2(this, 2131099745);
        setContentView(2131427399);
        setTitleText("短信登录");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initWindow must run before bindButterKnife, because binding looks up the click targets
        // in the content view that initWindow sets.
        super.onCreate(savedInstanceState);
        initWindow();
        bindButterKnife();
    }

    @OnClick({2131298298, 2131297831, 2131297950, 2131298050, 2131297952, 2131298152})
    public void onViewClicked(View view) {
        // Only 2131297950 finishes this screen while opening the next; the other destinations open
        // on top of it, so back returns here. 2131297831 is bound but has no case, so tapping it
        // does nothing.
        switch (view.getId()) {
            case 2131298298:
                ActivityUtils.finishActivity(this);
                break;
            case 2131297952:
                ActivityUtils.startActivity(this, LoginActicity.class);//账号
                break;
            case 2131297950:
                ActivityUtils.startActivityAndFinish(this, MainActivity.class);//游客
                break;
            case 2131298050:
                ActivityUtils.startActivity(this, RegisterActicity.class);//注册
                break;
            case 2131298152:
                ActivityUtils.startActivity(this, AgreementActicity.class);//查看协议
                break;
            default:
                break;
        }
    }
}
