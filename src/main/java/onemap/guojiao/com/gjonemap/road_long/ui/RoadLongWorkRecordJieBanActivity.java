/*
 * Collects the closing details for one record: a reason as text or a voice recording, plus one to
 * nine photos, stored in a ModelRoadLongRecordOperation and sent with RxHttpTool.recordJieban. The
 * photo grid and this activity share dataList, whose last entry is meant to be an "add"
 * placeholder. Camera shots (through PhotoTool and onPhotoCallBack) and gallery picks (request
 * 1000 in onActivityResult) both take the placeholder off, append the new photos and put it back.
 * The voice dialog writes its result straight into recordOperation and swaps the record view for
 * the play view. onCreate must run initView before initData, because binding needs the layout to
 * be set.
 */
package onemap.guojiao.com.gjonemap.road_long.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import onemap.peldavio.com.gjonemap.Base.ActivityBase;
import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.road_long.adapter.RoadLondImgMoreAdapter;
import onemap.peldavio.com.gjonemap.road_long.model.ModelRoadLongRecordOperation;
import onemap.guojiao.com.gjonemap.road_long.tools.RxHttpTool;
import onemap.peldavio.com.gjonemap.tools.GlideImageLoader;
import onemap.peldavio.com.gjonemap.tools.PhotoTool;
import onemap.peldavio.com.gjonemap.view.VoiceRecorderView;
import onemap.guojiao.com.gjonemap.callback8.IntPairCallback;
import onemap.peldavio.com.gjonemap.callback2.ResultCallback;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.DateUtils;
import tools.guojiao.com.gjtools.DisplayUtils;
import tools.guojiao.com.gjtools.FileConstants;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.StatusBarTool;
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjtools.ToastUtils;
import tools.guojiao.com.gjui.view.dialog.ConfirmDialog;
import tools.guojiao.com.gjui.view.dialog.CustomDialog;

/**
 * @Descroption 问题结办
 */
public class RoadLongWorkRecordJieBanActivity extends ActivityBase implements IntPairCallback, PhotoTool.PhotoCallBack {
    /**
     * Typed reason; submit accepts an empty value only when a voice recording path is set.
     */
    @BindView(R.id.et_work_record_jieban_content)
    EditText et_work_record_jieban_content;
    @BindView(R.id.tv_voice_length)
    TextView tv_voice_length;
    @BindView(R.id.z_voice_record)
    LinearLayout z_voice_record;//录音
    @BindView(R.id.z_voice_play)
    LinearLayout z_voice_play;//录音播放
    @BindView(R.id.recyclerview_img)
    RecyclerView recyclerview_img;
    /**
     * Gathers everything that is submitted: wt_id and user_id from initData, the voice fields from
     * the recorder callback, and the reason and images JSON at submit time.
     */
    private ModelRoadLongRecordOperation recordOperation;
    private String recordId;
    /**
     * Photo entries as maps with "img_name" and "img_path"; the last entry is the placeholder
     * (name "add", empty path), so the photo count is size() - 1.
     */
    private List<Map<String, String>> dataList;
    private RoadLondImgMoreAdapter imageAdapter;
    /**
     * Camera helper; its captured file comes back through onPhotoCallBack, and its activity
     * results are forwarded from onActivityResult.
     */
    private PhotoTool photoTool;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView sets the content view before initData binds to it; in the other order
        // ButterKnife would find no views.
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initData() {
        ButterKnife.bind(this);
        Bundle b = this.getIntent().getExtras();
        // The "id" extra names the record being closed and becomes its wt_id.
        recordId = b.getString("id");
        recordOperation = new ModelRoadLongRecordOperation();
        recordOperation.setWt_id(recordId);
        recordOperation.setUser_id(SpUtils.getString(context, "user_id"));
        photoTool = new PhotoTool(context, this);
        dataList = new ArrayList<>();
        //列表最后一项为"添加"占位
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("img_name", "add");
        dataMap.put("img_path", "");
        dataList.add(dataMap);
        // Three photos per row.
        GridLayoutManager mLayoutManager = new GridLayoutManager(context, 3);
        recyclerview_img.setLayoutManager(mLayoutManager);
        // The adapter reads the same dataList instance, so edits made here appear after
        // notifyDataSetChanged; this activity is passed as its callback.
        imageAdapter = new RoadLondImgMoreAdapter(dataList, true, 1, this);
        imageAdapter.bindToRecyclerView(recyclerview_img);
    }

    private void initView() {
        StatusBarTool.setStatusBarColor(this, R.color.main_btn_color);
        StatusBarTool.setLightMode(this);
        setContentView(R.layout.activity_road_long_work_record_jieban);
        setTitleText("问题结办");
    }

