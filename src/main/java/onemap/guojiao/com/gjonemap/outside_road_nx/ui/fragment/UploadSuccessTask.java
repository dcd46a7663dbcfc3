/*
 * After a successful upload, swaps the progress dialog's uploading text for the success text, sets
 * the record's state to "2", saves it, and reloads the list.
 */
package onemap.guojiao.com.gjonemap.outside_road_nx.ui.fragment;

import android.view.View;

import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;

class UploadSuccessTask implements Runnable{

    final UploadCallback callback;

    UploadSuccessTask(UploadCallback callback){
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.fragment.uploadingText.setVisibility(View.GONE);
        callback.fragment.uploadSuccessText.setVisibility(View.VISIBLE);
        // The sent page queries for state "2", so after the reload the record leaves the unsent
        // list.
        callback.findLd.setState("2");
        RxGreenDaoHelper.getDaoSession().getModelFindLDDao().update(callback.findLd);
        callback.fragment.loadRecords();
    }
}
