/*
 * Hosts two AnytimePhotoMeChildFragment pages in a ViewPager with a matching TabLayout: page and
 * tab 0 show the listType 1 list, and page and tab 1 the listType 2 list. loadData adds the tabs
 * and their listeners and then builds the pager adapter; it runs from createContentView once the
 * views are bound. Choosing a tab moves the pager to that tab's tag, a page change selects the
 * matching tab, and both make the newly current child restart from page 1.
 */
package onemap.peldavio.com.gjonemap.anytime_photo.ui.fragment;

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
import java.util.Objects;

import onemap.peldavio.com.gjonemap.Base.FragmentLazy;

import onemap.peldavio.com.gjonemap.R;
import tools.guojiao.com.gjui.adapter.FragmentPagerAdapter;

public class AnytimePhotoMeFragment extends FragmentLazy {
    @BindView(2131297635)
    public TabLayout mTabLayout;
    @BindView(2131298237)
    public ViewPager viewPager;
    /**
     * A child's index here equals its tab position and page number, which both listeners rely on
     * when they look up childFragments by the selected tab position.
     */
    private List<Fragment> childFragments = new ArrayList<>();
    private AnytimePhotoMeChildFragment currentChildFragment;

    /**
     * Rebuilds childFragments on every call with this fragment's child fragment manager, then shows page
     * 0 and selects tab 0.
     */
    private void setupViewPager() {
        FragmentManager fm = getChildFragmentManager();
        this.childFragments.clear();
        AnytimePhotoMeChildFragment anytimePhotoListFragment1 = AnytimePhotoMeChildFragment.newInstance(1);
        AnytimePhotoMeChildFragment anytimePhotoListFragment2 = AnytimePhotoMeChildFragment.newInstance(2);
        this.childFragments.add(anytimePhotoListFragment1);
        this.childFragments.add(anytimePhotoListFragment2);
        FragmentPagerAdapter mAdapter = new FragmentPagerAdapter(fm, this.childFragments);
        viewPager.setAdapter(mAdapter);
        viewPager.setCurrentItem(0);
        this.currentChildFragment = (AnytimePhotoMeChildFragment) this.childFragments.get(0);
        if (this.mTabLayout != null && this.mTabLayout.getTabAt(0) != null) {
            Objects.requireNonNull(mTabLayout.getTabAt(0)).select();
        }
    }

    /**
     * Adds two tabs whose tags 0 and 1 serve as pager indexes, and links tab and pager selection
     * in both directions.
     */
    private void setupTabs() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                Objects.requireNonNull(mTabLayout.getTabAt(position)).select();
                currentChildFragment = (AnytimePhotoMeChildFragment) childFragments.get(mTabLayout.getSelectedTabPosition());
                currentChildFragment.restartFromFirstPage();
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
                // A tab without a tag is ignored, since the tag is its only page index.
                if (tab == null || tab.getTag() == null) return;
                // Moving the pager fires onPageSelected, which selects this same tab again, so tab
                // and page stay in step.
                viewPager.setCurrentItem((int) tab.getTag(), true);
                currentChildFragment = (AnytimePhotoMeChildFragment) childFragments.get(mTabLayout.getSelectedTabPosition());
                currentChildFragment.restartFromFirstPage();
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @OnClick({2131298298})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == 2131298298) {
            Intent intent = new Intent("anytime_photo");
            activity.sendBroadcast(intent);
        }
    }

    @Override
    protected void loadData() {
        setupTabs();
        setupViewPager();
    }
    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_anytime_photo_me, container, false);
        // Binding comes before loadData so that mTabLayout and viewPager are set when setupTabs
        // and setupViewPager use them.
        new onemap.guojiao.com.gjonemap.anytime_photo.ui.fragment.AnytimePhotoMeFragment_ViewBinding(this, view);
        loadData();
        return view;
    }
}
