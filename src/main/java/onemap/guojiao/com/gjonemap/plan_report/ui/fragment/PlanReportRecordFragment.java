/*
 * Hosts three record-list child fragments in a ViewPager paired with a three-tab TabLayout, under
 * a title bar whose right-hand action toggles an edit (selection) mode. Once the views are bound,
 * loadData wires the tabs and then builds the pages. From then on, the page listener and the tab
 * listener keep the pager, the selected tab and currentFragment in step. Every tab or page change
 * leaves edit mode and resets the child that is now current. The right-hand action forwards each
 * edit-mode toggle to whichever child is current.
 */
package onemap.guojiao.com.gjonemap.plan_report.ui.fragment;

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

public class PlanReportRecordFragment extends FragmentLazy {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tabs)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    /**
     * Page order must match the tab tags 0, 1 and 2, because tab selection uses the tag as the
     * pager index and the selected tab position as the index into this list.
     */
    private List<Fragment> pages = new ArrayList<>();
    /**
     * Every page is cast to PlanReportRecordChildFragment on selection, so each page must be one;
     * this field is null until setupPages runs.
     */
    private PlanReportRecordChildFragment currentFragment;
    private FragmentManager fragmentManager;
    /**
     * Mirrors the right-hand label text and is reset to false whenever the tab or page changes.
     */
    private boolean editMode = false;

    private void setupPages() {
        fragmentManager = getChildFragmentManager();

        // Cleared first so repeated calls keep exactly three pages rather than adding more.
        pages.clear();

        PlanReportRecordGlFragment fragGl = PlanReportRecordGlFragment.newInstance();
        PlanReportRecordQlFragment fragQl = PlanReportRecordQlFragment.newInstance();
        PlanReportRecordAfFragment fragAf = PlanReportRecordAfFragment.newInstance();

        pages.add(fragGl);
        pages.add(fragQl);
        pages.add(fragAf);

        FragmentPagerAdapter adapter = new FragmentPagerAdapter(fragmentManager, pages);
        viewPager.setAdapter(adapter);

        viewPager.setCurrentItem(0);
        // Set directly here instead of relying on the tab listener to set it for the first page.
        currentFragment = (PlanReportRecordChildFragment) pages.get(0);
        if (mTabLayout != null && mTabLayout.getTabAt(0) != null) {
            mTabLayout.getTabAt(0).select();
        }
    }

    private void setupTabs() {
        //TabLayout
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in step with a swipe, then takes the current child from the
                // selected tab position and leaves edit mode on it.
                mTabLayout.getTabAt(position).select();
                currentFragment = (PlanReportRecordChildFragment) pages.get(mTabLayout.getSelectedTabPosition());
                tv_right.setText("选择");
                editMode = false;
                currentFragment.setEditMode(false);
                currentFragment.resetState();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The tags 0, 1 and 2 are read back as pager indices in onTabSelected. The tabs are added
        // before the selection listener is registered, so any selection made while adding them
        // does not reach the listener while pages is still empty.
        mTabLayout.addTab(mTabLayout.newTab().setText("公路").setTag(0));
        mTabLayout.addTab(mTabLayout.newTab().setText("桥梁").setTag(1));
        mTabLayout.addTab(mTabLayout.newTab().setText("安防").setTag(2));
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The cast requires every tab to carry an Integer tag equal to its page index.
                viewPager.setCurrentItem((Integer) tab.getTag(), true);
                currentFragment = (PlanReportRecordChildFragment) pages.get(mTabLayout.getSelectedTabPosition());
                tv_right.setText("选择");
                editMode = false;
                currentFragment.setEditMode(false);
                //恢复未编辑状态
                currentFragment.resetState();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @OnClick({R.id.z_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.z_right:
                // Each tap flips the mode, and the label and the current child follow the new
                // value; currentFragment must already have been set by setupPages.
                editMode = !editMode;
                if (editMode) {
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
    protected void loadData() {
        tv_title.setText("项目拟报采集数据");
        setupTabs();
        setupPages();
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_plan_report_record, container, false);
        ButterKnife.bind(this, rootView);
        // loadData uses the bound views, so it must run after bind.
        loadData();
        return rootView;
    }

}
