/*
 * Holds the views and models of a road report dialog and, on a click, forwards all of them plus
 * the clicked view to ReportDialogs.saveRoadReport in the same order. The constructor only stores
 * references. Each field is therefore read at click time, after the user has filled in the form. A
 * new form input has to be added in three places together: a field, the constructor and the
 * forwarding call.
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
import onemap.peldavio.com.gjonemap.plan_report.model.ModelFindLD;
import onemap.peldavio.com.gjonemap.plan_report.model.PjLx;
import onemap.peldavio.com.gjonemap.plan_report.model.PjPoint;
import onemap.peldavio.com.gjonemap.view.CommonDialog;

/**
 * Save button of the 公路 (road) report dialog: hands the dialog's form to
 * ReportDialogs.saveRoadReport, which checks it and stores the record.
 */
class RoadSaveListener implements View.OnClickListener {
    final PjLx pjlx;
    /**
     * The array is shared by reference with the code that built the listener, so an element
     * written there after construction is what the save call receives.
     */
    final int[] inLiPc;
    /**
     * Views rather than their text are kept, so the values used by the save are the ones on screen
     * when the button is pressed.
     */
    final EditText mEdLdlc;
    final EditText mEdLmkd;
    final Spinner mSpLdmlx;
    final Spinner mSpZyx;
    final Spinner mSpTown;
    final Spinner mSpVillage;
    final Spinner mSpJsxz;
    final ImgModel[] mImgModels;
    final boolean isDetail;
    final EditText mEtBz;
    final ArrayList<JhPcBean> mListPc;
    final TextView mReportDialogPcName;
    final ModelFindLD mFindLD;
    final FragmentActivity activity;
    final ArrayList<PjPoint> pjPoints;
    final CommonDialog dialog;

    /**
     * Stores each argument as given, without null checks or copies, so a null or a later change to
     * a shared list reaches saveRoadReport unchanged.
     */
    RoadSaveListener(PjLx pjlx, int[] inLiPc, EditText mEdLdlc, EditText mEdLmkd, Spinner mSpLdmlx, Spinner mSpZyx, Spinner mSpTown, Spinner mSpVillage, Spinner mSpJsxz, ImgModel[] mImgModels, boolean isDetail, EditText mEtBz, ArrayList<JhPcBean> mListPc, TextView mReportDialogPcName, ModelFindLD mFindLD, FragmentActivity activity, ArrayList<PjPoint> pjPoints, CommonDialog dialog) {
        this.pjlx = pjlx;
        this.inLiPc = inLiPc;
        this.mEdLdlc = mEdLdlc;
        this.mEdLmkd = mEdLmkd;
        this.mSpLdmlx = mSpLdmlx;
        this.mSpZyx = mSpZyx;
        this.mSpTown = mSpTown;
        this.mSpVillage = mSpVillage;
        this.mSpJsxz = mSpJsxz;
        this.mImgModels = mImgModels;
        this.isDetail = isDetail;
        this.mEtBz = mEtBz;
        this.mListPc = mListPc;
        this.mReportDialogPcName = mReportDialogPcName;
        this.mFindLD = mFindLD;
        this.activity = activity;
        this.pjPoints = pjPoints;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Argument order must match saveRoadReport's parameter list; neighbouring parameters share
        // types (EditText, Spinner), so a swapped pair would still compile.
        ReportDialogs.saveRoadReport(pjlx, inLiPc, mEdLdlc, mEdLmkd, mSpLdmlx, mSpZyx, mSpTown, mSpVillage, mSpJsxz, mImgModels, isDetail, mEtBz, mListPc, mReportDialogPcName, mFindLD, activity, pjPoints, dialog, v);
    }
}
