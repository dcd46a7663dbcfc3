/*
 * Runs on the UI thread after a failed upload and opens the fragment's retry dialog for the same
 * record.
 */
package onemap.guojiao.com.gjonemap.outside_road_nx.ui.fragment;

class UploadFailureTask implements Runnable{

    final UploadCallback callback;

    UploadFailureTask(UploadCallback callback){
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.fragment.showRetryDialog(callback.fragment.activity,"sendRecord",callback.findLd);
    }
}
