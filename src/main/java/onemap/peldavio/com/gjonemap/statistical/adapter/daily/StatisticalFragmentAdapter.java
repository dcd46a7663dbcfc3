/*
 * Supplies six statistics pages to a pager, one fragment of each kind, created together with the
 * adapter and kept for its lifetime. Positions 0 to 5 map to search rank, frequency, coverage,
 * problem, disease and usage, and getCount fixes the page count at 6. Four getters expose
 * instances so the owner can call into the same objects the pager shows. destroyItem and
 * instantiateItem only delegate to the base class.
 */
package onemap.peldavio.com.gjonemap.statistical.adapter.daily;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import onemap.peldavio.com.gjonemap.statistical.fragment.daily.CoverageFragment;
import onemap.peldavio.com.gjonemap.statistical.fragment.daily.DiseaseFragment;
import onemap.peldavio.com.gjonemap.statistical.fragment.daily.FrequencyFragment;
import onemap.peldavio.com.gjonemap.statistical.fragment.daily.ProblemFragment;
import onemap.peldavio.com.gjonemap.statistical.fragment.daily.SearchRankFragment;
import onemap.peldavio.com.gjonemap.statistical.fragment.daily.UsageFragment;

public class StatisticalFragmentAdapter extends FragmentPagerAdapter {
    /**
     * Fields hold the page instances, so getItem returns the same object each time a position is
     * requested.
     */
    private final SearchRankFragment searchRankFragment = new SearchRankFragment();
    private final FrequencyFragment frequencyFragment = new FrequencyFragment();
    private final CoverageFragment coverageFragment = new CoverageFragment();
    private final ProblemFragment problemFragment = new ProblemFragment();
    private final DiseaseFragment diseaseFragment = new DiseaseFragment();
    private final UsageFragment usageFragment = new UsageFragment();

    public StatisticalFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public DiseaseFragment getDiseaseFragment() {
        return diseaseFragment;
    }

    public FrequencyFragment getFrequencyFragment() {
        return frequencyFragment;
    }

    public SearchRankFragment getSearchRankFragment() {
        return searchRankFragment;
    }

    public UsageFragment getUsageFragment() {
        return usageFragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The base FragmentPagerAdapter detaches the fragment rather than removing it, so its
        // instance and state survive swiping away.
        super.destroyItem(container, position, object);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return searchRankFragment;
            case 1:
                return frequencyFragment;
            case 2:
                return coverageFragment;
            case 3:
                return problemFragment;
            case 4:
                return diseaseFragment;
            case 5:
                return usageFragment;
        }
        // Any position outside 0 to 5 yields null; getCount keeps the pager within that range.
        return null;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The base class first looks in the manager for a fragment already tagged for this
        // position and calls getItem only when none is found, so after recreation the manager's
        // fragment can be returned instead of these fields.
        return super.instantiateItem(container, position);
    }

    @Override
    public int getCount() {
        // Has to match the number of cases in getItem.
        return 6;
    }
}
