/*
 * Declares the edit-mode switch and state reset that every record child fragment must provide on
 * top of FragmentLazy.
 */
package onemap.guojiao.com.gjonemap.plan_report.ui.fragment;

import onemap.peldavio.com.gjonemap.Base.FragmentLazy;

public abstract class PlanReportRecordChildFragment extends FragmentLazy {
    public abstract void setEditMode(boolean isEditMode);
    public abstract void resetState();
}
