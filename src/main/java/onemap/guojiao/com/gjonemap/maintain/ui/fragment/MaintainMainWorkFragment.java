/*
 * Work screen with three panels (task, record and notice), switched by three tab headers that each
 * have an indicator view. A tab tap shows that tab's panel and indicator and hides the other two.
 * loadData reads the stored user and, for some users, hides the record tab and its panel. A help
 * icon opens a popup, and the iv icon sends a "maintain" broadcast.
 */
package onemap.guojiao.com.gjonemap.maintain.ui.fragment;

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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import onemap.peldavio.com.gjonemap.Base.FragmentLazy;
import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.model.ModelUser;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjui.view.popup.CommonPopupWindow;

public class MaintainMainWorkFragment extends FragmentLazy {

    @BindView(R.id.z_fragment_work_task)
    LinearLayout z_fragment_work_task;
    @BindView(R.id.z_fragment_work_record)
    LinearLayout z_fragment_work_record;
    @BindView(R.id.z_fragment_work_notice)
    LinearLayout z_fragment_work_notice;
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
    @BindView(R.id.z_wenhao)
    RelativeLayout z_wenhao;
    /**
     * Parsed in loadData. It stays null when no user JSON is stored, and then no tab is hidden.
     */
    private ModelUser user;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.maintain_main_fragment_work, container, false);
        // Binding must come before loadData, because loadData may hide bound views.
        ButterKnife.bind(this, view);

        // 隐藏一些tab
        loadData();

        return view;
    }

    @Override
    protected void loadData() {
        // 用户
        String userStr = SpUtils.getJsonString(activity, "user");
        if (!StringUtils.isEmpty(userStr)) {
            Gson gson = new Gson();
            Type type = new TypeToken<ModelUser>() {
            }.getType();
            user = gson.fromJson(userStr, type);
        }
        // The record tab is hidden when Yhjbdw's Is_third is "1" and either there is no YhjbRole
        // or its parent_id is not "0". For example, Is_third "1" with parent_id "0" keeps the tab,
        // and Is_third "1" with parent_id "5" hides it. There is no else branch, so this method
        // never makes the tab visible again.
        if (user != null && user.getYhjbdw() != null && "1".equals(user.getYhjbdw().getIs_third()) && (user.getYhjbRole() == null || !"0".equals(user.getYhjbRole().getParent_id()))) {
            z_work_tab_2.setVisibility(View.GONE);
            z_fragment_work_record.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.z_work_tab_1, R.id.z_work_tab_2, R.id.z_work_tab_4, R.id.z_wenhao, R.id.iv})
    public void onViewClicked(View view) {
        // Indicators switch to INVISIBLE so the tab row keeps its layout, while panels switch to
        // GONE so only the chosen panel takes space.
        switch (view.getId()) {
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
            case R.id.z_wenhao:
                // Each tap inflates a new popup view and replaces both popup fields. With a null
                // root, the view's own layout params are not applied until it becomes the popup
                // content.
                popupView = LayoutInflater.from(activity).inflate(R.layout.popup_wenhao, null);
                popupView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Tapping anywhere on the popup content closes the popup held in the
                        // field, which is the one this tap created.
                        popupWindow.dismiss();
                    }
                });
                popupWindow = new CommonPopupWindow(activity);
                // The popup spans the full width and opens just below the help icon.
                popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                popupWindow.setContentView(popupView);
                popupWindow.showAsDropDown(z_wenhao);
                break;
            case R.id.iv:
                ActivityUtils.prepare(activity);
                // The broadcast carries only the "maintain" action and no extras.
                Intent intent = new Intent("maintain");
                activity.sendBroadcast(intent);
                break;
        }
    }

    /**
     * Set only by the help-icon branch, and null until that icon is first tapped.
     */
    private View popupView;
    private CommonPopupWindow popupWindow;

}
