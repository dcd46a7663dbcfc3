/*
 * Feeds a two-page ViewPager, with the problem-record page at position 0 and the patrol-record
 * page at position 1. It exposes both page fragments so the host can call into them directly.
 * Callers should read them through the getters, because the fields can be swapped for restored
 * instances.
 */
package onemap.guojiao.com.gjonemap.road_long.adapter;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import onemap.guojiao.com.gjonemap.road_long.ui.fragment.mine.RoadUploadPatrolRecordFragment;
import onemap.guojiao.com.gjonemap.road_long.ui.fragment.mine.RoadUploadProblemRecordFragment;

/**
 * Two fixed pages. Both fragments are created once with the adapter and returned on every getItem
 * call; instances restored by the FragmentManager replace them in instantiateItem.
 */
public class RoadUploadRecordFragmentAdapter extends FragmentPagerAdapter {
    private RoadUploadProblemRecordFragment problemFragment = new RoadUploadProblemRecordFragment();
    private RoadUploadPatrolRecordFragment patrolFragment = new RoadUploadPatrolRecordFragment();

    public RoadUploadRecordFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Returns the page-1 fragment. Until instantiateItem runs, this is the instance created with
     * the adapter.
     */
    public RoadUploadPatrolRecordFragment getPatrolFragment() {
        return patrolFragment;
    }

    /**
     * Returns the page-0 fragment, with the same rule as the patrol getter.
     */
    public RoadUploadProblemRecordFragment getProblemFragment() {
        return problemFragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // FragmentPagerAdapter detaches the fragment rather than removing it, so it stays in the
        // FragmentManager and keeps its instance.
        super.destroyItem(container, position, object);
    }

    @Override
    public Fragment getItem(int position) {
        // Only positions 0 and 1 are asked for, since getCount returns 2. The null branch is never
        // reached through the pager.
        switch (position) {
            case 0:
                return problemFragment;
            case 1:
                return patrolFragment;
            default:
                return null;
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The base class first reuses a fragment already added under this position's tag and calls
        // getItem only when none exists. Updating the fields keeps both getters pointing at the
        // fragment that is actually attached.
        Object item = super.instantiateItem(container, position);
        if (item instanceof RoadUploadProblemRecordFragment) {
            problemFragment = (RoadUploadProblemRecordFragment) item;
        } else if (item instanceof RoadUploadPatrolRecordFragment) {
            patrolFragment = (RoadUploadPatrolRecordFragment) item;
        }
        return item;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
