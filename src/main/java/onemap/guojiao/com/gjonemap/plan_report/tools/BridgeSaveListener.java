/*
 * Captures every widget and value of the bridge report dialog at construction and, on click,
 * forwards them all together with the clicked view. It keeps references to the EditTexts, Spinners
 * and lists, not their text or selections, so whatever saveBridgeReport reads reflects the form at
 * click time.
 */
package onemap.guojiao.com.gjonemap.plan_report.tools;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

import onemap.peldavio.com.gjonemap.plan_report.model.JhPcBean;
import onemap.peldavio.com.gjonemap.plan_report.model.ModelSomeOneQlData;
import onemap.peldavio.com.gjonemap.plan_report.model.PjPoint;
import onemap.peldavio.com.gjonemap.plan_report.model.PjQl;
import onemap.peldavio.com.gjonemap.view.CommonDialog;

/**
 * Save button of the 桥梁 (bridge) report dialog: hands the dialog's form to
 * ReportDialogs.saveBridgeReport, which checks it and stores the record.
 */
class BridgeSaveListener implements View.OnClickListener {
    final PjQl pjql;
    /**
     * An array reference, not a copy, so values the dialog writes into it after construction are
     * seen at click time.
     */
    final int[] inLiPc;
    final EditText mEdQlcd;
    final EditText mEdQmkd;
    final Spinner mSpZyx;
    final Spinner mSpJsxz;
    final Spinner mSpTown;
    final Spinner mSpVillage;
    /**
     * The list reference is shared in the same way, so points added later reach the save.
     */
    final ArrayList<PjPoint> points;
    /**
     * A primitive captured by value at construction; later changes in the dialog are not seen
     * here.
     */
    final boolean isLook;
    final EditText mEtBz;
    final ModelSomeOneQlData mQlData;
    final Context context;
    final TextView mReportDialogPcName;
    final ArrayList<JhPcBean> mListPc;
    final CommonDialog dialog;

    /**
     * Takes all sixteen values as given; none is checked for null here.
     */
    BridgeSaveListener(PjQl pjql, int[] inLiPc, EditText mEdQlcd, EditText mEdQmkd, Spinner mSpZyx, Spinner mSpJsxz, Spinner mSpTown, Spinner mSpVillage, ArrayList<PjPoint> points, boolean isLook, EditText mEtBz, ModelSomeOneQlData mQlData, Context context, TextView mReportDialogPcName, ArrayList<JhPcBean> mListPc, CommonDialog dialog) {
        this.pjql = pjql;
        this.inLiPc = inLiPc;
        this.mEdQlcd = mEdQlcd;
        this.mEdQmkd = mEdQmkd;
        this.mSpZyx = mSpZyx;
        this.mSpJsxz = mSpJsxz;
        this.mSpTown = mSpTown;
        this.mSpVillage = mSpVillage;
        this.points = points;
        this.isLook = isLook;
        this.mEtBz = mEtBz;
        this.mQlData = mQlData;
        this.context = context;
        this.mReportDialogPcName = mReportDialogPcName;
        this.mListPc = mListPc;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The argument order must match saveBridgeReport's parameters exactly. Several arguments
        // are same-typed EditTexts and Spinners, so a swapped pair would still compile.
        ReportDialogs.saveBridgeReport(pjql, inLiPc, mEdQlcd, mEdQmkd, mSpZyx, mSpJsxz, mSpTown, mSpVillage, points, isLook, mEtBz, mQlData, context, mReportDialogPcName, mListPc, dialog, v);
    }
}
