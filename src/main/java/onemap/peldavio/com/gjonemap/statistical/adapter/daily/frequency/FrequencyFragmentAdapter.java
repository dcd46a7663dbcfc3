/*
 * Supplies the pages of a pager for the daily patrol frequency view. A trend page is always
 * present, and a contrast page is added only when the flag given at construction is true. Both
 * page fragments are created once in the constructor and returned from getItem, and the getters
 * let the host reach the same instances. The flag is final, so the page count of 1 or 2 never
 * changes after construction.
 */
package onemap.peldavio.com.gjonemap.statistical.adapter.daily.frequency;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.peldavio.ui.fragment.BaseFragment;

import onemap.peldavio.com.gjonemap.statistical.fragment.daily.frequency.PatrolContrastFragment;
import onemap.peldavio.com.gjonemap.statistical.fragment.daily.frequency.PatrolTrendFragment;

/**
 * 每日巡查-频率两标识面板管理器
 */
public class FrequencyFragmentAdapter extends FragmentPagerAdapter {

    /**
     * 当前是否是省和高速
     */
    private final boolean isProvinceAndFreeway;

    // 仅在 isProvinceAndFreeway 为 true 时创建
    private PatrolContrastFragment contrastFragment;

    /**
     * Created unconditionally and placed at position 0 in both modes.
     */
    private final PatrolTrendFragment trendFragment;

    public FrequencyFragmentAdapter(boolean isProvinceAndFreeway, FragmentManager fm) {
        super(fm);
        this.isProvinceAndFreeway = isProvinceAndFreeway;

        trendFragment = new PatrolTrendFragment();
        if (this.isProvinceAndFreeway) {
            contrastFragment = new PatrolContrastFragment();
        }
    }

    /**
     * Returns null when the adapter was built with the flag false, so callers must check before
     * use.
     */
    public PatrolContrastFragment getContrastFragment() {
        return contrastFragment;
    }

    public PatrolTrendFragment getTrendFragment() {
        return trendFragment;
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        // Two pages when the flag is true, otherwise one; the pager does not request a position at
        // or past this count.
        return isProvinceAndFreeway ? 2 : 1;
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 maps to the trend page in both modes and position 1 to the contrast page; any
        // other position leaves the result null.
        BaseFragment fragment = null;

        if (isProvinceAndFreeway) {
            switch (position) {
                case 0:
                    fragment = trendFragment;
                    break;
                case 1:
                    fragment = contrastFragment;
                    break;

            }
        } else {
            if (position == 0) {
                fragment = trendFragment;
            }
        }


        return fragment;
    }
}
