/*
 * Supplies a two-page pager, with a week fragment at page 0 and a month fragment at page 1. Both
 * fragments are created once in the constructor, and getItem hands back those same instances.
 * Positions other than 0 and 1 yield null, and getCount fixes the page count at two.
 */
package onemap.peldavio.com.gjonemap.maintain.adapter;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import onemap.peldavio.com.gjonemap.maintain.ui.fragment.mine.ResponsibleRouteMonthFragment;
import onemap.peldavio.com.gjonemap.maintain.ui.fragment.mine.ResponsibleRouteWeekFragment;

public class MaintainRouteFragmentAdapter extends FragmentPagerAdapter {
    private final ResponsibleRouteWeekFragment weekFragment;

    private final ResponsibleRouteMonthFragment monthFragment;

    public MaintainRouteFragmentAdapter(FragmentManager fm) {
        super(fm);
        weekFragment = new ResponsibleRouteWeekFragment();
        monthFragment = new ResponsibleRouteMonthFragment();
    }

    /**
     * Only delegates to FragmentPagerAdapter, which detaches the fragment instead of removing it.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return weekFragment;
            case 1:
                return monthFragment;
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return 2;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }
}
