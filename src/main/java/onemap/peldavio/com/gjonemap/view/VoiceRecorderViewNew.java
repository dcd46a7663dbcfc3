/*
 * A LinearLayout that inflates a recorder widget, records audio through AudioRecorder into a
 * timestamped .mp3 name under a Voice/Origin folder, and cycles a volume image while sound is
 * heard. A caller first runs checkPermissions and passes the permission result for request code
 * 1002 into onRequestPermissionsResult, so the PermissionListener gets onGranted. startRecording
 * picks a fresh fileName/filePath, acquires a dim-screen wake lock and starts the recorder. While
 * recording, the recorder callback stores totalTime in the shared volume field and messages
 * animationHandler to advance a frame. stopRecording releases the lock, stops the recorder and can
 * report fileName, filePath and volume to the RecordFinishListener.
 */
package onemap.peldavio.com.gjonemap.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import tools.guojiao.com.gjtools.PermissionUtils;

import com.buihha.audiorecorder.AudioRecorder;

import java.io.File;
import java.util.Random;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.tools.RxDialogTool;

import tools.guojiao.com.gjtools.DateUtils;
import tools.guojiao.com.gjtools.FileUtils;
import tools.guojiao.com.gjtools.PhoneUtils;
import tools.guojiao.com.gjtools.ToastUtils;

public class VoiceRecorderViewNew extends LinearLayout {

    protected Context context;
    protected Drawable[] frames;
    protected ImageView volumeImage;
    private AudioRecorder recorder;
    protected PowerManager.WakeLock wakeLock;
    private int frameIndex = 0;

