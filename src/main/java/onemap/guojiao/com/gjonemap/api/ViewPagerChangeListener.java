/*
 * Adapts ViewPager page-change events to TabSwitchListener, reporting the current page only when
 * the pager starts settling; scroll and selection events do nothing.
 */
package onemap.guojiao.com.gjonemap.api;

import android.support.v4.view.ViewPager;

public class ViewPagerChangeListener implements ViewPager.OnPageChangeListener {
    private final ViewPager viewPager;
    private final TabSwitchListener listener;

    public ViewPagerChangeListener(ViewPager vp, TabSwitchListener listener) {
        this.viewPager = vp;
        this.listener = listener;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Runs when the pager enters the settling phase and passes getCurrentItem() rather than
        // state; a null listener, pager or adapter reports nothing.
        if (state == ViewPager.SCROLL_STATE_SETTLING && listener != null && viewPager != null) {
            if (viewPager.getAdapter() == null) {
                return;
            }
            int currentPager = viewPager.getCurrentItem();
            listener.onPageScrollStateChanged(currentPager);
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {

    }
}
