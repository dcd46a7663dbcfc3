/*
 * Shows two FreeCollectionRecordChildFragment pages in a ViewPager with a matching two-tab
 * TabLayout: type 1 at index 0 and type 2 at index 1. Tab selection and page changes keep each
 * other in step. Each one clears edit mode, resets the tv_right text and reloads the now-current
 * child held in currentFragment. A click on the view bound by raw id toggles edit mode on that
 * child. loadData runs setupTabs before setupPages so the tabs exist when setupPages selects tab
 * 0.
 */
package onemap.peldavio.com.gjonemap.free_collection.ui.fragment;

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

public class FreeCollectionRecordFragment extends FragmentLazy {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private FragmentManager fragmentManager;
    /**
     * Indexed by tab position, so its order must match the tab order and the tab tags 0 and 1.
     */
    private List<Fragment> fragments = new ArrayList<>();
    //tab layout 必须设置tag
    //当前的fragment，通过这个进行刷新和编辑操作
    private FreeCollectionRecordChildFragment currentFragment;

    private boolean editing=false;//默认不是编辑模式


    /**
     * 初始化pagers
     */
    private void setupPages() {
        // The child fragment manager ties the pages' lifecycle to this fragment; the list is
        // cleared so a repeated call does not append a second pair of pages.
        fragmentManager = getChildFragmentManager();
        fragments.clear();
        FreeCollectionRecordChildFragment unUploadFragment = FreeCollectionRecordChildFragment.newInstance(1);
        FreeCollectionRecordChildFragment auditResultFragment= FreeCollectionRecordChildFragment.newInstance(2);
        fragments.add(unUploadFragment);
        fragments.add(auditResultFragment);
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(fragmentManager, fragments);

        viewPager.setAdapter(fragmentPagerAdapter);
        viewPager.setCurrentItem(0);
        // Set directly so the edit toggle has a target before any tab or page event has fired.
        currentFragment= (FreeCollectionRecordChildFragment) fragments.get(0);
        // The null checks allow for tabs not having been added yet.
        if(mTabLayout!=null&&mTabLayout.getTabAt(0)!=null){
            mTabLayout.getTabAt(0).select();

        }
    }

    /**
     * 初始化tabs
     */
    private void setupTabs() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // select() can also run onTabSelected below, so one swipe may reset and reload the
                // same child more than once; afterwards the selected tab position equals position.
                mTabLayout.getTabAt(position).select();
                currentFragment= (FreeCollectionRecordChildFragment) fragments.get(mTabLayout.getSelectedTabPosition());
                tv_right.setText("选择");
                editing=false;
                currentFragment.setEditMode(false);
                currentFragment.reload();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The tags are read back as Integer page indexes in onTabSelected, so a tab added without
        // one would fail there.
        mTabLayout.addTab(mTabLayout.newTab().setText("未上传").setTag(0));
        mTabLayout.addTab(mTabLayout.newTab().setText("审核结果").setTag(1));
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem((Integer) tab.getTag(), true);
                viewPager.setCurrentItem((Integer) tab.getTag(), true);
                currentFragment= (FreeCollectionRecordChildFragment) fragments.get(mTabLayout.getSelectedTabPosition());
                tv_right.setText("选择");
                editing=false;
                currentFragment.setEditMode(false);
                currentFragment.reload();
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
     * Flips editing and passes it to the current child. From false, a tap shows "完成" and turns
     * edit mode on; the next tap shows "选择" and turns it off. The child shows its bottom bar only
     * for type 1. The id in the switch must stay equal to the one bound.
     */
    @OnClick(2131298446)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case 2131298446:
                editing=!editing;
                if(editing){
                    tv_right.setText("完成");
                    currentFragment.setEditMode(true);
                }else {
                    tv_right.setText("选择");
                    currentFragment.setEditMode(false);
                }
                break;
        }
    }


    @Override
    protected void loadData() {
        tv_title.setText("自由采集数据");
        setupTabs();
        setupPages();

    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View tv = inflater.inflate(R.layout.free_collection_record, container, false);
        // Views must be bound before loadData, which writes tv_title and sets up the tabs and
        // pager.
        ButterKnife.bind(this, tv);
        loadData();
        return tv;
    }
}
