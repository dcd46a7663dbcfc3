/*
 * Handles the result of uploading one DkInfo together with one DkMtInfo, started from
 * FerryGxMainFragment. Both callbacks run their work on the fragment activity's UI thread, because
 * they touch the loading dialog, toasts and views. On success both records get local status 2, the
 * DkInfo also gets the current timestamp and extra flag "1", and both rows are written through
 * greenDAO. On failure the error is shown and the fragment's entry dialog is opened again with the
 * same objects.
 */
package onemap.peldavio.com.gjonemap.ferry_gx.ui.fragment;

import android.view.View;

import onemap.guojiao.com.gjonemap.callback6.StringSuccessListener;
import onemap.peldavio.com.gjonemap.ferry_gx.model.DkInfo;
import onemap.peldavio.com.gjonemap.ferry_gx.model.DkMtInfo;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.peldavio.com.gjonemap.plan_project.tools.PlanOptionLists;

import tools.guojiao.com.gjtools.ToastUtils;

class DkInfoUploadCallback implements StringSuccessListener {
    final FerryGxMainFragment fragment;
    final DkInfo info;
    final DkMtInfo mtInfo;

    DkInfoUploadCallback(FerryGxMainFragment fragment, DkInfo info, DkMtInfo mtInfo) {
        this.fragment = fragment;
        this.info = info;
        this.mtInfo = mtInfo;
    }

    @Override
    public void onSuccess(String result) {
        fragment.activity.runOnUiThread(() -> {
            ToastUtils.showSuccess("\u8865\u91c7\u7801\u5934\u6210\u529f");
            fragment.loadingDialog.dismiss();
            // The status is changed on the in-memory objects first, so the two inserts below store
            // the updated values.
            info.setLocalStatus(2);
            info.setCjsj(PlanOptionLists.formatCurrentTimestamp());
            info.setIsExtra("1");
            mtInfo.setLocalStatus(2);
            // insertOrReplace overwrites a row with the same key, so a second success for the same
            // record leaves one row, not two.
            RxGreenDaoHelper.getDaoSession().getDkInfoDao().insertOrReplace(info);
            RxGreenDaoHelper.getDaoSession().getDkMtInfoDao().insertOrReplace(mtInfo);
            fragment.dialogMessage.setVisibility(View.GONE);//上传成功
            fragment.dialogCloseText.setVisibility(View.VISIBLE);//上传成功
        });
    }

    @Override
    public void onError(String message) {
        fragment.activity.runOnUiThread(() -> {
            fragment.loadingDialog.dismiss();
            ToastUtils.showError(message);
            // onError leaves the status fields untouched, so showMtDialog gets the same unsaved
            // objects and the entry can be sent again.
            fragment.showMtDialog(info, mtInfo);
        });
    }

}
