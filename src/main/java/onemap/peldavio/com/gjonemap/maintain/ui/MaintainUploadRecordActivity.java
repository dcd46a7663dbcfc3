/*
 * Shows the upload record screen, which has two pages, problem records and patrol records, in a
 * swipeable pager kept in step with a two-label tab bar. Intent extras choose the title. Those
 * extras and the stored user are handed to both fragments once the adapter has created them. Tab
 * taps come in through onStatusChanged and move the pager, and page changes come back through
 * onPageScrollStateChanged and update the tab bar.
 */
package onemap.peldavio.com.gjonemap.maintain.ui;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common.tools.ClickUtils;

import com.peldavio.ui.viewpager.SlideViewPager;

import onemap.peldavio.com.gjonemap.Base.BaseActivity;
import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.api.ViewPagerChangeListener;
import onemap.guojiao.com.gjonemap.api.TabSwitchListener;
import onemap.peldavio.com.gjonemap.billboard.SwitchTextController;
import onemap.peldavio.com.gjonemap.maintain.adapter.MaintainUploadRecordFragmentAdapter;
import onemap.peldavio.com.gjonemap.maintain.ui.fragment.mine.MaintainUploadPatrolRecordFragment;
import onemap.peldavio.com.gjonemap.maintain.ui.fragment.mine.MaintainUploadProblemRecordFragment;
import onemap.peldavio.com.gjonemap.model.ModelUser;
import onemap.peldavio.com.gjonemap.tools.JsonParsingManager;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;

import tools.guojiao.com.gjtools.SpUtils;

public class MaintainUploadRecordActivity extends BaseActivity implements
        View.OnClickListener,
        TabSwitchListener,
        SwitchTextController.SwitchListener {

    private SlideViewPager viewPager;
    private SwitchTextController tabBar;

    @Override
    protected int getLayoutId() {
        return R.layout.maintain_upload_record_activity_layout;
    }

    @Override
    protected String getPageName() {
        return "MaintainUploadRecordActivity";
    }

    /**
     * Accepts only 0 and 1, the two pages the adapter holds; other values, and calls made before
     * initView has set the pager, are ignored.
     */
    @Override
    public void onStatusChanged(int status) {
        LoggerUtils.logD(getPageName(), "切换TextView position:" + status);

        if (viewPager == null) return;
        if (status < 0 || status > 1) return;

        viewPager.setCurrentItem(status);
    }


    @Override
    protected void initView() {

        // 未上传记录（false） / 已上传记录（true）
        Intent intent = getIntent();
        // The extra is named "noUpload" but its value is used as isUpload; when the extra is
        // missing it defaults to true, which gives the uploaded-records title.
        boolean isUpload = intent.getBooleanExtra("noUpload", true);
        String userId = intent.getStringExtra("userId");
        LoggerUtils.logD(getPageName(), "接收传递值 isUpload：" + isUpload);
        LoggerUtils.logD(getPageName(), "接收传递值 userId：" + userId);

        String name = isUpload ? "已上传记录" : "未上传记录";
        // 返回
        RelativeLayout backLlyt = findViewById(R.id.z_back);
        // 标题
        TextView bgBackText = findViewById(R.id.bg_back_text);
        bgBackText.setText(name);


        backLlyt.setOnClickListener(this);

        // The label order matches the pager order: problem records first, patrol records second.
        tabBar = new SwitchTextController(this);
        tabBar.init("问题记录", "巡查记录");
        tabBar.setListener(this);

        // 添加 Fragment
        MaintainUploadRecordFragmentAdapter adapter = new MaintainUploadRecordFragmentAdapter(getSupportFragmentManager());

        viewPager = findViewById(R.id.view_main_pager);
        viewPager.setAdapter(adapter);
        // The listener is given this activity as its callback, and that is how
        // onPageScrollStateChanged is reached.
        ViewPagerChangeListener pageListener = new ViewPagerChangeListener(viewPager, this);
        viewPager.addOnPageChangeListener(pageListener);
        // 缓存的页面数
        viewPager.setOffscreenPageLimit(2);
        // 是否可以滑动
        viewPager.setScanScroll(true);


        // 获取用户信息
        String str_user = SpUtils.getString(this, "user");
        // Parsed from the same "user" preference string used elsewhere and passed on to the
        // problem fragment as it is.
        ModelUser modelUser = JsonParsingManager.fromJson2Bean(str_user, ModelUser.class);

        LoggerUtils.logD(getPageName(), "初始化 str_user:" + str_user);
        LoggerUtils.logD(getPageName(), "初始化 modelUser:" + modelUser);

        // 通过 Fragment 更新数据
        MaintainUploadProblemRecordFragment record = adapter.getProblemRecordFragment();
        // The adapter may return null for either fragment; each one is updated only if present,
        // and only the problem fragment receives the user.
        if(record != null) {
            // 更新数据
            record.updateData(modelUser, isUpload, userId);
        }

        MaintainUploadPatrolRecordFragment patrolRecordFragment = adapter.getPatrolRecordFragment();
        if(patrolRecordFragment != null) {
            // 更新数据
            patrolRecordFragment.updateData(isUpload, userId);
        }


    }

    @Override
    public void onClick(View v) {
        // Taps that ClickUtils treats as too fast are dropped before the id is checked.
        if (ClickUtils.isFastClick(v)) {
            return;
        }

        switch (v.getId()) {
            // 返回
            case R.id.z_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int position) {
        LoggerUtils.logD(getPageName(), "position:" + position);
        // Positions 0 and 1 become tab bar statuses 1 and 2; for example, position 1 sets status
        // 2. Any other value is ignored.
        if(position < 0 || position > 1) return;
        if(tabBar == null) return;

        tabBar.setStatus(position + 1);
    }

}