    /**
     * The placeholder opens the photo dialog; any other tile opens the viewer at that position.
     * size() counts the placeholder, so 9 photos give size 10 > 9 and the warning.
     */
    @Override
    public void onItemClick(int type, int position) {
        if ("add".equals(dataList.get(position).get("img_name"))) {
            if (dataList.size() > 9) {
                ToastUtils.showWarning("照片不能超过9张");
                return;
            }
            showPhotoDialog();
        } else {
            List<Map<String, String>> thisImgList = new ArrayList<>();
            // Stops before the last entry so the viewer gets real paths only; positions still
            // match because the placeholder is last.
            for (int i = 0; i < dataList.size() - 1; i++) {
                thisImgList.add(dataList.get(i));
            }
            ArrayList<String> urllist = new ArrayList<>();
            for (int i = 0; i < thisImgList.size(); i++) {
                urllist.add(thisImgList.get(i).get("img_path"));
            }
            ImagePagerActivity.startActivity(this, new PictureConfig.Builder().setListData(urllist)
                    .setPosition(position)
                    .setDownloadPath(FileConstants.DOWNLOAD_PATH)
                    .setIsShowNumber(true)
                    .needDownload(true)
                    .setPlacrHolder(R.drawable.defaultpic_big)
                    .build());
        }
    }

