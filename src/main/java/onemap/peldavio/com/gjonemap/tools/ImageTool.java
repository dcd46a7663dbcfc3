/*
 * Compresses a captured image on the io scheduler and handles progress on the main thread.
 * compressImage wraps a CompressEmitter in an Observable and maps its integer codes to UI actions:
 * 1 closes the loading dialog, 2 passes the compressed file to the callback and shows a success
 * toast, and 3 shows a toast asking for a location first. getFileCompressPath gives the folder
 * where compressed copies are written.
 */
package onemap.peldavio.com.gjonemap.tools;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import tools.guojiao.com.gjtools.FileUtils;
import tools.guojiao.com.gjtools.PhoneUtils;
import tools.guojiao.com.gjtools.ToastUtils;
import tools.guojiao.com.gjtools.callback.ImageCompressCallback;

public class ImageTool {




    /**
     * 压缩并生成图片
     *
     */
    public static void compressImage(Context context, double lat, double lng, File sourceFile, ImageCompressCallback callback) {
        // Runs synchronously on the caller's thread, before any compression work starts.
        callback.onStart();
        // An array lets the emitter set the output file and the observer read it when code 2
        // arrives.
        final File[] outputFiles = new File[1];
        Observable.create(new CompressEmitter(outputFiles, sourceFile, context, callback, lat, lng))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer o) {
                        switch (o) {
                            case 1:
                                RxDialogTool.loadingCancel();
                                break;
                            case 2://压缩成功
                                callback.onComplete(outputFiles[0]);
                                ToastUtils.showSuccess("拍照成功");
                                break;
                            case 3://没有定位信息
                                ToastUtils.showError("请先获取定位信息");
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Ends with a separator so a file name can be appended directly: root, app folder, Picture,
     * Compress.
     */
    static String getFileCompressPath() {
        return FileUtils.getRootPath()
                + File.separator
                + PhoneUtils.getFolderName()
                + File.separator
                + "Picture"
                + File.separator
                + "Compress"
                + File.separator;
    }



}
