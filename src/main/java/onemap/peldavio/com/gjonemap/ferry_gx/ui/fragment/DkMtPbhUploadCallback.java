/*
 * Handles the result of uploading one DkInfo together with one DkMtPbhInfo and a list of DkMtInfo
 * rows. Each callback runs its work on the fragment activity's UI thread. On success the DkInfo
 * gets status 2, the current time and extra flag "1". The DkMtPbhInfo is linked to it by its local
 * id, every list entry gets status 2, and all of them are saved through greenDAO. On failure the
 * loading dialog closes, the error is shown and showPbhDialog is opened again with the same data.
 */
package onemap.peldavio.com.gjonemap.ferry_gx.ui.fragment;

import android.view.View;

import java.util.List;

import onemap.guojiao.com.gjonemap.callback6.StringSuccessListener;
import onemap.peldavio.com.gjonemap.ferry_gx.model.DkInfo;
import onemap.peldavio.com.gjonemap.ferry_gx.model.DkMtInfo;
import onemap.peldavio.com.gjonemap.ferry_gx.model.DkMtPbhInfo;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.peldavio.com.gjonemap.plan_project.tools.PlanOptionLists;

import tools.guojiao.com.gjtools.ToastUtils;

class DkMtPbhUploadCallback implements StringSuccessListener {
    final FerryGxMainFragment fragment;
    final DkInfo info;
    final DkMtPbhInfo pbhInfo;
    /**
     * A raw List that holds DkMtInfo rows; onSuccess casts it, and both greenDAO and the retry
     * dialog receive it unchanged.
     */
    final List list;

    DkMtPbhUploadCallback(FerryGxMainFragment fragment, DkInfo info, DkMtPbhInfo pbhInfo, List list) {
        this.fragment = fragment;
        this.info = info;
        this.pbhInfo = pbhInfo;
        this.list = list;
    }

    @Override
    public void onSuccess(String result) {
        fragment.activity.runOnUiThread(() -> {
            ToastUtils.showSuccess("\u8865\u91c7\u75c5\u5bb3\u6210\u529f");
            fragment.loadingDialog.dismiss();

            info.setLocalStatus(2);
            info.setCjsj(PlanOptionLists.formatCurrentTimestamp());
            info.setIsExtra("1");

            // Links the pbh record to its DkInfo by the DkInfo's local id, read from the object
            // before either of them is saved below.
            pbhInfo.setParentId(info.getLocalId());
            pbhInfo.setLocalStatus(2);

            // The unchecked cast means an element that is not a DkMtInfo throws ClassCastException
            // here, before any row is written.
            for (DkMtInfo mtInfo : (List<DkMtInfo>) list) {
                mtInfo.setLocalStatus(2);
            }
            RxGreenDaoHelper.getDaoSession().getDkInfoDao().insertOrReplace(info);
            // insertOrReplaceInTx writes the whole list in one transaction, so the list rows are
            // stored together or not at all.
            RxGreenDaoHelper.getDaoSession().getDkMtInfoDao().insertOrReplaceInTx(list);
            RxGreenDaoHelper.getDaoSession().getDkMtPbhInfoDao().insertOrReplace(pbhInfo);
            fragment.dialogMessage.setVisibility(View.GONE);
            fragment.dialogCloseText.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void onError(String message) {
        fragment.activity.runOnUiThread(() -> {
            fragment.loadingDialog.dismiss();
            ToastUtils.showError(message);
            fragment.showPbhDialog(info, list, pbhInfo);
        });
    }
}
