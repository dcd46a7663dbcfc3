/*
 * Hosts two pages of inside-road check records, for not-yet-uploaded and uploaded data, behind a
 * tab bar and a swipeable pager that are kept in step with each other. Tab tags 0 and 1 double as
 * pager indexes and as indexes into the fragment list, so tab order, tag values and list order
 * must match. Whichever of the tab or the page changes, the handler tracks the visible child
 * fragment, leaves select mode, and refreshes that child. The title-bar right button toggles
 * select mode on the current child only.
 */
package onemap.peldavio.com.gjonemap.inside_road.ui.fragment;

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

public class InsideRoadRecordFragment extends FragmentLazy {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Child shown on the visible page, which receives edit-mode changes from the right button; it
     * is set in setupViewPager and on each tab or page change.
     */
    private InsideRoadRecordChildFragment currentFragment;
    /**
     * Index 0 holds the child created with 1 and index 1 the child created with 2, matching the
     * tags of the not-uploaded and uploaded tabs.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentManager fragmentManager;
    /**
     * Mirrors the right button's label: false shows the select text, true shows the done text and
     * puts the current child in edit mode.
     */
    private boolean selectMode = false;


    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_inside_record, container, false);

        // Views must be bound before loadData, because loadData immediately writes to tv_title and
        // uses the tab layout and pager.
        ButterKnife.bind(this, view);
        loadData();

        return view;
    }

    @Override
    protected void loadData() {
        tv_title.setText("库内路核查数据");

        // Tabs and listeners are set up first, so both tabs exist when setupViewPager selects tab
        // 0.
        setupTabs();
        setupViewPager();
    }

    private void setupViewPager() {

        fragmentManager = getChildFragmentManager();

        // Clearing first keeps the list at exactly two entries if loadData runs again, which keeps
        // list indexes aligned with tab positions.
        fragments.clear();

        InsideRoadRecordChildFragment fragment1 = InsideRoadRecordChildFragment.newInstance(1);
        InsideRoadRecordChildFragment fragment2 = InsideRoadRecordChildFragment.newInstance(2);
        fragments.add(fragment1);
        fragments.add(fragment2);

        // The child fragment manager makes the two pages children of this fragment, not of its
        // activity.
        FragmentPagerAdapter mFragmentPagerAdapter = new FragmentPagerAdapter(fragmentManager, fragments);
        viewPager.setAdapter(mFragmentPagerAdapter);
        viewPager.setCurrentItem(0);
        // This is assigned directly, because setCurrentItem(0) on a fresh pager may not fire
        // onPageSelected.
        currentFragment = (InsideRoadRecordChildFragment) fragments.get(0);

        if (mTabLayout != null && mTabLayout.getTabAt(0) != null) {
            mTabLayout.getTabAt(0).select();
        }
    }

    private void setupTabs() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab bar in step after a swipe; the selected tab position then equals
                // position, so the lookup below picks the page just shown.
                mTabLayout.getTabAt(position).select();
                currentFragment = (InsideRoadRecordChildFragment) fragments.get(mTabLayout.getSelectedTabPosition());
                // Any page change leaves select mode: the label goes back to select, the flag
                // resets, and the new child leaves edit mode and reloads.
                tv_right.setText("选择");
                selectMode = false;
                currentFragment.setEditMode(false);
                currentFragment.refresh();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        mTabLayout.addTab(mTabLayout.newTab().setText("未上传").setTag(0));
        mTabLayout.addTab(mTabLayout.newTab().setText("已上传").setTag(1));
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tag set in addTab is the page index, for example the uploaded tab carries
                // tag 1 and moves the pager to the second page with a smooth scroll.
                viewPager.setCurrentItem((int) tab.getTag(), true);
                viewPager.setCurrentItem((int) tab.getTag(), true);

                // The same reset as in onPageSelected, so tapping a tab and swiping end in the
                // same state.
                currentFragment = (InsideRoadRecordChildFragment) fragments.get(mTabLayout.getSelectedTabPosition());
                tv_right.setText("选择");
                selectMode = false;
                currentFragment.setEditMode(false);
                currentFragment.refresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }

    @OnClick(R.id.tv_right)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                // Each tap flips the mode: from false it becomes true, the label changes to done
                // and the child enters edit mode; a second tap reverses all three.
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
}