    /**
     * Checked and requested as one set: the granted path runs only when every entry in this array
     * is held.
     */
    private final String[] permissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO
    };

    /**
     * Built with the no-argument Handler constructor, so it runs on the Looper of the thread that
     * constructs the view. Every message advances one frame, whatever its what value.
     */
    protected Handler animationHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // The index is bumped after each draw, so it is wrapped here before use; with 5 frames
            // it shows indices 0 to 4, then resets to 0.
            if (frameIndex >= frames.length)
                frameIndex = 0;

            volumeImage.setImageDrawable(frames[frameIndex]);
            frameIndex++;
        }
    };
    /**
     * Both set by getVoiceFilePath, on construction and again at each startRecording, and read by
     * stopRecording for the callback.
     */
    private String fileName;
    private String filePath;
    RecordFinishListener recordListener;
    PermissionListener permissionListener;

    /**
     * Receives totalTime, not the volume argument, from each onRecording call, and is passed as
     * the size argument of onRecordFinished.
     */
    private double volume;

    /**
     * 原始录音文件夹路径
     */
    private String getFileOriginPath() {
        // Root path, then the app directory name, then Voice and Origin, with a trailing
        // separator, so callers can append a bare file name.
        return FileUtils.getRootPath()
                + File.separator + PhoneUtils.getDirName()
                + File.separator + "Voice"
                + File.separator + "Origin" // 原始文件夹
                + File.separator;
    }


    /**
     * 生成新的录音文件名，创建文件夹并返回完整的文件路径
     */
    public String getVoiceFilePath() {
        // Pattern yyyyMMdd_HHmmss plus an underscore, a random 0 to 999 suffix and .mp3, so two
        // recordings in the same second usually differ, with no guarantee.
        fileName = DateUtils.formatNow("yyyyMMdd_HHmmss") + "_" + new Random().nextInt(1000) + ".mp3";
        String picPath = getFileOriginPath();
        // The folder is created before the path is returned, so the recorder never has to create
        // it.
        createDirectories(picPath);

        filePath = picPath + "/" + fileName;

        return filePath;
    }

    public void setVoiceRecorderCallback(RecordFinishListener recordListener) {
        this.recordListener = recordListener;
    }

    /**
     * Called by stopRecording only when it is asked to report and a listener has been set.
     */
    public interface RecordFinishListener {
        void onRecordFinished(String fileName, String filePath, double size);
    }

    /**
     * Receives onGranted either at once from checkPermissions or later from
     * onRequestPermissionsResult.
     */
    public interface PermissionListener {
        void onGranted();
    }

    /**
     * Both shorter constructors chain to the three-argument one, so initView runs exactly once per
     * instance.
     */
    public VoiceRecorderViewNew(Context context) {
        this(context, null);
    }

    public VoiceRecorderViewNew(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Calls getVoiceFilePath first, so each recording gets its own file name.
     */
    public void startRecording() {
        try {
            getVoiceFilePath();
            // Taken before the recorder starts so the screen stays on for the whole recording;
            // stopRecording or the catch below releases it.
            wakeLock.acquire();

            // Gets the directory and bare name separately, matching the fileName just set by
            // getVoiceFilePath.
            recorder.start(getFileOriginPath(), fileName,false);

        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including one from acquire, is undone here: the lock is released only
            // if held, the recorder is stopped, and a toast is shown.
            if (wakeLock.isHeld())
                wakeLock.release();
            if (recorder != null)
                recorder.stop();
            ToastUtils.show("\u5f55\u5236\u5931\u8d25");
        }
    }

    public VoiceRecorderViewNew(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Silences lint about the wake-lock tag below.
     */
    @SuppressLint("InvalidWakeLockTag")
    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.widget_voice_recorder_new, this);
        // Must follow inflate, since volume_image only exists once the layout is attached; the
        // five animation frames loaded next are cycled by animationHandler.
        volumeImage = (ImageView) findViewById(R.id.volume_image);
        //init pic frames
        frames = new Drawable[]{
                getResources().getDrawable(R.mipmap.record_animate_01),
                getResources().getDrawable(R.mipmap.record_animate_03),
                getResources().getDrawable(R.mipmap.record_animate_05),
                getResources().getDrawable(R.mipmap.record_animate_07),
                getResources().getDrawable(R.mipmap.record_animate_09)};

        // Created once and reused: each startRecording acquires it and each stop or failure
        // releases it.
        wakeLock = ((PowerManager) context.getSystemService(Context.POWER_SERVICE))
                .newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "demo");

        // One recorder per view, reused for every recording.
        recorder = new AudioRecorder();
        // Creates the folder and sets fileName and filePath; startRecording sets them again.
        filePath = getVoiceFilePath();

        // onRecording feeds both the volume field and the animation; onStart and onStop do
        // nothing.
        recorder.setOnRecordListener(new AudioRecorder.OnRecordListener() {
            @Override
            public void onRecording(double totalTime, double volume) {
                //将得到的分贝值传回，可以在此处更新View
                VoiceRecorderViewNew.this.volume = totalTime;
                Message message = new Message();
                message.obj = DateUtils.formatTime((long) totalTime);

                // Only a positive volume advances the animation, so during silence the current
                // frame stays on screen.
                if (volume > 0) {
                    animationHandler.sendEmptyMessage(1);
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

    /**
     * Splits on "/" and creates each cumulative prefix with a leading "/". For "/a/b/" the parts
     * are "", "a", "b" (trailing empty dropped), giving "/", "//a", "//a/b", which java.io.File
     * normalizes to "/", "/a", "/a/b".
     */
    public void createDirectories(String picFileDir) {
        String[] dirArray = picFileDir.split("\\/");
        String pathTemp;
        String newPath = "";
        for (int j = 0; j < dirArray.length; j++) {
            pathTemp = dirArray[j];
            newPath = newPath + "/" + pathTemp;
            File newF = new File(newPath);
            if (!newF.exists()) {
                newF.mkdirs();
            }
        }
    }


    /**
     * The listener is stored before requesting, so a later onRequestPermissionsResult can still
     * reach it; if all are already held, onGranted runs at once.
     */
    public void checkPermissions(Activity context, PermissionListener permissionListener) {
        this.permissionListener = permissionListener;
        if (!PermissionUtils.hasPermissions(context, permissions)) {
            //没有授权的权限
            PermissionUtils.requestPermissions(context,
                    permissions,
                    1002);
        } else {
            if (permissionListener != null) {
                permissionListener.onGranted();
            }
        }
    }


    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Only the 1002 request code used by checkPermissions is handled; results for other codes
        // are ignored.
        if (1002 == requestCode) {
            // An empty grantResults array (request cancelled) counts as not granted.
            boolean granted = grantResults.length > 0;
            // One non-granted entry is enough: {0, 0, -1} (GRANTED, GRANTED, DENIED) yields false.
            for (int gra : grantResults) {
                if (gra != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }

            if (granted) {
                //允许
                if (permissionListener != null) {
                    permissionListener.onGranted();
                }

            } else {
                //拒绝
                RxDialogTool.initDialogSurePermission(context, "\u8bf7\u60a8\u5148\u6253\u5f00\u5b58\u50a8\u548c\u5f55\u97f3\u6743\u9650");
            }

        }
    }


    /**
     * Pass false to stop without a callback; either way the lock is released if held and the
     * recorder is stopped.
     */
    public void stopRecording(boolean isRecorded) {
        if (wakeLock.isHeld())
            wakeLock.release();
        recorder.stop();
        if (isRecorded && recordListener != null) {
            recordListener.onRecordFinished(fileName, filePath, volume);
        }

    }

    /**
     * A null recorder or any exception thrown while asking yields false.
     */
    public boolean isRecording() {
        try{
            if (recorder != null) {
                return recorder.isRecording();
            }
        }catch(Exception e){

        }
        return false;
    }
}
