/*
 * Hosts two MaintainSafeMainMeChildFragment pages in a ViewPager with matching tabs: position 0
 * shows type 1 local records and position 1 shows type 2 uploaded records. loadData adds the tabs
 * and listeners before building the pager adapter. Selecting a tab or swiping to a page each moves
 * the other control and calls resetToFirstPage on the child at the selected tab position. The add
 * button only sends a broadcast with the action "maintain".
 */
package onemap.peldavio.com.gjonemap.maintain_safe.ui.fragment;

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

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.Base.FragmentLazy;

import tools.guojiao.com.gjui.adapter.FragmentPagerAdapter;

public class MaintainSafeMainMeFragment extends FragmentLazy {
    @BindView(R.id.tabs)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    private FragmentManager fragmentManager;
    /**
     * Page list whose index equals the tab tag and the pager position; both entries are
     * MaintainSafeMainMeChildFragment, so the casts in the listeners hold.
     */
    private List<Fragment> childFragments = new ArrayList<>();
    private MaintainSafeMainMeChildFragment currentChildFragment;

    /**
     * Clears the list first, so repeated calls do not stack extra pages; newInstance(1) gives the
     * local page and newInstance(2) gives the uploaded page.
     */
    private void setupPagerAdapter() {
        fragmentManager = getChildFragmentManager();
        childFragments.clear();

        MaintainSafeMainMeChildFragment localRecordFragment = MaintainSafeMainMeChildFragment.newInstance(1);
        MaintainSafeMainMeChildFragment uploadedRecordFragment = MaintainSafeMainMeChildFragment.newInstance(2);

        childFragments.add(localRecordFragment);
        childFragments.add(uploadedRecordFragment);

        //prepare the FragmentPagerAdapter
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(fragmentManager, childFragments);
        viewPager.setAdapter(fragmentPagerAdapter);
        viewPager.setCurrentItem(0);

        // Tracks page 0 as current, to match setCurrentItem(0) above.
        currentChildFragment = (MaintainSafeMainMeChildFragment) childFragments.get(0);

        if(mTabLayout != null && mTabLayout.getTabAt(0) != null){
            mTabLayout.getTabAt(0).select();
        }
    }

    /**
     * Tabs are added before the tab-selected listener is registered, so TabLayout's automatic
     * selection of the first added tab does not trigger a reset.
     */
    private void bindTabEvents() {

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Keeps the tab strip in step with a swipe; selecting the tab here also runs
                // onTabSelected, which resets the same child, so a swipe can reload it along both
                // paths.
                mTabLayout.getTabAt(position).select();

                currentChildFragment = (MaintainSafeMainMeChildFragment) childFragments.get(mTabLayout.getSelectedTabPosition());
                currentChildFragment.resetToFirstPage();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });

        mTabLayout.addTab(mTabLayout.newTab().setText("未上传问题").setTag(0));
        mTabLayout.addTab(mTabLayout.newTab().setText("已上传问题").setTag(1));

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tag is the page index given at addTab (0 or 1), unboxed from Integer.
                viewPager.setCurrentItem((int) tab.getTag(), true);
                viewPager.setCurrentItem((int) tab.getTag(), true);

                currentChildFragment = (MaintainSafeMainMeChildFragment) childFragments.get(mTabLayout.getSelectedTabPosition());
                currentChildFragment.resetToFirstPage();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @OnClick(R.id.txt_addSafeRecord)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_addSafeRecord:
                Intent intent = new Intent("maintain");
                activity.sendBroadcast(intent);
                break;
        }
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_safe_me, container, false);
        ButterKnife.bind(this, view);
        loadData();
        return view;
    }

    /**
     * Tab events come first so the tabs exist when setupPagerAdapter selects tab 0.
     */
    @Override
    protected void loadData() {
        bindTabEvents();
        setupPagerAdapter();
    }
}
