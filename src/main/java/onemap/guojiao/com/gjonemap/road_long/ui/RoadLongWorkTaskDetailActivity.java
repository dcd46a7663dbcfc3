package onemap.guojiao.com.gjonemap.road_long.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import onemap.peldavio.com.gjonemap.Base.ActivityBase;
import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.callback8.ErrorCallback;
import onemap.guojiao.com.gjonemap.callback8.IntPairCallback;
import onemap.peldavio.com.gjonemap.model.ModelUser;
import onemap.guojiao.com.gjonemap.road_long.adapter.RoadLondImgMoreAdapter;
import onemap.peldavio.com.gjonemap.road_long.model.ModelRoadLongRecord;
import onemap.guojiao.com.gjonemap.road_long.model.ModelRoadLongTask;
import onemap.guojiao.com.gjonemap.road_long.model.ModelRoadLongTaskOperation;
import onemap.guojiao.com.gjonemap.road_long.tools.RxHttpTool;
import onemap.peldavio.com.gjonemap.tools.BannerGlideImageLoader;
import onemap.peldavio.com.gjonemap.tools.RxDialogTool;
import onemap.peldavio.com.gjonemap.view.VoicePlayerViewNew;
import onemap.peldavio.com.gjonemap.view.VoiceRecorderViewNew;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.DateUtils;
import tools.guojiao.com.gjtools.FileConstants;
import tools.guojiao.com.gjtools.KeyboardUtils;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.StatusBarTool;
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjtools.ToastUtils;
import tools.guojiao.com.gjui.view.dialog.CustomDialog;

/**
 * 路长制 任务(交办单) 详情: the road-long twin of maintain's MaintainWorkTaskDetailActivity. It loads
 * the task named by the "id" extra on every resume, shows the problem record, the refusal, the
 * completion and the failed audit, and offers the actions of the task's state: 交办 and 完工反馈
 * (their screens RoadLongWorkTaskAssignedActivity and RoadLongWorkTaskFeedbackActivity), 拒收, 接办,
 * 催督, 退回, 审核通过 and 审核不通过.
 */
