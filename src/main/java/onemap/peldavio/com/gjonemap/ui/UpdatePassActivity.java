/*
 * Change-password screen. A submit tap checks connectivity, reads the three fields and passes them
 * to updatePassword. That method validates them in order and stops with a toast at the first
 * failure. Only fully valid input reaches RxHttpTool.updatePass, whose success callback may
 * refresh the stored password and then closes the screen.
 */
package onemap.peldavio.com.gjonemap.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.regex.Pattern;

import onemap.peldavio.com.gjonemap.Base.ActivityBase;
import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.tools.RxHttpTool;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.NetworkUtils;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.StatusBarTool;
import tools.guojiao.com.gjtools.ToastUtils;

//修改密码
public class UpdatePassActivity extends ActivityBase {
    @BindView(2131296699)
    EditText et_new_pass;
    @BindView(2131296700)
    EditText et_new_pass_again;
    @BindView(2131296702)
    EditText et_old_pass;
    @BindView(2131298082)
    TextView tv_submit;

    private void updatePassword(String oldPass, String newPass, String newPassAgain) {
        if (TextUtils.isEmpty(oldPass)) {
            ToastUtils.show("请输入原密码！");
            return;
        }

        if (TextUtils.isEmpty(newPass)) {
            ToastUtils.show("请输入新密码！");
            return;
        }

        // The lookaheads require at least one lowercase letter, one uppercase letter and one
        // digit, and .{8,16} bounds the whole length: "Abcdef12" passes, while "abcdef12" (no
        // capital) or any 17-character value fails.
        String pattern = "^(?=.*[a-z])(?=.*[A-Z])(?=.*[0-9]).{8,16}$";
        if (!Pattern.matches(pattern, newPass)) {
            ToastUtils.show("密码必须8位以上，并且包含数字及大小写字母！");
            return;
        }

        if (TextUtils.isEmpty(newPassAgain)) {
            ToastUtils.show("请输入确认密码！");
            return;
        }

        // Equality is checked only after both values are non-empty and the new one matches the
        // pattern, so each toast reports a single problem.
        if (!newPass.equals(newPassAgain)) {
            ToastUtils.show("两次密码输入不一致！");
            return;
        }
        // The lambda runs only on a successful response; this inside it is the activity, which is
        // what finishActivity closes.
        RxHttpTool.updatePass(instance, oldPass, newPass, updatePassResult -> {
            ToastUtils.show("密码修改成功！");
            // Kept only where the login keeps it: with 记住密码 (cb_pass) on.
            if (SpUtils.getBoolean(instance, "cb_pass")) {
                SpUtils.putString(instance, "password", newPass);
            }
            ActivityUtils.finishActivity(this);
        });
    }

    private void bindViews() {
        ButterKnife.bind(this);
        // Submit starts out selected and enabled, so taps reach onViewClicked whatever the fields
        // contain, and validation happens there.
        tv_submit.setSelected(true);
        tv_submit.setEnabled(true);
    }

    private void initWindow() {
        StatusBarTool.setStatusBarColor2(this, 2131099745);
        setContentView(R.layout.activity_update_pass);
        setTitleText("修改密码");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
        bindViews();
    }

    @OnClick({2131298298, 2131298082})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case 2131298298:
                ActivityUtils.finishActivity(this);
                break;
            case 2131298082:
                // Connectivity is tested before any field is read, so an offline tap only shows a
                // warning and never runs validation.
                if (!NetworkUtils.isNetworkAvailable(this)) {
                    ToastUtils.showWarning("当前网络不可用,请检查网络");
                } else {
                    String oldPass = et_old_pass.getText().toString();
                    String newPass = et_new_pass.getText().toString();
                    String newPassAgain = et_new_pass_again.getText().toString();
                    updatePassword(oldPass, newPass, newPassAgain);
                }
                break;
        }
    }
}
