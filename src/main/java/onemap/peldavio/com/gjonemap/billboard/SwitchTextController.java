/*
 * Runs a two-option switch whose views are found by fixed ids in the Activity layout: a left
 * option (fl_offset) and a right option (fl_right_angle). init binds the views, sets both labels
 * and registers this object as the click handler. A click calls setStatus, which shows the chosen
 * side's indicator with accent color and larger text and dims the other side. It then reports 0
 * for the left option and 1 for the right one to the SwitchListener, which must be set first.
 */
package onemap.peldavio.com.gjonemap.billboard;

import android.app.Activity;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.tools.ClickUtils;
import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;

/**
 * 两个文本切换控制器
 */
public class SwitchTextController implements View.OnClickListener {
    private final Activity activity;
    private TextView leftTv,rightTv;
    private View leftView,rightView;
    /**
     * Starts at 0, so neither side counts as chosen until the first setStatus. Afterwards 1 means
     * left and 2 means right.
     */
    private int status;

    public interface SwitchListener {
        void onStatusChanged(int status);
    }

    private SwitchListener listener;

    public SwitchTextController(Activity activity) {
        this.activity = activity;
    }

    /**
     * Must run before any click or setStatus call, because setStatus returns without effect while
     * the text and indicator views are null.
     */
    public void init(String left,String right) {
        if (activity == null) {
            return;
        }

        LinearLayout leftLayout = activity.findViewById(R.id.fl_offset);
        leftTv = activity.findViewById(R.id.tv_offset);
        leftView = activity.findViewById(R.id.view_offset);

        LinearLayout rightLayout = activity.findViewById(R.id.fl_right_angle);
        rightTv = activity.findViewById(R.id.tv_right_angle);
        rightView = activity.findViewById(R.id.view_right_angle);

        leftLayout.setOnClickListener(this);
        rightLayout.setOnClickListener(this);

        leftTv.setText(left);
        rightTv.setText(right);
        LoggerUtils.logD("CommonSwitchTextViewController", "初始化 left：" + left);
        LoggerUtils.logD("CommonSwitchTextViewController", "初始化 right：" + right);
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick(v)) {
            return;
        }

        // A click on the side that is already selected returns early, so the listener hears only
        // real changes.
        if (v.getId() == R.id.fl_offset) {
            // 偏移
            if (status == 1) {
                return;
            }
            setStatus(1);
        } else if (v.getId() == R.id.fl_right_angle) {
            // 直角
            if (status == 2) {
                return;
            }
            setStatus(2);
        }
    }

    public void setListener(SwitchListener listener) {
        this.listener = listener;
    }

    /**
     * Only status 1 selects the left side, and any other value selects the right side. The stored
     * status is the value given, not the one reported. For example, setStatus(2) reports
     * onStatusChanged(1) and stores 2.
     */
    public void setStatus(int status) {
        if (activity == null) {
            return;
        }
        // Without a listener the call changes nothing, not even the stored status. setListener
        // therefore has to come before the first setStatus.
        if (listener == null) {
            return;
        }
        if (leftTv == null || leftView == null) {
            return;
        }

        if (rightTv == null || rightView == null) {
            return;
        }

        if (status == 1) {
            // 切换左边
            leftView.setVisibility(View.VISIBLE);
            leftTv.setTextColor(activity.getResources().getColor(R.color.color_button_success_normal));
            // getDimension returns pixels, so the size is set in COMPLEX_UNIT_PX to avoid scaling
            // it a second time.
            leftTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.sp18));

            rightView.setVisibility(View.INVISIBLE);
            rightTv.setTextColor(activity.getResources().getColor(R.color.normal));
            rightTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.sp16));

            listener.onStatusChanged(0);
        } else {
            // 切换右边
            rightView.setVisibility(View.VISIBLE);
            rightTv.setTextColor(activity.getResources().getColor(R.color.color_button_success_normal));
            rightTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.sp18));

            leftView.setVisibility(View.INVISIBLE);
            leftTv.setTextColor(activity.getResources().getColor(R.color.normal));
            leftTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.sp16));

            listener.onStatusChanged(1);
        }

        this.status = status;
        LoggerUtils.logD("CommonSwitchTextViewController", "mStatus:" + this.status);
    }
}
