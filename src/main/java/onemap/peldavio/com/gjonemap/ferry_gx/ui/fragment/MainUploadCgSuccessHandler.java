/*
 * Handles the result of uploading an extra crew entry (DkDcCgInfo) for a record from the main
 * fragment. On success it marks the record, its DkDcInfo list and the crew entry as uploaded and
 * writes all three with insertOrReplace. On failure it reopens the crew dialog with the same
 * objects so the entry can be sent again.
 */
package onemap.peldavio.com.gjonemap.ferry_gx.ui.fragment;

import android.view.View;

import java.util.List;

import onemap.guojiao.com.gjonemap.callback6.StringSuccessListener;
import onemap.guojiao.com.gjonemap.ferry_gx.model.DkDcCgInfo;
import onemap.guojiao.com.gjonemap.ferry_gx.model.DkDcInfo;
import onemap.peldavio.com.gjonemap.ferry_gx.model.DkInfo;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.peldavio.com.gjonemap.plan_project.tools.PlanOptionLists;

import tools.guojiao.com.gjtools.ToastUtils;

class MainUploadCgSuccessHandler implements StringSuccessListener {
    final FerryGxMainFragment mainFragment;
    final DkInfo info;
    final DkDcCgInfo cgInfo;
    /**
     * This is a raw list, and each element is cast to DkDcInfo when it is marked.
     */
    final List dcList;

    MainUploadCgSuccessHandler(FerryGxMainFragment fragment, DkInfo info, DkDcCgInfo cgInfo, List dcList) {
        this.mainFragment = fragment;
        this.info = info;
        this.cgInfo = cgInfo;
        this.dcList = dcList;
    }

    @Override
    public void onSuccess(String s) {
        mainFragment.activity.runOnUiThread(() -> {
            ToastUtils.showSuccess("补采船工成功");
            mainFragment.loadingDialog.dismiss();
            info.setLocalStatus(2);
            // LocalStatus 2 together with IsExtra "1" is exactly what FerryGxMineFragment's third
            // tab queries for. Cjsj is restamped at success time.
            info.setCjsj(PlanOptionLists.formatCurrentTimestamp());
            info.setIsExtra("1");
            cgInfo.setParentId(info.getLocalId());
            cgInfo.setLocalStatus(2);
            for (Object dc : dcList) {
                ((DkDcInfo) dc).setLocalStatus(2);
            }
            RxGreenDaoHelper.getDaoSession().getDkInfoDao().insertOrReplace(info);
            RxGreenDaoHelper.getDaoSession().getDkDcInfoDao().insertOrReplaceInTx(dcList);
            RxGreenDaoHelper.getDaoSession().getDkDcCgInfoDao().insertOrReplace(cgInfo);
            mainFragment.dialogMessage.setVisibility(View.GONE);
            mainFragment.dialogCloseText.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void onError(String s) {
        mainFragment.activity.runOnUiThread(() -> {
            mainFragment.loadingDialog.dismiss();
            ToastUtils.showError(s);
            // Nothing is saved on failure, and the dialog reopens with the objects unchanged.
            mainFragment.showCgDialog(info, cgInfo, dcList);
        });
    }
}
