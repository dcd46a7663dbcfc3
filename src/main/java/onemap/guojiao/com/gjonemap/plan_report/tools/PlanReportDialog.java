/*
 * Builds and shows a dialog with three tabbed pages for a road record held in a single shared
 * instance. `show` stores the model, creates a `CommonDialog` and, once that dialog reports done,
 * inflates the layout and wires a `TabLayout` to a `ViewPager` so that choosing a tab moves the
 * pager and swiping the pager selects the matching tab. `initViews` must run `setupTabs` before
 * `setupViewPager`, so tab 0 exists when the pager setup selects it. A lifecycle callback on the
 * Application drops the view references once the activity that opened the dialog is destroyed.
 */
package onemap.guojiao.com.gjonemap.plan_report.tools;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.dialog.callback.PlainCallback;
import onemap.peldavio.com.gjonemap.plan_report.model.ModelFindLD;
import onemap.guojiao.com.gjonemap.plan_report.ui.fragment.RoadBaseInfoFragment;
import onemap.guojiao.com.gjonemap.plan_report.ui.fragment.RoadOtherInfoFragment;
import onemap.peldavio.com.gjonemap.plan_report.ui.fragment.RoadPartInfoFragment;
import onemap.peldavio.com.gjonemap.view.CommonDialog;
import onemap.peldavio.com.gjonemap.view.DoneListener;

import tools.guojiao.com.gjui.adapter.FragmentPagerAdapter;

public class PlanReportDialog {
    /**
     * One object is shared by every caller, so the fields below always hold the state of the most
     * recent `show` call.
     */
    private static PlanReportDialog instance = null;
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentPagerAdapter pagerAdapter;
    private FragmentManager fragmentManager;
    private CommonDialog dialog;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Records only whether `show` got a non-null callback; the callback object itself is not kept.
     */
    public boolean hasCallback;
    private ModelFindLD model;
    private View rootView;

    private PlanReportDialog() {
    }

    /**
     * Creates the instance lazily on first use; the second null check inside the lock stops two
     * threads that both saw null from each building an object.
     */
    public static PlanReportDialog getInstance() {
        if (instance == null) {
            synchronized (PlanReportDialog.class) {
                if (instance == null) {
                    instance = new PlanReportDialog();
                }
            }
        }
        return instance;
    }

    private void setupViewPager() {
        // Uses the dialog's child fragment manager so the page fragments belong to the dialog;
        // this needs `dialog` already set, which holds because this only runs from `onDone`.
        fragmentManager = dialog.getChildFragmentManager();
        // Clearing first keeps the list at exactly three pages when the views are rebuilt by a
        // later `show`; without it the adapter would get six.
        fragments.clear();
        //基本信息
        RoadBaseInfoFragment roadBaseInfoFragment = RoadBaseInfoFragment.newInstance("1", "1");
        //路段信息
        RoadPartInfoFragment roadPartInfoFragment = RoadPartInfoFragment.newInstance("1", "1");
        //其他信息
        RoadOtherInfoFragment roadOtherInfoFragment = RoadOtherInfoFragment.newInstance("1", "1");
        fragments.add(roadBaseInfoFragment);
        fragments.add(roadPartInfoFragment);
        fragments.add(roadOtherInfoFragment);

        // The page index equals the list index (0 base info, 1 road part info, 2 other info),
        // which must match the tab tags set in `setupTabs`.
        pagerAdapter = new FragmentPagerAdapter(fragmentManager, fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        Fragment activeD = fragments.get(0);
        // Both the layout lookup and the tab index are checked before `select`, so a layout
        // without the tab bar does not throw here.
        if (tabLayout != null && tabLayout.getTabAt(0) != null) {
            tabLayout.getTabAt(0).select();
        }
    }

    private void setupTabs() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Uses the pager position directly as a tab index, so the tab count and page count
                // must stay equal (three each).
                tabLayout.getTabAt(position).select();
                syncFragment();//页面切换后同步fragment
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Each tag holds its page index as an `Integer`; `onTabSelected` casts it back, so tags
        // must stay `Integer` and follow the fragment order.
        tabLayout.addTab(tabLayout.newTab().setText("基本信息").setTag(0));
        tabLayout.addTab(tabLayout.newTab().setText("路段信息").setTag(1));
        tabLayout.addTab(tabLayout.newTab().setText("其他信息").setTag(2));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tag picks the page, with smooth scrolling: tapping the second tab reads tag
                // 1 and shows `fragments.get(1)`, the road part page.
                viewPager.setCurrentItem((Integer) tab.getTag(), true);
                syncFragment();//TAB切换后同步fragment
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
     * Initialize all views
     */
    private void initViews() {
        tabLayout = (TabLayout) rootView.findViewById(R.id.tab_layout);
        viewPager = (ViewPager) rootView.findViewById(R.id.view_pager);
        String id = model.getCrowid();
        // Tabs are added before the pager is set up, so `getTabAt(0)` in `setupViewPager` finds a
        // tab to select.
        setupTabs();
        setupViewPager();
    }

    private void syncFragment() {
       final Fragment activeD = fragments.get(tabLayout.getSelectedTabPosition());

    }

    public ModelFindLD getModel() {
        return model;
    }

    public void show(final FragmentActivity activity, ModelFindLD model, final PlainCallback callback) {
        // The model outlives `releaseViews`, so `getModel` still returns it after the activity is
        // destroyed.
        this.model = model;
        this.hasCallback = callback != null;

        dialog = new CommonDialog();

        dialog.setOption(true);
        // The views are built only in `onDone`, once the dialog is ready; `initViews` relies on
        // `rootView` being inflated here and on `model` already being set above.
        dialog.setDoneListener(new DoneListener() {
            @Override
            public void onDone() {
                rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_plan_report, null);
                initViews();
                dialog.setContentView(rootView);
            }
        });
        dialog.show(activity.getSupportFragmentManager(),"CommonDialog");
        final CommonDialog shown = dialog;
        // The callback is registered on the Application, so it sees every activity's events; only
        // the destroy event of the opening activity is acted on.
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                if (a != activity) {
                    return;
                }
                // Unregisters itself, so each `show` call leaves at most one callback that reacts
                // once.
                a.getApplication().unregisterActivityLifecycleCallbacks(this);
                // Releases only if no later `show` replaced the dialog. For example, if `show`
                // runs in activity A and then again in B, destroying A finds `dialog` different
                // from A's `shown` and keeps B's views.
                if (dialog == shown) {
                    releaseViews();
                }
            }
        });
    }

    private void releaseViews() {
        // Drops the page list and view references but keeps `model` and `hasCallback`.
        fragments.clear();
        pagerAdapter = null;
        fragmentManager = null;
        dialog = null;
        tabLayout = null;
        viewPager = null;
        rootView = null;


    }

}
