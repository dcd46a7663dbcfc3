/*
 * Edits one locally stored progress record, looked up by the "id" extra, through a form whose
 * changes collect in a separate working copy until saved. onCreate sets the layout, then loadData
 * binds the views, reads the row through greenDAO and copies its fields into detailCopy, and
 * refreshViews fills the widgets and wires listeners that write each edit back into that copy.
 * Saving validates the copy, serializes the photo list to JSON, gives the copy the original row's
 * id and updates that row; deleting assigns the same id and removes the row. The photo list always
 * ends with an "add" placeholder entry, which photo callbacks insert before and which save and
 * preview strip off. Stage options are fetched over HTTP for the chosen project type when the
 * stage label is tapped.
 */
package onemap.peldavio.com.gjonemap.engineering_supervise.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import onemap.peldavio.com.gjonemap.Base.ActivityBase;
import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.dao.ModelGcJdDao;
import onemap.peldavio.com.gjonemap.dialog.model.BaseModel;
import onemap.peldavio.com.gjonemap.dialog.ui.BaseSelectDialog;
import onemap.peldavio.com.gjonemap.engineering_supervise.adapter.EngineeringSuperviseImgAdapter;
import onemap.peldavio.com.gjonemap.engineering_supervise.model.ModelGcJd;
import onemap.peldavio.com.gjonemap.engineering_supervise.model.ModelGclxjd;
import onemap.peldavio.com.gjonemap.engineering_supervise.tools.RxHttpTool;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.peldavio.com.gjonemap.supervise.callback.SuperviseItemListener;
import onemap.peldavio.com.gjonemap.tools.PhotoTool;
import onemap.peldavio.com.gjonemap.view.VoiceRecorderView;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.DateUtils;
import tools.guojiao.com.gjtools.DisplayUtils;
import tools.guojiao.com.gjtools.FileConstants;
import tools.guojiao.com.gjtools.KeyboardUtils;
import tools.guojiao.com.gjtools.StatusBarTool;
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjtools.ToastUtils;
import tools.guojiao.com.gjui.view.dialog.ConfirmDialog;
import tools.guojiao.com.gjui.view.dialog.CustomDialog;

//编辑
public class EngineeringSuperviseMeJinduDetailEditActivity extends ActivityBase implements SuperviseItemListener, PhotoTool.PhotoCallBack {

