/*
 * Shows one stored issue record for editing and writes changes back to the local greenDAO store.
 * onCreate sets the layout, then loadPhoto finds the row by the "id" extra, copies its fields into
 * a separate editPhoto and calls fillForm, which fills the views, builds the image grid list and
 * starts loadLxDetail. Clicks, recorder callbacks and photo callbacks then change editPhoto and
 * imageList. Save copies the text boxes in, checks them and updates the row under originalPhoto's
 * id, and delete removes it under that id. imageList keeps an "add" placeholder as its last entry.
 */
package onemap.peldavio.com.gjonemap.anytime_photo.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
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
import onemap.peldavio.com.gjonemap.anytime_photo.adapter.AnytimePhotoImgAdapter;
import onemap.peldavio.com.gjonemap.anytime_photo.model.ModelAnytimePhoto;
import onemap.peldavio.com.gjonemap.anytime_photo.model.ModelLx;
import onemap.peldavio.com.gjonemap.anytime_photo.tools.FacilityCategories;
import onemap.peldavio.com.gjonemap.anytime_photo.tools.RxHttpTool;
import onemap.peldavio.com.gjonemap.callback.ImageActionListener;
import onemap.peldavio.com.gjonemap.dao.ModelAnytimePhotoDao;
import onemap.peldavio.com.gjonemap.dialog.adapter.AdapterBaseSelect;
import onemap.peldavio.com.gjonemap.dialog.model.BaseModel;
import onemap.peldavio.com.gjonemap.dialog.ui.BaseSelectDialog;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.peldavio.com.gjonemap.dialogcallback.listener.SingleSelectListener;
import onemap.peldavio.com.gjonemap.tools.PhotoTool;
import onemap.peldavio.com.gjonemap.view.VoiceRecorderView;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.DateUtils;
import tools.guojiao.com.gjtools.FileConstants;
import tools.guojiao.com.gjtools.KeyboardUtils;
import tools.guojiao.com.gjtools.StatusBarTool;
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjtools.DisplayUtils;
import tools.guojiao.com.gjtools.ToastUtils;
import tools.guojiao.com.gjui.view.dialog.ConfirmDialog;
import tools.guojiao.com.gjui.view.dialog.CustomDialog;

/**
 * 随手拍问题记录编辑
 */