public class RoadLongWorkTaskDetailActivity extends ActivityBase implements IntPairCallback {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_collect_time)
    TextView tv_collect_time;
    @BindView(R.id.tv_position)
    TextView tv_position;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.tv_xz_name)
    TextView tv_xz_name;
    @BindView(R.id.tv_level_type)
    TextView tv_level_type;
    @BindView(R.id.tv_jbdw_name)
    TextView tv_jbdw_name;
    @BindView(R.id.tv_ldbm)
    TextView tv_ldbm;
    @BindView(R.id.tv_zhwz)
    TextView tv_zhwz;
    @BindView(R.id.tv_done_time)
    TextView tv_done_time;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.z_voice_play)
    LinearLayout z_voice_play;
    @BindView(R.id.iv_voice_play)
    ImageView iv_voice_play;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.z_refuse_all)
    LinearLayout z_refuse_all;
    @BindView(R.id.tv_refuse_reason)
    TextView tv_refuse_reason;
    @BindView(R.id.tv_refuse_dw)
    TextView tv_refuse_dw;
    @BindView(R.id.tv_refuse_time)
    TextView tv_refuse_time;
    @BindView(R.id.z_refuse_voice_play)
    LinearLayout z_refuse_voice_play;
    @BindView(R.id.iv_refuse_voice_play)
    ImageView iv_refuse_voice_play;
    @BindView(R.id.z_done_all)
    LinearLayout z_done_all;
    @BindView(R.id.z_done_content)
    LinearLayout z_done_content;
    @BindView(R.id.z_done_img)
    LinearLayout z_done_img;
    @BindView(R.id.tv_done_dw)
    TextView tv_done_dw;
    @BindView(R.id.tv_dw_done_time)
    TextView tv_dw_done_time;
    @BindView(R.id.tv_done_content)
    TextView tv_done_content;
    @BindView(R.id.z_done_voice_play)
    LinearLayout z_done_voice_play;
    @BindView(R.id.iv_done_voice_play)
    ImageView iv_done_voice_play;
    @BindView(R.id.recyclerview_done_img)
    RecyclerView recyclerview_done_img;
    @BindView(R.id.z_done_refuser_all)
    LinearLayout z_done_refuser_all;
    @BindView(R.id.z_done_refuser_content)
    LinearLayout z_done_refuser_content;
    @BindView(R.id.tv_done_refuser_dw)
    TextView tv_done_refuser_dw;
    @BindView(R.id.tv_done_refuser_time)
    TextView tv_done_refuser_time;
    @BindView(R.id.tv_done_refuser_content)
    TextView tv_done_refuser_content;
    @BindView(R.id.z_done_refuser_voice_play)
    LinearLayout z_done_refuser_voice_play;
    @BindView(R.id.iv_done_refuser_voice_play)
    ImageView iv_done_refuser_voice_play;
    @BindView(R.id.z_work_task_detail_detail_action)
    LinearLayout z_work_task_detail_detail_action;
    @BindView(R.id.z_work_task_detail_already_accept)
    LinearLayout z_work_task_detail_already_accept;
    @BindView(R.id.z_work_task_detail_already_refuse)
    LinearLayout z_work_task_detail_already_refuse;
    @BindView(R.id.z_work_task_detail_done)
    LinearLayout z_work_task_detail_done;
    @BindView(R.id.z_work_task_detail_done_failed)
    LinearLayout z_work_task_detail_done_failed;
    @BindView(R.id.z_work_task_detail_new_accept)
    LinearLayout z_work_task_detail_new_accept;

    private String taskId;
    private ModelRoadLongTask task;
    private ModelUser user;

    private List<Map<String, String>> bannerImgList;
    private List<Map<String, String>> doneImgList;

    // 拒收 / 审核不通过 dialog
    private CustomDialog reasonDialog;
    private VoiceRecorderViewNew voiceRecorder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_road_long_work_task_detail);
        StatusBarTool.setStatusBarColor2(this, R.color.white);
        StatusBarTool.applyStatusBarMode(this);

        ButterKnife.bind(this);

        String strUser = SpUtils.getString(instance, "user");
        if (!StringUtils.isEmpty(strUser)) {
            user = new Gson().fromJson(strUser, new TypeToken<ModelUser>() {
            }.getType());
        }
        taskId = getIntent().getExtras().getString("id");
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadTaskDetail();
    }

    private void loadTaskDetail() {
        RxHttpTool.getTaskDetail(instance, taskId, new ErrorCallback() {
            @Override
            public void onMessage(String msg) {
                try {
                    String data = new JSONObject(msg).getString("data");
                    task = new Gson().fromJson(data, new TypeToken<ModelRoadLongTask>() {
                    }.getType());
                    showTask();
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.error("任务详情加载失败");
                }
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    private void showTask() {
        if (null == task || null == task.getWtjl() || null == task.getOperationjl()) {
            return;
        }
        ModelRoadLongRecord record = task.getWtjl();
        ModelRoadLongTaskOperation operation = task.getOperationjl();
        String status = operation.getStatus();

        if (null != record.getXz()) {
            tv_xz_name.setText(record.getXz().getArea_name());
        }
        if (!StringUtils.isEmpty(record.getLevel_type())) {
            tv_level_type.setText(record.getLevel_type());
        }
        if (null != operation.getJiebdw()) {
            tv_jbdw_name.setText(operation.getJiebdw().getJbdw_name());
        }
        if (!StringUtils.isEmpty(record.getCollection_time())) {
            tv_collect_time.setText(DateUtils.formatDate(record.getCollection_time(), "yyyy-MM-dd HH:mm"));
        }
        if (!StringUtils.isEmpty(task.getDone_time())) {
            tv_done_time.setText(DateUtils.formatDate(task.getDone_time(), "yyyy-MM-dd HH:mm"));
        }
        if (!StringUtils.isEmpty(record.getLdbm())) {
            tv_ldbm.setText(record.getLdbm());
        }
        if (!StringUtils.isEmpty(record.getZh_wz())) {
            tv_zhwz.setText(record.getZh_wz());
        }
        if (!StringUtils.isEmpty(record.getContent())) {
            tv_content.setText(record.getContent());
        }
        if (!StringUtils.isEmpty(operation.getRemark())) {
            tv_remark.setText(operation.getRemark());
        }
        z_voice_play.setVisibility(StringUtils.isEmpty(record.getVoice_path()) ? View.GONE : View.VISIBLE);
        showBanner(record.getImgs());

        // 拒收原因
        if (!StringUtils.isEmpty(operation.getRefuse_reason())) {
            tv_refuse_reason.setText(operation.getRefuse_reason());
        }
        z_refuse_voice_play.setVisibility(StringUtils.isEmpty(operation.getRefuse_voice_path()) ? View.GONE : View.VISIBLE);
        if ("4".equals(status) && null != operation.getJiebdw()) {
            tv_refuse_dw.setText(operation.getJiebdw().getJbdw_name());
            tv_refuse_time.setText(DateUtils.formatDate(operation.getUpdate_time(), "yyyy-MM-dd HH:mm"));
        }

        // 完成情况
        if (!StringUtils.isEmpty(operation.getDone_content())) {
            tv_done_content.setText(operation.getDone_content());
        }
        z_done_voice_play.setVisibility(StringUtils.isEmpty(operation.getDone_voice_path()) ? View.GONE : View.VISIBLE);
        if (!StringUtils.isEmpty(operation.getDone_imgs())) {
            doneImgList = new Gson().fromJson(operation.getDone_imgs(), new TypeToken<List<Map<String, String>>>() {
            }.getType());
            recyclerview_done_img.setLayoutManager(new LinearLayoutManager(instance, LinearLayoutManager.HORIZONTAL, false));
            new RoadLondImgMoreAdapter(doneImgList, false, 2, this).bindToRecyclerView(recyclerview_done_img);
            z_done_img.setVisibility(View.VISIBLE);
        } else {
            z_done_img.setVisibility(View.GONE);
        }
        if (("5".equals(status) || "6".equals(status) || "8".equals(status)) && null != operation.getJiebdw()) {
            tv_done_dw.setText(operation.getJiebdw().getJbdw_name());
            if (!StringUtils.isEmpty(task.getDoneTime())) {
                tv_dw_done_time.setText(DateUtils.formatDate(task.getDoneTime(), "yyyy-MM-dd HH:mm"));
            }
        }

        // 完工未通过原因
        if (!StringUtils.isEmpty(operation.getDone_refuse_reason())) {
            tv_done_refuser_content.setText(operation.getDone_refuse_reason());
        }
        z_done_refuser_voice_play.setVisibility(StringUtils.isEmpty(operation.getDone_refuse_voice_path()) ? View.GONE : View.VISIBLE);
        if ("8".equals(status) && null != operation.getJiaobdw()) {
            tv_done_refuser_dw.setText(operation.getJiaobdw().getJbdw_name());
            tv_done_refuser_time.setText(DateUtils.formatDate(operation.getUpdate_time(), "yyyy-MM-dd HH:mm"));
        }

        z_refuse_all.setVisibility("4".equals(status) ? View.VISIBLE : View.GONE);
        z_done_all.setVisibility("5".equals(status) || "6".equals(status) || "8".equals(status) ? View.VISIBLE : View.GONE);
        z_done_refuser_all.setVisibility("8".equals(status) ? View.VISIBLE : View.GONE);

        // 操作按钮: the receiving side (same rule as the task list's status wording) handles the
        // task, the sending side follows it up
        z_work_task_detail_detail_action.setVisibility(View.GONE);
        z_work_task_detail_already_accept.setVisibility(View.GONE);
        z_work_task_detail_already_refuse.setVisibility(View.GONE);
        z_work_task_detail_done.setVisibility(View.GONE);
        z_work_task_detail_done_failed.setVisibility(View.GONE);

        boolean receiving;
        if (operation.getJiaobdw_id().equals(operation.getJbdw_id())) {
            receiving = (user.getUser_id().equals(operation.getUser_id()) && ("3".equals(status) || "4".equals(status) || "5".equals(status)))
                    || (user.getUser_id().equals(operation.getJbdw_user_id()) && ("7".equals(status) || "8".equals(status)));
        } else {
            receiving = user.getLzjbdw().getId().equals(operation.getJbdw_id());
        }
        if (receiving) {
            if ("1".equals(status) || "7".equals(status)) {
                z_work_task_detail_detail_action.setVisibility(View.VISIBLE);
            } else if ("3".equals(status) || "8".equals(status)) {
                z_work_task_detail_done_failed.setVisibility(View.VISIBLE);
            }
        } else {
            if ("3".equals(status)) {
                z_work_task_detail_already_accept.setVisibility(View.VISIBLE);
            } else if ("4".equals(status)) {
                z_work_task_detail_already_refuse.setVisibility(View.VISIBLE);
            } else if ("5".equals(status)) {
                z_work_task_detail_done.setVisibility(View.VISIBLE);
            }
        }
        // 村级 has no lower unit to hand the task to
        z_work_task_detail_new_accept.setVisibility("5".equals(user.getArea_level()) ? View.GONE : View.VISIBLE);
    }

    private void showBanner(String imgs) {
        if (StringUtils.isEmpty(imgs)) {
            banner.setVisibility(View.GONE);
            return;
        }
        bannerImgList = new Gson().fromJson(imgs, new TypeToken<List<Map<String, String>>>() {
        }.getType());
        List<String> paths = new ArrayList<>();
        for (Map<String, String> item : bannerImgList) {
            paths.add(item.get("img_path"));
        }
        banner.setBannerStyle(0);
        banner.setImageLoader(new BannerGlideImageLoader());
        banner.setImages(paths);
        banner.isAutoPlay(true);
        banner.setDelayTime(2000);
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    position = bannerImgList.size();
                }
                if (position > bannerImgList.size()) {
                    position = 1;
                }
                tv_position.setText(String.valueOf(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        banner.setOnBannerListener(position -> onItemClick(1, position));
        tv_total.setText(String.valueOf(bannerImgList.size()));
        banner.start();
    }

    @OnClick({R.id.iv_voice_play, R.id.iv_refuse_voice_play, R.id.iv_done_voice_play, R.id.iv_done_refuser_voice_play,
            R.id.z_work_task_detail_new_accept, R.id.iv_back, R.id.z_work_task_detail_new_refuse, R.id.z_work_task_detail_accept,
            R.id.z_work_task_detail_refuse_success, R.id.z_work_task_detail_refuse_failed, R.id.z_work_task_detail_refuse_cd,
            R.id.z_work_task_detail_refuse_cd_refuse, R.id.z_work_task_detail_cd_done, R.id.z_work_task_detail_done_success,
            R.id.z_work_task_detail_done_fail})
    public void onViewClicked(View view) {
        if (R.id.iv_back == view.getId()) {
            ActivityUtils.finishActivity(this);
            return;
        }
        if (null == task) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_voice_play:
                RxDialogTool.showVoicePlayDialog(instance, task.getWtjl().getVoice_path());
                break;
            case R.id.iv_refuse_voice_play:
                RxDialogTool.showVoicePlayDialog(instance, task.getOperationjl().getRefuse_voice_path());
                break;
            case R.id.iv_done_voice_play:
                RxDialogTool.showVoicePlayDialog(instance, task.getOperationjl().getDone_voice_path());
                break;
            case R.id.iv_done_refuser_voice_play:
                RxDialogTool.showVoicePlayDialog(instance, task.getOperationjl().getDone_refuse_voice_path());
                break;
            case R.id.z_work_task_detail_new_accept://交办
            case R.id.z_work_task_detail_refuse_success://拒收后重新交办
                openTaskScreen(RoadLongWorkTaskAssignedActivity.class);
                break;
            case R.id.z_work_task_detail_accept://接办
                RxHttpTool.taskAccept(instance, taskId, reloadAfter("任务已接办"));
                break;
            case R.id.z_work_task_detail_new_refuse://拒收
                showReasonDialog(1);
                break;
            case R.id.z_work_task_detail_refuse_cd://催督
                RxHttpTool.taskRemind(instance, taskId, reloadAfter("任务已提醒"));
                break;
            case R.id.z_work_task_detail_refuse_failed://退回
            case R.id.z_work_task_detail_refuse_cd_refuse:
                RxHttpTool.taskReturn(instance, taskId, reloadAfter("任务已退回"));
                break;
            case R.id.z_work_task_detail_cd_done://完工反馈
                openTaskScreen(RoadLongWorkTaskFeedbackActivity.class);
                break;
            case R.id.z_work_task_detail_done_success://审核通过
                RxHttpTool.taskDone(instance, taskId, reloadAfter("审核已通过"));
                break;
            case R.id.z_work_task_detail_done_fail://审核不通过
                showReasonDialog(2);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the message, closes any open dialog and reloads the task once an action went through.
     */
    private ErrorCallback reloadAfter(String message) {
        return new ErrorCallback() {
            @Override
            public void onMessage(String msg) {
                ToastUtils.success(message);
                if (null != reasonDialog) {
                    reasonDialog.dismiss();
                }
                loadTaskDetail();
            }

            @Override
            public void onError(String msg) {
                ToastUtils.error(msg);
            }
        };
    }

    //交办、完工反馈: their screens load the task by its id; the task reloads when this screen resumes
    private void openTaskScreen(Class<?> screen) {
        Bundle bundle = new Bundle();
        bundle.putString("id", taskId);
        ActivityUtils.startActivity(instance, screen, bundle);
    }

    /**
     * One form for the two written answers: 1 拒收 (reason), 2 审核不通过 (reason). Each takes a
     * voice note in place of the text.
     */
    private void showReasonDialog(int kind) {
        ModelRoadLongTask sendTask = new ModelRoadLongTask();
        String[] voice = new String[3];
        boolean[] voicePlaying = {false};

        reasonDialog = new CustomDialog(instance);
        View view = View.inflate(instance, R.layout.jieban_work_order_dialog, null);
        TextView tv_dialog_title = view.findViewById(R.id.tv_dialog_title);
        TextView tv_reason_title = view.findViewById(R.id.tv_reason_title);
        EditText et_reason = view.findViewById(R.id.et_reason);
        LinearLayout z_add_photo = view.findViewById(R.id.z_add_photo);
        RecyclerView recyclerview = view.findViewById(R.id.recyclerview);
        z_add_photo.setVisibility(View.GONE);
        recyclerview.setVisibility(View.GONE);
        LinearLayout z_voice = view.findViewById(R.id.z_voice);
        LinearLayout z_recording = view.findViewById(R.id.z_recording);
        LinearLayout z_play_record = view.findViewById(R.id.z_play_record);
        ImageView iv_voice_play = view.findViewById(R.id.iv_voice_play);
        VoicePlayerViewNew voicePlayer = view.findViewById(R.id.music_player_view);
        voiceRecorder = view.findViewById(R.id.voice_recorder_view);

        String title = 1 == kind ? "任务拒收" : "审核不通过";
        String reasonTitle = 1 == kind ? "拒收原因" : "未通过原因";
        tv_dialog_title.setText(title);
        tv_reason_title.setText(reasonTitle);
        et_reason.setHint("请输入" + reasonTitle);

        voiceRecorder.setVoiceRecorderCallback((voiceName, voicePath, voiceLength) -> {
            voice[0] = voiceName;
            voice[1] = voicePath;
            voice[2] = String.valueOf(voiceLength);
            voicePlayer.prepare(instance, voicePath);
        });
        voicePlayer.setMusicPlayerComplete(() -> {
            voicePlaying[0] = false;
            iv_voice_play.setImageDrawable(getResources().getDrawable(R.drawable.ic_play_circle));
            voicePlayer.reset();
        });
        view.findViewById(R.id.iv_start_record).setOnClickListener(v -> voiceRecorder.checkPermissions(this, () -> {
            z_voice.setVisibility(View.GONE);
            z_recording.setVisibility(View.VISIBLE);
            voiceRecorder.startRecording();
            et_reason.clearFocus();
        }));
        view.findViewById(R.id.iv_recording_done).setOnClickListener(v -> {
            voiceRecorder.stopRecording(true);
            z_recording.setVisibility(View.GONE);
            z_play_record.setVisibility(View.VISIBLE);
        });
        view.findViewById(R.id.iv_recording_cancel).setOnClickListener(v -> {
            voiceRecorder.stopRecording(false);
            z_recording.setVisibility(View.GONE);
            z_voice.setVisibility(View.VISIBLE);
        });
        iv_voice_play.setOnClickListener(v -> {
            if (voicePlaying[0]) {
                voicePlayer.pause();
                iv_voice_play.setImageDrawable(getResources().getDrawable(R.drawable.ic_play_circle));
            } else {
                voicePlayer.play();
                iv_voice_play.setImageDrawable(getResources().getDrawable(R.drawable.ic_pause_circle_filled));
            }
            voicePlaying[0] = !voicePlaying[0];
        });
        view.findViewById(R.id.iv_delete_voice).setOnClickListener(v -> {
            voice[0] = "";
            voice[1] = "";
            voice[2] = "";
            voicePlayer.stop();
            voicePlaying[0] = false;
            iv_voice_play.setImageDrawable(getResources().getDrawable(R.drawable.ic_play_circle));
            z_play_record.setVisibility(View.GONE);
            z_voice.setVisibility(View.VISIBLE);
        });

        view.findViewById(R.id.tv_jieban_submit).setOnClickListener(v -> {
            if (voiceRecorder.isRecording()) {
                ToastUtils.error("正在录音中，请保存录音后操作");
                return;
            }
            String reason = et_reason.getText().toString();
            if (StringUtils.isEmpty(reason) && StringUtils.isEmpty(voice[1])) {
                ToastUtils.show("请输入" + reasonTitle);
                return;
            }
            sendTask.setId(taskId);
            sendTask.setWt_id(task.getWt_id());
            sendTask.setUser_id(SpUtils.readString(instance, "user_id"));
            KeyboardUtils.hideKeyboard(instance);
            if (1 == kind) {
                sendTask.setRefuse_reason(reason);
                sendTask.setRefuse_voice_name(voice[0]);
                sendTask.setRefuse_voice_path(voice[1]);
                sendTask.setRefuse_voice_length(voice[2]);
                RxHttpTool.taskRefuse(instance, sendTask, reloadAfter("操作成功"));
            } else {
                sendTask.setDone_refuse_reason(reason);
                sendTask.setDone_refuse_voice_name(voice[0]);
                sendTask.setDone_refuse_voice_path(voice[1]);
                sendTask.setDone_refuse_voice_length(voice[2]);
                RxHttpTool.taskAuditRefuse(instance, sendTask, reloadAfter("操作成功"));
            }
        });
        view.findViewById(R.id.iv_jieban_close).setOnClickListener(v -> reasonDialog.dismiss());

        reasonDialog.setCanceledOnTouchOutside(false);
        reasonDialog.setOnDismissListener(dialogInterface -> {
            KeyboardUtils.hideKeyboard(instance);
            voicePlayer.stop();
            voiceRecorder.stopRecording(false);
        });
        reasonDialog.setContentView(view);
        reasonDialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (1002 == requestCode && voiceRecorder != null) {
            voiceRecorder.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onItemDelete(int type, int id) {
    }

    //查看图片: 1 问题图片, 2 完工图片
    @Override
    public void onItemClick(int type, int id) {
        List<Map<String, String>> source = 1 == type ? bannerImgList : doneImgList;
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < source.size(); i++) {
            list.add(source.get(i).get("img_path"));
        }
        PictureConfig config = new PictureConfig.Builder()
                .setListData(list)
                .setPosition(id)
                .setDownloadPath(FileConstants.downloadDir)
                .setIsShowNumber(true)
                .needDownload(true)
                .setPlacrHolder(R.drawable.ic_default_icon)
                .build();
        ImagePagerActivity.startActivity(this, config);
    }
}
