/*
 * Shows a work screen with up to three tabs and three matching containers (task, accepted tasks,
 * work notice), and keeps one container visible at a time. loadData reads the saved "area_level"
 * string to choose which tabs and which container appear first. onViewClicked then switches the
 * containers and the v_work_tab_* marker views as tabs are tapped. The fields are filled by
 * ButterKnife.bind, so loadData must run after binding; createContentView keeps that order. The
 * back button does not leave the screen itself: it hides the keyboard and broadcasts an intent
 * with action "maintain".
 */
package onemap.peldavio.com.gjonemap.maintain_safe.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import onemap.peldavio.com.gjonemap.Base.FragmentLazy;
import onemap.peldavio.com.gjonemap.R;

import tools.guojiao.com.gjtools.KeyboardUtils;
import tools.guojiao.com.gjtools.SpUtils;

public class MaintainSafeMainWorkFragment extends FragmentLazy {

    /**
     * The z_work_tab_* views are the tappable tabs routed to onViewClicked. The v_work_tab_* views
     * below are markers shown only under the selected tab.
     */
    @BindView(R.id.z_work_tab_1)
    View z_work_tab_1;
    @BindView(R.id.z_work_tab_2)
    View z_work_tab_2;
    @BindView(R.id.z_work_tab_4)
    View z_work_tab_4;
    @BindView(R.id.v_work_tab_1)
    View v_work_tab_1;
    @BindView(R.id.v_work_tab_2)
    View v_work_tab_2;
    @BindView(R.id.v_work_tab_4)
    View v_work_tab_4;

    /**
     * Every branch in loadData and onViewClicked sets all three containers, so exactly one ends up
     * VISIBLE.
     */
    @BindView(R.id.z_fragment_work_task)
    LinearLayout z_fragment_work_task;//任务
    @BindView(R.id.z_fragment_work_record)
    LinearLayout z_fragment_work_record;//已接受的任务
    @BindView(R.id.z_fragment_work_notice)
    LinearLayout z_fragment_work_notice;//工作通知

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_maintain_safe_main_work,
                container, false);
        // Binding must come before loadData, because loadData uses the bound fields; calling it
        // first would throw a NullPointerException.
        ButterKnife.bind(this, view);
        loadData();
        return view;
    }

    @Override
    protected void loadData() {
        String areaLevel = SpUtils.getString(activity, "area_level");
        // The literal is on the left of equals, so a missing (null) level is safe and falls
        // through to the final else. Level "5" hides the first two tabs and opens straight on the
        // notice container with its marker shown.
        if ("5".equals(areaLevel)) {
            z_work_tab_1.setVisibility(View.GONE);
            z_work_tab_2.setVisibility(View.GONE);
            z_work_tab_4.setVisibility(View.VISIBLE);
            v_work_tab_4.setVisibility(View.VISIBLE);

            z_fragment_work_task.setVisibility(View.GONE);
            z_fragment_work_record.setVisibility(View.GONE);
            z_fragment_work_notice.setVisibility(View.VISIBLE);

        } else if ("4".equals(areaLevel)) {

            // Level "4" and the final else set the same values: all three tabs shown and the task
            // container open. Neither branch touches the marker views, so they keep whatever the
            // layout gives them.
            z_work_tab_1.setVisibility(View.VISIBLE);
            z_work_tab_2.setVisibility(View.VISIBLE);
            z_work_tab_4.setVisibility(View.VISIBLE);

            z_fragment_work_task.setVisibility(View.VISIBLE);
            z_fragment_work_record.setVisibility(View.GONE);
            z_fragment_work_notice.setVisibility(View.GONE);


        } else {

            z_work_tab_1.setVisibility(View.VISIBLE);
            z_work_tab_2.setVisibility(View.VISIBLE);
            z_work_tab_4.setVisibility(View.VISIBLE);

            z_fragment_work_task.setVisibility(View.VISIBLE);
            z_fragment_work_record.setVisibility(View.GONE);
            z_fragment_work_notice.setVisibility(View.GONE);
        }
    }

    /**
     * One handler serves all four clickable views and picks the case by view id.
     */
    @OnClick({R.id.fragment_work_back,R.id.z_work_tab_1, R.id.z_work_tab_2, R.id.z_work_tab_4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each tab case sets its own marker VISIBLE and the other markers INVISIBLE, so the
            // tab row keeps its spacing. The containers use GONE instead, so hidden ones take up
            // no room.
            case R.id.z_work_tab_1:
                v_work_tab_1.setVisibility(View.VISIBLE);
                v_work_tab_2.setVisibility(View.INVISIBLE);
                v_work_tab_4.setVisibility(View.INVISIBLE);

                z_fragment_work_task.setVisibility(View.VISIBLE);
                z_fragment_work_record.setVisibility(View.GONE);
                z_fragment_work_notice.setVisibility(View.GONE);
                break;
            case R.id.z_work_tab_2:
                v_work_tab_1.setVisibility(View.INVISIBLE);
                v_work_tab_2.setVisibility(View.VISIBLE);
                v_work_tab_4.setVisibility(View.INVISIBLE);
                z_fragment_work_task.setVisibility(View.GONE);
                z_fragment_work_record.setVisibility(View.VISIBLE);
                z_fragment_work_notice.setVisibility(View.GONE);
                break;
            case R.id.z_work_tab_4:
                v_work_tab_1.setVisibility(View.INVISIBLE);
                v_work_tab_2.setVisibility(View.INVISIBLE);
                v_work_tab_4.setVisibility(View.VISIBLE);
                z_fragment_work_task.setVisibility(View.GONE);
                z_fragment_work_record.setVisibility(View.GONE);
                z_fragment_work_notice.setVisibility(View.VISIBLE);
                break;
            case R.id.fragment_work_back:
                // The keyboard is hidden before the broadcast is sent. Any further reaction
                // depends on a receiver registered for the "maintain" action.
                KeyboardUtils.hideSoftInput(activity);
                Intent intentIM = new Intent("maintain");
                activity.sendBroadcast(intentIM);
                break;
            default:
                break;
        }
    }
}
