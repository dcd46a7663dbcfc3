/*
 * Hosts a two-page pager of AssessMainMeChildFragment pages, built with arguments 1 and 2, under
 * tabs for records not yet uploaded and records already uploaded. createContentView binds the
 * views and then calls loadData, which builds the tabs once per view and then the pager. The tab
 * and page listeners keep TabLayout and ViewPager in step. After each change they point
 * childFragment at the page now shown and reload its first page. The maintain button only sends a
 * "maintain" broadcast.
 */
package onemap.peldavio.com.gjonemap.assess.ui.fragment;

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

public class AssessMainMeFragment extends FragmentLazy {

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Pages in tab order: index i is the page for the tab tagged i, and both listeners rely on
     * this.
     */
    private List<Fragment> fragments = new ArrayList<>();

    private FragmentManager fragmentManager;

    /**
     * The page currently shown, replaced whenever a tab or page is selected.
     */
    private AssessMainMeChildFragment childFragment;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_assess_main, container, false);

        // Binding must come before loadData, since initTabs and initViewPager both use the bound
        // mTabLayout and viewPager.
        ButterKnife.bind(this, view);

        loadData();

        return view;
    }

    @Override
    protected void loadData() {
        SpUtils.getString(activity, "area_level");
        // initTabs runs first so that the tabs and listeners exist when initViewPager sets the
        // adapter and selects the first tab.
        initTabs();
        initViewPager();
    }

    @OnClick(R.id.ib_maintain)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ib_maintain) {
            // An implicit broadcast carrying only the action "maintain"; receivers registered
            // elsewhere for that action handle it.
            Intent intent = new Intent("maintain");
            activity.sendBroadcast(intent);
        }
    }

    private void initViewPager() {
        // The child fragment manager makes the pages owned by this fragment rather than by the
        // activity.
        fragmentManager = getChildFragmentManager();
        // Cleared so that a repeated loadData call does not add the pages a second time.
        fragments.clear();

        AssessMainMeChildFragment fragment1 = AssessMainMeChildFragment.newInstance(1);
        AssessMainMeChildFragment fragment2 = AssessMainMeChildFragment.newInstance(2);

        fragments.add(fragment1);
        fragments.add(fragment2);

        FragmentPagerAdapter adapter = new FragmentPagerAdapter(fragmentManager, fragments);

        viewPager.setAdapter(adapter);

        viewPager.setCurrentItem(0);

        // Set here as well as in the listeners, so childFragment points at page 0 from the start.
        childFragment = (AssessMainMeChildFragment) fragments.get(0);

        if (mTabLayout != null && mTabLayout.getTabAt(0) != null) {
            mTabLayout.getTabAt(0).select();
        }

    }

    private void initTabs() {
        // The tabs and both listeners belong to the bound views; set them up once per view.
        if (mTabLayout.getTabCount() > 0) {
            return;
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe selects the tab at the same position; positions agree because fragments
                // and tabs share one order.
                mTabLayout.getTabAt(position).select();
                childFragment = (AssessMainMeChildFragment) fragments.get(mTabLayout.getSelectedTabPosition());
                childFragment.reloadFirstPage();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The tags 0 and 1 are the page indexes that onTabSelected unboxes with (int) and passes
        // to setCurrentItem.
        mTabLayout.addTab(mTabLayout.newTab().setText("未上传记录").setTag(0));
        mTabLayout.addTab(mTabLayout.newTab().setText("已上传记录").setTag(1));
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                viewPager.setCurrentItem((int) tab.getTag(), true);
                viewPager.setCurrentItem((int) tab.getTag(), true);
                // The page is looked up by the selected tab position, then its list is reloaded
                // from the first page.
                childFragment = (AssessMainMeChildFragment) fragments.get(mTabLayout.getSelectedTabPosition());
                childFragment.reloadFirstPage();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

}
