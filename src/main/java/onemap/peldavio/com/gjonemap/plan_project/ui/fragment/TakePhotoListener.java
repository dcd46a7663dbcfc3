package onemap.peldavio.com.gjonemap.plan_project.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import onemap.peldavio.com.gjonemap.plan_project.model.CjJdpz;

import tools.guojiao.com.gjtools.ToastUtils;

/**
 * Take-photo button of the point photo dialog: the photo goes into the first empty one of the
 * five slots (path1 to path5, shown in k1 to k5) through the fragment's capture flow.
 */
class TakePhotoListener implements View.OnClickListener {
    final PlanProjectMainFragment fragment;
    final CjJdpz jdpz;
    final ImageView[] slots;

    TakePhotoListener(PlanProjectMainFragment fragment, CjJdpz jdpz, ImageView k1, ImageView k2,
                      ImageView k3, ImageView k4, ImageView k5) {
        this.fragment = fragment;
        this.jdpz = jdpz;
        this.slots = new ImageView[]{k1, k2, k3, k4, k5};
    }

    @Override
    public void onClick(View v) {
        String[] paths = {jdpz.getPath1(), jdpz.getPath2(), jdpz.getPath3(), jdpz.getPath4(), jdpz.getPath5()};
        for (int i = 0; i < paths.length; i++) {
            if (TextUtils.isEmpty(paths[i])) {
                fragment.startTakePhoto(slots[i], jdpz, i);
                return;
            }
        }
        ToastUtils.showWarning("照片不能超过5张");
    }
}
