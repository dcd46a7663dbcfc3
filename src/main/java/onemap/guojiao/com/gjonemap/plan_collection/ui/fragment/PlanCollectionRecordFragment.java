/*
 * Hosts two record lists in a swipeable pager, with a matching two-tab strip and a title-bar
 * toggle for select mode. createContentView binds the views and then calls loadData, which wires
 * the tabs before it builds the pages. Tab taps move the pager, and page swipes select the
 * matching tab. Either path ends select mode on the page now shown. The right-hand button switches
 * select mode for whichever child fragment is current.
 */
package onemap.guojiao.com.gjonemap.plan_collection.ui.fragment;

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

/**
 * 功能：规划路采集记录列表碎片（即ViewPage容器）
 */
public class PlanCollectionRecordFragment extends FragmentLazy {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;

    @BindView(R.id.tab_layout) TabLayout mTabLayout;
    @BindView(R.id.viewpager) ViewPager viewPager;

    /**
     * Pages in tab order, so a tab's position and its Integer tag both index this list.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Mirrors the label on tv_right: true shows 完成 and false shows 选择. Every tab or page change
     * forces it back to false.
     */
    private boolean selectMode = false;
    /**
     * The page on screen, and the only one that select-mode toggles reach, so every tab and page
     * change reassigns it.
     */
    private PlanCollectionRecordChildFragment childFragment;

    private FragmentManager fragmentManager;

    //初始化TabLayout在ViewPage的每个tab菜单
    private void setupViewPager() {
        // The fragment manager is this fragment's child manager, and the pager adapter is built on it.
        fragmentManager = getChildFragmentManager();
        // Cleared first, so that a repeated call leaves exactly two pages instead of appending
        // more.
        fragments.clear();

        // The first page gets argument 1 and sits under tab 0 (未上传); the second gets 2 and sits
        // under tab 1 (审核结果).
        PlanCollectionRecordChildFragment nosubmitrecord = PlanCollectionRecordChildFragment.newInstance(1);
        PlanCollectionRecordChildFragment subecord = PlanCollectionRecordChildFragment.newInstance(2);
        fragments.add(nosubmitrecord);
        fragments.add(subecord);

        //使用自定义适配器FragmentPagerAdapter，传入Fragment数组
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(fragmentManager,fragments);
        viewPager.setAdapter(adapter);
        // This points childFragment at page 0 before any event arrives, so the ll_right toggle has
        // a target from the start.
        viewPager.setCurrentItem(0);
        childFragment = (PlanCollectionRecordChildFragment)fragments.get(0);
        if (mTabLayout != null && mTabLayout.getTabAt(0) != null) {
            mTabLayout.getTabAt(0).select();
        }
    }

    //设置TabLayout
    private void setupTabs() {
        //viewpage页面改变监听
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener(){
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

            //ViewPage的页面改变时则对应的TabLayout菜单也随着改变
            @Override
            public void onPageSelected(int position) {
                // Selecting a tab that was not selected fires onTabSelected, so a swipe passes
                // through both reset blocks.
                mTabLayout.getTabAt(position).select();
                //当页面滑动则更换子容器对应的碎片
                childFragment = (PlanCollectionRecordChildFragment)fragments.get(mTabLayout.getSelectedTabPosition());
                tv_right.setText("选择");
                // Leaving a page always ends select mode and clears its selection, so the new page
                // never opens in edit state with stale checks.
                selectMode = false;
                childFragment.setEditMode(false);
                childFragment.resetSelection();
            }

            @Override
            public void onPageScrollStateChanged(int state) { }
        });

        //使用TabLayout的newTab()函数添加两个TabItem选项
        mTabLayout.addTab(mTabLayout.newTab().setText("未上传").setTag(0));
        mTabLayout.addTab(mTabLayout.newTab().setText("审核结果").setTag(1));

        //TabLayout的tab菜单项单击监听，选中tab菜单则对应切换ViewPage的page子容器
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Jumps to the page of the tapped tab with animation. When onPageSelected caused
                // the selection, the pager is already on that page.
                viewPager.setCurrentItem((Integer)tab.getTag(),true);
                viewPager.setCurrentItem((Integer) tab.getTag(), true);
                //更换子容器对应的碎片
                childFragment = (PlanCollectionRecordChildFragment)fragments.get(mTabLayout.getSelectedTabPosition());
                tv_right.setText("选择");
                selectMode = false;
                childFragment.setEditMode(false);
                childFragment.resetSelection();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) { }

            @Override
            public void onTabReselected(TabLayout.Tab tab) { }
        });
    }

    @OnClick(R.id.ll_right)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_right:
                //切换选择模式
                selectMode = !selectMode;
                if (selectMode) {
                    tv_right.setText("完成");
                    childFragment.setEditMode(true);
                } else {
                    tv_right.setText("选择");
                    childFragment.setEditMode(false);
                }
                break;
        }
    }

    @Override
    protected void loadData() {
        tv_title.setText("规划路采集数据");
        // Tabs must exist before setupViewPager selects tab 0, and the listeners read fragments
        // and childFragment, which only setupViewPager fills.
        setupTabs();
        setupViewPager();
    }

    @Override
    protected View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View rootView = layoutInflater.inflate(R.layout.fragment_plan_collection_record, viewGroup, false);
        // Binding must come before loadData, because loadData reads every bound view.
        ButterKnife.bind(this, rootView);
        loadData();
        return rootView;
    }

}
