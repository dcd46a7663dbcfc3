/*
 * Work screen with four tab headers over four content panels, of which exactly one panel is
 * visible after loadData or any tab click. loadData sets the starting state from the stored
 * area_level. Level "5" shows z_work_tab_1 and hides z_work_tab_2; any other value marks the first
 * tab as selected. Each tab click switches the indicators and panels, then calls
 * ActivityUtils.refresh. The help icon drops a popup below itself, and the refresh button calls
 * refresh and sends a "road_long" broadcast.
 */
package onemap.guojiao.com.gjonemap.road_long.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import onemap.peldavio.com.gjonemap.Base.FragmentLazy;
import onemap.peldavio.com.gjonemap.R;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjui.view.popup.CommonPopupWindow;

public class RoadLongMainWorkFragment extends FragmentLazy {
    @BindView(R.id.z_fragment_work_task)   //任务
    LinearLayout z_fragment_work_task;
    @BindView(R.id.z_fragment_work_record) //记录
    LinearLayout z_fragment_work_record;
    @BindView(R.id.z_fragment_work_rizhi)  //日志
    LinearLayout z_fragment_work_rizhi;
    @BindView(R.id.z_fragment_work_notice) //消息
    LinearLayout z_fragment_work_notice;
    /**
     * Only headers 1 and 2 are fields, because loadData changes their visibility. Headers 3 and 4
     * exist only as click sources.
     */
    @BindView(R.id.z_work_tab_1)
    View z_work_tab_1;
    @BindView(R.id.z_work_tab_2)
    View z_work_tab_2;
    /**
     * The v_work_tab views mark the selected tab. After any tab click exactly one of them is
     * VISIBLE.
     */
    @BindView(R.id.v_work_tab_1)
    View v_work_tab_1;
    @BindView(R.id.v_work_tab_2)
    View v_work_tab_2;
    @BindView(R.id.v_work_tab_3)
    View v_work_tab_3;
    @BindView(R.id.v_work_tab_4)
    View v_work_tab_4;
    @BindView(R.id.z_wenhao)
    RelativeLayout z_wenhao;


