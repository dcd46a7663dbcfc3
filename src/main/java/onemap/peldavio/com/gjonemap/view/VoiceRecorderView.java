/*
 * Provides an Android layout that records MP3 voice clips and shows a frame-cycling volume icon
 * and a running time label while recording. Construction inflates the layout, loads five volume
 * frames, creates a dim-screen wake lock and an AudioRecorder, and registers a listener whose
 * onRecording updates go through two Handlers. startRecording picks a fresh timestamped file name
 * in the Voice/Origin folder and holds the wake lock. stopRecording releases the lock and reports
 * the file to the RecordCallback only if the last reported duration exceeds 1000.
 */
package onemap.peldavio.com.gjonemap.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.buihha.audiorecorder.AudioRecorder;

import java.io.File;
import java.util.Random;

import tools.guojiao.com.gjtools.PermissionUtils;
import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;

import tools.guojiao.com.gjtools.DateUtils;
import tools.guojiao.com.gjtools.FileUtils;
import tools.guojiao.com.gjtools.PhoneUtils;
import tools.guojiao.com.gjtools.ToastUtils;

/**
 * 功能描述：录音控件，暂时只支持MP3格式
 */

public class VoiceRecorderView extends RelativeLayout {

    private AudioRecorder recorder;
    private String fileName;
    private double recordDuration;
    /**
     * Full path of the current file, rebuilt by getVoiceFilePath and handed to the callback on a
     * long enough recording.
     */
    private String voiceFilePath;

    //图片帧索引
    private int frameIndex = 0;

    /**
     * Receives the finished file; stays null until setVoiceRecorderCallback is called, and then
     * stopRecording reports nothing.
     */
    RecordCallback callback;

    //音量动画
    protected Drawable volumeIcons[];

    //录音中显示的图标
    protected ImageView volumeImage;

    //录音时间
    protected TextView timeText;

    //WakeLock
    protected PowerManager.WakeLock wakeLock;

    //所需的全部权限
    private static final String PERMISSIONS[] = new String[]{
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.RECORD_AUDIO};

    /**
     * 功能描述：音量动画更新
     */
    protected Handler volumeHandler = new Handler() {

        // Each message shows the next of the five frames and wraps to the first after the last, so
        // only messages sent when the decibel level is above zero move the animation.
        @Override
        public void handleMessage(Message msg) {
            if (frameIndex >= volumeIcons.length) {
                frameIndex = 0;
            }
            volumeImage.setImageDrawable(volumeIcons[frameIndex]);
            frameIndex++;
        }
    };

    /**
     * 功能描述：录音时间更新
     */
    protected Handler timeHandler = new Handler() {
        // msg.obj holds the formatted duration string built in onRecording.
        @Override
        public void handleMessage(Message msg) {
            timeText.setText(msg.obj.toString());
        }
    };

    private String getFileOriginPath() {
        return FileUtils.getRootPath() + File.separator + PhoneUtils.getDirectoryName() + File.separator + "Voice" + File.separator + "Origin" + File.separator;
    }

    public String getVoiceFilePath() {
        // Names look like yyyyMMdd_HHmmss_N.mp3 with N from 0 to 999, so two recordings started in
        // the same second only collide when the random suffixes match.
        fileName = DateUtils.formatCurrentTime("yyyyMMdd_HHmmss") + "_" + new Random().nextInt(1000) + ".mp3";
        String path = getFileOriginPath();
        createDirectories(path);
        voiceFilePath = path + "/" + fileName;
        return voiceFilePath;
    }

    public void setVoiceRecorderCallback(RecordCallback callback) {
        this.callback = callback;
    }


    /**
     * The wake lock keeps the screen dimmed but on for as long as a recording runs.
     */
    @SuppressLint("InvalidWakeLockTag")
    private void initView(Context context) {

        LayoutInflater.from(context).inflate(R.layout.layout_recorder, this);
        volumeImage = (ImageView) findViewById(R.id.img_left);
        timeText = (TextView) findViewById(R.id.tv_time);

        //获取音量动画
        volumeIcons = new Drawable[]{
                getResources().getDrawable(R.drawable.vv1),
                getResources().getDrawable(R.drawable.vv2),
                getResources().getDrawable(R.drawable.vv3),
                getResources().getDrawable(R.drawable.vv4),
                getResources().getDrawable(R.drawable.vv5)
        };

        //获取WakeLock
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        wakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "demo");
        recorder = new AudioRecorder();
        // fileName and voiceFilePath are set first here, and startRecording calls getVoiceFilePath
        // again so each recording gets its own file.
        voiceFilePath = getVoiceFilePath();
        // The counter and label are not updated directly here but through timeHandler and
        // volumeHandler, which were created with the view and so deliver to its thread.
        recorder.setOnRecordListener(new AudioRecorder.OnRecordListener() {
            @Override
            public void onRecording(double time, double db) {

                //设置录音时间
                recordDuration = time;
                // recordDuration keeps the latest time so stopRecording can apply its
                // minimum-length check.
                Message msg = new Message();
                msg.obj = DateUtils.formatDuration((long) time);
                timeHandler.sendMessage(msg);

                LoggerUtils.logI("语音文件时长：", String.valueOf(time));
                LoggerUtils.logI("语音分贝值：", String.valueOf(db));

                //当前的分贝值，如果分贝值大于0，才会去发送更换动画
                if (db > 0f) {
                    volumeHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onStop() {
            }
        });
    }

    public VoiceRecorderView(Context context) {
        super(context);
        initView(context);
    }


    public VoiceRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    public VoiceRecorderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public interface RecordCallback {
        void onRecordFinished(String fileName, String voiceFilePath, double recordDuration);
    }

    /**
     * Returns false both for a null activity and when any of the three permissions is missing; in
     * the latter case a request with code 1002 is started, so the caller must check again after
     * the user answers.
     */
    public static boolean checkPermissions(Activity mActivity) {
        if (mActivity == null)
            return false;

        if (!PermissionUtils.hasPermissions(mActivity, PERMISSIONS)) {
            PermissionUtils.requestPermissions(mActivity, PERMISSIONS, 1002);
            return false;
        }
        return true;
    }

    public void startRecording() {
        try {
            getVoiceFilePath();
            // The lock is taken before starting; if start throws, the catch releases it and stops
            // the recorder so nothing stays held.
            wakeLock.acquire();
            recorder.start(getFileOriginPath(), fileName, true);
        } catch (Exception e) {
            e.printStackTrace();
            if (wakeLock.isHeld())
                wakeLock.release();
            if (recorder != null) {
                recorder.stop();
            }
            ToastUtils.showToast("录制失败");
        }
    }


    public void stopRecording(boolean isCallBack) {
        if (wakeLock.isHeld())
            wakeLock.release();
        recorder.stop();

        // Clips not longer than 1000, in the units onRecording reports, only show a toast;
        // isCallBack false suppresses the report even for long clips.
        if (recordDuration > 1000) {
            if (callback != null && isCallBack) {
                callback.onRecordFinished(fileName, voiceFilePath, recordDuration);
            }
        } else {
            ToastUtils.showToast("录音时间太短");
        }
    }

    /**
     * mkdir creates one level at a time, so each prefix of the path is built and created in order;
     * for "a/b" it checks "/a" and then "/a/b".
     */
    public void createDirectories(String path) {
        String[] directories = path.split("\\/");
        String currentPath = "";
        for (int i = 0; i < directories.length; i++) {
            currentPath += "/" + directories[i];
            File fileTree = new File(currentPath);
            if (!fileTree.exists()) {
                fileTree.mkdir();
            }
        }
    }
}