public class AnytimePhotoMeDetailEditActivity extends ActivityBase implements ImageActionListener,
        PhotoTool.PhotoCallBack {

    /**
     * Record as read from the database. After loadPhoto has copied it, only its id is used, to aim
     * the update on save and the delete.
     */
    private ModelAnytimePhoto originalPhoto;
    /**
     * Working copy that every edit goes into. It has no id until save or delete copies
     * originalPhoto's id onto it, and greenDAO uses that id to find the row.
     */
    private ModelAnytimePhoto editPhoto;
    private AnytimePhotoImgAdapter imageAdapter;
    /**
     * Each entry holds "img_name" and "img_path". The adapter gets this same list object, so
     * changes here show once notifyDataSetChanged is called, and code that splits off the photos
     * drops the last entry.
     */
    private List<Map<String, String>> imageList;
    /**
     * Created in loadPhoto. onActivityResult checks it for null so results that arrive before it
     * exists are ignored.
     */
    private PhotoTool photoTool;

    @BindView(R.id.et_stake_num)
    EditText et_stake_num;
    @BindView(R.id.et_stake_num_small)
    EditText et_stake_num_small;
    @BindView(R.id.tv_xz_name)
    TextView tv_xz_name;
    @BindView(R.id.tv_lxbm)
    TextView tv_lxbm;
    @BindView(R.id.tv_wt_type)
    TextView tv_wt_type;
    @BindView(R.id.tv_voice_length)
    TextView tv_voice_length;
    @BindView(R.id.recyclerview_img)
    RecyclerView recyclerview_img;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.et_remark)
    EditText et_remark;
    @BindView(R.id.tv_collect_time)
    TextView tv_collect_time;
    @BindView(R.id.z_zhwz)
    RelativeLayout z_zhwz;
    @BindView(R.id.z_remark)
    LinearLayout z_remark;
    @BindView(R.id.z_voice_play)
    LinearLayout z_voice_play;
    @BindView(R.id.z_voice_record)
    LinearLayout z_voice_record;


    /**
     * Found by findViewById in fillForm rather than bound by ButterKnife. The detail request that
     * sets them is started at the end of fillForm, after they are assigned.
     */
    private LinearLayout lxInfoLayout;
    private TextView lxNameView;
    private TextView lxCodeView;
    /**
     * First built in fillForm from the three codes stored on the record, then replaced by the
     * server's fuller model if loadLxDetail succeeds. showDetailDialog reads whichever object is
     * current when it opens.
     */
    private ModelLx lxModel;

    /**
     * Asks the server for the segment detail by LDBM. The callback reads the "data" string from
     * the reply and turns it into a ModelLx with Gson. A JSONException, such as a reply with no
     * "data" key, is only printed, and the locally seeded name and code stay on screen.
     */
    private void loadLxDetail() {
        RxHttpTool.getLdDetail(instance, lxModel.getLDBM(), s -> {
                    try {
                        JSONObject json = new JSONObject(s);
                        String info = json.getString("data");
                        GsonBuilder gsonbuilder = new GsonBuilder();
                        // Date fields come as numbers and go straight into Date(long) as
                        // milliseconds, so a value of 0 becomes the epoch and a non-numeric value
                        // fails here.
                        gsonbuilder.registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
                            public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                                return new Date(json.getAsJsonPrimitive().getAsLong());
                            }
                        });
                        Gson gson = gsonbuilder.create();
                        ModelLx detail = gson.fromJson(info, new TypeToken<ModelLx>() {
                        }.getType());
                        // Gson gives null when "data" holds no object. The user is warned and
                        // lxModel keeps the seeded values from fillForm.
                        if (detail == null) {
                            ToastUtils.showWarning("暂无数据");
                            return;
                        }
                        // From here on, the detail dialog can show the fields the stored record
                        // lacks, such as QDZH, DLLX and the unit codes.
                        lxModel = detail;
                        // 线路标段数据
                        lxInfoLayout.setVisibility(View.VISIBLE);
                        lxNameView.setText(lxModel.getLXMC());
                        lxCodeView.setText(lxModel.getLDBM());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
        );
    }

    /**
     * Binds the ButterKnife fields, reads the id extra, loads the matching row and copies it into
     * editPhoto. It must run after initView, because binding looks up views in the layout set
     * there.
     */
    private void loadPhoto() {
        ButterKnife.bind(this);
        photoTool = new PhotoTool(instance, this);
        String photoId = "";
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            photoId = bundle.getString("id");
        }
        // The query expects the id to match one row, and the copy below reads that row's fields at
        // once.
        originalPhoto = RxGreenDaoHelper.getDaoSession().getModelAnytimePhotoDao().queryBuilder()
                .where(ModelAnytimePhotoDao.Properties.Id.eq(photoId)).unique();

        // Each field is copied into a new object so edits never touch originalPhoto. The id is
        // left unset until save or delete.
        editPhoto = new ModelAnytimePhoto();
        editPhoto.setType(originalPhoto.getType());
        editPhoto.setXz_id(originalPhoto.getXz_id());
        editPhoto.setXz_name(originalPhoto.getXz_name());
        editPhoto.setLxbm(originalPhoto.getLxbm());
        editPhoto.setLxmc(originalPhoto.getLxmc());
        editPhoto.setLdbm(originalPhoto.getLdbm());
        editPhoto.setZh_wz(originalPhoto.getZh_wz());
        editPhoto.setLon(originalPhoto.getLon());
        editPhoto.setLat(originalPhoto.getLat());
        editPhoto.setVoice_name(originalPhoto.getVoice_name());
        editPhoto.setVoice_path(originalPhoto.getVoice_path());
        editPhoto.setVoice_length(originalPhoto.getVoice_length());
        // Images are stored as one JSON string of maps. fillForm parses this string into
        // imageList, and save writes it back from imageList.
        editPhoto.setImgs(originalPhoto.getImgs());
        editPhoto.setContent(originalPhoto.getContent());
        editPhoto.setRemark(originalPhoto.getRemark());
        editPhoto.setUser_id(originalPhoto.getUser_id());
        editPhoto.setCollection_time(originalPhoto.getCollection_time());
        editPhoto.setStatus(originalPhoto.getStatus());

        fillForm();
    }

    /**
     * Sets the status bar, then the content view and the title. Both ButterKnife.bind and the
     * findViewById calls in fillForm need this layout in place.
     */
    private void initView() {
        StatusBarTool.setStatusBarColor2(this, R.color.title);
        StatusBarTool.applyStatusBarMode(this);
        setContentView(R.layout.activity_anytime_photo_me_detail_edit);
        setTitleText("问题记录编辑");
    }

    /**
     * The order matters: the layout comes first, then the record load, which binds the views and
     * fills them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        loadPhoto();
    }

    /**
     * Handles six views: back, issue type, the play row, the record row, delete and save.
     */
    @OnClick({R.id.tv_back, R.id.tv_wt_type, R.id.z_voice_play, R.id.z_voice_record, R.id.bt_delete, R.id.bt_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                // The keyboard is hidden before finishing so it does not stay open over the
                // previous screen.
                KeyboardUtils.hideKeyboard(instance);
                ActivityUtils.finishActivity(instance);
                break;
            case R.id.tv_wt_type:
                // 问题类型
                List<BaseModel> categories = FacilityCategories.getCategories();

                BaseSelectDialog selectDialog = new BaseSelectDialog();
                selectDialog.setSelectCallback(new SingleSelectListener() {
                    @Override
                    public void onIndexSelected(int position) {
                        tv_wt_type.setText(categories.get(position).getName());
                        // Only the type id changes here. Whether the stake section is shown is set
                        // in fillForm from the type loaded with the record.
                        editPhoto.setType(categories.get(position).getId());
                    }

                    @Override
                    public void onAdapterBound(AdapterBaseSelect adapter) {
                        selectDialog.setItems(categories);
                        selectDialog.setTitle("问题类型");
                    }
                });
                selectDialog.show(instance.getSupportFragmentManager(), BaseSelectDialog.class.getSimpleName());
                break;
            case R.id.z_voice_play:
                // Without the recording permissions the tap does nothing further.
                if (!VoiceRecorderView.checkPermissions(instance)) {
                    return;
                }
                // With a recording already attached, the user confirms before a new one replaces
                // it. Otherwise recording starts at once.
                if (!StringUtils.isEmpty(editPhoto.getVoice_path())) {
                    showReRecordDialog();
                } else {
                    showVoiceRecorder();
                }
                break;
            case R.id.z_voice_record:
                if (!VoiceRecorderView.checkPermissions(instance)) {
                    return;
                }
                showVoiceRecorder();
                break;
            case R.id.bt_delete:
                showDeleteDialog();
                break;
            case R.id.bt_save:
                // The text boxes are copied into editPhoto before any check, so they stay on the
                // object in memory even when a check fails and nothing is stored.
                String content = et_content.getText().toString();
                editPhoto.setContent(content);
                String remark = et_remark.getText().toString();
                editPhoto.setRemark(remark);
                if (StringUtils.isEmpty(editPhoto.getXz_id())) {
                    ToastUtils.showWarning("请选择所属乡镇");
                    return;
                }
                if (StringUtils.isEmpty(editPhoto.getLxbm())) {
                    ToastUtils.showWarning("请选择路线编码");
                    return;
                }
                // The stake is rebuilt only when both boxes have text; otherwise the value loaded
                // with the record is kept. The metre part is left-padded to three digits: km "12"
                // and m "5" give "000".substring(1) = "00", so "K12.005". With m "123",
                // substring(3) is empty, giving "K12.123", and a longer m gets no padding.
                if (!(StringUtils.isEmpty(et_stake_num.getText().toString())
                || StringUtils.isEmpty(et_stake_num_small.getText().toString()))) {
                    String zh_wz = "K" + et_stake_num.getText().toString() + "." + "000".substring(Math.min(3, et_stake_num_small.getText().length())) + et_stake_num_small.getText().toString();
                    editPhoto.setZh_wz(zh_wz);
                }
                if (StringUtils.isEmpty(content)) {
                    ToastUtils.showWarning("请对问题进行文字描述");
                    return;
                }
                // A size above 1 means at least one real photo besides the placeholder. The loop
                // stops before the last entry so the placeholder is never stored.
                if (imageList!=null && imageList.size()>1) {
                    List<Map<String, String>> savePhotos = new ArrayList<>();
                    for (int i = 0; i < imageList.size() - 1; i++) {
                        savePhotos.add(imageList.get(i));
                    }
                    Gson gson = new Gson();
                    String savePhotoJson = gson.toJson(savePhotos);
                    editPhoto.setImgs(savePhotoJson);

                    // The update is aimed at the original row by copying its id. The screen stays
                    // open after saving.
                    editPhoto.setId(originalPhoto.getId());
                    RxGreenDaoHelper.getDaoSession().getModelAnytimePhotoDao().update(editPhoto);
                    ToastUtils.showSuccess("保存成功");
                }else {
                    ToastUtils.showWarning("请拍摄照片");
                }

                break;
            default:
                break;
        }
    }

    /**
     * Pushes editPhoto into the views, builds imageList and the grid adapter, seeds lxModel and
     * starts the detail request. Each text field is written only when it has a value, so empty
     * fields keep the layout's own text.
     */
    private void fillForm() {
        if (editPhoto == null) {
            return;
        }

        // 采集时间
        if (!StringUtils.isEmpty(editPhoto.getCollection_time())) {
            String yyyyMMdd = "yyyy-MM-dd";
            // Only the date part of the collection time is shown.
            String timeString = DateUtils.formatDate(editPhoto.getCollection_time(), yyyyMMdd);
            tv_collect_time.setText(timeString);
        }
        // 乡镇名称
        if (!StringUtils.isEmpty(editPhoto.getXz_name())) {
            tv_xz_name.setText(editPhoto.getXz_name());
        }
        //路线编码
        if (!StringUtils.isEmpty(editPhoto.getLxbm())) {
            tv_lxbm.setText(editPhoto.getLxbm());
        }
        //桩号位置
        if (!StringUtils.isEmpty(editPhoto.getZh_wz())) {
            // This undoes the save format: "K12.005" splits into "K12" and "005", and substring(1)
            // drops the K. A value without exactly one dot leaves both boxes empty.
            String[] num_split = editPhoto.getZh_wz().split("\\.");
            if (num_split.length == 2) {
                et_stake_num.setText(num_split[0].substring(1));
                et_stake_num_small.setText(num_split[1]);
            }
        }
        //1:路基路面  2:桥梁   3:隧道   4:渡口  5:日常养护   6:安防设施
        if ("1".equals(editPhoto.getType())) {
            tv_wt_type.setText("路基路面");
            z_zhwz.setVisibility(View.VISIBLE);
        } else if ("2".equals(editPhoto.getType())) {
            tv_wt_type.setText("桥梁");
            z_zhwz.setVisibility(View.GONE);
        } else if ("3".equals(editPhoto.getType())) {
            tv_wt_type.setText("隧道");
            z_zhwz.setVisibility(View.GONE);
        } else if ("4".equals(editPhoto.getType())) {
            tv_wt_type.setText("渡口");
            z_zhwz.setVisibility(View.GONE);
        } else if ("5".equals(editPhoto.getType())) {
            tv_wt_type.setText("日常养护");
            z_zhwz.setVisibility(View.VISIBLE);
        } else if ("6".equals(editPhoto.getType())) {
            tv_wt_type.setText("安防设施");
            z_zhwz.setVisibility(View.VISIBLE);
        }
        // 文字描述
        if (!StringUtils.isEmpty(editPhoto.getContent())) {
            et_content.setText(editPhoto.getContent());
        }
        // 备注消息
        if (editPhoto.getRemark() != null) {
            et_remark.setText(editPhoto.getRemark());
        }

        // 语音
        if (!StringUtils.isEmpty(editPhoto.getVoice_path())) {
            tv_voice_length.setText(DateUtils.formatDuration(editPhoto.getVoice_length()));
            z_voice_play.setVisibility(View.VISIBLE);
            z_voice_record.setVisibility(View.GONE);
        } else {
            z_voice_play.setVisibility(View.GONE);
            z_voice_record.setVisibility(View.VISIBLE);
        }

        // 拍摄图片
        if (!StringUtils.isEmpty(editPhoto.getImgs())) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<Map<String, String>>>() {
            }.getType();
            imageList = gson.fromJson(editPhoto.getImgs(), type);
            if (imageList == null) {
                imageList = new ArrayList<>();
            }
            // 加入添加图标
            Map<String, String> imgMap = new HashMap<>();
            imgMap.put("img_name", "add");
            imgMap.put("img_path", "");
            imageList.add(imgMap);
        } else {
            imageList = new ArrayList<>();
            Map<String, String> imgMap = new HashMap<>();
            imgMap.put("img_name", "add");
            imgMap.put("img_path", "");
            imageList.add(imgMap);
        }

        // Three columns. The adapter gets the same list object and this activity as its image
        // click and delete listener.
        int columnN = 3;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(instance, columnN);
        recyclerview_img.setLayoutManager(gridLayoutManager);
        imageAdapter = new AnytimePhotoImgAdapter(imageList, true, this);
        imageAdapter.bindToRecyclerView(recyclerview_img);

        // 线路标段
        lxInfoLayout = findViewById(R.id.layout_lxbd_info);
        lxNameView = findViewById(R.id.tv_lx_name);
        lxCodeView = findViewById(R.id.tv_lx_bm);
        TextView detailBt = findViewById(R.id.tv_detail);
        detailBt.setOnClickListener(v -> showDetailDialog());

        // Seeding from the stored codes shows the route name and segment code at once, before the
        // network reply, and keeps them if the request fails.
        lxModel = new ModelLx();
        lxModel.setLXBM(editPhoto.getLxbm());
        lxModel.setLDBM(editPhoto.getLdbm());
        lxModel.setLXMC(editPhoto.getLxmc());
        // 线路标段数据
        lxInfoLayout.setVisibility(View.VISIBLE);
        lxNameView.setText(lxModel.getLXMC());
        lxCodeView.setText(lxModel.getLDBM());

        // Started last, so every view that the callback writes to is already assigned.
        loadLxDetail();
    }

    /**
     * Asks for confirmation in a dialog that the back key cannot dismiss. On confirm it deletes
     * the row by originalPhoto's id and finishes the activity.
     */
    private void showDeleteDialog() {
        ConfirmDialog dialog = new ConfirmDialog(instance);
        dialog.setTitleText("温馨提示");
        dialog.setMessage("确定删除该条数据吗？");
        dialog.setCancelListener(v -> {
            dialog.dismiss();
        });
        dialog.setSureListener(v -> {
            dialog.dismiss();
            editPhoto.setId(originalPhoto.getId());
            RxGreenDaoHelper.getDaoSession().getModelAnytimePhotoDao().delete(editPhoto);
            ActivityUtils.finishActivity(instance);
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Builds the recorder dialog and starts recording right away, before the dialog is shown. When
     * the recorder's callback fires, it stores the name, path and length as a string on editPhoto
     * and swaps the record row for the play row.
     */
    private void showVoiceRecorder() {
        CustomDialog dialog = new CustomDialog(instance);
        final View dialogView = View.inflate(instance, R.layout.dialog_voice_record, null);
        final VoiceRecorderView voiceRecorderView = dialogView.findViewById(R.id.voice_recorder);
        voiceRecorderView.setVoiceRecorderCallback((voiceName, voicePath, voiceLength) -> {
            editPhoto.setVoice_name(voiceName);
            editPhoto.setVoice_path(voicePath);
            editPhoto.setVoice_length(String.valueOf(voiceLength));

            tv_voice_length.setText(DateUtils.formatDuration((editPhoto.getVoice_length())));
            z_voice_play.setVisibility(View.VISIBLE);
            z_voice_record.setVisibility(View.GONE);
        });
        voiceRecorderView.startRecording();

        TextView bt_cancel = dialogView.findViewById(R.id.bt_cancel);
        bt_cancel.setOnClickListener(v -> {
            // Cancel passes false to stopRecording and save passes true, and both then dismiss the
            // dialog.
            voiceRecorderView.stopRecording(false);
            dialog.dismiss();
        });

        TextView bt_save = dialogView.findViewById(R.id.bt_sure);
        bt_save.setOnClickListener(v -> {
            voiceRecorderView.stopRecording(true);
            dialog.dismiss();
        });

        dialog.setContentView(dialogView);
        // Closing the dialog with the back key discards the recording like cancel does.
        dialog.setOnCancelListener(d -> voiceRecorderView.stopRecording(false));
        // Outside touches are ignored, so the recording ends only through the cancel or save
        // button or the back key.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void showReRecordDialog() {
        // A vibration draws attention before the prompt appears.
        DisplayUtils.vibrate(instance, 150);
        ConfirmDialog dialog = new ConfirmDialog(instance);
        dialog.setTitleText("温馨提示");
        dialog.setMessage("录音已存在，是否重新录制？");
        dialog.setSureText("重新录制");
        // The recorder opens before this prompt is dismissed. The prompt cannot be cancelled, so
        // only its two buttons close it.
        dialog.setSureListener(v -> {
            showVoiceRecorder();
            dialog.dismiss();
        });
        dialog.setCancelText("取消");
        dialog.setCancelListener(v -> {
            dialog.dismiss();
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * 切换到路段详情第一页: its underline and its content show, the other two hide.
     */
    static void switchTab(View line1, View line2, View line3,
                          LinearLayout content1, LinearLayout content2, LinearLayout content3, View clicked) {
        // The underlines use INVISIBLE, so they keep their space and the tab row does not shift.
        // The pages use GONE, so the hidden ones take no room.
        line1.setVisibility(View.VISIBLE);
        line2.setVisibility(View.INVISIBLE);
        line3.setVisibility(View.INVISIBLE);
        content1.setVisibility(View.VISIBLE);
        content2.setVisibility(View.GONE);
        content3.setVisibility(View.GONE);
    }

    /**
     * Opens a three-tab dialog filled from lxModel as it is at that moment. The DefaultLocale lint
     * warning is suppressed for the String.format calls below, which use the device's default
     * locale for their decimal output.
     */
    @SuppressLint("DefaultLocale")
    private void showDetailDialog() {
        CustomDialog dialog = new CustomDialog(instance);
        final View dialogView = View.inflate(instance, R.layout.dialog_lx_detail_info, null);
        /* *****************顶部切换按钮*****************/
        LinearLayout topLinearLayout1 = dialogView.findViewById(R.id.topLinearLayout1);
        LinearLayout topLinearLayout2 = dialogView.findViewById(R.id.topLinearLayout2);
        LinearLayout topLinearLayout3 = dialogView.findViewById(R.id.topLinearLayout3);
        // 三个横线 view
        View bottomView1 = dialogView.findViewById(R.id.lineView1);
        View bottomView2 = dialogView.findViewById(R.id.lineView2);
        View bottomView3 = dialogView.findViewById(R.id.lineView3);
        // 中间布局
        LinearLayout linearLayout1 = dialogView.findViewById(R.id.detailLayout1);
        LinearLayout linearLayout2 = dialogView.findViewById(R.id.detailLayout2);
        LinearLayout linearLayout3 = dialogView.findViewById(R.id.detailLayout3);

        // Only the first underline starts visible, so the first tab is the one marked when the
        // dialog opens.
        bottomView1.setVisibility(View.VISIBLE);
        bottomView2.setVisibility(View.INVISIBLE);
        bottomView3.setVisibility(View.INVISIBLE);

        topLinearLayout1.setOnClickListener(new ViewSwitchListener(bottomView1, bottomView2, bottomView3, linearLayout1, linearLayout2, linearLayout3));

        // Tabs two and three set the same six views, each showing its own underline and page and
        // hiding the rest.
        topLinearLayout2.setOnClickListener(v -> {
            bottomView1.setVisibility(View.INVISIBLE);
            bottomView2.setVisibility(View.VISIBLE);
            bottomView3.setVisibility(View.INVISIBLE);
            linearLayout1.setVisibility(View.GONE);
            linearLayout2.setVisibility(View.VISIBLE);
            linearLayout3.setVisibility(View.GONE);
        });

        topLinearLayout3.setOnClickListener(v -> {
            bottomView1.setVisibility(View.INVISIBLE);
            bottomView2.setVisibility(View.INVISIBLE);
            bottomView3.setVisibility(View.VISIBLE);
            linearLayout1.setVisibility(View.GONE);
            linearLayout2.setVisibility(View.GONE);
            linearLayout3.setVisibility(View.VISIBLE);
        });

        /* *****************布局 1 列表数据*****************/
        TextView tv_ld_name = dialogView.findViewById(R.id.tv_ld_name);
        TextView tv_ld_lxbm = dialogView.findViewById(R.id.tv_ld_lxbm);
        TextView tv_ld_code = dialogView.findViewById(R.id.tv_ld_code);
        TextView tv_ld_xlh = dialogView.findViewById(R.id.tv_ld_xlh);
        TextView tv_ld_ys = dialogView.findViewById(R.id.tv_ld_ys);
        TextView tv_ld_zjzh = dialogView.findViewById(R.id.tv_ld_zjzh);
        TextView tv_ld_ljgk = dialogView.findViewById(R.id.tv_ld_ljgk);
        TextView tv_ld_lmgk = dialogView.findViewById(R.id.tv_ld_lmgk);
        TextView tv_ld_gl = dialogView.findViewById(R.id.tv_ld_gl);
        TextView tv_ld_lmlx = dialogView.findViewById(R.id.tv_ld_lmlx);

        tv_ld_name.setText(lxModel.getLXMC());
        tv_ld_lxbm.setText(lxModel.getLXBM());
        tv_ld_code.setText(lxModel.getLDBM());
        tv_ld_xlh.setText(lxModel.getLDXLH());
        // The stake values are numeric strings shown with three decimals: a QDZH of "12.5" becomes
        // "12.500". Double.parseDouble throws on text that is not a number.
        if (!StringUtils.isEmpty(lxModel.getQDZH())) {
            tv_ld_ys.setText(String.format("%.3f", Double.parseDouble(lxModel.getQDZH())));
        }
        if (!StringUtils.isEmpty(lxModel.getZDZH())) {
            tv_ld_zjzh.setText(String.format("%.3f", Double.parseDouble(lxModel.getZDZH())));
        }
        if (!StringUtils.isEmpty(lxModel.getLJKD())) {
            // Widths and length use two decimals, so "7" shows as "7.00".
            tv_ld_ljgk.setText(String.format("%.2f", Double.parseDouble(lxModel.getLJKD())));
        }
        if (!StringUtils.isEmpty(lxModel.getLMKD())) {
            tv_ld_lmgk.setText(String.format("%.2f", Double.parseDouble(lxModel.getLMKD())));
        }
        if (!StringUtils.isEmpty(lxModel.getLDLC())) {
            tv_ld_gl.setText(String.format("%.2f", Double.parseDouble(lxModel.getLDLC())));
        }
        //路面面层类型: 1:铺装路面  2:简易铺装路面 ，3:未铺装路面,编码类型必须使用LDLMLX对应的枚举类型，含义依次为：11.沥青混凝土 12.水泥混凝土  21.沥青贯入式  22沥青碎石  23.沥青表面处治 31.砂石路面，32.石质路面  33.渣石路面  34.砖铺路面  35 砼预制块，36.无路面
        if ("1".equals(lxModel.getLDLMLX())) {
            tv_ld_lmlx.setText("铺装路面");
        } else if ("11".equals(lxModel.getLDLMLX())) {
            tv_ld_lmlx.setText("沥青混凝土");
        } else if ("12".equals(lxModel.getLDLMLX())) {
            tv_ld_lmlx.setText("水泥混凝土");
        } else if ("2".equals(lxModel.getLDLMLX())) {
            tv_ld_lmlx.setText("简易铺装路面");
        } else if ("21".equals(lxModel.getLDLMLX())) {
            tv_ld_lmlx.setText("沥青贯入式");
        } else if ("22".equals(lxModel.getLDLMLX())) {
            tv_ld_lmlx.setText("沥青碎石");
        } else if ("23".equals(lxModel.getLDLMLX())) {
            tv_ld_lmlx.setText("沥青表面处治");
        } else if ("3".equals(lxModel.getLDLMLX())) {
            tv_ld_lmlx.setText("未铺装路面");
        } else if ("31".equals(lxModel.getLDLMLX())) {
            tv_ld_lmlx.setText("砂石路面");
        } else if ("32".equals(lxModel.getLDLMLX())) {
            tv_ld_lmlx.setText("石质路面");
        } else if ("33".equals(lxModel.getLDLMLX())) {
            tv_ld_lmlx.setText("渣石路面");
        } else if ("34".equals(lxModel.getLDLMLX())) {
            tv_ld_lmlx.setText("砖铺路面");
        } else if ("35".equals(lxModel.getLDLMLX())) {
            tv_ld_lmlx.setText("砼预制块");
        } else if ("36".equals(lxModel.getLDLMLX())) {
            tv_ld_lmlx.setText("无路面");
        }
        /* *****************布局 2 列表数据*****************/
        TextView tv_ld_sfdtl = dialogView.findViewById(R.id.tv_ld_sfdtl);
        TextView tv_ld_dllx = dialogView.findViewById(R.id.tv_ld_dllx);
        TextView tv_ld_dm = dialogView.findViewById(R.id.tv_ld_dm);
        TextView tv_ld_cdsl = dialogView.findViewById(R.id.tv_ld_cdsl);
        TextView tv_ld_hdsl = dialogView.findViewById(R.id.tv_ld_hdsl);
        TextView tv_ld_tzsj = dialogView.findViewById(R.id.tv_ld_tzsj);
        TextView tv_ld_jcsj = dialogView.findViewById(R.id.tv_ld_jcsj);
        TextView tv_ld_zjgjsj = dialogView.findViewById(R.id.tv_ld_zjgjsj);

        //1:是   2:否
        if ("1".equals(lxModel.getSFDTL())) {
            tv_ld_sfdtl.setText("是");
        } else if ("2".equals(lxModel.getSFDTL())) {
            tv_ld_sfdtl.setText("否");
        }

        //0:正常路段  2:路线中的长链  4:路线中的短链   5:路段与前一路段不相连    6:断头路段
        if ("0".equals(lxModel.getDLLX())) {
            tv_ld_dllx.setText("正常路段");
        } else if ("2".equals(lxModel.getDLLX())) {
            tv_ld_dllx.setText("路线中的长链");
        } else if ("4".equals(lxModel.getDLLX())) {
            tv_ld_dllx.setText("路线中的短链");
        } else if ("5".equals(lxModel.getDLLX())) {
            tv_ld_dllx.setText("路段与前一路段不相连");
        } else if ("6".equals(lxModel.getDLLX())) {
            tv_ld_dllx.setText("断头路段");
        }

        //1:山岭  2:重丘  3：微丘 4:平原
        if ("1".equals(lxModel.getDM())) {
            tv_ld_dm.setText("山岭");
        } else if ("2".equals(lxModel.getDM())) {
            tv_ld_dm.setText("重丘");
        } else if ("3".equals(lxModel.getDM())) {
            tv_ld_dm.setText("微丘");
        } else if ("4".equals(lxModel.getDM())) {
            tv_ld_dm.setText("平原");
        }

        // These strings are shown as they are, and a null value displays as empty text.
        tv_ld_cdsl.setText(lxModel.getCDSL());
        tv_ld_hdsl.setText(lxModel.getHDSL());
        tv_ld_tzsj.setText(lxModel.getTZSJ());
        tv_ld_jcsj.setText(lxModel.getJCSJ());
        tv_ld_zjgjsj.setText(lxModel.getZJGJSJ());
        /* *****************布局 3 列表数据*****************/
        TextView tv_ld_tbdw = dialogView.findViewById(R.id.tv_ld_tbdw);
        TextView tv_ld_tbdwmc = dialogView.findViewById(R.id.tv_ld_tbdwmc);
        TextView tv_ld_gydwdm = dialogView.findViewById(R.id.tv_ld_gydwdm);
        TextView tv_ld_gydwmc = dialogView.findViewById(R.id.tv_ld_gydwmc);
        tv_ld_tbdw.setText(lxModel.getTBDWDM());
        tv_ld_tbdwmc.setText(lxModel.getTBDW());
        tv_ld_gydwdm.setText(lxModel.getGYDWDM());
        tv_ld_gydwmc.setText(lxModel.getGYDWMC());

        TextView bt_close = dialogView.findViewById(R.id.bt_close);
        // Touches outside the dialog are ignored, so this button is the on-screen way to close it.
        bt_close.setOnClickListener(v -> {
            dialog.dismiss();
        });

        dialog.setContentView(dialogView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


    /*****************************************图片选择***************************************************************/
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards the result to PhotoTool, which hands the finished file to onPhotoCallBack.
        super.onActivityResult(requestCode, resultCode, data);
        if (photoTool != null) {
            photoTool.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override   // 拍照选择图片的返回
    public void onPhotoCallBack(File file) {
        if (file != null) {
            imageList.remove(imageList.size() - 1);

            Map<String, String> imgMap = new HashMap<>();
            imgMap.put("img_name", file.getName());
            imgMap.put("img_path", file.getAbsolutePath());
            imageList.add(imgMap);

            Map<String, String> addIcon = new HashMap<>();
            addIcon.put("img_name", "add");
            addIcon.put("img_path", "");
            imageList.add(addIcon);

            imageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onImageDelete(int position) {
        //  删除图片
        imageList.remove(position);
        imageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onImageClick(int position) {
        // Tapping the placeholder adds a photo, and tapping any other tile opens the viewer.
        if ("add".equals(imageList.get(position).get("img_name"))) {
            // 添加图片
            int maxCount = 9;
            // The size includes the placeholder, so 9 photos plus the add tile is 10, which is
            // over the limit and refused. 8 photos plus the add tile is 9, which still allows a
            // ninth photo.
            if (imageList.size() > maxCount) {
                ToastUtils.showWarning("照片不能超过" + maxCount + "张");
                return;
            }
            photoTool.takePhoto(this);
        } else {
            // 查看大图
            List<Map<String, String>> photoList = new ArrayList<>();
            // The placeholder is always last, so dropping it leaves every photo at the same index,
            // and the tapped position still points to the right path in the viewer.
            for (int i = 0; i < imageList.size() - 1; i++) {   //去掉最后一个添加图标
                Map<String, String> imgMap = imageList.get(i);
                photoList.add(imgMap);
            }

            ArrayList<String> mImageList = new ArrayList<>();
            for (int i = 0; i < photoList.size(); i++) {
                mImageList.add(photoList.get(i).get("img_path"));
            }

            ImagePagerActivity.startActivity(this, new PictureConfig.Builder()
                    .setListData(mImageList)//数据源
                    .setPosition(position)//图片下标（从第position张图片开始浏览）
                    .setDownloadPath(FileConstants.downloadDir)//下载保存的文件夹
                    .setIsShowNumber(true)//是否显示数字下标
                    .needDownload(true)//是否支持图片下载
                    .setPlacrHolder(R.mipmap.default_pic)//占位图
                    .build());
        }
    }


}
