/*
 * Handles the result of a request that adds a DkDcCgInfo record. On success it updates the parent,
 * that record and every listed DkDcInfo, saves them all and switches the activity's dialog to its
 * confirmation view. On error it closes the loading dialog and shows the message.
 */
package onemap.peldavio.com.gjonemap.ferry_gx.ui.activity;

import android.view.View;

import java.util.List;

import onemap.guojiao.com.gjonemap.ferry_gx.model.DkDcCgInfo;
import onemap.guojiao.com.gjonemap.ferry_gx.model.DkDcInfo;
import onemap.peldavio.com.gjonemap.ferry_gx.model.DkInfo;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.peldavio.com.gjonemap.plan_project.tools.PlanOptionLists;
import onemap.guojiao.com.gjonemap.callback6.StringSuccessListener;

import tools.guojiao.com.gjtools.ToastUtils;
import onemap.guojiao.com.gjonemap.ferry_gx.ui.activity.FerryGxDetailActivity;

public class AddFerryWorkCallback implements StringSuccessListener {
    final FerryGxDetailActivity activity;
    final DkInfo info;
    final DkDcCgInfo dcCgInfo;
    /**
     * Raw list that onSuccess casts to DkDcInfo; an element of any other type throws
     * ClassCastException in the loop.
     */
    final List dcList;

    public AddFerryWorkCallback(FerryGxDetailActivity activity, DkInfo info, DkDcCgInfo dcCgInfo, List dcList) {
        this.activity = activity;
        this.info = info;
        this.dcCgInfo = dcCgInfo;
        this.dcList = dcList;
    }

    @Override
    public void onSuccess(String message) {
        activity.instance.runOnUiThread(() -> {
            ToastUtils.showSuccess("补采船工成功");
            activity.loadingDialog.dismiss();
            // Unlike the ferry add path, the parent keeps its existing local id, so dcCgInfo is
            // linked to whatever id info already carries.
            info.setLocalStatus(2);
            info.setCjsj(PlanOptionLists.formatCurrentTimestamp());
            info.setIsExtra("1");
            dcCgInfo.setParentId(info.getLocalId());
            dcCgInfo.setLocalStatus(2);
            for (DkDcInfo o : (List<DkDcInfo>) dcList) {
                o.setLocalStatus(2);
            }
            // insertOrReplaceInTx writes every element of the list in one transaction. An empty
            // list writes nothing, and the parent and dcCgInfo are still saved.
            RxGreenDaoHelper.getDaoSession().getDkInfoDao().insertOrReplace(info);
            RxGreenDaoHelper.getDaoSession().getDkDcInfoDao().insertOrReplaceInTx(dcList);
            RxGreenDaoHelper.getDaoSession().getDkDcCgInfoDao().insertOrReplace(dcCgInfo);
            activity.dialogMessageView.setVisibility(View.GONE);
            activity.dialogConfirmView.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void onError(String message) {
        activity.instance.runOnUiThread(() -> {
            activity.loadingDialog.dismiss();
            // onError closes the loading dialog and shows the message as an error toast.
            ToastUtils.showError(message);
        });
    }
}
