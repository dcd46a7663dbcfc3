/*
 * Hosts a two-page pager of child record fragments, type 1 for unsubmitted records and type 2 for
 * audit results, with a matching two-tab strip and a title-bar action that toggles edit mode.
 * loadData sets the title, builds the tabs and their listeners, then builds the pages and selects
 * page 0. On each page or tab change, the newly shown child becomes currentChildFragment, edit
 * mode is reset and the child reloads its records. The action button only affects that current
 * child.
 */
package onemap.peldavio.com.gjonemap.disaster_risk.ui.fragment;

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

public class DisasterRiskRecordFragment extends FragmentLazy {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tablayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpage)
    ViewPager viewPager;
    private FragmentManager fragmentManager;
    private List<Fragment> pages = new ArrayList<>();

    /**
     * This is the action button's target; both change listeners keep it in step with the pager
     * position.
     */
    private DisasterRiskRecordChildFragment currentChildFragment;
    private boolean editMode = false;

    private void setupPages() {
        fragmentManager = getChildFragmentManager();
        // Cleared first so that a repeated setup leaves no stale children ahead of the new ones,
        // which would break the index match with the tab tags.
        pages.clear();

        DisasterRiskRecordChildFragment unsubmitted = DisasterRiskRecordChildFragment.newInstance(1);
        DisasterRiskRecordChildFragment audit = DisasterRiskRecordChildFragment.newInstance(2);

        pages.add(unsubmitted);
        pages.add(audit);

        FragmentPagerAdapter adapter = new FragmentPagerAdapter(fragmentManager, pages);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);

        // Set directly so the action button has a target before any page change is reported.
        currentChildFragment = (DisasterRiskRecordChildFragment) pages.get(0);

        if (null != mTabLayout && null != mTabLayout.getTabAt(0)) {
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
                // Selecting the tab for a swiped page keeps the strip in step, and
                // getSelectedTabPosition then reads that same index.
                mTabLayout.getTabAt(position).select();

                currentChildFragment = (DisasterRiskRecordChildFragment) pages.get(mTabLayout.getSelectedTabPosition());
                tv_right.setText("选择");
                editMode = false;
                currentChildFragment.setEditMode(editMode);

                currentChildFragment.reloadRecords();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Tags 0 and 1 are indices into pages and are read back in onTabSelected. The tabs are
        // added before the listener below, so adding them fires no onTabSelected.
        mTabLayout.addTab(mTabLayout.newTab().setText("未上传")
                .setTag(0));
        mTabLayout.addTab(mTabLayout.newTab().setText("审核结果")
                .setTag(1));

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Like onPageSelected, this path resets the label and edit mode and reloads the
                // child, so the state ends the same whether the user swipes or taps.
                viewPager.setCurrentItem((Integer) tab.getTag(), true);
                viewPager.setCurrentItem((Integer) tab.getTag(), true);

                currentChildFragment = (DisasterRiskRecordChildFragment) pages.get(mTabLayout.getSelectedTabPosition());
                tv_right.setText("选择");
                editMode = false;
                currentChildFragment.setEditMode(editMode);

                currentChildFragment.reloadRecords();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @OnClick(R.id.actionButton)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.actionButton:
                // Each tap flips the state: from viewing, the label switches to the done text and
                // the current child enters edit mode, and the next tap reverses both.
                editMode = !editMode;

                if (editMode) {
                    tv_right.setText("完成");
                    currentChildFragment.setEditMode(true);
                } else {
                    tv_right.setText("选择");
                    currentChildFragment.setEditMode(false);
                }
                break;
        }
    }

    @Override
    protected void loadData() {
        tv_title.setText("灾毁风险普查数据");
        // Tabs come first because setupPages selects tab 0, which must already exist.
        setupTabs();
        setupPages();
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_disasterrisk_record, container, false);
        ButterKnife.bind(this, view);
        loadData();
        return view;
    }
}
