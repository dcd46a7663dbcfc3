/*
 * Starts an image compression when an Observer subscribes. It sets the output file to the compress
 * folder plus the source file's name, then launches ImageCompressor with a CompressCallback tied
 * to this object and the subscriber's emitter. Its fields are read by that callback.
 */
package onemap.peldavio.com.gjonemap.tools;

import android.content.Context;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;

import tools.guojiao.com.gjtools.callback.ImageCompressCallback;
import tools.guojiao.com.gjtools.image.compress.ImageCompressor;

class CompressEmitter implements ObservableOnSubscribe<Integer> {
    /**
     * One-element array shared with ImageTool; slot 0 is written in subscribe and read by the
     * observer when code 2 arrives.
     */
    final File[] outputFiles;
    final File sourceFile;
    final Context context;
    final ImageCompressCallback callback;
    final double lat;
    final double lng;

    CompressEmitter(File[] outputFiles, File sourceFile, Context context, ImageCompressCallback callback, double lat, double lng) {
        this.outputFiles = outputFiles;
        this.sourceFile = sourceFile;
        this.context = context;
        this.callback = callback;
        this.lat = lat;
        this.lng = lng;
    }

    @Override
    public void subscribe(ObservableEmitter<Integer> emitter) {
        // For example, a source named a.jpg gets the output path of the compress folder plus
        // a.jpg.
        outputFiles[0] = new File(ImageTool.getFileCompressPath(), sourceFile.getName());
        try {
            ImageCompressor.Builder compress = ImageCompressor.with(context);
            compress.load(sourceFile);
            compress.setListener(new CompressCallback(this, emitter));
            compress.launch();
        } catch (Exception e) {
            LoggerUtils.logI("onPictureTaken", "ActivityCollect" + " Cannot write to " + outputFiles[0]);
        } finally {
            // Sends 1 as soon as launch returns or throws, separately from the codes
            // CompressCallback sends later.
            emitter.onNext(1);
        }
    }
}
