/*
 * Callback taking an int; ViewPagerChangeListener passes it the pager's current page index, not a
 * scroll state.
 */
package onemap.guojiao.com.gjonemap.api;

public interface TabSwitchListener {

    void onPageScrollStateChanged(final int state);
}
