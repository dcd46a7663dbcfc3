/*
 * Shows the maintenance work screen with three tabbed panels (task, record, notice) that are
 * switched by changing visibility, not by swapping fragments. onCreate sets the layout first and
 * only then binds views and reads the stored user, because the binding needs the inflated views.
 * The stored user decides whether the second tab and its panel are hidden. Clicks on the back
 * button, the help icon and the three tabs all arrive in onViewClicked, which acts on the clicked
 * view's id.
 */
package onemap.peldavio.com.gjonemap.maintain.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import onemap.peldavio.com.gjonemap.Base.ActivityBase;
import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.model.ModelUser;

import tools.guojiao.com.gjtools.StatusBarTool;
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjtools.KeyboardUtils;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjui.view.popup.CommonPopupWindow;

/**
 * 运维-工作
 */
public class MaintainMainWorkActivity extends ActivityBase {

    /**
     * Panels for tabs 1, 2 and 4; after any tab click exactly one of them is VISIBLE and the other
     * two are GONE.
     */
    @BindView(R.id.z_fragment_work_task)
    LinearLayout z_fragment_work_task;
    @BindView(R.id.z_fragment_work_record)
    LinearLayout z_fragment_work_record;
    @BindView(R.id.z_fragment_work_notice)
    LinearLayout z_fragment_work_notice;


    /**
     * Clickable tab headers whose clicks are handled in onViewClicked.
     */
    @BindView(R.id.z_work_tab_1)
    View z_work_tab_1;
    @BindView(R.id.z_work_tab_2)
    View z_work_tab_2;
    @BindView(R.id.z_work_tab_4)
    View z_work_tab_4;

    /**
     * Indicators under each tab; unselected ones are set INVISIBLE, which still takes layout
     * space, rather than GONE.
     */
    @BindView(R.id.v_work_tab_1)
    View v_work_tab_1;
    @BindView(R.id.v_work_tab_2)
    View v_work_tab_2;
    @BindView(R.id.v_work_tab_4)
    View v_work_tab_4;

    @BindView(R.id.z_wenhao)
    RelativeLayout z_wenhao;

    /**
     * Stays null when no user string is stored, and then the tab restriction in initData is
     * skipped.
     */
    private ModelUser user;


    /**
     * A new window is created on every help click rather than reusing an earlier one.
     */
    private CommonPopupWindow popupWindow;
    private View popupView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before initData, since ButterKnife.bind there looks up views in the content
        // view set by initView.
        initView();
        initData();
    }

    private void initView() {
        // 更改第一个参数的颜色 根据不同的页面设定不同的颜色 StatusBarTool
        StatusBarTool.setStatusBarColor2(this, R.color.z_title_background);
        StatusBarTool.applyStatusBarMode(this);

        setContentView(R.layout.activity_maintain_main_work);

    }

    private void initData() {
        ButterKnife.bind(this);

        // The user is stored in preferences as JSON under the key "user"; an empty value leaves
        // user null.
        String userStr  = SpUtils.getString(instance, "user");
        if (!StringUtils.isEmpty(userStr)) {
            Gson gson = new Gson();
            Type listType = new TypeToken<ModelUser>() {
            }.getType();
            user = gson.fromJson(userStr, listType);
        }

        // Tab 2 and the record panel are hidden only when the user's Yhjbdw has is_third equal to
        // "1" and the role's parent_id is not "0"; a null Yhjbdw or null role leaves both shown.
        if (user != null && user.getYhjbdw() != null && "1".equals(user.getYhjbdw().getIs_third())) {
            if (user.getYhjbRole() != null &&  !"0".equals(user.getYhjbRole().getParent_id())) {
                z_work_tab_2.setVisibility(View.GONE);
                z_fragment_work_record.setVisibility(View.GONE);
            }

        }

    }

    @OnClick({R.id.z_back, R.id.z_wenhao, R.id.z_work_tab_1, R.id.z_work_tab_2, R.id.z_work_tab_4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.z_back:
                KeyboardUtils.hideSoftInput(instance);
                finish();
                break;
            case R.id.z_wenhao:

                popupView = LayoutInflater.from(instance).inflate(R.layout.pop_help_content_work, null);

                // The lambda reads the popupWindow field when tapped, so it dismisses the window
                // created just below, not an earlier one.
                popupView.setOnClickListener(v -> popupWindow.dismiss());

                popupWindow = new CommonPopupWindow(instance);

                // Full screen width, dropped below the help icon.
                popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);

                popupWindow.setContentView(popupView);

                popupWindow.showAsDropDown(z_wenhao);

                break;
            case R.id.z_work_tab_1:
                // Each tab case sets its own indicator and panel and clears the other two, so the
                // result does not depend on which tab was shown before.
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
        }
    }

}
