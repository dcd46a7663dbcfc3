/*
 * Hosts two pages in a ViewPager kept in step with a two-tab TabLayout. Page 0 is
 * EngineeringSuperviseMeXjFragment and page 1 is EngineeringSuperviseMeJinduFragment.
 * createContentView binds the views and then calls loadData. loadData adds the tabs and listeners
 * before it builds the pager, so tab 0 already exists when setupPager selects it. Swiping selects
 * the matching tab, and tapping a tab moves the pager. Either way, the page shown is told to reset
 * to its first tab or to its pending tab. A click on view 2131298298 sends an
 * "engineering_supervise" broadcast through the host activity.
 */
package onemap.peldavio.com.gjonemap.engineering_supervise.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import onemap.peldavio.com.gjonemap.Base.FragmentLazy;
import onemap.peldavio.com.gjonemap.R;

import tools.guojiao.com.gjui.adapter.FragmentPagerAdapter;

/**
 * 工程巡检与工程进度两个子页面的容器
 */
public class EngineeringSuperviseMeFragment extends FragmentLazy {

    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private FragmentManager fragmentManager;
    /**
     * Both fields are reloaded from fragments on each selection. jinduFragment stays null until
     * page 1 is first selected.
     */
    private EngineeringSuperviseMeXjFragment xjFragment;
    private EngineeringSuperviseMeJinduFragment jinduFragment;
    /**
     * This same list is handed to the pager adapter, so list index, pager position and tab tag all
     * mean the same page.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * 初始化pager
     */
    private void setupPager() {
        fragmentManager = getChildFragmentManager();
        // Clearing first means the list ends up with exactly two entries, in tab order.
        fragments.clear();
        EngineeringSuperviseMeXjFragment widget = EngineeringSuperviseMeXjFragment.newInstance();
        EngineeringSuperviseMeJinduFragment fahuo = EngineeringSuperviseMeJinduFragment.newInstance();
        fragments.add(widget);
        fragments.add(fahuo);
        // Pages are held by this fragment's child manager.
        FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(fragmentManager, fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        xjFragment = (EngineeringSuperviseMeXjFragment) fragments.get(0);
        // TabLayout selects the first tab as soon as it is added. This call therefore counts as a
        // reselection, which the listener ignores, so no page reset runs at startup.
        if (mTabLayout != null && mTabLayout.getTabAt(0) != null)
            mTabLayout.getTabAt(0).select();
    }

    /**
     * 初始化监听器
     */
    private void setupListeners() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // After this select, getSelectedTabPosition equals position, so the lookups below
                // fetch the page at the current pager index.
                mTabLayout.getTabAt(position).select();
                if (position == 0) {
                    xjFragment = (EngineeringSuperviseMeXjFragment) fragments.get(mTabLayout.getSelectedTabPosition());
                    xjFragment.showFirstTab();
                } else {
                    jinduFragment = (EngineeringSuperviseMeJinduFragment) fragments.get(mTabLayout.getSelectedTabPosition());
                    jinduFragment.switchToPendingTab();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mTabLayout.addTab(mTabLayout.newTab().setText("工程巡检").setTag(0));
        mTabLayout.addTab(mTabLayout.newTab().setText("工程进度").setTag(1));
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tag is the Integer set when the tab was added, and the cast unboxes it. Tag
                // 0 leads to the inspection page, and any other tag leads to the progress page.
                viewPager.setCurrentItem((int) tab.getTag(), true);
                viewPager.setCurrentItem((int) tab.getTag(), true);
                if ((int) tab.getTag() == 0) {
                    xjFragment = (EngineeringSuperviseMeXjFragment) fragments.get(mTabLayout.getSelectedTabPosition());
                    xjFragment.showFirstTab();
                } else {
                    jinduFragment = (EngineeringSuperviseMeJinduFragment) fragments.get(mTabLayout.getSelectedTabPosition());
                    jinduFragment.switchToPendingTab();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {


            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * The same raw id is wired up in EngineeringSuperviseMeFragment_ViewBinding, and the switch
     * handles only that id.
     */
    @OnClick({2131298298})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case 2131298298:
                // An implicit broadcast with no extras, sent through the host activity.
                Intent intent2 = new Intent("engineering_supervise");
                activity.sendBroadcast(intent2);
                break;
        }
    }

    @Override
    protected void loadData() {
        // Listeners and tabs must come first because setupPager selects tab 0 through mTabLayout.
        setupListeners();
        setupPager();
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.engineering_supervise_me_activity, container, false);
        // Binding has to happen before loadData, because mTabLayout and viewPager are null until
        // ButterKnife assigns them.
        ButterKnife.bind(this, view);
        loadData();
        return view;
    }
}
