/*
 * Hosts two record tabs, not uploaded and uploaded, as OutsideRoadRecordChildFragment instances of
 * type 1 and 2 in a ViewPager, plus a title-bar toggle that turns edit mode on and off for the
 * current child. loadData adds the tabs and listeners first, then builds the pager. A page swipe
 * selects the matching tab and a tab tap moves the pager. Both paths switch currentChild, reset
 * the toggle text and turn off edit mode and selection in the new child.
 */
package onemap.guojiao.com.gjonemap.outside_road.ui.fragment;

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

public class OutsideRoadRecordFragment extends FragmentLazy {
    //viewPager容器控件
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;

    private FragmentManager fragmentManager;
    /**
     * Index matches both the page position and the tab tag: index 0 is type 1, index 1 is type 2.
     */
    private List<Fragment> childFragments = new ArrayList<>();
    /**
     * Child the toggle acts on; onViewClicked uses it without a null check, so it must be set
     * before the first toggle click.
     */
    private OutsideRoadRecordChildFragment currentChild;
    /**
     * Mirrors the toggle text: true while it reads "完成".
     */
    private boolean editMode = false;


    /**
     * Each call builds two new child fragments and a new adapter. currentChild is set directly
     * because moving to page 0 on a fresh pager need not fire onPageSelected.
     */
    private void setupViewPager() {
        //创建fragmentPagerAdapter 并且 将数据传递过去
        fragmentManager = getChildFragmentManager();

        childFragments.clear();
        OutsideRoadRecordChildFragment collectFragment = OutsideRoadRecordChildFragment.newInstance(1);
        OutsideRoadRecordChildFragment clearFragment = OutsideRoadRecordChildFragment.newInstance(2);
        childFragments.add(collectFragment);
        childFragments.add(clearFragment);
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(fragmentManager, childFragments);
        //设置适配器
        viewPager.setAdapter(fragmentPagerAdapter);
        //设置默认打开第一个Tab
        viewPager.setCurrentItem(0);
        currentChild = (OutsideRoadRecordChildFragment) childFragments.get(0);
        // Tabs exist here because loadData runs setupTabs first.
        if (null != mTabLayout) {
            if (null != mTabLayout.getTabAt(0)) {
                mTabLayout.getTabAt(0).select();
            }
        }
    }

    /**
     * The two listeners feed each other: selecting a tab or page that is already current raises no
     * further selection event, so the back-and-forth ends after one round.
     */
    private void setupTabs() {
        //添加页卡切换监听
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the tab strip in step with a swipe; tag and position are equal, so the
                // selected tab position picks the child for this page.
                mTabLayout.getTabAt(i).select();

                currentChild = (OutsideRoadRecordChildFragment) childFragments.get(mTabLayout.getSelectedTabPosition());
                tv_right.setText("选择");
                editMode = false;
                currentChild.setEditMode(false);
                currentChild.resetSelection();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        //添加Tab
        mTabLayout.addTab(mTabLayout.newTab().setText("未上传").setTag(0));
        mTabLayout.addTab(mTabLayout.newTab().setText("已上传").setTag(1));
        //设置tablayout点击监听器
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem((Integer) tab.getTag(), true);
                viewPager.setCurrentItem((Integer) tab.getTag(), true);

                // Any tab change leaves edit mode and makes the new child reload its list with
                // nothing checked.
                currentChild = (OutsideRoadRecordChildFragment) childFragments.get(mTabLayout.getSelectedTabPosition());
                tv_right.setText("选择");
                editMode = false;
                currentChild.setEditMode(false);
                currentChild.resetSelection();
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
     * Flips edit mode for the current child only and switches the label between "完成" and "选择".
     */
    @OnClick({R.id.z_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.z_right:
                editMode = !editMode;
                if (editMode) {
                    tv_right.setText("完成");
                    currentChild.setEditMode(true);
                } else {
                    tv_right.setText("选择");
                    currentChild.setEditMode(false);
                }
                break;
        }
    }

    @Override
    protected void loadData() {
        tv_title.setText("库外路采集数据");
        setupTabs();
        setupViewPager();
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound before loadData, which uses every bound field.
        View view = inflater.inflate(R.layout.fragment_root, container, false);
        ButterKnife.bind(this, view);
        loadData();
        return view;
    }
}
