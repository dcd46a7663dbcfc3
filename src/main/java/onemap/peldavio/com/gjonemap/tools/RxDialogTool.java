/*
 * Builds and shows the app's dialogs: update prompts for the APK, the offline map and the offline
 * data, exit and low-storage confirmations, a date picker, notices, a voice player and an image
 * preview. The update prompts share one layout and one flow. A tap on sure checks the network,
 * downloads at once on Wi-Fi or asks first on mobile data, and shows progress inside the same
 * dialog. The map and offline data prompts hand this work to the package's click listeners. Two
 * static loading dialogs are kept, one general and one for network requests, so a later call can
 * close the one shown earlier.
 */
package onemap.peldavio.com.gjonemap.tools;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.Calendar;

import com.lzy.okgo.OkGo;
import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.download.TransferListener;
import onemap.peldavio.com.gjonemap.main.ui.MainActivity;
import onemap.peldavio.com.gjonemap.ui.LoginActicity;
import onemap.peldavio.com.gjonemap.view.VoicePlayerView;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.ClickUtils;
import tools.guojiao.com.gjtools.DisplayUtils;
import tools.guojiao.com.gjtools.IntentUtils;
import tools.guojiao.com.gjtools.NetworkUtils;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.ToastUtils;
import tools.guojiao.com.gjui.view.RxProgressBar;
import tools.guojiao.com.gjui.view.dialog.RxDialogLoading;
import tools.guojiao.com.gjui.view.dialog.CustomDialog;
import tools.guojiao.com.gjui.view.dialog.MessageDialog;
import tools.guojiao.com.gjui.view.dialog.ConfirmDialog;
import tools.guojiao.com.gjui.view.dialog.DatePickerDialog2;
import tools.guojiao.com.gjui.view.scaleimage.ImageSource;
import tools.guojiao.com.gjui.view.scaleimage.RxScaleImageView;

/**
 * 自定义提示框、确认选择框、加载框等提示弹出框
 */
public class RxDialogTool {

    /**
     * General loading dialog, used by loading and loadingCancel. The lint warning for a static
     * field holding a Context-bound view is suppressed here.
     */
    @SuppressLint("StaticFieldLeak")
    private static RxDialogLoading mDialogLoad;
    /**
     * Separate loading dialog for network requests, used only by loadingHttp and
     * loadingHttpCancel. Closing one kind of loading dialog never closes the other.
     */
    @SuppressLint("StaticFieldLeak")
    private static RxDialogLoading mDialogLoading;

    static long mLastTime;
    static long mCurTime;

