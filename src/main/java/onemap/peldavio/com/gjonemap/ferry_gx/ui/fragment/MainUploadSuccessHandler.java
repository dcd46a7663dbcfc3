/*
 * Handles the result of uploading an extra ferry boat entry (DkDcInfo) for a record from the main
 * fragment. On success the record and the entry are marked uploaded and saved with
 * insertOrReplace. On failure the loading dialog closes and showDcDialog reopens with the same
 * objects.
 */
package onemap.peldavio.com.gjonemap.ferry_gx.ui.fragment;

import android.view.View;

import onemap.guojiao.com.gjonemap.callback6.StringSuccessListener;
import onemap.guojiao.com.gjonemap.ferry_gx.model.DkDcInfo;
import onemap.peldavio.com.gjonemap.ferry_gx.model.DkInfo;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.peldavio.com.gjonemap.plan_project.tools.PlanOptionLists;

import tools.guojiao.com.gjtools.ToastUtils;

class MainUploadSuccessHandler implements StringSuccessListener {
    final FerryGxMainFragment mainFragment;
    final DkInfo info;
    final DkDcInfo dcInfo;

    MainUploadSuccessHandler(FerryGxMainFragment fragment, DkInfo info, DkDcInfo dcInfo) {
        this.mainFragment = fragment;
        this.info = info;
        this.dcInfo = dcInfo;
    }

    @Override
    public void onSuccess(String s) {
        mainFragment.activity.runOnUiThread(() -> {
            ToastUtils.showSuccess("补采渡船成功");
            // LocalStatus 2 together with IsExtra "1" places the record in FerryGxMineFragment's
            // third tab. The loading dialog is not dismissed here; its message is swapped for the
            // close text instead.
            info.setLocalStatus(2);
            info.setCjsj(PlanOptionLists.formatCurrentTimestamp());
            info.setIsExtra("1");
            dcInfo.setLocalStatus(2);
            RxGreenDaoHelper.getDaoSession().getDkInfoDao().insertOrReplace(info);
            RxGreenDaoHelper.getDaoSession().getDkDcInfoDao().insertOrReplace(dcInfo);
            mainFragment.dialogMessage.setVisibility(View.GONE);
            mainFragment.dialogCloseText.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void onError(String s) {
        mainFragment.activity.runOnUiThread(() -> {
            mainFragment.loadingDialog.dismiss();
            ToastUtils.showError(s);
            // Nothing is saved on failure, so retrying from the reopened dialog starts from the
            // same unsaved state.
            mainFragment.showDcDialog(info, dcInfo);
        });
    }
}
