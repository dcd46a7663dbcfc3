/*
 * Shows two tabs over a ViewPager whose pages are built from the "area_level" preference: "5" uses
 * ConstructMainMeChildXcFragment with types 1 and 2, any other value uses
 * ConstructMainMeChildFragment with the same types. setupTabs adds the listeners and tabs; then
 * one init method fills fragments and the pager adapter. Swiping a page selects its tab and
 * selecting a tab moves the pager, and both paths reload the child fragment at the selected
 * position. The maintain button sends a broadcast.
 */
package onemap.peldavio.com.gjonemap.construct.ui.fragment;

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

import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjui.adapter.FragmentPagerAdapter;

public class ConstructMainMeFragment extends FragmentLazy {

    @BindView(R.id.table_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Read on each loadData. It decides which child class is built and which reload call the
     * listeners cast to.
     */
    private String areaLevel;
    private FragmentManager fragmentManager;
    /**
     * The index in this list is the pager position and also the tab tag.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private ConstructMainMeChildFragment childFragment;
    private ConstructMainMeChildXcFragment childXcFragment;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_construct_me, container, false);
        ButterKnife.bind(this, rootView);
        loadData();
        return rootView;
    }

    @Override
    protected void loadData() {
        areaLevel = SpUtils.getString(activity, "area_level");
        setupTabs();
        // Only the exact string "5" picks the Xc fragments; null or any other value falls through.
        if ("5".equals(areaLevel)) {
            initXcFragments();
        } else {
            initChildFragments();
        }
    }

    private void initChildFragments() {
        fragmentManager = getChildFragmentManager();
        // Clearing first keeps the two pages at positions 0 and 1.
        fragments.clear();

        ConstructMainMeChildFragment mFragment = ConstructMainMeChildFragment.newInstance(1);
        ConstructMainMeChildFragment maintainedFragment = ConstructMainMeChildFragment.newInstance(2);

        fragments.add(mFragment);
        fragments.add(maintainedFragment);

        // Uses this fragment's child manager.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(fragmentManager, fragments);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        // Tracks the first page as the current child until a page or tab selection changes it.
        childFragment = (ConstructMainMeChildFragment) fragments.get(0);
        if (mTabLayout != null) {
            if (mTabLayout.getTabAt(0) != null) {
                mTabLayout.getTabAt(0).select();
            }
        }
    }

    private void initXcFragments() {

        fragmentManager = getChildFragmentManager();
        fragments.clear();

        ConstructMainMeChildXcFragment mFragment = ConstructMainMeChildXcFragment.newInstance(1);
        ConstructMainMeChildXcFragment uploadedFragment = ConstructMainMeChildXcFragment.newInstance(2);

        fragments.add(mFragment);
        fragments.add(uploadedFragment);

        FragmentPagerAdapter adapter = new FragmentPagerAdapter(fragmentManager, fragments);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        childXcFragment = (ConstructMainMeChildXcFragment) fragments.get(0);
        if (mTabLayout != null) {
            if (mTabLayout.getTabAt(0) != null) {
                mTabLayout.getTabAt(0).select();
            }
        }
    }

    private void setupTabs() {

        //添加监听事件实现滑动fragment与标题栏联动
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selects the matching tab and then reloads the fragment at that tab's index. The
                // cast depends on areaLevel not having changed since the pages were built.
                mTabLayout.getTabAt(position).select();
                if ("5".equals(areaLevel)) {
                    childXcFragment = (ConstructMainMeChildXcFragment) fragments.get(mTabLayout.getSelectedTabPosition());
                    childXcFragment.reload();
                } else {
                    childFragment = (ConstructMainMeChildFragment) fragments.get(mTabLayout.getSelectedTabPosition());
                    childFragment.refreshRecords();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //为TabLayout添加tab名称
        mTabLayout.addTab(mTabLayout.newTab().setText("未上传问题").setTag(0));
        mTabLayout.addTab(mTabLayout.newTab().setText("已上传问题").setTag(1));
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Converts the tab tag to a page index and scrolls to it smoothly.
                viewPager.setCurrentItem((Integer) tab.getTag(), true);
                viewPager.setCurrentItem((Integer) tab.getTag(), true);
                if ("5".equals(areaLevel)) {
                    childXcFragment = (ConstructMainMeChildXcFragment) fragments.get(mTabLayout.getSelectedTabPosition());
                    childXcFragment.reload();
                } else {
                    childFragment = (ConstructMainMeChildFragment) fragments.get(mTabLayout.getSelectedTabPosition());
                    childFragment.refreshRecords();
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
     * Sends a broadcast with action "maintain" for receivers elsewhere in the app; any other id is
     * ignored.
     */
    @OnClick(R.id.maintain)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.maintain:
                //发送消息
                Intent intent = new Intent("maintain");
                activity.sendBroadcast(intent);
                break;
            default:
                break;
        }
    }
}
