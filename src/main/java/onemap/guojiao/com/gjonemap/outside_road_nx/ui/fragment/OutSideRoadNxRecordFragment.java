/*
 * Hosts two record pages in a ViewPager with a matching two-tab TabLayout: tab 0 shows unuploaded
 * records (page type 1) and tab 1 shows uploaded ones (page type 2). createContentView binds the
 * views and calls loadData, which wires the tab and page listeners before creating the pager
 * adapter. Changing either the tab or the page selects the other one and tells the child that is
 * now current to reload its list from the database.
 */
package onemap.guojiao.com.gjonemap.outside_road_nx.ui.fragment;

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

import java.util.ArrayList;
import java.util.List;

import onemap.peldavio.com.gjonemap.Base.FragmentLazy;
import onemap.peldavio.com.gjonemap.R;

import tools.guojiao.com.gjui.adapter.FragmentPagerAdapter;

public class OutSideRoadNxRecordFragment extends FragmentLazy {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private FragmentManager fragmentManager;
    private List<Fragment> childFragments = new ArrayList<>();
    private OutSideRoadNxRecordChildFragment currentChildFragment;//当前viewPager中显示的fragment
    private boolean pageChanging;


    /**
     * 初始化viewPager
     */
    private void setupViewPager(){
        // Nested pages must be managed by the child fragment manager rather than the activity's.
        fragmentManager = getChildFragmentManager();
        childFragments.clear();
        // The list order must match the tab tags: index 0 is unsent and index 1 is sent.
        OutSideRoadNxRecordChildFragment unsentFragment = OutSideRoadNxRecordChildFragment.newInstance(1);
        OutSideRoadNxRecordChildFragment sentFragment = OutSideRoadNxRecordChildFragment.newInstance(2);
        childFragments.add(unsentFragment);
        childFragments.add(sentFragment);
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(fragmentManager, childFragments);
        viewPager.setAdapter(fragmentPagerAdapter);
        viewPager.setCurrentItem(0);
        currentChildFragment = (OutSideRoadNxRecordChildFragment) childFragments.get(0);
        // getTabAt(0) returns null if the tabs have not been added yet, and in that case the
        // selection is skipped.
        if (mTabLayout != null && mTabLayout.getTabAt(0) != null) {
            mTabLayout.getTabAt(0).select();
        }
    }

    private void setupTabs(){
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The tab index equals the page index, so the page position is used directly to
                // select the matching tab.
                mTabLayout.getTabAt(position).select();
                currentChildFragment = (OutSideRoadNxRecordChildFragment) childFragments.get(mTabLayout.getSelectedTabPosition());
                pageChanging = false;
                currentChildFragment.loadRecords();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // The tags 0 and 1 are the page indices that onTabSelected moves the pager to.
        mTabLayout.addTab(mTabLayout.newTab().setText("未上传").setTag(0));
        mTabLayout.addTab(mTabLayout.newTab().setText("已上传").setTag(1));


        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem((int) tab.getTag(), true);
                viewPager.setCurrentItem((int) tab.getTag(), true);
                currentChildFragment = (OutSideRoadNxRecordChildFragment) childFragments.get(mTabLayout.getSelectedTabPosition());
                pageChanging = false;
                currentChildFragment.loadRecords();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    @Override
    protected void loadData() {
        tv_title.setText("道路采集数据");
        // The tabs are added before setupViewPager runs, so its selection of tab 0 finds an
        // existing tab.
        setupTabs();
        setupViewPager();
    }


    /**
     * 创建子界面的内容布局
     */
    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_out_side_road_nx_record,container,false);
        // The views must be bound before loadData, which writes to tv_title and uses the tab
        // layout and pager.
        ButterKnife.bind(this,view);
        loadData();
        return view;
    }
}
