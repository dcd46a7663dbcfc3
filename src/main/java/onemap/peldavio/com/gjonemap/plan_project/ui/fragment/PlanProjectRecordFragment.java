/*
 * Hosts three record lists under a tab bar and view pager, keeping tab, page and the active child
 * in step. loadData first builds the tabs and their listeners, then the child fragments and
 * adapter, so tab 0 exists to be selected at the end. Whenever the page or tab changes, the new
 * child becomes currentChildFragment. Selection mode is then switched off, the right-hand label is
 * reset, and loadData6 reloads that child. The right-hand button toggles selection mode on the
 * current child only.
 */
package onemap.peldavio.com.gjonemap.plan_project.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import onemap.peldavio.com.gjonemap.Base.FragmentLazy;
import onemap.peldavio.com.gjonemap.R;

import tools.guojiao.com.gjui.adapter.FragmentPagerAdapter;
import onemap.guojiao.com.gjonemap.plan_project.ui.fragment.PlanProjectRecordAfFragment;
import onemap.guojiao.com.gjonemap.plan_project.ui.fragment.PlanProjectRecordGlFragment;
import onemap.guojiao.com.gjonemap.plan_project.ui.fragment.PlanProjectRecordQlFragment;

public class PlanProjectRecordFragment extends FragmentLazy {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager viewPager;

    private FragmentManager fragmentManager; // 碎片管理器
    /**
     * Index in this list equals page position and tab tag: 0, 1 and 2.
     */
    private List<Fragment> childFragments = new ArrayList<>();
    /**
     * Null until initChildFragments runs. Each child must extend PlanProjectRecordChildFragment,
     * or the casts below throw ClassCastException.
     */
    private PlanProjectRecordChildFragment currentChildFragment;
    /**
     * Shared by all tabs but reset to false on every page or tab change, so it only ever describes
     * the current child.
     */
    private boolean selectMode = false;

    /**
     * Flips selectMode, shows the matching label on tv_right and pushes the new mode to the
     * current child. Starting from false, one tap turns selection on and shows the first label; a
     * second tap turns it off and restores the second label.
     */
    @OnClick({R.id.z_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.z_right:
                selectMode=!selectMode;
                if(selectMode){
                    tv_right.setText("完成");
                    currentChildFragment.setSelectMode(true);
                }else{
                    tv_right.setText("选择");
                    currentChildFragment.setSelectMode(false);
                }
                break;
        }
    }
    private void initChildFragments() {
        fragmentManager = getChildFragmentManager();
        // Clearing first keeps the list at exactly three entries if this runs again.
        childFragments.clear();
        PlanProjectRecordGlFragment fragment1 = PlanProjectRecordGlFragment.newInstance();
        PlanProjectRecordQlFragment fragment2 = PlanProjectRecordQlFragment.newInstance();
        PlanProjectRecordAfFragment fragment3 = PlanProjectRecordAfFragment.newInstance();
        childFragments.add(fragment1);
        childFragments.add(fragment2);
        childFragments.add(fragment3);

        // The adapter uses the child fragment manager, so these pages are managed under this
        // fragment rather than its activity.
        FragmentPagerAdapter mFragmentPagerAdapter = new FragmentPagerAdapter(fragmentManager, childFragments);
        // 给ViewPager设置适配器
        viewPager.setAdapter(mFragmentPagerAdapter);
        viewPager.setCurrentItem(0);
        currentChildFragment=(PlanProjectRecordChildFragment)childFragments.get(0);
        // Tab 0 was already selected automatically when initTabs added it, before the tab listener
        // existed. This select() therefore counts as a reselection, whose handler does nothing, so
        // no reload happens here.
        if (mTabLayout != null && mTabLayout.getTabAt(0) != null) {
            mTabLayout.getTabAt(0).select();
        }
    }
    private void initTabs() {
        // The pager listener selects the matching tab, and tab selection in turn drives the pager,
        // so the two listeners keep each other in step.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {

                // getTabAt(position) relies on tabs being added in page order. Selecting a
                // different tab runs onTabSelected first, which already resets and reloads the
                // child; the lines below then run for the same child.
                mTabLayout.getTabAt(position).select();

                currentChildFragment=(PlanProjectRecordChildFragment)childFragments.get(mTabLayout.getSelectedTabPosition());
                tv_right.setText("选择");
                selectMode=false;
                currentChildFragment.setSelectMode(selectMode);
                currentChildFragment.loadData6();


            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });


        // 为Table添加Tab
        mTabLayout.addTab(mTabLayout.newTab().setText("公路").setTag(0));
        // Each tag is the page index that onTabSelected passes to setCurrentItem, so it must stay
        // an Integer equal to the child's position.
        mTabLayout.addTab(mTabLayout.newTab().setText("桥梁").setTag(1));
        mTabLayout.addTab(mTabLayout.newTab().setText("安防").setTag(2));
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab's Integer tag is the page index to show, scrolled to smoothly.
                viewPager.setCurrentItem((Integer) tab.getTag(), true);
                viewPager.setCurrentItem((Integer) tab.getTag(), true);
                // The child is chosen by selected tab position, which for these three tabs equals
                // the tag.
                currentChildFragment=(PlanProjectRecordChildFragment)childFragments.get(mTabLayout.getSelectedTabPosition());
                tv_right.setText("选择");
                selectMode=false;
                currentChildFragment.setSelectMode(selectMode);
                currentChildFragment.loadData6();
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
     * initTabs must run before initChildFragments. The tabs have to exist for the final tab 0
     * selection, and the listeners are registered before the adapter is set.
     */
    @Override
    protected void loadData() {
        tv_title.setText("进度采集数据");

        initTabs();
        initChildFragments();
    }


    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound before loadData because it writes to tv_title and uses the tab and pager
        // fields.
        View view = inflater.inflate(R.layout.fragment_project_record, container, false);
        ButterKnife.bind(this, view);
        loadData();
        return view;
    }




}