    @BindView(R.id.tv_voice_length)
    TextView tv_voice_length;
    @BindView(R.id.tv_collect_time)
    TextView tv_collect_time;
    @BindView(R.id.tv_xz_name)
    TextView tv_xz_name;
    @BindView(R.id.tv_gclx)
    TextView tv_gclx;
    @BindView(R.id.tv_gcmc)
    TextView tv_gcmc;
    @BindView(R.id.tv_gcjd)
    TextView tv_gcjd;
    @BindView(R.id.et_patrol_submit_rate)
    TextView et_patrol_submit_rate;
    @BindView(R.id.seekbar_patrol_submit_rate)
    SeekBar seekbar_patrol_submit_rate;
    @BindView(R.id.et_patrol_submit_all_rate)
    TextView et_patrol_submit_all_rate;
    @BindView(R.id.seekbar_patrol_submit_all_rate)
    SeekBar seekbar_patrol_submit_all_rate;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.et_remark)
    EditText et_remark;
    @BindView(R.id.z_voice_play)
    LinearLayout z_voice_play;
    @BindView(R.id.z_voice_record)
    LinearLayout z_voice_record;
    @BindView(R.id.recyclerview_img)
    RecyclerView recyclerview_img;


    /**
     * Created in loadData; it starts photo capture in onSelect, receives forwarded activity
     * results, and the activity is passed to it as its PhotoCallBack.
     */
    private PhotoTool photoTool;
    /**
     * Value of the "id" extra, matched against the Id property to find the row being edited.
     */
    private String jdId;

    /**
     * Row as read from the database; after the copy in loadData only its id is used, by save and
     * delete.
     */
    private ModelGcJd originalJd;
    /**
     * Working copy edited by the form listeners; nothing reaches the database until the save
     * branch calls update.
     */
    ModelGcJd detailCopy;
    /**
     * Rebuilt on every stage lookup from the response, one entry per non-null stage, with the
     * numeric id turned into a string.
     */
    List<BaseModel> gclxOptions;

    private EngineeringSuperviseImgAdapter imgAdapter;
    /**
     * Each map has the keys img_name and img_path; the last entry is the placeholder with name
     * "add" and an empty path. The same list instance is handed to the adapter, so every change
     * here is followed by notifyDataSetChanged.
     */
    private List<Map<String, String>> imgItems;

    private void initView() {
        StatusBarTool.setStatusBarColor2(this, R.color.colorPrimary);
        StatusBarTool.applyStatusBarMode(this);
        setContentView(R.layout.activity_engineering_supervise_me_jindu_detail_edit);
        setTitleText("问题记录编辑");
    }

    private void loadData() {
        // Binding has to follow setContentView in initView, otherwise the @BindView fields have no
        // views to find.
        ButterKnife.bind(this);

        photoTool = new PhotoTool(instance, this);
        // Without extras the method stops here, detailCopy stays null and refreshViews is never
        // called, so the views keep their layout defaults.
        if (getIntent().getExtras() == null) {
            return;
        }
        jdId = getIntent().getExtras().getString("id");

        ModelGcJdDao modelGcJdDao = RxGreenDaoHelper.getDaoSession().getModelGcJdDao();
        // unique() expects at most one row with this id.
        originalJd = modelGcJdDao.queryBuilder()
                .where(ModelGcJdDao.Properties.Id.eq(jdId))
                .unique();

        // Field-by-field copy into a new entity so form edits land on a separate object while
        // originalJd keeps the values as read; the copy's id is left unset until save or delete.
        detailCopy = new ModelGcJd();
        detailCopy.setXz_id(originalJd.getXz_id());
        detailCopy.setXz_name(originalJd.getXz_name());
        detailCopy.setGclx(originalJd.getGclx());
        detailCopy.setGclx_name(originalJd.getGclx_name());
        detailCopy.setGcbh(originalJd.getGcbh());
        detailCopy.setGcmc(originalJd.getGcmc());
        detailCopy.setLxbm(originalJd.getLxbm());
        detailCopy.setLdbm(originalJd.getLdbm());
        detailCopy.setGcjd(originalJd.getGcjd());
        detailCopy.setGcjd_name(originalJd.getGcjd_name());
        detailCopy.setRate(originalJd.getRate());
        detailCopy.setAll_rate(originalJd.getAll_rate());
        detailCopy.setContent(originalJd.getContent());
        detailCopy.setRemark(originalJd.getRemark());
        detailCopy.setVoice_name(originalJd.getVoice_name());
        detailCopy.setVoice_path(originalJd.getVoice_path());
        detailCopy.setVoice_length(originalJd.getVoice_length());
        detailCopy.setImgs(originalJd.getImgs());
        detailCopy.setUser_id(originalJd.getUser_id());
        detailCopy.setCreate_time(originalJd.getCreate_time());
        detailCopy.setStatus(originalJd.getStatus());

        refreshViews();
    }

    private void refreshViews() {
        // Each text field below is set only when its value is non-empty, so layout placeholder
        // text stays for missing values.
        if (detailCopy == null) {
            return;
        }

        if (!StringUtils.isEmpty(detailCopy.getCreate_time())) {
            String dateStr = DateUtils.formatDate(detailCopy.getCreate_time(), "yyyy-MM-dd");
            tv_collect_time.setText(dateStr);
        }
        if (!StringUtils.isEmpty(detailCopy.getXz_name())) {
            tv_xz_name.setText(detailCopy.getXz_name());
        }

        if (!StringUtils.isEmpty(detailCopy.getGclx_name())) {
            tv_gclx.setText(detailCopy.getGclx_name());
        }

        if (!StringUtils.isEmpty(detailCopy.getGcmc())) {
            tv_gcmc.setText(detailCopy.getGcmc());
        }

        if (!StringUtils.isEmpty(detailCopy.getGcjd_name())) {
            tv_gcjd.setText(detailCopy.getGcjd_name());
        }

        // Stages are fetched for the copy's project type, so without a type the tap only warns.
        tv_gcjd.setOnClickListener(v -> {
            if (StringUtils.isEmpty(detailCopy.getGclx())) {
                ToastUtils.showWarning("请先选择工程类型");
                return;
            }
            loadGclxOptions();
        });

        //阶段进度百分比
        et_patrol_submit_rate.setText(detailCopy.getRate());
        // The watcher is added after the initial setText, so filling the field does not run it.
        // Each change parses the whole text: "85" stores rate "85" and moves the bar to 85, while
        // "120" only warns and leaves the copy unchanged.
        et_patrol_submit_rate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtils.isEmpty(s.toString())) {
                    int num = Integer.parseInt(s.toString());
                    if (num > 100) {
                        ToastUtils.showWarning("请输入正确的百分比");
                        return;
                    }
                    detailCopy.setRate(s.toString());
                    seekbar_patrol_submit_rate.setProgress(Integer.parseInt(s.toString()));
                }
            }
        });
        // Set before the listener is attached, so this first setProgress does not write back into
        // the text field.
        seekbar_patrol_submit_rate.setProgress(Integer.parseInt(detailCopy.getRate()));
        seekbar_patrol_submit_rate.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Dragging rewrites the text, which re-enters the watcher above; its setProgress
                // with the same value does not notify again, so the cycle ends there.
                et_patrol_submit_rate.setText(String.valueOf(progress));
                detailCopy.setRate(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        //总进度百分比
        et_patrol_submit_all_rate.setText(detailCopy.getAll_rate());
        // Same scheme as the stage rate, applied to all_rate: values above 100 warn and are not
        // stored, valid ones move the second bar.
        et_patrol_submit_all_rate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtils.isEmpty(s.toString())) {
                    int num = Integer.parseInt(s.toString());
                    if (num > 100) {
                        ToastUtils.showWarning("请输入正确的百分比");
                        return;
                    }
                    detailCopy.setAll_rate(s.toString());
                    seekbar_patrol_submit_all_rate.setProgress(Integer.parseInt(s.toString()));
                }
            }
        });
        // Initialized from the stored total before its listener is attached, as with the stage
        // bar.
        seekbar_patrol_submit_all_rate.setProgress(Integer.parseInt(detailCopy.getAll_rate()));
        seekbar_patrol_submit_all_rate.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Keeps the text field and detailCopy's all_rate in step with the bar while it is
                // dragged.
                et_patrol_submit_all_rate.setText(String.valueOf(progress));
                detailCopy.setAll_rate(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        //问题描述
        if (!StringUtils.isEmpty(detailCopy.getContent())) {
            et_content.setText(detailCopy.getContent());
        }

        //备注
        if (!StringUtils.isEmpty(detailCopy.getRemark())) {
            et_remark.setText(detailCopy.getRemark());
        }

        //录音
        if (!StringUtils.isEmpty(detailCopy.getVoice_path())) {
            // A stored path means a recording exists: its length is formatted for display and the
            // play row replaces the record row.
            String time = DateUtils.formatDuration(detailCopy.getVoice_length());
            tv_voice_length.setText(time);

            z_voice_play.setVisibility(View.VISIBLE);
            z_voice_record.setVisibility(View.GONE);
        } else {
            // With no recording only the record row is shown.
            z_voice_play.setVisibility(View.GONE);
            z_voice_record.setVisibility(View.VISIBLE);
        }

        //图片
        if (!StringUtils.isEmpty(detailCopy.getImgs())) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<Map<String, String>>>() {
            }.getType();
            // Gson can return null here, for example for a JSON null, so that case becomes an
            // empty list.
            imgItems = gson.fromJson(detailCopy.getImgs(), type);
            if (imgItems == null) {
                imgItems = new ArrayList<>();
            }
            // Both branches append the placeholder, so the grid always ends with an add tile even
            // when there are no photos.
            Map<String, String> map = new HashMap<>();
            map.put("img_name", "add");
            map.put("img_path", "");
            imgItems.add(map);
        } else {
            imgItems = new ArrayList<>();

            Map<String, String> map = new HashMap<>();
            map.put("img_name", "add");
            map.put("img_path", "");
            imgItems.add(map);
        }
        // Photos are shown three per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(instance, 3);
        recyclerview_img.setLayoutManager(gridLayoutManager);
        // The activity is passed as the SuperviseItemListener, so selection and deletion come back
        // through onSelect and onDelete.
        imgAdapter = new EngineeringSuperviseImgAdapter(imgItems, true, this);
        imgAdapter.bindToRecyclerView(recyclerview_img);
    }

    /**
     * 加载工程类型阶段数据并且弹出对话框
     */
    private void loadGclxOptions() {
        // The response is read as data.list, a JSON array string that Gson turns into stage
        // models; an empty or null list only shows a warning and no dialog opens.
        RxHttpTool.getGclxjdList(instance, detailCopy.getGclx(), s -> {
            try {
                JSONObject jsonObject = new JSONObject(s);
                JSONObject data = jsonObject.getJSONObject("data");
                String list = data.getString("list");

                Gson gson = new Gson();
                List<ModelGclxjd> gclxjdList = gson.fromJson(list, new ModelGclxjdListTypeToken(this).getType());

                if (gclxjdList == null || gclxjdList.size() <= 0) {
                    ToastUtils.showWarning("暂无数据");
                    return;
                }

                // Null stages are skipped, and each option pairs the stage id as text with its
                // name.
                gclxOptions = new ArrayList<>();
                for (int i = 0; i < gclxjdList.size(); i++) {
                    if (gclxjdList.get(i) != null) {
                        gclxOptions.add(new BaseModel(String.valueOf(gclxjdList.get(i).getId()), gclxjdList.get(i).getName()));
                    }
                }
                BaseSelectDialog dialog = new BaseSelectDialog();
                GcjdSelectListener generalSelectListener = new GcjdSelectListener(this, dialog);
                dialog.setSelectCallback(generalSelectListener);
                // The dialog is tagged with its class's simple name in the support fragment
                // manager.
                dialog.show(instance.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());

            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    @OnClick({R.id.z_back, R.id.delete, R.id.z_save, R.id.z_voice_play, R.id.z_voice_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.z_back:
                // The keyboard is hidden before finishing so it does not stay up over the previous
                // screen.
                KeyboardUtils.hideSoftInput(instance);
                ActivityUtils.finishActivity(instance);
                break;

            case R.id.tv_delete://删除
                showDeleteDialog();
                break;

            case R.id.tv_save://保存
                // The two texts are written into the copy before any check, so a failed validation
                // still keeps what was typed.
                String content = et_content.getText().toString();
                String remark = et_remark.getText().toString();

                detailCopy.setContent(content);
                detailCopy.setRemark(remark);

                // Checks run in a fixed order and stop at the first failure: project code, stage,
                // stage rate, total rate, then description. A rate of "0" counts as not chosen, so
                // a bar left at zero blocks saving.
                if (StringUtils.isEmpty(detailCopy.getGcbh())) {
                    ToastUtils.showWarning("请选择工程名称");
                    return;
                }

                if (StringUtils.isEmpty(detailCopy.getGcjd())) {
                    ToastUtils.showWarning("请选择工程阶段");
                    return;
                }

                if (StringUtils.isEmpty(detailCopy.getRate()) || "0".equals(detailCopy.getRate())) {
                    ToastUtils.showWarning("请选择阶段进度");
                    return;
                }

                if (StringUtils.isEmpty(detailCopy.getAll_rate()) || "0".equals(detailCopy.getAll_rate())) {
                    ToastUtils.showWarning("请选择总工程进度");
                    return;
                }

                if (StringUtils.isEmpty(content)) {
                    ToastUtils.showWarning("请输入进度描述");
                    return;
                }

                //图片处理
                List<Map<String, String>> data = new ArrayList<>();
                for (int i = 0; i < imgItems.size() - 1; i++) {
                    data.add(imgItems.get(i));
                }
                Gson gson = new Gson();
                String jsonStr = gson.toJson(data);
                detailCopy.setImgs(jsonStr);

                // The copy was built without an id; taking the original row's id makes update
                // write over that row.
                detailCopy.setId(originalJd.getId());
                ModelGcJdDao modelGcJdDao = RxGreenDaoHelper.getDaoSession().getModelGcJdDao();
                modelGcJdDao.update(detailCopy);

                // The screen stays open after saving.
                ToastUtils.showSuccess("保存成功");
                break;

            case R.id.z_voice_play:
                // When checkPermissions returns false, the click does nothing more.
                if (!VoiceRecorderView.checkPermissions(instance)) {
                    return;
                }

                // Tapping the play row with a stored recording asks whether to re-record.
                if (!StringUtils.isEmpty(detailCopy.getVoice_path())) {
                    showReRecordDialog();
                } else {
                    showVoiceRecordDialog();
                }
                break;

            case R.id.z_voice_record://录制
                if (!VoiceRecorderView.checkPermissions(instance)) {
                    return;
                }
                showVoiceRecordDialog();
                break;
        }
    }

    private void showDeleteDialog() {
        ConfirmDialog confirmDialog = new ConfirmDialog(instance);
        confirmDialog.setTitleText("温馨提示");
        confirmDialog.setMessageText("确定删除该条数据吗？");
        confirmDialog.setCancelListener(v -> confirmDialog.dismiss());
        confirmDialog.setSureListener(v -> {
            confirmDialog.dismiss();

            // Delete works on the copy, so it gets the original id first; the screen closes right
            // after.
            detailCopy.setId(originalJd.getId());
            ModelGcJdDao modelGcJdDao = RxGreenDaoHelper.getDaoSession().getModelGcJdDao();
            modelGcJdDao.delete(detailCopy);

            ActivityUtils.finishActivity(instance);
        });
        // Not cancelable, so only the two buttons close the prompt.
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }

    /**
     * 录音
     */
    private void showVoiceRecordDialog() {
        // Recording starts as soon as the dialog is built. Cancel stops with false and send with
        // true, and the dialog then closes.
        CustomDialog dialog = new CustomDialog(instance);
        View rlRoot = View.inflate(instance, R.layout.voice_audio_dialog, null);
        VoiceRecorderView voice = (VoiceRecorderView) rlRoot.findViewById(R.id.time_tv);
        // The callback stores name, path and length (as text) on the copy and swaps the record row
        // for the play row, as refreshViews does for a saved recording.
        voice.setVoiceRecorderCallback((voice_name, voice_path, voice_length) -> {
            detailCopy.setVoice_name(voice_name);
            detailCopy.setVoice_path(voice_path);
            detailCopy.setVoice_length(String.valueOf(voice_length));

            String time = DateUtils.formatDuration(detailCopy.getVoice_length());
            tv_voice_length.setText(time);

            z_voice_play.setVisibility(View.VISIBLE);
            z_voice_record.setVisibility(View.GONE);
        });
        voice.startRecording();
        ((TextView) rlRoot.findViewById(R.id.cancel)).setOnClickListener(v -> {
            voice.stopRecording(false);
            dialog.dismiss();
        });
        ((TextView) rlRoot.findViewById(R.id.send)).setOnClickListener(v -> {
            voice.stopRecording(true);
            dialog.dismiss();
        });
        dialog.setContentView(rlRoot);
        // Closing the dialog with back stops the recorder just as the cancel button does; outside
        // touches cannot close it.
        dialog.setOnCancelListener(d -> voice.stopRecording(false));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void showReRecordDialog() {
        // The returned pixel value is not used.
        DisplayUtils.dp2px(instance, 150);

        ConfirmDialog confirmDialog = new ConfirmDialog(instance);
        confirmDialog.setTitleText("温馨提示");
        confirmDialog.setMessageText("录音已存在，是否重新录制？");
        confirmDialog.setSureText("重新录制");
        confirmDialog.setSureListener(v -> {
            // Confirming opens a new recording dialog, whose result overwrites the stored voice
            // fields on the copy.
            showVoiceRecordDialog();
            confirmDialog.dismiss();
        });
        confirmDialog.setCancelText("取消");
        confirmDialog.setCancelListener(v -> confirmDialog.dismiss());
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initView must run first, because loadData binds views from the layout it sets.
        initView();
        loadData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results go to photoTool, the same instance that starts capture in onSelect.
        if (photoTool != null) {
            photoTool.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 照片回调
     */
    @Override
    public void onPhotoCallBack(File file) {
        // A null file is ignored. Otherwise the placeholder is removed, the photo appended and the
        // placeholder re-added, so [a, add] becomes [a, b, add].
        if (file != null) {
            imgItems.remove(imgItems.size() - 1);

            Map<String, String> map = new HashMap<>();
            map.put("img_name", file.getName());
            map.put("img_path", file.getAbsolutePath());
            imgItems.add(map);

            Map<String, String> addImg = new HashMap<>();
            addImg.put("img_name", "add");
            addImg.put("img_path", "");
            imgItems.add(addImg);

            imgAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDelete(int position) {
        // The entry at the given position is removed and the whole grid is redrawn.
        imgItems.remove(position);
        imgAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSelect(int position) {
        // The add tile is recognized by its img_name. With nine photos the list holds ten entries,
        // so size > 9 warns; with eight it holds nine and one more capture is allowed.
        if ("add".equals(imgItems.get(position).get("img_name"))) {
            // the list also holds the trailing "add" placeholder
            if (imgItems.size() > 9) {
                ToastUtils.showWarning("照片不能超过9张");
                return;
            }

            photoTool.takePhoto(this);
        } else {
            // The preview gets only photo paths, with the placeholder dropped. Photos sit before
            // the placeholder, so the tapped position is their index in this list too: tapping the
            // second tile opens path 1.
            List<Map<String, String>> data = new ArrayList<>();
            for (int i = 0; i < imgItems.size() - 1; i++) {
                data.add(imgItems.get(i));
            }

            ArrayList<String> pictureData = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                pictureData.add(data.get(i).get("img_path"));
            }

            ImagePagerActivity.startActivity(this, new PictureConfig.Builder()
                    .setListData(pictureData)
                    .setPosition(position)
                    .setDownloadPath(FileConstants.downloadDir)
                    .setIsShowNumber(true)
                    .needDownload(true)
                    .setPlacrHolder(R.mipmap.icon_picture_default_pic)
                    .build());
        }
    }
}
