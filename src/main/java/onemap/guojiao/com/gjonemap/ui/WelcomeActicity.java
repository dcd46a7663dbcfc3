/*
 * Shows a one-second splash countdown, then opens the login screen when no "user" data is stored
 * and the main screen otherwise. The timer is built once in onCreate, started from onStart and
 * cancelled in onStop. timerDone stops it from restarting once navigation has already happened.
 */
package onemap.guojiao.com.gjonemap.ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import onemap.peldavio.com.gjonemap.Base.ActivityBase;
import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.main.ui.MainActivity;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.StatusBarTool;
import tools.guojiao.com.gjtools.StringUtils;
import onemap.peldavio.com.gjonemap.ui.LoginActicity;

public class WelcomeActicity extends ActivityBase {
    @BindView(R.id.tv_time)
    TextView tv_time;
    private CountDownTimer timer;
    private boolean timerDone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarTool.setStatusBar(this);
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);
        timer = new CountDownTimer(1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds, so 999 ms left gives 0 + 1 = 1, shown as "1s ".
                long temp = millisUntilFinished / 1000 + 1;
                if (temp > 0) {
                    tv_time.setText(String.format("%ds ", temp));
                }
            }

            @Override
            public void onFinish() {
                timerDone = true;
                String str = SpUtils.getData(instance, "user");
                if (StringUtils.isEmpty(str)){
                    ActivityUtils.startActivity(WelcomeActicity.this,LoginActicity.class);
                }else {
                    ActivityUtils.startActivity(instance, MainActivity.class);
                }
            }
        };
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A countdown cancelled by onStop restarts from a full second when the activity becomes
        // visible again.
        if (!timerDone) {
            timer.start();
        }
    }

    @Override
    protected void onStop() {
        timer.cancel();
        super.onStop();
    }
}
