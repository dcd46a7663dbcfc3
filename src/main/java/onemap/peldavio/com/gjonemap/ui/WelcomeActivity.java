/*
 * Launch screen that gates entry on the privacy agreement and then counts down to the next screen.
 * initView reads the "privacyAgreement" flag. When it is unset, the skip area is hidden and the
 * privacy dialog is shown; otherwise the countdown starts at once. Agreeing stores the flag, posts
 * a LiveDataMsg and starts the countdown. When the countdown finishes, or skip is tapped,
 * navigateNext picks login or main depending on whether a "user" string is stored.
 */
package onemap.peldavio.com.gjonemap.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.tools.CountDownHelper;
import app.dialog.privacy.PrivacyDialog;

import onemap.peldavio.com.gjonemap.Base.BaseActivity;
import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.communication.LiveDataBus2;
import onemap.peldavio.com.gjonemap.communication.LiveDataMsg;
import onemap.peldavio.com.gjonemap.main.ui.MainActivity;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.StringUtils;

public class WelcomeActivity extends BaseActivity implements CountDownHelper.CountDownListener {
  private TextView countdownText; // 倒计时文本
  private CountDownHelper countdownTimer; // 倒计时工具
  private LinearLayout skipLayout; // 跳过布局
  private PrivacyDialog privacyDialog; // 隐私政策对话框

  @Override
  protected int getLayoutId() {
    return R.layout.activity_welcome;
  }

  @Override
  protected void initView() {
    skipLayout = (LinearLayout) findViewById(2131297001);
    countdownText = (TextView) findViewById(2131298092);


    // 检查用户是否已同意隐私政策
    boolean isAgree = SpUtils.getBoolean(this, "privacyAgreement");
    LoggerUtils.logD(getPageName(),"isAgree:" + isAgree);
    if (!isAgree) {
      // Hidden so the screen cannot be left before the dialog is answered; startCountdown makes it
      // visible again.
      skipLayout.setVisibility(View.GONE);
      showPrivacyDialog();
    } else {
      startCountdown();
    }
  }

  @Override
  public void onTick(long secondsLeft) {
    // A tick that arrives while the text view is unset is ignored instead of throwing.
    if (countdownText == null) {
      return;
    }
    countdownText.setText(StringUtils.concat(String.valueOf(secondsLeft), "s "));
  }

  @Override
  public void onFinish() {
    navigateNext();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Dismissing here keeps a showing dialog from outliving the destroyed activity; the timer
    // exists only if the countdown was started.
    if (privacyDialog != null) {
      privacyDialog.dismiss();
      privacyDialog = null;
      LoggerUtils.logD(getPageName(),"回收隐私协议对话框");
    }
    if (countdownTimer != null) {
      countdownTimer.stop();
    }
    LoggerUtils.logD(getPageName(),"onDestroy方法");
  }


  @Override
  protected String getPageName() {
    return "WelcomeActivity";
  }

  private void startCountdown() {
    skipLayout.setVisibility(View.VISIBLE);
    // The helper reports to this activity through onTick and onFinish and is given a count of 3;
    // onTick renders each value as, for example, "2s ".
    countdownTimer = new CountDownHelper(this, 3);
    countdownTimer.start();

    skipLayout.setOnClickListener(v -> {
      // The countdown is stopped before navigating, so leaving via skip does not leave the timer
      // running.
      countdownTimer.stop();
      navigateNext();
    });
  }

  private void navigateNext() {
    String user = SpUtils.getString(this, "user");
    // Both branches finish this screen, so back never returns to it; an empty stored user leads to
    // login.
    if (StringUtils.isEmpty(user)) {
      ActivityUtils.startActivityAndFinish(this, LoginActicity.class);
    } else {
      ActivityUtils.startActivityAndFinish(this, MainActivity.class);
    }
  }

  private void showPrivacyDialog() {
    // The whole dialog setup is posted to the UI thread, and show is skipped if the activity is no
    // longer alive by the time it runs.
    runOnUiThread(() -> {
      privacyDialog = new PrivacyDialog(this);
      // 同意按钮
      privacyDialog.setOnSureClickListener(() -> {
        privacyDialog.dismiss();
        SpUtils.putBoolean(this, "privacyAgreement", true); // 记录用户同意
        // 触发 LiveData 更新
        LiveDataBus2.getInstance().post(new LiveDataMsg());
        startCountdown();
      });
      //取消按钮
      privacyDialog.setOnCancelClickListener(() -> {
        privacyDialog.dismiss();
        // Declining ends the process without saving the flag, so the dialog appears again on the
        // next launch.
        System.exit(0);
      });
      //点击《隐私协议》
      privacyDialog.setOnBeforeContentClickListener(() -> {
        // Both content links open AgreementActicity with a "tag" extra, "agreement" here and
        // "yszc" for the other link, and leave the dialog open underneath.
        Intent intent = new Intent(this, AgreementActicity.class);
        Bundle bundle = new Bundle();
        final String agreementStr = "agreement";//隐私协议
        bundle.putString("tag", agreementStr);
        intent.putExtras(bundle);
        startActivity(intent);
      });
      //点击《隐私政策》
      privacyDialog.setOnAfterContentClickListener(() -> {
        Intent intent = new Intent(this, AgreementActicity.class);
        Bundle bundle = new Bundle();
        final String yszcStr = "yszc";//隐私政策
        bundle.putString("tag", yszcStr);
        intent.putExtras(bundle);
        startActivity(intent);
      });
      if (ActivityUtils.isAlive(this)) {
        privacyDialog.show();
      }
    });
  }

}
