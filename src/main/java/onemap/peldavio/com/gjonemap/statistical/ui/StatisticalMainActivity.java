/*
 * Lists the statistics types on a menu screen. Each tap first passes a fast-click filter. The back
 * bar closes the screen, and the daily entry opens StatisticalDailyActivity and records a
 * "goDailyStatistical" event through StatisticalManager.
 */
package onemap.peldavio.com.gjonemap.statistical.ui;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common.tools.ClickUtils;

import onemap.peldavio.com.gjonemap.Base.BaseActivity;
import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.statistics.StatisticalManager;

public class StatisticalMainActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "StatisticalMainActivity";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_statistical;
    }

    /**
     * The back bar and both entry rows share this activity as their click listener, so onClick
     * tells them apart by view id.
     */
    @Override
    protected void initView() {
        RelativeLayout backLayout = findViewById(R.id.nav_left_layout_r);
        TextView titleView = findViewById(R.id.nav_title_tv);
        ConstraintLayout library = findViewById(R.id.statistical_daily_cl);
        ConstraintLayout userManual = findViewById(R.id.statistical_patrol_details_cl);

        titleView.setText("统计类型");
        backLayout.setOnClickListener(this);
        library.setOnClickListener(this);
        userManual.setOnClickListener(this);
    }

    @Override
    protected String getPageName() {
        return TAG;
    }

    @Override
    public void onClick(View view) {
        // Taps that ClickUtils reports as too quick are dropped, so a rapid double tap cannot open
        // the daily screen twice.
        if (ClickUtils.isFastClick(view)) {
            return;
        }

        if (view.getId() == R.id.nav_left_layout_r) {
            onBackPressed();

        } else if (view.getId() == R.id.statistical_daily_cl) {
            Intent intent = new Intent(this, StatisticalDailyActivity.class);
            startActivity(intent);
            // The event is recorded after startActivity, with this activity as the context.
            StatisticalManager.trackEvent(this, "goDailyStatistical");

        } else if (view.getId() == R.id.statistical_patrol_details_cl) {

        }
    }
}
