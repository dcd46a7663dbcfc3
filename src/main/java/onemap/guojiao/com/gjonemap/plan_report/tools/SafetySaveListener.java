/*
 * Holds the views and models of a safety report dialog and, on a click, forwards them plus the
 * clicked view to ReportDialogs.saveSafetyReport. Nothing is computed here: the constructor stores
 * references and onClick passes them through in one fixed order. Fields are read when the button
 * is pressed, not when the dialog is built. Adding a form input means adding a field, a
 * constructor parameter and an argument in the forwarding call together.
 */
package onemap.guojiao.com.gjonemap.plan_report.tools;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

import onemap.peldavio.com.gjonemap.plan_project.model.ImgModel;
import onemap.peldavio.com.gjonemap.plan_report.model.JhPcBean;
import onemap.peldavio.com.gjonemap.plan_report.model.ModelSomeOneAfData;
import onemap.peldavio.com.gjonemap.plan_report.model.PjAf;
import onemap.peldavio.com.gjonemap.plan_report.model.PjPoint;
import onemap.peldavio.com.gjonemap.view.CommonDialog;

/**
 * Save button of the 安防 (safety) report dialog: hands the dialog's form to
 * ReportDialogs.saveSafetyReport, which checks it and stores the record.
 */
class SafetySaveListener implements View.OnClickListener {
    final PjAf pjAf;
    /**
     * Shared by reference with the builder of the listener; the element values at click time are
     * the ones saved.
     */
    final int[] inLiPc;
    /**
     * Start stake, end stake and the third text field are all EditText and sit next to each other
     * in both signatures, so mixing them up still compiles.
     */
    final EditText mEdStartStake;
    final EditText mEdEndStake;
    final EditText mEdYcjd;
    final Spinner mSpJsxz;
    final Spinner mSpTown;
    final Spinner mSpVillage;
    final ImgModel[] mImgModels;
    final boolean readOnly;
    final EditText mEtBz;
    final ModelSomeOneAfData safetyData;
    final FragmentActivity activity;
    final ArrayList<JhPcBean> mListPc;
    final TextView mReportDialogPcName;
    /**
     * Kept by reference, so points added to or removed from this list before the click are part of
     * the save.
     */
    final ArrayList<PjPoint> points;
    final CommonDialog dialog;

    /**
     * Assigns each argument without null checks or copies.
     */
    SafetySaveListener(PjAf pjAf, int[] inLiPc, EditText mEdStartStake, EditText mEdEndStake, EditText mEdYcjd, Spinner mSpJsxz, Spinner mSpTown, Spinner mSpVillage, ImgModel[] mImgModels, boolean readOnly, EditText mEtBz, ModelSomeOneAfData safetyData, FragmentActivity activity, ArrayList<JhPcBean> mListPc, TextView mReportDialogPcName, ArrayList<PjPoint> points, CommonDialog dialog) {
        this.pjAf = pjAf;
        this.inLiPc = inLiPc;
        this.mEdStartStake = mEdStartStake;
        this.mEdEndStake = mEdEndStake;
        this.mEdYcjd = mEdYcjd;
        this.mSpJsxz = mSpJsxz;
        this.mSpTown = mSpTown;
        this.mSpVillage = mSpVillage;
        this.mImgModels = mImgModels;
        this.readOnly = readOnly;
        this.mEtBz = mEtBz;
        this.safetyData = safetyData;
        this.activity = activity;
        this.mListPc = mListPc;
        this.mReportDialogPcName = mReportDialogPcName;
        this.points = points;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The order here must follow saveSafetyReport's parameters exactly; safetyData sits
        // between mEtBz and activity, unlike the road listener's layout.
        ReportDialogs.saveSafetyReport(pjAf, inLiPc, mEdStartStake, mEdEndStake, mEdYcjd, mSpJsxz, mSpTown, mSpVillage, mImgModels, readOnly, mEtBz, safetyData, activity, mListPc, mReportDialogPcName, points, dialog, v);
    }
}