    /**
     * Shows the image at the URI mImgUrl full screen in a zoomable view, closed by the close icon.
     */
    public static void initDialogScaleView(final Context context, String mImgUrl) {
        final CustomDialog mCustomDialog = new CustomDialog(context, R.style.edit_AlertDialog_style);
        View v = LayoutInflater.from(context).inflate(R.layout.activity_image_preview, null);
        // 放大缩小视图
        RxScaleImageView img = (RxScaleImageView) v.findViewById(R.id.aipImg);
        ImageView mImageClose = (ImageView) v.findViewById(R.id.mImageClose);
        mImageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomDialog.cancel();
            }
        });
        img.setImage(ImageSource.uri(mImgUrl));
        mCustomDialog.setFullScreen();
        mCustomDialog.setContentView(v);
        mCustomDialog.show();
    }

    /**
     * Shows the new-version prompt; mDownApk is passed to RxHttpTool.getAPK. When mDownType is "2"
     * the cancel button is hidden, and because back and outside touches are also disabled, the
     * user can't decline. On success the file path goes to ActivityUtils.start, and each download
     * outcome closes this dialog.
     */
    public static void initDialogCheckNew(final Activity activity, final String mDownApk, final String mDownType) {
        final CustomDialog dialog = new CustomDialog(activity, R.style.edit_AlertDialog_style);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // 获取自定义布局文件的视图
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_default_sure, null);
        TextView mTextViewMessage = view.findViewById(R.id.mTextViewMessage);
        LinearLayout mLinearLayoutSureCancel = view.findViewById(R.id.mLinearLayoutSureCancel);
        TextView mTextViewSure = view.findViewById(R.id.mTextViewSure);
        TextView mTextViewSureOne = view.findViewById(R.id.mTextViewSureOne);
        TextView mTextViewCancel = view.findViewById(R.id.mTextViewCancel);
        if ("2".equals(mDownType)) {
            mTextViewCancel.setVisibility(View.GONE);
        }
        final RxProgressBar mProgressBar = view.findViewById(R.id.mProgressBar);
        // The progress bar stays hidden until a download begins.
        mProgressBar.setVisibility(View.GONE);
        mTextViewMessage.setText("检测到最新版本\n是否更新并安装");
        mTextViewSure.setOnClickListener(v -> {
            // Repeated taps are dropped with a warning so the download isn't started twice.
            if (ClickUtils.isFastClick(100)) {
                ToastUtils.warning("请不要重复点击");
                return;
            }
            // [条件]判断是否wifi网络或者数据流量网络
            boolean mIsWifi = NetworkUtils.isWifi(activity);
            boolean mIsNet = NetworkUtils.isMobileNetwork(activity);
            // Wi-Fi is checked first. With neither Wi-Fi nor mobile data, the user only gets a
            // no-network toast.
            if (mIsWifi) {
                DisplayUtils.vibrate(activity, 150);
                mProgressBar.setVisibility(View.VISIBLE);
                mTextViewMessage.setText("正在准备下载...");
                RxHttpTool.getAPK(mDownApk, new TransferListener() {
                    @Override
                    public void onSuccess(File file) {
                        ActivityUtils.start(activity, file.getPath());
                        dialog.cancel();
                    }

                    @Override
                    public void onError(File file) {
                        dialog.cancel();
                    }

                    @Override
                    public void onFinish(File file) {
                        dialog.cancel();
                    }

                    @Override
                    public void onProgress(float mTForLong) {
                        // Each progress value is also written to the error log.
                        LoggerUtils.logE("下载apk进度：", String.valueOf(mTForLong));
                        if (mProgressBar != null) {
                            mProgressBar.setProgress(mTForLong);
                            mTextViewMessage.setText("正在下载最新安装包");
                        }
                    }
                });
                // After the download starts, type "2" hides the whole button row and the single
                // sure view. Other types hide only the sure button and leave cancel available to
                // stop the download.
                if ("2".equals(mDownType)) {
                    mLinearLayoutSureCancel.setVisibility(View.GONE);
                    mTextViewSureOne.setVisibility(View.GONE);
                } else {
                    mTextViewSure.setVisibility(View.GONE);
                }
            } else if (mIsNet) {
                final ConfirmDialog mConfirmDialog = new ConfirmDialog(activity);
                mConfirmDialog.setCanceledOnTouchOutside(false);
                mConfirmDialog.setCancelable(false);
                mConfirmDialog.setTitle("温馨提示");
                mConfirmDialog.setContent("下载更新将耗费较多手机流量" + "\n" + "建议在有wifi的环境下再下载更新");
                mConfirmDialog.getContentView().setTextSize(16);
                mConfirmDialog.setSure("等待WiFi环境");
                mConfirmDialog.setCancel("继续使用流量下载更新");
                // The sure button, labelled to wait for Wi-Fi, only closes this prompt. The cancel
                // button, labelled to continue on mobile data, repeats the Wi-Fi download steps.
                mConfirmDialog.setSureListener(view1 -> mConfirmDialog.cancel());
                mConfirmDialog.setCancelListener(view12 -> {
                    mConfirmDialog.cancel();
                    DisplayUtils.vibrate(activity, 150);
                    mProgressBar.setVisibility(View.VISIBLE);
                    mTextViewMessage.setText("正在准备下载...");
                    // Same download and handlers as the Wi-Fi path, except that a failure here
                    // also shows a try-later toast.
                    RxHttpTool.getAPK(mDownApk, new TransferListener() {
                        @Override
                        public void onSuccess(File file) {
                            ActivityUtils.start(activity, file.getPath());
                            dialog.cancel();
                        }

                        @Override
                        public void onError(File file) {
                            dialog.cancel();
                            ToastUtils.error("当前下载人数较多，请稍后再尝试!");
                        }

                        @Override
                        public void onFinish(File file) {
                            dialog.cancel();
                        }

                        @Override
                        public void onProgress(float mTForLong) {
                            if (mProgressBar != null) {
                                mProgressBar.setProgress(mTForLong);
                                mTextViewMessage.setText("正在下载最新安装包");
                            }
                        }
                    });
                    if ("2".equals(mDownType)) {
                        mLinearLayoutSureCancel.setVisibility(View.GONE);
                        mTextViewSureOne.setVisibility(View.GONE);
                    } else {
                        mTextViewSure.setVisibility(View.GONE);
                    }
                });
                mConfirmDialog.show();
            } else {
                ToastUtils.warning("当前网络不可用，请检查网络连接");
            }
        });

        mTextViewCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DisplayUtils.vibrate(activity, 150);
                // Cancels any OkGo requests registered under the CHECK and DOWN_APK tags, so those
                // requests are dropped if they are still running.
                OkGo.getInstance().cancelTag("CHECK");
                OkGo.getInstance().cancelTag("DOWN_APK");
                ToastUtils.warning("已取消最新版本的下载");
                dialog.cancel();
            }
        });
        dialog.setContentView(view);
        // Showing a dialog on a finishing Activity can fail with a bad window token, so the prompt
        // is skipped in that case.
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Shows the offline map update prompt. The sure button gets a MapDownloadClickListener built
     * with this dialog and with the sure view itself, so the listener can close the dialog and
     * hide that button once the download starts.
     */
    public static void initDialogCheckMap(final Activity activity, final String mDownUrl) {
        final CustomDialog dialog = new CustomDialog(activity, R.style.edit_AlertDialog_style);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // 获取自定义布局文件的视图
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_default_sure, null);
        final TextView mTextViewMessage = view.findViewById(R.id.mTextViewMessage);
        LinearLayout mLinearLayoutSureCancel = view.findViewById(R.id.mLinearLayoutSureCancel);
        final TextView mTextViewSure = view.findViewById(R.id.mTextViewSure);
        TextView mTextViewSureOne = view.findViewById(R.id.mTextViewSureOne);
        TextView mTextViewCancel = view.findViewById(R.id.mTextViewCancel);
        final RxProgressBar mProgressBar = view.findViewById(R.id.mProgressBar);
        mProgressBar.setVisibility(View.GONE);
        mTextViewMessage.setText("是否更新并下载\n地图离线包");
        mTextViewSure.setOnClickListener(new MapDownloadClickListener(activity, mProgressBar, mTextViewMessage, mDownUrl, dialog, mTextViewSure));

        mTextViewCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DisplayUtils.vibrate(activity, 150);
                // Only requests tagged DOWN_MAP are cancelled; requests under other tags keep
                // running.
                OkGo.getInstance().cancelTag("DOWN_MAP");
                ToastUtils.warning("已取消最新离线包的下载");
                dialog.cancel();
            }
        });
        dialog.setContentView(view);
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Same as the map prompt, but for the offline data package at mDownUrl.
     * OfflineRoadsClickListener runs the download, and cancel drops requests tagged
     * DOWN_OFFINER_ROADS.
     */
    public static void initDialogCheckOffinerRoads(final Activity activity, final String mDownUrl) {
        final CustomDialog dialog = new CustomDialog(activity, R.style.edit_AlertDialog_style);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // 获取自定义布局文件的视图
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_default_sure, null);
        final TextView mTextViewMessage = view.findViewById(R.id.mTextViewMessage);
        LinearLayout mLinearLayoutSureCancel = view.findViewById(R.id.mLinearLayoutSureCancel);
        final TextView mTextViewSure = view.findViewById(R.id.mTextViewSure);
        TextView mTextViewSureOne = view.findViewById(R.id.mTextViewSureOne);
        TextView mTextViewCancel = view.findViewById(R.id.mTextViewCancel);
        final RxProgressBar mProgressBar = view.findViewById(R.id.mProgressBar);
        mProgressBar.setVisibility(View.GONE);
        mTextViewMessage.setText("是否更新并下载\n离线数据");
        mTextViewSure.setOnClickListener(new OfflineRoadsClickListener(activity, mProgressBar, mTextViewMessage, mDownUrl, dialog, mTextViewSure));

        mTextViewCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DisplayUtils.vibrate(activity, 150);
                OkGo.getInstance().cancelTag("DOWN_OFFINER_ROADS");
                ToastUtils.warning("已取消最新离线包的下载");
                dialog.cancel();
            }
        });
        dialog.setContentView(view);
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Asks whether to leave the system. On sure, it clears the stored session and user values,
     * stops push and the analytics user profile, and then opens the login screen.
     */
    public static void initDialogExit(final Context context) {
        DisplayUtils.vibrate(context, 150);
        final ConfirmDialog mConfirmDialog = new ConfirmDialog(context, R.style.edit_AlertDialog_style);
        mConfirmDialog.getLogoView().setVisibility(View.GONE);
        mConfirmDialog.setContent("是否退出系统？");
        mConfirmDialog.setSureListener(v -> {
            if (ClickUtils.isFastClick(100)) {
                ToastUtils.warning("请不要重复点击");
                return;
            }
            DisplayUtils.vibrate(context, 150);
            mConfirmDialog.cancel();

            // Each listed key is overwritten with an empty string rather than removed.
            SpUtils.putString(context, "user_id", "");
            SpUtils.putString(context, "area_id", "");
            SpUtils.putString(context, "area_name", "");
            SpUtils.putString(context, "area_level", "");
            SpUtils.putString(context, "lz_jbdw_id", "");
            SpUtils.putString(context, "yh_jbdw_id", "");
            SpUtils.putString(context, "yh_safe_id", "");
            SpUtils.putString(context, "gc_jbdw_id", "");

            SpUtils.putString(context, "token", "");
            // The user_platform and user entries are stored through putObject, so they are cleared
            // with that method too.
            SpUtils.putObject(context, "user_platform", "");
            SpUtils.putString(context, "platform_id", "");
            SpUtils.putString(context, "platform_name", "");
            // 清空登录信息
            SpUtils.putObject(context, "user", "");
            // 停止极光推送
            JPushInterface.stopPush(context.getApplicationContext());
            // Ends the signed-in user profile in the Umeng analytics SDK.
            MobclickAgent.onProfileSignOff();
            // The login screen opens last, after the session values are cleared and push and
            // analytics are stopped.
            ActivityUtils.startActivity(context, LoginActicity.class);
        });
        mConfirmDialog.setCancel("取消");
        mConfirmDialog.setCancelListener(v -> mConfirmDialog.cancel());
        mConfirmDialog.setCancelable(false);
        mConfirmDialog.show();
    }

    /**
     * Warns that free storage is under 50 MB; the caller decides when to show it. Sure finishes
     * the Activity, so context must be an Activity or the cast throws ClassCastException.
     */
    public static void initDialogSize(final Context context) {
        DisplayUtils.vibrate(context, 150);
        final ConfirmDialog mConfirmDialog = new ConfirmDialog(context, R.style.edit_AlertDialog_style);
        mConfirmDialog.getLogoView().setVisibility(View.GONE);
        mConfirmDialog.setContent("当前设备储存空间小于50MB，将会影响拍照功能，请清理手机存储空间" + "\n" + "是否退出此应用前往清理？");
        mConfirmDialog.setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DisplayUtils.vibrate(context, 150);
                mConfirmDialog.cancel();
                ToastUtils.info("已退出应用");
                ((Activity) context).finish();
            }
        });
        mConfirmDialog.setCancel("取消");
        mConfirmDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mConfirmDialog.cancel();
            }
        });
        mConfirmDialog.setCancelable(false);
        mConfirmDialog.setCanceledOnTouchOutside(false);
        mConfirmDialog.show();
    }

    /**
     * Writes the picked date into tvTime as year年month月day日, or as year年month月 when the day
     * checkbox is unchecked.
     */
    public static void initWheelYearMonthDayDialog(Context context, final TextView tvTime) {
        // The picker's years run from 1994 up to the device clock's year at the moment the dialog
        // is built.
        final DatePickerDialog2 mDatePickerDialog = new DatePickerDialog2(context, 1994, Calendar.getInstance().get(Calendar.YEAR));
        mDatePickerDialog.showDayCheckBox(true);
        mDatePickerDialog.getSureView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDatePickerDialog.getDayCheckBox().isChecked()) {
                    tvTime.setText(mDatePickerDialog.getYear() + "年" + mDatePickerDialog.getMonth() + "月" + mDatePickerDialog.getDay() + "日");
                } else {
                    tvTime.setText(mDatePickerDialog.getYear() + "年" + mDatePickerDialog.getMonth() + "月");
                }
                mDatePickerDialog.cancel();
            }
        });
        mDatePickerDialog.getCancelView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDatePickerDialog.cancel();
            }
        });
        mDatePickerDialog.show();
    }

    /**
     * Non-cancelable notice that the route has no village points collected and can't be uploaded
     * until they are added. Sure closes it and opens MainActivity.
     */
    public static void initDialogHintSaveWithNoPoints(final Context context) {
        final MessageDialog mDialog = new MessageDialog(context, R.style.edit_AlertDialog_style);
        mDialog.getLogoView().setVisibility(View.GONE);
        mDialog.setTitle("温馨提示");
        mDialog.setCancelable(false);
        mDialog.getContentView().setGravity(Gravity.CENTER);
        mDialog.setContent("当前路线未采集村点位,请前往未上传数据进行村点位补充采集,否则数据将无法上传！");
        mDialog.setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A repeated tap is ignored with a warning so MainActivity isn't started twice.
                if (ClickUtils.isFastClick(100)) {
                    ToastUtils.warning("请不要重复点击");
                    return;
                }
                DisplayUtils.vibrate(context, 150);
                mDialog.cancel();
                ActivityUtils.startActivity(context, MainActivity.class);
            }
        });
        mDialog.show();
    }

    /**
     * Shows a large, blue, centred update-succeeded notice whose sure button only closes it.
     */
    public static void initDialogSure(final Context context) {
        final MessageDialog mDialog = new MessageDialog(context);
        mDialog.getLogoView().setVisibility(View.GONE);
        mDialog.getTitleView().setVisibility(View.GONE);
        mDialog.setContent("更新成功");
        mDialog.getContentView().setTextSize(20);
        mDialog.getContentView().setTextColor(ContextCompat.getColor(context, R.color.blue));
        mDialog.getContentView().setGravity(Gravity.CENTER);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.cancel();
            }
        });
        mDialog.show();
    }

    /**
     * Shows mMessage as a large, blue, centred notice. Sure closes it and opens this app's system
     * settings page.
     */
    public static void initDialogSurePermission(final Context context, String mMessage) {
        final MessageDialog mDialog = new MessageDialog(context);
        mDialog.getLogoView().setVisibility(View.GONE);
        mDialog.getTitleView().setVisibility(View.GONE);
        mDialog.setContent(mMessage);
        mDialog.getContentView().setTextSize(20);
        mDialog.getContentView().setTextColor(ContextCompat.getColor(context, R.color.blue));
        mDialog.getContentView().setGravity(Gravity.CENTER);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.cancel();
                // The settings intent is started from the caller's context after the dialog is
                // cancelled.
                context.startActivity(IntentUtils.getAppSettingsIntent(context));
            }
        });
        mDialog.show();
    }

    /**
     * 数据已保存的提示操作
     *
     * @param context
     */
    public static void initDialogHintSave(final Context context) {
        // Non-cancelable notice that the data is saved and can be edited and uploaded from the
        // pending-upload page. Sure opens MainActivity.
        final MessageDialog mDialog = new MessageDialog(context, R.style.edit_AlertDialog_style);
        mDialog.getLogoView().setVisibility(View.GONE);
        mDialog.setTitle("温馨提示");
        mDialog.setCancelable(false);
        mDialog.getContentView().setGravity(Gravity.CENTER);
        mDialog.setContent("数据已保存，可前往未上传数据页面" + "\n" + "进行编辑与上传操作");
        mDialog.setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same repeated-tap guard as in the other notices, so a double tap doesn't
                // start MainActivity twice.
                if (ClickUtils.isFastClick(100)) {
                    ToastUtils.warning("请不要重复点击");
                    return;
                }
                DisplayUtils.vibrate(context, 150);
                mDialog.cancel();
                ActivityUtils.startActivity(context, MainActivity.class);
            }
        });
        mDialog.show();
    }

    /**
     * 语音播放弹出框
     */
    public static void showVoicePlayDialog(final Context context, String path) {
        // Plays the audio at path in a dialog that back and outside touches can't close. The close
        // text stops the player before dismissing, so audio doesn't keep going after the dialog is
        // gone.
        final CustomDialog mSpeedDialog = new CustomDialog(context);
        View view1 = View.inflate(context, R.layout.dialog_picture_voice_play, null);
        VoicePlayerView mVoicePlayerView = (VoicePlayerView) view1.findViewById(R.id.mVoicePlayerView);
        TextView mTextViewClose = (TextView) view1.findViewById(R.id.mTextViewClose);
        mTextViewClose.setOnClickListener(v -> {
            mVoicePlayerView.stop();
            mSpeedDialog.dismiss();
        });
        final TextView mTextViewPause = (TextView) view1.findViewById(R.id.mTextViewPause);
        final TextView mTextViewResume = (TextView) view1.findViewById(R.id.mTextViewResume);
        // Pause and resume swap visibility, so exactly one of the two controls is shown at a time.
        mTextViewPause.setOnClickListener(v -> {
            mVoicePlayerView.pause();
            mTextViewPause.setVisibility(View.GONE);
            mTextViewResume.setVisibility(View.VISIBLE);
        });
        mTextViewResume.setOnClickListener(v -> {
            mVoicePlayerView.resume();
            mTextViewPause.setVisibility(View.VISIBLE);
            mTextViewResume.setVisibility(View.GONE);
        });
        mTextViewPause.setVisibility(View.VISIBLE);
        mTextViewResume.setVisibility(View.GONE);
        mVoicePlayerView.setUp(path);
        // When playback completes, the controls reset to Pause visible, the same state the dialog
        // opens with.
        mVoicePlayerView.setMusicPlayerComplete(() -> {
            mTextViewPause.setVisibility(View.VISIBLE);
            mTextViewResume.setVisibility(View.GONE);
        });

        mSpeedDialog.setContentView(view1);
        mSpeedDialog.setCanceledOnTouchOutside(false);
        mSpeedDialog.setCancelable(false);
        mSpeedDialog.show();
    }

    /**
     * 显示加载中
     */
    public static void loading(Context context) {
        // Any earlier general loading dialog is cancelled before its reference is replaced, so
        // this slot leaves at most one on screen.
        if (mDialogLoad != null) {
            mDialogLoad.cancel();
        }
        // A new dialog is built on every call, so its colour and text come from the context passed
        // in now.
        mDialogLoad = new RxDialogLoading(context);
        mDialogLoad.setCanceledOnTouchOutside(false);
        mDialogLoad.setCancelable(false);
        mDialogLoad.setLoadingColor(ContextCompat.getColor(context, R.color.RxDialogDefaultTextLoading));
        mDialogLoad.setLoadingText("正在初始化..");
        if (!mDialogLoad.isShowing()) {
            mDialogLoad.show();
        }
    }

    /**
     * 显示加载中
     */
    public static void loading(Context context, String message) {
        // Same as loading(context) but shows the given message instead of the default initializing
        // text.
        if (mDialogLoad != null) {
            mDialogLoad.cancel();
        }
        mDialogLoad = new RxDialogLoading(context);
        mDialogLoad.setCanceledOnTouchOutside(false);
        mDialogLoad.setCancelable(false);
        mDialogLoad.setLoadingColor(ContextCompat.getColor(context, R.color.RxDialogDefaultTextLoading));
        mDialogLoad.setLoadingText(message);
        if (!mDialogLoad.isShowing()) {
            mDialogLoad.show();
        }
    }

    /**
     * 显示加载中
     */
    public static void loadingHttp(Context context, String message) {
        // The previous network loading dialog is cancelled before a new one replaces it.
        if (mDialogLoading != null) {
            mDialogLoading.cancel();
        }
        // A fresh dialog is made on each call, bound to the given context.
        mDialogLoading = new RxDialogLoading(context);
        mDialogLoading.setCanceledOnTouchOutside(false);
        mDialogLoading.setCancelable(false);
        mDialogLoading.setLoadingText(message);
        mDialogLoading.setLoadingColor(ContextCompat.getColor(context, R.color.RxDialogDefaultTextLoading));
        // Both branches end in show(), so the new dialog is always displayed.
        if (mDialogLoading.isShowing()) {
            mDialogLoading.cancel();
            mDialogLoading.show();
        } else {
            mDialogLoading.show();
        }
    }

    /**
     * 加载框关闭-网络请求-全局方法
     */
    public static void loadingHttpCancel(String message) {
        // Closes the network loading dialog through RxDialogLoading's message overload, and does
        // nothing if none was ever created.
        if (mDialogLoading != null) {
            mDialogLoading.cancel(message);
        }
    }

    /**
     * 显示加载中
     */
    public static void loadingHttp(Context context) {
        // Same as loadingHttp(context, message) but without setting any loading text.
        if (mDialogLoading != null) {
            mDialogLoading.cancel();
        }
        mDialogLoading = new RxDialogLoading(context);
        mDialogLoading.setCanceledOnTouchOutside(false);
        mDialogLoading.setCancelable(false);
        mDialogLoading.setLoadingColor(ContextCompat.getColor(context, R.color.RxDialogDefaultTextLoading));
        if (mDialogLoading.isShowing()) {
            mDialogLoading.cancel();
            mDialogLoading.show();
        } else {
            mDialogLoading.show();
        }
    }

    /**
     * 关闭加载框
     */
    public static void loadingHttpCancel() {
        // Cancels the network loading dialog if one was created. The reference is kept, so a later
        // call just cancels it again.
        if (mDialogLoading != null) {
            mDialogLoading.cancel();
        }
    }

    /**
     * 关闭加载框
     */
    public static void loadingCancel() {
        // Closes the general loading dialog only while it is showing; network loading dialogs are
        // left untouched.
        if (mDialogLoad != null && mDialogLoad.isShowing()) {
            mDialogLoad.cancel();
        }
    }
}
