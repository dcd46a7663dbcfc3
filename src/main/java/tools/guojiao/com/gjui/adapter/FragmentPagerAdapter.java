/*
 * Pager adapter over a Fragment list owned by the caller and stored by reference; a null list
 * reports zero pages.
 */
package tools.guojiao.com.gjui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * 按给出的 Fragment 列表分页。
 */
public class FragmentPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

    private final List<? extends Fragment> fragments;

    public FragmentPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // The base class calls this only when its FragmentManager holds no fragment for this
        // position yet, so later replacements in the list may not be shown.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
