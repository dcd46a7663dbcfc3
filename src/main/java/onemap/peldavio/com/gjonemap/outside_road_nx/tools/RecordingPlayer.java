/*
 * Plays an audio recording through MediaPlayer and builds the Uri used to read it, switching to a
 * FileProvider Uri on Android 7.0 and later.
 */
package onemap.peldavio.com.gjonemap.outside_road_nx.tools;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.IOException;

import onemap.peldavio.com.gjonemap.tools.LoggerUtils;
import tools.guojiao.com.gjtools.ToastUtils;

/**
 * @类名 RecordingPlayer
 *
 * @所属包名 onemap.peldavio.com.gjonemap.outside_road_nx.tools
 */

public class RecordingPlayer {

    private static final String TAG = "d";

    /**
     * Always returns a non-null player, which the caller should keep in place of the one passed
     * in. A missing file shows a toast and hands back the old player, or a fresh unprepared one if
     * none was given. Otherwise the old player is released, so it must not be used again, and a
     * new one is prepared synchronously and started. If preparing fails, only a log entry is
     * written and the returned player is not playing.
     */
    public static MediaPlayer playRecording(File recordingFile, MediaPlayer player, Context context) {
        if (recordingFile == null || !recordingFile.exists()) {
            ToastUtils.showToast("录音不存在");
            if (player == null) {
                return new MediaPlayer();
            } else {
                return player;
            }
        }
        if (player != null) player.release();
        player = new MediaPlayer();
        try {
            player.setDataSource(context, getRecordingUri(context, recordingFile));
            player.prepare();
            player.start();
        } catch (IOException e) {
            LoggerUtils.logE(TAG, "prepare() failed");
        }
        return player;
    }

    public static Uri getRecordingUri(Context context, File file) {
        Uri recordingUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority is the package name plus .fileprovider. It must match a provider the
            // app declares, or getUriForFile throws IllegalArgumentException.
            recordingUri = FileProvider.getUriForFile(
                    context,
                    context.getPackageName() + ".fileprovider",
                    file);
        } else {
            recordingUri = Uri.fromFile(file);
        }
        return recordingUri;
    }
}
