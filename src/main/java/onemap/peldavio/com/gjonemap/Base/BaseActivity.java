/*
 * Abstract AppCompatActivity that fixes the setup order in onCreate: set the layout from
 * getLayoutId, hide the action bar, style the status bar from the overridable hooks, then call
 * initView and initData. Like ActivityBase, it reports pages to Umeng under getPageName, falling
 * back to "NoSetPageName" when that is empty. It also calls onFirstResume once before the first
 * onPageStart.
 */
package onemap.peldavio.com.gjonemap.Base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import tools.guojiao.com.gjtools.StatusBarTool;

import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set first so that initView and initData, called afterwards, can find their
        // views.
        setContentView(getLayoutId());
        // 隐藏actionbar
        hideActionBar();
        // 设置 statusbar
        setStatusBar();
        // initView
        initView();
        // initData
        initData(savedInstanceState);
    }

    /**
     * 得到当前界面的布局文件 id(由子类实现)
     */
    protected abstract int getLayoutId();

    /**
     * 初始化View
     */
    protected void initView() {
    }

    /**
     * 初始化数据
     */
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(tools.guojiao.com.gjtools.StringUtils.isEmpty(getPageName()) ? "NoSetPageName" : getPageName());
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (firstResume) {
            onFirstResume();
            firstResume = false;
        }

        MobclickAgent.onPageStart(tools.guojiao.com.gjtools.StringUtils.isEmpty(getPageName()) ? "NoSetPageName" : getPageName());
    }

    private boolean firstResume = true;

    protected void onFirstResume() {

    }

    protected abstract String getPageName();

    /**
     * 隐藏actionbar
     */
    private void hideActionBar() {
        // The action bar is null when the theme provides none, in which case nothing is hidden.
        if (null != getSupportActionBar()) {
            getSupportActionBar().hide();
        }
    }

    /**
     * 获取 StatusBar 颜色
     */
    protected int getStatusBarColor() {
        return 2131100018;
    }

    /**
     * 子类 重写
     */
    protected boolean shouldFitSystemWindows() {
        return true;
    }

    /**
     * 子类 重写
     */
    protected boolean isTranslucent() {
        return false;
    }

    /**
     * 设置 statusbar
     */
    private void setStatusBar() {
        // The three hooks are read once, during onCreate, so later changes to their return values
        // have no effect.
        StatusBarTool.setStatusBar(this, shouldFitSystemWindows(), isTranslucent(), getStatusBarColor());
    }
}