    //视图初始化。
    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_main_work_gj, container, false);
        ButterKnife.bind(this, rootView);
        loadData();

        return rootView;
    }

    @Override
    protected void loadData() {
        String area_level = SpUtils.getString(activity, "area_level");
        // Calling equals on the literal means a null area_level does not throw and falls into the
        // else branch.
        if ("5".equals(area_level)) {
            //区域等级为5时只显示任务模块
            z_work_tab_1.setVisibility(View.VISIBLE);
            z_work_tab_2.setVisibility(View.GONE);
            // INVISIBLE keeps an indicator's space in the layout, while GONE on a panel removes
            // the panel's space.
            v_work_tab_3.setVisibility(View.INVISIBLE);
            v_work_tab_4.setVisibility(View.INVISIBLE);
            z_fragment_work_task.setVisibility(View.VISIBLE);
            z_fragment_work_record.setVisibility(View.GONE);
            z_fragment_work_rizhi.setVisibility(View.GONE);
            z_fragment_work_notice.setVisibility(View.GONE);
        } else {
            //其他等级默认选中任务模块
            v_work_tab_1.setVisibility(View.VISIBLE);
            v_work_tab_2.setVisibility(View.INVISIBLE);
            v_work_tab_3.setVisibility(View.INVISIBLE);
            v_work_tab_4.setVisibility(View.INVISIBLE);
            z_fragment_work_task.setVisibility(View.VISIBLE);
            z_fragment_work_record.setVisibility(View.GONE);
            z_fragment_work_rizhi.setVisibility(View.GONE);
            z_fragment_work_notice.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.z_work_tab_1, R.id.z_work_tab_2, R.id.z_wenhao, R.id.bt_refresh, R.id.z_work_tab_3, R.id.z_work_tab_4})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            // Each tab branch sets all four indicators and all four panels, so the result does not
            // depend on the tab shown before. Adding a tab means extending every branch.
            case R.id.z_work_tab_1:  //任务
                v_work_tab_1.setVisibility(View.VISIBLE);
                v_work_tab_2.setVisibility(View.INVISIBLE);
                v_work_tab_3.setVisibility(View.INVISIBLE);
                v_work_tab_4.setVisibility(View.INVISIBLE);

                z_fragment_work_task.setVisibility(View.VISIBLE);
                z_fragment_work_record.setVisibility(View.GONE);
                z_fragment_work_rizhi.setVisibility(View.GONE);
                z_fragment_work_notice.setVisibility(View.GONE);

                // refresh always runs after the panel switch, so it sees the newly selected panel
                // visible.
                ActivityUtils.refresh(activity);
                break;
            case R.id.z_work_tab_2:  //记录
                v_work_tab_1.setVisibility(View.INVISIBLE);
                v_work_tab_2.setVisibility(View.VISIBLE);
                v_work_tab_3.setVisibility(View.INVISIBLE);
                v_work_tab_4.setVisibility(View.INVISIBLE);

                z_fragment_work_task.setVisibility(View.GONE);
                z_fragment_work_record.setVisibility(View.VISIBLE);
                z_fragment_work_rizhi.setVisibility(View.GONE);
                z_fragment_work_notice.setVisibility(View.GONE);

                ActivityUtils.refresh(activity);
                break;
            case R.id.z_work_tab_3:  //日志
                v_work_tab_1.setVisibility(View.INVISIBLE);
                v_work_tab_2.setVisibility(View.INVISIBLE);
                v_work_tab_3.setVisibility(View.VISIBLE);
                v_work_tab_4.setVisibility(View.INVISIBLE);

                z_fragment_work_task.setVisibility(View.GONE);
                z_fragment_work_record.setVisibility(View.GONE);
                z_fragment_work_rizhi.setVisibility(View.VISIBLE);
                z_fragment_work_notice.setVisibility(View.GONE);

                ActivityUtils.refresh(activity);

                break;
            case R.id.z_work_tab_4:  //消息
                v_work_tab_1.setVisibility(View.INVISIBLE);
                v_work_tab_2.setVisibility(View.INVISIBLE);
                v_work_tab_3.setVisibility(View.INVISIBLE);
                v_work_tab_4.setVisibility(View.VISIBLE);

                z_fragment_work_task.setVisibility(View.GONE);
                z_fragment_work_record.setVisibility(View.GONE);
                z_fragment_work_rizhi.setVisibility(View.GONE);
                z_fragment_work_notice.setVisibility(View.VISIBLE);

                ActivityUtils.refresh(activity);
                break;
            case R.id.z_wenhao:  //帮助
                // A new popup is built on every help tap. It is inflated with a null parent, so
                // the width is set on the window instead.
                popupView = LayoutInflater.from(activity).inflate(R.layout.layout_popup_roadlong, null);
                // The lambda reads popupWindow only when tapped, by which time the assignment
                // below has run. A tap anywhere on the content closes the popup.
                popupView.setOnClickListener(v -> {
                    popupWindow.dismiss();
                });
                popupWindow = new CommonPopupWindow(activity);
                popupWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
                popupWindow.setContentView(popupView);
                // Anchored below the help icon.
                popupWindow.showAsDropDown(z_wenhao);
                break;
            case R.id.bt_refresh: //发送刷新广播
                ActivityUtils.refresh(activity);
                // Sends a broadcast whose only content is the action "road_long", with no extras.
                // Receivers registered for that action get it.
                Intent intent1=new Intent("road_long");
                activity.sendBroadcast(intent1);

                break;
        }
    }

    /**
     * Hold only the most recent help popup. Each help tap replaces both fields.
     */
    private View popupView;
    private CommonPopupWindow popupWindow;


}
