/*
 * Hosts two record list pages in a ViewPager under a TabLayout: page 0 is a type 1 child fragment
 * and page 1 a type 2 one, with tab tags equal to page indexes. loadData sets the title, adds the
 * tabs and their listeners, then builds the pager. A swipe selects the matching tab and a tab tap
 * moves the pager; both reset the header button to "选择", leave edit mode and reload the new
 * child's list. The header z_right button toggles edit mode on the current child, and the bindings
 * made in createContentView are released in onDestroyView.
 */
package onemap.peldavio.com.gjonemap.extra_collection.ui.fragment;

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
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.List;

import onemap.peldavio.com.gjonemap.Base.FragmentLazy;
import onemap.peldavio.com.gjonemap.R;

import tools.guojiao.com.gjui.adapter.FragmentPagerAdapter;

// 填报记录
public class ExtraCollectionRecordFragment extends FragmentLazy {
	@BindView(R.id.tab_layout)
	public TabLayout mTabLayout;
	@BindView(R.id.viewpager)
	public ViewPager viewPager;
	@BindView(R.id.tv_title)
	public TextView tv_title;
	@BindView(R.id.tv_right)
	public TextView tv_right;

	private FragmentManager fragmentManager;
	/**
	 * Index equals tab position and tab tag; cleared and refilled on every setupViewPager call.
	 */
	private List<Fragment> childFragments = new ArrayList<>();
	/**
	 * Receives edit mode toggles; set in setupViewPager and again on each tab or page change.
	 */
	private ExtraCollectionRecordChildFragment currentChildFragment;
	/**
	 * True while the header button reads "完成".
	 */
	private boolean editing = false;
	private Unbinder unbinder;

	private void setupViewPager() {
		// The child manager ties the pages to this fragment's lifecycle.
		fragmentManager = getChildFragmentManager();
		childFragments.clear();
		ExtraCollectionRecordChildFragment fragmentUnuploaded = ExtraCollectionRecordChildFragment
				.newInstance(1);
		ExtraCollectionRecordChildFragment fragmentUploaded = ExtraCollectionRecordChildFragment
				.newInstance(2);
		childFragments.add(fragmentUnuploaded);
		childFragments.add(fragmentUploaded);
		FragmentPagerAdapter adapter = new FragmentPagerAdapter(fragmentManager, childFragments);
		viewPager.setAdapter(adapter);
		viewPager.setCurrentItem(0);
		// Set here so the header button has a target before any tab change happens.
		currentChildFragment = (ExtraCollectionRecordChildFragment) childFragments.get(0);
		// The tabs already exist at this point because loadData runs setupTabs first.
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
				// Swiping selects the matching tab, and the reset below also runs in
				// onTabSelected, so either path leaves the new page outside edit mode with a
				// freshly loaded list.
				mTabLayout.getTabAt(position).select();
				currentChildFragment =
						(ExtraCollectionRecordChildFragment) childFragments.get(mTabLayout.getSelectedTabPosition());
				tv_right.setText("选择");
				editing = false;
				currentChildFragment.setEditMode(false);
				currentChildFragment.resetSelection();
			}
			
			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		// Tags 0 and 1 are the pager indexes that onTabSelected casts back to int.
		mTabLayout.addTab(mTabLayout.newTab().setText("未上传").setTag(0));
		mTabLayout.addTab(mTabLayout.newTab().setText("审核结果").setTag(1));
		mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				// The tab's tag picks the page, so a tab tap moves the pager to the same index.
				viewPager.setCurrentItem((int) tab.getTag(), true);
				viewPager.setCurrentItem((int) tab.getTag(), true);
				currentChildFragment =
						(ExtraCollectionRecordChildFragment) childFragments.get(mTabLayout.getSelectedTabPosition());
				tv_right.setText("选择");
				editing = false;
				currentChildFragment.setEditMode(false);
				currentChildFragment.resetSelection();
			}
			
			@Override
			public void onTabUnselected(TabLayout.Tab tab) {
			
			}
			
			@Override
			public void onTabReselected(TabLayout.Tab tab) {
			
			}
		});
	}
	
	@OnClick(R.id.z_right)
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.z_right:
				// Example: the first tap sets editing, shows "完成" and turns on edit mode in the
				// child, which shows its bottom bar only on type 1; the next tap reverses all
				// three.
				editing = !editing;
				if (editing) {
					tv_right.setText("完成");
					currentChildFragment.setEditMode(true);
				} else {
					tv_right.setText("选择");
					currentChildFragment.setEditMode(false);
				}
				break;
			default:
		}
	}


	@Override
	protected void loadData() {
		// setupTabs runs before setupViewPager because setupViewPager selects tab 0, which must
		// already exist.
		tv_title.setText("附属物采集数据");
		setupTabs();
		setupViewPager();
	}


	@Override
	protected View createContentView(LayoutInflater inflater, ViewGroup container,
	                                 Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_extra_collection_record, container, false);
		// The binding is built directly with its constructor and kept so onDestroyView can release
		// it.
		unbinder = new onemap.guojiao.com.gjonemap.extra_collection.ui.fragment.ExtraCollectionRecordFragment_ViewBinding(this, view);
		loadData();
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Unbinding only once and then dropping the reference avoids the exception a second unbind
		// throws.
		if (unbinder != null) {
			unbinder.unbind();
			unbinder = null;
		}
	}
}
