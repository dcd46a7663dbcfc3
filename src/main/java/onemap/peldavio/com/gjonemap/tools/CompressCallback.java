/*
 * Receives the result of one compression started by CompressEmitter. On success it copies the
 * compressed file into the emitter's output slot, tells the caller's callback, deletes the source
 * file and, when coordinates are set, writes them into the output's EXIF GPS tags. It reports to
 * the Rx emitter with codes that ImageTool acts on: 1 closes the loading dialog, 2 means the image
 * was saved with a location, and 3 means no location was set.
 */
package onemap.peldavio.com.gjonemap.tools;

import io.reactivex.ObservableEmitter;

import java.io.File;

import tools.guojiao.com.gjtools.ExifUtils;
import tools.guojiao.com.gjtools.FileUtils;
import tools.guojiao.com.gjtools.image.compress.CompressListener;

class CompressCallback implements CompressListener {
    final ObservableEmitter emitter;
    final CompressEmitter compressEmitter;

    CompressCallback(CompressEmitter compressEmitter, ObservableEmitter emitter) {
        this.compressEmitter = compressEmitter;
        this.emitter = emitter;
    }

    @Override
    public void onSuccess(File file) {
        // The target is outputFiles[0], which CompressEmitter.subscribe sets before compression
        // starts. If the copy fails, only code 1 is sent.
        if (FileUtils.copyFile(file, compressEmitter.outputFiles[0], true)) {
            LoggerUtils.logI("ActivityCollect图片压缩", "压缩完成,压缩前：" + compressEmitter.sourceFile.length() + " 压缩后：" + file.length());
            compressEmitter.callback.onCompressed(file);
            if (compressEmitter.sourceFile != null && compressEmitter.sourceFile.exists()) {
                compressEmitter.sourceFile.delete();
            }
            // A latitude and longitude of exactly 0 and 0 count as no location, which leads to
            // code 3 and the location toast.
            if (compressEmitter.lat != 0 || compressEmitter.lng != 0) {
                String imgPath = compressEmitter.outputFiles[0].getAbsolutePath();
                ExifUtils.writeGpsLocation(imgPath, compressEmitter.lng, compressEmitter.lat);
                emitter.onNext(2);
            } else {
                emitter.onNext(3);
            }
        }
        // Code 1 is sent on every path, including after 2 or 3, so the loading dialog is always
        // closed.
        emitter.onNext(1);
    }

    @Override
    public void onError(Throwable e) {
        LoggerUtils.logI("ActivityCollect图片压缩", "压缩异常");
        com.orhanobut.logger.Logger.d(e);
        emitter.onNext(1);
    }

    @Override
    public void onStart() {
        LoggerUtils.logD("图片压缩", "开始压缩");
    }
}
