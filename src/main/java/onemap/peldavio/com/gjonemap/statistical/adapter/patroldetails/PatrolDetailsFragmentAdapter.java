/*
 * Feeds a four-page pager for patrol details in a fixed order: score situation, monthly frequency,
 * monthly coverage and weekly situation. A field holds the fragment for each page, and getItem
 * hands these to FragmentPagerAdapter. instantiateItem writes back whichever instance the pager
 * actually shows. Once a page has been instantiated, its getter therefore returns the instance on
 * screen.
 */
package onemap.peldavio.com.gjonemap.statistical.adapter.patroldetails;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import onemap.peldavio.com.gjonemap.statistical.fragment.patroldetails.MonthCoverageFragment;
import onemap.peldavio.com.gjonemap.statistical.fragment.patroldetails.MonthFrequencyFragment;
import onemap.peldavio.com.gjonemap.statistical.fragment.patroldetails.ScoreSituationFragment;
import onemap.peldavio.com.gjonemap.statistical.fragment.patroldetails.WeekPatrolSituationFragment;

/**
 * 巡查详情面板管理器
 */
public class PatrolDetailsFragmentAdapter extends FragmentPagerAdapter {

    /**
     * Not final because instantiateItem may replace it with the instance the pager returns.
     */
    private ScoreSituationFragment scoreFragment;

    private MonthFrequencyFragment monthFrequencyFragment;

    private MonthCoverageFragment monthCoverageFragment;

    private WeekPatrolSituationFragment weekFragment;

    /**
     * All four pages are created here; instantiateItem replaces them with any instances the
     * FragmentManager restored, and the getters return the current instances.
     */
    public PatrolDetailsFragmentAdapter(FragmentManager fm) {
        super(fm);

        scoreFragment = new ScoreSituationFragment();
        monthFrequencyFragment = new MonthFrequencyFragment();
        monthCoverageFragment = new MonthCoverageFragment();
        weekFragment = new WeekPatrolSituationFragment();
    }

    public MonthCoverageFragment getMonthCoverageFragment() {
        return monthCoverageFragment;
    }

    public MonthFrequencyFragment getMonthFrequencyFragment() {
        return monthFrequencyFragment;
    }

    public ScoreSituationFragment getScoreSituationFragment() {
        return scoreFragment;
    }

    public WeekPatrolSituationFragment getWeekPatrolSituationFragment() {
        return weekFragment;
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        // The base class returns the fragment the FragmentManager already holds for this position
        // when there is one, and calls getItem only otherwise; in both cases the result is stored
        // back below.
        Object item = super.instantiateItem(container, position);
        // This position-to-type mapping must match getItem exactly, or the cast throws
        // ClassCastException.
        switch (position) {
            case 0:
                scoreFragment = (ScoreSituationFragment) item;
                break;
            case 1:
                monthFrequencyFragment = (MonthFrequencyFragment) item;
                break;
            case 2:
                monthCoverageFragment = (MonthCoverageFragment) item;
                break;
            case 3:
                weekFragment = (WeekPatrolSituationFragment) item;
                break;
        }
        return item;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public Fragment getItem(int position) {
        // Positions outside 0 to 3 leave this null; getCount keeps the pager within that range.
        Fragment fragment = null;

        switch (position) {
            case 0:
                fragment = scoreFragment;
                break;
            case 1:
                fragment = monthFrequencyFragment;
                break;
            case 2:
                fragment = monthCoverageFragment;
                break;
            case 3:
                fragment = weekFragment;
                break;
        }

        return fragment;
    }

    @Override
    public int getCount() {
        // Fixed at four, matching the cases in getItem and instantiateItem.
        return 4;
    }
}
