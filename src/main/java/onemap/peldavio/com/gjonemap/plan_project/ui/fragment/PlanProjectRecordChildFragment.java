/*
 * Base type for the record tabs, letting the parent pager toggle selection mode and call loadData6
 * on whichever tab is current.
 */
package onemap.peldavio.com.gjonemap.plan_project.ui.fragment;

import onemap.peldavio.com.gjonemap.Base.FragmentLazy;

public abstract class PlanProjectRecordChildFragment extends FragmentLazy {

    public abstract void setSelectMode(boolean b);

    public abstract void loadData6();

}
