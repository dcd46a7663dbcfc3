/*
 * Loads one inspection-problem record from the local greenDAO store, using the "id" intent extra,
 * and copies its fields into a separate editable model. The form is filled from that copy. Edits
 * to the issue flag, rectification deadline, voice recording and photo grid change only editModel
 * and the views. Save validates the copy and writes it over the stored row under the original id,
 * while delete removes the row and closes the screen. The photo list is built and rebuilt so that
 * its last entry is an "add" placeholder, which the grid shows as the add-photo cell. Saving and
 * previewing both skip that last entry.
 */
package onemap.guojiao.com.gjonemap.engineering_supervise.ui;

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
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import onemap.peldavio.com.gjonemap.Base.ActivityBase;
import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.dao.ModelGcXjwtDao;
import onemap.peldavio.com.gjonemap.dialog.adapter.AdapterBaseSelect;
import onemap.peldavio.com.gjonemap.dialog.model.BaseModel;
import onemap.peldavio.com.gjonemap.dialog.ui.BaseSelectDialog;
import onemap.peldavio.com.gjonemap.engineering_supervise.adapter.EngineeringSuperviseImgAdapter;
import onemap.peldavio.com.gjonemap.engineering_supervise.model.ModelGcXjwt;
import onemap.peldavio.com.gjonemap.engineering_supervise.tools.YesNoOptions;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.peldavio.com.gjonemap.dialogcallback.listener.SingleSelectListener;
import onemap.peldavio.com.gjonemap.supervise.callback.SuperviseItemListener;
import onemap.peldavio.com.gjonemap.tools.PhotoTool;
import onemap.peldavio.com.gjonemap.view.VoiceRecorderView;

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
import tools.guojiao.com.gjui.view.dialog.DatePickerDialog2;

/**
 * 我的巡检 - 巡检记录编辑
 */
public class EngineeringSuperviseMeXjDetailEditActivity extends ActivityBase implements SuperviseItemListener, PhotoTool.PhotoCallBack {

    @BindView(R.id.tv_collect_time)
    TextView tv_collect_time; // 日期

    @BindView(R.id.tv_xz_name)
    TextView tv_xz_name; // 行政区

    @BindView(R.id.tv_gclx)
    TextView tv_gclx; // 工程类型

    @BindView(R.id.tv_gcmc)
    TextView tv_gcmc; // 工程名称

    @BindView(R.id.tv_isyesno)
    TextView tv_isyesno; // 是否有问题

    @BindView(R.id.z_yes)
    LinearLayout z_yes; // 有问题界面线性布局

    @BindView(R.id.tv_qixian)
    TextView tv_qixian; // 整改期限

    @BindView(R.id.et_wenti)
    EditText et_wenti; // 有问题描述

    @BindView(R.id.et_fangan)
    EditText et_fangan; // 整改方案

    @BindView(R.id.et_remark)
    EditText et_remark; // 备注

    @BindView(R.id.tv_voice_length)
    TextView tv_voice_length; // 录音长度

    @BindView(R.id.z_voice_record)
    LinearLayout z_voice_record; // 录音布局

    @BindView(R.id.z_voice_play)
    LinearLayout z_voice_play; // 播放布局

    @BindView(R.id.recyclerview_img)
    RecyclerView recyclerview_img; // 照片

    private EngineeringSuperviseImgAdapter imageAdapter; // 图片适配器
    /**
     * Photo entries as maps with the keys "img_name" and "img_path"; the trailing entry is the
     * placeholder whose name is "add" and whose path is empty.
     */
    private List<Map<String, String>> imageItems;
    private PhotoTool photoTool; // 照片工具类

    /**
     * The stored row as it was loaded; only its field values and its id are read, and it is never
     * modified or written back itself.
     */
    private ModelGcXjwt originModel; // 原始巡检模型数据
    /**
     * Holds every pending change; it gets the stored id only just before update or delete, so
     * nothing reaches the database until the user saves or deletes.
     */
    private ModelGcXjwt editModel; // 可编辑的巡检模型数据

    private String recordId; // 记录 id

