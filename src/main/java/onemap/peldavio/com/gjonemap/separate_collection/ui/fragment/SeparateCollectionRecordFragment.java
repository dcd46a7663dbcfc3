/*
 * Hosts a two-tab record screen in which a TabLayout and a ViewPager both switch between two child
 * record fragments, created with arguments 1 and 2. loadData is called from createContentView
 * right after ButterKnife binding, so the views are ready when it sets the title texts, registers
 * the tab and page listeners and then builds the pager. Whichever way the page changes, the
 * selected child becomes currentFragment, select mode is switched off, the right-hand text goes
 * back to the select label and the child is reset and reloaded. The click handler toggles select
 * mode on currentFragment only, flipping the right-hand text between the select and done labels.
 */
package onemap.peldavio.com.gjonemap.separate_collection.ui.fragment;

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

public class SeparateCollectionRecordFragment extends FragmentLazy {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;

    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private FragmentManager fragmentManager;
    /**
     * Pages in tab order: index 0 pairs with the tab tagged 0 and index 1 with tag 1, because both
     * listeners look pages up by the selected tab position.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Page that select-mode toggles act on; it is set in setupViewPager and again on every tab or
     * page change, so it is non-null once loadData has run.
     */
    private SeparateCollectionRecordChildFragment currentFragment;

    private void setupTabListeners() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in step with swipes.
                mTabLayout.getTabAt(position).select();
                // The page is looked up by the tab's position rather than the callback argument;
                // after the select call above the two agree.
                currentFragment = (SeparateCollectionRecordChildFragment) fragments.get(mTabLayout.getSelectedTabPosition());
                tv_right.setText("选择");
                // Every page change ends select mode, so the new page starts in normal mode and
                // the right-hand label matches it.
                selectMode = false;
                currentFragment.setEditMode(selectMode);
                currentFragment.resetAndReload();
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // Tags carry the page index that onTabSelected passes to setCurrentItem. The tabs are
        // added before the tab listener is registered, so the automatic selection of the first
        // added tab does not reach onTabSelected while fragments is still empty.
        mTabLayout.addTab(mTabLayout.newTab().setText("未上传").setTag(0));
        mTabLayout.addTab(mTabLayout.newTab().setText("已上传").setTag(1));

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Moves the pager to the tagged page with smooth scrolling, which also reaches
                // onPageSelected when the page actually changes.
                viewPager.setCurrentItem((int) tab.getTag(), true);
                viewPager.setCurrentItem((int) tab.getTag(), true);
                currentFragment = (SeparateCollectionRecordChildFragment) fragments.get(mTabLayout.getSelectedTabPosition());
                tv_right.setText("选择");
                selectMode = false;
                currentFragment.setEditMode(selectMode);
                currentFragment.resetAndReload();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void setupViewPager() {
        // This uses this fragment's child manager.
        fragmentManager = getChildFragmentManager();
        // Cleared first so that a repeated loadData does not append pages beyond the two indices
        // the listeners use.
        fragments.clear();
        // Arguments 1 and 2 tell the two children apart; the first backs tab 0 and the second tab
        // 1.
        SeparateCollectionRecordChildFragment childFragment1 = SeparateCollectionRecordChildFragment.newInstance(1);
        SeparateCollectionRecordChildFragment childFragment2 = SeparateCollectionRecordChildFragment.newInstance(2);
        fragments.add(childFragment1);
        fragments.add(childFragment2);
        FragmentPagerAdapter mAdapter = new FragmentPagerAdapter(fragmentManager, fragments);
        viewPager.setAdapter(mAdapter);
        viewPager.setCurrentItem(0);
        // Assigned directly because page 0 is already current after setAdapter, so no page
        // listener assigns it.
        currentFragment = (SeparateCollectionRecordChildFragment) fragments.get(0);
        if(mTabLayout!=null && mTabLayout.getTabAt(0)!=null) { //切换页面时currentFragment赋值为0,也要把选项卡切换到0
            mTabLayout.getTabAt(0).select();
        }
    }

    /**
     * True while the current page is in edit mode; toggled by the click handler and reset to false
     * on each page change.
     */
    private boolean selectMode = false;
    @OnClick({2131298446})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case 2131298446: //选择
                // Each click flips the mode, and the label then shows what the next click will do:
                // done while selecting, select otherwise.
                selectMode = !selectMode;
                if (selectMode) {
                    tv_right.setText("完成");
                    currentFragment.setEditMode(true);
                } else {
                    tv_right.setText("选择");
                    currentFragment.setEditMode(false);
                }
                break;
        }
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_separate_collection_record, container, false);
        // Binding has to come before loadData, which writes to the bound views.
        ButterKnife.bind(this, inflate);
        loadData();

        return inflate;
    }

    @Override
    protected void loadData() {
        tv_title.setText("离散点数据");
        tv_right.setText("选择");

        setupTabListeners();
        setupViewPager();
    }
}
