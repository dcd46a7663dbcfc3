/*
 * Shows the routes the user is responsible for on two pages, one for this week and one for this
 * month, in a swipeable pager paired with a two-label text switch. Pager callbacks set the switch
 * status and switch callbacks set the pager item, so swiping and tapping a label stay in step.
 * Every route-presenter callback is forwarded unchanged to CallbackDispatcher with this activity
 * as context.
 */
package onemap.peldavio.com.gjonemap.maintain.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common.tools.ClickUtils;

import com.peldavio.ui.viewpager.SlideViewPager;

import java.util.List;

import onemap.peldavio.com.gjonemap.Base.BaseActivity;
import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.api.TabSwitchListener;
import onemap.guojiao.com.gjonemap.api.ViewPagerChangeListener;
import onemap.peldavio.com.gjonemap.billboard.SwitchTextController;
import onemap.peldavio.com.gjonemap.maintain.adapter.MaintainRouteFragmentAdapter;
import onemap.peldavio.com.gjonemap.maintain.entity.ResponsibleRoute;
import onemap.guojiao.com.gjonemap.presenter.CallbackDispatcher;
import onemap.guojiao.com.gjonemap.presenter.ResponsibleRoutePresenter;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;

/**
 * 名称：MainResponsibleRouteActivity
 * 描述： 负责路线
 */

public class MainResponsibleRouteActivity extends BaseActivity implements View.OnClickListener, TabSwitchListener, ResponsibleRoutePresenter.ResponsibleRouteCallback, SwitchTextController.SwitchListener {

    /**
     * Two-label switch; the first label is the weekly routes and the second is the monthly routes.
     */
    private SwitchTextController text_switch;
    private SlideViewPager viewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_responsible_route;
    }

    @Override
    protected void initView() {

        //titleBar
        RelativeLayout rl_left = findViewById(R.id.rl_left);
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText("负责的路线");

        rl_left.setOnClickListener(this);

        //滑动
        text_switch = new SwitchTextController(MainResponsibleRouteActivity.this);
        text_switch.init("本周负责路线", "本月负责路线");
        // Label changes come back through onStatusChanged.
        text_switch.setListener(this);


        //标签
        MaintainRouteFragmentAdapter routeFragmentAdapter = new MaintainRouteFragmentAdapter(getSupportFragmentManager());

        viewPager = findViewById(R.id.maintain_view_pager_maintain_route);
        viewPager.setAdapter(routeFragmentAdapter);
        // Page events reach onPageScrollStateChanged through this wrapper, which holds both the
        // pager and this listener.
        viewPager.addOnPageChangeListener(new ViewPagerChangeListener(viewPager, this));
        // With only two pages, a limit of 2 keeps both fragments alive while the user swipes
        // between them.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setScanScroll(true);
    }


    @Override
    protected String getPageName() {
        return "MainResponsibleRouteActivity";
    }

    @Override
    public void onClick(View view) {

        if (ClickUtils.isFastClick(view)) {
            return;
        }

        if (view.getId() == R.id.rl_left) {

            MainResponsibleRouteActivity.this.onBackPressed();

        }

    }


    /**
     * The wrapper delivers the value here under the name position. It maps page 0 to switch status
     * 1 and page 1 to status 2.
     */
    @Override
    public void onPageScrollStateChanged(int position) {
        LoggerUtils.logD("MainResponsibleRouteActivity", "position:" + position);
        // The empty branch is only a range check: values outside 0..1 fall to the else and return.
        if (position >= 0 && position <= 1 ) {
        }else {
            return;
        }
        if (text_switch == null) {
            return;
        }
        text_switch.setStatus(position + 1);
    }


    @Override
    public void onStatusChanged(int status) {
        LoggerUtils.logD("MainResponsibleRouteActivity", "切换TextView position:" + status);

        if (viewPager == null) {
            return;
        }

        // Status 0 or 1 selects the page with that index; any other value leaves the pager where
        // it is.
        if (status >= 0 && status <= 1 ) {
            viewPager.setCurrentItem(status);
        }
    }

    /**
     * First load and later updates both go to the same dispatcher call.
     */
    @Override
    public void onRoutesLoaded(List<ResponsibleRoute> list) {
        CallbackDispatcher.notifyRoutes(MainResponsibleRouteActivity.this, list);

    }

    @Override
    public void onRoutesUpdated(List<ResponsibleRoute> list) {
        CallbackDispatcher.notifyRoutes(MainResponsibleRouteActivity.this, list);

    }

    /**
     * onError and onFailure go to different dispatcher calls, notifyError and notifyMessage.
     */
    @Override
    public void onError(String message) {
        CallbackDispatcher.notifyError(MainResponsibleRouteActivity.this, message);
    }

    @Override
    public void onFailure(String message) {
        CallbackDispatcher.notifyMessage(MainResponsibleRouteActivity.this, message);
    }




}
