/*
 * When onDone fires, sets the stored view on the stored CommonDialog and sets a DismissListenerF
 * on its close button, which dismisses the dialog. Both final references come from the
 * constructor.
 */
package onemap.peldavio.com.gjonemap.plan_project.ui.fragment;

import android.view.View;

import onemap.peldavio.com.gjonemap.view.CommonDialog;
import onemap.peldavio.com.gjonemap.view.DoneListener;

//回调时为dialog设置view和关闭监听
class DialogShowerF implements DoneListener{

    final CommonDialog dialog;
    final View view;

    DialogShowerF(PlanProjectMainFragment outerThis,CommonDialog dialog,View view) {
        this.dialog = dialog;
        this.view = view;
    }

    @Override
    public void onDone() {
        dialog.setView(view);
        //设置关闭按钮监听。
        DismissListenerF dismiss = new DismissListenerF(this) ;
        dialog.setCloseClick(dismiss);
    }
}
