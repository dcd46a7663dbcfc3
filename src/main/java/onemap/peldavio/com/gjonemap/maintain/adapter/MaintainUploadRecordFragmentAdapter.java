package onemap.peldavio.com.gjonemap.maintain.adapter;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import onemap.peldavio.com.gjonemap.maintain.ui.fragment.mine.MaintainUploadPatrolRecordFragment;
import onemap.peldavio.com.gjonemap.maintain.ui.fragment.mine.MaintainUploadProblemRecordFragment;

/**
 * Pager with exactly two pages, problem records at 0 and patrol records at 1. Both fragments are
 * built once per adapter and reused for the adapter's whole life; instances restored by the
 * FragmentManager replace them in instantiateItem.
 */
public class MaintainUploadRecordFragmentAdapter extends FragmentPagerAdapter {
    private MaintainUploadProblemRecordFragment problemRecordFragment;
    private MaintainUploadPatrolRecordFragment patrolRecordFragment;

    public MaintainUploadRecordFragmentAdapter(FragmentManager fm) {
        super(fm);
        problemRecordFragment = new MaintainUploadProblemRecordFragment();
        patrolRecordFragment = new MaintainUploadPatrolRecordFragment();
    }

    public MaintainUploadPatrolRecordFragment getPatrolRecordFragment() {
        return patrolRecordFragment;
    }

    public MaintainUploadProblemRecordFragment getProblemRecordFragment() {
        return problemRecordFragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public Fragment getItem(int position) {
        // Cases must match getCount. Any position other than 0 or 1 yields null.
        switch (position) {
            case 0:
                return problemRecordFragment;
            case 1:
                return patrolRecordFragment;
        }
        return null;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The base class first reuses a fragment the FragmentManager already holds for this
        // position and calls getItem only when none is found. The page shown is kept in the
        // fields, so the getters return it.
        Object item = super.instantiateItem(container, position);
        if (item instanceof MaintainUploadProblemRecordFragment) {
            problemRecordFragment = (MaintainUploadProblemRecordFragment) item;
        } else if (item instanceof MaintainUploadPatrolRecordFragment) {
            patrolRecordFragment = (MaintainUploadPatrolRecordFragment) item;
        }
        return item;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
