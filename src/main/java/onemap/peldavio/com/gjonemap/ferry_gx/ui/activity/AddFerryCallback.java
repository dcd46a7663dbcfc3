/*
 * Handles the result of a ferry add request. On success it saves the parent record and the ferry
 * record locally and switches the activity's dialog to its confirmation view.
 */
package onemap.peldavio.com.gjonemap.ferry_gx.ui.activity;

import android.view.View;

import java.util.UUID;

import onemap.guojiao.com.gjonemap.ferry_gx.model.DkDcInfo;
import onemap.peldavio.com.gjonemap.ferry_gx.model.DkInfo;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.peldavio.com.gjonemap.plan_project.tools.PlanOptionLists;
import onemap.guojiao.com.gjonemap.callback6.StringSuccessListener;

import tools.guojiao.com.gjtools.ToastUtils;
import onemap.guojiao.com.gjonemap.ferry_gx.ui.activity.FerryGxDetailActivity;

public class AddFerryCallback implements StringSuccessListener {
    final FerryGxDetailActivity activity;
    final DkInfo info;
    final DkDcInfo dcInfo;

    public AddFerryCallback(FerryGxDetailActivity activity, DkInfo info, DkDcInfo dcInfo) {
        this.activity = activity;
        this.info = info;
        this.dcInfo = dcInfo;
    }

    @Override
    public void onSuccess(String message) {
        // The work is posted to the UI thread because it touches the activity's views and dialog.
        activity.instance.runOnUiThread(() -> {
            ToastUtils.showSuccess("补采渡船成功");
            // The new random id must be set before getLocalId is read two lines below, because the
            // ferry record's parent link copies that value.
            info.setLocalId(UUID.randomUUID().toString());
            info.setLocalStatus(2);
            info.setCjsj(PlanOptionLists.formatCurrentTimestamp());
            // Both records get local status 2, and the parent is also flagged with isExtra "1" and
            // stamped with the current time as cjsj.
            info.setIsExtra("1");
            dcInfo.setParentId(info.getLocalId());
            dcInfo.setLocalStatus(2);
            // insertOrReplace overwrites any stored row with the same key instead of failing.
            RxGreenDaoHelper.getDaoSession().getDkInfoDao().insertOrReplace(info);
            RxGreenDaoHelper.getDaoSession().getDkDcInfoDao().insertOrReplace(dcInfo);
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