    private void showPhotoDialog() {
        CustomDialog dialog = new CustomDialog(context);
        View view = View.inflate(context, R.layout.dialog_picture, null);
        TextView dialog_camera = view.findViewById(R.id.dialog_camera);
        dialog_camera.setOnClickListener(v -> {
            dialog.dismiss();
            photoTool.takePhoto(RoadLongWorkRecordJieBanActivity.this);
        });
        TextView dialog_photos = view.findViewById(R.id.dialog_photos);
        dialog_photos.setOnClickListener(v -> {
            dialog.dismiss();
            ImagePicker imagePicker = ImagePicker.getInstance();
            imagePicker.setImageLoader(new GlideImageLoader());
            imagePicker.setShowCamera(false);
            imagePicker.setCrop(false);
            // The placeholder makes size() one more than the photo count, so 3 photos give size 4
            // and a limit of 10 - 4 = 6, which keeps the total at 9.
            imagePicker.setSelectLimit(10 - dataList.size());  //剩余可选数量
            Intent intent = new Intent(context, ImageGridActivity.class);
            // Request code 1000 is the one onActivityResult checks for gallery picks.
            startActivityForResult(intent, 1000);
        });
        TextView dialog_cancel = view.findViewById(R.id.dialog_cancel);
        dialog_cancel.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Recording starts as soon as the dialog is built. The callback stores the name, path and
     * length, shows the formatted length, hides the record view and shows the play view. Cancel
     * calls stopRecording(false) and confirm calls stopRecording(true).
     */
    private void showVoiceDialog() {
        CustomDialog dialog = new CustomDialog(context);
        View view = View.inflate(context, R.layout.dialog_voice_recoder, null);
        VoiceRecorderView voiceRecoder = view.findViewById(R.id.voice_recorder);
        voiceRecoder.setVoiceRecorderCallback((voiceName, voicePath, recordLength) -> {
            recordOperation.setOver_voice_name(voiceName);
            recordOperation.setOver_voice_path(voicePath);
            recordOperation.setOver_voice_length(String.valueOf(recordLength));
            tv_voice_length.setText(DateUtils.formatDuration(recordOperation.getOver_voice_length()));
            z_voice_play.setVisibility(View.VISIBLE);
            z_voice_record.setVisibility(View.GONE);
        });
        voiceRecoder.startRecording();
        TextView dialog_record_cancel = view.findViewById(R.id.dialog_record_cancel);
        dialog_record_cancel.setOnClickListener(v -> {
            voiceRecoder.stopRecording(false);
            dialog.dismiss();
        });
        TextView dialog_record_sure = view.findViewById(R.id.dialog_record_sure);
        dialog_record_sure.setOnClickListener(v -> {
            voiceRecoder.stopRecording(true);
            dialog.dismiss();
        });
        // Tapping outside is disabled, so this covers a back-key cancel, which would otherwise
        // close the dialog without stopping the recorder.
        dialog.setOnCancelListener(d -> voiceRecoder.stopRecording(false));
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Asks before replacing an existing recording. Confirming opens a fresh voice dialog whose
     * callback overwrites the stored voice fields. The dialog is not cancelable, so only its two
     * buttons close it.
     */
    private void showReRecordDialog() {
        int height = 150;
        DisplayUtils.setDialogHeight(context, height);
        ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setTitle("温馨提示");
        dialog.setMessage("录音已存在，是否重新录制？");
        dialog.setSureText("重新录制");
        dialog.setSureListener(view -> {
            showVoiceDialog();
            dialog.dismiss();
        });
        dialog.setCancelText("取消");
        dialog.setCancelListener(view -> dialog.dismiss());
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Removes the entry at the given position and redraws the whole grid.
     */
    @Override
    public void onItemDelete(int type, int position) {
        dataList.remove(position);
        imageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results carrying ImagePicker's result code with request 1000 add gallery photos;
        // every other result code goes to photoTool for camera handling.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == 1000) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null && images.size() > 0) {
                    // Removing the placeholder first and adding it back after the loop keeps it
                    // last. For example, 2 photos plus 3 picked go from size 3 to size 6.
                    dataList.remove(dataList.size() - 1);
                    for (int i = 0; i < images.size(); i++) {
                        Map<String, String> dataMap = new HashMap<>();
                        dataMap.put("img_name", images.get(i).name);
                        dataMap.put("img_path", images.get(i).path);
                        dataList.add(dataMap);
                    }
                    Map<String, String> dataMap = new HashMap<>();
                    dataMap.put("img_name", "add");
                    dataMap.put("img_path", "");
                    dataList.add(dataMap);
                    imageAdapter.notifyDataSetChanged();
                }
            }
        } else {
            if (photoTool != null) {
                photoTool.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * finish and ll_back both close the screen. Submit needs either text or a voice path, and at
     * least one real photo (size > 1 because of the placeholder). It then stores the reason and
     * the photos as JSON and sends them.
     */
    @OnClick({R.id.finish, R.id.z_voice_record, R.id.z_voice_play, R.id.ll_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.finish:
                ActivityUtils.finishActivity(this);
                break;
            case R.id.ll_back:
                ActivityUtils.finishActivity(this);
                break;
            case R.id.tv_submit:
                String content = et_work_record_jieban_content.getText().toString();
                if (StringUtils.isEmpty(content) && StringUtils.isEmpty(recordOperation.getOver_voice_path())) {
                    ToastUtils.showWarning("请输入结办原因");
                    return;
                }
                if (dataList == null || dataList.size() <= 1) {
                    ToastUtils.showWarning("请拍摄照片");
                    return;
                }
                recordOperation.setOver_reason(content);
                if (dataList != null && dataList.size() > 1) {
                    List<Map<String, String>> imgList = new ArrayList<>();
                    for (int i = 0; i < dataList.size() - 1; i++) {
                        imgList.add(dataList.get(i));
                    }
                    Gson gson = new Gson();
                    // Serialises the photo maps, without the placeholder, as a JSON array of
                    // objects with "img_name" and "img_path" keys.
                    recordOperation.setOver_imgs(gson.toJson(imgList));
                }
                submitRecord();
                break;
            case R.id.z_voice_record:
                showVoiceDialog();
                break;
            case R.id.z_voice_play:
                // An existing recording triggers a confirmation before a new one; otherwise
                // recording starts directly.
                if (recordOperation != null && !StringUtils.isEmpty(recordOperation.getOver_voice_path())) {
                    showReRecordDialog();
                } else {
                    showVoiceDialog();
                }
                break;
        }
    }

    /**
     * On success the screen closes. On failure only a toast is shown, so the entered reason, voice
     * and photos stay in place for another submit.
     */
    private void submitRecord() {
        RxHttpTool.recordJieban(context, recordOperation, new ResultCallback() {
            @Override
            public void onSuccess(String s) {
                ToastUtils.showSuccess("操作成功");
                ActivityUtils.finishActivity(context);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showError("操作失败");
            }
        });
    }

    @Override
    public void onPhotoCallBack(File file) {
        // A null file leaves the list unchanged. The 9-photo cap is checked in onItemClick before
        // the photo dialog opens, not here.
        if (file != null) {
            // Same placeholder handling as the gallery path: remove it, append the camera file,
            // then re-append it.
            dataList.remove(dataList.size() - 1);
            Map<String, String> map = new HashMap<>();
            map.put("img_name", file.getName());
            map.put("img_path", file.getAbsolutePath());
            dataList.add(map);
            Map<String, String> dataMap = new HashMap<>();
            dataMap.put("img_name", "add");
            dataMap.put("img_path", "");
            dataList.add(dataMap);
            imageAdapter.notifyDataSetChanged();
        }
    }
}
