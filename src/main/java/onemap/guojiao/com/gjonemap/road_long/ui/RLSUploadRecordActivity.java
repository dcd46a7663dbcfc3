/*
 * Shows a person's road records on two swipeable pages, problem records and patrol records, with a
 * two-label switch kept in step with the pager. The boolean intent extra "noUpload", which
 * defaults to true, picks the title and is passed with userId to both fragments. A tap on the
 * switch moves the pager through onStatusChanged. A page change reported by
 * ViewPagerChangeListener comes back through onPageScrollStateChanged and sets the switch status
 * one higher than the page index.
 */
package onemap.guojiao.com.gjonemap.road_long.ui;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common.tools.ClickUtils;

import com.peldavio.ui.viewpager.SlideViewPager;

import onemap.peldavio.com.gjonemap.Base.BaseActivity;
import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.api.PageChangeCallback;
import onemap.guojiao.com.gjonemap.api.ViewPagerChangeListener;
import onemap.peldavio.com.gjonemap.model.ModelUser;
import onemap.guojiao.com.gjonemap.road_long.adapter.RoadUploadRecordFragmentAdapter;
import onemap.guojiao.com.gjonemap.road_long.ui.fragment.mine.RoadUploadPatrolRecordFragment;
import onemap.guojiao.com.gjonemap.road_long.ui.fragment.mine.RoadUploadProblemRecordFragment;
import onemap.peldavio.com.gjonemap.tools.JsonParsingManager;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;
import onemap.peldavio.com.gjonemap.billboard.SwitchTextController;

import tools.guojiao.com.gjtools.SpUtils;

public class RLSUploadRecordActivity extends BaseActivity implements View.OnClickListener, PageChangeCallback, SwitchTextController.SwitchListener {

    /**
     * Two-label switch; its listener moves the pager, and pager changes set its status back.
     */
    private SwitchTextController tabPresenter;
    private SlideViewPager viewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rls_upload_record;
    }

    @Override
    protected String getPageName() {
        return "RLSUploadRecordActivity";
    }

    @Override
    public void onStatusChanged(int position) { // SwitchTextController.SwitchListener
        LoggerUtils.logD("RLSUploadRecordActivity", "切换TextView position:" + position);
        if (viewPager == null) {
            return;
        }
        // Only pages 0 and 1 exist, so any other index is ignored.
        if (position < 0 || position > 1) {
            return;
        }
        viewPager.setCurrentItem(position);
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // The "noUpload" extra is read into isUpload; a missing extra gives true, which selects
        // the "已上传记录" title.
        boolean isUpload = intent.getBooleanExtra("noUpload", true);
        String userId = intent.getStringExtra("userId");
        LoggerUtils.logD("RLSUploadRecordActivity", "接收传递值 isUpload：" + isUpload);
        LoggerUtils.logD("RLSUploadRecordActivity", "接收传递值 userId：" + userId);

        RelativeLayout rlReturn = (RelativeLayout) findViewById(R.id.rl_title_return);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        String title = isUpload ? "已上传记录" : "未上传记录";
        tvTitle.setText(title);
        rlReturn.setOnClickListener(this);

        tabPresenter = new SwitchTextController(this);
        tabPresenter.init("问题记录", "巡查记录");
        tabPresenter.setListener(this);

        RoadUploadRecordFragmentAdapter adapter = new RoadUploadRecordFragmentAdapter(getSupportFragmentManager());
        viewPager = (SlideViewPager) findViewById(R.id.vp_patrol_main_center);
        viewPager.setAdapter(adapter);
        // The listener reports page changes back to this activity through PageChangeCallback.
        ViewPagerChangeListener listener = new ViewPagerChangeListener(viewPager, this);
        viewPager.addOnPageChangeListener(listener);
        // A limit of 2 keeps both fragments alive, so switching pages does not recreate them or
        // reload their data.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setScanScroll(true);

        String str_user = SpUtils.getString(this, "user");
        ModelUser modelUser = JsonParsingManager.fromJson2Bean(str_user, ModelUser.class);
        LoggerUtils.logD("RLSUploadRecordActivity", "初始化 str_user:" + str_user);
        LoggerUtils.logD("RLSUploadRecordActivity", "初始化 modelUser:" + modelUser);

        // Data goes to fragments obtained from the adapter, and each call is skipped when the
        // adapter returns null.
        RoadUploadProblemRecordFragment problemRecordFragment = adapter.getProblemFragment();
        if (problemRecordFragment != null) {
            problemRecordFragment.updateData(modelUser, isUpload, userId);
        }

        RoadUploadPatrolRecordFragment patrolRecordFragment = adapter.getPatrolFragment();
        if (patrolRecordFragment != null) {
            patrolRecordFragment.updateData(isUpload, userId);
        }
    }

    @Override
    public void onClick(View view) {
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        if (view.getId() == R.id.rl_title_return) {
            onBackPressed();
        }
    }

    @Override
    public void onPageScrollStateChanged(int position) { // PageChangeCallback
        LoggerUtils.logD("RLSUploadRecordActivity", "position:" + position);
        if (position < 0 || position > 1) {
            return;
        }
        if (tabPresenter != null) {
            // Switch statuses count from 1, so page 0 selects status 1 and page 1 selects status
            // 2.
            tabPresenter.setStatus(position + 1);
        }
    }
}