    /**
     * Must run after initView, because ButterKnife.bind needs the content view that initView sets.
     */
    private void initData() {

        ButterKnife.bind(this);

        photoTool = new PhotoTool(instance, this);

        // Without extras no record is loaded and showData is never called, so the form keeps its
        // layout defaults.
        if (getIntent().getExtras() == null) {
            return;
        }

        recordId = getIntent().getExtras().getString("id");

        // greenDAO's unique() returns the single row whose Id matches, or null when there is none.
        originModel = RxGreenDaoHelper.getDaoSession().getModelGcXjwtDao().queryBuilder().where(ModelGcXjwtDao.Properties.Id.eq(recordId)).unique();

        //这个创建一个对象 然后一个一个赋值
        editModel = new ModelGcXjwt();
        // The copy gives edits their own object, so originModel keeps the loaded values. The id is
        // left unset here and is assigned at save or delete time.
        editModel.setXz_id(originModel.getXz_id());
        editModel.setXz_name(originModel.getXz_name());
        editModel.setGclx(originModel.getGclx());
        editModel.setGclx_name(originModel.getGclx_name());
        editModel.setGcbh(originModel.getGcbh());
        editModel.setGcmc(originModel.getGcmc());
        editModel.setLxbm(originModel.getLxbm());
        editModel.setLdbm(originModel.getLdbm());
        editModel.setLon(originModel.getLon());
        editModel.setLat(originModel.getLat());
        editModel.setWenti(originModel.getWenti());
        editModel.setFangan(originModel.getFangan());
        editModel.setRemark(originModel.getRemark());
        editModel.setQixian(originModel.getQixian());
        editModel.setVideo_name(originModel.getVideo_name());
        editModel.setVideo_path(originModel.getVideo_path());
        editModel.setVoice_name(originModel.getVoice_name());
        editModel.setVoice_path(originModel.getVoice_path());
        editModel.setVoice_length(originModel.getVoice_length());
        editModel.setImgs(originModel.getImgs());
        editModel.setIs_yesno(originModel.getIs_yesno());
        editModel.setUser_id(originModel.getUser_id());
        editModel.setCollection_time(originModel.getCollection_time());
        editModel.setStatus(originModel.getStatus());


        showData();

    }

    private void initView() {

        // 解决沉浸式
        StatusBarTool.setStatusBarColor2(this, 2131099765);
        // The content view is set here, before initData binds views, because the bound views live
        // in this layout.
        StatusBarTool.applyStatusBarMode(this);

        setContentView(R.layout.activity_engineering_supervise_me_xj_detail_edit);
        setTitleText("问题记录编辑");
    }

