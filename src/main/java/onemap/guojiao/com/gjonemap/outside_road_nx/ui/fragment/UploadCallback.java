/*
 * Receives the outcome of one record's upload and moves the follow-up work onto the fragment
 * activity's UI thread. It hands a failure to a task that offers a retry, and a success to a task
 * that marks the record as sent.
 */
package onemap.guojiao.com.gjonemap.outside_road_nx.ui.fragment;

import onemap.guojiao.com.gjonemap.callback6.StringSuccessListener;
import onemap.peldavio.com.gjonemap.plan_report.model.ModelFindLD;

class UploadCallback implements StringSuccessListener{

    final OutSideRoadNxRecordChildFragment fragment;
    final ModelFindLD findLd;

    UploadCallback(OutSideRoadNxRecordChildFragment fragment,ModelFindLD findLd){
        this.fragment = fragment;
        this.findLd = findLd;
    }

    //上传失败时回调，提示重新上传
    @Override
    public void onError(String result) {
        // runOnUiThread runs the task at once when already on the UI thread and otherwise queues
        // it, so the dialog work always happens on that thread.
        fragment.activity.runOnUiThread(new UploadFailureTask(this));
    }

    @Override
    public void onSuccess(String result) {
        fragment.activity.runOnUiThread(new UploadSuccessTask(this));
    }
}