    /**
     * 显示数据
     */
    private void showData() {

        // Guards against a missing model; each field below is written only when non-empty,
        // otherwise the layout's default text stays.
        if (editModel == null) {
            return;
        }

        // 时间
        if (!StringUtils.isEmpty(editModel.getCollection_time())) {
            // The stored collection time is shown as a date only, in the form yyyy-MM-dd.
            String timeStr = DateUtils.formatTime(editModel.getCollection_time(), "yyyy-MM-dd");
            tv_collect_time.setText(timeStr);
        }

        // 行政区
        if (!StringUtils.isEmpty(editModel.getXz_name())) {
            tv_xz_name.setText(editModel.getXz_name());
        }

        // 工程类型名称
        if (!StringUtils.isEmpty(editModel.getGclx_name())) {
            tv_gclx.setText(editModel.getGclx_name());
        }

        // 工程名称
        if (!StringUtils.isEmpty(editModel.getGcmc())) {
            tv_gcmc.setText(editModel.getGcmc());
        }

        // 是否有问题
        if ("0".equals(editModel.getIs_yesno())) {
            // "0" hides the problem section and "1" shows it; any other value leaves both the
            // label and the section as the layout defines them.
            tv_isyesno.setText("无问题");
            z_yes.setVisibility(View.GONE);
        } else if ("1".equals(editModel.getIs_yesno())) {
            tv_isyesno.setText("有问题");
            z_yes.setVisibility(View.VISIBLE);
        }

        // 存在问题
        if (!StringUtils.isEmpty(editModel.getWenti())) {
            et_wenti.setText(editModel.getWenti());
        }

        // 整改方案
        if (!StringUtils.isEmpty(editModel.getFangan())) {
            et_fangan.setText(editModel.getFangan());
        }

        // 备注
        if (!StringUtils.isEmpty(editModel.getRemark())) {
            et_remark.setText(editModel.getRemark());
        }

        // 整改期限日期
        if (!StringUtils.isEmpty(editModel.getQixian())) {
            String qixianStr = DateUtils.formatTime(editModel.getQixian(), "yyyy-MM-dd");
            tv_qixian.setText(qixianStr);
        }

        // 选择整改期限
        tv_qixian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker offers years from the current year up to five years ahead.
                final DatePickerDialog2 datePicker = new DatePickerDialog2(instance, DateUtils.getCurrentYear(), DateUtils.getCurrentYear() + 5);

                datePicker.getSureView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The chosen date and today are both parsed with the same yyyy-MM-dd
                        // pattern, so the time of day drops out. Picking today passes; picking
                        // yesterday gives a smaller millisecond value and is rejected.
                        Date time1 = DateUtils.parseDate("yyyy-MM-dd", datePicker.getYear() + "-" + datePicker.getMonth() + "-" + datePicker.getDay());
                        Date time2 = DateUtils.parseDate("yyyy-MM-dd", DateUtils.getCurrentDate("yyyy-MM-dd"));
                        DateUtils.getCurrentDate("yyyy-MM-dd");


                        // 如果小于当前时间
                        if (time1.getTime() < time2.getTime()) {
                            ToastUtils.showError("时间不能小于当前时间");
                            return;
                        }

                        // The model gets DateUtils.formatDate's form of the date, while the label
                        // shows it with Chinese year, month and day markers.
                        editModel.setQixian(DateUtils.formatDate(time1));
                        tv_qixian.setText(datePicker.getYear() + "年" + datePicker.getMonth() + "月" + datePicker.getDay() + "日");
                        datePicker.dismiss();
                    }
                });

                datePicker.getCancelView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        datePicker.dismiss();
                    }
                });

                datePicker.setShowTime(false);

                // Not cancelable, so the dialog closes only through its sure or cancel button.
                datePicker.setCancelable(false);

                datePicker.show();

            }
        });

        // 录音
        if (!StringUtils.isEmpty(editModel.getVoice_path())) {
            // 调整录音长度的显示格式
            String timeLength = DateUtils.formatVoiceLength(editModel.getVoice_length());
            // The length is stored as a string, which is how the recorder callback saves it. A
            // non-empty voice path selects the play layout; otherwise the record layout is shown.
            tv_voice_length.setText(timeLength);
            // 展示播放布局
            z_voice_play.setVisibility(View.VISIBLE);
            z_voice_record.setVisibility(View.GONE);
        } else { // 否则显示录音布局
            z_voice_play.setVisibility(View.GONE);
            z_voice_record.setVisibility(View.VISIBLE);
        }


        // 现场照片
        if (!StringUtils.isEmpty(editModel.getImgs())) { //显示原有相片
            // imgs holds a JSON array of maps; the TypeToken keeps the generic element type that
            // Gson needs to rebuild List<Map<String, String>>.
            Gson gson = new Gson();
            //解决一下泛型
            Type type = new TypeToken<List<Map<String, String>>>() {
            }.getType();
            imageItems = gson.fromJson(editModel.getImgs(), type);

            // Gson can return null, for example when the stored text is the JSON literal null; an
            // empty list keeps the later add() from failing.
            if (imageItems == null) {
                imageItems = new ArrayList<>();
            }

            // Appends the "add" placeholder after the restored photos, so the grid's last cell
            // opens the camera.
            Map<String, String> map = new HashMap<>();
            map.put("img_name", "add");
            map.put("img_path", "");

            imageItems.add(map);

        } else { // 否则只有添加项
            imageItems = new ArrayList<Map<String, String>>();

            Map<String, String> map = new HashMap<>();
            map.put("img_name", "add");
            map.put("img_path", "");

            imageItems.add(map);
        }

        // Three photo cells per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(instance, 3);
        recyclerview_img.setLayoutManager(gridLayoutManager);
        // The adapter reports taps and deletions back to this activity through onSelect and
        // onDelete, using positions in imageItems.
        imageAdapter = new EngineeringSuperviseImgAdapter(imageItems, true, this);
        imageAdapter.bindToRecyclerView(recyclerview_img);


    }

    /**
     * 显示删除提示框
     */
    private void showDeleteDialog() {

        // Deletion runs only after the user confirms; cancel just closes the dialog.
        final ConfirmDialog dialog = new ConfirmDialog(instance);
        dialog.setTitleText("温馨提示");
        dialog.setContentText("确定删除该条数据吗？");

        dialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // editModel carries no id from the copy, so the stored id is set first; greenDAO
                // deletes by that key.
                editModel.setId(originModel.getId());
                RxGreenDaoHelper.getDaoSession().getModelGcXjwtDao().delete(editModel);
                // The screen closes because the record it edits no longer exists.
                ActivityUtils.finishActivity(instance);
            }
        });

        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * 录音
     */
    private void showVoiceRecordDialog() {
        // Recording starts as soon as the dialog is built, before it is shown.
        final CustomDialog customDialog = new CustomDialog(instance);
        View view = View.inflate(instance, 2131427711, null);

        final VoiceRecorderView voiceRecorderView = view.findViewById(R.id.voice_record_view);
        // Only this callback changes the model. It stores the name, the path and the length as a
        // string, then switches to the play layout.
        voiceRecorderView.setVoiceRecorderCallback(new VoiceRecorderView.RecordCallback() {
            @Override
            public void onRecordFinished(String voiceName, String voicePath, double voiceLength) {
                editModel.setVoice_name(voiceName);
                editModel.setVoice_path(voicePath);
                editModel.setVoice_length(String.valueOf(voiceLength));
                tv_voice_length.setText(DateUtils.formatVoiceLength(editModel.getVoice_length()));
                z_voice_play.setVisibility(View.VISIBLE);
                z_voice_record.setVisibility(View.GONE);
            }
        });

        voiceRecorderView.startRecording();

        TextView tv_cancel = view.findViewById(R.id.tv_cancel);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel stops with false and confirm stops with true; either way the dialog
                // closes.
                voiceRecorderView.stopRecording(false);
                customDialog.dismiss();
            }
        });

        TextView tv_sure = view.findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                voiceRecorderView.stopRecording(true);
                customDialog.dismiss();
            }
        });

        customDialog.setContentView(view);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.show();
    }

    /**
     * 显示重新录制提示
     */
    private void showReRecordConfirm() {

        DisplayUtils.remind(instance, 150);

        final ConfirmDialog dialog = new ConfirmDialog(instance);
        dialog.setTitleText("温馨提示");
        dialog.setContentText("录音已存在，是否重新录制？");
        dialog.setSureText("重新录制");
        // Confirming opens a new recording; the existing voice fields are replaced only when the
        // new recording's callback fires.
        dialog.setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showVoiceRecordDialog();
                dialog.dismiss();
            }
        });
        dialog.setCancelText("取消");
        dialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();

    }


    /**
     * One handler serves all six ids; the binding class routes each of those views' clicks here.
     */
    @OnClick({R.id.tv_isyesno, R.id.z_voice_record, R.id.z_voice_play, R.id.btn_back, R.id.btn_delete, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.btn_back: //返回
                KeyboardUtils.hideSoftInput(instance);
                ActivityUtils.finishActivity(instance);
                break;

            case R.id.tv_isyesno: //是否有问题

                // The option list is captured so that the selected position can index the same
                // list in the callback.
                final List<BaseModel> yesNoOptions = YesNoOptions.getYesNoOptions();

                final BaseSelectDialog selectDialog = new BaseSelectDialog<>();
                selectDialog.setSelectCallback(new SingleSelectListener() {
                    @Override
                    public void onIndexSelected(int position) {
                        tv_isyesno.setText(yesNoOptions.get(position).getName());

                        // The option's id, "0" or "1", is what showData and save compare against.
                        editModel.setIs_yesno(yesNoOptions.get(position).getId());

                        if ("1".equals(yesNoOptions.get(position).getId())) { //显示有问题的布局
                            z_yes.setVisibility(View.VISIBLE);
                        } else {
                            z_yes.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onAdapterBound(AdapterBaseSelect adapter) {
                        selectDialog.setItems(yesNoOptions);
                        selectDialog.setTitle("有无问题");
                    }
                });

                selectDialog.show(instance.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
                break;

            case R.id.z_voice_play: //已有录音时提示重新录制

                // Without recording permission the click does nothing further.
                if (!VoiceRecorderView.checkPermissions(instance)) {
                    return;
                }

                // With no stored recording the recorder opens directly; otherwise the user is
                // asked before re-recording.
                if (StringUtils.isEmpty(editModel.getVoice_path())) {
                    showVoiceRecordDialog();
                } else { // 定义一个提示框
                    showReRecordConfirm();
                }

                break;

            case R.id.z_voice_record: //点击了录音

                if (!VoiceRecorderView.checkPermissions(instance)) {
                    return;
                }

                showVoiceRecordDialog();

                break;
            case R.id.btn_delete: //删除

                showDeleteDialog();
                break;

            case R.id.btn_save: //保存

                // The text fields are copied into the model before validation, so a failed check
                // still keeps them in editModel.
                String wentiStr = et_wenti.getText().toString();
                String fanganStr = et_fangan.getText().toString();
                String remarkStr = et_remark.getText().toString();

                editModel.setWenti(wentiStr);
                editModel.setFangan(fanganStr);
                editModel.setRemark(remarkStr);

                // Checks run in order and only the first failing one shows a message. The problem
                // text, plan and deadline are required only when is_yesno is "1".
                if (StringUtils.isEmpty(editModel.getGclx())) {
                    ToastUtils.showError("请选择工程类型");
                    return;
                } else if (StringUtils.isEmpty(editModel.getGcbh())) { // 这个编号应该不为空
                    ToastUtils.showError("请选择工程名称");
                    return;

                } else if (StringUtils.isEmpty(editModel.getIs_yesno())) {
                    ToastUtils.showError("请选择有无问题");
                    return;
                } else if ("1".equals(editModel.getIs_yesno())) { //有问题

                    if (StringUtils.isEmpty(wentiStr)) {
                        ToastUtils.showError("请输入存在问题");
                        return;
                    } else if (StringUtils.isEmpty(fanganStr)) {
                        ToastUtils.showError("请输入整改方案");
                        return;
                    } else if (StringUtils.isEmpty(editModel.getQixian())) {
                        ToastUtils.showError("请选择整改期限");
                        return;
                    }

                }

                // 最后一项是添加按钮，不保存
                List<Map<String, String>> imgList = new ArrayList<>();

                // Skips the last entry, the "add" placeholder: with two photos plus the
                // placeholder (size 3), indices 0 and 1 are saved.
                for (int i = 0; i < imageItems.size() - 1; i++) {
                    imgList.add(imageItems.get(i));
                }

                Gson gson = new Gson();
                editModel.setImgs(gson.toJson(imgList));

                // The stored id lets greenDAO update the existing row by key instead of inserting
                // a new one.
                editModel.setId(originModel.getId());
                RxGreenDaoHelper.getDaoSession().getModelGcXjwtDao().update(editModel);


                // The screen stays open after saving, so further edits and saves are possible.
                ToastUtils.showSuccess("保存成功");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is set up first because initData binds views and fills them.
        initView();
        initData();
    }

    /**
     * Camera results are passed to PhotoTool, which calls onPhotoCallBack with the captured file.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (photoTool != null) {
            photoTool.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onPhotoCallBack(File file) {

        // A null file changes nothing. Otherwise the placeholder is removed, the photo appended
        // and the placeholder re-added, so it stays last. Example: [a, add] becomes [a, b, add].
        if (file != null) {
            imageItems.remove(imageItems.size() - 1);
            Map<String, String> map = new HashMap<>();
            map.put("img_name", file.getName());
            map.put("img_path", file.getAbsolutePath());
            imageItems.add(map);

            Map<String, String> map2 = new HashMap<>();
            map2.put("img_name", "add");
            map2.put("img_path", "");
            imageItems.add(map2);

            imageAdapter.notifyDataSetChanged();

        }

    }

    @Override
    public void onSelect(int position) {
        // A tap on the placeholder starts the camera; a tap on any other cell opens the viewer.
        if ("add".equals(imageItems.get(position).get("img_name"))) {
            photoTool.takePhoto(EngineeringSuperviseMeXjDetailEditActivity.this);
        } else {

            List<Map<String, String>> img_list = new ArrayList<>();

            // Placeholder excluded. Because it is last, a photo's grid position is also its index
            // in the path list: tapping position 1 in [a, b, add] opens the viewer on b.
            for (int i = 0; i < imageItems.size() - 1; i++) {
                img_list.add(imageItems.get(i));
            }

            ArrayList<String> data = new ArrayList<>();

            for (int i = 0; i < img_list.size(); i++) {
                data.add(img_list.get(i).get("img_path"));

            }


            ImagePagerActivity.startActivity(EngineeringSuperviseMeXjDetailEditActivity.this,
                    new PictureConfig.Builder()
                            .setListData(data)
                            .setPosition(position)
                            .setDownloadPath(FileConstants.downloadDir)
                            .setIsShowNumber(true)
                            .needDownload(true)
                            .setPlacrHolder(2131558461)
                            .build());
        }
    }

    @Override
    public void onDelete(int position) {
        // Only the in-memory list changes; the stored imgs text is rewritten only on save.
        imageItems.remove(position);
        imageAdapter.notifyDataSetChanged();
    }


}
